/*
 * Checked exception that carries a cause and a code. getMessage is overridden to return the
 * separate message field.
 */
package com.prilania.idphoto.android.entitys;

/**
 * A failed request as ExceptionMapper maps it: the cause, a code string and the message shown to
 * the user. getMessage returns the message given to setMessage, null until one is set.
 */
public class APIException extends Exception {
    private String code;
    /**
     * Shadows Throwable's own message, so the text that super(throwable) derives from the cause is
     * never returned by getMessage.
     */
    private String message;

    public APIException(Throwable throwable, String code) {
        super(throwable);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
