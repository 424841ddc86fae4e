/*
 * Hosts the app's preference screen in a fragment that fills the activity's content area. When the
 * preferences are created, the theme and keypad-entry settings get listeners that accept any
 * value. The PMI percentage gets a range validator and a summary built from its current text plus
 * a fixed suffix. On every stop the PMI text is trimmed again.
 */
package com.calvalin.android.mortgageloan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import text.TextBuilders;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

public class SettingsActivity extends AppCompatActivity {
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// show the settings fragment in the content area
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
	}
	
	/**
	 * Preference fragment that the PMI validator keeps a reference to, so it can look up
	 * preferences, strings and the activity.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat
        {
			@Override
			public final void onStop()
                {
                super.onStop();
                // the stored PMI value is written back trimmed each time the screen stops
                EditTextPreference pmiPreference = (EditTextPreference)findPreference("key_PMI_percent");
                pmiPreference.setText(pmiPreference.getText().trim());
                }
			
            @Override
            public final void onCreatePreferences(Bundle savedInstanceState, String rootKey)
                {
                // inflate the preferences from XML and install them as the root screen
                setPreferencesFromResource(R.xml.preferences, rootKey);

                Preference pref = findPreference("key_theme");
                pref.setOnPreferenceChangeListener(new AcceptAllValidator());
                pref = findPreference("key_keypadEntry");
                pref.setOnPreferenceChangeListener(new AcceptAllValidator());

                EditTextPreference pmiPreference = (EditTextPreference)findPreference("key_PMI_percent");
                // For example, a stored value of 1.5 yields a summary that starts with "1.5"
                // followed by the resource suffix.
                String summary = pmiPreference.getText() 
                		+ getString(R.string.settings_pmi_summary);
                pmiPreference.setSummary(summary);
                // The validator is given this fragment so it can rebuild the same summary after an
                // accepted edit.
                PmiPercentValidator pmiVal = new PmiPercentValidator(this);
                pmiPreference.setOnPreferenceChangeListener(pmiVal);
                }
			}
	}
