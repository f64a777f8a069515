// Stand-in for imgsel's ImgSelActivity (com.yuyh.library.imgsel): a grid of the device's images (and a camera cell) to pick from; the chosen paths come back as the "result" string list. Views built in code.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_CROP = 6;

    /** The config travels beside the intent: it holds the app's ImageLoader, which is not parcelable. */
    private static ImgSelConfig pendingConfig;

    private ImgSelConfig config;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirm;
    private BaseAdapter adapter;
    private File cameraFile;
    private File cropFile;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        pendingConfig = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = pendingConfig;
        if (config == null) {
            finish();
            return;
        }
        getWindow().setStatusBarColor(config.statusBarColor);
        int dp = Math.round(getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        if (config.backResId != 0) {
            back.setImageResource(config.backResId);
        }
        back.setPadding(12 * dp, 0, 12 * dp, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48 * dp));
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirm = new TextView(this);
        confirm.setTextColor(config.btnTextColor);
        confirm.setPadding(12 * dp, 0, 12 * dp, 0);
        confirm.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        bar.addView(confirm);
        root.addView(bar);

        // This is only a label in this stub, which lists every image on the device in one grid.
        // The library's picker lets the user switch between image folders.
        TextView all = new TextView(this);
        all.setText(config.allImagesText);
        all.setPadding(12 * dp, 6 * dp, 12 * dp, 6 * dp);
        root.addView(all);

        loadImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(2 * dp);
        grid.setVerticalSpacing(2 * dp);
        adapter = new GridAdapter((getResources().getDisplayMetrics().widthPixels - 4 * dp) / 3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.needCamera && position == 0) {
                    openCamera();
                } else {
                    pick(images.get(config.needCamera ? position - 1 : position));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void pick(String path) {
        if (!config.multiSelect) {
            chosen(path);
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateConfirm();
        adapter.notifyDataSetChanged();
    }

    /** A single picked or photographed image: cropped first when the config asks for it. */
    private void chosen(String path) {
        if (config.needCrop) {
            cropFile = new File(getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            crop.putExtra("crop", "true");
            crop.putExtra("aspectX", config.aspectX);
            crop.putExtra("aspectY", config.aspectY);
            crop.putExtra("outputX", config.outputX);
            crop.putExtra("outputY", config.outputY);
            crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            startActivityForResult(crop, REQUEST_CROP);
        } else {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        }
    }

    private void openCamera() {
        cameraFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (config.multiSelect) {
                images.add(0, cameraFile.getAbsolutePath());
                pick(cameraFile.getAbsolutePath());
            } else {
                chosen(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CROP && cropFile != null) {
            ArrayList<String> one = new ArrayList<>();
            one.add(cropFile.getAbsolutePath());
            finishWith(one);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent result = new Intent();
        result.putStringArrayListExtra(INTENT_RESULT, new ArrayList<>(paths));
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxNum + ")");
    }

    private class GridAdapter extends BaseAdapter {
        private final int size;

        GridAdapter(int size) {
            this.size = size;
        }

        @Override
        public int getCount() {
            return images.size() + (config.needCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (config.needCamera && position == 0) {
                TextView camera = new TextView(ImgSelActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImgSelActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String path = images.get(config.needCamera ? position - 1 : position);
            config.loader.displayImage(ImgSelActivity.this, path, cell);
            cell.setAlpha(selected.contains(path) ? 0.5f : 1f);
            return cell;
        }
    }
}
