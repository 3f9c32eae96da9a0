/*
 * Mirror of the first-row tag handler, for the second spec row. It records or clears
 * selectedStyle2 and disables first-row tags that cannot pair with the chosen second value. It
 * then rewrites the selection prompt and loads goods detail once both values are chosen. It posts
 * a GoodsEvent of type 3 on EventBus carrying the prompt text.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.common.eventbus.GoodsEvent;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SpecSecondTagClickListener implements
        TagFlowLayout.OnTagClickListener
{
    final SpecSelectDialog dialog;

    public SpecSecondTagClickListener(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public boolean onTagClick(View view, int position,
            FlowLayout parent)
    {
        // An empty selected set is taken to mean the second row now has no choice.
        Set<Integer> selectedTags = SpecSelectDialog.getSecondStyleLayout(
                this.dialog).getSelectedList();
        List<Integer> removedIndexes = new ArrayList<Integer>(selectedTags);
        if (removedIndexes.size() == 0)
        {
            // Clearing the second value re-enables every first-row tag and sets selectedStyle2 to
            // the empty string.
            SpecSelectDialog.getFirstStyleLayout(dialog).setUnClick(new ArrayList<Integer>());
            SpecSelectDialog.setSelectedStyle2(dialog, "");
            // If a first value remains, the prompt asks only for the second title. The method then
            // posts the event and returns early, skipping the filtering and detail loading below.
            if (!StringUtils.isEmpty(SpecSelectDialog.getSelectedStyle1(dialog)))
            {
                SpecSelectDialog.getSelectionView(dialog).setText(
                        "请选择"
                                + SpecSelectDialog.getStyles(dialog).get(
                                        1).getTitle());
                GoodsEvent goodsEvent = new GoodsEvent(3);
                goodsEvent.setStyle(SpecSelectDialog.getSelectionView(dialog).getText()
                        .toString());
                EventBus.getDefault().post(goodsEvent);
                return false;
            }
            else
            {
                // With neither value chosen, the prompt asks for both titles. Execution then
                // continues to the filtering below with an empty second value as the lookup key.
                SpecSelectDialog.getSelectionView(dialog).setText(
                        "请选择"
                                + SpecSelectDialog.getStyles(dialog).get(
                                        0).getTitle()
                                + " "
                                + SpecSelectDialog.getStyles(dialog).get(
                                        1).getTitle());
            }
        }
        else
        {
            // The tapped position indexes secondStyleValues, so the tag order must match that
            // list.
            SpecSelectDialog.setSelectedStyle2(dialog, SpecSelectDialog.getSecondStyleValues(dialog)
                    .get(position));
            // If no first value is chosen yet, the prompt asks for the first title. It is
            // overwritten below only when a first value exists.
            if (StringUtils.isEmpty(SpecSelectDialog.getSelectedStyle1(dialog)))
            {
                SpecSelectDialog.getSelectionView(dialog).setText(
                        "请选择"
                                + SpecSelectDialog.getStyles(dialog).get(
                                        0).getTitle());
            }
        }
        ArrayList<Integer> removedIndexes1 = new ArrayList<Integer>();
        // styleNamesByValue maps a second value to the first values it combines with, and a
        // missing or empty entry leaves the first row's disabled set as it was. For example, first
        // values [Red, Blue, Green] with allowed [Blue] give disabled [0, 2].
        ArrayList<String> possibleValues = SpecSelectDialog.getStyleNamesByValue(dialog)
                .get(SpecSelectDialog.getSelectedStyle2(dialog));
        if ((possibleValues != null) && (possibleValues.size() > 0))
        {
            for (int i = 0; i < SpecSelectDialog.getFirstStyleValues(dialog).size(); i++)
            {
                if (possibleValues.indexOf(SpecSelectDialog.getFirstStyleValues(dialog)
                        .get(i)) < 0)
                {
                    removedIndexes1.add(Integer.valueOf(i));
                }
            }
            SpecSelectDialog.getFirstStyleLayout(dialog).setUnClick(removedIndexes1);
        }
        // With both values set, the prompt shows both of them and goods detail is requested for
        // the dialog's style id.
        if (!StringUtils.isEmpty(SpecSelectDialog.getSelectedStyle1(dialog)))
        {
            SpecSelectDialog.getSelectionView(dialog).setText(
                    "已选:" + SpecSelectDialog.getSelectedStyle1(dialog) + " "
                            + SpecSelectDialog.getSelectedStyle2(dialog));
            int goods_id = SpecSelectDialog.getGoodsStyleId(dialog);
            SpecSelectDialog.loadGoodsDetail(dialog, String.valueOf(goods_id));
        }
        // The event is posted after the prompt text is final, because it carries that text.
        GoodsEvent goodsEvent = new GoodsEvent(3);
        goodsEvent.setStyle(SpecSelectDialog.getSelectionView(dialog).getText().toString());
        EventBus.getDefault().post(goodsEvent);
        return false;
    }

}
