/*
 * Binds each comment in the activity's comment list to a list row. convert casts the row item to
 * CommentEntity and passes it to bindComment. bindComment fills in the avatar, nickname, text,
 * formatted time, and a badge that is shown only when isUser_islover is true. It also attaches a
 * listener that opens the author's home page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

import java.util.List;

public class AllCommentAdapter extends MyBaseAdapter {
  public AllCommentAdapter(AllCommentActivity activity, Context context, List data, int layoutId) {
    super(context, data, layoutId);
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
  protected void convert(BaseAdapterHelper helper, Object item) {
    bindComment(helper, (CommentEntity) item);
  }

  protected void bindComment(BaseAdapterHelper helper, CommentEntity comment) {
    // 处理分割线
    if (helper.getPosition() == AllCommentActivity.getCommentList(activity).size() - 1) {
      helper.setVisible(R.id.lineMoment, View.GONE);
    } else {
      helper.setVisible(R.id.lineMoment, View.VISIBLE);
    }

    // 绑定作者信息
    helper.setImageUrlWithViewSize(R.id.avatar,
        comment.getUser_avatar(), R.drawable.ic_user_default);

    helper.setText(R.id.authorName, comment.getUser_nickname());

    // 绑定评论文字
    helper.setText(R.id.comment, comment.getContent());

    // 评论日期
    helper.setText(R.id.date,
        TimeUitls.long2DateString(comment.getAdd_time(), "MM-dd HH:mm"));

    // 作者头像图标
    helper.setVisible(R.id.iv_author_icon_official, comment.isUser_islover() ? View.VISIBLE : View.GONE);

    // 作者头像点击事件
    helper.setOnClickListener(R.id.avatar, new AllCommentAuthorClickListener(this, comment));
  }
}
