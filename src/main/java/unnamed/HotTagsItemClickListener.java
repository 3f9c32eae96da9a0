/*
 * Opens TagGoodsActivity for a clicked hot-tag grid cell, passing the tag's name as the "label"
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class HotTagsItemClickListener implements AdapterView.OnItemClickListener{
	final HotTagsActivity activity;
	
	public HotTagsItemClickListener(HotTagsActivity hotTagsActivity) {
		this.activity=hotTagsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent=new Intent(activity, TagGoodsActivity.class);
		TagEntity tagEntity= HotTagsActivity.getGridTags(activity).get(position);
		// Clicks are ignored when the entry at that position is null or has a null name. This
		// covers the blank padding entries only if their name is null.
		if (tagEntity!=null&&tagEntity.getName()!=null) {
			 intent.putExtra("label", HotTagsActivity.getGridTags(activity).get(position).getName());
			 activity.startActivity(intent);
		}
	}
}
