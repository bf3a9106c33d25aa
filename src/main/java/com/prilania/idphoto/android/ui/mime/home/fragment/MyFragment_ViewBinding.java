/*
 * ButterKnife binding that assigns MyFragment's five view fields from the inflated layout by id
 * and sets them back to null on unbind.
 */
package com.prilania.idphoto.android.ui.mime.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup fail with a message naming the
    // field, so the fragment_my layout must provide all five ids with these types.
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    target.llOpinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'llOpinion'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target first makes any repeated unbind throw; nulling each field afterwards drops
    // the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPrivacy = null;
    target.llOpinion = null;
    target.llAboutUs = null;
    target.llVip = null;
    target.layoutAd = null;
  }
}
