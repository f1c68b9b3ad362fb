/*
 * Collects an investor verification form and posts it through mModel.requestPeopleApprove.
 * Industry and round come from two horizontal lists built by choices(), which write each tap into
 * a one-slot array, while identity comes from a dialog that also shows or hides the institution
 * name field. The card photo is uploaded first and only its returned address is kept. Submitting
 * runs checkNull() before submit(), so every value submit() reads has been checked, and a success
 * swaps the submit button for the verified label.
 */
package com.elrivia.compass.youqi.ui.home.people;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.znz.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.znz.compass.znzlibray.utils.StringUtil;
import com.znz.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.znz.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资人认证: name, industry, round, identity (and the institution's name), a card photo and the
 * agreement, sent together.
 */
public class PeopleApproveAct extends BaseAppActivity {
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.llHangYe)
    LinearLayout llHangYe;
    @Bind(R.id.llLunci)
    LinearLayout llLunci;
    @Bind(R.id.rvHangye)
    RecyclerView rvHangye;
    @Bind(R.id.rvLunCi)
    RecyclerView rvLunCi;
    @Bind(R.id.tvShenFen)
    TextView tvShenFen;
    @Bind(R.id.llShenFen)
    LinearLayout llShenFen;
    @Bind(R.id.ivCard)
    HttpImageView ivCard;
    @Bind(R.id.cbSelect)
    CheckBox cbSelect;
    @Bind(R.id.tvRemind)
    TextView tvRemind;
    @Bind(R.id.tvYiRenZheng)
    TextView tvYiRenZheng;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.ivClear)
    ImageView ivClear;
    @Bind(R.id.etGroupName)
    EditText etGroupName;
    @Bind(R.id.llGroupName)
    LinearLayout llGroupName;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.llXieyi)
    LinearLayout llXieyi;

    /**
     * One-element arrays let the adapters' anonymous classes write the chosen item back. Slot 0
     * stays null until the first tap, and checkNull() treats null as no choice.
     */
    private final String[] hangye = new String[1];
    private final String[] lunci = new String[1];
    /**
     * Server address of the uploaded card photo, set only by a successful upload; empty means none
     * yet.
     */
    private String card = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_people_approve, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("投资人认证");
    }

    @Override
    protected void initializeView() {
        // Each list gets its own string array and its own slot, so the two selections never
        // overwrite each other.
        choices(rvHangye, getResources().getStringArray(R.array.hangye), hangye);
        choices(rvLunCi, getResources().getStringArray(R.array.lunci), lunci);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick({R.id.llHangYe, R.id.llLunci, R.id.llShenFen, R.id.ivCard, R.id.tvRemind, R.id.tvSubmit, R.id.ivClear, R.id.llXieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llHangYe:
                toggle(rvHangye, line1);
                break;
            case R.id.llLunci:
                toggle(rvLunCi, line2);
                break;
            case R.id.llShenFen:
                // items is final so the dialog callback can read the tapped entry; which is its
                // index in the shenfen array.
                final String[] items = getResources().getStringArray(R.array.shenfen);
                new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvShenFen.setText(items[which]);
                        // the second identity is an institution, which gives its name
                        llGroupName.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
                    }
                }).show();
                break;
            case R.id.ivClear:
                // Clears only the text. The field stays visible, so checkNull() will still ask for
                // a name while the institution identity is chosen.
                etGroupName.setText("");
                break;
            case R.id.ivCard:
                pickCard();
                break;
            case R.id.llXieyi:
            // The agreement row and the reminder text both flip the checkbox, so a tap on either
            // has the same effect as a tap on the box.
            case R.id.tvRemind:
                cbSelect.toggle();
                break;
            case R.id.tvSubmit:
                if (checkNull()) {
                    submit();
                }
                break;
        }
    }

    private void toggle(RecyclerView list, View line) {
        // One computed value is applied to both the list and its divider, so they always show or
        // hide together; a list that is GONE or INVISIBLE becomes VISIBLE.
        int visibility = list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        list.setVisibility(visibility);
        line.setVisibility(visibility);
    }

    /**
     * Shows items in list; a tap marks that one and keeps it in chosen[0].
     */
    private void choices(RecyclerView list, final String[] items, final String[] chosen) {
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. item_choice's root view is cast to TextView when binding.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final String item = items[position];
                TextView text = (TextView) holder.itemView;
                text.setText(item);
                // Selection is derived from chosen[0] on every bind rather than stored per view,
                // so recycled views still show the right state.
                text.setSelected(item.equals(chosen[0]));
                text.setTextColor(item.equals(chosen[0]) ? Color.WHITE : Color.DKGRAY);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chosen[0] = item;
                        // Rebinding the whole list moves the mark. For example, a tap on a second
                        // item after the first clears the white text from the first and sets it on
                        // the second.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.length;
            }
        });
    }

    private void pickCard() {
        // Single-photo picker. Only onSuccess acts, so cancelling or an error leaves card as it
        // was.
        mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Map<String, String> params = new HashMap<>();
                params.put("dirname", "people");
                // The first picked path is uploaded under the dirname people. The picture shown
                // comes from the returned address, not from the local file.
                mModel.uploadImageSingle(params, photoList.get(0), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // A blank data field counts as a failed upload: card keeps any earlier
                        // value and the server's msg is toasted.
                        if (!StringUtil.isBlank(responseOriginal.getString("data"))) {
                            card = responseOriginal.getString("data");
                            ivCard.loadHttpImage(card);
                        } else {
                            showToast(responseOriginal.getString("msg"));
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        }, false);
    }

    /**
     * Only the first missing item is toasted.
     */
    private boolean checkNull() {
        // The checks run in form order, name first and agreement last. message stays null only
        // when all of them pass, and that null is both the return value and the signal to skip the
        // toast.
        String message = null;
        if (StringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            message = "请输入姓名";
        } else if (hangye[0] == null) {
            message = "请选择关注行业";
        } else if (lunci[0] == null) {
            message = "请选择投资轮次";
        } else if (StringUtil.isBlank(tvShenFen.getText().toString())) {
            message = "请选择身份";
        } else if (llGroupName.getVisibility() == View.VISIBLE && StringUtil.isBlank(mDataManager.getValueFromView(etGroupName))) {
            message = "请输入机构名称";
        } else if (StringUtil.isBlank(card)) {
            message = "请上传名片";
        } else if (!cbSelect.isChecked()) {
            message = "请阅读并同意认证协议";
        }
        if (message != null) {
            showToast(message);
        }
        return message == null;
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("name", mDataManager.getValueFromView(etName));
        params.put("hangye", hangye[0]);
        params.put("lunci", lunci[0]);
        params.put("shenfen", tvShenFen.getText().toString());
        // groupName is sent even when its field is hidden, carrying whatever text the field still
        // holds.
        params.put("groupName", mDataManager.getValueFromView(etGroupName));
        params.put("card", card);
        mModel.requestPeopleApprove(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                showToast(responseOriginal.getString("msg"));
                if ("0".equals(responseOriginal.getString("status_code"))) {
                    // On success the submit button goes away, so the form cannot be sent again
                    // from this screen; other codes leave the button for a retry.
                    tvYiRenZheng.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                }
            }
        });
    }
}
