package com.obdeMex.framesforpictures.loveredroses;

import android.content.Intent;

/**
 * This ends the splash screen. LaunchTest sees it run after 2 seconds.
 */
class LoaderRunnable implements Runnable
{
	final LoaderScreen activity;

	LoaderRunnable(LoaderScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// After the splash delay: the start screen opens, the interstitial shows over it if it
		// loaded, and the splash ends.
		activity.startActivity(new Intent(activity, Act_Start.class));
		activity.showInterstitial();
		activity.finish();
	}
}
