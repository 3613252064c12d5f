/*
 * Holds a name and a visibility flag.
 */
package com.quatavo.sdk.bean;

public class BrushLittleBean {
	private String name;
	private boolean visible;
	public String getName() {
		return name;
	}
	public boolean isVisible() {
		return visible;
	}	
	public void setName(String name) {
		this.name = name;
	}
	public void setVisible(boolean isVisible) {
		this.visible = isVisible;
	}
	/**
	 * The output labels the flag isVisible, though the field is named visible. For example, name a
	 * and visible true give BrushLittleBean [name=a, isVisible=true].
	 */
	@Override
	public String toString() {
		return "BrushLittleBean [name=" + name + ", isVisible=" + visible + "]";
	}
	
}
