/*
 * Mirrors the text input into previewText on every change; only onTextChanged acts, the other two
 * callbacks are empty, and placeText later clears the preview.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.text.Editable;
import android.text.TextWatcher;

class TextInputWatcher implements TextWatcher
{
	final Activity_Main activity;

	TextInputWatcher(Activity_Main activity)
	{
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The preview shows the text as it is typed.
		activity.previewText.setText(s);
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
