/*
 * Exposes one int setting, the lowest basic level, through a getter and setter pair.
 */
package com.dalmevel.jhawk.interfaces;

public interface LevelSettings {

	public int getLowestbasicLevel();

	public void setLowestbasicLevel(int setLowestbasicLevel);

}
