/*
 * Turns the Qiniu upload manager's completion call into the UploadResultCallback contract:
 * onSuccess with the stored key, or onFail with a message.
 */
package unnamed;

import com.garbera.basecode.util.qiniu.QiniuUpload;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Hands the upload manager's answer for one image on: the stored key, or the error.
 */
public class CompletionHandler implements UpCompletionHandler {
    final QiniuUpload upload;
    final UploadResultCallback callback;

    public CompletionHandler(QiniuUpload upload, UploadResultCallback callback) {
        this.upload = upload;
        this.callback = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Success requires a non-null info reporting isOK; any other outcome, including a null
        // info, counts as a failure.
        if (info != null && info.isOK()) {
            callback.onSuccess(key);
        } else {
            // Falls back to a fixed message when info or its error is null, so onFail always
            // receives a non-null string.
            callback.onFail(info == null || info.error == null ? "上传图片失败" : info.error);
        }
    }
}
