/*
 * Shows a full-width dialog at the bottom of the screen with three linked wheels for province,
 * city and zone. setupWheels loads the region table once and fills the lists with all provinces,
 * the first province's cities and the first city's zones. Each list is bound to a WheelAdapter
 * that reads it live. Turning the province or city wheel makes OnWheelListener refill the lists
 * below it in place and reset those wheels to item 0. The buttons' listeners and the static
 * accessors are built around this dialog instance.
 */
package com.garnonor.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.WindowManager;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.db.database.AddressTools;
import com.garnonor.greendao.Region;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;

public class AddressSelectDialog extends Dialog {
    private Context context;

    private AbstractWheel wheelProvince;
    private AbstractWheel wheelCity;
    private AbstractWheel wheelZone;

    private WheelAdapter provinceAdapter;
    WheelAdapter cityAdapter;
    WheelAdapter zoneAdapter;

    private WheelSelectCallBack callBack;

    /**
     * These are the same list objects the adapters hold. They must be cleared and refilled, never
     * reassigned, or the wheels keep showing the old data.
     */
    private List<Region> provinces = new ArrayList<>();
    private List<Region> cities = new ArrayList<>();
    private List<Region> zones = new ArrayList<>();
    /**
     * Full region table, loaded once in setupWheels and filtered again on every cascading change.
     */
    List<Region> allRegions;

    public static WheelSelectCallBack getCallBack(AddressSelectDialog dialog) {
        return dialog.callBack;
    }

    public static AbstractWheel getWheelProvince(AddressSelectDialog dialog) {
        return dialog.wheelProvince;
    }

    public static List<Region> getProvinces(AddressSelectDialog dialog) {
        return dialog.provinces;
    }

    public static AbstractWheel getWheelCity(AddressSelectDialog dialog) {
        return dialog.wheelCity;
    }

    public static List<Region> getCities(AddressSelectDialog dialog) {
        return dialog.cities;
    }

    public static AbstractWheel getWheelZone(AddressSelectDialog dialog) {
        return dialog.wheelZone;
    }

    public static List<Region> getZones(AddressSelectDialog dialog) {
        return dialog.zones;
    }

    /**
     * Applies a fixed dialog theme and keeps the context for the adapters, the colours and the
     * screen width.
     */
    public AddressSelectDialog(Context context) {
        super(context, 2131296627);
        this.context = context;
    }

    public void setCallBack(WheelSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before setupWheels, because its findViewById calls search this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(2130968763);
        setupWheels();
        // Widens the window to the screen width, lets its height wrap the wheels, and pins it to
        // the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceUtils.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
    }

    private void setupWheels() {
        findViewById(R.id.tv_left).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.tv_right).setOnClickListener(new ConfirmClickListener(this));
        // Assumes at least one province, and at least one city under the first province. get(0) on
        // an empty list throws IndexOutOfBoundsException.
        allRegions = AddressTools.getAllRegions();
        provinces.addAll(AddressTools.getAllProviences(allRegions));
        List<Region> allCities = AddressTools.getAllCities(allRegions);
        // Narrows cities to the children of the first province, then zones to the children of that
        // province's first city.
        cities.addAll(AddressTools.getNextRegionById(allCities, provinces.get(0).getRegion_id().intValue()));
        List<Region> allZones = AddressTools.getAllZones(allRegions);
        zones.addAll(AddressTools.getNextRegionById(allZones, cities.get(0).getRegion_id().intValue()));

        wheelProvince = (AbstractWheel) findViewById(R.id.wheel_province);
        wheelCity = (AbstractWheel) findViewById(R.id.wheel_city);
        wheelZone = (AbstractWheel) findViewById(R.id.wheel_zone);

        // Indexes 0, 1 and 2 tell the shared listener class which wheel moved.
        wheelProvince.addChangingListener(new OnWheelListener(this, 0));
        wheelCity.addChangingListener(new OnWheelListener(this, 1));
        wheelZone.addChangingListener(new OnWheelListener(this, 2));

        provinceAdapter = new WheelAdapter(this, provinces, context);
        cityAdapter = new WheelAdapter(this, cities, context);
        zoneAdapter = new WheelAdapter(this, zones, context);
        wheelProvince.setViewAdapter(provinceAdapter);
        wheelCity.setViewAdapter(cityAdapter);
        wheelZone.setViewAdapter(zoneAdapter);
        // All three adapters get the same text colour resource and size 16.
        provinceAdapter.setTextColor(ContextCompat.getColor(context,
                2131493012));
        provinceAdapter.setTextSize(16);
        cityAdapter.setTextColor(ContextCompat.getColor(context,
                2131493012));
        cityAdapter.setTextSize(16);
        zoneAdapter.setTextColor(ContextCompat.getColor(context,
                2131493012));
        zoneAdapter.setTextSize(16);
    }

    /**
     * Pushes a wheel change down to the wheels below it. index records which wheel this listener
     * is attached to.
     */
    public static class OnWheelListener implements OnWheelChangedListener {
        final AddressSelectDialog dialog;

        private int index;

        public OnWheelListener(AddressSelectDialog dialog, int index) {
            this.dialog = dialog;
            this.index = index;
        }

        @Override
        public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
            // For example, moving the province wheel to item 3 refills cities with that province's
            // children and zones with its first city's children, then notifies both adapters and
            // resets both lower wheels. The zone wheel (index 2) matches no case, so it changes
            // nothing.
            switch (index) {
                case 0:
                    // Clearing before addAll keeps no entries from the previous province.
                    AddressSelectDialog.getCities(dialog).clear();
                    AddressSelectDialog.getZones(dialog).clear();
                    AddressSelectDialog.getCities(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllCities(dialog.allRegions), AddressSelectDialog.getProvinces(dialog).get(newValue).getRegion_id().intValue()));
                    // Zones follow the new first city, so a province with no cities makes get(0)
                    // throw here.
                    AddressSelectDialog.getZones(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllZones(dialog.allRegions), AddressSelectDialog.getCities(dialog).get(0).getRegion_id().intValue()));
                    // Notifying after the lists change makes the wheels rebuild their items from
                    // the new contents.
                    dialog.cityAdapter.notifyDataChangedEvent();
                    dialog.zoneAdapter.notifyDataChangedEvent();
                    // The lower wheels go back to their first entries, the ones the lists were
                    // refilled from.
                    dialog.wheelCity.setCurrentItem(0);
                    dialog.wheelZone.setCurrentItem(0);
                    break;
                case 1:
                    AddressSelectDialog.getZones(dialog).clear();
                    // Looks up the city at newValue in the current list, which the province case
                    // keeps in step with the city wheel.
                    AddressSelectDialog.getZones(dialog).addAll(AddressTools.getNextRegionById(AddressTools.getAllZones(dialog.allRegions), AddressSelectDialog.getCities(dialog).get(newValue).getRegion_id().intValue()));
                    dialog.zoneAdapter.notifyDataChangedEvent();
                    dialog.wheelZone.setCurrentItem(0);
                    break;
            }
        }
    }

    /**
     * Text adapter over a live region list. The count and the labels are read from the list on
     * each call, so they follow in-place edits.
     */
    public static class WheelAdapter extends AbstractWheelTextAdapter {
        final AddressSelectDialog dialog;

        private List<Region> regions;

        protected WheelAdapter(AddressSelectDialog dialog, List regions, Context context) {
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
            // Label is the region_name of the entry at that position.
            return regions.get(index).getRegion_name();
        }

        @Override
        public int getItemsCount() {
            return regions.size();
        }
    }
}
