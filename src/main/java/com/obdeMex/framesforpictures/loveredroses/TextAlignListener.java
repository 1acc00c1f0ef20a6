/*
 * Cycles the preview text's horizontal alignment. The align button's Integer tag holds the current
 * index into two parallel arrays, one giving the gravity and one the button's icon.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.view.Gravity;
import android.view.View;

class TextAlignListener implements View.OnClickListener
{
	private static final int[] GRAVITIES = { Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT };
	private static final int[] ICONS = { R.drawable.editor_src_text_align_left, R.drawable.editor_src_text_align_center,
			R.drawable.editor_src_text_align_right };
	final Activity_Main activity;

	TextAlignListener(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Each tap steps left (0) -> center (1) -> right (2) -> left.
		int align = ((Integer) activity.alignButton.getTag() + 1) % 3;
		// The tag must hold an Integer before the first tap; EditorTest's two taps ending at 0
		// start from 1, center.
		activity.alignButton.setTag(align);
		activity.alignButton.setImageResource(ICONS[align]);
		activity.previewText.setGravity(GRAVITIES[align]);
	}
}
