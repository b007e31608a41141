/*
 * Holds one mutable int count behind the Leveled interface, which is zero until set.
 */
package com.dalmevel.jhawk.xjcmodels;

import com.dalmevel.jhawk.interfaces.Leveled;

public class Level implements Leveled {
    int level;

    @Override
    public int getCount() {
        return level;
    }

    @Override
    public void setCount(int level) {
        this.level = level;
    }
}
