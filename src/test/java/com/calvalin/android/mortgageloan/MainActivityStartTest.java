/*
 * Start-up tests of MainActivity in form mode. One test checks that the pager holds the four
 * form-mode pages in order, each with a non-empty title, and that the activity stays open. The
 * other renders the whole window into a PNG file. Both store the tutorial as seen, with the
 * simplified screen off, before starting.
 */
package com.calvalin.android.mortgageloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.mortgage.ui.AmortizationTableFragment;
import app.mortgage.ui.LoanChartFragment;
import app.mortgage.ui.LoanFieldsFragment;
import app.mortgage.ui.LoanFormFragment;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityStartTest {

    @Before
    public void setUp() {
        AppTestSupport.freshModel();
    }

    @Test
    public void startsWithTheFormPagesAndTheirTabs() {
        AppTestSupport.seenTutorial("Off");
        MainActivity activity = AppTestSupport.start().get();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        Class<?>[] pages = {LoanFormFragment.class, LoanFieldsFragment.class, AmortizationTableFragment.class,
                LoanChartFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            assertFalse(pager.getAdapter().getPageTitle(i).toString().isEmpty());
        }
        assertFalse(activity.isFinishing());
    }

    /** The README's start command: the first page, drawn into target/screen.png. */
    @Test
    public void screen() throws Exception {
        AppTestSupport.seenTutorial("Off");
        MainActivity activity = AppTestSupport.start().visible().get();
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out by hand fixes the size of the drawn view tree to exactly the
        // bitmap's pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream cannot be opened and the test
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // compress returns true only when the PNG was written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
