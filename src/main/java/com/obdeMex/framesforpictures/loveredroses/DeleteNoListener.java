/*
 * On No in the delete dialog, cancels the dialog only, so the picture and ShareImage stay as they
 * are.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.DialogInterface;

class DeleteNoListener implements DialogInterface.OnClickListener
{
	final ShareImage activity;

	DeleteNoListener(ShareImage activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
