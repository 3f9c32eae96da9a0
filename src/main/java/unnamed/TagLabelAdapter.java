/*
 * Supplies a view for each tag string in PostDetailActivity's tag flow layout. getView casts the
 * item to String, and createTagView inflates tag_item_post_detail as a TextView and sets its text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.R;

public class TagLabelAdapter extends TagAdapter
{
	final PostDetailActivity activity;

	public TagLabelAdapter(PostDetailActivity activity, String[] defaultTags)
	{
		super(defaultTags);
		this.activity = activity;
	}

	@Override
	public View getView(FlowLayout parent, int position, Object o)
	{
		return createTagView(parent, position, (String) o);
	}

	public View createTagView(FlowLayout parent, int position, String text)
	{
		// Passing the tag layout as parent with attachToRoot false gives the view that parent's
		// layout params without attaching it, leaving the flow layout to add it.
		TextView tag = (TextView) activity.getLayoutInflater().inflate(R.layout.tag_item_post_detail, PostDetailActivity.getTagLayout(activity), false);
		tag.setText(text);
		return tag;
	}
}
