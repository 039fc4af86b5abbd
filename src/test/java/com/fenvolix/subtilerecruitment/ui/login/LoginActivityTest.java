/*
 * Drives the login screen under Robolectric against the in-process backend that AppTest holds:
 * asking for an SMS code, the 60 s countdown, logging in, refusing bad input and logging out.
 * Countdowns run on a shared TestScheduler that is installed before each test and removed after
 * it, so they move only when a test advances the clock. The helpers read private fields of the
 * backend by reflection to learn the code it sent and which paths went over TLS, and read the push
 * alias from shared preferences.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.ui.three.PersonInfoActivity;
import com.fenvolix.subtilerecruitment.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    /** Drives the screens' 60 s countdowns. */
    public static final TestScheduler clock = new TestScheduler();

    @Before
    public void useClock() {
        // The handler ignores the scheduler it is given and always returns the test clock, so Rx
        // timers on the computation scheduler tick only on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        // Removes the handler so the next test starts with no clock installed; the static clock
        // itself keeps the time it has reached.
        RxJavaPlugins.reset();
    }

    /** The code the backend sent to the phone, as the user reads it from the SMS. */
    public static String sms(String phone) throws Exception {
        // Unchecked cast of the backend's codes map; gives null when no code was sent to that
        // phone.
        return ((Map<String, String>) held("codes")).get(phone);
    }

    private static Object held(String name) throws Exception {
        // get(null) reads AppTest's backend as a static field, then the named private field is
        // read from that Backend instance.
        Field backend = AppTest.class.getDeclaredField("backend"), field = Backend.class.getDeclaredField(name);
        backend.setAccessible(true);
        field.setAccessible(true);
        return field.get(backend.get(null));
    }

    public static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String alias() {
        // Null when no alias is stored, which is what the logout test expects.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    private static String started(android.app.Activity from) {
        // Each call takes the next intent off the shadow's queue, so two checks in a row see two
        // different starts.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void codeCountdownThenLoginStoresUserAndOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextView protocol = login.findViewById(R.id.tv_protocol), timer = login.findViewById(R.id.tv_timer);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        assertEquals(ProtocolActivity.class.getName(), started(login));

        type(login, R.id.tv_phone, "13800000000");
        tap(login, R.id.tv_timer);
        await(() -> "获取成功".equals(toast()));
        // One second in, the first tick has run: 60 − 1 leaves 59 s and the button is disabled.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertFalse(timer.isEnabled());
        assertEquals("重新获取(59s)", timer.getText().toString());
        // 59 more seconds make 60 in total, which ends the countdown and restores the button.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertTrue(timer.isEnabled());
        assertEquals("获取验证码", timer.getText().toString());

        type(login, R.id.tv_code, sms("13800000000"));
        tap(login, R.id.tv_login);
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        // The backend records each path it received over TLS, and the login path must be in that
        // set.
        assertTrue("login sent over TLS", ((Set<?>) held("overTls")).contains("userAppApi/userLogin"));
        assertEquals(SpUtil.getUserId(), alias());
        assertEquals("upload/head4.png", SpUtil.getUserHeader());

        // With a user now stored, a fresh login screen forwards straight to the main screen.
        assertEquals(MainActivity.class.getName(), started(start(LoginActivity.class)));
    }

    @Test
    public void emptyPhoneOrCodeAndWrongCodeAreRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_timer);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.tv_phone, "13700001001");
        tap(login, R.id.tv_login);
        assertEquals("手机号或者验证码不能为空", toast());
        tap(login, R.id.tv_timer);
        await(() -> "获取成功".equals(toast()));
        // Appending a digit makes the code differ from the one sent, so the backend refuses it.
        type(login, R.id.tv_code, sms("13700001001") + "0");
        tap(login, R.id.tv_login);
        await(() -> "验证码错误".equals(toast()));
        assertNull(SpUtil.getUserId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logoutClosesAllScreensClearsUserAndShowsLogin() throws Exception {
        String userid = login("13700001002");
        // Sets an alias first so the test can see logout clear it.
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), userid, null, (code, alias, tags) -> { });
        MainActivity main = start(MainActivity.class);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        tap(info, R.id.button_bottom_one);
        assertTrue(main.isFinishing() && info.isFinishing());
        assertNull(SpUtil.getUserId());
        assertNull(alias());
        assertEquals("1", SpUtil.getValue("is_first"));
        assertEquals(LoginActivity.class.getName(), started(info));
    }
}
