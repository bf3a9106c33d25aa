/*
 * Page lifecycle: onAttach stores the host, onCreateView inflates and binds the layout,
 * onViewCreated runs the subclass hooks, and onDestroyView releases the binding. The Unbinder ties
 * the bound fields to one view's lifetime, so they are valid only between onCreateView and
 * onDestroyView.
 */
package com.prilania.idphoto.android.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: inflates getLayoutId(), binds it with ButterKnife, then runs initData before initView.
 * It lives in a BaseActivity, which opens the screens that navigateTo names.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, taken in onAttach. navigateTo casts it to BaseActivity, so a host of another
     * type fails there with a ClassCastException.
     */
    protected Activity activity;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can clear the fields; each new view gets a
        // new binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references of the destroyed view while the fragment itself may live
        // on. This relies on onCreateView having set unbinder.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    public void navigateTo(Class<?> cls, Bundle bundle) {
        ((BaseActivity) activity).navigateTo(cls, bundle);
    }
}
