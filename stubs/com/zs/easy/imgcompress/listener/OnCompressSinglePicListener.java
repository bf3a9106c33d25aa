// Stand-in for the EasyImgCompress library (com.zs.easy.imgcompress): the single-picture listener.
package com.zs.easy.imgcompress.listener;

import java.io.File;

public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
}
