/*
 * Single-method generic callback that delivers one result of type T.
 */
package com.lorvadex.module_common.b;

public interface Callback<T> {
    void onResult(T result);
}
