/*
 * Tests the job detail screen's web page and the JavaScript bridge it exposes. Each test builds
 * the screen from a FirstBean and takes the WebJs from its MyWebView. It calls bridge methods
 * directly, as the page's script would. It then checks the screen, dialog, toast or intent that
 * follows, and sometimes what the backend kept.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.bean.WebJs;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivity;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.ui.second.AccountDetailActivity;
import com.fenvolix.subtilerecruitment.ui.second.HourWorkActivity;
import com.fenvolix.subtilerecruitment.ui.second.SquareActivity;
import com.fenvolix.subtilerecruitment.ui.three.MyCollectActivity;
import com.fenvolix.subtilerecruitment.ui.three.RecordDetailActivity;
import com.fenvolix.subtilerecruitment.widget.AuthorityDialog;
import com.fenvolix.subtilerecruitment.widget.MyWebView;
import com.fenvolix.subtilerecruitment.widget.WorkCardDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkDetailActivityTest extends AppTest {

    /**
     * Only id, job name and company are set; the page URL is checked against companyid and the
     * logged-in userid.
     */
    private static WorkDetailActivity detail(String id, String name, String company) throws Exception {
        FirstBean bean = new FirstBean();
        bean.setCompanyid(id);
        bean.setWork_name(name);
        bean.setCompany_name(company);
        return start(WorkDetailActivity.class, new Intent().putExtra("bean", bean));
    }

    private static WebJs js(Activity a) {
        return ((MyWebView) a.findViewById(R.id.wv)).getWebJs();
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the given text.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is showing. It reads tv_message, so it only suits dialogs
        // that have that view.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_message)).getText().toString() : null;
    }

    private static Activity opens(Activity from, Class<?> cls) throws Exception {
        // Fails the test if the next started screen is of another class.
        Activity next = next(from);
        assertEquals(cls, next.getClass());
        return next;
    }

    @Test
    public void detailsLoadTheJobPageAndShareIt() throws Exception {
        String userid = login("13720000001");
        WorkDetailActivity work = detail("1", "电子厂普工", "华兴电子");
        assertTrue(shadowOf((WebView) work.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("companyid=1&userid=" + userid));
        tap(work, R.id.iv_action_bar_right);
        // The share button starts a chooser; its EXTRA_INTENT is the ACTION_SEND carrying the job
        // name and company.
        Intent send = shadowOf(work).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("电子厂普工", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("华兴电子 http://"));

        // RecordDetailActivity is checked the same way from a SignRecordBean, with its share
        // action on button_bottom_one.
        SignRecordBean record = new SignRecordBean();
        record.setCompanyid("2");
        record.setWork_name("奶茶店兼职");
        RecordDetailActivity rd = start(RecordDetailActivity.class, new Intent().putExtra("bean", record));
        assertTrue(shadowOf((WebView) rd.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("companyid=2&userid=" + userid));
        tap(rd, R.id.button_bottom_one);
        send = shadowOf(rd).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("奶茶店兼职", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void pageSignUpIsKeptAndShowsSignDialogOnce() throws Exception {
        login("13720000002");
        WebJs js = js(detail("1", "电子厂普工", "华兴电子"));
        js.checkOnlineAction("1");
        await(() -> "报名成功！工作人员会尽快与您联系，请保持电话畅通".equals(dialogText()));
        // Closes the success dialog through tv_ok before the next sign-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The second sign-up path for job 4 also shows a dialog, and checking job 4 again then
        // only gives the already-signed toast.
        js.checkTwoOnlineAction("4");
        await(() -> dialogText() != null);
        js.checkOnlineAction("4");
        await(() -> "您已报名该职位".equals(toast()));
        // Both sign-ups are kept newest first: job 4, then job 1.
        List<SignRecordBean> kept = ApiService.getInstance().getApi().baomingRecord(0, 10).blockingFirst().getData();
        assertEquals(2, kept.size());
        assertEquals("4", kept.get(0).getCompanyid());
        assertEquals("1", kept.get(1).getCompanyid());
    }

    @Test
    public void pageCollectTogglesTheJobInMyCollection() throws Exception {
        login("13720000003");
        WebJs js = js(detail("3", "物流分拣员", "速达物流"));
        // The same call toggles: the first adds the job to the collection and the second removes
        // it.
        js.checkCollectionAction("3", "1");
        await(() -> "收藏成功".equals(toast()));
        // A new MyCollectActivity is started after each toggle, to see the collection as it is at
        // that point.
        View list = start(MyCollectActivity.class).getWindow().getDecorView();
        await(() -> shows(list, "物流分拣员"));
        js.checkCollectionAction("3", "1");
        await(() -> "已取消收藏".equals(toast()));
        View empty = start(MyCollectActivity.class).getWindow().getDecorView();
        // The emptied list still shows the footer text containing "到底", but no longer the job.
        await(() -> shows(empty, "到底"));
        assertFalse(shows(empty, "物流分拣员"));
    }

    @Test
    public void pageQuestionIsPostedToTheSquare() throws Exception {
        login("13720000004");
        WorkDetailActivity work = detail("5", "服装厂车工", "锦绣制衣");
        // The question screen refuses empty content, then posts with rb_food chosen and finishes;
        // the square then shows the question.
        js(work).checkTiwenAction("5");
        Activity ask = opens(work, AskActivity.class);
        tap(ask, R.id.tv_action_bar_right_text);
        assertEquals("提问内容不能为空", toast());
        ((EditText) ask.findViewById(R.id.et_content)).setText("宿舍几人一间");
        tap(ask, R.id.rb_food);
        tap(ask, R.id.tv_action_bar_right_text);
        await(ask::isFinishing);
        js(work).checkSqureAction();
        View square = opens(work, SquareActivity.class).getWindow().getDecorView();
        await(() -> shows(square, "宿舍几人一间"));
    }

    @Test
    public void pagePhoneAsksPermissionThenOffersTheCall() throws Exception {
        WorkDetailActivity work = detail("1", "电子厂普工", "华兴电子");
        // Without CALL_PHONE the bridge asks for it; the test answers "denied" by calling
        // onRequestPermissionsResult itself.
        js(work).checkPhoneAction("4008001234");
        await(() -> shadowOf(work).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(work).getLastRequestedPermission();
        work.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> "没有拨打电话权限".equals(toast()));

        // Once the permission is granted, the number appears in a dialog and tv_ok dials it with
        // ACTION_CALL.
        shadowOf(work.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        js(work).checkPhoneAction("4008001234");
        await(() -> "4008001234".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent call = shadowOf(work).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        // clickPhone shows the dialog at once, so no await is needed.
        js(work).clickPhone("4008005678");
        assertEquals("4008005678", dialogText());
    }

    @Test
    public void pageActionsNeedingLoginSendALoggedOutUserToLogin() throws Exception {
        // No login in this test, so every action must open LoginActivity and toast 请先登录; each turn
        // consumes its own started intent.
        WorkDetailActivity work = detail("1", "电子厂普工", "华兴电子");
        WebJs js = js(work);
        Runnable[] actions = {() -> js.checkOnlineAction("1"), () -> js.checkTwoOnlineAction("1"),
                () -> js.checkCollectionAction("1", "1"), () -> js.checkTiwenAction("1"),
                () -> js.checkComplainAction("1"), () -> js.checkFeedbackAction("1")};
        for (Runnable action : actions) {
            action.run();
            assertEquals(LoginActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请先登录", toast());
        }
    }

    @Test
    public void pageActionsOpenTheirScreensAndDialogs() throws Exception {
        String userid = login("13720000007");
        WorkDetailActivity work = detail("1", "电子厂普工", "华兴电子");
        WebJs js = js(work);
        js.checkComplainAction("1");
        opens(work, ComplainStoreActivity.class);
        js.checkFeedbackAction("1");
        opens(work, StoreFeedBackActivity.class);
        // workDetails takes a job as JSON and opens another detail screen whose URL carries that
        // job's id.
        js.workDetails("{\"id\":\"2\",\"company_name\":\"一点甜\",\"work_name\":\"奶茶店兼职\"}");
        WebView page = opens(work, WorkDetailActivity.class).findViewById(R.id.wv);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("companyid=2&"));
        js.checkServiceAction();
        // The service page URL ends with the logged-in userid.
        assertTrue(opens(work, WebViewActivity.class).getIntent().getStringExtra("url").endsWith("userid=" + userid));
        js.checkTuijianAction();
        opens(work, FriendRecommendActivity.class);
        js.checkHourWorkAction();
        opens(work, HourWorkActivity.class);
        js.checkJinDuAction();
        // checkJinDuAction opens the account detail screen with type "1".
        assertEquals("1", opens(work, AccountDetailActivity.class).getIntent().getStringExtra("type"));
        js.checkJiSanAction("华兴电子");
        // The company name is percent-encoded as UTF-8 in the geo: query.
        assertEquals("geo:0,0?q=%E5%8D%8E%E5%85%B4%E7%94%B5%E5%AD%90", shadowOf(work).getNextStartedActivity().getDataString());

        js.clickWeixin("wx_hx01");
        assertEquals("wx_hx01", ((ClipboardManager) work.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // With checkActivities(true), starting an intent that no activity handles throws, so the
        // QQ launch fails and the bridge shows its toast instead.
        shadowOf(work.getApplication()).checkActivities(true);
        js.clickQQ("10001");
        assertEquals("我的天！你居然没装QQ！", toast());
        js.checkButieAction("7");
        // The backend accepts the application for job 7, and the bridge then toasts 申请成功.
        await(() -> "申请成功".equals(toast()));

        // dakaShibai picks the dialog by code: "1" shows AuthorityDialog and "2" shows
        // WorkCardDialog.
        js.dakaShibai("1");
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthorityDialog);
        js.dakaShibai("2");
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkCardDialog);
        js.dakaSuccess();
        // A successful punch finishes the detail screen.
        assertTrue(work.isFinishing());
    }
}
