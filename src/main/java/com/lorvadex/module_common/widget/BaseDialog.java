/*
 * Base dialog type with a protected constructor, meant to be instantiated through subclasses.
 */
package com.lorvadex.module_common.widget;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    protected BaseDialog(Context context) {
        super(context);
    }
}
