/*
 * Pull-to-refresh handler for the messages list. Starting a refresh calls the activity's
 * getLastMessage, and the default handler decides when a pull may start.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.MessageActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MessageRefreshHandler extends PtrDefaultHandler {
    final MessageActivity activity;

    public MessageRefreshHandler(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        activity.getLastMessage();
    }
}
