/*
 * Receives the outcome of an avatar image upload on the profile screen. Success stores the first
 * returned image URL as the avatar path and then runs the user update. Failure and cancel each
 * show a fixed short toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garbera.basecode.util.qiniu.face.IUploadImageCallback;
import com.garnonor.ecommerce.me.view.activity.MeActivity;

import java.util.ArrayList;

public class AvatarUploadCallback implements IUploadImageCallback {
    final MeActivity activity;

    public AvatarUploadCallback(final MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ArrayList<String> arrayList) {
        // A null or empty list is ignored, and no toast is shown.
        if (arrayList != null && arrayList.size() > 0) {
            MeActivity.setAvatarPath(activity, arrayList.get(0));
            MeActivity.runUpdateUser(activity);
        }
    }

    @Override
    public void onFail(final String msg) {
        ToastUtils.showShort(MeActivity.getTargetActivity(activity), "上传图片失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(MeActivity.getLinkedActivity(activity), "上传图片取消");
    }
}
