/*
 * Plain model holding a single integer id, zero when unset.
 */
package com.garbera.camera.model;

public class Addon {
	private int id;
	
	public Addon() {}
	
	public Addon(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
