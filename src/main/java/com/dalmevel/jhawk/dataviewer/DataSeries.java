/*
 * Holds one named, coloured series of DataPoint values plus visible and selected flags. The
 * defaults are an empty point array, black, hidden and unselected. setPoints keeps the array
 * reference it is given.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.Color;

public class DataSeries {

	DataPoint[] points=new DataPoint[]{};
	Color colour = Color.BLACK;
	String name;
	boolean visible=false;
	boolean selected=false;
	
	public DataPoint[] getPoints() {
		return points;
	}
	public void setPoints(DataPoint[] points) {
		this.points = points;
	}
	public Color getColour() {
		return colour;
	}
	public void setColour(Color colour) {
		this.colour = colour;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
