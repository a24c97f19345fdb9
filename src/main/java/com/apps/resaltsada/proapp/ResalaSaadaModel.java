package com.apps.resaltsada.proapp;

/**
 * One message or quote. The no-argument constructor and the setter let the database map a child
 * onto it by its "title" key.
 */
public class ResalaSaadaModel {
    private String title;

    public ResalaSaadaModel() {
    }

    public ResalaSaadaModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
