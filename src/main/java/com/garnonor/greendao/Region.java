/*
 * Holds one region row: its id, parent id, name and type, all nullable. RegionDao reads and writes
 * these four values as table columns 0 to 3, and region_id is the primary key.
 */
package com.garnonor.greendao;

public class Region {

    private Integer region_id;
    private Integer parent_id;
    private String region_name;
    private Integer region_type;

    public Region() {
    }

    public Region(Integer region_id) {
        this.region_id = region_id;
    }

    /**
     * RegionDao.readEntity calls this constructor with cursor values in column order, passing null
     * for any NULL column.
     */
    public Region(Integer region_id, Integer parent_id, String region_name, Integer region_type) {
        this.region_id = region_id;
        this.parent_id = parent_id;
        this.region_name = region_name;
        this.region_type = region_type;
    }

    public Integer getRegion_id() {
        return region_id;
    }

    public void setRegion_id(Integer region_id) {
        this.region_id = region_id;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String regionName) {
        this.region_name = regionName;
    }

    public Integer getRegion_type() {
        return region_type;
    }

    public void setRegion_type(Integer region_type) {
        this.region_type = region_type;
    }
}
