/*
 * Bus event pairing an EventType, ADD or DEL, with the DTEntity it concerns; the constructor sets
 * both, and the setters can replace either.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.community.model.DTEntity;

public class PostEvent {
    private EventType type;
    private DTEntity dt;

    public PostEvent(EventType type, DTEntity dt) {
        this.type = type;
        this.dt = dt;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public DTEntity getDt() {
        return dt;
    }

    public void setDt(DTEntity dt) {
        this.dt = dt;
    }
}
