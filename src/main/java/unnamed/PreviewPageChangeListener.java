/*
 * Keeps the preview screen in step with the pager: each newly selected page becomes the current
 * gallery and drives the select button and the count text; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garbera.gallery.view.activity.GalleryPreviewActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener{
    final GalleryPreviewActivity activity;

    public PreviewPageChangeListener(GalleryPreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setPosition(position);
        // The position is stored first because the current gallery is read back through
        // getPosition.
        activity.setCurrentGallery(activity.getGalleries().get(activity.getPosition()));
        activity.getSelectButton().setSelected(activity.getCurrentGallery().isSeleted);
        activity.getSelectedCountText().setText("选择"+activity.getSelectedCount()+"/"+activity.getMaxCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
