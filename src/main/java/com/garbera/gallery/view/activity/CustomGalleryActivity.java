/*
 * Lets the user pick images from the device's MediaStore in a grid. initData reads the caller's
 * extras, registers on the default EventBus and builds the title bar and grid; the grid's adapter
 * is sized by maxCount, and CustomGalleryLoadTask is posted to run later. loadGalleries puts each
 * image that passes isPositiveSize into a bucket keyed by its bucket name, plus a default bucket
 * that holds all of them. Selection changes arrive as SelectImageEvent, which update the shared
 * galleries list, remainingCount and the preview label. onActivityResult passes results of
 * activities started from here back to this activity's own caller.
 */
package com.garbera.gallery.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.gallery.R;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.model.GalleryBucket;
import com.garbera.gallery.model.SelectImageEvent;
import com.garbera.gallery.model.SelectType;
import com.garbera.gallery.view.adapter.GalleryAdapter;
import com.garbera.gallery.view.widget.BucketSelectWindow;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.CustomBucketWindowOpener;
import unnamed.CustomSelectionCallBack;
import unnamed.CustomCloseClickListener;
import unnamed.CustomDoneClickListener;
import unnamed.CustomGalleryItemClickListener;
import unnamed.CustomGalleryLoadTask;
import unnamed.CustomIndexComparator;

public class CustomGalleryActivity extends BaseActivity {
	/**
	 * Slots still free: set to maxCount in initData and recomputed as maxCount minus the selected
	 * count after each SelectImageEvent, e.g. 4 allowed with 3 selected leaves 1.
	 */
	private int remainingCount;
	private GalleryAdapter galleryAdapter;
	private GridView gridView;
	private ArrayList<GalleryBucket> buckets;
	/**
	 * Insertion-ordered, so the default bucket added first in loadGalleries stays first in
	 * buckets, followed by bucket names in the order their newest image appears in the
	 * date-descending queries.
	 */
	private HashMap<String, GalleryBucket> bucketMap = new LinkedHashMap<String, GalleryBucket>();
	/**
	 * Combined list behind the grid and the source for selection counts; setGalleries replaces it,
	 * so the selection methods then work on the new list.
	 */
	private ArrayList<CustomGallery> galleries = new ArrayList<CustomGallery>();
	/**
	 * Stays 3 when the intent has no extras; otherwise initData derives it.
	 */
	private int maxCount = 3;
	/**
	 * Static, so one handler is shared by all instances; it is created when the class is loaded,
	 * on that thread's looper.
	 */
	private static Handler uiHandler = new Handler();
	private BucketSelectWindow bucketSelectWindow;
	private TextView tipsValueText, titleText;
	private ImageView noMediaImage;
	private Uri imageUri;
	private SelectType selectType;

	/**
	 * These accessors and the ...Of wrappers let the listener, callback and task classes in the
	 * unnamed package read and change this activity's private state and call its private helpers.
	 */
	public Context getContext() { return this; }
	public TextView getTitleView() { return titleText; }
	public ArrayList<GalleryBucket> getBuckets() { return buckets; }
	public BucketSelectWindow getBucketSelectWindow() { return bucketSelectWindow; }
	public void setBucketSelectWindow(BucketSelectWindow window) { bucketSelectWindow = window; }
	public GalleryAdapter getAdapter() { return galleryAdapter; }
	public int getMaxCount() { return maxCount; }
	public int getRemainingCount() { return remainingCount; }
	public void setRemainingCount(int count) { remainingCount = count; }
	public Uri getImageUri() { return imageUri; }
	public void setImageUri(Uri uri) { imageUri = uri; }
	public ArrayList<CustomGallery> getGalleries() { return galleries; }
	public void setGalleries(ArrayList<CustomGallery> galleries) { this.galleries = galleries; }
	public ArrayList<CustomGallery> loadGalleriesOf() { return loadGalleries(); }
	public void updateNoMediaViewOf() { updateNoMediaView(); }
	public ArrayList<CustomGallery> getSelectedGalleriesOf() { return getSelectedGalleries(); }
	public ArrayList<CustomGallery> sortGalleriesOf(ArrayList<CustomGallery> galleries) { return sortGalleries(galleries); }
	public void showPreviewCountOf(int count) { showPreviewCount(count); }

	@Override
	protected void initComponents() {
		super.initComponents();
	}


	@Override
	protected void initData() {
		super.initData();
		// Registration pairs with the unregister in onDestroy; an event posted before this point
		// is not delivered here.
		EventBus.getDefault().register(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectType=(SelectType) extras.getSerializable("SelectType");
			int count = extras.getInt("size");
			// The caller passes how many images it already holds and the total is capped at 6,
			// e.g. size 2 gives maxCount 4; remainingCount starts equal because nothing is
			// selected yet.
			maxCount = 6 - count;
			remainingCount = maxCount;
		}
		// initGrid runs after the extras are read because it uses selectType for the title bar and
		// maxCount for the adapter and label.
		initGrid();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_gallery;
	}

	/**
	 * title bar 返回事件
	 */
	private  View.OnClickListener backClickListener=new CustomCloseClickListener(this);

	/**
	 * title bar 确认事件
	 */
	View.OnClickListener titleRightClickListener=new CustomDoneClickListener(this);

	/**
	 * 选择图片大图事件
	 */
	AdapterView.OnItemClickListener itemClickListener = new CustomGalleryItemClickListener(
			this);

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {

		// The base title bar is hidden and the layout's own back, title and done views are wired
		// instead.
		mTitleBar.hideTitleBar();
		findViewById(R.id.imageBack).setOnClickListener(backClickListener);
		titleText = (TextView) findViewById(R.id.top_title);
		titleText.setOnClickListener(new CustomBucketWindowOpener(this));
		findViewById(R.id.tv_titlebar_right).setOnClickListener(
				titleRightClickListener);

		// The done button shows only in SELECT_PIC_MUL mode; a null selectType, as when no extras
		// were passed, hides it too.
		if (selectType != SelectType.SELECT_PIC_MUL) {
			findViewById(R.id.tv_titlebar_right).setVisibility(View.GONE);
		}
	}

	private void initGrid() {
		initTitleBar();
		gridView = (GridView) findViewById(R.id.gridGallery);
		tipsValueText = (TextView) findViewById(R.id.tipsvalue);
		// tipsValueText must be looked up first because showPreviewCount writes to it; with
		// maxCount 4 the label starts as "预览:0/4".
		showPreviewCount(0);
		galleryAdapter = new GalleryAdapter(getApplicationContext(), maxCount);
		findViewById(R.id.tips).setVisibility(View.GONE);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setAdapter(galleryAdapter);
		noMediaImage = (ImageView) findViewById(R.id.imgNoMedia);
		// Posting defers the load task until the handler's looper reaches it instead of running it
		// inside initData, so when that looper is this thread's, setSelectedCallBack below is
		// already in place when the task runs.
		uiHandler.post(new CustomGalleryLoadTask(this));
		galleryAdapter.setSelectedCallBack(new CustomSelectionCallBack(this));
	}

	/**
	 * 获取选择的图片
	 * 
	 * @return
	 */
	private ArrayList<CustomGallery> getSelectedGalleries() {
		// Keeps the order of galleries, not the order of selection; any reordering is left to
		// sortGalleries.
		ArrayList<CustomGallery> selecteds = new ArrayList<CustomGallery>();
		for (int i = 0; i < galleries.size(); i++) {
			if (galleries.get(i).isSeleted) {
				selecteds.add(galleries.get(i));
			}
		}
		return selecteds;
	}

	/**
	 * 显示选中图片个数
	 * 
	 * @param count
	 */
	private void showPreviewCount(int count) {
		tipsValueText.setText("预览:" + count + "/" + maxCount);
	}

	private void updateNoMediaView() {
		// The placeholder image shows only when the adapter reports no items.
		if (galleryAdapter.isEmpty())
			noMediaImage.setVisibility(View.VISIBLE);
		else
			noMediaImage.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		switch (requestCode) {
		// Request code 1 returns the Uri stored earlier through setImageUri as the "single_path"
		// extra; on RESULT_OK with no stored Uri the activity stays open, and any other result
		// code closes it with no result set.
		case 1:

			if (resultCode == RESULT_OK) {
				if (imageUri != null) {
					setResult(RESULT_OK,new Intent().putExtra("single_path",
							imageUri.toString()));
					finish();
				}
			} else {
				finish();
			}
			break;
		// These two request codes forward the returned Intent's data Uri unchanged; a non-OK
		// result leaves the gallery open.
		case 6709:
			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				Intent intent = new Intent();
				intent.setData(selectedImage);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case 33:

			if (resultCode == RESULT_OK) {
				Uri selectedImage = imageReturnedIntent.getData();
				Intent intent = new Intent();
				intent.setData(selectedImage);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}

	}

	private ArrayList<CustomGallery> sortGalleries(
			ArrayList<CustomGallery> galleries) {

		// Sorts in place, so the argument list itself is reordered and the same reference is
		// returned.
		Collections.sort(galleries, new CustomIndexComparator(this));
		return galleries;

	}

	private ArrayList<CustomGallery> loadGalleries() {
		ArrayList<CustomGallery> galleries = null;

		Cursor cursor = null;
		// set default bucket
		GalleryBucket cameraBucket = new GalleryBucket();
		// The default bucket is inserted before any query so it is first in the map and later in
		// buckets; it ends up holding every loaded image.
		cameraBucket.setName("相册");
		bucketMap.put("相册", cameraBucket);
		cameraBucket.isSelected = true;
		try {

			String[] projection = new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID,
					MediaStore.Images.Media.ORIENTATION,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

			// Rows arrive newest first by DATE_TAKEN, so images are added to their buckets in that
			// order.
			cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");

			if (cursor != null && cursor.getCount() > 0)
				while (cursor.moveToNext()) {
					CustomGallery gallery = new CustomGallery();

					int dataColumn = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					int sizeColumn = cursor
							.getColumnIndex(MediaStore.Images.Media.SIZE);
					int bucketName = cursor
							.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					gallery.sdcardPath = "file://"
							+ cursor.getString(dataColumn);
					String size = cursor.getString(sizeColumn);
					String bucketname = cursor.getString(bucketName);

					// 去掉大小为00的图片
					if (isPositiveSize(size)) {
						// A bucket is created the first time its name is seen; later rows with the
						// same name reuse it.
						if (!bucketMap.containsKey(bucketname)) {
							GalleryBucket bucket = new GalleryBucket();
							bucket.setName(bucketname);
							bucketMap.put(bucketname, bucket);
						}
						bucketMap.get(bucketname).addGallery(gallery);
					}
				}
			// Closed here because cursor is reassigned below; the finally block closes only
			// whichever cursor it holds last.
			if (cursor != null)
				cursor.close();

			// Internal-storage images go through the same filter and bucketing and are appended
			// after the external ones in the same buckets.
			cursor = getContentResolver().query(
					MediaStore.Images.Media.INTERNAL_CONTENT_URI, projection,
					null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");

			if (cursor != null && cursor.getCount() > 0)
				while (cursor.moveToNext()) {
					CustomGallery gallery = new CustomGallery();
					int dataColumn = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					int sizeColumn = cursor
							.getColumnIndex(MediaStore.Images.Media.SIZE);
					int bucketName = cursor
							.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					gallery.sdcardPath = "file://"
							+ cursor.getString(dataColumn);
					String size = cursor.getString(sizeColumn);
					String bucketname = cursor.getString(bucketName);

					if (isPositiveSize(size)) {

						if (!bucketMap.containsKey(bucketname)) {
							GalleryBucket bucket = new GalleryBucket();
							bucket.setName(bucketname);
							bucketMap.put(bucketname, bucket);
						}
						bucketMap.get(bucketname).addGallery(gallery);
					}
				}
		} catch (Exception e) {
			// A failure in either query is logged, and whatever was bucketed up to that point is
			// still used below.
			e.printStackTrace();

		} finally {
			if (cursor != null)
				cursor.close();

		}

		// Builds the combined list by walking the buckets in insertion order, reading the default
		// bucket's own list before it is replaced below; a bucket whose getGalleries returns null
		// is skipped.
		galleries = new ArrayList<CustomGallery>();
		Iterator<String> iterator = bucketMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();

			ArrayList<CustomGallery> queue = bucketMap.get(key).getGalleries();
			if (queue != null) {
				galleries.addAll(queue);
			}
		}
		// The default bucket now holds the concatenation, so it covers every image; the key must
		// match the literal used when it was inserted.
		bucketMap.get("相册").setGalleries(galleries);

		cameraBucket.isSelected = true;
		// buckets is a snapshot of the map's values in insertion order, default bucket first.
		buckets = new ArrayList<GalleryBucket>(bucketMap.values());
		return galleries;
	}

	/**
	 * Accepts only a numeric string longer than one character whose value is above zero, e.g.
	 * "2048" passes while null, "0" and a non-numeric string fail, the last through the caught
	 * NumberFormatException.
	 */
	private static boolean isPositiveSize(String size) {
		try {
			return size != null && size.length() > 1 && Long.parseLong(size) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the subscription made in initData so the bus no longer holds this activity.
		EventBus.getDefault().unregister(this);
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * 重置选择顺序
	 */
	private void shiftSelectionIndexes(int currentIndex) {
		// Example: with selected indexes 1, 2 and 3, clearing the item at 2 turns 3 into 2 and
		// leaves 1; the cleared item keeps 2 because the test is strictly greater.
		for (CustomGallery gal : galleries) {
			if (gal.index_selected > currentIndex) {
				gal.index_selected--;
			}
		}
	}
	/**
	 * 响应图片选择事件
	 * 
	 * @param event
	 */
	@Subscribe
	public void onEventMainThread(SelectImageEvent event) {
		// The event's item is matched by sdcardPath against every entry of galleries, and each
		// match copies its selected flag; a selected match also takes the event's index, while a
		// cleared one renumbers the later selections.
		CustomGallery _gal = event.getCustomGallery();
		for (CustomGallery gal : galleries) {
			if (_gal.sdcardPath.equals(gal.sdcardPath)) {
				gal.isSeleted = _gal.isSeleted;
				if (gal.isSeleted) {
					gal.index_selected = _gal.index_selected;
				} else {
					shiftSelectionIndexes(gal.index_selected);
				}

			}
		}
		// Counts are recomputed from the list rather than adjusted, e.g. maxCount 4 with 3
		// selected gives remainingCount 1 and the label "预览:3/4".
		int size = getSelectedGalleries().size();
		remainingCount = maxCount - size;
		galleryAdapter.notifyDataSetChanged();
		showPreviewCount(size);
	}

}
