package com.calvalin.android.mortgageloan;

import f1.m_2;

import java.io.Serializable;

/**
 * returns true for every input, including null
 */
public final class AcceptAllValidator implements m_2
	{
	@Override
	public final boolean a(Serializable txt)
        {
		return true;
        }
	}
