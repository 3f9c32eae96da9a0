/*
 * Bus event for user updates. The only constructor always overwrites the field's initial 0, and
 * the UserEntity stays null until it is set.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.common.model.UserEntity;

/**
 * 用户信息更新等操作事件
 */
public class UserEvent {
	public int eventType = 0;
	private UserEntity userEntity;

	public UserEntity getUserEntity() {
		return userEntity;
	}

	public void setUserEntity(UserEntity userEntity) {
		this.userEntity = userEntity;
	}

	public UserEvent(int type) {
		this.eventType = type;
	}
}
