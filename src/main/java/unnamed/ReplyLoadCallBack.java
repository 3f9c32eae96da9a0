/*
 * Handles one page of replies requested by ReplyDataLoader. The fragment's callback is told
 * whether the request succeeded. On success, the parsed replies are added to the replies fragment
 * at the offset the page was requested with.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.CallBack;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

import java.util.ArrayList;

/**
 * <PRE>
 * 请求回复数据
 * </PRE>
 */
class ReplyLoadCallBack extends NetCallBack {

    final ReplyDataLoader owner;
    final CallBack callBack;
    final long replyOffset;

    ReplyLoadCallBack(ReplyDataLoader owner, CallBack callBack, long replyOffset) {
        super();

        this.owner = owner;
        this.callBack = callBack;
        this.replyOffset = replyOffset;
    }

    @Override
    public void callBack(Response response) {
        boolean success = response.isSuccess();
        // The success flag is reported before any parsing, so the caller also hears about
        // failures. A response without a "reply" key adds nothing.
        if (callBack != null) {
            callBack.callBack(success);
        }

        if (!success) {
            return;
        }

        JSONObject data = response.getJsonObjectD();

        if (data.containsKey("reply")) {
            ArrayList<ReplyEntity> replys = (ArrayList<ReplyEntity>) JSON.parseArray(data.getString("reply"), ReplyEntity.class);
            PostDetailActivity.getReplysFragment(owner.activity).addReplies(replys, replyOffset);
        }
    }
}
