/*
 * Uploads images to one endpoint as multipart form posts. Each local file is first compressed
 * through Luban, then sent with the uid and token read from the stored login. Both methods reply
 * asynchronously through OnMessageResponse with a null state and the parsed CommonBean on success.
 * The single-file path reports failure with a null bean, and the multi-file path with a CommonBean
 * built from -1 and a message, so an override of OnMessageResponse must handle both forms.
 */
package com.ixrivel.common;

import android.content.Context;

import com.ixrivel.bean.CommonBean;
import com.ixrivel.bean.Login;
import com.ixrivel.common.model.BaseModel;
import com.ixrivel.utils.Contents;
import com.ixrivel.utils.GsonUtil;
import com.ixrivel.utils.Luban;
import com.ixrivel.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class UpLoadModel extends BaseModel {
    public UpLoadModel(Context context) {
        super(context);
    }

    public void SignUpFile(String path) {
        // launch() returns the compressed file directly, so compression finishes on the calling
        // thread before the request is built.
        final File mfile = Luban.get(mContext).load(new File(path)).putGear(3).launch();
        Login login = SharedPreferencesUtil.getLogin(mContext);
        String uid = login.getUid();
        String token = login.getToken();
        OkHttpUtils
                .post()
                .url(Contents.UploadDiarypic)
                .tag(this)
                .addParams("uid", uid)
                .addParams("token", token)
                .addFile("pic", mfile.getName(), mfile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        OnMessageResponse(null, null);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        CommonBean commonBean = GsonUtil.fromCommJson(s);
                        OnMessageResponse(null, commonBean);
                    }
                });
    }

    public void MultifileUpFile(ArrayList<String> data) {
        Login login = SharedPreferencesUtil.getLogin(mContext);
        String uid = login.getUid();
        String token = login.getToken();
        PostFormBuilder post = OkHttpUtils
                .post()
                .url(Contents.UploadDiarypic)
                .tag(this)
                .addParams("uid", uid)
                .addParams("token", token);
        // A null list sends only uid and token with no files. Otherwise file i goes under the
        // field name "pic" plus i, so three paths are sent as pic0, pic1 and pic2, each compressed
        // in turn before the single request goes out.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                File mfile = Luban.get(mContext).load(new File(data.get(i))).putGear(3).launch();
                post.addFile("pic" + i, mfile.getName(), mfile);
            }
        }
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OnMessageResponse(null, new CommonBean(-1, "上传失败"));
            }

            @Override
            public void onResponse(String s, int i) {
                CommonBean commonBean = GsonUtil.fromCommJson(s);
                OnMessageResponse(null, commonBean);
            }
        });
    }
}
