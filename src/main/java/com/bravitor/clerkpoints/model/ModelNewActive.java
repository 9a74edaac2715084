/*
 * Describes one home page function entry by menu, description and show flag, all Strings with
 * plain accessors.
 */
package com.bravitor.clerkpoints.model;

/**
 * @Title:ModelNewActive.java
 * @Package com.bravitor.clerkpoints.model
 * @Description: 首页上四个功能
 */
public class ModelNewActive {
    /**
     * Held as a String, so test it with equals against "1" rather than as a number.
     */
    private String FLAG;//0不显示 1显示
    private String MENU;
    private String MENU_DESC;

    public String getFLAG() {
        return FLAG;
    }

    public String getMENU() {
        return MENU;
    }

    public String getMENU_DESC() {
        return MENU_DESC;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setMENU(String MENU) {
        this.MENU = MENU;
    }

    public void setMENU_DESC(String MENU_DESC) {
        this.MENU_DESC = MENU_DESC;
    }
}
