/*
 * Client calls for the bole program, plus two id checks and a storage lookup. getUserJoin asks the
 * server whether a phone number is a bole member, copies the reply into static fields of
 * AppApplication, and opens one of two screens. commitData submits a recommendation and answers
 * the result code with a toast and, on success, navigation. Both calls go through
 * DApiModel.getApiData, so their callbacks run on the main thread. Network errors reach empty
 * onError handlers, so they pass silently, and parse failures are caught and only printed.
 */
package com.elrivia.compass.youqi.api;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.config.DConfig;
import com.elrivia.compass.youqi.ui.bole.BoleDetailAct;
import com.elrivia.compass.youqi.ui.bole.BoleMainAct;
import com.elrivia.compass.youqi.ui.bole.BoleTuijianSucActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class GetInfo {

    /**
     * The request is sent under the test token in DConfig, and nothing is returned; the outcome is
     * only the updated AppApplication fields and the activity that gets started.
     */
    public static void getUserJoin(final String tel, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "isbole");
        params.put("token", DConfig.TEST_TOKEN);
        params.put("mobile", tel);

        DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() reads the whole body, and it can be read only once per response.
                    String json = responseBody.string();
                    //result 0恢复到boleid  1恢复到boleid  2恢复到bolemain
                    JSONObject jsonObject = JSON.parseObject(json);
                    String ijb_result = jsonObject.getString("result");
                    // The fields are assigned in order. If a later key is missing or not numeric,
                    // parseInt throws, the catch below skips navigation, and the fields already
                    // assigned keep their new values. For example, a reply without "isgeren" still
                    // updates isBole, but no screen opens.
                    AppApplication.isBole = Integer.parseInt(ijb_result);
                    AppApplication.bole_isgeren = Integer.parseInt(jsonObject.getString("isgeren"));
                    AppApplication.bole_zhuangtai = Integer.parseInt(jsonObject.getString("zhuangtai"));
                    AppApplication.bolename = jsonObject.getString("name");
                    AppApplication.bolecomp = jsonObject.getString("companyname");
                    AppApplication.boletuij = jsonObject.getString("tuijianren");
                    // A result of "2" opens BoleMainAct, and any other value, such as "0" or "1",
                    // opens BoleDetailAct. A null result never gets here, because parseInt above
                    // has already thrown.
                    if (ijb_result.equals("2")) {
                        context.startActivity(new Intent(context, BoleMainAct.class));
                    } else {
                        context.startActivity(new Intent(context, BoleDetailAct.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike its neighbours, this method is not static, so it needs a GetInfo instance. It reads
     * AppApplication.userBean, which must already be set or the call throws before any request is
     * sent.
     */
    public void commitData(String bname, String bmobile, String qiye, final BaseAppActivity activity) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "addedit");
        params.put("token", DConfig.TEST_TOKEN);
        params.put("Lianxiren", bname);
        params.put("Dianhua", bmobile);
        params.put("Beizhu", qiye);
        params.put("mobile", AppApplication.userBean.getTel());

        DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    JSONObject json = JSONObject.parseObject(responseBody.string());
                    String res = json.getString("result"); // 0 成功   4 用户已经加入伯乐计划
                    String mes = json.getString("message");
                    // A missing "result" gives null here, and the resulting NullPointerException
                    // is caught below, so no toast is shown.
                    if (res.equals("0")) {
                        activity.showToast("推荐加入成功！"); // 推荐的用户加入伯乐计划
                        activity.gotoActivity(BoleTuijianSucActivity.class);
                        // Finishing after navigating removes the form from the back stack, so
                        // pressing back does not return to it.
                        activity.finish();
                    } else if (res.equals("4")) {
                        activity.showToast("该用户已经加入伯乐计划！");
                    } else {
                        activity.showToast(mes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 判断是否为伯乐数据
     */
    public static Boolean isBoleId(String id) {
        // This uses exact string matching, true for "198" and for "200" through "217", but not for
        // "199" or a padded form such as "0198". A null id throws.
        return id.equals("198") || id.equals("200") || id.equals("201") || id.equals("202") || id.equals("203") || id.equals("204") || id.equals("205") || id.equals("206") || id.equals("207") || id.equals("208") || id.equals("209") || id.equals("210") || id.equals("211") || id.equals("212") || id.equals("213") || id.equals("214") || id.equals("215") || id.equals("216") || id.equals("217");
    }

    /**
     * 更新包裹
     */
    public static boolean isUpdatePackage(String id) {
        // This is true only for the exact strings "225" through "230".
        return id.equals("225") || id.equals("226") || id.equals("227") || id.equals("228") || id.equals("229") || id.equals("230");
    }


    /**
     * 获取外置SD卡路径; null when no card is mounted.
     */
    public static String getSDPath() {
        File sdDir = null;
        // The root is returned only when external storage is mounted read-write; read-only and
        // every other state give null.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        return sdDir == null ? null : sdDir.toString();
    }
}
