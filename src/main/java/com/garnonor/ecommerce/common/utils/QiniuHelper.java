package com.garnonor.ecommerce.common.utils;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.qiniu.QiniuUrlHelper;
import com.garnonor.ecommerce.MyApplication;

public class QiniuHelper {

    public static String getScreenWidthuUrl(String url, int h) {
        if (!StringUtils.isEmpty(url)) {
            url = QiniuUrlHelper.getOnlyUrl(url);
                url = QiniuUrlHelper.getCustomImageUrl(url, DeviceUtils.getScreenWidth(MyApplication.getContext()), h);
        }
            return url;
    }

    //七牛图片剪裁
    public static String getCustomImageUrl(String url, int w, int h) {
        if (!StringUtils.isEmpty(url)) {
            url = QiniuUrlHelper.getOnlyUrl(url);
            url = QiniuUrlHelper.getCustomImageUrl(url, w, h);
            return url;
        }
        return null;
    }
}
