/*
 * Success screen shown after a join request is accepted. When data loading starts, it pops a
 * dialog asking whether to share with friends. On confirm it builds a ShareBean with a fixed
 * title, description and a link carrying the current user's phone number. It then opens the share
 * popup anchored on the success image view. The share listener turns each outcome into a short
 * toast. Cancelling the dialog passes a null listener, so it only closes.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.view.View;

import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.utils.PopupWindowManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.znz.compass.umeng.share.ShareBean;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

public class BoleTuijianSucActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.activity_bole_tuijian_suc, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Left empty, so no title is set for this screen.
     */
    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

        // The prompt is built here, so it appears each time this hook runs.
        new UIAlertDialog(activity).builder()
                .setTitle("提示")
                .setMsg("推荐成功！是否分享给您的好友？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (View v) -> {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle("免费领取3年共享服务！！！");
                    shareBean.setDescription("优企伯乐计划");
                    // The phone number is appended directly as the mobile query parameter. The
                    // user bean must be present when the button is pressed.
                    shareBean.setUrl("http://api.company.example/plan/index?mobile=" + AppApplication.userBean.getTel());
                    // The popup needs an anchor view, which is the success image from this layout.
                    PopupWindowManager.getInstance(activity).showShare1(findViewById(R.id.imgtuijianchenggong), activity, shareBean, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            showToast(" 分享成功啦");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            showToast(" 分享失败啦");

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            showToast(" 分享取消啦");
                        }
                    });
                }).show();


    }
}
