package com.zennotec.naat.collection.audio.vedio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotec.naat.collection.audio.vedio.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows each Item in the given layout: its title in item_text and the picture fetched from its
 * url in item_image. When the picture can't be had, the layout's placeholder stays.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {
	private int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so every call inflates a new row and fetches its picture
		// again.
		View row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		Item item = getItem(position);
		((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
		try {
			InputStream in = new URL(item.getURL()).openStream();
			// decodeStream gives null for data that is not an image, which leaves the placeholder.
			Bitmap picture = BitmapFactory.decodeStream(in);
			in.close();
			if (picture != null) {
				((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(picture);
			}
		} catch (IOException e) {
			// A 404 or a malformed url, an empty one included, throws IOException; it is only
			// logged, so the placeholder stays.
			e.printStackTrace();
		}
		return row;
	}
}
