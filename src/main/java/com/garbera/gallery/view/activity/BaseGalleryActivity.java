/*
 * Base screen for picking device images from MediaStore into a grid, with a folder chooser on the
 * title and a selected-count preview. initData reads the select mode and the picking limit from
 * the Intent extras, registers for EventBus events, builds the grid, and posts a load task to a
 * static Handler. loadGalleries rebuilds the folder buckets from the external and internal image
 * stores and returns one combined list. Selection events change the flags and selection order of
 * the shared galleries list, then recompute remaining and refresh the adapter and preview.
 * Subclasses supply the camera and result hooks.
 */
package com.garbera.gallery.view.activity;

import android.content.Context;
import android.database.Cursor;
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
import java.util.LinkedHashMap;

import unnamed.BackClickListener;
import unnamed.BucketWindowOpener;
import unnamed.DoneClickListener;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadTask;
import unnamed.IndexComparator;
import unnamed.SelectionCallBack;

public abstract class BaseGalleryActivity extends BaseActivity {
    private GridView gridView;
    private GalleryAdapter adapter;

    /**
     * This default applies only when the Intent has no extras; otherwise initData replaces it.
     */
    private int maxCount = 3;//最多能加载的图片数量
    /**
     * Always maxCount minus the number of selected entries once an event has been handled, because
     * onEventMainThread recounts the flags.
     */
    private int remaining = 0;

    private TextView tipsValue;
    private ImageView noMediaImage;

    private SelectType selectType;

    private ArrayList<GalleryBucket> buckets;
    private BucketSelectWindow bucketSelectWindow;
    /**
     * A LinkedHashMap keeps insertion order, so the all-images bucket put first in loadGalleries
     * stays first in buckets, and folders follow in the order they were first seen.
     */
    private HashMap<String, GalleryBucket> bucketMap = new LinkedHashMap<>();

    private ArrayList<CustomGallery> galleries = new ArrayList<>();
    /**
     * Static, so every instance of this activity posts to the same Handler.
     */
    private static Handler handler = new Handler();

    private TextView titleView;

    public Context getContext() { return this; }
    public TextView getTitleView() { return titleView; }
    public ArrayList<GalleryBucket> getBuckets() { return buckets; }
    public BucketSelectWindow getBucketSelectWindow() { return bucketSelectWindow; }
    public void setBucketSelectWindow(BucketSelectWindow window) { bucketSelectWindow = window; }
    public GalleryAdapter getAdapter() { return adapter; }
    public int getMaxCount() { return maxCount; }
    public int getRemaining() { return remaining; }
    public void setRemaining(int remaining) { this.remaining = remaining; }
    public ArrayList<CustomGallery> getGalleries() { return galleries; }
    public void setGalleries(ArrayList<CustomGallery> galleries) { this.galleries = galleries; }
    public ArrayList<CustomGallery> getSelectedGalleries() { return getSelectedList(); }
    public void updatePreview(int count) { setPreviewText(count); }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectType = (SelectType) bundle.getSerializable("SelectType");
            // The limit is six minus the count passed in, e.g. a size of 2 gives maxCount 4 and
            // remaining 4.
            maxCount = 6 - bundle.getInt("size");
            remaining = maxCount;
        }

        // This runs after the extras are read because initTitleBar checks selectType and the
        // adapter is built with maxCount.
        initGrid();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }


    private void initTitleBar() {
        mTitleBar.hideTitleBar();

        findViewById(R.id.imageBack).setOnClickListener(backClickListener);
        titleView = (TextView) findViewById(R.id.top_title);
        titleView.setOnClickListener(new BucketWindowOpener(this));
        findViewById(R.id.tv_titlebar_right).setOnClickListener(rightClickListener);
        // With no extras selectType stays null, which also hides the done button.
        if (selectType != SelectType.SELECT_PIC_MUL) {
            findViewById(R.id.tv_titlebar_right).setVisibility(View.GONE);
        }

    }

    private void initGrid() {

        initTitleBar();

        gridView = (GridView) findViewById(R.id.gridGallery);
        tipsValue = (TextView) findViewById(R.id.tipsvalue);
        // tipsValue has to be found before this call, since setPreviewText writes into it.
        setPreviewText(0);
        adapter = new GalleryAdapter(getApplicationContext(), maxCount);

        findViewById(R.id.tips).setVisibility(View.GONE);
        gridView.setOnItemClickListener(itemClickListener);
        gridView.setAdapter(adapter);
        noMediaImage = (ImageView) findViewById(R.id.imgNoMedia);

        // Posting queues the load to run later on the Handler's thread instead of inside initData.
        handler.post(new GalleryLoadTask(BaseGalleryActivity.this));

        adapter.setSelectedCallBack(new SelectionCallBack(BaseGalleryActivity.this));
    }

    private View.OnClickListener backClickListener = new BackClickListener(BaseGalleryActivity.this);

    View.OnClickListener rightClickListener = new DoneClickListener(BaseGalleryActivity.this);


    /**
     * Entries are returned in list order, not selection order; sortGalleries reorders a list
     * separately.
     */
    private ArrayList<CustomGallery> getSelectedList() {
        ArrayList<CustomGallery> selectedLists = new ArrayList<>();
        for (int index = 0; index < galleries.size(); index++) {
            if (galleries.get(index).isSeleted) {
                selectedLists.add(galleries.get(index));
            }
        }
        return selectedLists;
    }
    private void setPreviewText(int count){
        // For example, a count of 2 with maxCount 4 shows "预览:2/4".
        tipsValue.setText("预览:" + count + "/" + maxCount);
    }

    /**
     * A size that is not a number yields 0, which loadGalleries treats like an empty file and
     * skips.
     */
    private static long parseSize(String size) {
        try {
            return Long.parseLong(size);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void updateEmptyView() {
        if (adapter.isEmpty()) {
            noMediaImage.setVisibility(View.VISIBLE);
        } else {
            noMediaImage.setVisibility(View.GONE);
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new GalleryItemClickListener(BaseGalleryActivity.this);

    /**
     * Sorts the given list in place and returns that same list.
     */
    public ArrayList<CustomGallery> sortGalleries(ArrayList<CustomGallery> galleries) {
        Collections.sort(galleries, new IndexComparator(BaseGalleryActivity.this));
        return galleries;
    }

    // Groups the images of external and internal storage into buckets by folder name;
    // the first bucket holds all images.
    public ArrayList<CustomGallery> loadGalleries() {
        Cursor cursorExternal = null, cursorInternal = null;
        // The all-images bucket goes in first so that it leads the bucket list; its items are set
        // only after both scans.
        GalleryBucket bucketTab = new GalleryBucket();
        bucketTab.setName("相册");
        bucketMap.put("相册", bucketTab);
        bucketTab.isSelected = true;
        try {
            String[] columns = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            };
            cursorExternal = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
                    null, "datetaken desc");
            if (cursorExternal != null) {
                if (cursorExternal.getCount() > 0) {
                    while (cursorExternal.moveToNext()) {
                        CustomGallery item = new CustomGallery();
                        int dataColumnIndex = cursorExternal
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        int sizeColumnIndex = cursorExternal
                                .getColumnIndex(MediaStore.Images.Media.SIZE);
                        String bucket = cursorExternal.getString(cursorExternal.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                        item.sdcardPath = "file://" + cursorExternal.getString(dataColumnIndex);
                        int slash_position = item.sdcardPath.lastIndexOf("/");
                        // skip hidden files
                        if (!item.sdcardPath.substring(slash_position + 1, item.sdcardPath.length() - 1).startsWith(".")) {
                            String size = cursorExternal.getString(sizeColumnIndex);
                            // An image is kept only if its size string has more than one character
                            // and parses above zero, e.g. "1024" is kept while "0" or "5" is
                            // dropped.
                            if (size != null && size.length() > 1) {
                                long file_size = parseSize(size);
                                if (file_size > 0) {
                                    // A folder's bucket is created the first time the folder name
                                    // appears.
                                    if (!bucketMap.containsKey(bucket)) {
                                        GalleryBucket galleryBucket = new GalleryBucket();
                                        galleryBucket.setName(bucket);
                                        bucketMap.put(bucket, galleryBucket);
                                    }
                                    bucketMap.get(bucket).addGallery(item);
                                }
                            }
                        }

                    }
                }
            }
            if (cursorExternal != null)
                cursorExternal.close();
            // The internal store gets the same size checks, but the hidden-name check is not
            // applied here.
            cursorInternal = getContentResolver().query(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, columns,
                    null, null, "datetaken desc");
            if (cursorInternal != null) {
                if (cursorInternal.getCount() > 0) {
                    while (cursorInternal.moveToNext()) {
                        CustomGallery item = new CustomGallery();
                        int dataColumnIndex = cursorInternal
                                .getColumnIndex(MediaStore.Images.Media.DATA);
                        int sizeColumnIndex = cursorInternal
                                .getColumnIndex(MediaStore.Images.Media.SIZE);
                        String bucket = cursorInternal.getString(cursorInternal.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                        item.sdcardPath = "file://" + cursorInternal.getString(dataColumnIndex);
                        String size = cursorInternal.getString(sizeColumnIndex);
                        if (size != null && size.length() > 1) {
                            long file_size = parseSize(size);
                            if (file_size > 0) {
                                if (!bucketMap.containsKey(bucket)) {
                                    GalleryBucket galleryBucket = new GalleryBucket();
                                    galleryBucket.setName(bucket);
                                    bucketMap.put(bucket, galleryBucket);
                                }
                                // Images from both stores with the same folder name land in one
                                // bucket.
                                bucketMap.get(bucket).addGallery(item);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception ends both scans; images bucketed so far
            // are still returned.
            e.printStackTrace();
        } finally {
            if (cursorInternal != null) {
                cursorInternal.close();
            }
            if (cursorExternal != null) {
                cursorExternal.close();
            }
        }
        ArrayList<CustomGallery> gallerysTmp = new ArrayList<>();
        // The all-images bucket has no list yet, so it is skipped, and the combined list is
        // grouped folder by folder in first-seen order rather than strictly by date.
        for (String key : bucketMap.keySet()) {
            ArrayList<CustomGallery> galleryItem = bucketMap.get(key).getGalleries();
            if (galleryItem != null) {

                gallerysTmp.addAll(galleryItem);
            }
        }
        // The all-images bucket and the returned list are the same object, and each item is also
        // held by its folder bucket.
        bucketMap.get("相册").setGalleries(gallerysTmp);
        bucketTab.isSelected = true;

        // buckets is a snapshot of the map values in insertion order, so the all-images bucket
        // comes first.
        buckets = new ArrayList<>(bucketMap.values());
        return gallerysTmp;
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(BaseGalleryActivity.this);
        System.gc();

        super.onDestroy();
    }

    /**
     * For example, with indexes 1, 2 and 3, deselecting the item at 2 turns 3 into 2, leaving 1
     * and 2; the deselected item keeps its old index because it is not above the threshold.
     */
    private void decrementIndexesAbove(int threshold){
        for(CustomGallery gallery:galleries){
            if(gallery.index_selected > threshold){
                gallery.index_selected--;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(SelectImageEvent event) {
        CustomGallery customGallery = event.getCustomGallery();
        for (CustomGallery entry : galleries) {
            // Every entry whose path equals the event's path is updated, not just the first one.
            if (customGallery.sdcardPath.equals(entry.sdcardPath)) {
                entry.isSeleted = customGallery.isSeleted;

                // A newly selected entry takes the index from the event, while deselecting closes
                // the gap in the order of the remaining entries.
                if(entry.isSeleted){
                    entry.index_selected = customGallery.index_selected;
                }else{
                    decrementIndexesAbove(entry.index_selected);
                }
            }
        }
        // The count is taken again from the flags instead of being adjusted step by step, so
        // remaining stays consistent even when the same event arrives twice.
        int count = getSelectedList().size();
        remaining = maxCount - count;

        // The adapter is refreshed after the flags and indexes change so the grid shows the new
        // selection state.
        adapter.notifyDataSetChanged();
        setPreviewText(count);
    }

    /**
     * Subclass hooks: one for opening the camera, one for returning a single chosen path, and one
     * for returning a list of paths.
     */
    public abstract void OpenCamera();

    public abstract void PhotoSelected(String path);

    public abstract void PhotosSelected(ArrayList<String> paths);
}
