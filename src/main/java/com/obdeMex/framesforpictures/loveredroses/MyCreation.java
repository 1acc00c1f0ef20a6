/*
 * Gallery of saved images. It reads toolbar colours and a title from intent extras with resource
 * fallbacks, loads a banner ad only when online, preloads an interstitial, and fills a grid with
 * every file in the app's save folder on external storage. The grid gets a new adapter in onCreate
 * and again in each onResume, so it shows the folder's current contents. The class also holds the
 * static decrypt helper that the ad screens use to turn the stored base URL into plain text.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.libs.image.util.ImageUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MyCreation extends android.support.v7.app.AppCompatActivity {

	private GridView creationGrid;
	private AdView bannerAd;
	private CreationAdapter adapter;
	private InterstitialAd interstitialAd;
	private int toolbarColor;
	private int toolbarWidgetColor;
	private String toolbarTitle;
	
	// Returns the input unchanged when decryption fails
	public static String decrypt(String encrypt) {
		String decrypted = encrypt;
		try {
			// The DES key is built from the UTF-8 bytes of ImageUtils.cipherKey. DESKeySpec uses
			// the first 8 bytes and throws InvalidKeyException if there are fewer; that exception
			// is caught and the input is returned unchanged.
			DESKeySpec keySpec = new DESKeySpec(ImageUtils.cipherKey.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			// Standard Base64. Malformed input throws IllegalArgumentException, which
			// none of the catches below handle, so it reaches the caller.
			byte[] encryptedBytes = Base64.decode(encrypt, Base64.DEFAULT);

			// Plain "DES" uses the provider's default mode and padding. A padding mismatch makes
			// doFinal throw BadPaddingException, and the original string is then returned.
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key); // DECRYPTMODE and key
			byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
			// The bytes become a String in the platform default charset, which is UTF-8 on
			// Android.
			decrypted = new String(decryptedBytes);

		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		} catch (InvalidKeySpecException e) {

			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
		} catch (BadPaddingException e) {

			e.printStackTrace();
		} catch (NoSuchPaddingException e) {

			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {

			e.printStackTrace();
		}
		return decrypted;
	}

	@SuppressLint("PrivateResource")
	private void readToolbarExtras(Intent intent) {
		toolbarColor = intent.getIntExtra(
				UCrop.Options.EXTRA_TOOL_BAR_COLOR,
				ContextCompat.getColor(this, R.color.bottom_bg));
		toolbarWidgetColor = intent
				.getIntExtra(
						UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
						ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
		toolbarTitle = intent
				.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
		toolbarTitle = !TextUtils.isEmpty(toolbarTitle) ? toolbarTitle
				: getResources().getString(R.string.my_creation);
		setupToolbar();
	}

	final void showInterstitial() {
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	}

	/**
	 * Sends no new request if an ad is already loaded. It must be called after interstitialAd has
	 * been created and given its unit id, as onCreate does.
	 */
	private void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			interstitialAd.loadAd(new AdRequest.Builder()
			.tagForChildDirectedTreatment(true)
			.build());
		}
	}

	/**
	 * Applies the colours from the intent, puts the title into the custom txtGuide view and turns
	 * off the action bar's own title so it is not shown twice.
	 */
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
	 * Each call creates a new adapter, so repeated calls replace the grid's contents instead of
	 * adding to them. If the folder is missing, listFiles returns null and the loop throws; the
	 * catch logs this and the grid stays empty. Entries, subfolders included, are added in
	 * whatever order listFiles returns them.
	 */
	public void loadCreations() {
		adapter = new CreationAdapter(this, this);
		creationGrid.setAdapter(adapter);
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					.toString(),
					getResources().getString(R.string.save_image_path) + "/");
			File[] allFiles = file.listFiles();
			for (File imageFile : allFiles) {
				adapter.addImage(imageFile.getAbsolutePath());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and fullscreen flag are set before super.onCreate and setContentView,
		// because window features must be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_creation);

		bannerAd = (AdView) findViewById(R.id.adsBanner);
		if (AppUtils.isOnline(getApplicationContext())) {
			bannerAd.loadAd(new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.tagForChildDirectedTreatment(true).build());
		} else {
			bannerAd.getLayoutParams().height = 0;
		}
		// Runs after setContentView because setupToolbar finds the toolbar in this layout.
		readToolbarExtras(getIntent());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		loadInterstitial();

		// The grid must be found before loadCreations, which sets its adapter.
		creationGrid = (GridView) findViewById(R.id.myCreationGrid);
		loadCreations();
	}

	@Override
	public void onDestroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's home button behaves like the back button.
		case android.R.id.home:
			super.onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the grid on every return, so files saved or deleted elsewhere are reflected.
		loadCreations();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}
}
