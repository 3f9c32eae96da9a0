package unnamed;

import android.view.View;

import com.garnonor.framework.widget.AddressSelectDialog;

/**
 * Reports the province, city and zone under the three wheels, in that order, then closes the
 * region picker.
 */
public class ConfirmClickListener implements View.OnClickListener {

    final AddressSelectDialog dialog;

    public ConfirmClickListener(AddressSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AddressSelectDialog.getCallBack(dialog).onCallback(3,
                AddressSelectDialog.getProvinces(dialog).get(AddressSelectDialog.getWheelProvince(dialog).getCurrentItem()),
                AddressSelectDialog.getCities(dialog).get(AddressSelectDialog.getWheelCity(dialog).getCurrentItem()),
                AddressSelectDialog.getZones(dialog).get(AddressSelectDialog.getWheelZone(dialog).getCurrentItem()));
        dialog.dismiss();
    }
}
