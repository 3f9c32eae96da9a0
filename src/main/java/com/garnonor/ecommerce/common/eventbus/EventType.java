/*
 * Two-value kind that PostEvent uses to tell an added item from a deleted one.
 */
package com.garnonor.ecommerce.common.eventbus;

public enum EventType {
    ADD, DEL;
}
