/*
 * Binds tv_launcher_title on a LauncherActivity from a source view, and clears it again on unbind.
 * The constructor throws if the view is missing or has another type. unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.prilania.idphoto.android.ui.mime;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    private LauncherActivity target;

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        this.target = target;
        target.tv_launcher_title = Utils.findRequiredViewAsType(source, R.id.tv_launcher_title, "field 'tv_launcher_title'", TextView.class);
    }

    @Override
    public void unbind() {
        LauncherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks the binding as cleared, which the check above relies on for repeat
        // calls.
        this.target = null;
        target.tv_launcher_title = null;
    }
}
