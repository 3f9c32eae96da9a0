package com.garnonor.framework.widget;

import android.content.Context;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.garnonor.greendao.Region;

import java.util.List;

/**
 * Wheel text adapter reading a region list it shares with the dialog.
 */
public class AddressSelectDialog$WheelAdapter extends AbstractWheelTextAdapter {
    final AddressSelectDialog dialog;

    private List<Region> regions;

    protected AddressSelectDialog$WheelAdapter(AddressSelectDialog dialog, List regions, Context context) {
        super(context);
        this.dialog = dialog;
        this.regions = regions;
    }

    @Override
    protected void notifyDataChangedEvent() {
        super.notifyDataChangedEvent();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Reads the live list, so refills show after notifyDataChangedEvent.
        return regions.get(index).getRegion_name();
    }

    @Override
    public int getItemsCount() {
        return regions.size();
    }
}
