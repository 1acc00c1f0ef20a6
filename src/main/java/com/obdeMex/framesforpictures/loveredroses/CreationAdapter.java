package com.obdeMex.framesforpictures.loveredroses;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.libs.image.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The creations grid's adapter over the saved pictures' paths. Each cell shows its picture small,
 * and a tap opens it in ShareImage.
 */
class CreationAdapter extends BaseAdapter
{
	private final Context context;
	private final MyCreation activity;
	private final List<String> imagePaths = new ArrayList<>();

	CreationAdapter(Context context, MyCreation activity)
	{
		this.context = context;
		this.activity = activity;
	}

	void addImage(String path)
	{
		// Every add redraws the grid, and a path added twice shows twice.
		imagePaths.add(path);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return imagePaths.size();
	}

	@Override
	public Object getItem(int position)
	{
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Three cells a row, each a square a third of the screen wide.
		int size = context.getResources().getDisplayMetrics().widthPixels / 3;
		// Recycled cells are reused, but each one still gets fresh params, an image and a
		// listener.
		ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(context);
		cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
		cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Decoding happens here at cell size. A file that is no image gives null, which leaves the
		// cell blank.
		cell.setImageBitmap(ImageUtils.loadScaledBitmap(imagePaths.get(position), size, false));
		// The listener is rebuilt per bind, so a recycled cell opens its new path.
		cell.setOnClickListener(new OpenCreationImageListener(activity, imagePaths.get(position)));
		return cell;
	}
}
