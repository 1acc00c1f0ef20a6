/*
 * On Yes in the exit dialog, finishes the Act_Start screen that showed it, which ends the start
 * screen.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener
{
	final Act_Start activity;

	ExitYesListener(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
