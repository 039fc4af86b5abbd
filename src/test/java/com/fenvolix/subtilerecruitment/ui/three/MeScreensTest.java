/*
 * Checks the Me tab screens: bank and work cards, salary slips, sign-ups, recommendations,
 * collections, settings, and how photo pickers react to a missing image. Photos pass through the
 * Media content provider, which is registered under the media authority. photo writes a JPEG and
 * delivers either a camera result or an album Uri, Media.call and Media.query hand the app the
 * shared picked file, and the upload directory is watched to tell when the picture has been taken
 * in. Saved cards are read back through the api field to compare stored fields and image sizes.
 * Most tests begin with me, which logs in and opens the Me tab, and reach the tab's views through
 * tapMe.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.bean.BankCardInfoBean;
import com.fenvolix.subtilerecruitment.bean.WorkCardInfoBean;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.ui.first.RecommendActivity;
import com.fenvolix.subtilerecruitment.util.FileUtil;
import com.fenvolix.subtilerecruitment.widget.AuthorityDialog;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeScreensTest extends AppTest {
    /**
     * The only Uri for which Media.query returns a row. Any other media Uri yields an empty
     * cursor.
     */
    private static final Uri PICTURE = Uri.parse("content://media/external/images/media/7");
    /**
     * Static because Robolectric creates the Media provider, which shares this file with photo. It
     * holds the file behind PICTURE.
     */
    private static File picked;
    /**
     * Sets up server state and reads saved cards back without going through the screens.
     */
    private final Api api = ApiService.getInstance().getApi();

    @Before
    public void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under the media authority makes content URIs such as PICTURE resolve to
        // Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Tearing Glide down means each test starts with a fresh image loader.
        Glide.tearDown();
    }

    /** The phone's media store, holding one picture: the file the camera is to write (scanned), or the album's pick. */
    public static class Media extends ContentProvider {
        /**
         * Remembers the path the app passes and answers with PICTURE in EXTRA_STREAM, so a camera
         * capture becomes a media Uri that the app can query.
         */
        public Bundle call(String method, String path, Bundle extras) {
            picked = new File(path);
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, PICTURE);
            return b;
        }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The columns are the requested projection and the single row holds picked's path. So
            // the projection is expected to have one column, and picked must already be set.
            MatrixCursor c = new MatrixCursor(p);
            if (u.equals(PICTURE)) c.addRow(new Object[]{picked.getPath()});
            return c;
        }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void bankCardOpensWhenVerifiedBindsWithBothPhotosThenEditsWhatChanged() throws Exception {
        // Without identity verification, the bank card entry shows AuthorityDialog instead of
        // opening the screen.
        tapMe(me("13770000001"), R.id.ll_4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthorityDialog);
        MainActivity main = verified("13770000001");
        tapMe(main, R.id.ll_4);
        Activity card = next(main);
        // Refusals come in order: empty fields, then the unticked agreement, then a missing photo.
        // Each is checked before the next condition is satisfied.
        refused(card, "持卡人或者银行卡名称或者银行卡号不能为空!");
        fill(card, R.id.et_name, "张三", R.id.et_card_name, "工商银行", R.id.et_card_num, "6222020200001234");
        refused(card, "未同意用户保密协议");
        tap(card, R.id.cb);
        // The front photo comes from the camera and the back from the album, at different sizes,
        // so each stored image can be told apart.
        photo(card, R.id.iv_card, true, 400, 300);
        // One photo is not enough: the back photo is also required.
        refused(card, "未选择银行卡照片");
        photo(card, R.id.iv_card_back, false, 300, 400);
        submit(card);
        BankCardInfoBean bound = api.echoBankCard().blockingFirst().getData();
        // Stored images keep their pixel sizes, here 400x300 and 300x400.
        assertEquals("400x300 300x400", size(bound.getBank_card_photo_positive()) + " " + size(bound.getBank_card_photo_reverse()));

        tapMe(main, R.id.ll_4);
        Activity edit = next(main);
        fill(edit, R.id.et_card_name, "建设银行");
        // The edit screen needs the agreement ticked again.
        tap(edit, R.id.cb);
        photo(edit, R.id.iv_card_back, true, 200, 100);
        submit(edit);
        BankCardInfoBean edited = api.echoBankCard().blockingFirst().getData();
        // Editing keeps the card id and the untouched front photo URL, while the bank name and
        // back photo change.
        assertEquals(bound.getBankcardid() + " 建设银行 " + bound.getBank_card_photo_positive(),
                edited.getBankcardid() + " " + edited.getBack_name() + " " + edited.getBank_card_photo_positive());
        assertEquals("200x100", size(edited.getBank_card_photo_reverse()));
    }

    @Test
    public void workCardOpensWhenVerifiedAndNeedsNameFactoryAndFirstPhoto() throws Exception {
        tapMe(me("13770000002"), R.id.ll_6);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthorityDialog);
        MainActivity main = verified("13770000002");
        tapMe(main, R.id.ll_6);
        Activity card = next(main);
        fill(card, R.id.et_name, "李雷", R.id.et_card_num, "A1024");
        // A name and card number without a factory are refused.
        refused(card, "持卡人或者所在工厂不能为空!");
        fill(card, R.id.et_factory, "华兴电子");
        // On this screen the photo behind iv_card_back is the required one.
        refused(card, "未选择工牌照片");
        photo(card, R.id.iv_card_back, false, 300, 200);
        submit(card);
        WorkCardInfoBean kept = api.echoWorkLicense().blockingFirst().getData();
        assertEquals("李雷 华兴电子 300x200", kept.getWork_card_name() + " " + kept.getWork_factory() + " " + size(kept.getWork_license()));
        // The work number reaches the Me tab as 工号: followed by the number.
        await(() -> "工号:A1024".equals(text(main, R.id.tv_work_num)));
    }

    @Test
    public void cardsConfirmedBeforeTheirSavedCardArrivesAreHeldBack() throws Exception {
        login("13770000007");
        // Every IO scheduler becomes a TestScheduler that is never advanced, so the saved card
        // each screen requests on opening never arrives.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        try {
            Activity bank = start(BankCardActivity.class), work = start(WorkCardActivity.class);
            fill(bank, R.id.et_name, "张三", R.id.et_card_name, "工商银行", R.id.et_card_num, "6222020200001234");
            tap(bank, R.id.cb);
            refused(bank, "未获取到银行卡信息");
            fill(work, R.id.et_name, "李雷", R.id.et_factory, "华兴电子");
            refused(work, "未获取到工牌信息");
        } finally {
            // Restoring the default schedulers in finally keeps later tests unaffected even when
            // an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void anImageTheMediaStoreHasNoRowForIsNotFound() throws Exception {
        login("13770000008");
        // screens and photos are parallel arrays: the view at the same index opens that screen's
        // photo dialog.
        Class<?>[] screens = {PersonInfoActivity.class, AddExperienceActivity.class, AuthenticationIdCardActivity.class,
                BankCardActivity.class, WorkCardActivity.class, BuKaActivity.class};
        int[] photos = {R.id.iv_header_view, R.id.tv_work_card, R.id.iv_card, R.id.iv_card, R.id.iv_card_back, R.id.iv_card};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = start((Class<? extends Activity>) screens[i]);
            tap(screen, photos[i]);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
            Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
            // The Uri ending in 8 has no row in Media, so every screen must toast 找不到图片.
            shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
            assertEquals("找不到图片", toast());
        }
    }

    @Test
    public void addedSalarySlipIsKeptAndReloadsThePage() throws Exception {
        MainActivity main = me("13770000003");
        tapMe(main, R.id.tv_salary);
        Activity salary = next(main);
        tap(salary, R.id.tv_action_bar_right_text);
        Activity add = next(salary);
        fill(add, R.id.et_month, "2024-05", R.id.et_money, "5200", R.id.et_remark, "含加班");
        photo(add, R.id.iv_img, true, 400, 200);
        submit(add);
        WebView page = salary.findViewById(R.id.wv);
        // Saving a slip reloads the salary page exactly once.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        // Reads the whole page body, using start-of-input as the delimiter.
        String html = new Scanner(new URL(shadowOf(page).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("2024-05 5200元 含加班"));
        // The greedy leading .* makes the regex keep the last src attribute in the page. That
        // image must be 400x200.
        assertEquals("400x200", size(html.replaceAll("(?s).*src=\"([^\"]+)\".*", "$1")));
    }

    @Test
    public void signUpsCancelAndEntriesListedRowsOpenTheJob() throws Exception {
        MainActivity main = me("13770000004");
        // Signs this user up for job 3 directly through the Api.
        api.baomingWork("3").blockingFirst();
        tapMe(main, R.id.tv_sign_record);
        Activity records = next(main);
        RecyclerView signUps = list(records, 0);
        assertEquals(Arrays.asList("物流分拣员"), titles(signUps));
        signUps.getChildAt(0).performClick();
        // Opening a sign-up row loads its job page with that company id.
        assertTrue(shadowOf(next(records).<WebView>findViewById(R.id.wv)).getLastLoadedUrl().contains("companyid=3"));
        signUps.getChildAt(0).findViewById(R.id.tv_cancel_sign).performClick();
        await(() -> titles(signUps).isEmpty());
        assertEquals("取消报名成功", toast());

        // The entries tab uses a different account, one that already has entries.
        login("13800000000");
        records = start(SignRecordActivity.class);
        RecyclerView entries = list(records, 1);
        assertEquals(Arrays.asList("电子厂普工", "物流分拣员"), titles(entries));
        entries.getChildAt(0).performClick();
        assertTrue(shadowOf(next(records).<WebView>findViewById(R.id.wv)).getLastLoadedUrl().contains("companyid=1"));
    }

    @Test
    public void recommendTabsListReferredFriendsByState() throws Exception {
        start(RecommendActivity.class);
        // Opening recommendations while logged out shows a toast asking the user to log in.
        await(() -> "请先登录".equals(toast()));
        MainActivity main = me("13800000000");
        tapMe(main, R.id.ll_8);
        Activity tabs = next(main);
        // Tab 0 lists both friends, and tabs 1 and 2 split them by state.
        assertEquals(Arrays.asList("赵六", "钱七"), titles(list(tabs, 0)));
        assertEquals(Arrays.asList("钱七"), titles(list(tabs, 1)));
        assertEquals(Arrays.asList("赵六"), titles(list(tabs, 2)));
    }

    @Test
    public void myCollectionListsCollectedJobs() throws Exception {
        MainActivity main = me("13770000005");
        // Two jobs are collected through the Api before the list opens.
        api.ifCollect("1", "1").blockingFirst();
        api.ifCollect("5", "1").blockingFirst();
        tapMe(main, R.id.tv_mycollect);
        SwipeRecyclerView list = next(main).findViewById(R.id.rv);
        assertEquals(Arrays.asList("服装厂车工", "电子厂普工"), titles(list.getRecyclerView()));
    }

    @Test
    public void settingsAboutUsClearCacheAndFeedback() throws Exception {
        MainActivity main = me("13770000006");
        tapMe(main, R.id.ll_7);
        Activity setting = next(main);
        tap(setting, R.id.tv_about_us);
        assertEquals("关于我们", text(next(setting), R.id.tv_action_bar_title));

        // Clearing the cache must remove both a file in the upload directory and a file in the
        // cache directory.
        File upload = new File(FileUtil.getUploadImgPath(), "old.jpg"), cache = new File(setting.getCacheDir(), "old.tmp");
        File glide = new File(setting.getCacheDir(), "image_manager_disk_cache");
        assertTrue(upload.createNewFile() && cache.createNewFile());
        // The screens have loaded images by now, so Glide's disk cache must hold entries before
        // clearing.
        await(() -> glide.exists() && glide.list().length > 1);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage permissions are denied first, so clearing has to ask for them.
        shadowOf(setting.getApplication()).denyPermissions(storage);
        tap(setting, R.id.tv_clear_cache);
        await(() -> shadowOf(setting).getLastRequestedPermission() != null);
        // The permission request is answered by calling onRequestPermissionsResult directly, with
        // both permissions denied.
        setting.onRequestPermissionsResult(shadowOf(setting).getLastRequestedPermission().requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        await(() -> "没有读取SD卡权限".equals(toast()));
        // A denied request leaves the files in place.
        assertTrue(upload.exists());
        shadowOf(setting.getApplication()).grantPermissions(storage);
        tap(setting, R.id.tv_clear_cache);
        await(() -> "清理完成".equals(toast()));
        // Once the permissions are granted, clearing removes both files and empties Glide's disk
        // cache.
        assertFalse(upload.exists() || cache.exists() || glide.list().length > 0);

        tap(setting, R.id.tv_feed_back);
        Activity feedback = next(setting);
        fill(feedback, R.id.et_feedback_content, "希望多些夜班岗位");
        tap(feedback, R.id.tv_action_bar_right_text);
        // Feedback content without a contact is refused.
        assertEquals("反馈内容或者联系方式不能为空", toast());
        fill(feedback, R.id.et_line, "13770000006");
        tap(feedback, R.id.tv_action_bar_right_text);
        await(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    private MainActivity me(String phone) throws Exception {
        login(phone);
        MainActivity main = start(MainActivity.class);
        // Tapping tv_three switches MainActivity to the Me tab.
        tap(main, R.id.tv_three);
        return main;
    }

    /** Taps a view of the Me tab (shown last; the home list has views of the same ids). */
    private static void tapMe(MainActivity main, int id) throws Exception {
        ViewGroup tabs = main.findViewById(R.id.fl_content);
        // The Me tab's view is the last child of fl_content. Searching from there avoids picking
        // up a view with the same id on the home list.
        tabs.getChildAt(tabs.getChildCount() - 1).findViewById(id).performClick();
        idle();
    }

    /** Logs in again verified, the identity sent through the app's Api as AuthenticationIdCardActivity sends it. */
    private MainActivity verified(String phone) throws Exception {
        // The same bytes serve for both photos and the same text for both text fields.
        // blockingFirst waits for the server to record the identity.
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), new byte[]{1}), text = RequestBody.create(MediaType.parse("text/plain"), "张三");
        api.cardRenZheng(text, text, Arrays.asList(MultipartBody.Part.createFormData("positivephoto", "a.jpg", photo),
                MultipartBody.Part.createFormData("reversephoto", "b.jpg", photo))).blockingFirst();
        // Logging in again through me gives a MainActivity that sees the verified state.
        return me(phone);
    }

    /** Answers the photo dialog as the camera (writes the file it was given) or the album (a media Uri) would. */
    private static void photo(Activity screen, int id, boolean camera, int w, int h) throws Exception {
        tap(screen, id);
        // tv_first is the camera choice and tv_second the album choice.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.tv_first : R.id.tv_second).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A camera answer writes to picked, which the screen has already named through Media.call.
        // An album answer first points picked at a new temp file, which Media.query then reports
        // for PICTURE.
        try (FileOutputStream out = new FileOutputStream(camera ? picked : (picked = File.createTempFile("album", ".jpg")))) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File uploads = new File(FileUtil.getUploadImgPath());
        // The upload directory's file count before the result is the baseline: a new file shows
        // the picture was processed.
        int files = uploads.list().length;
        // A camera result carries no data, while an album result carries PICTURE.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(PICTURE));
        await(() -> uploads.list().length > files);
        idle();
    }

    private static String size(String url) throws Exception {
        // Decodes the stored image from its URL to report its pixel size, for example 400x300.
        Bitmap b = BitmapFactory.decodeStream(new URL(url).openStream());
        return b.getWidth() + "x" + b.getHeight();
    }

    private static void fill(Activity screen, Object... idText) {
        // Arguments come in id and text pairs. An odd count throws on the missing text.
        for (int i = 0; i < idText.length; i += 2) ((TextView) screen.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    private static void submit(Activity screen) throws Exception {
        tap(screen, R.id.tv_confirm);
        // A successful submit finishes the screen.
        await(screen::isFinishing);
    }

    private static void refused(Activity screen, String toast) throws Exception {
        tap(screen, R.id.tv_confirm);
        // A refused submit shows exactly the given toast.
        assertEquals(toast, toast());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list on the pager's page, swiped to. */
    private static RecyclerView list(Activity screen, int page) throws Exception {
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(page);
        idle();
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so the
        // page's fragment is found by that tag once idle has let the swipe settle.
        return ((SwipeRecyclerView) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page).getView().findViewById(R.id.rv)).getRecyclerView();
    }

    /** Each row's title (or name). */
    private static List<String> titles(RecyclerView rows) {
        List<String> l = new ArrayList<>();
        // Only attached child rows are read, so a long list yields just the rows on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without tv_title fall back to tv_name, and rows with neither are skipped.
            if (t == null) t = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }
}
