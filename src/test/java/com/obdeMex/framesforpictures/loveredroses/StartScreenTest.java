/*
 * Checks Act_Start and the flows it starts: storage permission handling, gallery and camera picks
 * passed to the cropper and on to the editor, the ad views online and offline, the back key's exit
 * screen or exit dialog, the rate link and MyCreation.decrypt. The helpers grant storage, cut the
 * network and write small JPEG files, and editor walks a gallery pick through crop into
 * Activity_Main for EditorTest. Robolectric only records started activities, so each test feeds
 * results in by hand where a real picker, camera or cropper would answer.
 */
package com.obdeMex.framesforpictures.loveredroses;

import static com.obdeMex.framesforpictures.loveredroses.LaunchTest.follow;
import static com.obdeMex.framesforpictures.loveredroses.LaunchTest.startScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.libs.config.Constants;
import com.libs.image.util.ImageUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest
{
	static void grantStorage()
	{
		// Without this grant the start screen's buttons request the permission instead of acting,
		// as storagePermissionIsAskedAndRefusalShowsDialog shows.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	static void goOffline()
	{
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes AppUtils.isOnline return false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static File photo(File file) throws Exception
	{
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// A blank 120x80 image is enough for any code that only needs a decodable JPEG.
			Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	static Activity_Main editor() throws Exception
	{
		grantStorage();
		Act_Start start = startScreen();
		start.findViewById(R.id.imgGallery).performClick();
		// The gallery tap starts the picker for a result, answered below with a picked file's URI.
		IntentForResult picker = shadowOf(start).getNextStartedActivityForResult();
		Uri picked = Uri.fromFile(photo(new File(start.getCacheDir(), "picked.jpg")));
		shadowOf(start).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(start).getNextStartedActivityForResult();
		// 69 is UCrop's request code for the crop activity.
		assertEquals(69, crop.requestCode);
		Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
		assertEquals(new File(start.getCacheDir(), Constants.cropFileName).getPath(), output.getPath());
		// No cropper runs here, so the test writes the crop output itself before reporting
		// success.
		photo(new File(output.getPath()));
		shadowOf(start).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
		// After a successful crop the start screen finishes and opens the editor with the output
		// URI as its data.
		assertTrue(start.isFinishing());
		Activity_Main editor = follow(start);
		assertEquals(output, editor.getIntent().getData());
		return editor;
	}

	@Test
	public void galleryPickIsCroppedAndOpensEditor() throws Exception
	{
		editor();
	}

	@Test
	public void cameraPhotoIsCropped() throws Exception
	{
		grantStorage();
		Act_Start start = startScreen();
		start.findViewById(R.id.imgCamera).performClick();
		IntentForResult camera = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera intent names the file the photo should be written to; the test writes it and
		// returns a result without data.
		Uri taken = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		photo(new File(taken.getPath()));
		shadowOf(start).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(69, crop.requestCode);
		assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
		// The cropper's input is the camera's output file.
		assertEquals(taken, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
	}

	@Test
	public void storagePermissionIsAskedAndRefusalShowsDialog() throws Exception
	{
		Act_Start start = startScreen();
		start.findViewById(R.id.imgGallery).performClick();
		// No grant here, so the gallery tap requests storage with code 123.
		assertEquals(123, shadowOf(start).getLastRequestedPermission().requestCode);

		start.onRequestPermissionsResult(123, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				new int[] { PackageManager.PERMISSION_DENIED });
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btnLATER).performClick();
		assertFalse(dialog.isShowing());

		// Empty arrays, as for an interrupted request, also count as refused and show the dialog.
		start.onRequestPermissionsResult(123, new String[0], new int[0]);
		dialog = ShadowDialog.getLatestDialog();
		Object firstRequest = shadowOf(start).getLastRequestedPermission();
		// The allow button dismisses the dialog and asks again, seen as a new last-requested
		// permission.
		dialog.findViewById(R.id.btnDOES).performClick();
		assertFalse(dialog.isShowing());
		assertNotSame(firstRequest, shadowOf(start).getLastRequestedPermission());
	}

	@Test
	public void onlineShowsBannerAndAdPanel() throws Exception
	{
		Act_Start start = startScreen();
		// Online the help text collapses to zero height while the banner keeps a height, and the
		// web panel loads the frame_start ads page.
		assertEquals(0, start.findViewById(R.id.txtHelp).getLayoutParams().height);
		assertTrue(start.findViewById(R.id.adsBanner).getLayoutParams().height > 0);
		WebView panel = (WebView) start.findViewById(R.id.webAdsExit);
		assertTrue(shadowOf(panel).getLastLoadedUrl().endsWith("frame_start/ads.html"));
		assertEquals(View.VISIBLE, panel.getVisibility());
	}

	@Test
	public void offlineCollapsesBannerAndHidesAdPanel() throws Exception
	{
		goOffline();
		Act_Start start = startScreen();
		// Offline the heights swap and the web panel is gone.
		assertTrue(start.findViewById(R.id.txtHelp).getLayoutParams().height != 0);
		assertEquals(0, start.findViewById(R.id.adsBanner).getLayoutParams().height);
		assertEquals(View.GONE, start.findViewById(R.id.webAdsExit).getVisibility());
	}

	@Test
	public void backOnlineOpensExitAdsWhoseButtonsReturnOrClose() throws Exception
	{
		Act_Start start = startScreen();
		// Online, back finishes the start screen and opens ExitAds.
		start.onBackPressed();
		assertTrue(start.isFinishing());
		ExitAds exit = follow(start);
		exit.findViewById(R.id.imageViewBacktoApp).performClick();
		assertTrue(exit.isFinishing());
		assertEquals(Act_Start.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

		start.onBackPressed();
		exit = follow(start);
		exit.findViewById(R.id.imageViewClose).performClick();
		assertTrue(exit.isFinishing());
		// Close finishes ExitAds without starting any screen.
		assertEquals(null, shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void backOfflineAsksAndYesEndsTheApp() throws Exception
	{
		goOffline();
		Act_Start start = startScreen();
		start.onBackPressed();
		// Offline, back shows a support AlertDialog instead of leaving.
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(start.isFinishing());
		start.onBackPressed();
		dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());
	}

	@Test
	public void rateOpensStorePage() throws Exception
	{
		Act_Start start = startScreen();
		start.findViewById(R.id.imgRateMe).performClick();
		Intent store = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The market scheme is tried first; RateAppListener falls back to the web page only when
		// no app handles it.
		assertEquals("market://details?id=" + start.getPackageName(), store.getDataString());
	}

	@Test
	public void decryptReturnsPlainTextOrItsInput() throws Exception
	{
		Cipher cipher = Cipher.getInstance("DES");
		// Encrypts with DES under a key built from ImageUtils.cipherKey, then Base64-encodes with
		// default flags, so decrypt must undo exactly these steps.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(ImageUtils.cipherKey.getBytes("UTF8"))));
		String encrypted = Base64.encodeToString(cipher.doFinal("http://127.0.0.1/".getBytes("UTF8")), 0);
		assertEquals("http://127.0.0.1/", MyCreation.decrypt(encrypted));
		// Checks the fallback path on the stored base URL.
		assertEquals(AppUtils.encryptedBaseUrl, MyCreation.decrypt(AppUtils.encryptedBaseUrl));
		try
		{
			// A string that is not Base64 makes decoding throw IllegalArgumentException, which
			// decrypt lets through to the caller.
			MyCreation.decrypt("not=base64");
			throw new AssertionError("no IllegalArgumentException");
		}
		catch (IllegalArgumentException expected)
		{
		}
	}
}
