/*
 * Finishes the ExitAds screen on a tap without starting any other screen.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.view.View;

class CloseExitListener implements View.OnClickListener
{
	final ExitAds activity;

	CloseExitListener(ExitAds activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
