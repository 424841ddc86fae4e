package com.calvalin.android.mortgageloan;

import androidx.preference.EditTextPreference;

import f1.m_2;

import java.io.Serializable;

import app.util.AppUtils;

public final class PmiPercentValidator implements m_2
    {
    public final SettingsActivity.SettingsFragment mFrag;
    public PmiPercentValidator(SettingsActivity.SettingsFragment frag)
        {
        mFrag = frag;
        }
    
	@Override
	public final boolean a(Serializable text)
        {
		float value;
		try {
			value = Float.parseFloat(text.toString().trim());
		} catch (Exception e) {
			// text that is not a number gets a value above 100, so it fails the range check
			value = 123710f;
		}
		// only percentages in the range (0, 100] are accepted
		if(Float.compare(value, 0f) <= 0 || Float.compare(value, 100.0f) > 0) 
        	{
            AppUtils.showWarningDialog(mFrag.g(), mFrag.n(R.string.Alert_Invalid_range));
        	return false;
        	}
		// after a passing check the trimmed text is stored and the summary rebuilt
		EditTextPreference et1 = (EditTextPreference)mFrag.a0("key_PMI_percent");
		et1.z(text.toString().trim());
        String summary = text.toString().trim() + mFrag.n(R.string.settings_pmi_summary);
		et1.v(summary);
		return true;
        }
    }
