// Stand-in for okhttputils' RequestCall: enqueues the built request on OkHttp and hands the outcome to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Call call = utils.getOkHttpClient().newCall(request);
        utils.track(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(utils, c, e, callback);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(utils, c, new IOException("request failed, response's code is : " + response.code()), callback);
                        return;
                    }
                    final String body = response.body().string();
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            utils.done(c);
                            if (!c.isCanceled()) {
                                callback.onResponse(body, 0);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(utils, c, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(OkHttpUtils utils, final Call c, final Exception e, final StringCallback callback) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                utils.done(c);
                // A cancelled call gets no callback at all here, on this error path or on a
                // response; okhttputils instead passes a cancelled call to onError with an
                // IOException.
                if (!c.isCanceled()) {
                    callback.onError(c, e, 0);
                }
            }
        });
    }
}
