/*
 * Shows one invitation record passed in through the intent. It displays the contact's name and
 * phone, a status label, the invitation time, up to four stage timestamps, and progress icons with
 * notes for each stage reached. loadDataFromServer reads the serializable "yb" extra and fills the
 * text fields. It formats each timestamp through shijianChange and then calls jinduChange to mark
 * the progress stages. Status codes "0" to "4" are turned into labels by zhuangtai and into
 * progress marks by jinduChange.
 */
package com.elrivia.compass.youqi.ui.bole;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elrivia.compass.youqi.R;
import com.elrivia.compass.youqi.base.BaseAppActivity;
import com.elrivia.compass.youqi.bean.YaoQingBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BoleYQInfoActivity extends BaseAppActivity{

	@Bind(R.id.yq_name)TextView yq_name;  //联系人名称
	@Bind(R.id.tv_beiyaoqingrenshouji)TextView tv_beiyaoqingrenshouji;  //联系人的电话
	@Bind(R.id.tv_dangqianzt)TextView tv_dangqianzt;  //当前的状态
	@Bind(R.id.tv_yaoqingsj) TextView tv_yaoqingsj;  //邀请时间
	@Bind(R.id.yqtime1)TextView yqtime1;
	@Bind(R.id.yqtime2)TextView yqtime2;
	@Bind(R.id.yqtime3)TextView yqtime3;
	@Bind(R.id.yqtime4)TextView yqtime4;
	@Bind(R.id.yqsstate2info)TextView yqsstate2info;
	@Bind(R.id.yqsstate3info)TextView yqsstate3info;

	@Bind(R.id.jindu1img)ImageView jindu1img;
	@Bind(R.id.jindu2img)ImageView jindu2img;
	@Bind(R.id.jindu3img)ImageView jindu3img;
	@Bind(R.id.shibairl)RelativeLayout shibairl;
	@Bind(R.id.duijieshibai)TextView duijieshibai;
	@Bind(R.id.duijieshibaitext)TextView duijieshibaitext;

	@Bind(R.id.yqsstate3)TextView yqsstate3;

	/**
	 * The record on display; it is assigned only when the intent carries the "yb" extra.
	 */
	YaoQingBean yb;

	/**
	 * The parser reads the record's ISO-like timestamps, and displayFormat drops the year and
	 * seconds. For example, a value at hour 14, minute 20 shows as its month and day followed by
	 * 14:20.
	 */
	SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.activity_bole_yqinfo,1};
	}

	@Override
	protected void initializeVariate() {
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("邀请详情");
	}

	@Override
	protected void initializeView() {

	}

	@Override
	protected void loadDataFromServer() {

		// Without the extra nothing is filled, and the layout keeps its default texts and images.
		if(getIntent().hasExtra("yb")) {
			yb = (YaoQingBean) getIntent().getExtras().getSerializable("yb");

			yq_name.setText(yb.getLianxiren());
			tv_beiyaoqingrenshouji.setText(yb.getDianhua());
			tv_dangqianzt.setText(zhuangtai(yb.getZhuangtai()));



			// The invitation time and yqtime4 both show rukusj. yqtime3, yqtime2 and yqtime1 take
			// the review, purchase and rebate times, so the numbering counts down as the stages
			// advance.
			shijianChange(tv_yaoqingsj, yb.getRukusj());
			shijianChange(yqtime4, yb.getRukusj());
			shijianChange(yqtime3 , yb.getShenheSj());
			shijianChange(yqtime2 , yb.getGoumaiSj());
			shijianChange(yqtime1, yb.getFanyongSj());

			jinduChange(yb.getZhuangtai(), yb.getShenheBz());
		}
	}

	/**
	 * 进度
	 */
	@SuppressLint("ResourceAsColor")
	private void jinduChange(String zt ,String info){

		// Progress marks are cumulative. "1" and "2" set jindu3img, "3" also sets jindu2img, and
		// "4" also sets jindu1img. "0" and any other code leave the defaults. A null status throws
		// NullPointerException, as switching on a null String does.
		switch (zt)
		{

			case "0":
				break;
			// For a failed match, the record's review note (info) is shown under yqsstate3, whose
			// label is replaced with the failure text, and both are turned red.
			case"1":
				//对接失败
					jindu3img.setImageResource(R.mipmap.yqjindu0);
					yqsstate3info.setText(info);
					yqsstate3info.setVisibility(View.VISIBLE);

				yqsstate3.setText("对接失败");
				yqsstate3.setTextColor(context.getResources().getColor(R.color.red));
				yqsstate3info.setTextColor(context.getResources().getColor(R.color.red));
				break;
			case"2":

				//已与该用户确认联系，对接成功
					jindu3img.setImageResource(R.mipmap.yqjindu0);
					yqsstate3info.setText("已与该用户确认联系，对接成功");
					yqsstate3info.setVisibility(View.VISIBLE);

				break;
			case"3":
				//购买成功
					jindu2img.setImageResource(R.mipmap.yqjindu0);
					jindu3img.setImageResource(R.mipmap.yqjindu0);
					yqsstate2info.setText("该用户已购买伯乐商品，您将获得佣金福利，请耐心等待佣金发放。");
					yqsstate3info.setText("已与该用户确认联系，对接成功");
					yqsstate2info.setVisibility(View.VISIBLE);
					yqsstate3info.setVisibility(View.VISIBLE);

				break;
			case"4":
				//已返佣
				jindu1img.setImageResource(R.mipmap.yqjindu0);
				jindu2img.setImageResource(R.mipmap.yqjindu0);
				jindu3img.setImageResource(R.mipmap.yqjindu0);
				yqsstate2info.setText("该用户已购买伯乐商品，您将获得佣金福利，请耐心等待佣金发放。");
				yqsstate3info.setText("已与该用户确认联系，对接成功");
				yqsstate2info.setVisibility(View.VISIBLE);
				yqsstate3info.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * A value equal to the fixed string checked here clears the view. Any other value is
	 * reformatted. If parsing fails, the view keeps its previous text and only the stack trace is
	 * printed. A null sj throws on equals.
	 */
	private void shijianChange(TextView tv,String sj){

		if(sj.equals("1900-01-01T00:00:00")){
			tv.setText("");
		}else{
			try {
				tv.setText(displayFormat.format(parseFormat.parse(sj)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 转换状态
	 */
	private String zhuangtai(String zt){

		// Codes outside "0" to "4" return the empty string, which blanks the status view.
		String zhuangtai="";

		switch (zt){

			case "0":
				zhuangtai = "推荐成功";
				break;
			case"1":
				zhuangtai="审核不通过";
				break;
			case"2":
				zhuangtai="审核通过";
				break;
			case"3":
				zhuangtai="购买成功";
				break;
			case"4":
				zhuangtai="返佣成功";
				break;
		}
		return zhuangtai;
	}


}
