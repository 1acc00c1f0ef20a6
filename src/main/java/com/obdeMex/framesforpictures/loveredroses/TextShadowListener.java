/*
 * Toggles a shadow on previewText, which placeText copies onto placed text. The shadow button's
 * Integer tag, which must be set before the first tap, holds the state.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.graphics.Color;
import android.view.View;

class TextShadowListener implements View.OnClickListener
{
	final Activity_Main activity;

	TextShadowListener(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Tag 0 is no shadow, 1 a dark shadow; each tap flips it.
		if ((Integer) activity.shadowButton.getTag() == 0)
		{
			activity.shadowButton.setTag(1);
			activity.shadowButton.setImageResource(R.drawable.editor_src_text_shadow);
			activity.previewText.setShadowLayer(4, 2, 2, Color.BLACK);
		}
		else
		{
			activity.shadowButton.setTag(0);
			activity.shadowButton.setImageResource(R.drawable.editor_src_text_shadow_nill);
			// A zero radius removes the shadow layer, so the white color has no visible effect.
			activity.previewText.setShadowLayer(0, 0, 0, Color.WHITE);
		}
	}
}
