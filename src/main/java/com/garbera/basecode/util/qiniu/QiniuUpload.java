/*
 * Uploads a batch of images to Qiniu storage, starting from bitmaps, URIs or raw bytes, and all
 * three paths funnel into updateImageByBytes. Turning bitmaps and URIs into bytes, and getting
 * upload tokens, is delegated to a static IQiniuDeal that init must set first. Each item is handed
 * to that dealer as a TokenRequest, together with its own ByteUploadCallback. The public static
 * accessors expose one upload's private counters and flags to those helper classes, so they share
 * pending, aborted and cancelled with the instance. cancelUpload only raises a flag, which the
 * loops and isAborted check.
 */
package com.garbera.basecode.util.qiniu;

import android.graphics.Bitmap;

import com.garbera.basecode.util.qiniu.face.IQiniuDeal;
import com.garbera.basecode.util.qiniu.face.IUploadImageCallback;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;

import unnamed.ByteUploadCallback;
import unnamed.TokenRequest;
import unnamed.CompletionHandler;
import unnamed.UploadResultCallback;

public class QiniuUpload {
    private final int maxRetries = 3;
    /**
     * Count of finished items in the current batch; it is zeroed at the start of each
     * updateImageByBytes and raised only through addPending.
     */
    private int pending = 0;
    private boolean aborted = false;
    /**
     * One UploadManager is shared by every instance and created lazily by getUpLoadManager. It is
     * dropped when the batch loop sees a cancel, so the next call builds a fresh one.
     */
    private static UploadManager sharedManager;
    /**
     * Must be set via init before the bitmap or URI entry points run, because they call it without
     * a null check. uploadBytesWithToken instead skips the item silently when it is null.
     */
    private static IQiniuDeal dealer;
    private IUploadImageCallback callback;
    private String path;
    private boolean cancelled = false;

    public static void init(IQiniuDeal d) {
        dealer = d;
    }

    public static IQiniuDeal getDealer() {
        return dealer;
    }

    public static UpCompletionHandler completionHandlerFor(QiniuUpload upload, UploadResultCallback callback) {
        return upload.createCompletionHandler(callback);
    }

    public static void uploadBytesFor(QiniuUpload upload, byte[] data, UploadResultCallback callback, String resultUrl) {
        upload.uploadBytesWithToken(data, callback, resultUrl);
    }

    public static int getMaxRetries(QiniuUpload upload) {
        return upload.maxRetries;
    }

    /** Counts one more finished item and returns how many are done. */
    public static int addPending(QiniuUpload upload) {
        return ++upload.pending;
    }

    public static boolean isAborted(QiniuUpload upload) {
        // Both an abort set by a helper and a user cancel count as aborted.
        return upload.aborted || upload.cancelled;
    }

    public static void setAborted(QiniuUpload upload) {
        upload.aborted = true;
    }

    public QiniuUpload() {
    }

    public static UploadManager getUpLoadManager() {
        if (sharedManager == null) {
            sharedManager = new UploadManager();
        }
        return sharedManager;
    }

    public void updateImageByBitmap(final ArrayList<Bitmap> bitmapList, IUploadImageCallback callback,
                                    final ArrayList<String> uriList) {
        this.callback = callback;
        cancelled = false;
        if (bitmapList != null && bitmapList.size() > 0) {
            ArrayList<byte[]> bytesList = new ArrayList<byte[]>();
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap bitmap = bitmapList.get(i);
                if (!cancelled) {
                    // A recycled bitmap can't be compressed, so its bytes are reread from the URI
                    // at the same index; uriList must then be at least as long as bitmapList.
                    if (bitmap.isRecycled()) {
                        bytesList.add(dealer.getBytesByUri(uriList.get(i)));
                        continue;
                    }
                    bytesList.add(dealer.compressBitmap(bitmap));
                }
                // Each bitmap is recycled once it is handled, including after a cancel, so callers
                // must not reuse the bitmaps in the list.
                bitmap.recycle();
            }
            if (!cancelled) {
                updateImageByBytes(bytesList, callback, uriList);
            }
        } else {
            if (callback != null) {
                // Null or empty input reports success with an empty result list.
                callback.onSuccess(new ArrayList<>());
            }
        }

    }

    /**
     * 根据地址上传图片
     */
    public void updateImageByUri(final ArrayList<String> uriList, IUploadImageCallback callback) {
        this.callback = callback;
        cancelled = false;

        if (uriList != null && uriList.size() > 0) {
            ArrayList<byte[]> bytesList = new ArrayList<byte[]>();
            for (String s : uriList) {
                if (cancelled) {
                    break;
                } else {
                    bytesList.add(dealer.getBytesByUri(s));
                }
            }
            if (!cancelled) {
                updateImageByBytes(bytesList, callback, uriList);
            }

        } else {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        }
    }

    /**
     * 上传图片字节流，可以知道整体过程是否成功
     *
     * @param callback 结果回调；最后走。
     */
    public void updateImageByBytes(final ArrayList<byte[]> dataList, IUploadImageCallback callback,
                                   final ArrayList<String> uriList) {
        this.callback = callback;
        if (dataList == null || dataList.size() <= 0) {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            return;
        }

        // Resetting here means a batch started after cancelUpload runs normally; only a cancel
        // that arrives while the loop runs stops it.
        pending = 0;
        aborted = false;
        cancelled = false;
        final int size = dataList.size();

        // Filled with size nulls so that every index from 0 to size-1 passed to the callbacks
        // already exists in the list.
        final ArrayList responses = new ArrayList<>(size);

        if (responses.isEmpty()) {
            for (int i = 0; i < size; i++) {
                responses.add(null);
            }
        }

        for (int i = 0; i < size; i++) {

            final byte[] data = dataList.get(i);
            if (aborted) {
                break;
            }

            if (cancelled) {
                if (sharedManager != null) {
                    sharedManager = null;
                }
                break;
            }

            String resultUrl = null;
            // When uriList is present it must have at least as many entries as dataList, or get(i)
            // throws.
            if (uriList != null) {
                resultUrl = uriList.get(i);
            }

            // Each item gets its own callback carrying its index, the shared responses list and
            // the batch size.
            this.uploadBytesWithToken(data, new ByteUploadCallback(this, responses, i, size, callback, data,
                    resultUrl), resultUrl);
        }
    }


    /**
     * Uploading goes through the dealer, which receives the data, the result URL and the callback
     * wrapped in a TokenRequest.
     */
    private void uploadBytesWithToken(byte[] data, UploadResultCallback callback, String resultUrl) {
        if (dealer != null) {
            dealer.onGetToken(new TokenRequest(this, resultUrl, data, callback));
        }
    }

    private UpCompletionHandler createCompletionHandler(UploadResultCallback callback) {
        return new CompletionHandler(this, callback);
    }

    public void cancelUpload() {
        // Only sets the flag and notifies the callback; items already handed to the dealer are not
        // stopped here.
        cancelled = true;

        if (callback != null) {
            callback.onCancel();
        }
    }

}
