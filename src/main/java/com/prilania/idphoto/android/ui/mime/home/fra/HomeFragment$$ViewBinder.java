/*
 * Binds the three views HomeFragment needs (two lists and the custom-size row) from the inflated
 * layout into its fields, and clears them again on unbind.
 */
package com.prilania.idphoto.android.ui.mime.home.fra;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class HomeFragment$$ViewBinder<T extends com.prilania.idphoto.android.ui.mime.home.fra.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so every bound
    // field is non-null after bind.
    view = finder.findRequiredView(source, 2131231195, "field 'rvHotSize'");
    target.rvHotSize = finder.castView(view, 2131231195, "field 'rvHotSize'");
    view = finder.findRequiredView(source, 2131231194, "field 'rvHot'");
    target.rvHot = finder.castView(view, 2131231194, "field 'rvHot'");
    view = finder.findRequiredView(source, 2131231051, "field 'llCustom'");
    target.llCustom = finder.castView(view, 2131231051, "field 'llCustom'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind runs, the fragment's view fields read null until bind runs again.
    target.rvHotSize = null;
    target.rvHot = null;
    target.llCustom = null;
  }
}
