/*
 * Handles the region wheel result for the update-address screen. It stores province, city and
 * district through the activity's static setters, then shows their names, joined with no
 * separator, in the region text view.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.address.AddressUpdateActivity;
import com.garnonor.framework.widget.WheelSelectCallBack;
import com.garnonor.greendao.Region;

public class AddressUpdateRegionCallback implements WheelSelectCallBack {

    final AddressUpdateActivity activity;

    public AddressUpdateRegionCallback(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * objects must hold three Region values in province, city, district order. count is not read.
     */
    @Override
    public void onCallback(int count,Object... objects) {
        AddressUpdateActivity.setProvince(activity, (Region) objects[0]);
        AddressUpdateActivity.setCity(activity, (Region) objects[1]);
        AddressUpdateActivity.setDistrict(activity, (Region) objects[2]);
        String region = AddressUpdateActivity.getProvince(activity).getRegion_name()
                + AddressUpdateActivity.getCity(activity).getRegion_name()
                + AddressUpdateActivity.getDistrict(activity).getRegion_name();
        AddressUpdateActivity.getRegionText(activity).setText(region);
    }
}
