/*
 * Request parameters for producing an ID photo: the image as a Base64 string, a background colour,
 * a dress value, a DPI, the photo size in millimetres, and a separate print size and print
 * background colour. Every field is a boxed Integer or a String, so each stays null until it is
 * set, and nothing here checks the values.
 */
package com.prilania.idphoto.android.entitys.request;

public class IdPhotoParameter {
    /**
     * Boxed types let null mean "not set". Unboxing a null into an int throws
     * NullPointerException, so callers reading these into primitives must check for null first.
     */
    private Integer dpi;
    private Integer mmHeight;
    private Integer mmWidth;
    private Integer printMmHeight;
    private Integer printMmWidth;
    /**
     * Holds the whole image encoded as text, which is about a third larger than the raw bytes.
     */
    private String base64;
    private String bgColor;
    private String dress;
    private String printBgColor;

    public String getBase64() {
        return base64;
    }

    public String getBgColor() {
        return bgColor;
    }

    public Integer getDpi() {
        return dpi;
    }

    public String getDress() {
        return dress;
    }

    public Integer getMmHeight() {
        return mmHeight;
    }

    public Integer getMmWidth() {
        return mmWidth;
    }

    public String getPrintBgColor() {
        return printBgColor;
    }

    public Integer getPrintMmHeight() {
        return printMmHeight;
    }

    public Integer getPrintMmWidth() {
        return printMmWidth;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public void setMmHeight(Integer mmHeight) {
        this.mmHeight = mmHeight;
    }

    public void setMmWidth(Integer mmWidth) {
        this.mmWidth = mmWidth;
    }

    public void setPrintBgColor(String printBgColor) {
        this.printBgColor = printBgColor;
    }

    public void setPrintMmHeight(Integer printMmHeight) {
        this.printMmHeight = printMmHeight;
    }

    public void setPrintMmWidth(Integer printMmWidth) {
        this.printMmWidth = printMmWidth;
    }
}
