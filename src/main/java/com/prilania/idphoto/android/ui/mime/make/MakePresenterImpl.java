/*
 * Sends the edit screen's photo request and turns the reply into a view update. requestIdPhoto
 * shows loading on the view and posts the parameter to the print-layout endpoint. Through
 * createObserver, a successful reply with code 0 goes to view.showPkData; any other code shows the
 * server message, and an empty result shows a toast.
 */
package com.prilania.idphoto.android.ui.mime.make;

import com.prilania.idphoto.android.api.ApiCallback;
import com.prilania.idphoto.android.api.ApiEndpoints;
import com.prilania.idphoto.android.base.BasePresenter;
import com.prilania.idphoto.android.entitys.request.IdPhotoParameter;
import com.prilania.idphoto.android.entitys.result.IdPhotoResult;
import com.prilania.idphoto.android.util.ToastUtils2;

import rx.Subscription;

public class MakePresenterImpl extends BasePresenter<MakeView> implements MakePresenter {

    public MakePresenterImpl(MakeView view) {
        super(view);
    }

    @Override
    public void requestIdPhoto(IdPhotoParameter parameter) {

        view.showLoading();
        Subscription subscription =
                apiService.post(ApiEndpoints.getPrintLayoutUrl(), parameter)
                        .subscribe(
                                createObserver(new ApiCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {

                                        // The callback result is untyped, so a gson round trip
                                        // through JSON rebuilds it as IdPhotoResult before its
                                        // code is checked.
                                        IdPhotoResult photoResult = gson.fromJson(gson.toJson(result), IdPhotoResult.class);
                                        if (photoResult != null) {
                                            if (photoResult.getCode() == 0) {
                                                view.showPkData(photoResult.getData());
                                            } else {
                                                ToastUtils2.show(photoResult.getMsg());
                                            }
                                        } else {
                                            ToastUtils2.show("图片处理异常,请重试");
                                        }
                                    }
                                }));
        // The subscription is kept in compositeDisposable alongside the presenter's other
        // requests.
        compositeDisposable.add(subscription);
    }

}
