package unnamed;

import com.garbera.basecode.util.qiniu.QiniuUpload;
import com.garbera.basecode.util.qiniu.face.IUploadImageCallback;

import java.util.ArrayList;

/**
 * Collects one item of a batch: its url goes into its slot, and the batch succeeds once every slot
 * is filled. A failed item is tried again up to the uploader's retry limit; after that the batch
 * is aborted and fails once.
 */
public class ByteUploadCallback implements UploadResultCallback {
    final QiniuUpload upload;
    final ArrayList responses;
    final int index;
    final int size;
    final IUploadImageCallback callback;
    final byte[] data;
    final String resultUrl;
    private int tries = 1;

    public ByteUploadCallback(QiniuUpload upload, ArrayList responses, int index, int size,
                              IUploadImageCallback callback, byte[] data, String resultUrl) {
        this.upload = upload;
        this.responses = responses;
        this.index = index;
        this.size = size;
        this.callback = callback;
        this.data = data;
        this.resultUrl = resultUrl;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String url) {
        if (QiniuUpload.isAborted(upload)) {
            return;
        }
        responses.set(index, url);
        if (QiniuUpload.addPending(upload) == size && callback != null) {
            callback.onSuccess(new ArrayList<String>(responses));
        }
    }

    @Override
    public void onFail(String message) {
        if (QiniuUpload.isAborted(upload)) {
            return;
        }
        if (tries < QiniuUpload.getMaxRetries(upload)) {
            tries++;
            QiniuUpload.uploadBytesFor(upload, data, this, resultUrl);
            return;
        }
        QiniuUpload.setAborted(upload);
        if (callback != null) {
            callback.onFail(message);
        }
    }
}
