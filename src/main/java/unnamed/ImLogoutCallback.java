/*
 * Callback for the IM logout call. It logs the outcome at error level under the "im" tag, appends
 * the error info on failure, and ignores progress.
 */
package unnamed;

import android.util.Log;

import com.alibaba.mobileim.channel.event.IWxCallback;

public final class ImLogoutCallback implements IWxCallback {

    @Override
    public void onSuccess(Object... results) {
        Log.e("im", "im退出成功");
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(int code, String info) {
        Log.e("im", "im退出失败" + info);
    }

}
