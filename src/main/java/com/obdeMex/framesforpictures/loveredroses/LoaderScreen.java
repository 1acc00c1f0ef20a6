/*
 * Splash screen that sizes its icon from the screen width and starts loading an interstitial ad.
 * Each time it resumes, it schedules a LoaderRunnable two seconds later. Pausing or destroying the
 * screen removes the pending callback so it does not run once the screen has left the foreground.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoaderScreen extends Activity
{

	private InterstitialAd interstitialAd;
	ImageView iconImage;
	Handler delayHandler;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loader_screen);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		AppUtils.screenWidth = size.x;
		AppUtils.screenHeight = size.y;

		iconImage = (ImageView) findViewById(R.id.imgIcon);
		// The icon is a square at 40% of the screen width; for example, a 1080 px wide screen
		// gives 432 px.
		iconImage.getLayoutParams().width = (int) (AppUtils.screenWidth / 2.5);
		iconImage.getLayoutParams().height = (int) (AppUtils.screenWidth / 2.5);

		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		loadInterstitial();
	}

	/**
	 * Shows the ad only after it has finished loading; otherwise the call does nothing.
	 */
	final void showInterstitial()
	{
		if (interstitialAd != null)
		{
			if (interstitialAd.isLoaded())
			{
				interstitialAd.show();
			}
		}
	}

	private void loadInterstitial()
	{
		if (!interstitialAd.isLoaded())
		{
			interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
		}
	}

	@Override
	protected void onDestroy()
	{
		delayHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		delayHandler.removeCallbacksAndMessages(null);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// The handler is created here, so onPause and onDestroy depend on onResume having run
		// first.
		delayHandler = new Handler();
		delayHandler.postDelayed(new LoaderRunnable(this), 2000);
		super.onResume();
	}
}
