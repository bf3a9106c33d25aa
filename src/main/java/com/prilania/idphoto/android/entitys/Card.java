/*
 * Serializable description of a card entry: an id, a name, an icon resource id, and a width and
 * height each kept twice, once plainly and once with a Px suffix. There are only getters and
 * setters. Nothing converts between the two size pairs, so setting w or h does not update wPx or
 * hPx, and callers must set both.
 */
package com.prilania.idphoto.android.entitys;

import java.io.Serializable;

public class Card implements Serializable {
    private int id;
    private String name;
    private int resIcon;
    private int w;
    private int wPx;
    private int h;
    private int hPx;

    public int getH() {
        return h;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getW() {
        return w;
    }

    public int gethPx() {
        return hPx;
    }

    public int getwPx() {
        return wPx;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void sethPx(int hPx) {
        this.hPx = hPx;
    }

    public void setwPx(int wPx) {
        this.wPx = wPx;
    }
}
