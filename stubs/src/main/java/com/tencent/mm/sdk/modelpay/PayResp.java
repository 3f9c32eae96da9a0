// Stand-in for the WeChat SDK's PayResp: the WeChat Pay result (type 5) delivered to wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return 5;
    }
}
