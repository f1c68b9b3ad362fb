/*
 * Builds one shared Retrofit client with Gson conversion and RxJava call adapters, and sends the
 * app's bole queries through it. getInstance creates the holder on first use, create builds the
 * Retrofit object on its first call and reuses it after that, and getApiData chains these
 * together. getApiData sends a query map to DApiService.requestBole, runs the call on a new thread
 * and delivers the raw ResponseBody to the caller's Subscriber on the Android main thread.
 */
package com.elrivia.compass.youqi.api;

import com.elrivia.compass.youqi.config.DConfig;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DApiModel {
    private Retrofit.Builder builder;
    private Retrofit retrofit;

    private static DApiModel dApi;

    private DApiModel() {
    }

    /**
     * The instance is created on the first call and the same one is returned on every later call.
     */
    public static DApiModel getInstance() {
        if (dApi == null) {
            dApi = new DApiModel();
        }
        return dApi;
    }

    public <T> T create(final Class<T> service, String base_url) {
        // The base URL of the first call is fixed into the shared Retrofit object, so a later call
        // with a different base_url still gets a service bound to the first URL.
        if (retrofit == null) {
            builder = new Retrofit.Builder();
            retrofit = builder.baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // 添加支持rxjava
                    .build();
        }
        return retrofit.create(service);
    }

    public void getApiData(Map<String, String> params, Subscriber<ResponseBody> sr) {

        // The subscriber's onNext, onError and onCompleted all run on the main thread, so callers
        // may touch views or start activities from them.
        create(DApiService.class, DConfig.DBASE_URL)
                .requestBole(params).subscribeOn(Schedulers.newThread()) // 事件产生的线程
                .observeOn(AndroidSchedulers.mainThread()) // 消费事件的线程
                .subscribe(sr);
    }
}
