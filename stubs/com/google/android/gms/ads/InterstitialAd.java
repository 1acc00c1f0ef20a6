package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial: an ad service is not rebuilt here, so no ad is
 * ever loaded and show() does nothing.
 */
public class InterstitialAd
{
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	/**
	 * Always false here, unlike Google's.
	 */
	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
