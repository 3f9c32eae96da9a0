/*
 * One-shot global layout listener that stores the list header's height as the refresh height and
 * then collapses the header to zero visible height.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.garbera.framework.widget.nestableview.InnerXListView;

public class InnerXListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final InnerXListView view;

    public InnerXListViewLayoutListener(InnerXListView view) {
        this.view = view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Layout has already run by the time this callback fires, so the header's height reflects
        // its laid-out size.
        InnerXListView.setRefreshHeight(view, InnerXListView.getHeader(view).getHeight());
        InnerXListView.getHeader(view).setVisiableHeight(0);
        // 获取到高度后要取消此监听，否则会一直调用
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
