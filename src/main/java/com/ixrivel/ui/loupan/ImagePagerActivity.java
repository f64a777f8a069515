/*
 * Full-screen pager over a list of image addresses, with a back, download and share bar and an
 * "n/total" counter. init reads the list and an img marker from the intent, builds a
 * MeiziPagerAdapter that creates one ImageDetailFragment per address, and keeps currentIndex in
 * step with the pager. The download button uses currentIndex to pick the address, rebuilds the
 * full URL with the same prefix rule as ImageDetailFragment, and hands it to DownImageUtil. The
 * callback closes the progress dialog, registers a saved file with the media store and reports the
 * result in a toast.
 */
package com.ixrivel.ui.loupan;

import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.custom.dialog.SweetAlertDialog;
import com.luck.custom.toast.T;
import com.ixrivel.MyApplication;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.network.TANetWorkUtil;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.EmptyUtils;
import com.ixrivel.utils.OtherUtils;
import com.ixrivel.utils.TimeUtils;
import com.ixrivel.utils.download.DownImageUtil;
import com.ixrivel.utils.download.ImageCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class ImagePagerActivity extends BaseActivity {
    public static String EXTRA_IMAGE_URLS = "images";
    @InjectView(R.id.image_vp)
    ViewPager imageVp;
    @InjectView(R.id.tv_top_back)
    ImageView tvTopBack;
    @InjectView(R.id.tv_top_download)
    ImageView tvTopDownload;
    @InjectView(R.id.tv_top_share)
    TextView tvTopShare;
    @InjectView(R.id.main_action_bar)
    LinearLayout mainActionBar;
    @InjectView(R.id.tv_show)
    TextView tvShow;
    private MeiziPagerAdapter mPagerAdapter;
    /**
     * Addresses from the intent; the adapter keeps a reference to this same list.
     */
    private List<String> list;

    /**
     * Index of the page on screen, read back from the pager whenever the scroll state changes;
     * both the counter text and the download use it.
     */
    private int currentIndex = 0;
    private DownImageUtil downImageUtil;
    private SweetAlertDialog sweetAlertDialog;
    private String image;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_imagepager;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The "images" extra is expected to be a serialized List of String; the unchecked cast
        // does not verify the element type.
        list = (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        image = getIntent().getStringExtra("img");
        mPagerAdapter = new MeiziPagerAdapter(getSupportFragmentManager(), list, image);
        imageVp.setAdapter(mPagerAdapter);
        imageVp.setCurrentItem(currentIndex);
        downImageUtil = new DownImageUtil(this);
        sweetAlertDialog = new SweetAlertDialog(this);


        currentIndex = imageVp.getCurrentItem();
        // The counter is 1-based: on page index 2 of 5 it reads "3/5".
        tvShow.setText((currentIndex + 1) + "/" + mPagerAdapter.getCount());
        imageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The counter is refreshed on each scroll state change, including the idle state
                // after a swipe settles, so it shows the page the pager finally landed on.
                currentIndex = imageVp.getCurrentItem();
                tvShow.setText((currentIndex + 1) + "/" + mPagerAdapter.getCount());
            }
        });
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_top_download, R.id.tv_top_share})
    public void onClick(View view) {
        // Taps that come too quickly after the last one are ignored before any action runs.
        if (OtherUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_back:
                MyApplication.getInstance().getActivityLifecycleHelper().finishActivity(this);
                break;
            case R.id.tv_top_download:
                // Without a network the download stops here with a warning toast, and no dialog is
                // shown.
                if (!MyApplication.getInstance().isNetworkAvailable()) {
                    T.showAnimToast(getApplicationContext(), getResources().getString(R.string.network_warn));
                    return;
                }
                sweetAlertDialog.show();
                String url = list.get(currentIndex);
                // This follows the same rule as ImageDetailFragment: a non-empty img means the
                // stored entries are relative paths that need the Contents.HTTPS prefix.
                if (EmptyUtils.isNotEmpty(image)) {
                    url = Contents.HTTPS + "/" + url;
                }
                downImageUtil.onDownLoad(url, currentIndex, TimeUtils.getnowDate1());
                downImageUtil.setImageCallBack(new ImageCallBack() {
                    @Override
                    public void onSuccess(String url) {
                        sweetAlertDialog.dismiss();
                        File file = new File(url);
                        try {
                            // Registers the downloaded file in the device gallery; a missing file
                            // only logs the stack trace, and the success toast still appears.
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        T.showAnimToast(getApplicationContext(), "下载到" + url);

                    }

                    @Override
                    public void onFailed() {
                        sweetAlertDialog.dismiss();
                        T.showAnimErrorToast(getApplicationContext(), "下载失败");
                    }
                });
                break;
        }
    }

    private class MeiziPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> mList;

        public MeiziPagerAdapter(final FragmentManager fm, final List<String> titles, String img) {
            super(fm);
            mList = titles;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page gets the activity's image field as its img argument, so every fragment
            // applies the same prefix rule as the download.
            return ImageDetailFragment.newInstance(mList.get(position), image);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }


}
