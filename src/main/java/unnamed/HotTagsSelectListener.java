package unnamed;

import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;

import java.util.Set;

public class HotTagsSelectListener implements TagFlowLayout.OnSelectListener{
	final HotTagsActivity activity;
	
	public HotTagsSelectListener(HotTagsActivity hotTagsActivity) {
		this.activity=hotTagsActivity;
	}

	/**
	 * Selection changes are ignored; nothing here reacts to the selected tag positions.
	 */
	@Override
	public void onSelected(Set<Integer> selectPosSet) {
		
	} 
}
