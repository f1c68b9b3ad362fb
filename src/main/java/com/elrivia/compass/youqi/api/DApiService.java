package com.elrivia.compass.youqi.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface DApiService {

    /**
     * The leading slash resolves this path from the host root, dropping any path part of the base
     * URL.
     */
    @GET("/api/youqi/bole.aspx")
    public Observable<ResponseBody> getIsJoinBole(@QueryMap Map<String, String> params);
}
