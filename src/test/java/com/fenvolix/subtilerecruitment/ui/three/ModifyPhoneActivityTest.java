/*
 * A Robolectric test of changing the phone number from the Me tab. The old number's SMS code is
 * verified on ModifyPhoneActivity, the new number's code on NewPhoneActivity, and the Me tab must
 * then show the new masked number. Before each test the RxJava computation scheduler is replaced
 * with LoginActivityTest.clock, and it is restored afterwards.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivityTest;
import com.fenvolix.subtilerecruitment.ui.main.ThreeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import static com.fenvolix.subtilerecruitment.ui.login.LoginActivityTest.sms;
import static com.fenvolix.subtilerecruitment.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyPhoneActivityTest extends AppTest {

    @Before
    public void useClock() {
        // Every lookup of the computation scheduler returns the shared clock, so work the screens
        // schedule there runs on it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> LoginActivityTest.clock);
    }

    @After
    public void resetClock() {
        // Clears every RxJava hook, so later tests get the default schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void changePhoneWithOldThenNewCodeAndMeTabFollows() throws Exception {
        login("13700001003");
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_three);
        TextView phone = null;
        // The Me tab is found by type, not by index, in the support fragment manager's list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeFragment) phone = f.getView().findViewById(R.id.tv_phone);
        }
        // Copied into an effectively final variable so the lambdas below can use it.
        TextView shown = phone;
        await(() -> "137****1003".equals(shown.getText().toString()));
        shown.performClick();
        ModifyPhoneActivity modify = (ModifyPhoneActivity) next(main);
        // The old-number checks refuse an empty code first, then a code typed before any code was
        // requested.
        tap(modify, R.id.tv_confirm);
        assertEquals("验证码为空", toast());
        type(modify, R.id.et_code, "123456");
        tap(modify, R.id.tv_confirm);
        assertEquals("没有获取验证码或者获取失败", toast());
        tap(modify, R.id.tv_send_code);
        await(() -> "获取成功".equals(toast()));
        // Appending a digit to the real SMS code gives a wrong one, so verification fails.
        type(modify, R.id.et_code, sms("13700001003") + "0");
        tap(modify, R.id.tv_confirm);
        assertEquals("验证失败", toast());
        type(modify, R.id.et_code, sms("13700001003"));
        tap(modify, R.id.tv_confirm);
        // Checked right after the tap with no await; the old-number step finishes the screen and
        // opens NewPhoneActivity.
        assertTrue(modify.isFinishing());

        NewPhoneActivity newPhone = (NewPhoneActivity) next(modify);
        tap(newPhone, R.id.tv_send_code);
        // With no phone number typed, sending a code is refused before any request.
        assertEquals("电话号码不能为空", toast());
        type(newPhone, R.id.et_phone_num, "13700001004");
        tap(newPhone, R.id.tv_confirm);
        assertEquals("验证码为空", toast());
        tap(newPhone, R.id.tv_send_code);
        await(() -> "获取成功".equals(toast()));
        type(newPhone, R.id.et_code, sms("13700001004") + "0");
        tap(newPhone, R.id.tv_confirm);
        await(() -> "验证码错误".equals(toast()));
        type(newPhone, R.id.et_code, sms("13700001004"));
        tap(newPhone, R.id.tv_confirm);
        await(newPhone::isFinishing);
        assertEquals("修改成功", toast());
        // The Me tab follows the change: 13700001004 shows masked as 137****1004.
        await(() -> "137****1004".equals(shown.getText().toString()));
    }
}
