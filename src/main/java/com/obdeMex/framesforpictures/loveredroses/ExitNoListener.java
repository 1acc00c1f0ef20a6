/*
 * On No in the exit dialog, cancels the dialog only, leaving the Act_Start screen open and
 * running.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener
{
	final Act_Start activity;

	ExitNoListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
