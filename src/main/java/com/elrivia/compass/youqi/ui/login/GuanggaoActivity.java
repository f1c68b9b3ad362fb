/*
 * Shows a splash ad screen for about three seconds, then opens the main tab screen if the stored
 * "is_login" flag is true, otherwise the login screen. Tapping the ad opens the main screen with a
 * marker extra, and the skip button runs the same login check at once. A shared isgoto flag keeps
 * the delayed message from opening a second screen, while a four-second countdown relabels the
 * skip button.
 */
package com.elrivia.compass.youqi.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.ui.TabHomeActivity;
import com.znz.compass.znzlibray.common.DataManager;

public class GuanggaoActivity extends AppCompatActivity {
    RelativeLayout guanggaorl;
    DataManager dataManager;
    //1代表已跳转过 ； 0代表未跳转过
    int isgoto = 0;
    Button button;
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yindao1);
        dataManager = DataManager.getInstance(this);
        guanggaorl = (RelativeLayout) findViewById(R.id.guanggaorl);
        //点击广告直接跳到主页
        guanggaorl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isgoto = 1;
                gotommainandsp();
                finish();
            }
        });
        button = (Button) findViewById(R.id.tiaoguo);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isgoto = 1;
                gotommain();
                finish();
            }
        });
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Tapping the ad or the skip button sets isgoto to 1 first, so when this delayed
                // message still arrives after finish() it does not open a second screen; nor does
                // it after Back has closed the splash.
                if (isgoto != 1 && !isFinishing()) {
                    gotommain();
                    finish();
                }
                return false;
            }
        });
        // The 3000 ms auto-advance fires before the 4000 ms countdown ends, so the label shows
        // about "跳过(1)" when the screen closes, and onFinish does nothing.
        handler.sendEmptyMessageDelayed(0, 3000);

        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished / 1000 truncates, so 2999 ms left shows "跳过(2)".
                button.setText("跳过(" + millisUntilFinished / 1000  + ")");
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from setting the button text after the activity is destroyed.
        countDownTimer.cancel();
    }


    /**
     * Reads the login flag through DataManager.getInstance on each call rather than through the
     * cached dataManager field.
     */
    private void gotommain() {
        isgoto = 1;
        if (DataManager.getInstance(this).readBooleanTempData("is_login")) {
            dataManager.gotoActivity(TabHomeActivity.class);
        } else {
            dataManager.gotoActivity(LoginAct.class);
        }
    }

    private void gotommainandsp() {
        isgoto = 1;
        Bundle bundle = new Bundle();
        bundle.putString("gotoguanggao", "1");
        dataManager.gotoActivity(TabHomeActivity.class, bundle);

    }
}
