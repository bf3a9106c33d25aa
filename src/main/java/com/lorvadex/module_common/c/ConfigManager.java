/*
 * Fetches remote ad-unit IDs and app configuration over HTTP, then hands the parsed results to a
 * ConfigListener. Both fetch methods store the listener in one shared field and enqueue a GET with
 * OkHttp. They parse the JSON reply on OkHttp's callback thread, so listener methods do not run on
 * the caller's thread. Ad IDs go into one reused AdConfig and are persisted through PrivacyStore
 * before the listener hears of them. The app-config reply sets the public reviewing flag and
 * builds an AppInfo. Only a reply whose status is 10000 counts as success; errors and network
 * failures are only logged.
 */
package com.lorvadex.module_common.c;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.UUID;

public class ConfigManager {
    public String tag = ConfigManager.class.getSimpleName();
    /**
     * Created lazily by getInstance; the constructor is private, so every caller shares this one
     * object.
     */
    private static ConfigManager instance = null;
    /**
     * Holds the listener from the most recent call to either fetch method. Callbacks read this
     * field when the response arrives, so a second fetch started before the first returns sends
     * the first result to the newer listener.
     */
    private ConfigListener listener;
    /**
     * One AdConfig is reused for every ad fetch: each successful reply overwrites its fields in
     * place, and this same object is handed to the listener.
     */
    private AdConfig adConfig = new AdConfig();
    /**
     * Set from the "review" field of a successful app-config reply and stays false until one
     * arrives.
     */
    public boolean reviewing = false;

    private ConfigManager() {

    }

    public interface ConfigListener{
        void onAdConfigLoaded(AdConfig adConfig);
        void onAppInfoLoaded(AppInfo appInfo);
    }

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static ConfigManager getInstance(){
        if (instance==null){
            instance = new ConfigManager();
        }
        return instance;
    }

    public String generateRandomString(int length) {
        String random= "";
        // Two UUIDs give 2 × 32 = 64 hex digits once their dashes are removed, so any length above
        // 64 returns an empty string. For example, length 8 yields the first 8 hex digits of the
        // first UUID.
        if(length<65){
            UUID uuid = UUID.randomUUID();
            UUID uuid2 = UUID.randomUUID();
            String hex = uuid.toString() + uuid2.toString();
            hex = hex.replaceAll("-","");
            random = hex.substring(0,length);
        }
        //长度可控开始下标为0，如上
        return random;
    }

    /**
     * 获取应用开屏广告参数
     * @param context
     */
    public void fetchAdConfig(Context context, int appId, ConfigListener listener){
        // Replaces any listener stored by an earlier fetch.
        this.listener = listener;
        String url = String.format("http://config.appvendor.example:8008/get_variable_info?app_id=%d&key=AD", appId);
        Log.d(tag, "======= getAppVariableInfo"+url);
        //创建OkHttpClient对象。
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        Request.Builder requestBuilder = new Request.Builder();
        //设置一个url
        requestBuilder.url(url);
        requestBuilder.get();
        final Request request =requestBuilder.build();
        //创建一个Call
        final Call call = mOkHttpClient.newCall(request);
        //执行请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only a log line is written and the listener is never
                // called, so callers get no signal.
                Log.d(tag, "onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be consumed only once, so it is read fully into a string here and
                // parsed from that string.
                String result = response.body().string();
                Log.d(tag, "getAppVariableInfo onResponse: "+result);
                JsonElement jsonElement = new JsonParser().parse(result);
                if (jsonElement.isJsonObject()){
                    JsonObject obj = jsonElement.getAsJsonObject();
                    int status = obj.get("status").getAsInt();
                    // 10000 is the success status; any other reply carries a "msg" field, which is
                    // logged instead.
                    if (status == 10000) {
                        JsonObject data = obj.get("data").getAsJsonObject();
                        if (data!=null){
                            String valReal = data.get("val").getAsString();
                            // The "val" field is a string that holds JSON text, so it is parsed a
                            // second time to reach the ad IDs.
                            JsonElement jsonValReal = JsonParser.parseString(valReal);
                            if (jsonValReal.isJsonObject()){
                                JsonObject val = jsonValReal.getAsJsonObject();
                                //解析ad stored data
                                adConfig.setAppId(val.get("appid").getAsString());
                                adConfig.setSplashId(val.get("splash_id").getAsString());
                                adConfig.setBannerId(val.get("banner_id").getAsString());
                                adConfig.setChapinHalfId(val.get("chapin_half_id").getAsString());
                                adConfig.setChapinFullId(val.get("chapin_full_id").getAsString());
                                adConfig.setRewardId(val.get("reward_id").getAsString());
                                //save ad config data to storage
                                PrivacyStore.saveAdConfig(context, adConfig);
                                // Reads the shared listener field at response time, not the
                                // listener passed to this call.
                                if (ConfigManager.this.listener!=null){
                                    ConfigManager.this.listener.onAdConfigLoaded(adConfig);
                                }
                            }else {
                                Log.d("Share", "not a json object");
                            }
                        }
                    }else {
                        String msg = obj.get("msg").getAsString();
                        Log.d("Share", msg);
                    }
                }
            }
        });
    }

    /**
     * 获取应用配置信息
     */
    public void fetchAppConfig(ConfigListener listener){
        this.listener = listener;
        // The query carries the current time in milliseconds and a 64-character nonce from
        // generateRandomString(64). app_type is sent as the literal 0.
        String url = String.format("http://config.appvendor.example:8008/app_config?app_id=%s&app_version=%s&timestamp=%s&nonce=%s&app_type=%d",
                AppSettings.appId, AppSettings.appVersion, System.currentTimeMillis(), generateRandomString(64), 0);
        Log.d(tag, "======= getAppConfigData"+url);
        //创建OkHttpClient对象。
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个Request
        Request.Builder requestBuilder = new Request.Builder();
        //设置一个url
        requestBuilder.url(url);
        requestBuilder.get();
        final Request request =requestBuilder.build();
        //创建一个Call
        final Call call = mOkHttpClient.newCall(request);
        //执行请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(tag, "onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.d(tag, "getAppConfigData onResponse: "+result);
                JsonElement jsonElement = new JsonParser().parse(result);
                // A reply that is not a JSON object is dropped without a log line or a callback.
                if (jsonElement.isJsonObject()){
                    JsonObject obj = jsonElement.getAsJsonObject();
                    // An error status comes without data; its message is logged, as for the ad config.
                    if (obj.get("status").getAsInt() != 10000) {
                        Log.d("Share", obj.get("msg").getAsString());
                        return;
                    }
                    JsonObject data = obj.get("data").getAsJsonObject();
                    if (data!=null){
                        // reviewing is updated before app_info is examined, so it changes even
                        // when no AppInfo is delivered.
                        reviewing = data.get("review").getAsBoolean();

                        JsonObject app_info = data.get("app_info").getAsJsonObject();
                        if (app_info!=null){
                            //解析app info
                            AppInfo appInfo = parseAppInfo(app_info);
                            if (ConfigManager.this.listener!=null){
                                ConfigManager.this.listener.onAppInfoLoaded(appInfo);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies each key of the app_info object into a new AppInfo. Keys whose value is JSON null are
     * skipped, which leaves those fields at AppInfo's defaults.
     */
    private AppInfo parseAppInfo(JsonObject obj){
        AppInfo appInfo = new AppInfo();
        if (!obj.get("id").isJsonNull()){
            appInfo.setId(obj.get("id").getAsInt());
        }
        if (!obj.get("app_id").isJsonNull()){
            appInfo.setAppId(obj.get("app_id").getAsString());
        }
        if (!obj.get("create_time").isJsonNull()){
            appInfo.setCreateTime(obj.get("create_time").getAsString());
        }
        if (!obj.get("update_time").isJsonNull()){
            appInfo.setUpdateTime(obj.get("update_time").getAsString());
        }
        if (!obj.get("app_name").isJsonNull()){
            appInfo.setAppName(obj.get("app_name").getAsString());
        }
        if (!obj.get("account_id").isJsonNull()){
            appInfo.setAccountId(obj.get("account_id").getAsString());
        }
        if (!obj.get("icon").isJsonNull()){
            appInfo.setIcon(obj.get("icon").getAsString());
        }
        if (!obj.get("app_type").isJsonNull()){
            appInfo.setAppType(obj.get("app_type").getAsInt());
        }
        if (!obj.get("app_version").isJsonNull()){
            appInfo.setAppVersion(obj.get("app_version").getAsString());
        }
        if (!obj.get("desc").isJsonNull()){
            appInfo.setDesc(obj.get("desc").getAsString());
        }
        if (!obj.get("status").isJsonNull()){
            appInfo.setStatus(obj.get("status").getAsInt());
        }
        return appInfo;
    }

}
