package com.znz.compass.znzlibray.views.gallery.inter;

import java.util.List;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): the
 * callback of DataManager.openPhotoSelectSingle.
 */
public interface IPhotoSelectCallback {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
