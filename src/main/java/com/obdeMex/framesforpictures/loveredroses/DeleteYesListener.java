package com.obdeMex.framesforpictures.loveredroses;

import android.content.DialogInterface;

import java.io.File;

/**
 * This is the Yes button of the delete dialog.
 */
class DeleteYesListener implements DialogInterface.OnClickListener
{
	final ShareImage activity;

	DeleteYesListener(ShareImage activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// MyCreation rescans its folder when it resumes, so the picture leaves the grid too.
		new File(activity.imagePath).delete();
		// The screen ends whether or not delete succeeded.
		activity.finish();
	}
}
