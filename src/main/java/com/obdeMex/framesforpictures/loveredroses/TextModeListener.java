/*
 * Click handler that switches Activity_Main into text editing. It sets editMode to 1 and shows the
 * text panel in place of the options panel. It clears the input and preview, resets alignment to
 * tag 1 with the centre icon, and resets shadow to tag 0 with a zero-radius shadow. It then hides
 * stickers, applies white with the default text style, opens the soft keyboard on the focused
 * input and swaps the menu item's icon.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.libs.config.Constants;

class TextModeListener implements View.OnClickListener
{
	final Activity_Main activity;

	TextModeListener(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.editMode = 1;
		activity.titleText.setText(activity.getResources().getString(R.string.text_file));
		activity.textLayout.setVisibility(View.VISIBLE);
		activity.optionsLayout.setVisibility(View.GONE);
		activity.textInput.setVisibility(View.VISIBLE);
		activity.textInput.requestFocus();
		activity.previewText.setText("");
		activity.textInput.setText("");
		activity.alignButton.setTag(1);
		activity.alignButton.setImageResource(R.drawable.editor_src_text_align_center);
		activity.shadowButton.setTag(0);
		activity.shadowButton.setImageResource(R.drawable.editor_src_text_shadow_nill);
		activity.previewText.setShadowLayer(0, 0, 0, Color.WHITE);
		Activity_Main.showStickers(activity, false);
		Activity_Main.styleText(activity, "#ffffff", Constants.defaultTextStyle, "");
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
		activity.menuItem.setIcon(activity.menuIcon);
	}
}
