/*
 * Shows picked photo paths in a non-scrolling grid with room for 9 images. While space remains, an
 * upload placeholder cell is appended. picList is shared with the adapter and the click listeners
 * built here, which reach it and the adapter through the static accessors. updatePhotos replaces
 * its contents, and getAllPics returns the same list object. initComponents must run before
 * initData, which computes the placeholder and binds the adapter, and updatePhotos relies on that
 * adapter.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.noscroll.NoScrollGridView;
import com.garnonor.ecommerce.R;

import java.util.ArrayList;

import unnamed.PhotoPickedAdapter;
import unnamed.PhotoPickedItemClickListener;
import unnamed.PhotoPickedDeleteListener;
import unnamed.PhotoPickedNoOpClickListener;
import unnamed.PhotoPickedGalleryClickListener;

public class PhotoPickedFragment extends BaseFragment {
	
	public interface OnPicDelListener{
		void onDelete(String item);
	}
	
	private  String placeholderUri;
	/**
	 * Cap on grid cells. Once the list holds 9 entries, no placeholder is added.
	 */
	final private int maxPicCount = 9;
	private NoScrollGridView picGrid;//图片容器
	private TextView tipView;//提示显示
	private MyBaseAdapter picAdapter;
	
	/**
	 * May end with placeholderUri, so its size counts the placeholder cell as well.
	 */
	private ArrayList<String> picList = new ArrayList<String>();

	private OnClickListener addClickListener = new PhotoPickedNoOpClickListener(this);

	private OnClickListener removeClickListener = new PhotoPickedGalleryClickListener(this);

	/**
	 * Null until setOnPicDelListener is called. Listeners read it through getDelListener.
	 */
	private OnPicDelListener delListener;
	public static String getPlaceholderUri(PhotoPickedFragment f) { return f.placeholderUri; }
	public static ArrayList<String> getPicList(PhotoPickedFragment f) { return f.picList; }
	public static MyBaseAdapter getPicAdapter(PhotoPickedFragment f) { return f.picAdapter; }
	public static OnPicDelListener getDelListener(PhotoPickedFragment f) { return f.delListener; }
	public static Context getFragmentContext(PhotoPickedFragment f) { return f.mContext; }
	public static Context getPickerContext(PhotoPickedFragment f) { return f.mContext; }
	public static OnClickListener buildItemClickListener(PhotoPickedFragment f, int position, String item) { return f.makeItemClickListener(position, item); }
	@Override
	public int getLayoutId() {
		return R.layout.fragment_photo_picked;
	}

	@Override
	public void initComponents(View view) {
		picGrid = (NoScrollGridView) findView(R.id.photo_gv);
		tipView = (TextView) findView(R.id.hint_tv);
		
	}

	@Override
	public void initData() {
		placeholderUri = "res://" + getResources().getResourcePackageName(R.drawable.bt_upload_img) + "/" + R.drawable.bt_upload_img;//初始化占位符

		// Adds the placeholder only when fewer than 9 entries exist and it isn't already present,
		// so re-running initData adds no duplicate.
		if(picList.size()<maxPicCount&&!picList.contains(placeholderUri))
			picList.add(placeholderUri);
		picGrid.setAdapter(picAdapter = new PhotoPickedAdapter(this,getActivity(),picList,R.layout.photo_picked_itemview));
		picGrid.setOnItemClickListener(new PhotoPickedItemClickListener(this));
		
        
		// The tip states the 9-image limit as literal text, so changing maxPicCount does not
		// change it.
		tipView.setText("最多可以添加9张图片哦~");

	}

	/**
	 * 编辑item
	 */

	private OnClickListener makeItemClickListener(final int position, final String item) {

		// Builds a listener bound to the one item path it acts on.
		return new PhotoPickedDeleteListener(this, item);
	}
	
	
	

	/**
	 * 更新视图中的照片
	 * @param paths
	 */
	public void updatePhotos(ArrayList<String> paths) {
		// A null list leaves the grid unchanged. Otherwise the paths replace the contents, and the
		// placeholder is appended when there are fewer than 9: 3 paths give 4 cells, while 9 give
		// 9. If the paths already include the placeholder, it is not appended again.
		if(paths!=null){
			picList.clear();
			picList.addAll(paths);
			if(picList.size()<maxPicCount&&!picList.contains(placeholderUri))
			  picList.add(placeholderUri);
			picAdapter.notifyDataSetChanged();
		}
	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns the live list itself, with the placeholder when present. Callers therefore see later
	 * updates, and any change they make is what the adapter shows.
	 */
	public ArrayList<String> getAllPics() {
		return picList;
	}




	public void setOnPicDelListener(
			OnPicDelListener picDelListener) {
		this.delListener= picDelListener;
		
	}

	

}
