/*
 * Turns any failure from a network call into an APIException carrying a code string and a
 * user-facing message, after printing the stack trace and logging the failure text. Types are
 * tested in order and the first matching branch wins. An HTTP error keeps its status code as the
 * code, while other failures fall into fixed codes grouped by kind.
 */
package com.prilania.idphoto.android.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.prilania.idphoto.android.util.LogUtils;
import com.prilania.idphoto.android.entitys.APIException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionMapper {

    public static APIException toApiException(Throwable fail) {
        fail.printStackTrace();
        LogUtils.error("okhttp请求异常", fail.toString());
        if (fail instanceof HttpException) { // HTTP错误
            HttpException exception = (HttpException) fail;
            // The value of code() becomes the error code; only 302 gets its own message, every other
            // value the generic one.
            APIException e = new APIException(fail, String.valueOf(exception.code()));
            if (exception.code() != 302) {
                e.setMessage("后台连接失误.");
            } else {
                e.setMessage("请求重定向.");
            }
            return e;
        } else if (fail instanceof JsonParseException
                || fail instanceof JSONException
                || fail instanceof ParseException) {  // 解析错误
            // Parse failures from Gson, org.json or Android's ParseException all share code 1001.
            APIException e = new APIException(fail, String.valueOf(1001));
            e.setMessage("数据解析错误.");
            return e;
        } else if (fail instanceof ConnectException
                || fail instanceof UnknownHostException) {  // 连接错误
            // Connection, unknown-host, timeout and socket failures all share code 1002 and differ
            // only by message.
            APIException e = new APIException(fail, String.valueOf(1002));
            e.setMessage("连接失败,请检查网络.");
            return e;
        } else if (fail instanceof SocketTimeoutException) {  // 连接超时
            APIException e = new APIException(fail, String.valueOf(1002));
            e.setMessage("网络连接超时,请检查网络.");
            return e;
        } else if (fail instanceof SocketException) {  // 后台接口异常
            APIException e = new APIException(fail, String.valueOf(1002));
            e.setMessage("后台端口异常.");
            return e;
        } else {  // 其他错误
            // 自定义的错误消息
            APIException e = new APIException(fail, String.valueOf(1000));
            e.setMessage("网络请求未知错误." + fail.toString());
            return e;
        }
    }
}
