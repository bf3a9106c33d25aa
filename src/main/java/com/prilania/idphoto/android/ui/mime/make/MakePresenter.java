/*
 * Presenter contract for the edit screen: requestIdPhoto sends one built photo request.
 */
package com.prilania.idphoto.android.ui.mime.make;

import com.prilania.idphoto.android.base.Releasable;
import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;

public interface MakePresenter extends Releasable {

    void requestIdPhoto(IdPhotoParameter parameter);
}
