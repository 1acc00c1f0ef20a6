/*
 * Forwards a strip tap to addSticker; the cast holds because loadStickers attaches this listener
 * only to ImageViews.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener
{
	final Activity_Main activity;

	StickerClickListener(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.addSticker((ImageView) v);
	}
}
