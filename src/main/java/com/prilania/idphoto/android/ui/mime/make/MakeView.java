/*
 * Callbacks the presenter uses: showPkData delivers a successful result; loading hooks come from
 * LoadCallback.
 */
package com.prilania.idphoto.android.ui.mime.make;

import com.prilania.idphoto.android.base.LoadCallback;
import com.prilania.idphoto.android.entitys.result.PKDataBean;

public interface MakeView extends LoadCallback {

    void showPkData(PKDataBean data);
}
