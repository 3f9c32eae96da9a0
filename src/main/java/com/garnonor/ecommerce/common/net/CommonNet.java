package com.garnonor.ecommerce.common.net;

import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.http.HttpHelper;

public class CommonNet {
    private static CommonNet instance = null;

    private CommonNet() {
    }

    public static CommonNet getInstance() {
        if (instance == null) {
            instance = new CommonNet();
        }
        return instance;
    }

    /**
     * 获取七牛上传token
     *
     * @param callBack
     */
    public void getQiniuToken(CallBack callBack) {
        HttpHelper.getInstance().get("http://api.example:13333/qiniu/gettoken", callBack);
    }
}
