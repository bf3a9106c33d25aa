/*
 * Shows a non-cancelable full-screen dialog with an animated ring, a title and an optional second
 * message line. The constructor inflates the layout and builds the dialog once, so show and
 * dismiss only toggle it. show starts the ring animation after the dialog appears, and dismiss
 * stops the animation before closing.
 */
package com.prilania.idphoto.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.widget.view.LVCircularRing;

public class LoadingDialog {
    Dialog dialog;
    LVCircularRing ringView;
    private LinearLayout container;
    private TextView messageView;

    public LoadingDialog(Context context, String message) {
        // Inflated without a parent, so the root view's own layout params are replaced by the
        // MATCH_PARENT params passed to setContentView below.
        View rootView = LayoutInflater.from(context).inflate(2131427405, null);
        LinearLayout rootLayout = rootView.findViewById(R.id.root);
        ringView = rootView.findViewById(R.id.loading_view);
        TextView titleView = rootView.findViewById(R.id.title);
        container = rootView.findViewById(R.id.message_container);
        messageView = rootView.findViewById(R.id.message);

        titleView.setText(message);

        dialog = new Dialog(context, 2131821277);
        // With cancelable false, Back presses and outside touches do not close the dialog, so only
        // dismiss() closes it.
        dialog.setCancelable(false);
        dialog.setContentView(rootLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * When hidden, the message text is left as it was; it is only replaced when the container is
     * shown.
     */
    public void setMessageVisible(boolean isVisible, String message) {
        if (isVisible) {
            container.setVisibility(View.VISIBLE);
            messageView.setText(message);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public void show() {
        dialog.show();
        ringView.startAnim();
    }

    public void dismiss() {
        if (dialog != null) {
            ringView.stopAnim();
            dialog.dismiss();
        }
    }

}
