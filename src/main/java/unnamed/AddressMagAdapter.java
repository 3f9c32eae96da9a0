/*
 * Binds each AddressEntity row of the address management list. It fills in consignee, mobile, and
 * a full address made of the province, city and district names plus the street text. It also sets
 * a selector image: its visibility follows the select flag and its selected state follows the
 * default flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;

import java.util.List;

public class AddressMagAdapter extends MyBaseAdapter {
    final AddressMagActivity activity;

    public AddressMagAdapter(AddressMagActivity activity, Context context, List<?> list, int resId) {
        super(context, list, resId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be AddressEntity, or the cast fails.
        bindAddress(helper, (AddressEntity) item);
    }

    protected void bindAddress(BaseAdapterHelper helper, AddressEntity addressEntity) {
        // check
        helper.setVisible(R.id.selector, addressEntity.isSelect() ? View.VISIBLE : View.GONE);
        helper.setText(R.id.consignee, addressEntity.getConsignee());
        // mobile
        helper.setText(R.id.mobile, addressEntity.getMobile());
        // region
        helper.setText(
                R.id.address,
                addressEntity.getProvince_cn() + addressEntity.getCity_cn() + addressEntity.getDistrict_cn()
                        + addressEntity.getAddress());
        ImageView selectorView = (ImageView) helper.getView(R.id.selector);
        selectorView.setSelected(addressEntity.is_default());
        // Binding changes the entity itself. A default address gets its select flag set and its
        // selector shown. For example, an entry with isSelect false and is_default true first
        // hides the selector, then shows it, and stays selected afterwards.
        if (addressEntity.is_default()) {
            addressEntity.setSelect(true);
            helper.setVisible(R.id.selector, addressEntity.isSelect() ? View.VISIBLE : View.GONE);
        }

    }
}
