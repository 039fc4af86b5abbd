/*
 * Base class for the app's Robolectric tests. Every test class shares one in-process backend,
 * which is kept in the system properties across sandboxed class loaders and reached by pointing
 * the JVM's HTTP and HTTPS proxy at it. start and control build screens and record their
 * controllers, so the @After hook can tear them down. await and idle pump the main looper while
 * other threads answer requests. login, next, drag and tap act as a user would.
 */
package com.fenvolix.subtilerecruitment;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, reached through the JVM's proxy settings; its certificate
 * is trusted through javax.net.ssl.trustStore. Conscrypt is off: with it first among the providers, the JDK's TLS of
 * the in-process backend fails to start (NamedGroup's binary curves), so both ends use the JDK's.
 */
@RunWith(AppTest.Runner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {
    /** Loads the backend outside the sandboxes, so that tests of every configuration share one. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Keeps backend.* classes out of Robolectric's instrumenting loader, so the Backend
            // class, and the instance stored in system properties, are the same in every sandbox.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build();
        }
    }


    /** The phone's geocoder: ShadowGeocoder answers only the instance it was set on, not the one the location stand-in makes. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Answers every lookup with the same single address in 深圳市, whatever lat, lng and max are.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality("深圳市");
            a.setAddressLine(0, "深圳市宝安区新安街道");
            return Collections.singletonList(a);
        }
    }

    /**
     * Set once per JVM by startBackend. OffLineStoreActivityTest reads it reflectively to inspect
     * the backend's stored data.
     */
    private static Backend backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        // System properties outlive each sandbox's class loader. The first test class starts the
        // backend, and later ones find and reuse it.
        backend = (Backend) System.getProperties().get("backend");
        if (backend == null) {
            // Started with 0; the proxy settings take the actual port from backend.port().
            backend = Backend.start(0);
            System.getProperties().put("backend", backend);
            // Both schemes go through the backend, so the app's requests reach it whatever host
            // they name.
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(backend.port()));
            }
            // Lets the JDK's TLS trust the backend's certificate from its keystore.
            System.setProperty("javax.net.ssl.trustStore", Backend.KEYSTORE);
            System.setProperty("javax.net.ssl.trustStorePassword", Backend.PASSWORD);
        }
    }

    /** Closes the screens a test left open, so that they leave the app's event bus. */
    @After
    public void closeScreens() {
        // Runs pause, stop and destroy in lifecycle order. A screen the test already closed
        // throws, and the exception is ignored.
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
            }
        }
        started.clear();
    }

    /** Idles the main looper until the condition holds, while the io thread answers. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 250 rounds with a 20 ms sleep allow roughly 5 s before the final check fails with "timed
        // out".
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // Checks once more after the last sleep, so a condition met at the very end still passes.
        assertTrue("timed out", condition.call());
    }

    public static void idle() throws Exception {
        // A fixed ten rounds, about 200 ms, for work with no condition to wait on, such as replies
        // arriving on other threads.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs the phone in through the app's own Api, as LoginActivity stores it. */
    public static String login(String phone) {
        // Blocks on the Api's observables: it first gets a code for the phone, then logs in with
        // that code.
        String code = ApiService.getInstance().getApi().gainCode(phone).blockingFirst().getData().getCode();
        String userid = ApiService.getInstance().getApi().userLogin(phone, code).blockingFirst().getData().getUserid();
        // Stored under "userid" in SpUtil, so the app treats this phone as logged in for the rest
        // of the test.
        SpUtil.putValue("userid", userid);
        return userid;
    }

    public static <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(cls, new Intent());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws Exception {
        // Goes through control so the screen is closed after the test, then idles so startup
        // requests settle.
        T activity = control(cls, intent).get();
        idle();
        return activity;
    }

    /** The screen's controller, the screen created and shown, for a test that recreates it. */
    public static <T extends Activity> ActivityController<T> control(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start, resume and visible before returning.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller;
    }

    /** The activity the screen started last, created and shown. */
    public static Activity next(Activity from) throws Exception {
        // Consumes the recorded intent, so a second call sees the one started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        // Starts the class named in the intent's component and passes the intent itself, so its
        // extras reach the screen.
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user's finger drags the list up, slowly, till it moves no further. */
    public static void drag(RecyclerView list) throws Exception {
        // Each pass presses near the bottom edge, moves to y=1 over about a second, then lets go.
        // The loop stops when a pass leaves the scroll offset unchanged, at the end of the list or
        // when it cannot scroll.
        int at;
        do {
            at = list.computeVerticalScrollOffset();
            long t = SystemClock.uptimeMillis();
            // x is mid-width; y starts one pixel above the bottom edge so the touch lands inside
            // the list.
            float x = list.getWidth() / 2f, y = list.getHeight() - 1;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // A first short move of 50 px before the long one, as a finger starts a drag.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 50, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, 1, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, 1, 0));
            idle();
        } while (list.computeVerticalScrollOffset() != at);
    }

    public static void tap(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        // performClick skips touch dispatch; idle then lets any request the click starts be
        // answered.
        view.performClick();
        idle();
    }
}
