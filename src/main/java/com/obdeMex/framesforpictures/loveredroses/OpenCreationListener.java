/*
 * Opens the MyCreation grid only when hasStoragePermission reports the permission held; otherwise
 * the tap opens nothing.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Intent;
import android.view.View;

class OpenCreationListener implements View.OnClickListener
{
	final Act_Start activity;

	OpenCreationListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.hasStoragePermission())
		{
			activity.startActivity(new Intent(activity, MyCreation.class));
		}
	}
}
