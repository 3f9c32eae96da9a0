/*
 * Opens the tag goods screen for a tag clicked in a flow layout, passing the tag string under
 * "label".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

import java.util.ArrayList;

public final class TagClickListener2 implements TagFlowLayout.OnTagClickListener{

     final Activity activity ;
     final ArrayList tags;

     public TagClickListener2(Activity activity, ArrayList tags){
        this.activity = activity;
         this.tags = tags;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        Intent intent = new Intent(activity, TagGoodsActivity.class);
        // The position indexes the list directly, so the list must be in the order the tags were
        // laid out.
        intent.putExtra("label", (String) tags.get(position));
        activity.startActivity(intent);
        // Returning false reports the click as not consumed.
        return false;
    }
}
