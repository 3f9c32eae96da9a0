/*
 * Feeds a gallery grid: it holds a list of CustomGallery items, optionally puts a camera cell in
 * front of them at position 0, and binds each photo cell's thumbnail, dimming and selection
 * number. Callers load data with addAll and keep remainNum current with setRemainNum, because
 * changeSelection uses it both to refuse picks when none remain and to number the next pick. Taps
 * on a cell's selection area go through an ItemSelectClickListener built on each bind, and each
 * selection change is posted on the default EventBus as a SelectImageEvent.
 */
package com.garbera.gallery.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.gallery.R;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.model.SelectImageEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.ItemSelectClickListener;

public class GalleryAdapter extends BaseAdapter {
	/**
	 * Replaced wholesale by addAll, so this is the caller's list itself, not a copy.
	 */
	private ArrayList<CustomGallery> items = new ArrayList<CustomGallery>();
	/**
	 * When true every adapter position is shifted by one: position 0 is the camera cell and
	 * position p shows items[p-1].
	 */
	public boolean isShowCamera = true;
	/**
	 * How many more images may still be picked; set only through setRemainNum and never changed
	 * inside this class.
	 */
	private int remainNum;
	private int selectLimit=3;
	private LayoutInflater inflater;

	private boolean multiplePick;
	private Context context;
	private int itemSize = 0;

	public GalleryAdapter(Context context,int selectLimit) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.selectLimit = selectLimit;
		// Three square cells per row with 64 px taken from the screen width, using integer
		// division: a 1080 px screen gives (1080 - 64) / 3 = 338.
		itemSize = (DeviceUtils.getScreenWidth(this.context) - 64) / 3;


	}

	public ArrayList<CustomGallery> getData() {
		return items;

	}

	public void setRemainNum(int remainNum) {
		this.remainNum = remainNum;
	}

	/**
	 * Counts the list minus one unless its last item is selected; the list must be non-empty or
	 * the get call throws.
	 */
	public int getRealSize(){
		if (items.get(items.size()-1).isSeleted){
			return items.size();
		}else {
			return items.size() - 1;
		}
	}

	@Override
	public int getCount() {
		return isShowCamera ? items.size() + 1 : items.size();
	}

	@Override
	public CustomGallery getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setMultiplePick(boolean multiplePick) {
		this.multiplePick = multiplePick;
	}

	/**
	 * Returns the selected items in list order, not in the order they were picked; index_selected
	 * holds the pick order.
	 */
	public ArrayList<CustomGallery> getSelected() {
		ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();

		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSeleted) {
				dataT.add(items.get(i));
			}
		}

		return dataT;
	}

	public void addAll(ArrayList<CustomGallery> files) {


		this.items = files;

		notifyDataSetChanged();
	}

	/**
	 * Toggles one item and repaints the given holder directly instead of notifying the adapter. A
	 * new pick is numbered selectLimit - remainNum + 1, so with selectLimit 3 it gets 1 when
	 * remainNum is 3 and 3 when remainNum is 1; when remainNum is 0 an unselected item is left
	 * unchanged and no event is posted.
	 */
	public void changeSelection(CustomGallery image,ViewHolder holder) {

		if (image.isSeleted) {
			image.isSeleted = false;
			holder.selectedText.setSelected(image.isSeleted);
			holder.selectedText.setText("");
			holder.image.setColorFilter(null);
			EventBus.getDefault().post(new SelectImageEvent(image));
			// -1 marks the item as unpicked for later binds.
			image.index_selected = -1;
		} else if(remainNum>0){
			image.index_selected = selectLimit - remainNum + 1;
			image.isSeleted = true;
			holder.image
					.setColorFilter(Color.parseColor("#77000000"));

			holder.selectedText.setSelected(image.isSeleted);
			holder.selectedText.setText(String
					.valueOf(image.index_selected));

			EventBus.getDefault().post(new SelectImageEvent(image));
		}

	}

	@Override
	public int getViewTypeCount() {
		//有拍照功能的时候，传递两个type，便于区分是拍照的view还是图片资源的view
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		//如果是拍照的按钮
		return isShowCamera && position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// Recycled views always match the position's type because getItemViewType separates camera
		// and photo cells; camera holders leave image, selectedText and selectedLayout null, which
		// is why only type 1 positions touch them below.
		if (convertView == null) {

			holder = new ViewHolder(this);
			//如果是拍照的按钮，则加载特定的视图
			if (getItemViewType(position) == 0){
				convertView = inflater.inflate(
						R.layout.gallery_item_camera, null);

				RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
						itemSize, itemSize);
				localLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				RelativeLayout cameraLayout = (RelativeLayout) convertView.findViewById(R.id.rl_gallery_item_camera);
				cameraLayout.setLayoutParams(localLayoutParams);
				cameraLayout.setGravity(Gravity.CENTER);
			}else {
				convertView = inflater.inflate(
						R.layout.gallery_item, null);
				holder.image = (SimpleDraweeView) convertView
						.findViewById(R.id.imgQueue);
				holder.image.setBackgroundResource(R.mipmap.bg_default_300);
				RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(itemSize,
						itemSize);
				holder.image.setLayoutParams(para);

				holder.selectedText = (TextView) convertView
						.findViewById(R.id.tv_imgSelected);
				holder.selectedLayout = (RelativeLayout) convertView.findViewById(R.id.rl_imgSelected);
			}
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}
		//拍照按钮不绑定图片数据,只有图片资源才显示选择状态
		if (getItemViewType(position)!=0){

			if (multiplePick) {
				holder.selectedText.setVisibility(View.VISIBLE);
			} else {
				holder.selectedText.setVisibility(View.GONE);
			}

			if (isShowCamera) {
				// A type 1 position with the camera shown is never 0, so this check always passes
				// here; the minus one maps the position back into items.
				if (position != 0) {
					bindItemView(getItem(position - 1), holder);
				}
			} else {
				bindItemView(getItem(position), holder);
			}
		}



		return convertView;
	}

	/**
	 * 绑定视图
	 */
	private void bindItemView(CustomGallery item, final ViewHolder holder) {
		// A new listener on each bind, since a recycled holder may now show a different item.
		holder.selectedLayout.setOnClickListener(new ItemSelectClickListener(this,item, holder));
		BaseAdapterHelper.showThumb(Uri.parse(item.sdcardPath), holder.image, itemSize, itemSize);
		// In single-pick mode the dimming and the number are not refreshed here.
		if (multiplePick) {
			if (item.isSeleted) {
				holder.image.setColorFilter(Color.parseColor("#77000000"));
				holder.selectedText.setText(String.valueOf(item.index_selected));
			} else {
				holder.image.setColorFilter(null);
				holder.selectedText.setText("");
			}

			holder.selectedText.setSelected(item.isSeleted);
		}

	}

	public void clear() {

		// Clears in place, which also empties the list the caller passed to addAll.
		items.clear();
		notifyDataSetChanged();
	}

	private SelectedCallBack selectedCallBack;


	public void setSelectedCallBack(SelectedCallBack selectedCallBack) {
		this.selectedCallBack = selectedCallBack;
	}

	public interface SelectedCallBack {
		void onCallBack(int num);
	}

	public static class ViewHolder {
		SimpleDraweeView image;
		TextView selectedText;
		RelativeLayout selectedLayout;
		final GalleryAdapter adapter;

		public ViewHolder(GalleryAdapter adapter) {
			this.adapter = adapter;
		}
	}

}
