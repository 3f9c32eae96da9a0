/*
 * Handles the answer to sending a reply. On success the returned reply is added to both reply
 * lists and the post's reply count goes up by one. The server message is shown as a toast whatever
 * the outcome.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

/**
 * <PRE>
 * 回复动态的回调
 * </PRE>
 */
class ReplyPostCallBack extends NetCallBack {

    final PostReplyManager manager;

    ReplyPostCallBack(PostReplyManager manager) {
        this.manager = manager;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {

            JSONObject data = response.getJsonObjectD();

            ReplyEntity entity = JSON.toJavaObject(data, ReplyEntity.class);
            // A reply with empty content is not added to the lists, but the count is still raised.
            if (entity != null && !StringUtils.isEmpty(entity.getContent())) {
                PostDetailActivity.getRelatedGoodsFragment(manager.activity).addNewReply(entity);
                PostDetailActivity.getReplysFragment(manager.activity).addNewReply(entity);
            }
            if (PostDetailActivity.getPostEntity(manager.activity) != null) {
                // The count is read from the stored post and written back, so 7 becomes 8 in both
                // the entity and the label. This step is skipped when no post is loaded.
                int replyNum = PostDetailActivity.getPostEntity(manager.activity).getReply_qty() + 1;
                PostDetailActivity.getPostEntity(manager.activity).setReply_qty(replyNum);
                PostDetailActivity.getReplyCount(manager.activity).setText(NumsUtil.toNum(replyNum));
            }
        }

        ToastUtils.showShort(PostDetailActivity.getDetailContext(manager.activity), response.getMessage());
    }
}
