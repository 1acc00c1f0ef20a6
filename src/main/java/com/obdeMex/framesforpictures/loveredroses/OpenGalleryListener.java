package com.obdeMex.framesforpictures.loveredroses;

import android.view.View;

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
		// Exceptions from permission or picker calls are caught and ignored.
		try
		{
			// Without permission this only requests it, so the user must tap again after granting.
			if (activity.hasStoragePermission())
			{
				if (pl.aprilapps.easyphotopicker.b_2.a(activity))
				{
					pl.aprilapps.easyphotopicker.b_2.b(activity, 0);
				}
				else
				{
					pl.aprilapps.easyphotopicker.b_2.a(activity, 0);
				}
			}
		}
		catch (Exception e)
		{			
		}
	}
}
