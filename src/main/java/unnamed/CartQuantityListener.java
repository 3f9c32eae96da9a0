/*
 * Links a cart row's CounterView to its ShoppingItem. Typed edits and +/- taps write the count
 * into the item at once. Taps also post ShoppingcartEvent code 3 so subscribers learn of the
 * change. onComplete sends the typed count to the server, and CartQuantityUpdateCallBack applies
 * it to the counter and the item only if the server accepts it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.CounterView;
import com.garbera.framework.widget.CounterView.OnNumberChangeListener;
import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

import de.greenrobot.event.EventBus;

public class CartQuantityListener implements OnNumberChangeListener {

    /**
     * The item and the counter view are package-visible because CartQuantityUpdateCallBack reads
     * them directly.
     */
    final ShoppingItem item;
    final CounterView counterView;
    final ShoppingCartAdapter adapter;

    public CartQuantityListener(ShoppingCartAdapter adapter, ShoppingItem item, CounterView counterView) {
        this.adapter = adapter;
        this.item = item;
        this.counterView = counterView;
    }

    @Override
    public void onChange(View view, int count) {
        // Typing only updates the local model; no event is posted until a +/- tap or completion.
        item.setGoods_num(count);
    }

    @Override
    public void onAdd(View view, int count) {
        item.setGoods_num(count);
        ShoppingcartEvent shoppingcartEvent = new ShoppingcartEvent(3);
        EventBus.getDefault().post(shoppingcartEvent);
    }

    @Override
    public void onReduce(View view, int count) {
        item.setGoods_num(count);
        ShoppingcartEvent shoppingcartEvent = new ShoppingcartEvent(3);
        EventBus.getDefault().post(shoppingcartEvent);
    }

    @Override
    public void onComplete(View view, final int count) {
        // The view passed to onComplete must be an EditText, or this cast throws.
        EditText edit = (EditText) view;
        // Input that is empty or only whitespace shows a toast and sends no request; otherwise the
        // soft keyboard is hidden first.
        if (!StringUtils.isEmpty(edit.getText().toString().trim())) {
            EtUtils.hideSoftinput(ShoppingCartAdapter.getAdapterContext(adapter), edit);
            // The count is sent together with the goods id, and the callback captures the same
            // count to apply on success.
            CosmeticsNet.getInstance().updateGoodsNum(new CartQuantityUpdateCallBack(this, count), item.getGoods_id(), count);
        } else {
            ToastUtils.showToast(ShoppingCartAdapter.getAdapterContext(adapter), "请输入合理数字");
        }
    }


}
