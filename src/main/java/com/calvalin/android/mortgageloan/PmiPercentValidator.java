/*
 * Validates the PMI percentage entered on the settings screen, rejecting values outside (0, 100]
 * with a warning; when a value is accepted, it writes the trimmed text and an updated summary to
 * the PMI preference.
 */
package com.calvalin.android.mortgageloan;

import androidx.preference.EditTextPreference;

import androidx.preference.Preference;

import java.io.Serializable;

import app.util.AppUtils;

public final class PmiPercentValidator implements Preference.OnPreferenceChangeListener
    {
    public final SettingsActivity.SettingsFragment mFrag;
    public PmiPercentValidator(SettingsActivity.SettingsFragment frag)
        {
        mFrag = frag;
        }
    
	@Override
	public final boolean onPreferenceChange(Preference preference, Object text)
        {
		float value;
		try {
			value = Float.parseFloat(text.toString().trim());
		} catch (Exception e) {
			// Unparsable input falls back to a value above 100, so it fails the range check below;
			// e.g. "abc" is rejected.
			value = 123710f;
		}
		// only percentages in the range (0, 100] are accepted
		if(Float.compare(value, 0f) <= 0 || Float.compare(value, 100.0f) > 0) 
        	{
            AppUtils.showWarningDialog(mFrag.getActivity(), mFrag.getString(R.string.Alert_Invalid_range));
        	// Returning false leaves the stored value unchanged.
        	return false;
        	}
		EditTextPreference pmiPreference = (EditTextPreference)mFrag.findPreference("key_PMI_percent");
		pmiPreference.setText(text.toString().trim());
        String summary = text.toString().trim() + mFrag.getString(R.string.settings_pmi_summary);
		pmiPreference.setSummary(summary);
		return true;
        }
    }
