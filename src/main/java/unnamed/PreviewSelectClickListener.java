/*
 * Toggles the selection of the image shown in the preview while enforcing the max count. It
 * updates the select button and the count text, then posts a SelectImageEvent on the default
 * EventBus.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.ToastUtils;
import com.garbera.gallery.model.SelectImageEvent;
import com.garbera.gallery.view.activity.GalleryPreviewActivity;

import de.greenrobot.event.EventBus;

public class PreviewSelectClickListener implements View.OnClickListener{
    final GalleryPreviewActivity activity;

    public PreviewSelectClickListener(GalleryPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Only adding is blocked at the limit, and deselecting is always allowed; for example,
        // with a max of 9 and 9 picked, tapping an unselected image shows a toast and returns.
        if (!activity.getCurrentGallery().isSeleted&&activity.getSelectedCount() >= activity.getMaxCount()) {
            ToastUtils.showToast(activity.getPreviewContext(),"最多只能选择" + activity.getMaxCount() + "张照片");
            return;
        }
        if (activity.getCurrentGallery().isSeleted) {// 取消选中
            activity.decrementSelectedCount();
            activity.getCurrentGallery().index_selected=-1;
        }else {
            activity.incrementSelectedCount();
            // A new pick is numbered one past the size of getSelected, so with 2 there it gets 3;
            // a deselected image gets -1.
            activity.getCurrentGallery().index_selected=activity.getSelected().size()+1;
        }
        activity.getCurrentGallery().isSeleted = !activity.getCurrentGallery().isSeleted;
        activity.getSelectButton().setSelected(activity.getCurrentGallery().isSeleted);
        activity.getSelectedCountText().setText("选择"+activity.getSelectedCount()+"/"+activity.getMaxCount());
        EventBus.getDefault().post(new SelectImageEvent(activity.getCurrentGallery()));
    }
}
