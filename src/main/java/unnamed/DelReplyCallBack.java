/*
 * Handles the server's answer to a reply deletion started by PostReplyManager.delReply. On success
 * it removes the reply from both fragments that list replies and lowers the post's reply count;
 * otherwise it shows the server message as a toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

/**
 * <PRE>
 * 删除回复的回调
 * </PRE>
 */
class DelReplyCallBack extends NetCallBack {

    final PostReplyManager manager;
    final ReplyEntity entity;

    DelReplyCallBack(PostReplyManager manager, ReplyEntity entity) {
        super();
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            PostDetailActivity.getRelatedGoodsFragment(manager.activity).delReply(entity);
            PostDetailActivity.getReplysFragment(manager.activity).delReply(entity);

            // The new count is taken from the stored post, not from the server. For example, 5
            // becomes 4, and that value is written back to the post and shown in the label, so the
            // two stay in step.
            int replyNum = PostDetailActivity.getPostEntity(manager.activity).getReply_qty() - 1;
            PostDetailActivity.getPostEntity(manager.activity).setReply_qty(replyNum);
            PostDetailActivity.getReplyCount(manager.activity).setText(NumsUtil.toNum(replyNum));
        } else {
            ToastUtils.showShort(PostDetailActivity.getMainContext(manager.activity), response.getMessage());
        }
    }
}
