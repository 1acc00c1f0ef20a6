/*
 * Opens one saved picture: shows MyCreation's interstitial first, then starts ShareImage with a
 * file URI built from the stored path.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class OpenCreationImageListener implements View.OnClickListener
{
	final MyCreation activity;
	final String imagePath;

	OpenCreationImageListener(MyCreation activity, String imagePath)
	{
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void onClick(View v)
	{
		activity.showInterstitial();
		Intent intent = new Intent(activity, ShareImage.class);
		intent.setData(Uri.fromFile(new File(imagePath)));
		activity.startActivity(intent);
	}
}
