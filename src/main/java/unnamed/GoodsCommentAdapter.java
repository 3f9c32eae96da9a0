/*
 * Binds comment rows in the goods detail fragment: avatar, nickname, content, add time, and a
 * marker shown only when isUser_islover is true. The AllCommentEntity given to the constructor
 * decides which row hides its divider.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.AllCommentEntity;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;

import java.util.List;

public class GoodsCommentAdapter extends MyBaseAdapter {
    final GoodsDetailOneFragment fragment;
    final AllCommentEntity allComments;

    public GoodsCommentAdapter(GoodsDetailOneFragment goodsDetailOneFragment, Context context, List list, int i, AllCommentEntity allComments) {
        super(context, list, i);
        this.fragment = goodsDetailOneFragment;
        this.allComments = allComments;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindComment(helper, (CommentEntity) item);
    }

    protected void bindComment(BaseAdapterHelper helper, CommentEntity item) {
        // The last-row test uses the size of allComments' listdata, not the adapter's own list, so
        // both must hold the same count for the last divider to hide.
        if (helper.getPosition() == allComments.getListdata().size() - 1) {
            helper.setVisible(2131559456, View.GONE);
        } else {
            helper.setVisible(2131559456, View.VISIBLE);
        }
        helper.setImageUrlWithViewSize(2131559451, item.getUser_avatar(), 2130903242);
        helper.setText(2131559452, item.getUser_nickname());
        helper.setText(2131559455, item.getContent());
        // Shown as month-day and 24-hour time, without the year.
        helper.setText(2131559454, TimeUitls.long2DateString(item.getAdd_time(), "MM-dd HH:mm"));
        helper.setVisible(2131559453, item.isUser_islover() ? View.VISIBLE : View.GONE);
        TextView contentTextView = helper.getView(2131559455);
        // Content is capped at two lines on every bind, so long comments are cut short in this
        // list.
        contentTextView.setMaxLines(2);
    }
}
