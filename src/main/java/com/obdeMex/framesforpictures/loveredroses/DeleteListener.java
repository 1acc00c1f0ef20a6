/*
 * Asks before deleting the shown picture: a tap builds a cancelable Yes/No dialog, keeps its
 * builder in ShareImage's dialogBuilder field and shows it; Yes goes to DeleteYesListener, No to
 * DeleteNoListener.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.app.AlertDialog;
import android.view.View;

class DeleteListener implements View.OnClickListener
{
	final ShareImage activity;

	DeleteListener(ShareImage activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.dialogBuilder = new AlertDialog.Builder(activity);
		activity.dialogBuilder.setMessage("Are you sure want to delete this image ?");
		activity.dialogBuilder.setCancelable(true);
		activity.dialogBuilder.setPositiveButton("Yes", new DeleteYesListener(activity));
		activity.dialogBuilder.setNegativeButton("No", new DeleteNoListener(activity));
		activity.dialogBuilder.create().show();
	}
}
