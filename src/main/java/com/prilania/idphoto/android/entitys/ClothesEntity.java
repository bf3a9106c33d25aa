/*
 * Plain holder for one clothing option: a background int, a checked flag, and a string id, name
 * and source id, exposed through getters and setters. Unlike the other entities it is not
 * Serializable, so it cannot be passed through Intent extras as a Serializable.
 */
package com.prilania.idphoto.android.entitys;

public class ClothesEntity {
    private int bg;
    private boolean check;
    private String id;
    private String name;
    private String srcId;

    public int getBg() {
        return this.bg;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSrcId() {
        return this.srcId;
    }

    public boolean isCheck() {
        return this.check;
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

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }
}
