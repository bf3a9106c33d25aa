/*
 * Binds the four edit-screen views into MakeActivity's fields after the base binding has run, and
 * clears them again on unbind. Each view is found by id in source and cast to its widget type
 * through ButterKnife's findRequiredViewAsType, which fails when a required view is missing.
 */
package com.prilania.idphoto.android.ui.mime.make;

import android.view.View;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;
import com.prilania.idphoto.android.widget.view.ImageViewTouch;
import com.prilania.idphoto.android.widget.view.MakeBottom;
import com.prilania.idphoto.android.widget.view.PhotoFrame;
import com.prilania.idphoto.android.widget.view.StickerView;

public class MakeActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private MakeActivity target3;

  public MakeActivity_ViewBinding(MakeActivity target3, View source) {
    super(target3, source);
    this.target3 = target3;

    target3.mainImage = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'mainImage'", ImageViewTouch.class);
    target3.mPf = Utils.findRequiredViewAsType(source, R.id.idph, "field 'mPf'", PhotoFrame.class);
    target3.makeBottom = Utils.findRequiredViewAsType(source, R.id.make_bottom, "field 'makeBottom'", MakeBottom.class);
    target3.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);
  }

  @Override
  public void unbind() {
    MakeActivity target3 = this.target3;
    // target3 doubles as the bound marker: a second unbind throws, and these fields are cleared
    // before super.unbind handles the base views.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.mainImage = null;
    target3.mPf = null;
    target3.makeBottom = null;
    target3.mStickerView = null;

    super.unbind();
  }
}
