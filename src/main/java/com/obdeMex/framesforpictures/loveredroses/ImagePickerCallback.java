package com.obdeMex.framesforpictures.loveredroses;

import java.io.File;
import java.util.List;

class ImagePickerCallback implements pl.aprilapps.easyphotopicker.b_2.Callback
{
	final Act_Start activity;

	ImagePickerCallback(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onImagesPicked(List<File> imageFiles)
	{
		Act_Start.access$000(activity, imageFiles);
	}
}
