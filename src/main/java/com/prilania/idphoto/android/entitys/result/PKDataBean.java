/*
 * Serializable payload of an ID photo response: a count plus two image strings, one for the single
 * photo and one for a print layout. The strings are stored as given and not decoded here, and the
 * boxed idPhotoCount may be null.
 */
package com.prilania.idphoto.android.entitys.result;

import java.io.Serializable;

public class PKDataBean implements Serializable {

    private Integer idPhotoCount;
    private String idPhotoImage;
    private String printLayoutImage;

    public Integer getIdPhotoCount() {
        return idPhotoCount;
    }

    public String getIdPhotoImage() {
        return idPhotoImage;
    }

    public String getPrintLayoutImage() {
        return printLayoutImage;
    }

    public void setIdPhotoCount(Integer idPhotoCount) {
        this.idPhotoCount = idPhotoCount;
    }

    public void setIdPhotoImage(String idPhotoImage) {
        this.idPhotoImage = idPhotoImage;
    }

    public void setPrintLayoutImage(String printLayoutImage) {
        this.printLayoutImage = printLayoutImage;
    }
}
