package com.obdeMex.framesforpictures.loveredroses;

import android.app.Dialog;
import android.view.View;

/**
 * This is the Allow button of the dialog shown when storage permission is refused.
 */
class PermissionAllowListener implements View.OnClickListener
{
	final Act_Start activity;
	final Dialog dialog;

	PermissionAllowListener(Act_Start activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Asks again; the check requests the permission while it is missing.
		dialog.dismiss();
		// The return value is not used; this call is made only to request the permission again.
		activity.hasStoragePermission();
	}
}
