/*
 * Lets a caller be told when loading starts and when it ends.
 */
package com.prilania.idphoto.android.base;

public interface LoadCallback {

    void showLoading();

    void onLoadFinish();
}
