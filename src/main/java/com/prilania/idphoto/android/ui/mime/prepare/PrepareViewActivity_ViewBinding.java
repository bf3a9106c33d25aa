/*
 * Binds the views of a PrepareViewActivity layout to that activity's fields and later releases
 * them. The constructor lets the parent binding run its own lookups first. It then finds each view
 * by id inside the given source view and stores it on the activity. unbind nulls the same fields
 * once, then hands over to the parent, and a second call throws IllegalStateException.
 */
package com.prilania.idphoto.android.ui.mime.prepare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilania.idphoto.android.R;
import com.prilania.idphoto.android.base.WrapperBaseActivity_ViewBinding;

public class PrepareViewActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity again; null means the bindings were already
     * cleared.
     */
    private PrepareViewActivity target5;

    public PrepareViewActivity_ViewBinding(PrepareViewActivity target5, View source) {
        super(target5, source);
        this.target5 = target5;
        // findRequiredViewAsType throws if the id is absent from the source view or the view is
        // not of the given class; the quoted text names the field in that error.
        target5.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", ImageView.class);
        target5.iv_paiban = Utils.findRequiredViewAsType(source, R.id.iv_paiban, "field 'iv_paiban'", ImageView.class);
        // This id is a literal number, so it must stay equal to the matching generated resource id
        // whenever resources change.
        target5.tv_no_paiban = Utils.findRequiredViewAsType(source, 2131231390, "field 'tv_no_paiban'", TextView.class);
        target5.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target5.container_simple = Utils.findRequiredViewAsType(source, R.id.container_simple, "field 'container_simple'", ViewGroup.class);
        target5.container_paiban = Utils.findRequiredViewAsType(source, R.id.container_paiban, "field 'container_paiban'", ViewGroup.class);
        target5.container_multi = Utils.findRequiredViewAsType(source, R.id.container_multi, "field 'container_multi'", ViewGroup.class);
        target5.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target5.llVip = Utils.findRequiredViewAsType(source, 2131230833, "field 'llVip'", LinearLayout.class);
        target5.llSave = Utils.findRequiredViewAsType(source, 2131231211, "field 'llSave'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrepareViewActivity target5 = this.target5;
        if (target5 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the views, so any later unbind call fails the null check
        // above.
        this.target5 = null;
        target5.iv_main = null;
        target5.iv_paiban = null;
        target5.tv_no_paiban = null;
        target5.tab = null;
        target5.container_simple = null;
        target5.container_paiban = null;
        target5.container_multi = null;
        target5.rv_all = null;
        target5.llVip = null;
        target5.llSave = null;
        // The parent releases its own bindings only after this class has released its fields.
        super.unbind();
    }
}
