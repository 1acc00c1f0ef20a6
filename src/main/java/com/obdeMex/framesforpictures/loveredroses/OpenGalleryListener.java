package com.obdeMex.framesforpictures.loveredroses;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import pl.aprilapps.easyphotopicker.EasyImage;

class OpenGalleryListener implements View.OnClickListener
{
	final Act_Start activity;

	OpenGalleryListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Exceptions from permission or picker calls are caught, logged and shown.
		try
		{
			// Without permission this only requests it, so the user must tap again after granting.
			if (activity.hasStoragePermission())
			{
				if (EasyImage.canDeviceHandleGallery(activity))
				{
					EasyImage.openGallery(activity, 0);
				}
				else
				{
					EasyImage.openDocuments(activity, 0);
				}
			}
		}
		catch (Exception e)
		{			
			Log.e("Photos to Collage", "Cannot open the gallery", e);
			Toast.makeText(activity, "Cannot open the gallery", Toast.LENGTH_SHORT).show();
		}
	}
}
