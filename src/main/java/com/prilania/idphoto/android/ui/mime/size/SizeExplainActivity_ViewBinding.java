/*
 * Binds the banner, the album and camera entries and the two size labels of SizeExplainActivity,
 * after the parent binding's own lookups. Each lookup throws if its view is missing or of another
 * type. unbind nulls these fields once and then calls the parent's unbind, and a second call
 * throws IllegalStateException.
 */
package com.prilania.idphoto.android.ui.mime.size;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class SizeExplainActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    private SizeExplainActivity target6;

    public SizeExplainActivity_ViewBinding(SizeExplainActivity target6, View source) {
        super(target6, source);
        this.target6 = target6;
        target6.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target6.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        target6.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        target6.tvMm = Utils.findRequiredViewAsType(source, 2131231398, "field 'tvMm'", TextView.class);
        target6.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    }

    @Override
    public void unbind() {
        SizeExplainActivity target6 = this.target6;
        if (target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any repeated unbind fail the check above.
        this.target6 = null;
        target6.banner = null;
        target6.llAlbum = null;
        target6.llCamera = null;
        target6.tvMm = null;
        target6.tvPx = null;
        // The parent's bindings are released last.
        super.unbind();
    }
}
