/*
 * Holds one int, exposed unchecked through Counter as its count.
 */
package com.dalmevel.jhawk.xjcmodels;

import com.dalmevel.jhawk.display.Counter;

public class LevelHolder implements Counter {

    /**
     * Package-private, so this package's classes can also change it directly.
     */
    int level;

    @Override
    public int getCount() {
        return this.level;
    }

    @Override
    public void setCount(int count) {
        this.level = count;
    }
}
