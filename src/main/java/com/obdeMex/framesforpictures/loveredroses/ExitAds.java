/*
 * Exit screen that shows an HTML ad page from the decrypted base URL's frame_exit path when online
 * and hides the web view when offline. Its close and back-to-app buttons use listener classes that
 * receive this activity.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ExitAds extends Activity
{

	@SuppressWarnings("unused")
	private int screenWidth;
	private WebView adsWebView;
	ImageView backToAppButton, closeButton;
	public static String encodedKey="htka";

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_ads);
		
		closeButton = (ImageView) findViewById(R.id.imageViewClose);
		backToAppButton = (ImageView) findViewById(R.id.imageViewBacktoApp);
		
		closeButton.setOnClickListener(new CloseExitListener(this));
		backToAppButton.setOnClickListener(new BackToAppListener(this));
		
		// The buttons are wired before this block, so they still work if web view setup throws and
		// the exception is swallowed.
		try
		{
			adsWebView	=(WebView)findViewById(R.id.webAdsExit);
			screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			
			if (AppUtils.isOnline(getApplicationContext()))
			{
				// The layout params are set back unchanged, so the view keeps the size from its
				// XML.
				ViewGroup.LayoutParams layoutParams = adsWebView.getLayoutParams();
				adsWebView.setLayoutParams(layoutParams);
				adsWebView.getSettings().setJavaScriptEnabled(true);
				adsWebView.getSettings().setLoadWithOverviewMode(true); 
				adsWebView.getSettings().setUseWideViewPort(true);
				adsWebView.getSettings().setDomStorageEnabled(true);
				// Same page name as on the start screen, but under the frame_exit folder.
				adsWebView.loadUrl(MyCreation.decrypt(AppUtils.encryptedBaseUrl)+"frame_exit/"+"ads.html");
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
	}

}
