/*
 * Pages full-size previews of a CustomGallery list, inflating one page view per position and
 * loading its image from the item's sdcardPath. The page view itself is the key object returned by
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem casts the
 * object back to a View to remove it. Each page's click goes to a PreviewBackClickListener, which
 * reaches the owning Activity through the static getActivity accessor.
 */
package com.garbera.gallery.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garbera.basecode.util.BitmapUtil;
import com.garbera.gallery.R;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.widget.PhotoDraweeView;

import java.util.ArrayList;

import unnamed.PreviewBackClickListener;

public class GalleryPreviewAdapter extends PagerAdapter{



	private Activity activity;
	private ArrayList<CustomGallery> galleries;
	private LayoutInflater inflater;

	private Bitmap placeholder;

	// 供点击监听器访问所属的 Activity
	public static Activity getActivity(GalleryPreviewAdapter adapter) {
		return adapter.activity;
	}

	public GalleryPreviewAdapter(Activity activity,ArrayList<CustomGallery> galleries) {
		super();
		this.activity = activity;
		this.galleries = galleries;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		placeholder = BitmapUtil.readBitmap(this.activity, R.mipmap.a);
	}

	@Override
	public int getCount() {
		// A null list yields an empty pager rather than an exception.
		return galleries==null?0:galleries.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent and attached explicitly below with its own layout params.
		View view = inflater.inflate(R.layout.item_gallery_preview, null);

		PhotoDraweeView photoDraweeView = (PhotoDraweeView) view.findViewById(R.id.item);

		Uri uri = Uri.parse(galleries.get(position).sdcardPath);
		photoDraweeView.setImageURI(uri);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

		container.addView(view,layoutParams);
		view.setOnClickListener(new PreviewBackClickListener(this));
		return view;
	}


}
