/*
 * Lists the current user's invitations with commission totals. The list can be narrowed by status
 * through a spinner or by contact name through a search box. loadDataFromServer first installs the
 * spinner choices and the text listener, then sends three requests keyed by the user's phone. The
 * first fetches the balance, the second fetches the bill list and sums it into earned and
 * withdrawn totals, and the third fetches the invitation list. The invitation records accumulate
 * in ly. Both filters build fresh lists from ly and hand them to the adapter, so ly is only ever
 * appended to. Each response updates only its own views, in whatever order the responses arrive.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivia.compass.youqi.AppApplication;
import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.adapter.BoleYQListAdapter;
import com.elrivia.compass.youqi.api.DApiModel;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.BillBean;
import com.elrivia.compass.youqi.bean.YaoQingBean;
import com.elrivia.compass.youqi.config.DConfig;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class BoleYQJiLuActivity extends BaseAppActivity implements AdapterView.OnItemSelectedListener {


	/**
	 * Created in initializeVariate. The filters call update on it, so it must exist before a
	 * spinner selection or text change is handled.
	 */
	BoleYQListAdapter boleYQListAdapter;

	@Bind(R.id.yqlist_recyc) RecyclerView yqlist_recyc;

	@Bind(R.id.yaoqing_yituijian)TextView yaoqing_yituijian;  //已经推荐人数
	@Bind(R.id.yaoqingjilu_yue)TextView yaoqingjilu_yue;  //余额
	@Bind(R.id.yaoqing_yishouyj)TextView yaoqing_yishouyj; //累计收益
	@Bind(R.id.yaoqing_yitiyj)TextView yaoqing_yitiyj; // 累计提益

	/**
	 * Master list of all loaded invitations. Each list response is appended to it rather than
	 * replacing earlier entries.
	 */
	List<YaoQingBean> ly = new ArrayList<>();

	@Bind(R.id.spinner)
	Spinner spinner;

	@Bind(R.id.searchlistedit)
	EditText searchlistedit;

	private String[] statusNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.activity_bole_yqji_lu,1};
	}

	@Override
	protected void initializeVariate() {
		boleYQListAdapter = new BoleYQListAdapter(this,ly);

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity){};

		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		yqlist_recyc.setLayoutManager(layoutManager);  //设置线性布局
		yqlist_recyc.setAdapter(boleYQListAdapter);     //设置Adapter
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("我的佣金");
	}

	@Override
	protected void initializeView() {

	}

	@Override
	protected void loadDataFromServer() {

		// initData must run before the list request, so the spinner adapter and text watcher are
		// in place when onNext reapplies the filter.
		initData();

		getBoleYuE(AppApplication.userBean.getTel());
		getLeiji(AppApplication.userBean.getTel());
		Map<String ,String > data = new HashMap<>();
		data.put("type","list");
		data.put("token", DConfig.TEST_TOKEN);
		data.put("mobile",AppApplication.userBean.getTel());
		DApiModel.getInstance().getApiData(data, new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				showToast("加载失败");
			}

			@Override
			public void onNext(ResponseBody responseBody) {
				// Only an IOException from reading the body is caught here; JSON errors go to
				// onError.
				try {
					String json = responseBody.string();

					JSONObject  jsonObject = JSONObject.parseObject(json);

					// The records are appended to ly. The count shown below uses ly's full size,
					// not the size of the filtered view.
					ly.addAll(JSONObject.parseArray(jsonObject.getString("data"), YaoQingBean.class));

					// The filter in use, if any, is applied to the list that has arrived.
					if (searchlistedit.getText().length() > 0) {
						textWatcher.onTextChanged(searchlistedit.getText(), 0, 0, 0);
					} else {
						// With an empty search box, the spinner's current position is reapplied;
						// position 0 shows all of ly.
						onItemSelected(spinner, null, spinner.getSelectedItemPosition(), 0);
					}

					// For example, three records give "已邀好友 3人".
					yaoqing_yituijian.setText("已邀好友 " + ly.size() +"人");

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}


	/**
	 * Shows, as sent, the "yongjin" field of the first element of the response's data array as the
	 * balance. Any failure, including an empty data array, is caught and printed, leaving the
	 * balance view unchanged. Request errors are ignored.
	 */
	public void  getBoleYuE(String mobile){

		Map<String,String > params = new HashMap<>();
		params.put("type","yue");
		params.put("token",DConfig.TEST_TOKEN);
		params.put("mobile", mobile);

		DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(ResponseBody responseBody) {

				try {
					String json =responseBody.string();

					JSONObject jsonobj= JSON.parseObject(json);

					String yongjin = ((JSONObject) jsonobj.getJSONArray("data").get(0)).getString("yongjin");

					yaoqingjilu_yue.setText(yongjin);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});

	}

	/**
	 * 累计收益 and 累计提现 from the bill list, counted as the main page counts them: commissions in
	 * (jinchu "0") and approved withdrawals (shenpizt "99").
	 */
	public void getLeiji(String mobile){
		Map<String,String > params = new HashMap<>();
		params.put("type","yongjinlist");
		params.put("token",DConfig.TEST_TOKEN);
		params.put("mobile", mobile);
		DApiModel.getInstance().getApiData(params, new Subscriber<ResponseBody>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(ResponseBody responseBody) {
				try {
					// Example: bills (jinchu "0", jine "12.5"), (jinchu "1", shenpizt "99", jine
					// "10") and (jinchu "1", shenpizt "0", jine "5") give shouyi 12.5 and tixian
					// 10. The third bill is skipped. Only IOException is caught here.
					float shouyi = 0, tixian = 0;
					for (BillBean bb : JSONObject.parseArray(JSON.parseObject(responseBody.string()).getString("data"), BillBean.class)) {
						if (bb.getJinchu().equals("0")) {
							shouyi += Float.parseFloat(bb.getJine());
						} else if (bb.getShenpizt().equals("99")) {
							tixian += Float.parseFloat(bb.getJine());
						}
					}
					// Keeps two decimals and at least one integer digit, so a zero total shows as
					// 0.00 and 12.5 as 12.50.
					DecimalFormat fnum = new DecimalFormat("##0.00");
					yaoqing_yishouyj.setText(fnum.format(shouyi));
					yaoqing_yitiyj.setText(fnum.format(tixian));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		//数据
		statusNames = new String[]{"全部" , "推荐成功" ,"对接失败" , "对接成功" , "加入成功" , "返佣成功"};
		//适配器
		ArrayAdapter arr_adapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusNames);
		//设置样式
		arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//加载适配器
		spinner.setAdapter(arr_adapter);
		// The activity itself receives selections, through onItemSelected below.
		spinner.setOnItemSelectedListener(this);

		// textWatcher is a field initialised at construction, so it is already non-null here.
		searchlistedit.addTextChangedListener(textWatcher);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position n filters on status code n-1, and position 0 shows everything; the order must
		// match statusNames.
		switch (position) {
			// Position 0 passes ly itself; the other positions pass a new filtered list.
			case 0:
				boleYQListAdapter.update(ly);
				break;
			case 1:
				boleYQListAdapter.update(changeData("0"));
				break;
			case 2:
				boleYQListAdapter.update(changeData("1"));
				break;
			case 3:
				boleYQListAdapter.update(changeData("2"));
				break;
			case 4:
				boleYQListAdapter.update(changeData("3"));
				break;
			case 5:
				boleYQListAdapter.update(changeData("4"));
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * 根据联系人名称进行筛选
	 */
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// The argument s is not used; the current text of searchlistedit is read instead,
			// which is why the direct call from onNext works with any arguments. The name filter
			// and the status filter do not combine: whichever ran last decides the list shown.
			if(searchlistedit.getText().toString().length()>0){
				boleYQListAdapter.update(changeDataEdit(searchlistedit.getText().toString()));
			}else{
				boleYQListAdapter.update(ly);
			}

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};




	/**
	 * 根据状态筛选
	 */
	private List<YaoQingBean> changeData(String zt){

		// Keeps the records whose zhuangtai equals zt exactly, in ly's order. For example, zt "2"
		// over statuses "0", "2", "2" returns the two "2" records. A null status in a record
		// throws.
		List<YaoQingBean> cly = new ArrayList<>();

		for (int i = 0; i < ly.size(); i++) {

			YaoQingBean yqb = ly.get(i);

			if(yqb.getZhuangtai().equals(zt)){
				cly.add(yqb);
			}
		}
		return cly;
	}

	private List<YaoQingBean> changeDataEdit(String name){
		List<YaoQingBean> cly = new ArrayList<>();

		for (int i = 0; i < ly.size(); i++) {

			YaoQingBean yqb = ly.get(i);

			// The match is a case-sensitive substring test, so "Li" matches a contact named "Li
			// Na" but not "li". A null contact name throws NullPointerException.
			if(yqb.getLianxiren().contains(name)){
				cly.add(yqb);
			}
		}
		return cly;
	}


}
