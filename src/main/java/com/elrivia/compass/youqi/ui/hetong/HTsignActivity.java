/*
 * Turns the contract fields carried in the launching intent into a labelled summary and, when the
 * sign button is tapped, sends the same fields through mModel.requestHTSign. KEYS drives both
 * steps, so the text shown and the request sent always hold the same six values, and LABELS pairs
 * with KEYS by index.
 */
package com.elrivia.compass.youqi.ui.hetong;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the contract data from HTaddActivity; signing sends it, then closes both screens.
 */
public class HTsignActivity extends BaseAppActivity {
    /**
     * KEYS and LABELS must stay the same length and in the same order: index i of one names the
     * intent extra, and index i of the other gives its label.
     */
    private static final String[] KEYS = {"htname", "httel", "htsfzid", "htaddress", "orderid", "contractid"};
    private static final String[] LABELS = {"姓名", "电话", "身份证号", "地址", "订单号", "合同号"};

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_htsign, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("合同签署");
    }

    @Override
    protected void initializeView() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < KEYS.length; i++) {
            // Each line is label, full-width colon, value, newline; an absent extra appends the
            // text null, and trim() afterwards drops the final newline.
            text.append(LABELS[i]).append("：").append(getIntent().getStringExtra(KEYS[i])).append('\n');
        }
        ((TextView) findViewById(R.id.tvContract)).setText(text.toString().trim());
        findViewById(R.id.tvSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    private void sign() {
        Map<String, String> params = new HashMap<>();
        for (String key : KEYS) {
            // The request carries exactly the extras shown on screen, under the same keys; a
            // missing extra is put as a null value.
            params.put(key, getIntent().getStringExtra(key));
        }
        mModel.requestHTSign(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                showToast(responseOriginal.getString("msg"));
                // Only status_code "0" closes the screens, with moreActFin() called before this
                // screen's own finish(); any other code leaves the user here with the server's msg
                // as a toast.
                if ("0".equals(responseOriginal.getString("status_code"))) {
                    AppApplication.moreActFin();
                    finish();
                }
            }
        });
    }
}
