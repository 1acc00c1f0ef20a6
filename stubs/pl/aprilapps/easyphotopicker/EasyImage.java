package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Working replacement for the EasyImage picker, which no registry serves: it opens the gallery,
 * the documents picker or the camera, and turns their result into image files for a callback.
 */
public class EasyImage
{
	public interface Callbacks
	{
		void onImagesPicked(List<File> imageFiles);
	}

	static final int GALLERY = 7451, DOCUMENTS = 7452, CAMERA = 7453;
	private static File cameraFile;

	private static Intent galleryIntent()
	{
		return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
	}

	public static boolean canDeviceHandleGallery(Activity activity)
	{
		return galleryIntent().resolveActivity(activity.getPackageManager()) != null;
	}

	/**
	 * The type argument is ignored here and in the other open methods; the library keeps it for
	 * its callbacks.
	 */
	public static void openGallery(Activity activity, int type)
	{
		activity.startActivityForResult(galleryIntent(), GALLERY);
	}

	public static void openDocuments(Activity activity, int type)
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
		activity.startActivityForResult(intent, DOCUMENTS);
	}

	public static void openCamera(Activity activity, int type) throws IOException
	{
		cameraFile = File.createTempFile("camera_", ".jpg", activity.getCacheDir());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		activity.startActivityForResult(intent, CAMERA);
	}

	public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callback)
	{
		// A cancelled pick or a read failure below reaches no callback here; the library reports
		// both through callbacks of its own.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		try
		{
			if (requestCode == CAMERA && cameraFile != null)
			{
				callback.onImagesPicked(Collections.singletonList(cameraFile));
			}
			else if ((requestCode == GALLERY || requestCode == DOCUMENTS) && data != null && data.getData() != null)
			{
				callback.onImagesPicked(Collections.singletonList(copyToCache(activity, data.getData())));
			}
		}
		catch (IOException e)
		{
			Log.e("EasyImage", "The picked image could not be read", e);
		}
	}

	private static File copyToCache(Activity activity, Uri uri) throws IOException
	{
		File file = File.createTempFile("picked_", ".jpg", activity.getCacheDir());
		try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file))
		{
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
		}
		return file;
	}

	public static void clearConfiguration(Activity activity)
	{
		cameraFile = null;
	}
}
