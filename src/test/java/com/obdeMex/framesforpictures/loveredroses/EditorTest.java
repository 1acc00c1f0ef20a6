/*
 * Drives Activity_Main, reached through StartScreenTest.editor's pick and crop, through its
 * sticker tabs, text mode and save. The counts compare photoLayout's children before and after,
 * since each placed sticker or text adds one child.
 */
package com.obdeMex.framesforpictures.loveredroses;

import static com.obdeMex.framesforpictures.loveredroses.StartScreenTest.editor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest
{
	@Test
	public void stickerTabsFillTheStripAndATapPutsAStickerOnThePhoto() throws Exception
	{
		Activity_Main editor = editor();
		ViewGroup photo = (ViewGroup) editor.findViewById(R.id.photoLayout);
		int views = photo.getChildCount();
		editor.findViewById(R.id.btnSticker).performClick();
		assertEquals(View.VISIBLE, editor.findViewById(R.id.stickerStrip).getVisibility());
		// Three and four are the sizes of the main and love sticker asset sets.
		assertEquals(3, editor.stickerList.getChildCount());
		editor.stickerList.getChildAt(0).performClick();
		assertEquals(views + 1, photo.getChildCount());
		editor.findViewById(R.id.btnLove).performClick();
		assertEquals(4, editor.stickerList.getChildCount());
		// The love tab also sets the title to the love_sticker string.
		assertEquals(editor.getString(R.string.love_sticker), editor.titleText.getText().toString());
	}

	@Test
	public void typedTextIsStyledAndPlacedOnThePhoto() throws Exception
	{
		Activity_Main editor = editor();
		ViewGroup photo = (ViewGroup) editor.findViewById(R.id.photoLayout);
		int views = photo.getChildCount();
		editor.findViewById(R.id.btnText).performClick();
		// The menu item with nothing typed ends text mode without adding a view.
		editor.onOptionsItemSelected(editor.menuItem);
		assertEquals(views, photo.getChildCount());
		assertEquals(0, editor.editMode);

		editor.findViewById(R.id.btnText).performClick();
		assertEquals(1, editor.editMode);
		editor.textInput.setText("Hello");
		assertEquals("Hello", editor.previewText.getText().toString());
		// From the starting tag, two taps wrap round to 0, left alignment.
		editor.alignButton.performClick();
		editor.alignButton.performClick();
		assertEquals(0, editor.alignButton.getTag());
		// The mask strips vertical bits from the preview's gravity before comparing.
		assertEquals(Gravity.LEFT, editor.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		editor.shadowButton.performClick();
		assertEquals(1, editor.shadowButton.getTag());

		editor.onOptionsItemSelected(editor.menuItem);
		// The placed text is the child appended after the views counted at the start.
		TextView placed = (TextView) photo.getChildAt(views);
		assertEquals("Hello", placed.getText().toString());
		assertTrue(placed.getShadowRadius() > 0);
		assertEquals(0, editor.editMode);
		assertEquals(View.GONE, editor.textLayout.getVisibility());
		assertEquals("", editor.previewText.getText().toString());
	}

	@Test
	public void saveWritesAJpegIntoTheSaveFolderAndOpensShareImage() throws Exception
	{
		Activity_Main editor = editor();
		// Outside text mode the menu item saves, which starts ShareImage on the new file.
		editor.onOptionsItemSelected(editor.menuItem);
		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
		File saved = new File(share.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.save_image_path)),
				saved.getParentFile());
		// A non-null decode shows the file holds a readable image.
		assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
	}
}
