/*
 * Handles a tag search reply by parsing the "d" string as a TagEntity list and passing it to the
 * activity's search fragment. A toast is shown when no tags match.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;

import java.util.ArrayList;

public class TagSearchCallBack2 extends CallBack{
	final HotTagsActivity activity;
	
	public TagSearchCallBack2(HotTagsActivity hotTagsActivity,Context context) {
		super(context);
		this.activity=hotTagsActivity;
	}

	@Override
	public void parseOK(JSONObject result) {
		String jsons = result.getString("d");
		ArrayList<TagEntity> localTags =(ArrayList<TagEntity>) JSON.parseArray(jsons,TagEntity.class);
		if(localTags==null){
			localTags=new ArrayList<TagEntity>();
		}
		// A missing or unparsable "d" becomes an empty list, so the toast shows and the fragment
		// still receives an empty list.
		if(localTags.size()<=0){
			ToastUtils.showToast(activity,"暂无匹配的结果");
		}
		// Without a search fragment the results are dropped; 0L is passed with the data on every
		// call.
		if(HotTagsActivity.getSearchFragment(activity)!=null)
		    HotTagsActivity.getSearchFragment(activity).addData(localTags,0L);
		
	}
}
