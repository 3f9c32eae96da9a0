/*
 * Flips a message's selected flag and shows the new state on its row's select icon. It then asks
 * the host activity to recheck its select-all state, which must come after the flag changes so the
 * new value is seen.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.garnonor.ecommerce.me.view.adapter.OrderNewAdapter;
import com.garnonor.greendao.Message;

public class OrderSelectClickListener implements View.OnClickListener {
    final OrderNewAdapter adapter;
    final Message message;
    final ImageView selectIcon;

    public OrderSelectClickListener(OrderNewAdapter adapter, Message message, ImageView selectIcon) {
        this.adapter = adapter;
        this.message = message;
        this.selectIcon = selectIcon;
    }

    @Override
    public void onClick(View v) {
        message.setIsSelect(!message.isSelect());
        selectIcon.setSelected(message.isSelect());
        OrderNewAdapter.getHostActivity(adapter).checkSelecAll();
    }
}
