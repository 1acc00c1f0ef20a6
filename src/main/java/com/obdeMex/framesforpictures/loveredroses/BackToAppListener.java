/*
 * Starts Act_Start again and finishes the ExitAds screen it belongs to, so a tap returns to the
 * start screen.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Intent;
import android.view.View;

class BackToAppListener implements View.OnClickListener
{
	final ExitAds activity;

	BackToAppListener(ExitAds activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, Act_Start.class));
		activity.finish();
	}
}
