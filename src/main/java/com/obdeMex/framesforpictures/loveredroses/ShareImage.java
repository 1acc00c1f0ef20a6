/*
 * Share screen for a saved image. It previews the file named by the intent's data URI and finds or
 * creates a MediaStore content URI for it. It then asks the package manager which activities
 * accept an image send intent carrying that stream. The resolved list goes through
 * filterShareTargets once. The share and delete controls get listener classes that receive this
 * activity.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.libs.image.util.ImageUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImage extends android.support.v7.app.AppCompatActivity
{

	private List<String> excludedPackages;
	private List<ResolveInfo> filteredApps;
	private List<ResolveInfo> resolvedApps;
	private AdView bannerAd;
	private int toolbarColor;
	private int toolbarWidgetColor;
	private String toolbarTitle;
	/**
	 * Looks up the image row whose DATA column equals the file's absolute path and builds a
	 * content URI from its _ID; for example, id 42 gives the images URI with /42 appended. With no
	 * match, and only if the file exists, it inserts a new row holding just the path. Otherwise it
	 * returns null. The cursor is closed on both paths.
	 */
	public static Uri getImageUri(Context inContext, File imgFile)
	{  
	    String filePath = imgFile.getAbsolutePath();
	    Cursor cursor = inContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	            new String[] { MediaStore.Images.ImageColumns._ID },
	            MediaStore.Images.ImageColumns.DATA + "=? ",
	            new String[] { filePath }, 
	            null);
	    Uri contentUri = null;
	    if (cursor != null && cursor.moveToFirst()) 
	    {
	        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
	        cursor.close();
	        contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
	    } 
	    else 
	    {
	    	if (cursor != null)
	    	{
	    		cursor.close();
	    	}
	    	if (imgFile.exists()) 
	    	{
	    		ContentValues values = new ContentValues();
	    		values.put(MediaStore.Images.Media.DATA, filePath);
	    		// ContentResolver.insert can itself return null if the row is not accepted.
	    		contentUri = inContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    	}
	    }
	    return contentUri;
	}
	/**
	 * Absolute path of the shown image, set in onCreate and package-private, so listeners in the
	 * same package can read it.
	 */
	String imagePath;
	AlertDialog.Builder dialogBuilder;
	/**
	 * Same toolbar setup as MyCreation, but the title falls back to the share_image1 string.
	 */
	@SuppressLint("PrivateResource")
	private void readToolbarExtras(Intent intent)
	{
		toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.bottom_bg));
		toolbarWidgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,	ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
		toolbarTitle = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
		toolbarTitle = !TextUtils.isEmpty(toolbarTitle) ? toolbarTitle : getResources().getString(R.string.share_image1);
		setupToolbar();
	}
	private void setupToolbar()
	{
		Toolbar upperbar = (Toolbar) this.findViewById(R.id.appNameFile);
		upperbar.setBackgroundColor(toolbarColor);
		upperbar.setTitleTextColor(toolbarWidgetColor);
		TextView txtGuide = (TextView) upperbar.findViewById(R.id.txtGuide);
		txtGuide.setTextColor(toolbarWidgetColor);
		txtGuide.setText(toolbarTitle);
		setSupportActionBar(upperbar);
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}
	/**
	 * Keeps each resolved app whose package name is not in excludedPackages, then copies the kept
	 * entries back into resolvedApps. Both helper lists are cleared and set to null afterwards, so
	 * this can run only once after onCreate creates them. A second call throws
	 * NullPointerException.
	 */
	private void filterShareTargets()
	{
		int shareTargetSize = resolvedApps.size();
		for (int i = 0; i < shareTargetSize; i++)
		{
			ResolveInfo resolveInfo = resolvedApps.get(i);
			if (!excludedPackages.contains(resolveInfo.activityInfo.packageName))
			{
				filteredApps.add(resolveInfo);
			}
		}
		resolvedApps.clear();
		resolvedApps.addAll(filteredApps);
		excludedPackages.clear();
		filteredApps.clear();
		excludedPackages = null;
		filteredApps = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_image);
	
		
		bannerAd = (AdView) findViewById(R.id.adsBanner);
		if (AppUtils.isOnline(getApplicationContext()))
		{	
			bannerAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build());
		}
		else
		{
			bannerAd.getLayoutParams().height=0;
		}
		final Intent intent = getIntent();
		readToolbarExtras(intent);
		ImageView preview = (ImageView) findViewById(R.id.imgShareBitmap);
		// The data URI's path is treated as a file path, so a file URI is expected; a null data
		// URI throws NullPointerException.
		File file = new File(intent.getData().getPath());
		imagePath = file.getAbsolutePath();
		preview.setImageBitmap(ImageUtils.loadScaledBitmap(imagePath, 720, false));
		final Uri imageUri = getImageUri(getApplicationContext(), new File(imagePath));
		final PackageManager packageManager = getPackageManager();
		// The send intent carries the content URI, which is null if getImageUri neither found nor
		// created a row. Here it is only used to query matching activities.
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		resolvedApps = packageManager.queryIntentActivities(shareIntent, 0);
		excludedPackages = new ArrayList<>();
		filteredApps = new ArrayList<>();
		filterShareTargets();
		final ImageView imgShare = (ImageView) findViewById(R.id.imgSHare);
		imgShare.setOnClickListener(new ShareListener(this));
		LinearLayout linShareDlt=(LinearLayout)findViewById(R.id.linShareDelete);
		linShareDlt.setOnClickListener(new DeleteListener(this));
	}
	
	@Override
	public void onDestroy()
	{
		if (bannerAd != null)
		{
			bannerAd.destroy();
		}
		super.onDestroy();
	}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Home behaves like back and then falls through to the superclass result, unlike
			// MyCreation.
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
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
	public void onResume()
	{
		super.onResume();
		if (bannerAd != null)
		{
			bannerAd.resume();
		}
	}
}
