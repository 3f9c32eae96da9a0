/*
 * Volley error listener that forwards a request failure, along with its tag, to the
 * CallBackListener. It skips the call when the error or the listener is null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;

public class VolleyErrorListener implements Response.ErrorListener {
    final HttpHelper helper;
    final CallBackListener listener;
    final String tag;

    public VolleyErrorListener(HttpHelper helper, CallBackListener listener, String tag) {
        this.helper = helper;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any exception thrown by handleError is caught and printed here, so it does not propagate
        // back into Volley's delivery code.
        try {
            if (error != null && listener != null)
                listener.handleError(error, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
