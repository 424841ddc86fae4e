/*
 * Preference-change listener that approves every proposed value, so the preference always stores
 * whatever the user entered.
 */
package com.calvalin.android.mortgageloan;

import androidx.preference.Preference;

import java.io.Serializable;

public final class AcceptAllValidator implements Preference.OnPreferenceChangeListener
	{
	@Override
	public final boolean onPreferenceChange(Preference preference, Object txt)
        {
		return true;
        }
	}
