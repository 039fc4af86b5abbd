/*
 * Exercises the home tab and the screens it opens under Robolectric, with AppTest's Geocoding
 * shadow answering address lookups. home() grants permissions and can log in before MainActivity
 * starts. list(), row() and shown() turn a list into a comma-joined string of row texts, so whole
 * pages can be compared in one assertion. pull() fires the refresh listener directly. Tests cover
 * paging and refreshing lists, fee display, search, choosing a city, the messages and news tabs,
 * calling the agent, daily sign-in, the friend ranking, and login redirects for a logged-out user.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.FirstAdapter;
import com.fenvolix.subtilerecruitment.adapter.InductionAdapter;
import com.fenvolix.subtilerecruitment.adapter.SignRecordAdapter;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.bean.InductionBean;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.ui.first.MessageActivity;
import com.fenvolix.subtilerecruitment.ui.first.WorkDetailActivity;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivity;
import com.fenvolix.subtilerecruitment.widget.CallPhoneDialog;
import com.fenvolix.subtilerecruitment.widget.MyWebView;
import com.fenvolix.subtilerecruitment.widget.SignDialog;
import com.fenvolix.subtilerecruitment.widget.SignFailDialog;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the screens it opens. */
@Config(shadows = AppTest.Geocoding.class)
public class FirstFragmentTest extends AppTest {

    /**
     * The SwipeRecyclerView wraps the real RecyclerView, and that inner view holds the adapter.
     */
    private static RecyclerView list(Activity a) {
        return ((SwipeRecyclerView) a.findViewById(R.id.rv)).getRecyclerView();
    }

    /**
     * Creates and binds a fresh holder for position i without any layout, so rows off screen can
     * be read and their bound click listeners fired.
     */
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** The rows' texts of view id (the footer's own text), as the list shows them. */
    private static String shown(RecyclerView rv, int id) {
        // Each row adds its text and a comma, and a row without the id, such as the footer, must
        // itself be a TextView. Two jobs plus a footer reading ---到底--- give "A,B,---到底---,". An
        // empty footer gives a trailing ",,".
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            s.append(((TextView) (r.findViewById(id) == null ? r : r.findViewById(id))).getText()).append(',');
        }
        return s.toString();
    }

    /** The pull-down gesture's end: the layout calls its refresh listener. */
    private static void pull(Activity a) throws Exception {
        // Reads SwipeRefreshLayout's private listener field, so the view with id rv must be a
        // SwipeRefreshLayout. The listener is then called as the end of a pull would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.rv))).onRefresh();
        idle();
    }

    private static MainActivity home(String phone, String... permissions) throws Exception {
        // Permissions are granted before the activity starts so its checks already see them; a
        // null phone leaves the user logged out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        if (phone != null) login(phone);
        return start(MainActivity.class);
    }

    @Test
    public void homeShowsHotJobsThenPagesFromTheHotCountRefreshesAndOpensBanners() throws Exception {
        MainActivity home = home("13710000001");
        RecyclerView rv = list(home);
        drag(rv);
        // Five hot jobs come first, and the footer with empty text is the sixth entry.
        assertEquals("电子厂普工,物流分拣员,奶茶店兼职,超市理货员,服装厂车工,,", shown(rv, R.id.tv_title));
        assertEquals("500元,100元,18元/时,50元,300元,,", shown(rv, R.id.tv_shoufei));
        // Only the first two rows carry the recommended badge.
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row(rv, i).findViewById(R.id.iv_tuijian).getVisibility());
        }
        pull(home);
        // Paging left six items, five jobs and the footer; the refresh brings the count down to
        // three.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The banner's first child is its ViewPager.
        ViewPager banners = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        String[] urls = {"http://w.recruit.example/weipin/homeAppApi/activityDetails?activitiesid=1", "http://app.example/weipin/homeAppApi/zixunDetail?zixunid=1"};
        for (int i = 0; i < 2; i++) {
            ((View) banners.getAdapter().instantiateItem(banners, i)).performClick();
            assertEquals(urls[i], shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        }
    }

    @Test
    public void listCardsTakeAnEmptyChargeAsNoFee() throws Exception {
        RecyclerView rv = list(home(null));
        Gson gson = new Gson();
        // Both work_classify values are tried with an empty charge, and each of the three card
        // adapters must then show no fee text.
        for (String type : new String[]{"0", "1"}) {
            String json = "{\"work_classify\":\"" + type + "\",\"charge\":\"\",\"company_lable\":[]}";
            RecyclerView.Adapter[] cards = {
                    new FirstAdapter(rv.getContext(), Arrays.asList(gson.fromJson(json, FirstBean.class)), R.layout.item_first_layout),
                    new SignRecordAdapter(rv.getContext(), Arrays.asList(gson.fromJson(json, SignRecordBean.class)), R.layout.item_sign_record_layout),
                    new InductionAdapter(rv.getContext(), Arrays.asList(gson.fromJson(json, InductionBean.class)), R.layout.item_induction_record_layout)};
            for (RecyclerView.Adapter card : cards) {
                rv.setAdapter(card);
                // Removing the commas leaves only the fee texts, which must all be empty.
                assertEquals("", shown(rv, R.id.tv_shoufei).replace(",", ""));
            }
        }
    }

    @Test
    public void weekAndStudentListsPageToTheEndRefreshAndRowsOpenTheJob() throws Exception {
        MainActivity home = home(null);
        String[] lists = {"物流分拣员,服装厂车工,", "奶茶店兼职,超市理货员,"};
        int[] entries = {R.id.tv_week_money, R.id.tv_student};
        for (int l = 0; l < 2; l++) {
            tap(home, entries[l]);
            Activity screen = next(home);
            RecyclerView rv = list(screen);
            drag(rv);
            // After paging, the two jobs are followed by the end-of-list footer. After a refresh
            // that footer's text is empty, which leaves a trailing ",,".
            assertEquals(lists[l] + "---到底---,", shown(rv, R.id.tv_title));
            pull(screen);
            assertEquals(lists[l] + ",", shown(rv, R.id.tv_title));
            // Row 0's bound click listener opens the job detail.
            row(rv, 0).performClick();
            assertEquals(WorkDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void searchListsMatchesAndRefusesEmptyOrUnmatchedText() throws Exception {
        MainActivity home = home(null);
        tap(home, R.id.tv_search);
        Activity search = next(home);
        // An empty search field is refused with a toast.
        tap(search, R.id.search);
        assertEquals("搜索内容不能空", toast());
        RecyclerView rv = search.findViewById(R.id.rv);
        EditText text = search.findViewById(R.id.et_search_content);
        text.setText("物流");
        tap(search, R.id.search);
        assertEquals("物流分拣员,", shown(rv, R.id.tv_title));
        text.setText("保安");
        tap(search, R.id.search);
        // Text that matches no job empties the list and shows a hint toast.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("搜不到,换一个关键字试试", toast());
    }

    @Test
    public void cityComesFromTheLocationThenFromTheCityPageAndLocalJobsFollowIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A GPS fix with default coordinates; the city name comes from the Geocoding shadow, which
        // needs the location permissions granted below.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        MainActivity home = home(null, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TextView city = home.findViewById(R.id.mab).findViewById(R.id.tv_location);
        assertEquals("深圳市", city.getText().toString());
        city.performClick();
        idle();
        Activity page = next(home);
        assertEquals("http://app.example/weipin/homeAppApi/goCityHtml?city=深圳市", page.getIntent().getStringExtra("url"));
        ((MyWebView) page.findViewById(R.id.wv)).getWebJs().checkCityAction("广州");
        idle();
        assertEquals("广州", city.getText().toString());
        assertTrue(page.isFinishing());
        tap(home, R.id.tv_local_work);
        RecyclerView local = list(next(home));
        drag(local);
        // The local list follows the chosen city and shows one job before the footer.
        assertEquals("服装厂车工,---到底---,", shown(local, R.id.tv_title));
    }

    @Test
    public void messagesHaveThreeTabsAndReadingThemClearsTheDot() throws Exception {
        MainActivity home = home("13710000002");
        View dot = home.findViewById(R.id.v_msg);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(home, R.id.iv_msg);
        // Builds the messages screen from the started intent through a controller, so the test can
        // later pause, stop and destroy it.
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        ViewPager tabs = c.get().findViewById(R.id.vp);
        assertEquals("招商活动", tabs.getAdapter().getPageTitle(2));
        drag(list(c.get()));
        assertEquals("华兴电子急招普工,周结岗位推荐,--- 到底了---,", shown(list(c.get()), R.id.tv_title));
        tabs.setCurrentItem(2);
        idle();
        // The dot turns INVISIBLE only once the messages screen has been destroyed and the main
        // thread has run.
        c.pause().stop().destroy();
        idle();
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void newsFromMessagesListsAllPagedThenEachType() throws Exception {
        login("13710000006");
        MessageActivity messages = start(MessageActivity.class);
        tap(messages, R.id.tv_action_bar_right_text);
        ViewPager tabs = next(messages).findViewById(R.id.vp);
        // Selecting tab 1 with ViewPager's default offscreen limit of one keeps its neighbours
        // created, so their lists exist as children.
        tabs.setCurrentItem(1);
        idle();
        assertEquals("全部 求职技巧", tabs.getAdapter().getPageTitle(0) + " " + tabs.getAdapter().getPageTitle(2));
        RecyclerView all = (RecyclerView) tabs.getChildAt(0);
        // The first page holds ten items. Scrolling far down loads the next page, which adds one
        // item for eleven in total.
        assertEquals(10, all.getAdapter().getItemCount());
        all.scrollBy(0, 10000);
        idle();
        assertEquals(11, all.getAdapter().getItemCount());
        assertEquals("制造业春季用工需求上涨,物流行业旺季来临,", shown((RecyclerView) tabs.getChildAt(1), R.id.tv_title));
    }

    @Test
    public void consultDialsTheAgentsPhone() throws Exception {
        MainActivity home = home("13710000003", Manifest.permission.CALL_PHONE);
        tap(home, R.id.ll_consult);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallPhoneDialog);
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        // CALL_PHONE was granted, so confirming starts a direct call to the agent's number.
        assertEquals(Intent.ACTION_CALL + " tel:4008001234", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void oneTapSignSucceedsOnceADay() throws Exception {
        MainActivity home = home("13710000004");
        tap(home, R.id.tv_sign);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignDialog);
        // A second sign-in on the same day shows the failure dialog instead.
        tap(home, R.id.tv_sign);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignFailDialog);
    }

    @Test
    public void friendPageLeadsToTheRankingWithMedalsForTheTopThree() throws Exception {
        MainActivity home = home("13710000005");
        tap(home, R.id.hot_news);
        Activity friends = next(home);
        tap(friends, R.id.tv_action_bar_right_text);
        RecyclerView ranking = list(next(friends));
        drag(ranking);
        assertEquals("李四,张三,王五,---到底---,", shown(ranking, R.id.tv_name));
        // The top three rows show a medal icon and hide the rank text.
        for (int i = 0; i < 3; i++) {
            View r = row(ranking, i);
            assertEquals(View.VISIBLE, r.findViewById(R.id.iv_level).getVisibility());
            assertEquals(View.INVISIBLE, r.findViewById(R.id.tv_leavel).getVisibility());
        }
    }

    @Test
    public void loggedOutTapsGoToLogin() throws Exception {
        MainActivity home = home(null);
        for (int id : new int[]{R.id.iv_msg, R.id.hot_news, R.id.tv_sign, R.id.ll_consult}) {
            tap(home, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // There are four taps, but only three of them show a toast; each tap still starts the
        // login screen.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请先登录", toast());
    }
}
