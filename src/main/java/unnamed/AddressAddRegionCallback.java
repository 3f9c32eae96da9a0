package unnamed;

import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.framework.widget.WheelSelectCallBack;
import com.garnonor.greendao.Region;

/**
 * Receives the wheel picker's choice for the add-address screen; objects must hold province, city
 * and district Region values, in that order.
 */
public class AddressAddRegionCallback implements WheelSelectCallBack {

    final AddressAddActivity activity;

    public AddressAddRegionCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int count,Object... objects) {
        AddressAddActivity.setProvince(activity, (Region) objects[0]);
        AddressAddActivity.setCity(activity, (Region) objects[1]);
        AddressAddActivity.setDistrict(activity, (Region) objects[2]);
        // The three names are joined with no separator.
        String region = (AddressAddActivity.getProvince(activity).getRegion_name())
                + (AddressAddActivity.getCity(activity).getRegion_name())
                + (AddressAddActivity.getDistrict(activity).getRegion_name());
        AddressAddActivity.getRegionText(activity).setText(region);
    }
}
