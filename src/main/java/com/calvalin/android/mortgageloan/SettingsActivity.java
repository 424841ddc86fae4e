package com.calvalin.android.mortgageloan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.ui.n_2;

import f1.a0_2;
import f1.s_2;
import f1.w_2;

import text.TextBuilders;

/**
 * hosts SettingsFragment in the activity's root content view
 */
public class SettingsActivity extends n_2 {
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// show the settings fragment in the content area
		FragmentManager fm = Q.t();
        BackStackRecord transaction = new BackStackRecord(fm);
        transaction.e(android.R.id.content, new SettingsFragment(), null, 2);
        transaction.d(false);
	}
	
	public static class SettingsFragment extends s_2
        {
			@Override
			public final void K()
                {
                super.K();
                // the stored PMI value is written back trimmed each time K runs
                EditTextPreference et2 = (EditTextPreference)a0("key_PMI_percent");
                et2.z(et2.s0.trim());
                }
			
            @Override
            public final void b0(String rootKey)
                {
                // inflate the preferences from XML and install them as the root screen
                a0_2 manager = w0;
                // the preference manager has to exist before the screen can be built
                if (manager == null)
                    throw new RuntimeException("This should be called after super.onCreate.");
                Context context = Q();
                // e is true only while the XML is inflated and bound; it is reset below after
                // pending edits are applied
                manager.e = true;
                w_2 inflater = new w_2(context, manager);
                XmlResourceParser xml = context.getResources().getXml(R.xml.preferences);
                PreferenceGroup group;
                try
                    {
                    group = inflater.c(xml);
                    }
                finally
                    {
                    // the parser is closed even when inflation throws
                    xml.close();
                    }
                PreferenceScreen screen = (PreferenceScreen) group;
                Preference scr = screen;
                scr.k(manager);
                SharedPreferences.Editor editor = manager.d;
                if (editor != null)
                    editor.apply();
                manager.e = false;
                // a null rootKey shows the whole screen; any other key must name a nested
                // PreferenceScreen
                if (rootKey != null)
                    {
                    scr = screen.z(rootKey);
                    if (!(scr instanceof PreferenceScreen))
                        throw new IllegalArgumentException(TextBuilders.concat("Preference object with key ", rootKey,
                                " is not a PreferenceScreen"));
                    }
                PreferenceScreen root = (PreferenceScreen) scr;
                a0_2 current = w0;
                PreferenceGroup oldRoot = current.g;
                // setting the same root again does nothing; a replaced root gets n() before the
                // swap
                if (root != oldRoot)
                    {
                    if (oldRoot != null)
                        oldRoot.n();
                    current.g = root;
                    if (root != null)
                        {
                        y0 = true;
                        if (z0)
                            {
                            Handler handler = B0;
                            // at most one message 1 is queued, so repeated calls post it once
                            if (!handler.hasMessages(1))
                                handler.obtainMessage(1).sendToTarget();
                            }
                        }
                    }

                // theme and keypad entries accept every value
                Preference pref = a0("key_theme");
                pref.D = new AcceptAllValidator();
                pref = a0("key_keypadEntry");
                pref.D = new AcceptAllValidator();

                EditTextPreference et1 = (EditTextPreference)a0("key_PMI_percent");
                // e.g. a stored "1.5" is shown as "1.5" followed by the summary text
                String summary = et1.s0 
                		+ n(R.string.settings_pmi_summary);
                et1.v(summary);
                PmiPercentValidator pmiVal = new PmiPercentValidator(this);
                // new PMI input is range-checked by PmiPercentValidator
                et1.D = pmiVal;
                }
			}
	}
