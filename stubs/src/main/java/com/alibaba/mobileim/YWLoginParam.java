// Stand-in for the Alibaba IM SDK's YWLoginParam: the IM account to log in with.
package com.alibaba.mobileim;

public class YWLoginParam {

    private YWLoginParam() {
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam();
    }
}
