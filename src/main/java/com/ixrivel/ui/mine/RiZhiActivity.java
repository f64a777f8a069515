/*
 * Shows the signed-in user's diary entries in a pull-to-refresh list and can post a new entry.
 * onResume shows the loading dialog and starts a refresh. The refresh listener waits one second,
 * resets pageIndex and calls LoadData, whose callback fills the adapter built over the shared
 * riZhiItems list. Tapping the text box opens AddRiZhiNewActivity, while the submit branch of
 * onClick sends the text through AddContent, which appends a local copy of the entry on success.
 * Both requests read uid and token from the inherited login field.
 */
package com.ixrivel.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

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
import com.ixrivel.bean.RiZhiItem;
import com.ixrivel.ui.loupan.ImagePagerActivity;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.LoginHelper;
import com.ixrivel.utils.MyLogger;
import com.ixrivel.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;

import okhttp3.Call;

public class RiZhiActivity extends BaseActivity {


    /**
     * One-based page number sent as p. onResume and onRefresh reset it to 1, and it advances by
     * one after each successful non-empty load.
     */
    private int pageIndex = 1;
    private RecyclerAdapter adapter;
    private SweetAlertDialog sweetAlertDialog;
    @InjectView(R.id.tv_left_back)
    ImageView tvLeftBack;
    @InjectView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @InjectView(R.id.tv_right_txt)
    TextView tvRightTxt;
    @InjectView(R.id.common_xRecyclerView)
    XRecyclerView xRecyclerView;

    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.tv_no_data)
    TextView tvNoData;
    @InjectView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Backing list handed to the adapter; the shown code changes it only through adapter calls
     * such as clear, addAllAt and add.
     */
    ArrayList<RiZhiItem> riZhiItems;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rizhi;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The right-hand text and the submit button start hidden, so on this screen new entries
        // are started through the text box click set up below.
        tvRightTxt.setVisibility(View.INVISIBLE);
        tvSubmit.setVisibility(View.GONE);
        tvCenterTitle.setText("我的日志");
        sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText("加载中..");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(-1);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Load-more is switched off, so the list is filled by refreshes that reload page 1.
        xRecyclerView.setLoadingMoreEnabled(false);
        riZhiItems = new ArrayList<>();
        adapter = new RecyclerAdapter<RiZhiItem>(this,riZhiItems,new int[]{R.layout.activity_rizhi_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, RiZhiItem riZhiItem) {
                // create_time is parsed as a long. The weekday lookup multiplies it by 1000,
                // treating it as seconds, and the raw value plus that weekday go to
                // getDateToString5. Only ParseException is caught, so a non-numeric create_time
                // throws NumberFormatException out of convert.
                try {
                    helper.setText(R.id.ri_time, TimeUtils.getDateToString5(Long.parseLong(riZhiItem.getCreate_time()), TimeUtils.getWeek(TimeUtils.longToDate(Long.parseLong(riZhiItem.getCreate_time()) * 1000, "EEEE"))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.ri_content, riZhiItem.getContent());
                LinearLayout linearLayout = helper.getView(R.id.linearlayout);
                BGASortableNinePhotoLayout snplMomentAddPhotos=helper.getView(R.id.snpl_moment_photos);
                // Row views are reused across items, so photos from the previously bound entry are
                // cleared before the new list is set.
                snplMomentAddPhotos.getData().clear();
                final ArrayList<String> pics = riZhiItem.getPics();
                ArrayList<String> img = new ArrayList<>();
                // Each stored path is turned into a full URL by prefixing Contents.HTTPS and a
                // slash; for example, p/1.jpg becomes Contents.HTTPS followed by /p/1.jpg.
                for (int i = 0; i < pics.size(); i++) {
                    String img_url = Contents.HTTPS + "/" + pics.get(i);
                    img.add(img_url);
                }
                // The grid is view-only: at most six photos, with no editing, add button or drag
                // sorting.
                snplMomentAddPhotos.setMaxItemCount(6);
                snplMomentAddPhotos.setEditable(false);
                snplMomentAddPhotos.setPlusEnable(false);
                snplMomentAddPhotos.setSortable(false);
                snplMomentAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

                    @Override
                    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

                    }

                    @Override
                    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                        Intent intent = new Intent(RiZhiActivity.this, ImagePagerActivity.class);
                        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, pics);
                        intent.putExtra("img","img");
                        startActivity(intent);
                    }

                    @Override
                    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

                    }
                });
                snplMomentAddPhotos.setData(img);
                // Tapping the row's container opens the same pager with the same extras.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RiZhiActivity.this, ImagePagerActivity.class);
                        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, pics);
                        intent.putExtra("img","img");
                        startActivity(intent);
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the list as having no more pages before the reload; LoadData may change
                // this from the first page's result.
                xRecyclerView.setNoMore(true);
                // The reload runs one second later through a Handler. The null check stops it if
                // reset has cleared the view fields in the meantime.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (xRecyclerView == null) {
                            return;
                        }
                        pageIndex = 1;
                        LoadData();
                        // The dialog is dismissed and the refresh indicator stopped as soon as the
                        // request is sent, not when its response arrives.
                        sweetAlertDialog.dismiss();
                        xRecyclerView.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                // Fetches nothing and only closes the load-more state and the dialog.
                xRecyclerView.setNoMore(true);
                sweetAlertDialog.dismiss();
                xRecyclerView.loadMoreComplete();

            }
        });
        etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RiZhiActivity.this,AddRiZhiNewActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for example after AddRiZhiNewActivity closes, reloads
        // page 1 through the refresh listener while the dialog shows.
        pageIndex=1;
        sweetAlertDialog.show();
        xRecyclerView.refresh();
    }

    @OnClick({R.id.tv_left_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_back:
                // Back closes the activity through the application's lifecycle helper.
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_submit:
                // Input that is empty after trimming, such as three spaces, shows a toast and
                // sends nothing.
                String et_contentStr = etContent.getText().toString().trim();
                if (EmptyUtils.isEmpty(et_contentStr)) {
                    T.showAnimToast(getApplicationContext(), "该写点什么吧！！");
                    return;
                }
                sweetAlertDialog.show();
                AddContent(et_contentStr);
                break;
        }
    }

    public void LoadData() {
        // Without a login no request is made, and the list stays as it is.
        if (EmptyUtils.isEmpty(login)) return;
        // Posts uid, token, page p and page size num to the diary query endpoint. The request is
        // tagged with this activity so it can be cancelled by that tag.
        OkHttpUtils.post()
                .url(Contents.UserQuerydiary)
                .tag(this)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("p", pageIndex + "")
                .addParams("num", MyApplication.PageNum + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the no-data layout becomes the empty view and a toast reports
                        // it; rows already shown are kept.
                        if (EmptyUtils.isNotEmpty(xRecyclerView)) {
                            xRecyclerView.setEmptyView(llNoData);
                            T.showAnimToast(getApplicationContext(), "获取失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (xRecyclerView == null) {
                            return;
                        }
                        MyLogger.d(response);
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        if (commonBean.getStatus() == 200) {
                            ArrayList<RiZhiItem> list = GsonUtil.fromJson(commonBean.getData(), new TypeToken<ArrayList<RiZhiItem>>() {
                            });
                            // A first page replaces the list: the adapter is cleared, and an empty
                            // result shows the no-data layout in place of entries.
                            if (pageIndex == 1) {
                                adapter.clear();
                                if (EmptyUtils.isEmpty(list) || list.isEmpty()) {
                                    xRecyclerView.setNoMore(false);
                                    xRecyclerView.setEmptyView(llNoData);
                                    return;
                                } else {
                                    xRecyclerView.smoothScrollToPosition(adapter.getItemCount());
                                }
                            } else if (EmptyUtils.isEmpty(list) || list.isEmpty()) {
                                xRecyclerView.setNoMore(true);
                                return;
                            }

                            // A page shorter than MyApplication.PageNum is taken as the last one.
                            // For example, with PageNum 10 and 7 items, no more pages are
                            // expected. PageNum must hold an integer string, or parseInt throws.
                            if (list.size() < Integer.parseInt(MyApplication.PageNum)) {
                                xRecyclerView.setNoMore(true);
                            }
                            // Each page is inserted at the top, and page 1 then scrolls to the
                            // bottom, so later pages appear above the rows already shown.
                            adapter.addAllAt(0, list);
                            if (pageIndex == 1)
                                xRecyclerView.smoothScrollToPosition(adapter.getItemCount());
                            // pageIndex advances only after a non-empty page was added, so a
                            // failed or empty request asks for the same page again.
                            pageIndex++;

                        } else {
                            // Any status other than 200 is passed to LoginHelper.Error along with
                            // the parsed bean.
                            LoginHelper.Error(RiZhiActivity.this, commonBean);
                        }
                    }
                });
    }

    public void AddContent(final String content) {
        // Posts the text with uid and token to the diary add endpoint. Unlike LoadData, it does
        // not check login first and carries no tag.
        OkHttpUtils.post()
                .url(Contents.UserDiary)
                .addParams("uid", login.getUid())
                .addParams("token", login.getToken())
                .addParams("content", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismisses the loading dialog shown in onClick and reports the failure.
                        if (EmptyUtils.isNotEmpty(sweetAlertDialog)) {
                            sweetAlertDialog.dismiss();
                            T.showAnimToast(getApplicationContext(), "添加失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (xRecyclerView == null) {
                            return;
                        }
                        CommonBean commonBean = GsonUtil.fromCommJson(response);
                        // On success the entry is added locally instead of reloading the list. The
                        // input is cleared, and an item with only the sent content, the current
                        // time and the weekday is appended at the end and scrolled into view.
                        if (commonBean.getStatus() == 200) {
                            etContent.getText().clear();
                            sweetAlertDialog.dismiss();
                            RiZhiItem riZhiItem = new RiZhiItem();
                            riZhiItem.setContent(content);
                            riZhiItem.setCreate_time(TimeUtils.getCurrentDateLong().toString());
                            riZhiItem.setWeek(TimeUtils.getmWay());
                            adapter.add(riZhiItem);
                            xRecyclerView.smoothScrollToPosition(adapter.getItemCount());
                            T.showAnimToast(getApplicationContext(), commonBean.getMessage());
                        } else {
                            LoginHelper.Error(RiZhiActivity.this, commonBean);

                        }
                    }
                });
    }


}
