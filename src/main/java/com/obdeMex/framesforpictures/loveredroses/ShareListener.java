/*
 * Shares the shown picture: an ACTION_SEND intent of any image type carries the stream from
 * ShareImage.getImageUri for imagePath, wrapped in a chooser titled by share_image1.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Intent;
import android.view.View;

import java.io.File;

class ShareListener implements View.OnClickListener
{
	final ShareImage activity;

	ShareListener(ShareImage activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, ShareImage.getImageUri(activity, new File(activity.imagePath)));
		activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_image1)));
	}
}
