/*
 * Searches the user's customers by keyword and lists them page by page. The search button or
 * keyboard search action resets page to 1, clears the adapter and calls getData, whose callback
 * appends parsed ItemManageKehu rows and decides whether load-more stays enabled. Load-more
 * increments page and calls getData after one second. Each row is bound by one of three binders
 * chosen in convert, and stage buttons post a change through ActionYouxiaoOrWuDaikan or
 * ActionRenOrQianDaikan, which on success reload page 1 of the stored keyword. page and keyword
 * are shared by all these paths, and page must be set before getData reads it.
 */
package com.ixrivel.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.ItemManageKehu;
import com.ixrivel.ui.kehu.KehuInfoActivity;
import com.ixrivel.ui.mine.WuXiaoActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.KeyBoardUtils;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.view.RoundButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import lib.lhh.fiv.library.FrescoImageView;

import okhttp3.Call;

public class MySearchKehuActivity extends BaseActivity {

    /**
     * 1-based page number sent as p. New searches and successful stage actions set it to 1,
     * load-more adds one before its request, and a failed request subtracts one only when it is
     * above 1, so it never drops below 1.
     */
    private int page = 1;
    @InjectView(R.id.et_query)
    EditText etQuery;
    @InjectView(R.id.search_clear)
    ImageButton searchClear;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * Row list passed to the adapter at construction; this class changes rows only through
     * adapter.addAll and adapter.clear.
     */
    private ArrayList<ItemManageKehu> customers = new ArrayList<ItemManageKehu>();
    private RecyclerAdapter adapter;
    /**
     * Trimmed text of the last submitted search, null until the first one. Load-more and
     * post-action reloads query with this value rather than the box's current text, so typing
     * without searching does not change later pages.
     */
    private String keyword;
    /**
     * Created once in init; search and load-more show it, and getData's callbacks or its
     * empty-login branch dismiss it.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    protected int getContentViewId() {
        // The layout must contain every id the injector looks up, or injection throws.
        return R.layout.activity_search_louyu;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etQuery.setHint("请输入客户关键字");
        // The clear button shows only while the box has focus; INVISIBLE rather than GONE keeps
        // its space, so the box does not shift when focus moves.
        etQuery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    searchClear.setVisibility(View.VISIBLE);
                }else{
                    searchClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        loadingDialog = new SweetAlertDialog(this);
        loadingDialog.setTitleText("请稍候...");
        // Pull-to-refresh is off, so the empty onRefresh is not reached by a pull and paging
        // happens only through load-more.
        xRecyclerView.setPullRefreshEnabled(false);

        // Each row picks a binder from its type string. "2" uses setXiaoshouFragment, any other
        // non-empty value uses setZhaoshangFragment, and a null or empty type uses setItemText.
        // All three bind into the same item layout.
        adapter = new RecyclerAdapter<ItemManageKehu>(this, customers, new int[]{R.layout.activity_manage_my_kehu_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, ItemManageKehu itemManageKehu) {
                // type is read per row, so one result page can mix all three binders.
                String type=itemManageKehu.getType();
                if(EmptyUtils.isNotEmpty(type)){
                  if("2".equals(type)){
                      setXiaoshouFragment(helper,itemManageKehu);
                  }else{
                      setZhaoshangFragment(helper,itemManageKehu);
                  }
                }else{
                    setItemText(helper,itemManageKehu);
                }
            }
        };
        // Rows reach this adapter only through getData's callback; nothing is loaded until a
        // search runs.
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            // Example: after page 1 is shown, a load-more sets page to 2 at once and sends p=2 one
            // second later. If that request fails, onError brings page back to 1, so the next
            // load-more asks for page 2 again.
            @Override
            public void onLoadMore() {
                loadingDialog.show();
                // The Handler is created on the UI thread, where onLoadMore runs, so the delayed
                // run can touch views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The delayed run can fire after the views were reset to null, in which
                        // case no request is sent.
                        if (xRecyclerView == null) {
                            return;
                        }
                        getData(keyword);
                        // loadMoreComplete runs right after the request is sent, not when the
                        // response arrives; the loading dialog covers the wait instead.
                        xRecyclerView.loadMoreComplete();
                    }
                }, 1000);
                // Incremented synchronously, before the one-second run, so getData reads the next
                // page number.
                page++;
            }
        });
        // Only the keyboard's search action is handled; it follows the tv_search branch of onClick
        // and also hides the keyboard.
        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Returning true consumes the search key whether or not the network is available.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (MyApplication.getInstance().isNetworkAvailable()) {
                        // Paging state is reset before getData reads page, and setNoMore(false)
                        // re-enables load-more that an earlier short page may have turned off.
                        page = 1;
                        xRecyclerView.setNoMore(false);
                        KeyBoardUtils.closeKeybord(etQuery,getApplicationContext());
                        keyword = etQuery.getText().toString().trim();
                        // Clearing first means a failed or empty response ends with an empty list
                        // and the no-data view, not rows from the previous keyword.
                        adapter.clear();
                        loadingDialog.show();
                        getData(keyword);
                    }else{
                        // Without network nothing is sent: rows, page and keyword keep their
                        // values, and only the no-data view and a toast are shown.
                        xRecyclerView.setEmptyView(llNoData);
                        T.showAnimToast(getApplicationContext(),"没有网络");
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Receives clicks from both the clear and search views, wired by the injector through
     * debouncing listeners.
     */
    @OnClick({R.id.search_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_clear:
                // Clearing only empties the text; the current rows, page and stored keyword stay
                // until the next search.
                etQuery.getText().clear();
                break;
            case R.id.tv_search:         //点击搜索
                // Same flow as the keyboard search action: the no-more state is reset so
                // load-more works again for the new keyword. The list is cleared before
                // the first page arrives, so stale rows never mix with new ones.
                if (MyApplication.getInstance().isNetworkAvailable()) {
                    page = 1;
                    // The text is trimmed, so a box of spaces searches with an empty string, and
                    // the request is still sent.
                    keyword = etQuery.getText().toString().trim();
                    loadingDialog.show();
                    xRecyclerView.setNoMore(false);
                    /**
                     * 清空原列表数据
                     */
                    adapter.clear();
                    getData(keyword);
                }else{
                    // Same offline handling as the keyboard path: no request and no change to page
                    // or rows.
                    xRecyclerView.setEmptyView(llNoData);
                    T.showAnimToast(getApplicationContext(),"没有网络");
                }
                break;
        }
    }

    /**
     * Sends one page request for the given keyword with the session's uid and token. Nothing is
     * sent when login is empty, and the loading dialog is closed.
     */
    public void getData(String keyword) {
// login is the inherited session object; its uid, token and is_assistant go with every page
// request.
if(EmptyUtils.isNotEmpty(login)){
    // type and status are always posted as 9, and num as MyApplication.PageNum, the same value the
    // response handler parses to detect the last page.
    OkHttpUtils.post().url(Contents.CustomerAssquery)
            .addParams("uid", login.getUid())
            .addParams("token", login.getToken())
            .addParams("is_assistant", login.getIs_assistant())
            .addParams("type", "9")
            .addParams("status", "9")
            .addParams("keyword", keyword)
            .addParams("p", page + "")
            .addParams("num", MyApplication.PageNum)
            .build().execute(new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Undoes load-more's increment so the next load-more retries the same page; page 1 is
            // left as is.
            if (page > 1) {
                page--;
            }
            // Skips all UI work when the views have been reset.
            if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                MyLogger.d(e.toString());
                loadingDialog.dismiss();
                xRecyclerView.setEmptyView(llNoData);
                T.showAnimToast(getApplicationContext(), "获取数据失败");
            }
        }

        @Override
        public void onResponse(String response, int id) {
            // Responses arriving after the views were reset are ignored.
            if (xRecyclerView == null) {
                return;
            }
            MyLogger.d(response);
            // The dialog is dismissed before parsing, so it closes for both success and error
            // statuses.
            loadingDialog.dismiss();
            // fromCommJson gives the envelope; only status 200 has its data field parsed as a list
            // of ItemManageKehu.
            final CommonBean commonBean = GsonUtil.fromCommJson(response);
            if (commonBean.getStatus() == 200) {
                // The TypeToken keeps the generic element type so Gson builds ItemManageKehu
                // objects rather than maps.
                ArrayList<ItemManageKehu> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<ItemManageKehu>>() {
                });
                // An empty first page shows the no-data view and adds nothing; setNoMore(false)
                // leaves load-more enabled for the next search.
                if (page == 1) {  //首次请求
                    if (EmptyUtils.isEmpty(list)) {
                        xRecyclerView.setNoMore(false);
                        xRecyclerView.setEmptyView(llNoData);
                        return;
                    }
                    if (list.isEmpty()) {
                        xRecyclerView.setNoMore(false);
                        xRecyclerView.setEmptyView(llNoData);
                        return;
                    }
                }
                // A null list on a later page turns load-more off and adds nothing.
                if (list == null) {
                    xRecyclerView.setNoMore(true);
                    return;
                }
                // A page shorter than PageNum is the last one. With PageNum 10, a response of 7
                // rows sets no-more and still appends them; exactly 10 rows leaves load-more on,
                // and a following empty page then turns it off.
                if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                    xRecyclerView.setNoMore(true);
                }
                // Appends to the current rows; searches and reloads cleared them before page 1 was
                // requested.
                adapter.addAll(list);
            } else {
                // Any non-200 status shows the no-data view and hands the envelope to
                // LoginHelper.Error.
                xRecyclerView.setEmptyView(llNoData);
                LoginHelper.Error(MySearchKehuActivity.this, commonBean);
            }
        }
    });
} else {
    // With no session nothing is sent, and any dialog the caller showed is closed so it does not
    // stay on screen.
    loadingDialog.dismiss();
}
    }



    /**
     * Binder for rows with a null or empty type. It fills time, name, raw mobile, title and the
     * assistant line, sets the tv_is_daikan badge and the tv_daik valid-time line from status and
     * audit, hides both round buttons, and opens KehuInfoActivity on row click.
     */
    private void setItemText(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView superTextView=helper.getView(R.id.stv_time);
       // create_time must be a decimal number string here; Long.parseLong throws on null or other
       // text.
       superTextView.setText("报备时间: "+ TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));

        helper.setText(R.id.tv_name,itemManageKehu.getName());
        helper.setText(R.id.tv_tel,itemManageKehu.getMobile());
        helper.setText(R.id.tv_title,itemManageKehu.getTitle());

        TextView daik=helper.getView(R.id.tv_daik);
        String name=itemManageKehu.getAss_name();
        // INVISIBLE keeps the assistant line's space when there is no assistant name.
        if(EmptyUtils.isNotEmpty(name)){
            helper.setVisible(R.id.tv_zhuli_name,View.VISIBLE);
            helper.setText(R.id.tv_zhuli_name,"案场助理："+name);
        }else{
            helper.setVisible(R.id.tv_zhuli_name,View.INVISIBLE);
        }
        TextView daikan=helper.getView(R.id.tv_is_daikan);

        // status picks the stage and audit the outcome inside it. For stages 1 to 4, audit 1
        // activates the badge and shows tv_daik with check_time, while audit 0 or -1 deactivates
        // it and hides tv_daik; stage 0 always activates it.
        int state=itemManageKehu.getStatus();
        int audit=itemManageKehu.getAudit();
        switch (state){
            case 0: //报备
                daikan.setText("已报备");
                daikan.setActivated(true);

                // Stage 0 shows tv_daik only for a non-empty check_time other than "0". Example:
                // "0" is parsed and formatted into the text, then the line is hidden.
                String time=itemManageKehu.getCheck_time();
                daik.setVisibility(View.VISIBLE);
                if(EmptyUtils.isNotEmpty(time)){
                    daik.setText("有效报备:"+TimeUtils.getDateToString3(Long.parseLong(time)));
                    if("0".equals(time)){
                        daik.setVisibility(View.INVISIBLE);
                    }
                }else{
                    daik.setVisibility(View.INVISIBLE);
                }
                break;

            case 1:  //带看
                if(audit==0){
                    daikan.setText("未带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }else if(audit==1){
                    daikan.setText("已带看");
                    daik.setVisibility(View.VISIBLE);
                    // check_time must be a decimal number string whenever audit is 1 at stages 1
                    // to 4, since it is parsed without an empty check.
                    daik.setText("有效带看:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }else if(audit==-1){
                    daikan.setText("无效带看");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;

            case 2://认购
                if(audit==0){
                    daikan.setText("未认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }else if(audit==1){
                    daikan.setText("已认购");
                    daik.setVisibility(View.VISIBLE);
                    daik.setText("有效认购:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }else if(audit==-1){
                    daikan.setText("无效认购");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }
                break;
            case 3://签约
                if(audit==0){
                    daikan.setText("未签约");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }else if(audit==1){
                    daikan.setText("已签约");
                    daik.setVisibility(View.VISIBLE);
                    daik.setText("有效签约:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
            case 4://结佣
                if(audit==0){
                    daikan.setText("未结佣");
                    daikan.setActivated(false);
                    daik.setVisibility(View.INVISIBLE);
                }else if(audit==1){
                    daikan.setText("已结佣");
                    daik.setVisibility(View.VISIBLE);
                    daik.setText("有效结佣:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                    daikan.setActivated(true);
                }
                break;
        }

        // Neither round button is used by this binder: sx is hidden but keeps its space, and zs is
        // removed from layout.
        RoundButton roundButton_sx=helper.getView(R.id.roundButton_sx);
        RoundButton roundButton_zs=helper.getView(R.id.roundButton_zs);

            roundButton_sx.setVisibility(View.INVISIBLE);
            roundButton_zs.setVisibility(View.GONE);



        // Rows from this binder open KehuInfoActivity without the zhuli extra that the other two
        // binders add.
        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySearchKehuActivity.this, KehuInfoActivity.class);
                intent.putExtra("customer_id", ""+itemManageKehu.getCustomer_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Binder for rows whose type is "2". Status -1 is an invalid customer, and 0 to 4 are stages.
     * Only stages 0, 1 and 2 offer an action.
     */
    private void setXiaoshouFragment(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView tv_baobao_time=helper.getView(R.id.tv_baobao_time);
        TextView tv_jj_man=helper.getView(R.id.tv_jj_man);
        TextView tv_bb_name=helper.getView(R.id.tv_bb_name);
        TextView tv_bb_tel=helper.getView(R.id.tv_bb_tel);
        TextView tv_yzm=helper.getView(R.id.tv_yzm);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_text=helper.getView(R.id.tv_text);
        TextView tv_state=helper.getView(R.id.tv_state);
        LinearLayout ll_kehu_daikan=helper.getView(R.id.ll_kehu_daikan);
        FrescoImageView frescoimageview_y=helper.getView(R.id.frescoimageview_y);
        FrescoImageView frescoimageview_w=helper.getView(R.id.frescoimageview_w);

        // Unlike setZhaoshangFragment, create_time is parsed without an empty check, so it must be
        // a decimal number string.
        tv_baobao_time.setText("报备时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
        tv_jj_man.setText("经纪人:"+itemManageKehu.getAgent_name());
        tv_bb_name.setText(itemManageKehu.getName());
        tv_bb_tel.setText(OtherUtils.getNesMobile(itemManageKehu.getMobile()));
        tv_yzm.setText(itemManageKehu.getCode());
        tv_title.setText(itemManageKehu.getTitle());

        int status=itemManageKehu.getStatus();

        // The ids textView1 and textView2 hold the two action images; the status switch sets their
        // icon, visibility and click action.
        FrescoImageView frescoImageView1=helper.getView(R.id.textView1);
        FrescoImageView frescoImageView2=helper.getView(R.id.textView2);
        // Rows are recycled, so tv_text visibility, ll_kehu_daikan and the valid marker are reset
        // on every bind before the status switch.
        tv_text.setVisibility(View.VISIBLE);
        ll_kehu_daikan.setVisibility(View.GONE);
        frescoimageview_y.setVisibility(View.GONE);

        // Stage 0 offers two actions, and stages 1 and 2 one each. The shown time comes from
        // reservation_time at stage 1, check_time at stage 2 and book_time at stages 3 and 4.
        switch (status) {
            case -1:
                tv_text.setVisibility(View.INVISIBLE);
                tv_state.setText("失效客户");
                tv_state.setActivated(false);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;

            case 0: //报备
                // At stage 0 no time line is shown: tv_text is hidden, and both action images are
                // shown with valid and invalid icons.
                tv_text.setVisibility(View.INVISIBLE);
                tv_state.setText("已报备");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.VISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView1.setBackgroundResource(R.mipmap.baobei_youxiaodaikan);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_wuxiaodaikan);
                // The valid action asks for confirmation first, and only the positive button posts
                // audit 1; cancel does nothing beyond closing the dialog.
                frescoImageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActionYouxiaoOrWuDaikan(itemManageKehu.getCustomer_id(),"1");//有效带看 传1
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                // The invalid action opens WuXiaoActivity with audit -1 and asks for no
                // confirmation.
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MySearchKehuActivity.this, WuXiaoActivity.class);
                        intent.putExtra("customer_id",itemManageKehu.getCustomer_id());
                        intent.putExtra("audit","-1");
                        startActivity(intent);
                    }
                });
                break;
            case 1://带看 已经带看了客户 但是还能点击是否认购
                // Stage 1 swaps the marker images, showing frescoimageview_y and removing
                // frescoimageview_w.
                frescoimageview_y.setVisibility(View.VISIBLE);
                frescoimageview_w.setVisibility(View.GONE);
                tv_text.setText("带看时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getReservation_time())));
                tv_state.setText("已带看");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_yirengou);
                // A confirmed tap posts status 2 through ActionRenOrQianDaikan.
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(),"2");//已经认购
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                break;
            case 2://认购客户 已经认购了客户 但是还能点击是否签约
                tv_text.setText("认购时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                tv_state.setText("已认购");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_yiqianyue);
                // Same confirm-then-post flow as stage 1, requesting status 3.
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(),"3");//已经签约
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                break;
            // Stages 3 and 4 end the flow here: both action images are hidden.
            case 3:
                tv_text.setText("签约时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                tv_state.setText("已签约");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_text.setText("结佣时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                tv_state.setText("已结佣");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;
        }
        View view = helper.getItemView();
        // KehuInfoActivity receives customer_id as a String, together with the zhuli extra.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySearchKehuActivity.this, KehuInfoActivity.class);
                intent.putExtra("zhuli","zhuli");
                intent.putExtra("customer_id", ""+itemManageKehu.getCustomer_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Binder for rows whose type is non-empty and not "2". It mirrors setXiaoshouFragment stage
     * for stage with its own labels and icons. It differs by hiding the report time when
     * create_time is empty and by resetting frescoimageview_w to VISIBLE before the switch.
     */
    private void setZhaoshangFragment(RecyclerAdapterHelper helper, final ItemManageKehu itemManageKehu) {
        TextView tv_baobao_time=helper.getView(R.id.tv_baobao_time);
        TextView tv_jj_man=helper.getView(R.id.tv_jj_man);
        TextView tv_bb_name=helper.getView(R.id.tv_bb_name);
        TextView tv_bb_tel=helper.getView(R.id.tv_bb_tel);
        TextView tv_yzm=helper.getView(R.id.tv_yzm);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_text=helper.getView(R.id.tv_text);
        TextView tv_state=helper.getView(R.id.tv_state);
        LinearLayout ll_kehu_daikan=helper.getView(R.id.ll_kehu_daikan);
        FrescoImageView frescoimageview_y=helper.getView(R.id.frescoimageview_y);
        FrescoImageView frescoimageview_w=helper.getView(R.id.frescoimageview_w);
        String d=itemManageKehu.getCreate_time();
        // An empty create_time hides the time line instead of parsing it; a non-empty value must
        // still be a decimal number string.
        if(EmptyUtils.isNotEmpty(d)){
            tv_baobao_time.setVisibility(View.VISIBLE);
            tv_baobao_time.setText("报备时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCreate_time())));
        }else{
            tv_baobao_time.setVisibility(View.GONE);
        }
        tv_jj_man.setText("经纪人:"+itemManageKehu.getAgent_name());
        tv_bb_name.setText(itemManageKehu.getName());
        tv_bb_tel.setText(OtherUtils.getNesMobile(itemManageKehu.getMobile()));
        tv_yzm.setText(itemManageKehu.getCode());
        tv_title.setText(itemManageKehu.getTitle());

        int status=itemManageKehu.getStatus();

        FrescoImageView frescoImageView1=helper.getView(R.id.textView1);
        FrescoImageView frescoImageView2=helper.getView(R.id.textView2);
        tv_text.setVisibility(View.VISIBLE);
        ll_kehu_daikan.setVisibility(View.GONE);
        frescoimageview_y.setVisibility(View.GONE);
        // Because of this reset, on a recycled row only stage 1 hides frescoimageview_w.
        frescoimageview_w.setVisibility(View.VISIBLE);

        switch (status) {

            case -1:
                tv_text.setVisibility(View.INVISIBLE);
                tv_state.setText("失效客户");
                tv_state.setActivated(false);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;

            case 0: //报备
                tv_text.setVisibility(View.INVISIBLE);
                tv_state.setText("已报备");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.VISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView1.setBackgroundResource(R.mipmap.baobei_youxiaodaofang);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_wuxiaodaofang);
                frescoImageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Posts audit 1 only after confirmation, the same call
                                        // stage 0 makes in setXiaoshouFragment.
                                        ActionYouxiaoOrWuDaikan(itemManageKehu.getCustomer_id(),"1");//有效到访 传1
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MySearchKehuActivity.this, WuXiaoActivity.class);
                        intent.putExtra("customer_id",itemManageKehu.getCustomer_id());
                        intent.putExtra("audit","-1");
                        startActivity(intent);
                    }
                });
                break;
            case 1://到访
                frescoimageview_y.setVisibility(View.VISIBLE);
                frescoimageview_w.setVisibility(View.GONE);
                // reservation_time must be a decimal number string at this stage.
                tv_text.setText("到访时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getReservation_time())));
                tv_state.setText("已到访");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_youyixiang);
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Requests status 2 after confirmation, as in
                                        // setXiaoshouFragment.
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(),"2");//有意向
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                break;
            case 2://有意向
                tv_text.setText("意向时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getCheck_time())));
                tv_state.setText("有意向");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.VISIBLE);
                frescoImageView2.setBackgroundResource(R.mipmap.baobei_yiqianyue);
                frescoImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(MySearchKehuActivity.this).setTitle("提示").setMessage("请点击确定后完成此项操作？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActionRenOrQianDaikan(itemManageKehu.getCustomer_id(),"3");//已经签约
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                break;
            case 3:
                tv_text.setText("签约时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                tv_state.setText("已签约");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_text.setText("结佣时间:"+TimeUtils.getDateToString3(Long.parseLong(itemManageKehu.getBook_time())));
                tv_state.setText("已结佣");
                tv_state.setActivated(true);
                frescoImageView1.setVisibility(View.INVISIBLE);
                frescoImageView2.setVisibility(View.INVISIBLE);
                break;
        }

        View view = helper.getItemView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySearchKehuActivity.this, KehuInfoActivity.class);
                intent.putExtra("zhuli","zhuli");
                intent.putExtra("customer_id", ""+itemManageKehu.getCustomer_id());
                startActivity(intent);
            }
        });
    }


    /**
     * Posts an audit result for one customer; rows call it with "1". No loading dialog is shown.
     * On status 200 the server message is shown and page 1 of the last search is loaded again, and
     * any other status goes to LoginHelper.Error.
     */
    public void ActionYouxiaoOrWuDaikan(String customer_id,String audit) {
        // login must be non-null here, since its uid and token are read directly.
        OkHttpUtils.post().url(Contents.CustomerEffective)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id", customer_id)
                .addParams("audit", audit)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast; rows and page stay unchanged.
                T.showAnimToast(MySearchKehuActivity.this, "操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                CommonBean commonBean=GsonUtil.fromCommJson(response);
                if(commonBean.getStatus()==200){
                    T.showAnimToast(MySearchKehuActivity.this, commonBean.getMessage());
                    // The toast is shown before this check, so a reset view still gets the message
                    // but no reload.
                    if (xRecyclerView == null) {
                        return;
                    }
                    // Reloads page 1 with the stored keyword after clearing rows, the same reset
                    // as a new search but without the loading dialog.
                    page = 1;
                    xRecyclerView.setNoMore(false);
                    adapter.clear();
                    getData(keyword);
                }else{
                    LoginHelper.Error(MySearchKehuActivity.this, commonBean);
                }
            }
        });

    }


    /**
     * 提交客户的新状态
     */
    public void ActionRenOrQianDaikan(String customer_id,String status){
        // Rows call this with 2 or 3 after a confirmation. Its response handling matches
        // ActionYouxiaoOrWuDaikan: a toast, then a reload of page 1 on status 200, or
        // LoginHelper.Error otherwise.
        OkHttpUtils.post().url(Contents.CustomerSetstatus)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("customer_id", customer_id)
                .addParams("status",status)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure only toasts, and the row keeps showing its old stage.
                T.showAnimToast(MySearchKehuActivity.this, "操作失败");
            }

            @Override
            public void onResponse(String response, int id) {
                CommonBean commonBean=GsonUtil.fromCommJson(response);
                if(commonBean.getStatus()==200){
                    T.showAnimToast(MySearchKehuActivity.this, commonBean.getMessage());
                    if (xRecyclerView == null) {
                        return;
                    }
                    // The reload redraws rows from server data, so the changed stage appears only
                    // after page 1 returns.
                    page = 1;
                    xRecyclerView.setNoMore(false);
                    adapter.clear();
                    getData(keyword);
                }else{
                    LoginHelper.Error(MySearchKehuActivity.this, commonBean);
                }
            }
        });
    }



}
