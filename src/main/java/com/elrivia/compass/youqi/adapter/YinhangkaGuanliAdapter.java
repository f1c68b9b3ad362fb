/*
 * Lists bank cards for management, each row showing the card text and a delete control. Tapping
 * the delete control opens a confirmation dialog, and confirming calls clickJiechu with the card
 * id and then finishes the activity straight away. clickJiechu sends the request through
 * DApiModel, and its Subscriber reports the reply later with toasts on the same Activity. update
 * replaces the whole list and redraws.
 */
package com.elrivia.compass.youqi.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.bean.BankCardBean;
import com.elrivia.compass.youqi.config.DConfig;
import com.znz.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class YinhangkaGuanliAdapter extends RecyclerView.Adapter<YinhangkaGuanliAdapter.BankCardViewHolder> {


    View view;
    BankCardViewHolder bankCardViewHolder;
    /**
     * An Activity because the confirm button finishes it; it is also the context for the dialog
     * and for every toast.
     */
    Activity context;
    List<BankCardBean> list;


    public YinhangkaGuanliAdapter(Activity context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yinhangka_guanli, parent, false);
        bankCardViewHolder = new BankCardViewHolder(view);
        return bankCardViewHolder;

    }

    @Override
    public void onBindViewHolder(BankCardViewHolder holder, int position) {
        final BankCardBean bb = list.get(position);
        // Bank name and card value are joined with no separator, so "X" and "1234" show as
        // "X1234"; the dialog message below repeats this text.
        holder.yinhangkainfo.setText(bb.getYinhangmc()+bb.getYinhangka());

        holder.yinhangkajiechu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title, message and button labels are fixed strings; the negative button gets a
                // null listener, so only the positive button triggers the deletion.
                new UIAlertDialog(context).builder().setTitle("提示")
                        .setMsg("是否删除该银行卡！"+bb.getYinhangmc()+bb.getYinhangka())
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is only started here; its callbacks run after this
                                // click handler returns, by which time finish has already been
                                // called.
                                clickJiechu(bb.getId());
                                context.finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Sends a "delzhanghu" request with the card id and the user's phone number. A "result" of
     * "0" gives a success toast and onError a failure toast; other results stay silent.
     */
    private void clickJiechu(String id) {
        // The request is a flat string map: type selects the server action, token comes from
        // DConfig.TEST_TOKEN and mobile from AppApplication.userBean.
        Map<String, String> data = new HashMap<>();
        data.put("type", "delzhanghu");
        data.put("token", DConfig.TEST_TOKEN);
        data.put("mobile", AppApplication.userBean.getTel());
        data.put("id", id);
        DApiModel.getInstance().getApiData(data, new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            // Called with the raw body; the body text must be read and parsed before the result
            // can be checked.
            @Override
            public void onNext(ResponseBody responseBody) {


                // Any failure reading or parsing the body, including a reply with no "result" key
                // (getString gives null and equals then throws), is caught and only printed, so no
                // toast appears.
                try {
                    String string = responseBody.string();

                    JSONObject jsonObject = JSONObject.parseObject(string);

                    if (jsonObject.getString("result").equals("0")) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and redraws every row; nothing in this adapter removes a deleted
     * card, so the list passed here decides what is shown.
     */
    public void update(List<BankCardBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        TextView yinhangkainfo;
        TextView yinhangkajiechu;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            yinhangkainfo = (TextView) itemView.findViewById(R.id.yinhangkainfo);
            yinhangkajiechu = (TextView) itemView.findViewById(R.id.yinhangkajiechu);

        }
    }
}
