/*
 * One grid cell's data: an int image and a title. Both are set once in the constructor and have no
 * setters.
 */
package com.garvonix.qlbuy.bean;

/**
 * A cell of the "me" tab's grid.
 */
public class ViewBeanUserGrid {
    private int image;
    private String title;

    public ViewBeanUserGrid(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
