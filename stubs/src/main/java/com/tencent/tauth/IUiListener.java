// Stand-in for the QQ SDK's IUiListener: the answer to sign-in, profile and share requests.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
