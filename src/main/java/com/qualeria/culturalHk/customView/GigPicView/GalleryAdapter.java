/*
 * Supplies a Gallery with full-size image views, one per URL in a string list, each loaded
 * asynchronously by the application's shared image loader with the app's common display options.
 * Screen width and height are read once from shared preferences when the adapter is built. A fresh
 * view is made on every request, and imageViews tracks the views that are still attached to a
 * parent.
 */
package com.qualeria.culturalHk.customView.GigPicView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.qualeria.culturalHk.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	private ArrayList<MyImageView> imageViews = new ArrayList<>();
	/**
	 * Both sizes come from shared preferences in the constructor and are 0 when the key was never
	 * stored.
	 */
	int windowWidth;
	int windowHeight;
	private Context context;
	private List<String> mItems;
	private final DisplayImageOptions op;

	public GalleryAdapter(Context context, ArrayList<String> List) {
		this.context = context;
		// A null list is swapped for an empty one so that getCount starts at 0. setData, by
		// contrast, stores whatever it is given.
		if (List != null) {
			mItems = List;
		} else {
			mItems = new ArrayList<>();
		}
		windowWidth = MyApplication.sharepref.getInt("windowWidth", 0);
		windowHeight = MyApplication.sharepref.getInt("windowHeight", 0);
		op = MyApplication.getImageOptions();
	}

	/**
	 * Keeps the caller's list reference itself; notifyDataSetChanged makes the gallery call
	 * getView again.
	 */
	public void setData(List<String> list) {
		mItems = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The null check is needed because setData can store null.
		return mItems != null ? mItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so the same URL gets a different id after the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so scrolling always creates new views.
		MyImageView imageView = new MyImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.center(true, true);
		String imageUrl = mItems.get(position);
		// A null URL returns an empty view that is not added to imageViews.
		if (imageUrl != null) {
			MyApplication.imageLoader.displayImage(imageUrl, imageView, op);
			imageView.setTag(imageUrl);
			// The gallery asks for a new view each time, so views it no longer shows are let go
			// and the list keeps only those on screen.
			for (int i = imageViews.size() - 1; i >= 0; i--) {
				if (imageViews.get(i).getParent() == null) {
					imageViews.remove(i);
				}
			}
			if (!imageViews.contains(imageView)) {
				imageViews.add(imageView);
			}
		}

		return imageView;
	}
}
