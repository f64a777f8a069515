/*
 * Runs a mortgage calculator screen with a commercial-loan tab and a housing-fund tab. init sets
 * up the sliding tab cursor, shows a loading dialog and fetches the current commercial rate. A
 * text watcher then splits the typed house price into loan amounts using the down-payment share
 * jic. Bottom-dialog pickers change jic, the rate multiplier jz and the term daiqixian, and the
 * term picker re-derives the commercial rate d_lv and the fund rate dg_lv. The calculate button
 * checks the current tab's fields, converts amounts entered in units of 10000 to yuan, and cal
 * works out both equal-installment and equal-principal figures, showing the set chosen by delxoj
 * in the same bottomDialog.
 */
package com.ixrivel.ui.loupan;

import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.bottomdialog.BottomDialog;
import com.example.bottomdialog.Item;
import com.example.bottomdialog.OnItemClickListener;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.ScreenUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class CalculatorBusinessActivity extends BaseActivity {
    @InjectView(R.id.rb_business_loan)
    RadioButton rbBusinessLoan;
    @InjectView(R.id.rb_fund_loan)
    RadioButton rbFundLoan;
    @InjectView(R.id.line_company_cursor)
    ImageView lineCompanyCursor;
    @InjectView(R.id.et_fk_all_price)
    EditText etFkAllPrice;
    @InjectView(R.id.tv_lv)
    TextView tvLv;
    @InjectView(R.id.ll_fk_lv)
    LinearLayout llFkLv;
    @InjectView(R.id.et_gj_all_price)
    EditText etGjAllPrice;
    @InjectView(R.id.ll_gj_all_price)
    LinearLayout llGjAllPrice;
    @InjectView(R.id.et_dk_all_price)
    EditText etDkAllPrice;
    @InjectView(R.id.ll_dk_all_price)
    LinearLayout llDkAllPrice;
    @InjectView(R.id.tv_dk_lv)
    TextView tvDkLv;
    @InjectView(R.id.ll_dk_lv)
    LinearLayout llDkLv;
    @InjectView(R.id.tv_gj_lv)
    TextView tvGjLv;
    @InjectView(R.id.ll_gj_lv)
    LinearLayout llGjLv;
    @InjectView(R.id.tv_hd_qx)
    TextView tvHdQx;
    @InjectView(R.id.ll_hd_qx)
    LinearLayout llHdQx;
    @InjectView(R.id.iv_debx)
    ImageView ivDebx;
    @InjectView(R.id.tv_debx)
    TextView tvDebx;
    @InjectView(R.id.ll_debx)
    LinearLayout llDebx;
    @InjectView(R.id.iv_debj)
    ImageView ivDebj;
    @InjectView(R.id.tv_debj)
    TextView tvDebj;
    @InjectView(R.id.ll_debj)
    LinearLayout llDebj;
    @InjectView(R.id.tv_sd)
    TextView tvSd;
    @InjectView(R.id.tv_calculator)
    TextView tvCalculator;
    SweetAlertDialog alertDialog;
    BottomDialog bottomDialog;
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    private String BusinesStr = "最新商业贷款基准率4.9%";
    /**
     * 基准利率
     */
    public Double one_lv = 4.35;
    /**
     * Base rates in percent. one_lv applies to a 1-year commercial term, two2five_lv to 2 to 5
     * years and s_lv beyond that. The fund rate is g_one_lv up to 5 years and g_lv beyond. s_lv
     * starts at 4.9 and is replaced by the fetched rate.
     */
    public Double two2five_lv = 4.75;
    public Double s_lv = 4.9;
    public Double g_lv = 3.25;
    public Double g_one_lv = 2.75;
    /**
     * jic is the down payment in tenths of the price, so 5 makes the loan 5/10 of it. daiqixian is
     * the term in years. The pickers offer 5 to 9 tenths and 1 to 30 years.
     */
    private int jic =5,daiqixian = 10;
    /**
     * Rates in percent used by the calculation. They start at the long-term values, which match
     * the default 10-year term.
     */
    private Double d_lv = s_lv,dg_lv = g_lv;
    /**
     * The picked multiplier item, null until the rate picker is used. Only an id other than 1
     * makes calShangyedai multiply d_lv by getLv().
     */
    private Item jz;
    /**
     * Repayment method: 1 shows the equal-installment results and 2 the equal-principal ones. cal
     * computes both and uses this value only to choose between them.
     */
    private int delxoj = 1;

    /**
     * The selected tab, 0 for commercial and 1 for fund. It is also the cursor position in units
     * of mCursorOffset.
     */
    private int mCurIndex = 0;
    /**
     * Half the screen width, set in init. It is both the cursor's width and the distance the
     * cursor slides between tabs.
     */
    private int mCursorOffset;// 偏移量
    /**光标图片矩阵*/
    private Matrix matrix = new Matrix();


    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_calculator_business;
    }

    /**
     * Reads the injected views, so it needs the injector's inject to have run first.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
       // On a 1080 px screen this gives 540, so the cursor covers exactly one of the two tabs.
       mCursorOffset = ScreenUtils.getScreenWidth(this)/2;
        alertDialog = new SweetAlertDialog(this);
        ViewGroup.LayoutParams layoutParams = lineCompanyCursor.getLayoutParams();
        layoutParams.width = mCursorOffset;
        lineCompanyCursor.setLayoutParams(layoutParams);
        lineCompanyCursor.setImageMatrix(matrix);
        // Starts on tab 0 to match mCurIndex, and shows that tab's rows through setLlVisibility.
        rbBusinessLoan.setChecked(true);
        setLlVisibility();
        // One bottomDialog instance serves every picker and the result view; each use sets its
        // title and content before show().
        bottomDialog = new BottomDialog(this).layout(2).orientation(1);
        // Both initData callbacks dismiss this loading dialog.
        alertDialog.show();
        initData();
		// Marks the equal-installment icon so that it agrees with delxoj's default of 1.
		ivDebx.setSelected(true);
        etFkAllPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-splits the total into both amount fields, whatever tab is shown.
                // With jic 7 and a total of 100, both fields get the loan of 30.00.
                if(EmptyUtils.isNotEmpty(s.toString()))
                {
                    Double allprice;
                    // Text that Double can't parse, such as ".", leaves both amount fields as they
                    // were.
                    try {
                        allprice = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    etGjAllPrice.setText(getDaiPrice(true,allprice,jic));
                    etDkAllPrice.setText(getDaiPrice(false,allprice,jic));
                }
            }
        });
        tvRightTxt.setVisibility(View.INVISIBLE);
        tvCenterTitle.setText("房贷计算器");
    }

    /**
     * Posts a request for the current commercial rate. Until a response arrives, the default rates
     * stay in force.
     */
    public void initData(){
        OkHttpUtils.post()
                .url(Contents.DataRate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loading dialog is dismissed and a toast is shown. The
                        // labels keep their layout text and s_lv stays 4.9.
                        if(EmptyUtils.isNotEmpty(alertDialog))
                        {
                            alertDialog.dismiss();
                            T.showAnimToast(getApplicationContext(),"获取失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        alertDialog.dismiss();
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // Status 200 means getExtra() holds JSON whose "rate" string is the
                        // commercial rate in percent; that value becomes both s_lv and d_lv.
                        if (commonBean.getStatus() == 200) {
                            try {
                                JSONObject rateJSON = new JSONObject(commonBean.getExtra());
                                String rate = rateJSON.getString("rate");
                                s_lv = Double.parseDouble(rate);
                                d_lv = s_lv;
                                // The labels are filled only here, from the current state. With
                                // the defaults they read "5成", the fetched rate with "%", "3.25%"
                                // and "10年(120期)".
                                tvLv.setText(jic+"成");
                                tvDkLv.setText(String.valueOf(d_lv)+"%");
                                tvGjLv.setText(String.valueOf(dg_lv)+"%");
                                tvHdQx.setText(getQixian(daiqixian));

                            } catch (Exception e) {
                                // A missing or non-numeric "rate" fails before any field is
                                // changed, so the defaults remain and the user sees nothing.
                                e.printStackTrace();
                            }
                        } else {
                            LoginHelper.Error(CalculatorBusinessActivity.this, commonBean);
                        }
                    }
                });
    }
    @OnClick({R.id.rb_business_loan, R.id.rb_fund_loan})
    public void onClick(View view) {
        // This is taken before mCurIndex changes, so the slide starts from the old tab. With an
        // offset of 540, going from tab 0 to tab 1 moves the cursor from 0 to 540 px; tapping the
        // tab already shown moves it nowhere.
        float icurPos = mCurIndex * mCursorOffset;// 获取当前页卡的位置
        switch (view.getId()) {
            case R.id.rb_business_loan:
                mCurIndex = 0;
                rbBusinessLoan.setChecked(true);
                setLlVisibility();
                break;
            case R.id.rb_fund_loan:
                mCurIndex = 1;
                rbFundLoan.setChecked(true);
                llDkAllPrice.setVisibility(View.GONE);
                llDkLv.setVisibility(View.GONE);
                llGjAllPrice.setVisibility(View.VISIBLE);
                llGjLv.setVisibility(View.VISIBLE);
                break;
        }
        /**
         *  设置动画
         *  * TranslateAnimation:平移动画
         *  * TranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta)
         */
        Animation animation = new TranslateAnimation(icurPos, mCursorOffset * mCurIndex, 0, 0);
        // Keeps the cursor at the animation's end point; without this it would snap back to its
        // layout position.
        animation.setFillAfter(true);
        animation.setDuration(200);
        lineCompanyCursor.startAnimation(animation);// 开始动画

        // Re-splits the total on each tab switch, exactly as the text watcher does, so both amount
        // fields agree with the current jic.
        String txtprice = etFkAllPrice.getText().toString().trim();
        if(EmptyUtils.isNotEmpty(txtprice))//房贷金额
        {
            Double allprice;
            try {
                allprice = Double.valueOf(txtprice);
            } catch (NumberFormatException e) {
                return;
            }
            etGjAllPrice.setText(getDaiPrice(true,allprice,jic));
            etDkAllPrice.setText(getDaiPrice(false,allprice,jic));
        }
    }
    /**
     * Sets the rows for tab 0. onClick(View) sets the mirror-image rows inline for tab 1.
     */
    private void setLlVisibility() {
        //商业贷款：隐藏公积金金额及利率
        llGjAllPrice.setVisibility(View.GONE);
        llGjLv.setVisibility(View.GONE);

        llDkAllPrice.setVisibility(View.VISIBLE);
        llDkLv.setVisibility(View.VISIBLE);


    }

    /**
     * Dispatches taps from every picker row, each repayment-method control and the calculate
     * button. A row and its label share one case.
     */
    @OnClick({R.id.tv_lv, R.id.ll_fk_lv, R.id.ll_dk_lv, R.id.tv_dk_lv,R.id.ll_hd_qx,R.id.tv_hd_qx,R.id.ll_debx,R.id.tv_debx,R.id.iv_debx,R.id.ll_debj,R.id.tv_debj,R.id.iv_debj,R.id.tv_calculator})
    public void onItemClick(final View v){
        switch (v.getId()) {
            case R.id.ll_fk_lv:
            case R.id.tv_lv://首付比例
                // Items 5 to 9 carry the tenths as their id, so the picked item's id goes straight
                // into jic.
                ArrayList<Item> list = new ArrayList<Item>();
                for (int i = 5; i < 10; i++) {
                    Item item = new Item(i, null, i + "成", null);
                    list.add(item);
                }
                bottomDialog
                        .title("请选择首付比例")
                        .hideQuit()
                        .addList(list, new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                jic = item.getId();
                                tvLv.setText(item.getTitle());
                                bottomDialog.hide();
                                // After a new share is picked, the amounts are recomputed from the
                                // total. For example, price 100 with a pick of 6 gives 40.00 in
                                // both fields.
                                String txtprice = etFkAllPrice.getText().toString().trim();
                                if(EmptyUtils.isNotEmpty(txtprice))//房贷金额
                                {
                                    Double allprice;
                                    try {
                                        allprice = Double.valueOf(txtprice);
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    if(mCurIndex!=2){
                                        etGjAllPrice.setText(getDaiPrice(true,allprice,jic));
                                        etDkAllPrice.setText(getDaiPrice(false,allprice,jic));
                                    }else{
                                        etGjAllPrice.setText(getpingPrice(allprice,jic));
                                        etDkAllPrice.setText(getpingPrice(allprice,jic));
                                    }
                                }
                            }
                        }).show();
                break;
            case R.id.ll_dk_lv:
            case R.id.tv_dk_lv:
                // Ids 1 to 6 identify the choice, and the second argument is the multiplier that
                // getLv() returns. Id 1 is treated as no multiplier even though it carries s_lv.
                ArrayList<Item> list1 = new ArrayList<Item>();
                Item lv1 = new Item(1, s_lv, "基准利率", null);
                Item lv2 = new Item(2, 1.2, "1.2倍", null);
                Item lv3 = new Item(3, 1.1, "1.1倍", null);
                Item lv4 = new Item(4, 0.9, "9.0折", null);
                Item lv5 = new Item(5, 0.8, "8.0折", null);
                Item lv6 = new Item(6, 0.7, "7.0折", null);
                list1.add(lv1);
                list1.add(lv2);
                list1.add(lv3);
                list1.add(lv4);
                list1.add(lv5);
                list1.add(lv6);
                bottomDialog
                        .title("请选择利率折扣")
                        .hideQuit()
                        .addList(list1, new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                // The base rate is re-derived from the term before the label is
                                // built, so the label shows the multiplier next to the rate it
                                // applies to. With term 10 and the default s_lv, picking "1.2倍"
                                // gives "4.9% * 1.2倍".
                                if(daiqixian ==1 ){
                                        d_lv = one_lv;
                                }else if(1<daiqixian&&daiqixian<6){
                                        d_lv = two2five_lv;
                                }else{
                                    d_lv = s_lv;
                                }
                                // jz is read later by calShangyedai and by the term picker's
                                // label.
                                jz = item;
                                if(jz.getId()!=1){
                                    tvDkLv.setText(String.valueOf(d_lv)+"% * "+item.getTitle());
                                }else{
                                    tvDkLv.setText(String.valueOf(d_lv)+"%");
                                }

                                bottomDialog.hide();
                            }
                        }).show();
                break;
            case R.id.ll_hd_qx:
            case R.id.tv_hd_qx://按揭年数
                ArrayList<Item> list2 = new ArrayList<Item>();
                // The item id is the term in years that is stored in daiqixian.
                for (int i = 1; i <= 30; i++) {
                    list2.add(new Item(i, null, getQixian(i), null));
                }
                bottomDialog
                        .title("请选择按揭年数")
                        .hideQuit()
                        .addList(list2, new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                daiqixian = item.getId();
                                tvHdQx.setText(item.getTitle());
                                // The base rates follow the term as in the rate picker: the fund
                                // rate is g_one_lv up to 5 years and g_lv beyond.
                                if(daiqixian ==1 ){
                                    d_lv = one_lv;
                                }else if(1<daiqixian&&daiqixian<6){
                                    d_lv = two2five_lv;
                                }else{
                                    d_lv = s_lv;
                                }
                                dg_lv = daiqixian < 6 ? g_one_lv : g_lv;
                                // A chosen multiplier stays in the label; before any rate pick, jz
                                // is null and only the base rate shows. For example, a 3-year term
                                // gives "4.75%" and a fund rate of "2.75%".
                                if(jz!=null && jz.getId()!=1){
                                    tvDkLv.setText(String.valueOf(d_lv)+"% * "+jz.getTitle());
                                }else{
                                    tvDkLv.setText(String.valueOf(d_lv)+"%");
                                }
                                tvGjLv.setText(String.valueOf(dg_lv)+"%");
                                bottomDialog.hide();
                            }
                        }).show();
                break;
            // The icon, text and row for equal installment all land here. The choice only affects
            // which results cal shows.
            case R.id.iv_debx:
            case R.id.tv_debx:
            case R.id.ll_debx:
				ivDebx.setSelected(true);
                ivDebj.setSelected(false);
                delxoj = 1;
                break;
            case R.id.iv_debj:
            case R.id.tv_debj:
            case R.id.ll_debj:
				ivDebx.setSelected(false);
                ivDebj.setSelected(true);
                delxoj = 2;
                break;
            // Validation runs in order: first the total, where break leaves the switch with
            // nothing shown, then the current tab's amount, where return does the same.
            case R.id.tv_calculator:
				String fangdai = etFkAllPrice.getText().toString().trim();
                String dktxt = etDkAllPrice.getText().toString().trim();
                String gktxt = etGjAllPrice.getText().toString().trim();
                if(EmptyUtils.isEmpty(fangdai)){
                    Toast.makeText(getApplicationContext(),"请输入房款总金额",Toast.LENGTH_SHORT).show();
                    break;
                }
                switch (mCurIndex){
                    case 0:
                        if(EmptyUtils.isEmpty(dktxt)){
                            Toast.makeText(getApplicationContext(),"请输入商业贷款金额",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The commercial path goes through calShangyedai so that the multiplier jz
                        // is applied.
                        calShangyedai(dktxt);
                        break;
                    case 1:
                        // Tab 1 needs a fund amount; it is computed at the fund rate.
                        if(EmptyUtils.isEmpty(gktxt)){
                            Toast.makeText(getApplicationContext(),"请输入公积金贷款金额",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // For example, "30" with a 10-year term calls cal(300000, 120, 0.0325) at
                        // the default fund rate. The multiplier jz plays no part here.
                        cal(Double.parseDouble(gktxt) * 10000, daiqixian * 12, dg_lv / 100);
                        break;
                    case 2:

                        break;
                }
                break;
        }
    }
    /**
     * Builds the term label; for example, 10 gives "10年(120期)", where the month count is years
     * times 12.
     */
    public String getQixian(int i) {
        return i + "年" + "(" + (i * 12) + "期)";
    }
    /**
     * @param dktxt 贷款总额/万
     */
    public void calShangyedai(String dktxt) {
        // For example, "30" with a 10-year term gives ze 300000 and nx 120.
        double ze = Double.parseDouble(dktxt) * 10000;// 贷款总额
        double nx = daiqixian * 12;//期数（月）
        double lv = d_lv / 100;//年利率
        // Only a picked multiplier other than id 1 scales the rate. d_lv 4.9 with 1.1 gives
        // 0.0539, while id 1 or no pick keeps 0.049.
        if(jz!=null && jz.getId()!=1){
                lv = d_lv *jz.getLv()/100;
        }
        MyLogger.d("贷款总额"+ze+"年限"+nx+"利率"+lv);
        cal(ze, nx, lv);
    }

    /**
     * ze is the principal in yuan, nx the number of months and lv the yearly rate as a fraction.
     * lv must be above zero, because at zero the installment formula becomes 0/0.
     */
    public void cal(double ze, double nx, double lv) {
        //月还款额
        double meym = (ze*(lv / 12) * Math.pow(1 + (lv / 12), nx) / (Math.pow(1 + (lv / 12),nx ) - 1));
        // 还款总额
        double hkze = (meym *nx);
        //合计利息
        double hjlimiaom = hkze-ze;
        // 等额本息 月还款额
        BigDecimal mvalue = new BigDecimal(meym);
        // Equal installment uses r = lv/12 and payment = ze*r*(1+r)^nx/((1+r)^nx-1). 300000 at
        // 0.049 over 120 months gives about 3167.32 a month, about 380078 in total and about 80078
        // in interest. Each value is rounded half-up to cents; new BigDecimal(double) takes the
        // exact binary value, so a double stored just under a half-cent rounds down.
        double  mval = mvalue.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal hkze1 = new BigDecimal(hkze);
        double  hkval = hkze1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal hjlimiao1 = new BigDecimal(hjlimiaom);
        double  hjlimiaomval = hjlimiao1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        //等额本金-----------------------------
        //贷款总额/贷款月数 本金月还款
        double benjinm = ze / nx ;
        //贷款总额*利率/12 首月利息
        double lixim = ze * (lv / 12);
        //贷款总额/贷款月数*每年利率/12 每月减金额
        double diff = benjinm * (lv /12);
        //首月还款额
        final  double huankuanm = (benjinm + lixim);
        // 末月还款额
        final  double zuihoukuan = diff + benjinm;
        //还款总额=（首月还款额+末月还款额)*贷款期数/2
        double bjzonge_he = (huankuanm+zuihoukuan)/2 *nx;
        //合计利息
        double hjlimiao_he = bjzonge_he-ze;
        // Equal principal repays ze/nx each month plus interest on what is left. For the same
        // loan, 2500 of principal plus 1225 of interest makes the first payment 3725. Each later
        // payment falls by 2500*r, about 10.21, so the last is 2510.21. The series total is
        // (3725+2510.21)/2*120 = 374112.5, which is 74112.5 of interest.
        BigDecimal huankuanm2 = new BigDecimal(huankuanm);
        double  huankuanmval = huankuanm2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal diff2 = new BigDecimal(diff);
        double  diffmval = diff2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal bjzonge_he2 = new BigDecimal(bjzonge_he);
        double  bjzonge_he2val = bjzonge_he2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal hjlimiaomval2 = new BigDecimal(hjlimiao_he);
        double  hjlimiaomval2val = hjlimiaomval2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        MyLogger.d("等额本息"+ze+"年限"+(int)(nx/12)+"dd"+mval+"合计利息"+hjlimiaomval+"dd"+hkval);
        MyLogger.d("等额本金"+ze+"nx"+nx/12+"zongli"+hjlimiaomval2val+"zongval"+bjzonge_he2val+"首月"+huankuanmval+",月减"+diffmval);

        // removeDian rounds the term to whole years, and each amount goes through
        // getDecimalFormat, so a ze of 300000 shows as "30.00万元".
        String nina = removeDian(daiqixian);
        String zed = getDecimalFormat(ze);//贷款总额
        String hjlimiaomvald = getDecimalFormat(hkval);//等额本息还款总额
        String hkvald = getDecimalFormat(bjzonge_he2val);//等额本金还款总额
        String hjlimiaomvaldx = getDecimalFormat(hjlimiaomval);//等额本息总利息
        String hjlimiaomvaldb = getDecimalFormat(hjlimiaomval2val);//等额本金总利息
        String title;
        // For equal installment, the same monthly amount fills both payment slots of addResult.
        // For equal principal, those slots get the first payment and the monthly decrease.
        if(delxoj==1){
            title = "等额本息还款";
            bottomDialog
                    .title(title)
                    .hideCancel()
                    .addResult(delxoj,zed,nina+"年",hjlimiaomvald,mval,mval,hjlimiaomvaldx)
                    .show();
        }else{
            title = "等额本金还款";
            bottomDialog
                    .title(title)
                    .hideCancel()
                    .addResult(delxoj,zed,nina+"年",hkvald,huankuanmval,diffmval,hjlimiaomvaldb)
                    .show();
        }
    }
    /**
     * Math.round returns a long, so 10.0 prints as "10" with no decimal part.
     */
    public String removeDian(double txt){
        return ""+Math.round(txt);
    }
    /**
     * Amounts above 9999 are shown in units of 10000 with two decimals and a 万元 suffix, so
     * 374112.5 gives "37.41万元". Smaller amounts keep the plain double text, so 2500.0 gives
     * "2500.0元", and null gives an empty string.
     */
    public String getDecimalFormat(Double initValue) {
        String outStr = "";
        if(initValue!=null){
            if(initValue>9999)
            {
                Double yuanValue = initValue/10000;
                DecimalFormat fmt = new DecimalFormat("##,###,###,###,###" +".00");
                try {
                    double d = Double.parseDouble(String.valueOf(yuanValue));
                    outStr = fmt.format(d)+"万元";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                outStr = initValue+"元";
            }
        }
        return outStr;
    }
    /**
     * Returns half of the loan share of the price; price 100 with j 7 gives 100*0.3/2 = 15.00.
     */
    public String getpingPrice(Double price,int j){
        DecimalFormat df   = new DecimalFormat("######0.00");
        Double other = price*((10-j)*0.1)/2 ;
        return ""+df.format(other);
    }
    /**
     * The loan is the share of the price above the down payment of j tenths, for the fund field
     * (isgj true) as for the commercial one: price 100 with j 7 gives "30.00". The format keeps at
     * least one integer digit and exactly two decimals, which also hides drift such as
     * 3 * 0.1 = 0.30000000000000004.
     */
    public String getDaiPrice(boolean isgj,Double price,int j){
        // DecimalFormat rounds half-even by default, so an exact 0.125 prints as "0.12".
        DecimalFormat df   = new DecimalFormat("######0.00");
        int i = 0;
        if(!isgj)
        {
            i = 10-j;
        }else{
            i = 10-j;
        }
        double other = price*(i*0.1);
        return ""+df.format(other);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }
    /**
     * The back view's listener calls this no-argument overload, and the screen is closed through
     * the application's lifecycle helper.
     */
    @OnClick(R.id.tv_left_back)
    public void onClick() {
        MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
    }
}
