/*
 * Serializable response wrapper holding a status code, a message, a time value and a PKDataBean
 * payload. Every field is boxed, so any of them may be null when absent, and unboxing a null code
 * or time throws NullPointerException.
 */
package com.prilania.idphoto.android.entitys.result;

import java.io.Serializable;

public class IdPhotoResult implements Serializable {

    private Integer code;
    private PKDataBean data;
    private String msg;
    private Long time;

    public Integer getCode() {
        return code;
    }

    public PKDataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(PKDataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
