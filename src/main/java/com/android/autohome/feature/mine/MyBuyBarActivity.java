/*
 * Menu screen for the user's purchases. It sets the title and a white status bar with dark icons,
 * then sends taps on its rows to the orders, address list and collection screens. It loads nothing
 * itself, and getData is empty.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.terminal.AddressListActivity;
import com.gyf.barlibrary.ImmersionBar;

public class MyBuyBarActivity extends BaseActivity
{

	@BindView(R.id.titleBar_btn_back)
	ImageView      titleBarBtnBack;
	@BindView(R.id.ll_left)
	LinearLayout   llLeft;
	@BindView(R.id.titleBar_title)
	TextView       titleBarTitle;
	@BindView(R.id.titleBar_right)
	TextView       titleBarRight;
	@BindView(R.id.titleBar_right_img)
	ImageView      titleBarRightImg;
	@BindView(R.id.ll_right)
	LinearLayout   llRight;
	@BindView(R.id.ll_tool)
	LinearLayout   llTool;
	@BindView(R.id.ll_my_order)
	LinearLayout   llMyOrder;
	@BindView(R.id.ll_address)
	LinearLayout   llAddress;
	@BindView(R.id.ll_collect)
	LinearLayout   llCollect;

	public static void Launch(Context context)
	{
		context.startActivity(new Intent(context, MyBuyBarActivity.class));
	}

	@Override
	protected int getLayout()
	{
		return R.layout.activity_my_buy_bar;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		titleBarTitle.setText(R.string.my_buy);
		// Styles the system bars: a white status bar with dark text and a navigation bar in the
		// title_bar colour with dark icons. fitsSystemWindows keeps the content from being drawn
		// under the status bar.
		ImmersionBar mImmersionBar = ImmersionBar.with(this)
				.navigationBarColor(R.color.title_bar)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.navigationBarDarkIcon(true)
				.fitsSystemWindows(true);
		mImmersionBar.init();
		// Gives the tool bar the same white as the status bar above it.
		llTool.setBackgroundResource(R.color.white);
	}

	@Override
	protected void getData()
	{

	}

	@OnClick({R.id.ll_left, R.id.ll_my_order, R.id.ll_address,R.id.ll_collect})
	public void onViewClicked(View view)
	{
		// One handler serves all four ids listed in @OnClick; any other id falls to default and
		// does nothing.
		switch (view.getId())
		{
			case R.id.ll_left:
				baseFinish();
				break;
			case R.id.ll_my_order:
				MyOrderActivity.Launch(this);
				break;
			case R.id.ll_address:
				AddressListActivity.Launch(MyBuyBarActivity.this, false);
				break;
			case R.id.ll_collect:
				MyCollectActivity.Launch(this);
				break;
			default:
				break;
		}
	}
}
