/*
 * Supplies views for the hot-tags flow layout: each TagEntity becomes an inflated TextView showing
 * its name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;

import java.util.List;

public class HotTagsTagAdapter extends TagAdapter {
	final HotTagsActivity activity;

	public HotTagsTagAdapter(HotTagsActivity activity, List datas) {
		super(datas);
		this.activity=activity;
	}

	@Override
	public View getView(FlowLayout parent, int position, Object o) {
		TagEntity tagEntity = (TagEntity) o;
		return createTagView(parent, position, tagEntity);
	}

	public View createTagView(FlowLayout parent, int position, TagEntity tagEntity) {
		// Inflates against the activity's tag layout for layout parameters, without attaching
		// (false); the flow layout adds the view itself.
		final TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_hottag, HotTagsActivity.getTagLayout(activity), false);
		textView.setText(tagEntity.getName());
		return textView;
	}
}
