/*
 * Holds one page's image, title and viewType. All three are set in the constructor and read
 * through the public fields.
 */
package com.prilania.idphoto.android.entitys;

/**
 * One banner page: imageRes is a drawable resource id.
 */
public class DataBean {
    public int imageRes;
    public String title;
    /**
     * Stored as given; no values are defined here.
     */
    public int viewType;

    public DataBean(int imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }
}
