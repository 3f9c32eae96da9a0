package unnamed;

/**
 * Outcome of one image's upload: the image's url, or why it failed.
 */
public interface UploadResultCallback {
    void onSuccess(String url);

    void onFail(String message);
}
