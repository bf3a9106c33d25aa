// Stand-in for the Matisse picker library (com.zhihu.matisse): why a filter refused a picture.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    /** How the library would show it (0 toast, 1 dialog); the stand-in always shows a Toast. */
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
