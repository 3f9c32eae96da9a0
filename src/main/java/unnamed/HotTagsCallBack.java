/*
 * Handles the hot-tags response by filling two lists on the activity: grid tags from "hot" and
 * flow-layout tags from "lb". The grid list is padded with blank TagEntity objects to a full row.
 * The tags screen then shows an empty view if both lists are empty, or hides whichever section has
 * no entries.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class HotTagsCallBack extends NetCallBack{
	final HotTagsActivity activity;
	
	public HotTagsCallBack(HotTagsActivity hotTagsActivity) {
		super();
		this.activity=hotTagsActivity;
	}

	@Override
	public void callBack(Response response) {
		// The no-network view is hidden at the start, so a later success clears an earlier network
		// error.
		activity.hideGifLoading();
		activity.hideNoneNetWorkView();
		if (response.isSuccess()) {
			JSONObject json=response.getJsonObjectD();
			// Each key is optional, and a missing or null list leaves that list unchanged. Lists are
			// appended to, never cleared here.
			if (json.getJSONArray("hot") != null) {
				 HotTagsActivity.getGridTags(activity).addAll(JSON.parseArray(json.getString("hot"), TagEntity.class)); 
				 int size=HotTagsActivity.getGridTags(activity).size();
				 // size counts the grid list after appending, including any earlier entries.
				 if (size>0&&size<3) {//如果小于3 要补齐3个
					 for (int i = 0; i < 3-size; i++) {
						 HotTagsActivity.getGridTags(activity).add(new TagEntity());
					}
				}
				 // Pads a partial second row, for example 4 tags become 6 with two blanks. Sizes
				 // of exactly 3, exactly 6 or above 6 are not padded.
				 if (size>3&&size<6) {//如果小于6 要补齐6个
					 for (int i = 0; i < 6-size; i++) {
						 HotTagsActivity.getGridTags(activity).add(new TagEntity());
					}
				}
				 HotTagsActivity.getGridAdapter(activity).notifyDataSetChanged();
			}
			if (json.getJSONArray("lb") != null) {
				 HotTagsActivity.getTagList(activity).addAll(JSON.parseArray(json.getString("lb"), TagEntity.class));
				 HotTagsActivity.getTagAdapter(activity).notifyDataChanged();
			}
		}
		// This check also runs after a failed response, so the section visibility reflects
		// whatever the lists already hold.
		if (HotTagsActivity.getGridTags(activity).isEmpty()&&HotTagsActivity.getTagList(activity).isEmpty()) {
			activity.showNothingView();
		}else {
			activity.hideNothingView();
			if (HotTagsActivity.getGridTags(activity).isEmpty()) {
				activity.findView(R.id.hottag_gl_layout).setVisibility(View.GONE);
			}else {
				activity.findView(R.id.hottag_gl_layout).setVisibility(View.VISIBLE);
			}
			if (HotTagsActivity.getTagList(activity).isEmpty()) {
				activity.findView(R.id.hottag_sl_layout).setVisibility(View.GONE);
				
			}else {
				activity.findView(R.id.hottag_sl_layout).setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		// Without network, only the no-network view is shown; the lists and sections stay as they
		// were.
		activity.showNoneNetWorkView();
	}
}
