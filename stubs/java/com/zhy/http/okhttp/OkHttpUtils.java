// Stand-in for okhttputils' OkHttpUtils (com.zhy.http.okhttp): form/multipart POST and GET builders over real OkHttp, callbacks on the main thread, cancel by tag.
package com.zhy.http.okhttp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Runs a callback step on the main thread. */
    public void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Calls whose callback has not run yet, so that cancelTag reaches those already answered. */
    private final Set<Call> pending = Collections.synchronizedSet(new HashSet<Call>());

    public void track(Call call) {
        pending.add(call);
    }

    public void done(Call call) {
        pending.remove(call);
    }

    /** Cancels every call whose request carries this tag and whose callback has not run; their callbacks are dropped. */
    public void cancelTag(Object tag) {
        synchronized (pending) {
            for (Call call : pending) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }
}
