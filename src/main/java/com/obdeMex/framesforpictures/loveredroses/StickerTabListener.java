/*
 * Click handler that sets the editor's title to the main sticker label and asks Activity_Main to
 * load that sticker set.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.view.View;

class StickerTabListener implements View.OnClickListener
{
	final Activity_Main activity;

	StickerTabListener(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.titleText.setText(activity.getResources().getString(R.string.sticker_main));
		activity.loadMainStickers();
	}
}
