/*
 * Checks the first-launch guide, a five-page banner whose enter button stays hidden until the last
 * page and then opens the main screen and closes the splash. A later launch in the same test skips
 * the guide and forwards to main at once.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.app.Activity;
import android.view.View;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.widget.BannerSplash;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsGuideWhoseLastPageOpensMainThenLaterLaunchesSkipIt() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        BannerSplash banner = splash.findViewById(R.id.b_splash);
        assertEquals(5, banner.getViewPager().getAdapter().getCount());
        View enter = splash.findViewById(R.id.tv_main);
        assertEquals(View.GONE, enter.getVisibility());
        // Index 4 is the last of the five pages, where the enter button appears.
        banner.getViewPager().setCurrentItem(4);
        idle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        tap(splash, R.id.tv_main);
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity && splash.isFinishing());

        // State saved by the first launch persists within the test, so this start skips the guide.
        SplashActivity again = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
