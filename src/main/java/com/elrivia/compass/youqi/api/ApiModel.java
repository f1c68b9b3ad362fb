/*
 * Every public method names one backend endpoint and passes through request or upload. Both run
 * the params through query and hand the resulting Observable to call. query drops null values and
 * adds the signed-in user's mobile. call runs the request on a new thread and delivers the parsed
 * JSON object, or a failure message, to the listener on the main thread.
 */
package com.elrivia.compass.youqi.api;

import com.alibaba.fastjson.JSON;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's requests besides bole.aspx. Each sends its params with the signed-in user's mobile
 * and calls the listener back on the main thread: onSuccess with the reply, onFail when there is
 * none.
 */
public class ApiModel {
    /**
     * Each ApiModel creates its own service against DConfig.DBASE_URL when constructed;
     * BaseAppActivity and BaseAppFragment each build a separate model per screen.
     */
    private final DApiService service = DApiModel.getInstance().create(DApiService.class, DConfig.DBASE_URL);

    public void requestOrderList1(Map<String, String> params, ZnzHttpListener listener) {
        request("orderList1", params, listener);
    }

    public void requestOrderSubmit(Map<String, String> params, ZnzHttpListener listener) {
        request("orderSubmit", params, listener);
    }

    public void requestProductList1(Map<String, String> params, ZnzHttpListener listener) {
        request("productList1", params, listener);
    }

    public void requestProductDetail(Map<String, String> params, ZnzHttpListener listener) {
        request("productDetail", params, listener);
    }

    public void requestFav(Map<String, String> params, ZnzHttpListener listener) {
        request("fav", params, listener);
    }

    public void requestHelpHome(Map<String, String> params, ZnzHttpListener listener) {
        request("helpHome", params, listener);
    }

    public void requestHelpRecommend1(Map<String, String> params, ZnzHttpListener listener) {
        request("helpRecommend1", params, listener);
    }

    public void requestBanner(Map<String, String> params, ZnzHttpListener listener) {
        request("banner", params, listener);
    }

    public void requestCategory(Map<String, String> params, ZnzHttpListener listener) {
        request("category", params, listener);
    }

    public void requestMessageCount(Map<String, String> params, ZnzHttpListener listener) {
        request("messageCount", params, listener);
    }

    public void requestMessageList(Map<String, String> params, ZnzHttpListener listener) {
        request("messageList", params, listener);
    }

    public void requestProductApplySubmit(Map<String, String> params, ZnzHttpListener listener) {
        request("productApplySubmit", params, listener);
    }

    public void requestNewsDetail(Map<String, String> params, ZnzHttpListener listener) {
        request("newsDetail", params, listener);
    }

    public void requestNewsApplySubmit(Map<String, String> params, ZnzHttpListener listener) {
        request("newsApplySubmit", params, listener);
    }

    public void requestPeopleApprove(Map<String, String> params, ZnzHttpListener listener) {
        request("peopleApprove", params, listener);
    }

    public void requestHTSign(Map<String, String> params, ZnzHttpListener listener) {
        request("htSign", params, listener);
    }

    public void uploadImageSingle(Map<String, String> params, String path, ZnzHttpListener listener) {
        // The single path becomes a one-element list so it shares the multi-file upload path.
        upload("uploadImageSingle", params, Collections.singletonList(new File(path)), listener);
    }

    public void requestUploadHTImage(Map<String, String> params, List<File> files, ZnzHttpListener listener) {
        upload("uploadHTImage", params, files, listener);
    }

    private void request(String name, Map<String, String> params, ZnzHttpListener listener) {
        // name selects the endpoint; the map sent is a new one built by query, so the caller's
        // params are left unchanged.
        call(service.request(name, query(params)), listener);
    }

    private void upload(String name, Map<String, String> params, List<File> files, ZnzHttpListener listener) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        call(service.upload(name, query(params), parts), listener);
    }

    /**
     * The params without null values, which a query cannot carry, plus the user's mobile.
     */
    private Map<String, String> query(Map<String, String> params) {
        // Example: params {"id":"7","note":null} with a signed-in user give
        // {"id":"7","mobile":<tel>}. A "mobile" key already in params is overwritten by the user's
        // tel. Without a user, no mobile is sent.
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        if (AppApplication.userBean != null) {
            query.put("mobile", AppApplication.userBean.getTel());
        }
        return query;
    }

    private void call(Observable<ResponseBody> observable, final ZnzHttpListener listener) {
        // A fresh thread per call keeps network work off the UI, and observing on the main thread
        // lets listeners touch views directly.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the error has no message, String.valueOf turns it into the text
                        // "null", so onFail never receives a null string.
                        listener.onFail(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read whole as text and parsed into one JSON object. If
                            // reading throws IOException, onFail gets that message instead of
                            // onSuccess.
                            listener.onSuccess(JSON.parseObject(responseBody.string()));
                        } catch (IOException e) {
                            listener.onFail(e.getMessage());
                        }
                    }
                });
    }
}
