/*
 * Shows short text toasts through a custom layout, with the application instance as context.
 * Nothing is shown while the public toastEnabled flag is false.
 */
package com.prilania.idphoto.android.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.PMAApplication;

public class ToastUtils2 {
    public static boolean toastEnabled = true;

    public static void show(CharSequence text) {
        if (toastEnabled) {
            showToast(PMAApplication.getInstance(), text, Toast.LENGTH_SHORT);
        }
    }

    private static void showToast(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        View view =  LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView textView = view.findViewById(R.id.toast_view_textview);
        textView.setText(text);
        toast.setDuration(duration);
        toast.setView(view);
        // Places the toast at the bottom, 400 pixels up, with no horizontal offset.
        toast.setGravity(Gravity.BOTTOM, 0, 400);
        toast.show();
    }
}
