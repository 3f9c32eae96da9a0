/*
 * Handles the result of the three-level region wheel on the add-address screen. It stores the
 * chosen province, city and district on the activity and shows their names in the region text
 * view.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.framework.widget.WheelSelectCallBack;
import com.garnonor.greendao.Region;

public class AddressAddRegionCallback implements WheelSelectCallBack {

    final AddressAddActivity activity;

    public AddressAddRegionCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    /**
     * objects must hold three Region values in province, city, district order. count is not read.
     */
    @Override
    public void onCallback(int count,Object... objects) {
        activity.setProvince((Region) objects[0]);
        activity.setCity((Region) objects[1]);
        activity.setDistrict((Region) objects[2]);
        // The names are read back through the activity's getters and joined with no separator, so
        // A, B and C give ABC.
        String region = (activity.getProvince().getRegion_name())
                + (activity.getCity().getRegion_name())
                + (activity.getDistrict().getRegion_name());
        activity.getRegionText().setText(region);
    }
}
