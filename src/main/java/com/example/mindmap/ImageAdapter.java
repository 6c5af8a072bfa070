package com.example.mindmap;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片列表adapter
 * <p>
 * One row per image of the list file, its picture loaded from the list file's folder; the
 * selected row, the first one at the start, is marked yellow.
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ImageViewItem> items;
	private File folder;
	private LayoutInflater inflater;
	private int selectposition = 0;

	public ImageAdapter(Context context, ArrayList<ImageViewItem> items, File folder) {
		this.context = context;
		this.items = items;
		this.folder = folder;
		this.inflater = LayoutInflater.from(context);
	}

	public int getSelectposition() {
		return selectposition;
	}

	public void setSelectposition(int selectposition) {
		this.selectposition = selectposition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ImageViewItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.image_item, parent, false);
		}
		ImageViewItem item = items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(item.getImagename());
		Picasso.with(context).load(new File(folder, item.getImagename())).into(image);
		convertView.setBackgroundColor(item.isIsselect() ? Color.YELLOW : Color.WHITE);
		return convertView;
	}
}
