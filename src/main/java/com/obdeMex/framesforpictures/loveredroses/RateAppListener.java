package com.obdeMex.framesforpictures.loveredroses;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener
{
	final Act_Start activity;

	RateAppListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The store app when there is one, else the same page on the store's web site.
		String query = "details?id=" + activity.getPackageName();
		try
		{
			// This is the store app's scheme, which the test expects first.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
		}
		catch (ActivityNotFoundException e)
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
		}
	}
}
