/*
 * Applies a quantity the server has confirmed: on success it sets both the counter view and the
 * item to the count captured when the request was sent, and on failure it changes nothing.
 */
package unnamed;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class CartQuantityUpdateCallBack extends NetCallBack {
    
    final CartQuantityListener parent;
    /**
     * Captured at send time, so later edits to the counter do not change the value applied when
     * the response arrives.
     */
    final int count;

    CartQuantityUpdateCallBack(CartQuantityListener parent, int count) {
        this.parent = parent;
        this.count = count;
    }


    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            parent.counterView.setCount(count);
            parent.item.setGoods_num(count);
        }
    }
}
