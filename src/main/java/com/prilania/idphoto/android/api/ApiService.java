/*
 * Single Retrofit endpoint that posts any body to a full URL given on each call and returns an
 * Observable of the decoded answer.
 */
package com.prilania.idphoto.android.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The backend's JSON endpoints: the body goes out as JSON, the answer comes back as a Gson tree.
 */
public interface ApiService {

    @POST
    Observable<Object> post(@Url String url, @Body Object body);
}
