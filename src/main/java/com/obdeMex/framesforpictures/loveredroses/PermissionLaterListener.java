/*
 * Dismisses the permission dialog without asking again, so storage stays refused until a later
 * action checks it.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.app.Dialog;
import android.view.View;

class PermissionLaterListener implements View.OnClickListener
{
	final Act_Start activity;
	final Dialog dialog;

	PermissionLaterListener(Act_Start activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
