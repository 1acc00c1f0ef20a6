/*
 * Start screen that stores the display size in AppUtils, shows a banner ad and an HTML ad page
 * only when online, and connects four image buttons to listener classes. The gallery listener
 * checks hasStoragePermission and opens EasyImage. The result comes back through onActivityResult
 * to ImagePickerCallback, which calls the static startCrop to launch UCrop. The crop result
 * returns to onActivityResult, and openEditedImage passes its output URI to Activity_Main. A
 * denied storage request shows a full-screen permission dialog instead. The banner ad is paused,
 * resumed and destroyed along with the activity lifecycle.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.libs.config.Constants;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;

public class Act_Start extends Activity
{

	ImageView galleryButton, cameraButton, creationButton, rateButton;
	private AdView bannerAd;
	private WebView adsWebView;

	@Override
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_screen);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// These are shared static fields that other screens read; LoaderScreen writes the same
		// values.
		AppUtils.screenWidth = size.x;
		AppUtils.screenHeight = size.y;
		
		TextView txtHelp =(TextView)findViewById(R.id.txtHelp);
		bannerAd = (AdView) findViewById(R.id.adsBanner);
		if (AppUtils.isOnline(getApplicationContext()))
		{	
			// Online, the help text collapses to zero height and the banner loads. Offline, the
			// banner collapses instead.
			txtHelp.getLayoutParams().height=0;
			bannerAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build());
		}
		else
		{
			bannerAd.getLayoutParams().height=0;
		}
		
		// Any exception during web ad setup is swallowed, so the buttons below are still wired.
		try
		{
			adsWebView	=(WebView)findViewById(R.id.webAdsExit);
			if (AppUtils.isOnline(getApplicationContext()))
			{
				adsWebView.getSettings().setJavaScriptEnabled(true);
				adsWebView.getSettings().setLoadWithOverviewMode(true); 
				adsWebView.getSettings().setUseWideViewPort(true);
				adsWebView.getSettings().setDomStorageEnabled(true);
				// If MyCreation.decrypt fails, it returns its input unchanged, so the stored
				// string itself becomes the URL prefix.
				adsWebView.loadUrl(MyCreation.decrypt(AppUtils.encryptedBaseUrl)+"frame_start/"+"ads.html");
				adsWebView.setBackgroundColor(Color.TRANSPARENT);
				adsWebView.setVisibility(View.VISIBLE);
			}
			else
			{
				adsWebView.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			
		}
		
		galleryButton = (ImageView) findViewById(R.id.imgGallery);
		cameraButton = (ImageView) findViewById(R.id.imgCamera);
		creationButton = (ImageView) findViewById(R.id.imgCreation);
		rateButton = (ImageView) findViewById(R.id.imgRateMe);
		
		galleryButton.setOnClickListener(new OpenGalleryListener(this));
		cameraButton.setOnClickListener(new OpenCameraListener(this));
		creationButton.setOnClickListener(new OpenCreationListener(this));
		rateButton.setOnClickListener(new RateAppListener(this));
	}

	/**
	 * Returns true only when write-storage permission is already granted. Otherwise it starts an
	 * asynchronous request with code 123 and returns false, so the caller must not go on. The
	 * answer arrives later in onRequestPermissionsResult.
	 */
	@SuppressLint("InlinedApi")
	final boolean hasStoragePermission()
	{
		int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permissions = new ArrayList<>();
		boolean hasPermissions = true;
		if (permission!= PackageManager.PERMISSION_GRANTED)
		{
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (!permissions.isEmpty())
		{
			hasPermissions = false;
			ActivityCompat.requestPermissions(this,permissions.toArray(new String[permissions.size()]), 123);
		}
		return hasPermissions;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is routed: the crop request carries the cropped image and any other code
		// goes to the picker. The crop error result is tested separately, whatever the request code.
		if (resultCode == RESULT_OK)
		{
			if (requestCode == UCrop.REQUEST_CROP)
			{
				openEditedImage(data);
			}
			else
			{
				EasyImage.handleActivityResult(requestCode, resultCode, data, this, new ImagePickerCallback(this));
			}
		}
		// This is checked outside the RESULT_OK branch because UCrop reports failure with its own
		// result code.
		if (resultCode == UCrop.RESULT_ERROR)
		{
			logError(data);
		}
	}

	@Override
	public void onBackPressed()
	{
		try
		{
			// Online, back opens the exit ad screen and finishes this one. Offline, a confirm
			// dialog is shown and its listeners decide what happens.
			if (AppUtils.isOnline(getApplicationContext()))
			{
				Intent exitpageIntent = new Intent(this, ExitAds.class);
				exitpageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				exitpageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(exitpageIntent);
				finish();
			}
			else
			{
				android.support.v7.app.AlertDialog.Builder exitDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
				exitDialogBuilder.setMessage("Are you sure want to Exit ?");
				exitDialogBuilder.setCancelable(true);
				exitDialogBuilder.setPositiveButton("Yes", new ExitYesListener(this));
				exitDialogBuilder.setNegativeButton("No", new ExitNoListener(this));
				exitDialogBuilder.create().show();
			}
		}
		catch (Exception e)
		{
		
		}
	}

	@Override
	public void onDestroy()
	{
		if (bannerAd != null)
		{
			bannerAd.destroy();
		}
		EasyImage.clearConfiguration(this);
		super.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		if (bannerAd != null)
		{
			bannerAd.pause();
		}
		super.onPause();
	}
	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			// Code 123 matches the request made in hasStoragePermission. An empty grant array
			// counts as denied. A grant does nothing further, so the user has to tap the button
			// again.
			case 123:
				boolean isDenied = grantResults.length <= 0
					|| grantResults[0] != PackageManager.PERMISSION_GRANTED;
				if (isDenied)
				{
					showPermissionDialog();
				}
				break;
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		if (bannerAd != null)
		{
			bannerAd.resume();
		}
	}

	

	/**
	 * UCrop.getError reads the throwable from the result intent, and its message is logged at info
	 * level.
	 */
	private void logError(Intent data)
	{
		final Throwable cropError = UCrop.getError(data);
		Log.i("Photos to Collage", cropError.getMessage());
	}

	/**
	 * If UCrop gives no output URI, nothing happens and this screen stays open. Otherwise the
	 * editor receives the URI as intent data and this screen finishes.
	 */
	private void openEditedImage(Intent data)
	{
		final Uri resultUri = UCrop.getOutput(data);
		if (resultUri != null)
		{
			Intent in = new Intent(this, Activity_Main.class);
			in.setData(resultUri);
			startActivity(in);
			finish();
		}
	}
	
	/**
	 * A full-screen, title-less dialog with a transparent window background. Touching outside does
	 * not dismiss it, so the user has to pick one of its two buttons, whose listeners receive the
	 * dialog.
	 */
	private void showPermissionDialog()
	{
		final Dialog permissionDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permissionDialog.setContentView(R.layout.permission_view);
		permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		permissionDialog.setCanceledOnTouchOutside(false);
		
		Button skip =(Button) permissionDialog.findViewById(R.id.btnLATER);
		skip.setOnClickListener(new PermissionLaterListener(this,permissionDialog));
		
		Button agree =(Button) permissionDialog.findViewById(R.id.btnDOES);
		agree.setOnClickListener(new PermissionAllowListener(this,permissionDialog));
		
		permissionDialog.show();
	}

	// Called by the image picker callback with the picked files
	static void startCrop(Act_Start activity, List<File> list)
	{
		activity.startCrop(list);
	}

	/**
	 * Only the first picked file is cropped, so an empty list throws IndexOutOfBoundsException.
	 * Output goes to a fixed name in the cache directory, so each crop overwrites the last one.
	 */
	private void startCrop(List<File> list)
	{
		configureCropOptions(configureCropSize(UCrop.of(Uri.fromFile(list.get(0)),
				Uri.fromFile(new File(getCacheDir(), Constants.cropFileName))))).start(this);
	}

	/**
	 * Keeps the source aspect ratio and caps each side at 1440 px; for example, a 4000x3000 photo
	 * comes back at most 1440x1080.
	 */
	private UCrop configureCropSize(UCrop uCrop) {
		return uCrop.useSourceImageAspectRatio().withMaxResultSize(1440, 1440);
	}

	/**
	 * Output is JPEG, and other UCrop options keep their defaults.
	 */
	private UCrop configureCropOptions(UCrop uCrop) {
		final UCrop.Options options = new UCrop.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		return uCrop.withOptions(options);
	}
}
