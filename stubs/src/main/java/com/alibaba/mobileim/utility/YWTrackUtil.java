// Stand-in for the Alibaba IM SDK's YWTrackUtil: footprint tracking is not recorded; init answers success.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWTrackUtil {

    public static void init(String serviceName, String appKey, IWxCallback callback) {
        callback.onSuccess();
    }
}
