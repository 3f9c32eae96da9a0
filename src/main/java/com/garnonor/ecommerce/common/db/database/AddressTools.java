/*
 * Splits the flat region list from AddressDBHelper into levels and into children of one parent.
 * Callers load every row once with getAllRegions and then filter that list in memory. Each filter
 * returns a new list and leaves its input untouched.
 */
package com.garnonor.ecommerce.common.db.database;

import com.garnonor.greendao.Region;

import java.util.ArrayList;
import java.util.List;

public class AddressTools {

    public static List<Region> getAllRegions() {
        // Throws IllegalStateException if AddressDBHelper was never initialized.
        return AddressDBHelper.getInstance().getRegions();
    }

    public static List<Region> getAllProviences(List<Region> datas) {
        List<Region> data = new ArrayList<>();
        for (Region region : datas) {
            // The level is decided only by region_type: 1 here, and 2 and 3 in the two methods
            // below.
            if (region.getRegion_type()==1) {
                data.add(region);
            }
        }
        return data;
    }


    public static List<Region> getAllCities(List<Region> datas) {
        List<Region> data = new ArrayList<>();
        for (Region region : datas) {
            if (region.getRegion_type() == 2) {
                data.add(region);
            }
        }
        return data;
    }



    public static List<Region> getAllZones(List<Region> datas) {
        List<Region> data = new ArrayList<>();
        for (Region region : datas) {
            if (region.getRegion_type() == 3) {
                data.add(region);
            }
        }
        return data;
    }

    public static List<Region> getNextRegionById(List<Region> datas, int id) {
        List<Region> data = new ArrayList<>();
        for (Region region : datas) {
            // For example, with id 5 this returns every region whose parent_id is 5, whatever its
            // level. An unknown id yields an empty list.
            if (region.getParent_id() == id) {
                data.add(region);
            }
        }
        return data;
    }
}
