package com.libs.image.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers and the DES key shared by the screens.
 */
public class ImageUtils
{
	// The DES key of MyCreation.decrypt; DESKeySpec needs at least 8 bytes.
	public static String cipherKey = "RedRosesFrames";

	/**
	 * Decodes the image file with a power-of-two sample size, then scales it so its longer side is
	 * size. Returns null when the file is no image.
	 */
	public static Bitmap loadScaledBitmap(String path, int size, boolean filter)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = 1;
		// This doubles the sample size while the decoded longer side stays at least size. For
		// example, longer 4000 and size 1440: 2 gives 2000, and 4 would give 1000, so the size
		// stays 2.
		while (longer / (options.inSampleSize * 2) >= size)
		{
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null)
		{
			return null;
		}
		// The exact scale after the coarse decode puts the longer side on size. Math.max keeps
		// each side at least 1 pixel.
		float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), filter);
	}
}
