/*
 * Opens the camera through EasyImage once storage permission is held; any exception thrown while
 * checking or opening is logged and shown as a short toast instead of reaching the caller.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import pl.aprilapps.easyphotopicker.EasyImage;

class OpenCameraListener implements View.OnClickListener
{
	final Act_Start activity;

	OpenCameraListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// As for the gallery: without permission this only requests it.
		try
		{
			if (activity.hasStoragePermission())
			{
				EasyImage.openCamera(activity, 0);
			}
		}
		catch (Exception e)
		{
			Log.e("Photos to Collage", "Cannot open the camera", e);
			Toast.makeText(activity, "Cannot open the camera", Toast.LENGTH_SHORT).show();
		}
	}
}
