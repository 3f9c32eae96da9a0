/*
 * An animated label view whose click, dot and text callbacks all do nothing. Its touch handler
 * returns false, so touches are not consumed and pass on to other handlers. It holds a reference
 * to the LabelHandler that created it.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.garbera.camera.model.TagItem;
import com.garbera.camera.view.widget.AnimateLabelView;

class LabelTagView extends AnimateLabelView
{
    final LabelHandler owner;

    public View.OnClickListener ClickListener(String s, TagItem tagitem)
    {
        // A new listener is created on every call rather than shared.
        return new LabelClickListener(this);
    }

    public void OnDotClick()
    {
    }

    public void OnDotLongClick(AnimateLabelView animatelabelview, TagItem tagitem)
    {
    }

    public void OnTextClick(AnimateLabelView animatelabelview, String s, TagItem tagitem)
    {
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }

    LabelTagView(LabelHandler labelhandler, Context context)
    {
        super(context);
        owner = labelhandler;
    }
}
