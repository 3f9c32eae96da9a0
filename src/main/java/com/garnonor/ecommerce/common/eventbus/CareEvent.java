/*
 * Bus event with an integer type and an optional list of UserEntity objects. The constructor sets
 * only the type, so getUserEntities returns null until setUserEntities stores a list, which is
 * kept by reference rather than copied.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.common.model.UserEntity;

import java.util.ArrayList;

/**
 * 
 *  关注eventbus
 */
public class CareEvent {
	private int type;
	private ArrayList<UserEntity> userEntities;

	public CareEvent(int type){
		this.type = type;
	}

	public ArrayList<UserEntity> getUserEntities() {
		return userEntities;
	}
	public void setUserEntities(ArrayList<UserEntity> userEntities) {
		this.userEntities = userEntities;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
