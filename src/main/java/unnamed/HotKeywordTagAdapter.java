/*
 * Builds the tag views for the hot-keyword flow layout. Each tag is a TextView inflated from
 * search_result_gv_item and filled with keyword text held by SearchHotGoodsActivity. getView casts
 * the item and passes it on to createTagView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.KeyWordEntity;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

import java.util.List;

public class HotKeywordTagAdapter extends TagAdapter {
    final LayoutInflater inflater;
    final SearchHotGoodsActivity activity;

    public HotKeywordTagAdapter(SearchHotGoodsActivity activity, List<KeyWordEntity> datas, LayoutInflater inflater) {
        super(datas);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        return createTagView(parent, position, (KeyWordEntity) item);
    }

    public View createTagView(FlowLayout parent, int posotion, KeyWordEntity keyWorldEntity) {
        // attachToRoot is false, so the tag layout only supplies layout params and the view comes
        // back unattached.
        TextView tvTag = (TextView) inflater.inflate(R.layout.search_result_gv_item, SearchHotGoodsActivity.getTagLayout(activity), false);
        // The text is read from the activity's keyword list at this position, not from the item
        // argument, so that list must stay aligned with the adapter's data.
        tvTag.setText(SearchHotGoodsActivity.getKeywords(activity).get(posotion).getkeys());
        return tvTag;
    }
}
