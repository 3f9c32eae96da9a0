/*
 * Carries one image's new selection flag and index over EventBus to the activity, which copies
 * them onto entries with the same path.
 */
package com.garbera.gallery.model;

public class SelectImageEvent {
    private CustomGallery customGallery;

    public CustomGallery getCustomGallery() {
        return customGallery;
    }

    public void setCustomGallery(CustomGallery customGallery) {
        this.customGallery = customGallery;
    }

    public SelectImageEvent(CustomGallery data) {
        this.customGallery = data;
    }

    public SelectImageEvent() {

    }


}
