/*
 * Connects OtherSpecActivity's view fields to the views in a given layout and detaches them again.
 * The constructor lets the parent binding set its own fields first, then looks up each id and
 * casts it to the field's type. unbind clears the same fields before handing on to the parent, and
 * refuses to run a second time.
 */
package com.prilania.idphoto.android.ui.mime.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class OtherSpecActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    private OtherSpecActivity target;

    public OtherSpecActivity_ViewBinding(OtherSpecActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        // The ll_foutr id feeds llFour, matching the activity's own binding annotation.
        target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_foutr, "field 'llFour'", LinearLayout.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherSpecActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mVp = null;
        target.llOne = null;
        target.tvOne = null;
        target.llTwo = null;
        target.tvTwo = null;
        target.llThree = null;
        target.tvThree = null;
        target.llFour = null;
        target.tvFour = null;
        target.llFive = null;
        target.tvFive = null;

        // The parent unbinds last, the reverse of the constructor, where it binds first.
        super.unbind();
    }
}
