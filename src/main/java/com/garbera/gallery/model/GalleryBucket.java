/*
 * Groups images under one folder name, with a flag marking which bucket is shown as selected. The
 * list is only created by the first addGallery call, so the getters treat a null list as empty:
 * getCount returns 0 and the first and last path getters return an empty string.
 */
package com.garbera.gallery.model;

import java.util.ArrayList;

public class GalleryBucket {

    private String name;

    public boolean isSelected;

    private ArrayList<CustomGallery> galleries;

    public ArrayList<CustomGallery> getGalleries() {
        return galleries;
    }


    /**
     * Replaces the list by reference; the activity uses this to give its all-images bucket the
     * combined list.
     */
    public void setGalleries(ArrayList<CustomGallery> galleries) {
        this.galleries = galleries;
    }


    public String getFirstPath() {
        if (galleries == null || galleries.size() == 0) {
            return "";
        }
        return galleries.get(0).sdcardPath;
    }

    public String getLastPath() {
        if (galleries == null || galleries.size() == 0) {
            return "";
        }
        return galleries.get(galleries.size() - 1).sdcardPath;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return galleries == null ? 0 : galleries.size();
    }

    public void addGallery(CustomGallery item) {
        if (galleries == null) {
            galleries = new ArrayList<>();
        }
        galleries.add(item);
    }
}
