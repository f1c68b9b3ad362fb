/*
 * Fetches the message list with an empty parameter map and shows it in a two-line ListView. Each
 * message object in the reply's data array becomes a map of title and content, which SimpleAdapter
 * binds to text1 and text2 of the platform's simple_list_item_2 layout.
 */
package com.elrivia.compass.youqi.ui.mine.message;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's messages, each with its title and content.
 */
public class MessageTabAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_message_tab, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("消息");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        mModel.requestMessageList(new HashMap<String, String>(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // A fresh list and adapter are built for each reply, so a reload replaces the rows
                // rather than adding to them.
                List<Map<String, String>> rows = new ArrayList<>();
                JSONArray messages = responseOriginal.getJSONArray("data");
                for (int i = 0; i < messages.size(); i++) {
                    Map<String, String> row = new HashMap<>();
                    // Only title and content are copied. These keys must match the from array
                    // given to SimpleAdapter below, which pairs them by index with text1 and
                    // text2.
                    row.put("title", messages.getJSONObject(i).getString("title"));
                    row.put("content", messages.getJSONObject(i).getString("content"));
                    rows.add(row);
                }
                ((ListView) findViewById(R.id.lvMessage)).setAdapter(new SimpleAdapter(context, rows,
                        android.R.layout.simple_list_item_2, new String[]{"title", "content"},
                        new int[]{android.R.id.text1, android.R.id.text2}));
            }
        });
    }
}
