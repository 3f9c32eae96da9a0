// Stand-in for the Weibo SDK's IWeiboHandler: the app's handler of Weibo's share answers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
