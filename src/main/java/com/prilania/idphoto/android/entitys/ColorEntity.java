/*
 * Serializable colour choice with a display name, a hex colour string, a code string, a background
 * resource int and a checked flag. getDefault builds one preset instance. The single-argument
 * constructor sets only the colour, so the other fields stay null, 0 or false.
 */
package com.prilania.idphoto.android.entitys;

import java.io.Serializable;

public class ColorEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 3930713688402179695L;
    private String color;
    private String colorArguCode;
    private String name;
    private int bg;
    private boolean check;

    public ColorEntity() {
    }

    /**
     * Each call returns a new instance, so a caller can change its checked flag without affecting
     * others. The instance starts unchecked.
     */
    public static ColorEntity getDefault() {
        ColorEntity entity = new ColorEntity();
        entity.setBg(2131558483);
        entity.setColorArguCode("red");
        entity.setName("红色");
        entity.setCheck(false);
        entity.setColor("#b82b24");
        return entity;
    }

    public int getBg() {
        return bg;
    }

    public String getColor() {
        return color;
    }

    public String getColorArguCode() {
        return colorArguCode;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorArguCode(String colorArguCode) {
        this.colorArguCode = colorArguCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ColorEntity(String color) {
        this.color = color;
    }
}
