package com.garvonix.qlbuy.bean;

/**
 * A filter tab on the home screen.
 */
public class ViewBeanTab {
    private String name;

    public ViewBeanTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
