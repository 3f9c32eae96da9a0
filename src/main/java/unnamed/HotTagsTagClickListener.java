/*
 * Opens TagGoodsActivity for a tag clicked in the flow layout, passing that tag's name as the
 * "label" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class HotTagsTagClickListener implements TagFlowLayout.OnTagClickListener{
	final HotTagsActivity activity;
	
	public HotTagsTagClickListener(HotTagsActivity hotTagsActivity) {
		this.activity=hotTagsActivity;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent) {
		Intent intent = new Intent(activity, TagGoodsActivity.class);
		intent.putExtra("label", HotTagsActivity.getTagList(activity).get(position).getName());
		activity.startActivity(intent);	
		// Returns true to report the click as handled.
		return true;
	}
	  
}
