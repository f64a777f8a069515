/*
 * Shows the reporting screen: four report counters loaded from the server for the stored login,
 * plus entries that open other screens. initView sets up the title bar and raises isLoad. loadDate
 * then reads the saved login. Without a login it zeroes the counters and offers a login dialog;
 * with one it calls getData when the network is available. getData posts uid and token and writes
 * the returned counts into the text views. onClick uses the login cached by loadDate, debounces,
 * and dispatches by view id. onDestroyView resets the bindings, which is why the async callback
 * checks views and activity for null.
 */
package com.ixrivel.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.ui.kehu.ManageKehuActivity;
import com.ixrivel.ui.kehu.YeJiActivity;
import com.ixrivel.ui.login.LoginActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.ixrivel.view.RoundButton;
import com.ixrivel.view.SuperTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 *	报备界面
 *	
 */
public class ThirdFragment extends BaseFragment {

	/**
	 * These fields are assigned directly by ThirdFragment$$ViewInjector in the same package, so
	 * they cannot be private. They hold null after ButterKnife.reset.
	 */
	@InjectView(R.id.tv_left_back)
	ImageView tvLeftBack;
	@InjectView(R.id.tv_center_title)
	TextView tvCenterTitle;
	@InjectView(R.id.tv_right_txt)
	TextView tvRightTxt;
	@InjectView(R.id.rbt_xmbb)
	RoundButton rbtXmbb;
	@InjectView(R.id.tv_bybb)
	TextView tvBybb;
	@InjectView(R.id.ll_bybb)
	LinearLayout llBybb;
	@InjectView(R.id.tv_bbdk)
	TextView tvBbdk;
	@InjectView(R.id.ll_bbdk)
	LinearLayout llBbdk;
	@InjectView(R.id.tv_bbcj)
	TextView tvBbcj;
	@InjectView(R.id.ll_bbcj)
	LinearLayout llBbcj;
	@InjectView(R.id.ll_all)
	LinearLayout llAll;
	@InjectView(R.id.stv_kehguanli)
	SuperTextView stvKehguanli;
	@InjectView(R.id.stv_yeji)
	SuperTextView stvYeji;
	@InjectView(R.id.tv_all)
	TextView tvAll;

	public static ThirdFragment instance() {
		return new ThirdFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_third;
	}

	/**
	 * isLoad is set only here, after the bound views exist, so loadDate never touches unbound
	 * views.
	 */
	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		//左边返回
		tvLeftBack.setVisibility(View.INVISIBLE);
		//右边文字
		tvRightTxt.setVisibility(View.INVISIBLE);
		//设置标题
		tvCenterTitle.setText("报备");
		isLoad = true;
	}

	boolean isLoad = false;//是否已经加载完成
	/**
	 * onClick relies on the value cached by the last loadDate call. Before any call it is null, so
	 * clicks then show the login prompt.
	 */
	Login login;
	@Override
	protected void loadDate() {
		// The login is read before the isLoad check, so the cache is refreshed even when the views
		// are not ready.
		login = SharedPreferencesUtil.getLogin(getActivity());
		if (isLoad) {
			// Counters are reset to "0" so numbers from an earlier login do not stay on screen.
			// Confirming opens LoginActivity with the bottom slide animation, and cancelling only
			// dismisses.
			if (EmptyUtils.isEmpty(login)) {
				tvBybb.setText("0");
				tvBbdk.setText("0");
				tvBbcj.setText("0");
				tvAll.setText("0");
				com.luck.custom.toast.T.showAnimToast(getActivity(), "请登录");
				new MaterialDialog.Builder(getActivity())
						.title("提示")
						.content("目前没有登录，请登录")
						.positiveText("确定")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(MaterialDialog dialog, DialogAction which) {
								startActivity(new Intent(getActivity(), LoginActivity.class));
								getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
							}
						})
						.negativeText("取消")
						.show(); // 将 dialog 显示
			} else {
				// When offline no request is made and the counters keep whatever they showed
				// before.
				if (MyApplication.getInstance().isNetworkAvailable()) {
					getData();
				} else {
					com.luck.custom.toast.T.showAnimToast(getActivity(), "没有网络");
				}
			}
		}
	}

	/**
	 * Precondition: login is non-null, which holds because it is only called from the logged-in
	 * branch of loadDate. The request is tagged with this fragment.
	 */
	private void getData() {
		OkHttpUtils.post().url(Contents.CustomerMstatistics).tag(this)
				.addParams("uid", login.getUid())
				.addParams("token", login.getToken())
				.build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// The callback may arrive after the fragment has left its activity, when
				// getActivity returns null.
				if (getActivity() != null) {
					com.luck.custom.toast.T.showAnimToast(getActivity(), "数据加载失败，请稍后重试");
				}
			}

			@Override
			public void onResponse(String response, int id) {
				// Only status 200 carries counts in data. Any other status goes to
				// LoginHelper.Error together with the whole bean.
				CommonBean bean = GsonUtil.fromCommJson(response);
				if (bean.getStatus() == 200) {
					ResultInfo info = GsonUtil.fromJson(bean.getData(), ThirdFragment.ResultInfo.class);
					if (EmptyUtils.isNotEmpty(info)) {
						// tvBybb stands in for all four counters, since reset nulls them together.
						// For example, a response arriving after onDestroyView finds tvBybb null
						// and writes nothing.
						if (EmptyUtils.isNotEmpty(tvBybb)) {
							// Each int is turned into text by concatenation; for example, reserve
							// 12 is shown as "12".
							tvBybb.setText(info.getReserve()+"");
							tvBbdk.setText(info.getCheck()+"");
							tvBbcj.setText(info.getContact()+"");
							tvAll.setText(info.getTotal()+"");
						}
					}
				} else {
					LoginHelper.Error(getActivity(), bean);
				}
			}
		});
	}

	@OnClick({R.id.ll_bbdk, R.id.ll_bbcj, R.id.ll_all, R.id.rbt_xmbb, R.id.stv_kehguanli, R.id.ll_bybb, R.id.stv_yeji})
	public void onClick(View view) {
		// The login check runs before the debounce, so even a rapid tap while logged out shows the
		// prompt.
		if (EmptyUtils.isEmpty(login)) {
			com.luck.custom.toast.T.showAnimToast(getActivity(), "请登录");
			new MaterialDialog.Builder(getActivity())
					.title("提示")
					.content("目前没有登录，请登录")
					.positiveText("确定")
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							startActivity(new Intent(getActivity(), LoginActivity.class));
							getActivity().overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
						}
					})
					.negativeText("取消")
					.show(); // 将 dialog 显示
			return;
		}
		if (OtherUtils.isFastDoubleClick()) return;
		switch (view.getId()) {
			// These five ids all open YeJiActivity. Only is_assistant equal to "0" passes; any
			// other value, including null, gets the broker-only toast.
			case R.id.ll_bybb:
			case R.id.ll_bbdk:
			case R.id.ll_bbcj:
			case R.id.ll_all:
			case R.id.stv_yeji:
				if (EmptyUtils.isNotEmpty(login)) {
					String is_assistant = login.getIs_assistant();
					if ("0".equals(is_assistant)) {
						startActivity(new Intent(getActivity(), YeJiActivity.class));
					} else {

						com.luck.custom.toast.T.showAnimToast(mActivity, "该功能只有经纪人才能使用！");
					}
				}
				break;
			// The report button passes the cached login and activity to OtherUtils.ShowBaoBei with
			// no is_assistant check here.
			case R.id.rbt_xmbb:
				OtherUtils.ShowBaoBei(login, getActivity());
				break;
			case R.id.stv_kehguanli:
				if (EmptyUtils.isNotEmpty(login)) {
					String is_assistant = login.getIs_assistant();
					if ("0".equals(is_assistant)) {
						startActivity(new Intent(getActivity(), ManageKehuActivity.class));
					} else {

						com.luck.custom.toast.T.showAnimToast(mActivity, "该功能只有经纪人才能使用！");
					}

				}
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields, so any late getData response is caught by its null check.
		ButterKnife.reset(this);
	}

	/**
	 * Gson target for the data part of the statistics response. The four ints are shown in tvBybb,
	 * tvBbdk, tvBbcj and tvAll respectively.
	 */
	public class ResultInfo{
		private int reserve;
		private int check;
		private int contact;
		private int total;

		public int getReserve() {
			return reserve;
		}

		public void setReserve(int reserve) {
			this.reserve = reserve;
		}

		public int getCheck() {
			return check;
		}

		public void setCheck(int check) {
			this.check = check;
		}

		public int getContact() {
			return contact;
		}

		public void setContact(int contact) {
			this.contact = contact;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}
}
