/*
 * Binds MyFragment's four menu rows (privacy, opinion, about, membership) from the inflated layout
 * into its fields, then sets them back to null on unbind.
 */
package com.prilania.idphoto.android.ui.mime.home.fra;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MyFragment$$ViewBinder<T extends com.prilania.idphoto.android.ui.mime.home.fra.MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each id appears in the error raised when that view cannot be found.
    view = finder.findRequiredView(source, 2131231061, "field 'llPrivacy'");
    target.llPrivacy = finder.castView(view, 2131231061, "field 'llPrivacy'");
    view = finder.findRequiredView(source, 2131231060, "field 'llOpinion'");
    target.llOpinion = finder.castView(view, 2131231060, "field 'llOpinion'");
    view = finder.findRequiredView(source, 2131231059, "field 'llAboutUs'");
    target.llAboutUs = finder.castView(view, 2131231059, "field 'llAboutUs'");
    view = finder.findRequiredView(source, 2131231062, "field 'llVip'");
    target.llVip = finder.castView(view, 2131231062, "field 'llVip'");
  }

  /**
   * Clearing the fields means the fragment no longer refers to these rows after its views are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.llPrivacy = null;
    target.llOpinion = null;
    target.llAboutUs = null;
    target.llVip = null;
  }
}
