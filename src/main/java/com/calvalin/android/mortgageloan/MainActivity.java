/*
 * Runs the main screen of a mortgage calculator and ties its lifecycle to theme, ads, consent
 * checks and saved calculation history. onCreate installs a crash handler, reads stored
 * preferences, applies the theme before inflating the layout, and submits an AppLifecycleTask to a
 * single-thread executor that onDestroy shuts down. onResume reapplies the theme, loads the banner
 * and may switch away from a right-to-left locale. onStop writes unsaved history records to a
 * fixed-width cache file. The static helpers read IAB TCF consent strings from shared preferences,
 * where the character at position n is '1' when purpose or vendor n is granted.
 */
package com.calvalin.android.mortgageloan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import adkit.BannerAdView;
import adkit.RequestConfig;

import adutil.Logger;
import adutil.ThreadPools;

import app.ads.AdsInitializer;
import app.ads.AdsSettings;
import app.ads.ConfigRequest;
import app.ads.InitRunnable;
import app.ads.SettingsListener;

import app.consent.AppLifecycleTask;
import app.consent.ConsentManager;

import app.mortgage.ui.CrashHandler;
import app.mortgage.ui.HistoryEntry;
import app.mortgage.ui.InitCallback;
import app.mortgage.ui.LoanModel;
import app.mortgage.ui.MainView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import checks.StateCheck;

import com.facebook.ads.AdSettings;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.wo;
import com.google.android.gms.internal.measurement.n1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import history.HistoryRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import prefs.PrefsHelper;

public class MainActivity extends AppCompatActivity implements MainView {

	
	/**
	 * Returns true only when purpose 1 has consent, vendor 755 has consent, and each of purposes
	 * 2, 7, 9 and 10 passes checkVendors by either consent or legitimate interest.
	 */
	public static boolean hasAllConsents(Activity activity) {
		SharedPreferences preferences = PrefsHelper.getDefaultPreferences(activity.getApplicationContext());
		String purposeConsent = (String)preferences.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = (String)preferences.getString("IABTCF_VendorConsents", "");
		String vendorInterest = (String)preferences.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeInterest = (String)preferences.getString("IABTCF_PurposeLegitimateInterests", "");

		// Vendor 755 is looked up by position in both vendor strings; its consent bit is required
		// below, while its legitimate-interest bit only matters inside checkVendors.
		int googleId = 755;
		boolean vendorConsentGoogle = hasConsent(googleId, vendorConsent);
		boolean vendorInterestGoogle = hasConsent(googleId, vendorInterest);

		ArrayList<Integer> purposesIndexes = new ArrayList<Integer>();
		purposesIndexes.add(Integer.valueOf(1));
		
		// Unlike purpose 1, these purposes can be met by either legal basis, as checkVendors
		// decides.
		ArrayList<Integer> googleVendorsTodo = new ArrayList<Integer>();
		googleVendorsTodo.add(Integer.valueOf(2));
		googleVendorsTodo.add(Integer.valueOf(7));
		googleVendorsTodo.add(Integer.valueOf(9));
		googleVendorsTodo.add(Integer.valueOf(10));

		for (Integer index : purposesIndexes) {
			if (!hasConsent(index.intValue(), purposeConsent)) {
				return false;
			}
		  }

	    // Legitimate interest alone is not enough for vendor 755: its consent bit must be '1'.
	    if (!vendorConsentGoogle) {
	    	return false;
	    }

	      // vendorConsentGoogle is known to be true here, so each listed purpose passes when its
	      // consent bit is '1', or when both its legitimate-interest bit and vendor 755's interest
	      // bit are '1'.
	      return checkVendors(googleVendorsTodo, purposeConsent, purposeInterest, vendorConsentGoogle, vendorInterestGoogle);
	}
	
	/**
	 * Same rule as hasAllConsents, but purposes 3 and 4 also need explicit consent, so this can
	 * return true only where hasAllConsents does too.
	 */
	public static boolean hasPersonalizationConsent(Activity activity) {
		SharedPreferences preferences = PrefsHelper.getDefaultPreferences(activity.getApplicationContext());
		String purposeConsent = (String)preferences.getString("IABTCF_PurposeConsents", "");
		String vendorConsent = (String)preferences.getString("IABTCF_VendorConsents", "");
		String vendorInterest = (String)preferences.getString("IABTCF_VendorLegitimateInterests", "");
		String purposeInterest = (String)preferences.getString("IABTCF_PurposeLegitimateInterests", "");

		int googleId = 755;
		boolean vendorConsentGoogle = hasConsent(googleId, vendorConsent);
		boolean vendorInterestGoogle = hasConsent(googleId, vendorInterest);

		ArrayList<Integer> purposesIndexes = new ArrayList<Integer>();
		purposesIndexes.add(Integer.valueOf(1));
		purposesIndexes.add(Integer.valueOf(3));
		purposesIndexes.add(Integer.valueOf(4));
		
		ArrayList<Integer> googleVendorsTodo = new ArrayList<Integer>();
		googleVendorsTodo.add(Integer.valueOf(2));
		googleVendorsTodo.add(Integer.valueOf(7));
		googleVendorsTodo.add(Integer.valueOf(9));
		googleVendorsTodo.add(Integer.valueOf(10));

		for (Integer index : purposesIndexes) {
			if (!hasConsent(index.intValue(), purposeConsent)) {
				return false;
			}
		  }

	    if (!vendorConsentGoogle) {
	    	return false;
	    }

	      return checkVendors(googleVendorsTodo, purposeConsent, purposeInterest, vendorConsentGoogle, vendorInterestGoogle);
	}
	  // Check if a binary array consent value contains "1" as the char at index
	  // of the parameter "index"
	  public static boolean hasConsent(int index, String consent) {
	    if (consent == null) {
	      return false;
	    }

	    // Index is 1-based. For "1011" and index 3, the length 4 is at least 3 and charAt(2) is
	    // '1', so the result is true; index 5 gives false because the string is too short, and the
	    // && stops before charAt is reached.
	    boolean result = (consent.length() >= index) && (consent.charAt(index - 1) == '1');

	    return result;
	  }

	  /**
	   * The numbers in vendors index the purpose strings. The method returns false at the first
	   * number that has neither path, and true after all pass; an empty list returns true.
	   * Example: purpose 7 with consent bit '0', interest bit '1' and vendorInterestGoogle true
	   * passes through hasPurpose.
	   */
	  public static boolean checkVendors(ArrayList<Integer> vendors, String purposeConsent, String purposeInterest, boolean vendorConsentGoogle, boolean vendorInterestGoogle) {
			  for (Integer vendor : vendors) {
			      boolean hasPurpose = hasConsent(vendor.intValue(), purposeInterest) && vendorInterestGoogle;
			      boolean hasVendor = hasConsent(vendor.intValue(), purposeConsent) && vendorConsentGoogle;
			      
			      if ((hasPurpose == false) && (hasVendor == false)) {
			        return false;
				      }
			  }
		  return true;
	  }

	/**
	 * Theme key last applied; applyTheme compares it with the stored key to decide whether to
	 * restart.
	 */
	public String currentTheme = "";
	/**
	 * Stays true until a touch arrives after the splash foreground has faded to alpha 0.
	 */
	public boolean splashVisible = true;
	/**
	 * Lets initializeAds run its body once per activity instance.
	 */
	public final AtomicBoolean initStarted = new AtomicBoolean(false);

	
	
	/**
	 * Set in onCreate and read by onStop and onResume, which the lifecycle only calls after
	 * onCreate.
	 */
	public static FirebaseAnalytics analytics;

	/**
	 * adView is created in onCreate and loaded on each resume; executor runs the lifecycle task
	 * and is shut down in onDestroy.
	 */
	public BannerAdView adView;public ExecutorService executor;

	public ConsentManager trackingHelper;

	
	/**
	 * Maps key_theme to a style: Theme_1 and Theme_2 pick dark styles, Theme_3 a light one, and
	 * any other value, such as "Theme_9", falls to Theme4Light. When the key differs from
	 * currentTheme, for example "Theme_2" held and "Theme_3" stored, the field is updated and the
	 * activity relaunches so the new style takes effect.
	 */
	public final void applyTheme() {

		SharedPreferences settings = getSharedPreferences(PrefsHelper.getDefaultPreferencesName(MainActivity.this), MODE_PRIVATE);

		// Get Theme Setting item selection result and set the theme
		String themeStyleCurrent = settings.getString("key_theme", "Theme_2");

		if (themeStyleCurrent.equals("Theme_1")){

			this.setTheme(com.calvalin.android.mortgageloan.R.style.Theme1Dark_style);
		}else{
			if (themeStyleCurrent.equals("Theme_2")){

				this.setTheme(com.calvalin.android.mortgageloan.R.style.Theme2Dark_style);

			}else{
				if (themeStyleCurrent.equals("Theme_3")){

					this.setTheme(R.style.Theme3Light_style);
				}else{

					this.setTheme(R.style.Theme4Light_style);
				}
			}
		}


		// Restart the activity when the stored theme has changed
		if (!currentTheme.contentEquals(themeStyleCurrent))
		{
			currentTheme = themeStyleCurrent;

			// The replacement instance seeds currentTheme from preferences in onCreate, so its own
			// applyTheme call sees no change and does not relaunch again.
			Intent i = getIntent();

			finish();
			startActivity(i);
		}
	}

	
	@Override
	public final void onBackPressed()
	{
		// Page 0 of the pager counts as the root: back from any other page returns there instead
		// of leaving.
		ViewPager viewPager = (ViewPager) findViewById(com.calvalin.android.mortgageloan.R.id.view_pager);

		if (viewPager.getCurrentItem()==0){
			super.onBackPressed();
			finish();
		}else {
			viewPager.setCurrentItem(0);
		}
		return;
	}

	
	@Override
	public final boolean dispatchTouchEvent(MotionEvent event)
	{
		// Ignore touches while the splash foreground is still visible
		if (splashVisible) {

			// While the splash foreground is still partly opaque, the touch is dropped by
			// returning false without dispatching it to the views.
			Drawable foreground = ((ConstraintLayout) findViewById(R.id.mainactivityConstraintLayout)).getForeground();
			if (foreground.getAlpha() != 0) {
				return false;
			}
			// Once alpha reaches 0 the flag is cleared, so later touches skip the foreground
			// lookup.
			splashVisible = false;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Wraps the current default uncaught-exception handler in a CrashHandler tied to this
		// activity and installs it for all threads.
		CrashHandler crashHandler = new CrashHandler();
		crashHandler.activity = null;
		crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// a recreated activity hands on past the handler of the one it replaces
		if (crashHandler.defaultHandler instanceof CrashHandler) crashHandler.defaultHandler = ((CrashHandler) crashHandler.defaultHandler).defaultHandler;
		// The activity is attached only after the chain is resolved, so repeated onCreate calls
		// leave a single CrashHandler over the handler that was there first.
		crashHandler.activity = this;
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);

		analytics =  FirebaseAnalytics.getInstance(this);
		
		SharedPreferences settings = getSharedPreferences(PrefsHelper.getDefaultPreferencesName(MainActivity.this), MODE_PRIVATE);

		// Seeding currentTheme with the stored value means the next applyTheme call sets the style
		// without relaunching.
		currentTheme = settings.getString("key_theme", "Theme_2");

		// The theme must be set before setContentView below, or the layout inflates with the old
		// style.
		applyTheme();

		// Flag the model when the simplified screen is stored or none yet, or the tutorial preference is unset
		LoanModel mLoanModelPref = LoanModel.getInstance();
		mLoanModelPref.simplifiedScreen = settings.getString("key_SimplifiedScreen", "On").equals("On");
		if (!mLoanModelPref.simplifiedScreen)
		{
			// Example: key_SimplifiedScreen "Off" with PopUpTutorialPref missing or 0 still yields
			// true; only a nonzero tutorial value lets "Off" take effect.
			if (settings.getInt("PopUpTutorialPref", 0) == 0){

				mLoanModelPref.simplifiedScreen = true;
			}
		}

		// Locks the screen to portrait.
		MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_main);


		// Created here but only made visible and loaded in onResume.
		adView = new BannerAdView(this);

		// A single thread runs the lifecycle task, given 8 and this activity, off the main thread.
		executor = Executors.newSingleThreadExecutor();
		executor.submit(new AppLifecycleTask(8, this));

	}


	
	
	 @Override
	 public final void onDestroy() {
		  super.onDestroy();
		  // shutdown lets an already submitted task finish but accepts no new ones; it does not
		  // interrupt the running one.
		  executor.shutdown();
		 }		
	
	
	 public final void initializeAds() {
		 // getAndSet returns the previous value, so only the first call, even among concurrent
		 // callers, gets past this point.
		 if (this.initStarted.getAndSet(true)) {
			 return;
		 }
		 
		 InitCallback initCallback = new InitCallback();
		 AdsInitializer initializer = AdsInitializer.getInstance();
		 startInit: {
			 // Three outcomes under initLock: if initialization is in progress, the callback is
			 // queued; if it has finished, status() is called; otherwise this caller sets
			 // initializing, queues its callback and goes on to the setup below. Setting the flag
			 // inside the lock keeps two callers from both doing the setup.
			 synchronized (initializer.initLock) {
				 if (initializer.initializing) {
					 initializer.listeners.add(initCallback);
					 break startInit;
				 }
				 if (initializer.initialized) {
					 initializer.status();
					 break startInit;
				 }
				 initializer.initializing = true;
				 initializer.listeners.add(initCallback);
			 }
			 // Service calls are made under settingsLock; a RemoteException is logged and
			 // initialization still goes ahead.
			 synchronized (initializer.settingsLock) {
				 try {
					 initializer.ensureService(this);
					 initializer.service.registerListener(new SettingsListener(initializer));
					 initializer.service.setAdapterCreator(new wo());
					 RequestConfig config = initializer.requestConfig;
					 // The request configuration is sent only when at least one tag differs from
					 // -1.
					 if (config.primaryTag != -1 || config.secondaryTag != -1) {
						 try {
							 initializer.service.setRequestConfiguration(new ConfigRequest(config));
						 } catch (RemoteException ex) {
							 Logger.error("Unable to set request configuration parcel.", ex);
						 }
					 }
				 } catch (RemoteException ex) {
					 Logger.warning("MobileAdsSettingManager initialization failed", ex);
				 }
				 ei.a(this);
				 // Pick the thread the initialization runs on
				 chooseThread: {
					 // Checked in order: the background pool when gj.a.j() and the ei.Ka flag both
					 // read true; otherwise the secondary pool when gj.b.j() and the flag are
					 // true; in every other case startInitialization runs synchronously on the
					 // calling thread.
					 if ((Boolean) gj.a.j()) {
						 wh flag = ei.Ka;
						 if ((Boolean) AdsSettings.instance.flags.read(flag)) {
							 Logger.info("Initializing on bg thread");
							 ThreadPools.background.execute(new InitRunnable(initializer, this, 0));
							 break chooseThread;
						 }
					 }
					 if ((Boolean) gj.b.j()) {
						 wh flag = ei.Ka;
						 if ((Boolean) AdsSettings.instance.flags.read(flag)) {
							 ThreadPools.secondary.execute(new InitRunnable(initializer, this, 1));
						 } else {
							 Logger.info("Initializing on calling thread");
							 initializer.startInitialization(this);
						 }
					 } else {
						 Logger.info("Initializing on calling thread");
						 initializer.startInitialization(this);
					 }
				 }
			 }
		 }

		 // The mute step runs after every startInit path, including when initialization had
		 // already finished or was started by another caller; StateCheck is given whether the
		 // service exists.
		 AdsInitializer muteInitializer = AdsInitializer.getInstance();
		 synchronized (muteInitializer.settingsLock) {
			 StateCheck.check("MobileAds.initialize() must be called prior to setting app muted state.",
					 muteInitializer.service != null);
			 try {
				 muteInitializer.service.setAppMuted(true);
			 } catch (RemoteException ex) {
				 Logger.error("Unable to set app mute state.", ex);
			 }
		 }

		 AdSettings.addTestDevice("");
		 AdSettings.addTestDevice("");
		 
	 }
	 
	
	 @Override
	 public final void onStop()
	 {
		 super.onStop();
		 //Get the calculation records and save them
		 HistoryRepository historyList = HistoryRepository.getInstance();
	        
	        // save current calculation record file to file
		 File tmpHistoryFile = new File(getCacheDir(), "tmpHistory.txt");
	        if (historyList.entries.size() == 0)
	        {
	            // There is nothing in history, so delete tmp file
	            if (tmpHistoryFile.exists())
	                if (!tmpHistoryFile.canRead())
	                    ; // ignore
	                else
	                {
	                	// An existing file that cannot be read is left in place; only a readable
	                	// one is deleted.
	                	tmpHistoryFile.delete();
	                }
	        }
	        else
	        {
	            // Save calculation records to the tmp history file if they are not saved yet
	            saveHistory:
	            if (!historyList.saved)
	            {
	                // Setup the streams
	                FileOutputStream fos;
	                // If the file cannot be opened, the labeled break leaves saved false, so the
	                // next onStop tries again.
	                try
	                {
	                    fos = new FileOutputStream(tmpHistoryFile);
	                }
	                catch (Exception ex)
	                {
	                    break saveHistory;
	                }
	                // Save in reverse order
	                boolean written = true; // a failed write leaves the history unsaved
	                for (int i = historyList.entries.size() - 1; i >= 0; --i)
	                {
	                    // Convert record to a one line string for saving
	                    HistoryEntry historyRec = historyList.entries.get(i);
	                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	                    
	                    String line = (historyRec.description + String.format("", Character.valueOf(' '))).substring(0, 60);
	                    
	                    // Each record is fixed-width: 60 characters of description, then fields
	                    // left-padded with zeros by takeLast. Example: a value printing as "1500"
	                    // becomes sixteen zeros followed by 1500 in a 20-character field.
	                    line += takeLast(20, "00000000000000000000" + historyRec.propertyValue);
	                    line += takeLast(20, "00000000000000000000" + historyRec.downPayment);
	                    line += takeLast(20, "00000000000000000000" + historyRec.loanAmount);
	                    line += takeLast(20, "00000000000000000000" + historyRec.interestRate);
	                    // A single character records whether termLength counts years (Y) or months
	                    // (M).
	                    line += historyRec.termInYears ? "Y" : "M";
	                    // Nine characters wide: a term of 360 is written as 000000360.
	                    line += takeLast(9, "00000000000000000000" + historyRec.termLength);
	                    // The pattern yields 19 characters, and the trailing space makes the date
	                    // field 20 wide; the formatter uses the default locale.
	                    line += dateFormat.format(historyRec.startDate) + " ";
	                    line += takeLast(10, "00000000000000000000" + historyRec.yearlyPmiPercent);
	                    line += takeLast(20, "00000000000000000000" + historyRec.yearlyInsurance);
	                    line += takeLast(20, "00000000000000000000" + historyRec.yearlyPropertyTax);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyExpense1);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyExpense2);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyExpense3);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyExpense4);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyExpense5);
	                    line += takeLast(20, "00000000000000000000" + historyRec.monthlyPayment);
	                    // The widths add up to 350 characters per record, and records are written
	                    // back to back with no separator, so that fixed width is the only boundary
	                    // between them.
	                    line += takeLast(10, "00000000000000000000" + historyRec.pmiMonthCount);

	                    try
	                    {
	                        fos.write(line.getBytes());
	                    }
	                    catch (Exception ex)
	                    {
	                        // A failed write marks the batch unsaved, but the loop still tries the
	                        // remaining records.
	                        written = false;
	                    }

	                }
	                try
	                {
	                    // A failure on close is ignored and does not change saved.
	                    fos.close();
	                }
	                catch (Exception ex)
	                {
	                }

	                // Only a run with no failed write marks the history saved; otherwise the next
	                // stop writes the whole file again.
	                historyList.saved = written;
	            }
	        }
	 
			// The stop event, with ButtonID 1 and the name lkwButton_onStop, is built whether or
			// not any history was written.
			Bundle bundle = new Bundle();
			bundle.putInt("ButtonID", 1);
			n1_2 measurement = analytics.a;
			measurement.f(new z1_2(measurement, null, "lkwButton_onStop", bundle, false));
	  		
	 }

	 /**
	  * Returns the last count characters and needs count to be no more than the text length. Every
	  * caller prepends twenty zeros and uses a count of 20 or less, which keeps that true.
	  * Example: takeLast(10, twenty zeros + "12") gives "0000000012". A value longer than count
	  * loses its leading characters.
	  */
	 public static String takeLast(int count, String text) {
		 return text.substring(text.length() - count);
	 }

	// Reapply the theme; the activity restarts when it has changed
	@Override
	public final void onResume()
	{

		super.onResume();

		// Picks up a key_theme change made while the activity was paused, because currentTheme
		// still holds the previous key.
		applyTheme();

		String ButtonID = "2";

		Bundle bundle = new Bundle();
		// The resume event carries ButtonID 2 under the name lkwButton_onResume.
		bundle.putInt("ButtonID", Integer.parseInt(ButtonID));
		n1_2 measurement = analytics.a;
		measurement.f(new z1_2(measurement, null, "lkwButton_onResume", bundle, false));
		
		// The same banner view is made visible and loaded into ad_view_container on every resume.
		adView.setVisibility(View.VISIBLE);
		FrameLayout contentFrameLayout = findViewById(R.id.ad_view_container );
		AppUtils.loadBannerAd(this, adView, contentFrameLayout);
		
		Locale locale = Locale.getDefault();
		int layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale);
		// Only a right-to-left default locale triggers the change: both the JVM default and the
		// base context's resource configuration are set to a locale with empty language and
		// country codes. Left-to-right locales leave the configuration untouched.
		if (layoutDirection ==  android.view.View.LAYOUT_DIRECTION_RTL) {
			locale = new Locale("", "");
			Locale.setDefault(locale);

			Configuration config = getBaseContext().getResources().getConfiguration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
	  }
	}
	
}
