package app.mortgage.ui;

import androidx.viewpager.widget.ViewPager;

import app.consent.AppLifecycleTask;

// The main pager's page listener; the pages need nothing on a page change.
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public PageChangeListener(AppLifecycleTask task, ViewPager pager) {
    }
}
