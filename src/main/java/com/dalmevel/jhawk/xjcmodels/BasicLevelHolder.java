/*
 * Stores the lowest basic level for LevelSettings as a plain int field that starts at zero.
 */
package com.dalmevel.jhawk.xjcmodels;

import com.dalmevel.jhawk.interfaces.LevelSettings;

public class BasicLevelHolder implements LevelSettings {
	int level;

	@Override
	public int getLowestbasicLevel() {
		return level;
	}

	@Override
	public void setLowestbasicLevel(int level) {
		this.level = level;
	}
}
