/*
 * Opens TagGoodsActivity for a tapped tag in PostDetailActivity's flow layout, passing
 * tags[position] as the "label" extra. The array must cover every position shown, or the lookup
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagFlowLayout.OnTagClickListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class TagClickListener implements OnTagClickListener
{
	final PostDetailActivity activity;
	final String[] tags;

	public TagClickListener(PostDetailActivity activity, String[] defaultTags)
	{
		this.activity = activity;
		this.tags = defaultTags;
	}

	@Override
	public boolean onTagClick(View view, int position, FlowLayout parent)
	{
		Intent intent = new Intent(activity, TagGoodsActivity.class);
		intent.putExtra("label", tags[position]);
		activity.startActivity(intent);
		// The same false value is returned for every tap.
		return false;
	}
}
