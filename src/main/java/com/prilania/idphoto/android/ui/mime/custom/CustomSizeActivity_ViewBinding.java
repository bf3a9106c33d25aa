/*
 * Connects CustomSizeActivity's view fields to the views in its layout and disconnects them again.
 * The constructor first lets the WrapperBaseActivity binding fill the base fields, then finds each
 * id in the source view and stores it, cast to the field's type. unbind reverses this: it nulls
 * each field of this class and then calls the base unbind. A binding can be unbound only once.
 */
package com.prilania.idphoto.android.ui.mime.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class CustomSizeActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CustomSizeActivity target;

  /**
   * Each required lookup throws IllegalStateException if the id is not found under source or, for
   * the typed lookups, the view is not of the expected class. The quoted text names the field in
   * that message.
   */
  public CustomSizeActivity_ViewBinding(CustomSizeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
    // vMm and vPx use the untyped lookup, which matches their plain View field type.
    target.vMm = Utils.findRequiredView(source, R.id.v_mm, "field 'vMm'");
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.vPx = Utils.findRequiredView(source, R.id.v_px, "field 'vPx'");
    target.llMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'llMm'", LinearLayout.class);
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    target.ivMmWidth = Utils.findRequiredViewAsType(source, R.id.iv_mm_width, "field 'ivMmWidth'", ImageView.class);
    target.ivMmHeight = Utils.findRequiredViewAsType(source, R.id.iv_mm_height, "field 'ivMmHeight'", ImageView.class);
    target.ivPxWidth = Utils.findRequiredViewAsType(source, R.id.iv_px_width, "field 'ivPxWidth'", ImageView.class);
    target.ivPxHeight = Utils.findRequiredViewAsType(source, R.id.iv_px_height, "field 'ivPxHeight'", ImageView.class);
    target.etMmWidth = Utils.findRequiredViewAsType(source, R.id.et_mm_width, "field 'etMmWidth'", EditText.class);
    target.etMmHeight = Utils.findRequiredViewAsType(source, R.id.et_mm_height, "field 'etMmHeight'", EditText.class);
    target.etPxWidth = Utils.findRequiredViewAsType(source, R.id.et_px_width, "field 'etPxWidth'", EditText.class);
    target.etPxHeight = Utils.findRequiredViewAsType(source, R.id.et_px_height, "field 'etPxHeight'", EditText.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomSizeActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMm = null;
    target.vMm = null;
    target.tvPx = null;
    target.vPx = null;
    target.llMm = null;
    target.llPx = null;
    target.ivMmWidth = null;
    target.ivMmHeight = null;
    target.ivPxWidth = null;
    target.ivPxHeight = null;
    target.etMmWidth = null;
    target.etMmHeight = null;
    target.etPxWidth = null;
    target.etPxHeight = null;
    target.llSubmit = null;
    target.layout_ad = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
