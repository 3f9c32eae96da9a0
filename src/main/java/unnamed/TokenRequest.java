package unnamed;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.qiniu.QiniuUpload;
import com.garbera.basecode.util.qiniu.face.IGetTokenCallback;

/**
 * One image's upload once the dealer has a token: puts the bytes under the dealer's key and turns
 * the stored key into the image's url on the token's domain.
 */
public class TokenRequest implements IGetTokenCallback, UploadResultCallback {
    final QiniuUpload upload;
    final String resultUrl;
    final byte[] data;
    final UploadResultCallback callback;
    private String domain;

    public TokenRequest(QiniuUpload upload, String resultUrl, byte[] data, UploadResultCallback callback) {
        this.upload = upload;
        this.resultUrl = resultUrl;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void onGetQiniuToken(String token, String domain) {
        if (StringUtils.isEmpty(token) || data == null) {
            callback.onFail("上传图片失败");
            return;
        }
        this.domain = domain == null ? "" : domain;
        String key = QiniuUpload.getDealer().getKey(resultUrl);
        QiniuUpload.getUpLoadManager().put(data, key, token, QiniuUpload.completionHandlerFor(upload, this), null);
    }

    @Override
    public void onSuccess(String key) {
        callback.onSuccess(domain.endsWith("/") || domain.isEmpty() ? domain + key : domain + "/" + key);
    }

    @Override
    public void onFail(String message) {
        callback.onFail(message);
    }
}
