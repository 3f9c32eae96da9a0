/*
 * Pull-to-refresh handler for the post-detail page. A pull is allowed only when the scrollable
 * layout reports it can refresh, and a started refresh reloads the post detail 100 ms later
 * through RefreshRunnable.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * <PRE>
 * 刷新时处理
 * </PRE>
 */
public class RefreshHandler implements PtrHandler {

    final PostDetailActivity activity;

    public RefreshHandler(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PostDetailActivity.getScrollLayout(activity).canPtr();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        PostDetailActivity.getPtrLayout(activity).postDelayed(new RefreshRunnable(this), 100);
    }
}
