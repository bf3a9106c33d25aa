/*
 * Mutable record of one preset, with selection state in check and a number in progress. Until set,
 * the fields are null, false and 0.
 */
package com.prilania.idphoto.android.entitys;

/**
 * One beauty preset: id is its key, name the display text, bg a drawable resource id.
 */
public class BeautyEntity {
    private String id;
    private String name;
    private int bg;
    /**
     * check and progress are stored as given; no range or single-selection rule is enforced here.
     */
    private boolean check;
    private int progress;

    public int getBg() {
        return bg;
    }

    public String getName() {
        return name;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
