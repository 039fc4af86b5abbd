package com.fenvolix.subtilerecruitment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the backend stand-in, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
    }

    /** Idles the main looper until the condition holds, while the io thread answers. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs the phone in through the app's own Api, as LoginActivity stores it. */
    public static String login(String phone) {
        String code = ApiService.getInstance().getApi().gainCode(phone).blockingFirst().getData().getCode();
        String userid = ApiService.getInstance().getApi().userLogin(phone, code).blockingFirst().getData().getUserid();
        SpUtil.putValue("userid", userid);
        return userid;
    }

    public static <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the screen started last, created and shown. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
