package com.garnonor.ecommerce.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.R;

public class ViewUtil {

    /**
     * 渲染点赞按钮
     *
     * @param context
     * @param likeTV
     * @param likeIV
     * @param isLiked
     */
    public static void renderLikeBtnView(Context context, TextView likeTV,
                                         ImageView likeIV, boolean isLiked) {
        if (isLiked) {
            likeTV.setText("已喜欢");
            likeIV.setImageResource(R.drawable.liked_like);
        } else {
            likeTV.setText("喜欢");
            likeIV.setImageResource(R.drawable.like);
        }
    }

    public static void renderCareBtnView(Activity activity, LinearLayout careLl, TextView careTv,
                                         boolean isCare, int type) {
        if (careLl != null) {
            switch (type) {
                case 1:
                    careLl.setBackgroundResource(R.drawable.shape_caring);
                    break;
                case 2:
                    careLl.setBackgroundResource(R.drawable.shape_caring_video);
                    break;
                case 3:
                    careLl.setBackgroundResource(R.drawable.shape_family_select_wifi);
                    break;
            }
            careLl.setSelected(isCare);
        }
        if (careTv != null) {
            if (isCare) {//已关注
                switch (type) {
                    case 3:
                        careTv.setText("取消关注");
                        careTv.setTextColor(activity.getResources().getColor(R.color.gray_23));
                        break;
                    default:
                        careTv.setText("已关注");
                        careTv.setTextColor(activity.getResources().getColor(R.color.gray_23));
                        break;
                }
                Drawable drawableLeft = activity.getResources().getDrawable(R.drawable.radar_icon_all_on);
                drawableLeft.setBounds(0, 0, 0, 0);
                careTv.setCompoundDrawables(drawableLeft, null, null, null);
                careTv.setCompoundDrawablePadding(0);
            } else {//未关注
                careTv.setText("关注");
                switch (type) {
                    case 1:
                        Drawable drawableLeft =
                                activity.getResources().getDrawable(R.drawable.radar_icon_all_on);

                        careTv.setTextColor(activity.getResources().getColor(2131493054));
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                                drawableLeft.getMinimumHeight());
                        careTv.setCompoundDrawables(drawableLeft, null, null, null);
                        careTv.setCompoundDrawablePadding(DeviceUtils.dip2px(activity, 3));
                        break;
                    default:
                        Drawable drawableLeft1 =
                                activity.getResources().getDrawable(R.drawable.members_icon_jia);
                        careTv.setTextColor(activity.getResources().getColor(R.color.in_family));
                        drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(),
                                drawableLeft1.getMinimumHeight());
                        careTv.setCompoundDrawables(drawableLeft1, null, null, null);
                        careTv.setCompoundDrawablePadding(DeviceUtils.dip2px(activity, 3));
                        break;
                }
            }
        }

    }

    /**
     * 渲染收藏按钮
     *
     * @param context
     * @param collectedTV
     * @param collectedIV
     */
    public static void renderCollectedBtnView(Context context,
                                              TextView collectedTV, ImageView collectedIV, boolean isCollected) {
        if (isCollected) {
            collectedTV.setText("已收藏");
            collectedIV.setImageResource(R.drawable.collected_star);
        } else {
            collectedTV.setText("收藏");
            collectedIV.setImageResource(R.drawable.collect_star);
        }
    }

}
