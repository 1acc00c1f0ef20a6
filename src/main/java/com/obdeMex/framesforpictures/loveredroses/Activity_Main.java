/*
 * Runs the photo editor screen. onCreate loads the cropped photo named by the intent's data and
 * wires the tab, text and style listeners; from then on the activity's package-private fields are
 * the state those listeners read and change. Sticker tabs refill the strip and leave text mode,
 * and a strip tap adds a sticker view to photoLayout. Text typed in text mode is mirrored to
 * previewText and, on the menu item, copied onto photoLayout as its own TextView. Outside text
 * mode the same menu item renders photoLayout, with every child added so far, into a JPEG and
 * opens ShareImage on it.
 */
package com.obdeMex.framesforpictures.loveredroses;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.image.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo editor. It shows the cropped photo, puts stickers of the main and love sets on it, places
 * typed text over it, and saves the whole photo area into the save folder.
 */
public class Activity_Main extends AppCompatActivity
{

	TextView titleText, previewText;
	/**
	 * 1 while text entry is open, 0 otherwise; onOptionsItemSelected reads it to choose between
	 * placing text and saving, and leaveTextMode resets it.
	 */
	int editMode;
	LinearLayout textLayout, optionsLayout, stickerList;
	EditText textInput;
	ImageView alignButton, shadowButton;
	/**
	 * The single menu entry, set in onCreateOptionsMenu; leaveTextMode and onOptionsItemSelected
	 * use it, so they rely on the menu having been created first.
	 */
	MenuItem menuItem;
	Drawable menuIcon;
	private FrameLayout photoLayout;
	private View stickerStrip;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		titleText = (TextView) findViewById(R.id.titleText);
		photoLayout = (FrameLayout) findViewById(R.id.photoLayout);
		previewText = (TextView) findViewById(R.id.previewText);
		stickerStrip = findViewById(R.id.stickerStrip);
		stickerList = (LinearLayout) findViewById(R.id.stickerList);
		optionsLayout = (LinearLayout) findViewById(R.id.optionsLayout);
		textLayout = (LinearLayout) findViewById(R.id.textLayout);
		textInput = (EditText) findViewById(R.id.textInput);
		alignButton = (ImageView) findViewById(R.id.alignButton);
		shadowButton = (ImageView) findViewById(R.id.shadowButton);
		menuIcon = ContextCompat.getDrawable(this, R.drawable.menu_done);

		ImageView photo = (ImageView) findViewById(R.id.photoImage);
		// The longer side comes out at 1440 px: a 4000x3000 crop decodes with sample size 2 to
		// 2000x1500, then scales by 0.72 to 1440x1080. A null result leaves the photo view empty.
		photo.setImageBitmap(ImageUtils.loadScaledBitmap(getIntent().getData().getPath(), 1440, true));

		// Each listener keeps this activity and acts on its fields and methods, so every field
		// above must be assigned before any tap can arrive.
		findViewById(R.id.btnSticker).setOnClickListener(new StickerTabListener(this));
		findViewById(R.id.btnLove).setOnClickListener(new LoveStickerListener(this));
		findViewById(R.id.btnText).setOnClickListener(new TextModeListener(this));
		textInput.addTextChangedListener(new TextInputWatcher(this));
		alignButton.setOnClickListener(new TextAlignListener(this));
		shadowButton.setOnClickListener(new TextShadowListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menuItem = menu.add("Save").setIcon(R.drawable.menu_save);
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The menu holds one item, compared by identity; anything else goes to the default
		// handling.
		if (item != menuItem)
		{
			return super.onOptionsItemSelected(item);
		}
		if (editMode == 1)
		{
			placeText();
		}
		else
		{
			saveImage();
		}
		return true;
	}

	void loadMainStickers()
	{
		loadStickers("stickers/main");
	}

	void loadLoveStickers()
	{
		loadStickers("stickers/love");
	}

	private void loadStickers(String folder)
	{
		// Clearing first makes a tab switch replace the strip's stickers rather than append to
		// them.
		stickerList.removeAllViews();
		// A fifth of the screen width, so five stickers span one screen width of the strip; placed
		// stickers take this size too.
		int size = getResources().getDisplayMetrics().widthPixels / 5;
		try
		{
			for (String name : getAssets().list(folder))
			{
				ImageView sticker = new ImageView(this);
				// Every asset in the folder becomes one cell; a file that does not decode gives an
				// empty cell.
				sticker.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(folder + "/" + name)));
				sticker.setOnClickListener(new StickerClickListener(this));
				stickerList.addView(sticker, new LinearLayout.LayoutParams(size, size));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Runs even when listing failed, so the strip shows whatever was added.
		showStickers(true);
		leaveTextMode();
	}

	// Puts a copy of the tapped sticker in the middle of the photo.
	void addSticker(ImageView sticker)
	{
		ImageView placed = new ImageView(this);
		placed.setImageDrawable(sticker.getDrawable());
		// Added last, the copy draws above the photo and earlier stickers; it shows the very
		// Drawable of the strip cell, at the cell's size.
		photoLayout.addView(placed, new FrameLayout.LayoutParams(sticker.getLayoutParams().width, sticker.getLayoutParams().height, Gravity.CENTER));
	}

	private void showStickers(boolean show)
	{
		stickerStrip.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	private void styleText(String color, String family, String text)
	{
		previewText.setTextColor(Color.parseColor(color));
		previewText.setTypeface(Typeface.create(family, Typeface.NORMAL));
		previewText.setText(text);
	}

	// The typed text stands on the photo where previewText shows it, as previewText shows it.
	private void placeText()
	{
		if (textInput.getText().length() > 0)
		{
			TextView placed = new TextView(this);
			placed.setText(textInput.getText().toString());
			placed.setTextColor(previewText.getCurrentTextColor());
			placed.setTypeface(previewText.getTypeface());
			// Unit 0 is pixels, matching getTextSize, which reports pixels.
			placed.setTextSize(0, previewText.getTextSize());
			placed.setGravity(previewText.getGravity());
			placed.setShadowLayer(previewText.getShadowRadius(), previewText.getShadowDx(), previewText.getShadowDy(),
					previewText.getShadowColor());
			// The copied FrameLayout params keep previewText's gravity and margins, so the text
			// lands where the preview stood; the cast needs previewText to sit in a FrameLayout.
			photoLayout.addView(placed, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) previewText.getLayoutParams()));
		}
		// Empty input places nothing but still clears the preview and ends text mode.
		previewText.setText("");
		leaveTextMode();
	}

	private void leaveTextMode()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
		textLayout.setVisibility(View.GONE);
		optionsLayout.setVisibility(View.VISIBLE);
		editMode = 0;
		menuItem.setIcon(R.drawable.menu_save);
	}

	// Saves the photo area, with its stickers and texts, as a new JPEG in the save folder.
	private void saveImage()
	{
		File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.save_image_path));
		folder.mkdirs();
		File file = new File(folder, "Image_" + System.currentTimeMillis() + ".jpg");
		// The bitmap matches photoLayout's current size; a zero width or height, as before layout,
		// makes createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(photoLayout.getWidth(), photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
		// draw renders the photo and every sticker and text added to photoLayout, in child order.
		photoLayout.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// On a write error ShareImage is not opened.
			return;
		}
		Intent intent = new Intent(this, ShareImage.class);
		intent.setData(Uri.fromFile(file));
		startActivity(intent);
	}

	/**
	 * These static bridges let other classes of the package reach the private styleText and
	 * showStickers.
	 */
	static void styleText(Activity_Main activity, String color, String family, String text)
	{
		activity.styleText(color, family, text);
	}

	static void showStickers(Activity_Main activity, boolean show)
	{
		activity.showStickers(show);
	}
}
