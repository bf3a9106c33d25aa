/*
 * Base for screens. A subclass calls setContentView from its onCreate, which binds views and then
 * runs initView before initData. navigateTo opens another activity with optional extras.
 */
package com.prilania.idphoto.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: setContentView binds the views with ButterKnife, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate, so it stays null until super.onCreate has run.
     */
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife needs the inflated layout, so binding must follow super.setContentView and
        // come before initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    public void navigateTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
