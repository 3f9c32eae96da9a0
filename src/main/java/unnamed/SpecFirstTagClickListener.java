/*
 * Reacts to taps on the first spec tag row of the spec selection dialog. It records or clears
 * selectedStyle1 and disables second-row tags that cannot pair with the chosen value. It also
 * rewrites the selection prompt. Once the selection is complete, meaning both rows are chosen or
 * there is no second row, it loads goods detail for the dialog's style id. Every tap ends by
 * posting a GoodsEvent of type 3 on EventBus that carries the prompt text.
 * SpecSecondTagClickListener mirrors this for the other row.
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

public class SpecFirstTagClickListener implements
        TagFlowLayout.OnTagClickListener
{
    final SpecSelectDialog dialog;
    
    public SpecFirstTagClickListener(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // An empty selected set is treated as the first row having no choice.
        Set<Integer> selectedTags = SpecSelectDialog.getFirstStyleLayout(
                this.dialog).getSelectedList();
        List<Integer> selectedList = new ArrayList(selectedTags);
        if (selectedList.size() == 0)
        {
            // With no first value chosen, no second-row tag stays disabled, and selectedStyle1
            // becomes the empty string.
            SpecSelectDialog.getSecondStyleLayout(this.dialog).setUnClick(
                    new ArrayList());
            SpecSelectDialog.setSelectedStyle1(this.dialog, "");
            // With a second row but no second value, the prompt asks for both titles: "请选择" +
            // title 0 + " " + title 1. Otherwise it asks only for the first title.
            if (SpecSelectDialog.getSecondStyleValues(this.dialog).size() > 0)
            {
                if (StringUtils.isEmpty(SpecSelectDialog.getSelectedStyle2(this.dialog)))
                {
                    SpecSelectDialog.getSelectionView(this.dialog).setText("请选择"
                            + SpecSelectDialog.getStyles(this.dialog).get(
                                    0).getTitle()
                            + " "
                            + SpecSelectDialog.getStyles(this.dialog).get(
                                    1).getTitle());
                }
                else
                {
                    SpecSelectDialog.getSelectionView(this.dialog).setText("请选择"
                            + SpecSelectDialog.getStyles(this.dialog).get(
                                    0).getTitle());
                }
            }
            else
            {
                SpecSelectDialog.getSelectionView(this.dialog).setText("请选择"
                        + SpecSelectDialog.getStyles(this.dialog).get(
                                0).getTitle());
            }
            // The event is built after the prompt text is set, because it carries that text.
            GoodsEvent goodsEvent = new GoodsEvent(3);
            goodsEvent.setStyle(SpecSelectDialog.getSelectionView(
                    this.dialog).getText().toString());
            EventBus.getDefault().post(goodsEvent);
        }
        else
        {
            // The tapped position indexes firstStyleValues, so the tag order must match that list.
            SpecSelectDialog.setSelectedStyle1(this.dialog,
                    SpecSelectDialog.getFirstStyleValues(this.dialog).get(
                            position));
            
            ArrayList<Integer> removedIndexes = new ArrayList<Integer>();
            // styleValuesMap maps a first value to the second values it combines with. A missing
            // or empty entry leaves the second row's disabled set as it was.
            ArrayList<String> possibleValues = SpecSelectDialog.getStyleValuesMap(
                    this.dialog).get(SpecSelectDialog.getSelectedStyle1(this.dialog));
            if ((possibleValues != null) && (possibleValues.size() > 0))
            {
                // Collects the indexes of second values that are absent from the allowed list. For
                // example, second values [S, M, L] with allowed [S, L] give disabled [1].
                for (int i = 0; i < SpecSelectDialog.getSecondStyleValues(this.dialog).size(); i++)
                {
                    if (possibleValues.indexOf(SpecSelectDialog.getSecondStyleValues(this.dialog).get(
                            i)) < 0)
                    {
                        removedIndexes.add(Integer.valueOf(i));
                    }
                }
                SpecSelectDialog.getSecondStyleLayout(this.dialog).setUnClick(removedIndexes);
            }
            // With a second row but no second value yet, only the second title is asked for. Once
            // both values are chosen, the prompt shows both and goods detail is loaded.
            if (SpecSelectDialog.getSecondStyleValues(this.dialog).size() > 0)
            {
                if (StringUtils.isEmpty(SpecSelectDialog.getSelectedStyle2(this.dialog)))
                {
                    SpecSelectDialog.getSelectionView(this.dialog).setText(
                            "请选择"
                                    + SpecSelectDialog.getStyles(this.dialog).get(
                                            1).getTitle());
                }
                else
                {
                    SpecSelectDialog.getSelectionView(this.dialog)
                            .setText(
                                    "已选:" + SpecSelectDialog.getSelectedStyle1(this.dialog) + " "
                                            + SpecSelectDialog.getSelectedStyle2(this.dialog));
                    // The dialog's style id is turned into a string to serve as the
                    // loadGoodsDetail argument.
                    int goods_id = SpecSelectDialog.getGoodsStyleId(this.dialog);
                    SpecSelectDialog.loadGoodsDetail(this.dialog, String.valueOf(goods_id));
                }
            }
            else
            {
                // Without a second row, the first value alone completes the selection, so detail
                // is loaded at once.
                SpecSelectDialog.getSelectionView(this.dialog).setText(
                        "已选:" + SpecSelectDialog.getSelectedStyle1(this.dialog));
                int goods_id = SpecSelectDialog.getGoodsStyleId(this.dialog);
                SpecSelectDialog.loadGoodsDetail(this.dialog, String.valueOf(goods_id));
            }
            GoodsEvent goodsEvent = new GoodsEvent(3);
            goodsEvent.setStyle(SpecSelectDialog.getSelectionView(this.dialog).getText().toString());
            EventBus.getDefault().post(goodsEvent);
        }
        return false;
    }

}
