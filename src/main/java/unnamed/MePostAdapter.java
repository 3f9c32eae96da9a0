/*
 * Grid adapter for the Me screen's posts. Each row is cast to DTEntity and shows its post's
 * picture and its read, reply and like counts. Rows alternate between two columns by position, and
 * the given padding is applied only on each column's outer side.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

import java.util.List;

public class MePostAdapter extends MyBaseAdapter {
    final MeFragment fragment;
    final int padding;

    public MePostAdapter(MeFragment fragment, Context pcontext, List<?> pitemsWithLoading, int ilayout, int padding) {
        super(pcontext, pitemsWithLoading, ilayout);
        this.fragment = fragment;
        this.padding = padding;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        DTEntity dt = (DTEntity) item;
        bindItem(helper, dt);
    }

    protected void bindItem(BaseAdapterHelper helper, DTEntity dt) {
        int position = helper.getPosition();
        View body = helper.getView(R.id.body);
        // 左右两列分别在外侧设置内边距
        boolean isLeft = position % 2 == 0;
        // Even positions are the left column. Positions 0 and 2 get left padding and 1 and 3 get
        // right padding, which assumes the grid has exactly two columns.
        if (isLeft) {
            // Both branches set all four sides, so a recycled view never keeps the other column's
            // padding.
            body.setPadding(padding, 0, 0, 0);
        } else {
            body.setPadding(0, 0, padding, 0);
        }

        // Every item must carry non-null info, because its fields are read straight away.
        PostEntity post = dt.getInfo();
        helper.setImageUrlWithViewSize(2131559539, post.getPic(), 2130903049);
        helper.setText(R.id.see, NumsUtil.toNum(post.getRead_qty()));
        helper.setText(R.id.reply, NumsUtil.toNum(post.getReply_qty()));
        helper.setText(R.id.praise, NumsUtil.toNum(post.getLike_qty()));
    }
}
