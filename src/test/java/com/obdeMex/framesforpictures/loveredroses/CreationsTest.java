/*
 * Checks the creations flow from the start screen: saved JPEGs in the save folder fill
 * MyCreation's grid, a cell opens ShareImage on that file, and ShareImage's share and delete
 * buttons work. The creations and shareImage helpers build that path step by step, and each test
 * starts from one of them.
 */
package com.obdeMex.framesforpictures.loveredroses;

import static com.obdeMex.framesforpictures.loveredroses.LaunchTest.follow;
import static com.obdeMex.framesforpictures.loveredroses.LaunchTest.startScreen;
import static com.obdeMex.framesforpictures.loveredroses.StartScreenTest.grantStorage;
import static com.obdeMex.framesforpictures.loveredroses.StartScreenTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest
{
	/**
	 * Grants storage, reaches the start screen, writes the given number of small JPEGs named
	 * 0.jpg, 1.jpg and so on into the save folder, then taps the creations button and returns
	 * MyCreation's grid.
	 */
	static GridView creations(int pictures) throws Exception
	{
		grantStorage();
		Act_Start start = startScreen();
		File folder = new File(Environment.getExternalStorageDirectory(), start.getString(R.string.save_image_path));
		for (int i = 0; i < pictures; i++)
		{
			// mkdirs sits inside the loop so that with zero pictures the folder is never made, the
			// case missingSaveFolderGivesAnEmptyGrid covers.
			folder.mkdirs();
			photo(new File(folder, i + ".jpg"));
		}
		start.findViewById(R.id.imgCreation).performClick();
		MyCreation creations = follow(start);
		return (GridView) creations.findViewById(R.id.myCreationGrid);
	}

	static ShareImage shareImage() throws Exception
	{
		GridView grid = creations(2);
		assertEquals(2, grid.getAdapter().getCount());
		grid.getChildAt(0).performClick();
		// The grid's context is the MyCreation activity, whose next started activity follow
		// builds.
		ShareImage share = follow((MyCreation) grid.getContext());
		assertEquals(Uri.fromFile(new File((String) grid.getAdapter().getItem(0))), share.getIntent().getData());
		return share;
	}

	@Test
	public void savedPicturesAreListedAndOpenInShareImage() throws Exception
	{
		shareImage();
	}

	@Test
	public void missingSaveFolderGivesAnEmptyGrid() throws Exception
	{
		assertEquals(0, creations(0).getAdapter().getCount());
	}

	@Test
	public void shareStartsTheChooserAroundAnImageStream() throws Exception
	{
		ShareImage share = shareImage();
		share.findViewById(R.id.imgSHare).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void deleteAsksFirstAndYesDeletesThePicture() throws Exception
	{
		ShareImage share = shareImage();
		File picture = new File(share.imagePath);
		share.findViewById(R.id.linShareDelete).performClick();
		// No, then idling the main looper so the click is handled, must leave the file and the
		// screen in place.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(picture.exists());
		assertFalse(share.isFinishing());

		share.findViewById(R.id.linShareDelete).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Yes must remove the file and finish ShareImage.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(picture.exists());
		assertTrue(share.isFinishing());
	}
}
