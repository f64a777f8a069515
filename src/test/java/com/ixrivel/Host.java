package com.ixrivel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivel.server.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests: one backend replacement per test class on one loopback port
 * (the app's Contents reads ixrivel.api once per class loader), the main looper run while the
 * backend answers, started activities followed, and a screen's texts read.
 */
public final class Host {
    private static int port;
    public static Backend backend;

    private Host() {
    }

    /** A fresh backend (fresh state) on the port the app was pointed at. */
    public static Backend startBackend() throws Exception {
        if (backend != null) backend.stop();
        backend = new Backend();
        port = backend.start(port);
        System.setProperty("ixrivel.api", backend.base());
        return backend;
    }

    /**
     * Logs a seed account in as LoginActivity does (Passport/login, then the answer's data saved
     * as the login), for tests whose job starts logged in.
     */
    public static com.ixrivel.bean.Login login(String account, String password) throws Exception {
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(com.ixrivel.utils.Contents.Login)
                .post(new okhttp3.FormBody.Builder().add("account", account).add("password", password).build())
                .build()).execute();
        com.ixrivel.bean.CommonBean bean = com.ixrivel.utils.GsonUtil.fromCommJson(r.body().string());
        if (bean.getStatus() != 200) throw new AssertionError(bean.getMessage());
        com.ixrivel.utils.SharedPreferencesUtil.saveLogin(RuntimeEnvironment.getApplication(), bean.getData());
        return com.ixrivel.utils.SharedPreferencesUtil.getLogin(RuntimeEnvironment.getApplication());
    }

    /** Saves a city as CityActivity does, for tests whose job starts with one chosen. */
    public static void chooseCity(String id, String name) {
        com.ixrivel.utils.SharedPreferencesUtil.saveCity(RuntimeEnvironment.getApplication(),
                new com.ixrivel.bean.BeanCity(id, name, "", "", "", "").toString());
    }

    /**
     * The app's click guards keep state in statics that outlive a test in the shared sandbox
     * (ButterKnife's debounce flag re-opens on a looper turn that may never come; OtherUtils and
     * NoDoubleClickUtils keep the last tap's time on a clock each test starts again): a test
     * starts with them open.
     */
    public static void freshClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        f = com.ixrivel.utils.OtherUtils.class.getDeclaredField("mLastClickTime");
        f.setAccessible(true);
        f.setLong(null, -1000);
        com.ixrivel.utils.NoDoubleClickUtils.initLastClickTime();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, letting pending requests answer. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity an intent names, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The text a screen's view shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into a screen's field. */
    public static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Every shown text of a view tree, hints in brackets. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("[" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
