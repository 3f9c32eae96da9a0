/*
 * Carries an address change over the event bus: the constructor sets the public event type, and
 * the AddressEntity stays null until setmAddressEntity stores one.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.mall.model.AddressEntity;

public class AddressEvent {

    private AddressEntity addressEntity;

    public int eventType;

    public AddressEvent(int eventType) {
        this.eventType = eventType;

    }

    public AddressEntity getmAddressEntity() {
        return addressEntity;
    }

    public void setmAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
}
