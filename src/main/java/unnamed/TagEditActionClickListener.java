/*
 * One listener class serves several buttons of the tag editor, with each instance fixed to an
 * action code. Codes 1 and 2 open the tag search for brand or product, seeded with the field's
 * current text, and code 3 opens the currency picker; all three use the code as the request code.
 * Code 8 acts as back, and 7 saves the form into the activity's tag item and returns it. Any other
 * code does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garbera.camera.model.TagItem;
import com.garnonor.ecommerce.community.view.activity.PickCurrencyActivity;
import com.garnonor.ecommerce.community.view.activity.TagEditActivity;
import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;

public class TagEditActionClickListener implements View.OnClickListener {

    final TagEditActivity activity;
    /**
     * Chooses the branch in onClick and doubles as the request code, so the activity's result
     * handling must use the same numbers.
     */
    final int action;

    public TagEditActionClickListener(TagEditActivity activity , int action){
        this.activity = activity ;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch(this.action) {

            case 1:
                intent = new Intent(activity, TagSearchActivity.class);
                // Search type 0 is sent for the brand field and 1 for the product field.
                intent.putExtra("type", 0);
                // When the field has no text object, the keyword extra is left out and the search
                // starts without one.
                if(activity.brandView.getText() != null) {
                    intent.putExtra("keyword", activity.brandView.getText().toString());
                }
                activity.startActivityForResult(intent, action);
                return;
            case 2:
                intent = new Intent(activity, TagSearchActivity.class);
                intent.putExtra("type", 1);
                if(activity.productView.getText() != null) {
                    intent.putExtra("keyword", activity.productView.getText().toString());
                }

                activity.startActivityForResult(intent, action);
                return;
            case 3:
                intent = new Intent(activity, PickCurrencyActivity.class);
                activity.startActivityForResult(intent, action);
                return;
            case 8:
                activity.onBackPressed();
                return;
            // Saves the tag: the form is copied into the item and returned with RESULT_OK
            // under "TagItem".
            case 7:
                Intent result = new Intent();
                String value;
                // A fresh item is created when the editor was opened without one, so saving always
                // returns an item.
                if(activity.tagItem == null) {
                    activity.tagItem = new TagItem();
                }
                // Each field is copied only when its text is non-null; a field without text leaves
                // the item's earlier value in place.
                if(activity.brandView.getText() != null) {
                    value = activity.brandView.getText().toString();
                    activity.tagItem.setBrand(value);
                }
                if(activity.productView.getText() != null) {
                    value = activity.productView.getText().toString();
                    activity.tagItem.setProduct(value);
                }
                if(activity.currencyView.getText() != null) {
                    value = activity.currencyView.getText().toString();
                    activity.tagItem.setCurrency(value);
                }
                if(activity.priceEdit.getText() != null) {
                    value = activity.priceEdit.getText().toString();
                    activity.tagItem.setPrice(value);
                }
                if(activity.definedEdit.getText() != null) {
                    value = activity.definedEdit.getText().toString();
                    activity.tagItem.setDefined(value);
                }
                result.putExtra("TagItem", activity.tagItem);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            // Case 7 runs on into this empty default, which does nothing more.
            default:
        }
    }
}
