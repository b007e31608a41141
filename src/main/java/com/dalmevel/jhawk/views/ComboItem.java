package com.dalmevel.jhawk.views;

/**
 * A package or class name in a dashboard selection box, with its worst level (0 normal, 1
 * warning, 2 danger).
 */
public class ComboItem {

	private String name;
	private int level;

	public ComboItem(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return name;
	}
}
