/*
 * Handles a tap on a hot-keyword tag. It hides the search bar's keyboard, then opens
 * SearchGoodsActivity with the tapped keyword as the "key" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

public class HotKeywordTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchHotGoodsActivity activity;

    public HotKeywordTagClickListener(SearchHotGoodsActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The keyboard is hidden before the new screen is started.
        EtUtils.hideSoftinput(SearchHotGoodsActivity.getActivityContext(activity),SearchHotGoodsActivity.getSearchBar(activity).getEditText());
        Intent intent=new Intent(SearchHotGoodsActivity.getActivityContext(activity),SearchGoodsActivity.class);
        // The position indexes the activity's keyword list, the same list the tag adapter reads
        // its text from.
        intent.putExtra("key",SearchHotGoodsActivity.getKeywords(activity).get(position).getkeys());
        activity.startActivity(intent);
        // Returning false means the tap is not reported as consumed.
        return false;
    }
}
