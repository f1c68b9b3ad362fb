/*
 * A Retrofit interface with three endpoints, each returning a raw ResponseBody observable: a GET
 * to a fixed bole path, a GET whose last path segment is the name argument, and a multipart POST
 * to that same named path that also carries file parts; all take a query map.
 */
package com.elrivia.compass.youqi.api;

import java.util.Map;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/api/youqi/bole.aspx")
    public Observable<ResponseBody> requestBole(@QueryMap Map<String, String> params);

    /**
     * The app's other requests (ApiModel), one path each.
     */
    @GET("/api/app/{name}")
    public Observable<ResponseBody> request(@Path("name") String name, @QueryMap Map<String, String> params);

    @Multipart
    @POST("/api/app/{name}")
    public Observable<ResponseBody> upload(@Path("name") String name, @QueryMap Map<String, String> params, @Part List<MultipartBody.Part> files);
}
