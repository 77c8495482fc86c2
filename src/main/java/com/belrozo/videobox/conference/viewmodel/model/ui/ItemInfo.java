/*
 * Mutable name and count pair; the count starts at 0 and the name at null until set.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

public class ItemInfo {
    private int count = 0;
    private String name;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
