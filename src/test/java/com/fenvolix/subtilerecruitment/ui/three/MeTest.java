/*
 * Robolectric tests that drive the Me tab and the screens it opens (profile, head photo, name,
 * sex, education, areas, QR code, work experience, identity), then check both what the views show
 * and what the server returns through the same Api. Each test logs in with its own phone number
 * before seeding or reading anything. Camera and album answers are faked by writing JPEGs where
 * the app asks and delivering results through shadow activities, and picker dialogs are turned by
 * reflection. Every click helper runs idle() afterwards, and await() is used wherever a result
 * arrives asynchronously.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.bean.*;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode gives Bitmaps real pixel storage, so compress, decode and getPixel in these
 * tests work on actual image data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTest {
    /**
     * Opaque ARGB colours; near() compares only their low 24 bits, so the 0xFF alpha byte never
     * affects a match.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF;
    /**
     * Used to seed server state before a screen opens and to read back what the screens stored.
     */
    private final Api api = ApiService.getInstance().getApi();

    @Before
    public void grant() {
        // Granted up front so the app's runtime permission checks pass and no permission dialog
        // interrupts the photo, storage or location flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @Test
    public void meTabShowsProfileAndSendsUnverifiedUserToIdentity() throws Exception {
        // The number 13760000001 should show masked as 137 + **** + the last four digits, giving
        // 137****0001.
        login("13760000001");
        api.updateName("李雷").blockingFirst();
        // Seeds a work card number through the Api, with a null media type and a one-byte file, so
        // the tab has one to show.
        api.addUserWorkLicense(Collections.singletonMap("work_card_number", RequestBody.create(null, "A100")),
                MultipartBody.Part.createFormData("worklicense", "w.jpg", RequestBody.create(null, new byte[]{1}))).blockingFirst();
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        // 未认证 shows because this user has not submitted identity details.
        assertEquals("李雷 137****0001 未认证 工号:A100", text(me, R.id.tv_name) + " " + text(me, R.id.tv_phone) + " "
                + text(me, R.id.tv_authority) + " " + text(me, R.id.tv_work_num));
        // For an unverified user, ll_6 opens a confirm dialog, and tv_ok in it leads to identity
        // verification instead of the feature.
        tap(me, R.id.ll_6);
        choose(R.id.tv_ok);
        assertTrue(next(main) instanceof AuthenticationIdCardActivity);
    }

    @Test
    public void personInfoChangesAreStoredAndTheMeTabFollows() throws Exception {
        login("13760000002");
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        tap(me, R.id.iv_header);
        // The started intent is wrapped in a controller so the screen can be recreated before the
        // camera result arrives.
        ActivityController<PersonInfoActivity> screen = control(PersonInfoActivity.class, shadowOf(main).getNextStartedActivity());
        // The result intent is kept and delivered later, to the recreated instance rather than to
        // this one.
        Intent shot = shoot(screen.get(), R.id.iv_header_view, RED);
        PersonInfoActivity info = screen.recreate().get(); // the phone reclaimed the screen while the camera was open
        // The new instance must still know the camera's output path, so the path has to survive
        // through saved state or no upload happens.
        shadowOf(info).receiveResult(shot, Activity.RESULT_OK, null);
        await(() -> api.usermaterial().blockingFirst().getData().getHeadImg().endsWith(".jpg"));
        Bitmap uploaded = download(api.usermaterial().blockingFirst().getData().getHeadImg());
        // The camera wrote 1600×1200, so a width of 800 means the app halved the image before
        // uploading; (400,300) is the middle of an 800×600 result.
        assertEquals(800, uploaded.getWidth());
        assertTrue(near(RED, uploaded.getPixel(400, 300)));
        // The Me tab's header follows the new photo without being reopened.
        await(() -> near(RED, centre(me.findViewById(R.id.iv_header))));

        tap(info, R.id.ll_1);
        UpdateNameActivity name = (UpdateNameActivity) next(info);
        // An empty name is refused with a toast and the screen stays open.
        tap(name, R.id.tv_confirm);
        assertEquals("姓名不能为空", toast());
        type(name, R.id.et_name, "韩梅梅");
        tap(name, R.id.tv_confirm);
        // The confirm both updates the Me tab and finishes the name screen; both are awaited
        // together.
        await(() -> "韩梅梅".equals(text(me, R.id.tv_name)) && name.isFinishing());
        tap(info, R.id.ll_3);
        choose(R.id.tv_second);
        tap(info, R.id.ll_6);
        pick(info, "study", 4);
        tap(info, R.id.ll_2);
        pick(info, "provice", 2, 1);
        tap(info, R.id.ll_7);
        pick(info, "provice", 3, 0);
        // Waiting for the last choice to appear on screen ensures every earlier update has reached
        // the server before it is read back.
        await(() -> "江苏省 南京市".equals(text(info, R.id.tv_work_location)));
        PersonInfoBean p = api.usermaterial().blockingFirst().getData();
        assertEquals("韩梅梅 女 本科 广东省 深圳市 江苏省 南京市", p.getName() + " " + p.getSex() + " " + p.getEducation() + " "
                + p.getAreas() + " " + p.getJob_search_area());

        tap(info, R.id.ll_qr_code);
        Activity qr = next(info);
        // The QR screen's centre pixel takes the red of the head photo uploaded above.
        await(() -> near(RED, centre(qr.findViewById(R.id.iv_qr_code))));
    }

    @Test
    public void qrCodeHoldsTheInviteUrlAndIsSavedAsJpeg() throws Exception {
        String userid = login("13760000003");
        // With a head image path that the server cannot serve, the screen shows the failure toast
        // instead of a code.
        SpUtil.putValue("headerimg", "upload/none.png");
        start(QRCodeActivity.class);
        await(() -> "二维码生成失败".equals(toast()));
        SpUtil.putValue("headerimg", api.usermaterial().blockingFirst().getData().getHeadImg()); // as LoginActivity keeps it
        QRCodeActivity qr = start(QRCodeActivity.class);
        ImageView iv = qr.findViewById(R.id.iv_qr_code);
        await(() -> iv.getDrawable() != null);
        Bitmap code = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int w = code.getWidth(), h = code.getHeight();
        // Pixels are copied row by row with stride w, which is the ARGB int layout that
        // RGBLuminanceSource expects.
        int[] px = new int[w * h];
        code.getPixels(px, 0, w, 0, 0, w, h);
        // The decoded code must carry the invite URL for this login's userid.
        assertEquals("http://w.recruit.example/weipin/userAppApi/friendsRegister?userid=" + userid,
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText());

        tap(qr, R.id.tv_action_bar_right_text);
        assertEquals("保存成功", toast());
        // Reads saved[0], which assumes the save just made is the only file in DCIM.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).listFiles();
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Without inJustDecodeBounds the whole file is decoded, and outMimeType and outWidth are
        // filled in as well.
        BitmapFactory.decodeFile(saved[0].getPath(), o);
        // The saved file must be a JPEG as wide as the bitmap the screen displayed.
        assertEquals("image/jpeg " + w, o.outMimeType + " " + o.outWidth);
    }

    @Test
    public void workExperienceIsAddedWithPickersAndDeletedByLongPress() throws Exception {
        login("13760000004");
        WorkExperienceActivity list = start(WorkExperienceActivity.class);
        tap(list, R.id.iv_right);
        AddExperienceActivity add = (AddExperienceActivity) next(list);
        type(add, R.id.et_name, "华兴电子");
        type(add, R.id.et_money, "5000");
        tap(add, R.id.tv_work_date);
        // DatePicker months count from 0, so 2023, 0, 5 is stored as 2023-01-05 and 2023, 11, 31
        // as 2023-12-31.
        pick(add, "date", 2023, 0, 5);
        tap(add, R.id.tv_confirm);
        // With only the start date set, the form is refused before any upload.
        assertEquals("基本信息不能为空", toast());
        tap(add, R.id.tv_out_date);
        pick(add, "date", 2023, 11, 31);
        tap(add, R.id.et_work_place);
        // Wheel indexes 2 and 2 give the work area 广东省 东莞市 checked below.
        pick(add, "provice", 2, 2);
        album(add, R.id.tv_work_card, BLUE);
        await(() -> "已选择工牌照".equals(text(add, R.id.tv_work_card)));
        tap(add, R.id.tv_confirm);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The list must show the new row after the add screen finishes, so the list reloads when
        // its screen returns.
        await(() -> add.isFinishing() && rv.getChildCount() == 1);
        assertEquals("华兴电子", text(rv.getChildAt(0), R.id.tv_name));
        WorkExperienceBean e = api.userwork().blockingFirst().getData().get(0);
        assertEquals("华兴电子 5000 2023-01-05 2023-12-31 广东省 东莞市", e.getCompany_name() + " " + e.getMoney_salary() + " "
                + e.getInduction_time() + " " + e.getDeparture_time() + " " + e.getWork_area());
        // The blue 640×480 album image survives JPEG compression within near()'s tolerance.
        assertTrue(near(BLUE, download(e.getWork_card_photo()).getPixel(10, 10)));

        // A long press opens a delete confirm; tv_ok removes the entry both from the list and from
        // the server.
        rv.getChildAt(0).performLongClick();
        choose(R.id.tv_ok);
        await(() -> rv.getChildCount() == 0);
        assertTrue(api.userwork().blockingFirst().getData().isEmpty());
    }

    @Test
    public void identityNeedsEveryPartThenShowsVerified() throws Exception {
        login("13760000005");
        MainActivity main = start(MainActivity.class);
        View me = meTab(main);
        tap(me, R.id.ll_3);
        AuthenticationIdCardActivity auth = (AuthenticationIdCardActivity) next(main);
        // Validation runs in a fixed order: name and ID number, then the agreement checkbox, then
        // both card photos, each with its own toast.
        tap(auth, R.id.tv_confirm);
        assertEquals("姓名或者身份证号不能为空!", toast());
        type(auth, R.id.et_name, "王芳");
        type(auth, R.id.et_card_num, "44030019900101002X");
        tap(auth, R.id.tv_confirm);
        assertEquals("未同意用户保密协议", toast());
        tap(auth, R.id.cb);
        // The front photo comes from the camera in green and the back from the album in blue, so
        // the two are told apart by colour on download.
        camera(auth, R.id.iv_card, GREEN);
        tap(auth, R.id.tv_confirm);
        assertEquals("身份证正面或者反面没有选择照片", toast());
        album(auth, R.id.iv_card_back, BLUE);
        tap(auth, R.id.tv_confirm);
        // The screen finishes first and the success toast is checked after, because submission
        // completes asynchronously.
        await(auth::isFinishing);
        assertEquals("提交成功", toast());
        PersonIdBean card = api.echoCard().blockingFirst().getData();
        assertEquals("王芳 44030019900101002X", card.getIdcard_name() + " " + card.getIdcard_number());
        assertTrue(near(GREEN, download(card.getIdcard_certification_positive()).getPixel(10, 10)));
        assertTrue(near(BLUE, download(card.getIdcard_certification_reverse()).getPixel(10, 10)));
        await(() -> "已认证".equals(text(me, R.id.tv_authority)));
        tap(me, R.id.ll_4);
        // Once the user is verified, ll_4 goes straight to BankCardActivity; only the started
        // intent is checked, and no activity is created.
        assertEquals(BankCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the Me tab and returns its view once the profile is shown. */
    private static View meTab(MainActivity main) throws Exception {
        tap(main, R.id.tv_three);
        // Index 1 assumes the Me tab is the second fragment the support manager holds once
        // tv_three has been tapped.
        View me = main.getSupportFragmentManager().getFragments().get(1).getView();
        // The phone text is filled only once the profile has loaded, so a non-empty value marks
        // the tab as ready.
        await(() -> !text(me, R.id.tv_phone).isEmpty());
        return me;
    }

    private static String text(Object screen, int id) {
        // For an activity the whole window is searched from its decor view; otherwise the object
        // must already be a View.
        View v = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void tap(View screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Lets posted work run before the caller asserts on toasts, dialogs or started activities.
        idle();
    }

    /**
     * Sets the text directly without idling, because validation runs only when the confirm button
     * is tapped.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void choose(int id) throws Exception {
        // Acts on the most recently shown dialog, so it must follow the click that opened that
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static Bitmap bitmap(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void camera(Activity a, int id, int color) throws Exception {
        // Delivers the camera result to the same activity at once, unlike the recreate path in
        // personInfoChangesAreStoredAndTheMeTafFollows.
        shadowOf(a).receiveResult(shoot(a, id, color), Activity.RESULT_OK, null);
        idle();
    }

    /** Takes 拍照 in the photo dialog; the camera writes its picture to the path it was handed. */
    private static Intent shoot(Activity a, int id, int color) throws Exception {
        // else Android 11+ scans the file:// output of a target-28 app, which Robolectric can't
        a.getApplicationInfo().targetSdkVersion = 30;
        tap(a, id);
        choose(R.id.tv_first);
        // Restored to 28 right after the camera intent is started, so the rest of the flow runs
        // with the app's own target.
        a.getApplicationInfo().targetSdkVersion = 28;
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(2, shot.requestCode);
        // The app hands the camera a file Uri in EXTRA_OUTPUT, so the picture is written straight
        // to that file's path.
        try (OutputStream out = new FileOutputStream(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            // 1600×1200 at quality 95 is larger than what the app uploads, so the 800 width
            // checked above comes from the app's own scaling.
            bitmap(1600, 1200, color).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Returns the intent without delivering it, so the caller chooses which activity instance
        // receives the result.
        return shot.intent;
    }

    /** Picks 从相册选择; the album hands back the content Uri of an image it holds. */
    private static void album(Activity a, int id, int color) throws Exception {
        tap(a, id);
        choose(R.id.tv_second);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // An empty insert into the media store yields a content Uri, and the image bytes are then
        // written through that Uri.
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = a.getContentResolver().openOutputStream(uri)) {
            bitmap(640, 480, color).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The picked image comes back as the result's data Uri, the way a gallery answers a pick.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Turns the picker's wheels as a scroll does (or sets its date), taps 确定. */
    private static void pick(Activity a, String tag, int... v) throws Exception {
        // The private setValueInternal is called with notify set to true, so value-change
        // listeners run; the public setValue passes false and would leave dependent wheels
        // unchanged.
        Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        scroll.setAccessible(true);
        // The tap that opened the dialog only queued its fragment transaction; executing it makes
        // findFragmentByTag find the dialog.
        a.getFragmentManager().executePendingTransactions();
        View root = ((DialogFragment) a.getFragmentManager().findFragmentByTag(tag)).getView();
        LinearLayout content = root.findViewById(R.id.ll_content);
        // Children of ll_content are wheels in order, and v[i] goes to the i-th child; a
        // DatePicker takes all three values (year, 0-based month, day) and ends the loop.
        for (int i = 0; i < v.length; i++) {
            View c = content.getChildAt(i);
            if (c instanceof DatePicker) {
                ((DatePicker) c).updateDate(v[0], v[1], v[2]);
                break;
            }
            scroll.invoke(c, v[i], true);
        }
        tap(root, R.id.tv_done);
    }

    private static Bitmap download(String path) throws Exception {
        // Relative server paths get Api.HOST in front, so "upload/x.jpg" becomes HOST +
        // "upload/x.jpg", while full http URLs are used as given.
        try (InputStream in = new URL(path.startsWith("http") ? path : Api.HOST + path).openStream()) {
            // Returns null when the bytes are not an image, so the caller's getPixel or getWidth
            // then throws.
            return BitmapFactory.decodeStream(in);
        }
    }

    private static int centre(ImageView v) {
        // Returning 0 before a bitmap is set reads as black, which is never near RED, GREEN or
        // BLUE, so await keeps polling.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // For an 800×600 bitmap this reads pixel (400,300).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static boolean near(int colour, int pixel) {
        // Shifts of 0, 8 and 16 compare the blue, green and red bytes, with up to 12 difference
        // allowed for JPEG loss; for example, 0xFFF50A03 against RED differs by 10, 10 and 3, so
        // it matches.
        for (int s = 0; s < 24; s += 8) if (Math.abs((colour >> s & 255) - (pixel >> s & 255)) > 12) return false;
        return true;
    }
}
