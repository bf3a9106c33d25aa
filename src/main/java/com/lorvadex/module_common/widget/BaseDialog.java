package com.lorvadex.module_common.widget;

import android.app.Dialog;

public class BaseDialog extends Dialog {

    protected BaseDialog() {
        super(null);
    }
}
