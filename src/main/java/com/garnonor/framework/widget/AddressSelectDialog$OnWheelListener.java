package com.garnonor.framework.widget;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import com.garnonor.ecommerce.common.db.database.AddressTools;

/**
 * Refills the lower wheels in place when a higher wheel moves.
 */
public class AddressSelectDialog$OnWheelListener implements OnWheelChangedListener {
    final AddressSelectDialog dialog;

    private int index;

    public AddressSelectDialog$OnWheelListener(AddressSelectDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        switch (index) {
            case 0:
                // Both lower lists are cleared first, then refilled from the new province.
                AddressSelectDialog.getCities(dialog).clear();
                AddressSelectDialog.getZones(dialog).clear();
                AddressSelectDialog.getCities(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllCities(dialog.allRegions), AddressSelectDialog.getProvinces(dialog).get(newValue).getRegion_id().intValue()));
                // Zones follow the new province's first city; that province must have a city, or
                // get(0) throws.
                AddressSelectDialog.getZones(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllZones(dialog.allRegions), AddressSelectDialog.getCities(dialog).get(0).getRegion_id().intValue()));
                // The adapters share these lists, so notifying is enough to redraw them.
                dialog.cityAdapter.notifyDataChangedEvent();
                dialog.zoneAdapter.notifyDataChangedEvent();
                break;
            case 1:
                AddressSelectDialog.getZones(dialog).clear();
                // Only zones change when the city wheel moves.
                AddressSelectDialog.getZones(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllZones(dialog.allRegions), AddressSelectDialog.getCities(dialog).get(newValue).getRegion_id().intValue()));
                dialog.zoneAdapter.notifyDataChangedEvent();
                break;
        }
    }
}
