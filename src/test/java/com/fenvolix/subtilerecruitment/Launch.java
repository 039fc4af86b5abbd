/*
 * Boots the app from its launcher entry and snapshots each screen it stops on. launch asks the
 * package manager for the launcher activity and starts it. It then loops for up to nine steps: it
 * follows any activity the current screen started, or, on the guide screen, jumps to its last page
 * and taps 进入. show lays out and draws the decor view of every screen that starts nothing further.
 */
package com.fenvolix.subtilerecruitment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenvolix.subtilerecruitment.widget.BannerSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the manifest's launcher activity in Robolectric, the app's Android host,
 * allows the location it asks for, follows the screens it opens, taps 进入 on the first-launch guide as a new user does, and prints and
 * draws each screen reached to target/screen-N.png. The backend stand-in is reached through the JVM's
 * http(s).proxyHost/proxyPort and trusted through javax.net.ssl.trustStore, given on the command line.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Granted before launch, so no permission prompt holds up the first screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity and starts it with this same MAIN/LAUNCHER intent.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name;
        Activity screen = AppTest.start((Class<? extends Activity>) Class.forName(launcher), intent);
        // n numbers the steps and the png files; after nine steps the loop stops even if screens
        // keep opening.
        for (int n = 1; n < 10; n++) {
            Intent started = shadowOf(screen).getNextStartedActivity();
            // A screen that only opens another is never drawn; the loop moves straight on to the
            // new screen.
            if (started != null && started.getComponent() != null) {
                screen = AppTest.start((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started);
                continue;
            }
            // tv_main marks the guide screen; without it, the current screen is the last one.
            View enter = screen.findViewById(R.id.tv_main);
            if (enter != null) {
                ViewPager guide = ((BannerSplash) screen.findViewById(R.id.b_splash)).getViewPager();
                // Moves the ViewPager to its last page without animation, as a user swiping to the
                // end would.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            }
            AppTest.idle();
            show(screen, "target/screen-" + n + ".png");
            // A screen other than the guide ends the run once it is drawn.
            if (enter == null) break;
            enter.performClick();
        }
    }

    private static void show(Activity screen, String png) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 720×1280, the size of the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + screen.getClass().getName() + " -> " + png);
    }
}
