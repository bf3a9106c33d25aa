/*
 * Finds the three title-bar views in the given root and stores them in the target's
 * package-private fields. unbind clears them once, and a second unbind throws.
 */
package com.prilania.idphoto.android.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

/**
 * Binds the title bar of layout_title_bar; the screens' bindings extend it.
 */
public class WrapperBaseActivity_ViewBinding implements Unbinder {
  private WrapperBaseActivity target;

  public WrapperBaseActivity_ViewBinding(WrapperBaseActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when a view is missing or has another type, so a layout
    // without these ids fails at binding time.
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    WrapperBaseActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.tvRight = null;
  }
}
