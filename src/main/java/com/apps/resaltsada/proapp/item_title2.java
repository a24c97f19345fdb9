package com.apps.resaltsada.proapp;

/**
 * One article or book section: the header shown in the list and the text opened on tap.
 */
public class item_title2 {
    private String header;
    private String title;

    public item_title2() {
    }

    public item_title2(String header, String title) {
        this.header = header;
        this.title = title;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
