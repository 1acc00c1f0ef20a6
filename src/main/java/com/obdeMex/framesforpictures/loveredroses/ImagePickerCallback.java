/*
 * Receives the files the EasyImage picker returns, from gallery or camera, and hands the list to
 * Act_Start.startCrop, which the tests show opens the cropper.
 */
package com.obdeMex.framesforpictures.loveredroses;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

class ImagePickerCallback implements EasyImage.Callbacks
{
	final Act_Start activity;

	ImagePickerCallback(Act_Start activity)
	{
		this.activity = activity;
	}

	@Override
	public void onImagesPicked(List<File> imageFiles)
	{
		Act_Start.startCrop(activity, imageFiles);
	}
}
