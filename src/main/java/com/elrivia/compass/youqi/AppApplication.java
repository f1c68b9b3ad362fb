/*
 * Holds process-wide state: the signed-in user, the 伯乐 fields and a list of screens to close
 * together. onCreate points the image loader at the backend. When the stored "is_login" flag is
 * set, it rebuilds userBean from the stored mobile, so screens and requests see a signed-in user
 * after a restart. Otherwise userBean stays null until something else sets it.
 */
package com.elrivia.compass.youqi;

import android.app.Activity;
import android.app.Application;

import com.elrivia.compass.youqi.bean.UserBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.common.DataManager;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class AppApplication extends Application {
    /**
     * The 伯乐 state of the signed-in user, as GetInfo.getUserJoin last read it.
     */
    public static int isBole;
    public static int bole_isgeren;
    public static int bole_zhuangtai;
    public static String bolename;
    public static String bolecomp;
    public static String boletuij;

    public static UserBean userBean;

    /**
     * Screens that moreActFin closes together; each adds itself and removes itself in onDestroy.
     */
    public static List<Activity> moreAct = new ArrayList<>();

    public static void moreActFin() {
        // Walks a copy because each listed screen removes itself from moreAct in onDestroy, which
        // could change the list mid-walk.
        for (Activity activity : new ArrayList<>(moreAct)) {
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HttpImageView.setImageHost(DConfig.DBASE_URL);
        DataManager dataManager = DataManager.getInstance(this);
        if (dataManager.readBooleanTempData("is_login")) {
            // Only the mobile is restored; any other user field starts unset.
            userBean = new UserBean();
            userBean.setTel(dataManager.readTempData("tel"));
        }
    }
}
