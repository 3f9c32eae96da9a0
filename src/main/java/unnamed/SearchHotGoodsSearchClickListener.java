/*
 * Starts a search from the typed text. An empty or blank entry shows a toast and stays on this
 * screen. Otherwise it hides the keyboard, opens SearchGoodsActivity with the trimmed text as the
 * "key" extra, and finishes this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

public class SearchHotGoodsSearchClickListener implements View.OnClickListener {
    final SearchHotGoodsActivity activity;
    public SearchHotGoodsSearchClickListener(SearchHotGoodsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so an entry of only spaces counts as empty.
        String str=SearchHotGoodsActivity.getSearchBar(activity).getEditText().getText().toString().trim();

        if (StringUtils.isEmpty(str)) {
            ToastUtils.showShort(SearchHotGoodsActivity.getHostContext(activity), "搜索内容不能为空");
        } else {
            EtUtils.hideSoftinput(SearchHotGoodsActivity.getActivityContext(activity), SearchHotGoodsActivity.getSearchBar(activity).getEditText());
            Intent intent=new Intent(SearchHotGoodsActivity.getActivityContext(activity),SearchGoodsActivity.class);
            intent.putExtra("key",str);
            activity.startActivity(intent);
            // Finishing here closes the hot-keyword screen, whereas a tag tap leaves it open
            // underneath.
            activity.finish();
        }
    }
}
