/*
 * Binds OtherSpecFragment's RecyclerView field from a view and clears it on unbind.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class OtherSpecFragment_ViewBinding implements Unbinder {
    private OtherSpecFragment target;

    public OtherSpecFragment_ViewBinding(OtherSpecFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OtherSpecFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRv = null;
    }
}
