/*
 * Static helpers that find a view by id in an activity, or under a given root, and change it in
 * one call: text, text color, background, icons, visibility or click listener. Every lookup result
 * is checked for null, so a missing id does nothing, and most text and icon setters also check the
 * view's type before casting. Several setters also force the view to VISIBLE so it shows even if
 * the layout hid it; the left-title setters do not.
 */
package com.garbera.basecode.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBarUtil {
    /**
     * Missing ids and views that are not TextViews are ignored.
     */
    public static void setTitle(Activity activity, int resId, String title) {
        View view = activity.findViewById(resId);
        if (view != null && (view instanceof TextView)) {
            setTitle((TextView) view, title);
        }
    }

    /**
     * setSelected(true) puts the TextView in its selected state. A TextView that uses marquee
     * ellipsizing needs this before it scrolls text that is too long to fit.
     */
    public static void setTitle(TextView tv, String title) {
        if (tv != null) {
            tv.setSelected(true);
            tv.setText(title);
        }
    }

    /**
     * strResId is resolved only after the view is found to be a TextView; the call then goes to
     * the TextView overload.
     */
    public static void setTitle(Activity activity, int resId, int strResId) {
        View view = activity.findViewById(resId);
        if (view != null && (view instanceof TextView)) {
            setTitle((TextView) view, activity.getString(strResId));
        }
    }

    /**
     * visibility is one of View.VISIBLE, INVISIBLE or GONE and is passed through unchanged.
     */
    public static void setVisibility(Activity activity, int resId, int visibility) {
        View view = activity.findViewById(resId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * color is a color value, not a resource id. The found view is cast without a type check, so
     * resId must name a TextView. The view is also made visible.
     */
    public static void setTextColor(Activity activity, int resId, int color) {
        View view = activity.findViewById(resId);
        if (view != null) {
            ((TextView) view).setTextColor(color);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The third argument is used as a resource id for a drawable or color resource, not as a color
     * value; compare setBackgroundColor.
     */
    public static void setBackgroundResource(Activity activity, int resId, int color) {
        View view = activity.findViewById(resId);
        if (view != null) {
            view.setBackgroundResource(color);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Here color is a packed color value and is applied directly.
     */
    public static void setBackgroundColor(Activity activity, int resId, int color) {
        View view = activity.findViewById(resId);
        if (view != null) {
            view.setBackgroundColor(color);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An ImageView receives the icon as its image, so its own background stays. Any other view
     * receives the icon as its background. Either way the view is then made visible.
     */
    public static void setRight(View view, int iconResId) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(iconResId);
        } else {
            view.setBackgroundResource(iconResId);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Lookup wrapper over setRight(View, int); a missing id does nothing.
     */
    public static void setRight(Activity activity, int rightResId, int iconResId) {
        View view = activity.findViewById(rightResId);
        if (view != null) {
            setRight(view, iconResId);
        }
    }

    /**
     * Only a TextView is changed. It is made visible before its text is set.
     */
    public static void setRightTitle(Activity activity, int rightResId, int strResId) {
        View view = activity.findViewById(rightResId);
        if (view != null) {
            if (view instanceof TextView) {
                view.setVisibility(View.VISIBLE);
                ((TextView) view).setText(activity.getString(strResId));
            }
        }
    }

    public static void setRightTitle(Activity activity, int rightResId, String title) {
        View view = activity.findViewById(rightResId);
        if (view != null) {
            if (view instanceof TextView) {
                view.setVisibility(View.VISIBLE);
                ((TextView) view).setText(title);
            }
        }
    }

    /**
     * Unlike the setRightTitle methods, the setLeftTitle methods leave visibility as it is.
     */
    public static void setLeftTitle(Activity activity, int leftResId, int stringResId) {
        View view = activity.findViewById(leftResId);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(activity.getString(stringResId));
            }
        }
    }

    public static void setLeftTitle(Activity activity, int leftResId, String title) {
        View view = activity.findViewById(leftResId);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            }
        }
    }

    /**
     * Searches under root instead of an activity, so root itself must be non-null.
     */
    public static void setLeftTitle(View root, int leftResId, String title) {
        View view = root.findViewById(leftResId);
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            }
        }
    }

    /**
     * Puts the icon in the left compound position, sized to its minimum bounds, and replaces any
     * other compound drawables. Views that are not TextViews are ignored, and visibility is not
     * changed.
     */
    public static void setLeft(Context context, View view, int iconResId) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            Drawable drawable = context.getResources().getDrawable(iconResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(drawable, null, null, null);
        }
    }

    public static void setLeft(Activity activity, int leftResId, int iconResId) {
        View view = activity.findViewById(leftResId);
        if (view != null) {
            setLeft(activity, view, iconResId);
        }
    }

    /**
     * Same image-or-background rule as setRight(View, int), applied to a left view found by id.
     */
    public static void setLeftIcon(Activity activity, int leftResId, int iconResId) {
        View view = activity.findViewById(leftResId);
        if (view != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(iconResId);
            } else {
                view.setBackgroundResource(iconResId);
            }
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same drawable placement as setLeft, but also makes the view visible.
     */
    public static void setTopTextViewIconLeft(Context context, View view, int iconResId) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            Drawable drawable = context.getResources().getDrawable(iconResId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTopTextViewIconLeft(Activity activity, int topResId, int iconResId) {
        View view = activity.findViewById(topResId);
        if (view != null) {
            setTopTextViewIconLeft(activity, view, iconResId);
        }
    }

    /**
     * GONE removes the view from layout, so it takes no space.
     */
    public static void hideView(Activity activity, int hideResId) {
        View view = activity.findViewById(hideResId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(Activity activity, int hideResId) {
        View view = activity.findViewById(hideResId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any click listener already set on the view.
     */
    public static void setOnclickListener(Activity activity, int resId, View.OnClickListener listener) {
        View view = activity.findViewById(resId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
