/*
 * Lets WrapperBaseActivity release its presenter in onDestroy without knowing the presenter's
 * type.
 */
package com.prilania.idphoto.android.base;

/**
 * Frees what an object holds, such as a presenter's subscriptions.
 */
public interface Releasable {

    void release();
}
