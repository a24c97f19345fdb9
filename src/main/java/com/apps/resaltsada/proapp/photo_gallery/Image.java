package com.apps.resaltsada.proapp.photo_gallery;

/**
 * One Photo_Gallery document: the image's url and its id.
 */
public class Image {
    private String imageUrl;
    private String id;

    public Image() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
