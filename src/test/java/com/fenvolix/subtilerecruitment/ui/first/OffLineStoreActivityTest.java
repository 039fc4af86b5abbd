/*
 * Tests the offline store list, the store map and the store feedback screens against the shared
 * backend. locate gives the phone a GPS fix. text reads a cell of a laid-out row, and pull fires
 * SwipeRefreshLayout's listener directly. The tests check the distance-sorted list and its footer,
 * the toast shown without a fix, and that empty feedback is refused while filled feedback is kept.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.fenvolix.subtilerecruitment.AppTest;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

/**
 * The h2000dp screen is tall enough to lay out every row at once, so child indices in these tests
 * match list positions.
 */
@Config(qualifiers = "h2000dp")
public class OffLineStoreActivityTest extends AppTest {

    /** The phone's fix, in Bao'an next to the 宝安门店. */
    public static void locate() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and sets the GPS provider's last known location to
        // 22.556, 113.885.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.556);
        here.setLongitude(113.885);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    static String text(RecyclerView rv, int row, int id) {
        // row is a child index in the laid-out RecyclerView, not an adapter position.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    static void pull(Activity a) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) getField(a.findViewById(R.id.rv), "mListener")).onRefresh();
        idle();
    }

    @Test
    public void locatedStoresByDistancePagedOpenPageAndMap() throws Exception {
        login("13730000001");
        locate();
        OffLineStoreActivity a = start(OffLineStoreActivity.class);
        RecyclerView rv = ((SwipeRecyclerView) a.findViewById(R.id.rv)).getRecyclerView();
        await(() -> rv.getAdapter().getItemCount() == 4);
        drag(rv);
        // After dragging to the end, the fourth child is the footer reading "--- 到底了---", so the
        // three stores are the whole list.
        await(() -> rv.getChildCount() == 4 && "--- 到底了---".equals(((TextView) rv.getChildAt(3)).getText().toString()));
        pull(a);
        // Waits until the reload has put rows back, then idles so the count is taken after it
        // settles.
        await(() -> rv.getAdapter().getItemCount() > 1);
        idle();
        assertEquals(4, rv.getAdapter().getItemCount());
        String rows = "";
        for (int i = 0; i < 3; i++) rows += text(rv, i, R.id.tv_name) + text(rv, i, R.id.tv_distance) + " ";
        // Rows come nearest first, in metres under 1 km and in km with one decimal above that.
        assertEquals("宝安门店152m 福田门店17.8km 东莞门店53.4km ", rows);

        rv.getChildAt(0).findViewById(R.id.iv_face).performClick();
        // The face image opens a web page for store 2, the first row.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("lineStoreDetails?storeid=2&"));
        rv.getChildAt(0).findViewById(R.id.tv_location).performClick();
        // The location button opens the map screen; next starts it from the recorded intent.
        Activity map = next(a);
        assertEquals("宝安门店深圳市宝安区新安街道2号", ((TextView) map.findViewById(R.id.tv_name)).getText().toString()
                + ((TextView) map.findViewById(R.id.tv_address)).getText());
        AMap amap = ((MapView) map.findViewById(R.id.mv)).getMap();
        // Reads AMap's private camera and markers fields reflectively: the camera is centred on
        // the store and the first marker is titled with its name.
        assertEquals(113.8838, ((LatLng) getField(getField(amap, "camera"), "target")).longitude, 1e-9);
        assertEquals("宝安门店", getField(((List<?>) getField(amap, "markers")).get(0), "title"));
        tap(map, R.id.tv_local_map);
        // The local map button sends a geo: intent with the store's latitude and longitude.
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith("geo:22.5552,113.8838?q="));
    }

    @Test
    public void withoutLocationPullingSaysLocationFailed() throws Exception {
        // No login and no locate here, so the app has no fix to list stores by.
        OffLineStoreActivity a = start(OffLineStoreActivity.class);
        pull(a);
        assertEquals("获取位置失败", toast());
        assertEquals(1, ((SwipeRecyclerView) a.findViewById(R.id.rv)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void storeFeedbackAndComplaintAreKeptEmptyRefused() throws Exception {
        String userid = login("13730000002");
        Class<?>[] screens = {StoreFeedBackActivity.class, ComplainStoreActivity.class};
        String[] empty = {"反馈内容不能为空", "投诉内容不能为空"};
        // Both screens use the same view ids. Each is tried empty, then with "门店0" or "门店1", and
        // must finish after posting.
        for (int i = 0; i < 2; i++) {
            Activity a = start((Class<? extends Activity>) screens[i], new Intent().putExtra("id", "3"));
            tap(a, R.id.tv_action_bar_right_text);
            assertEquals(empty[i], toast());
            ((EditText) a.findViewById(R.id.et_feedback_content)).setText("门店" + i);
            tap(a, R.id.tv_action_bar_right_text);
            await(a::isFinishing);
        }
        String kept = "";
        // Reads the backend's data map through AppTest's private static field, keeping only this
        // userid's rows.
        for (Map<?, ?> f : (List<Map<?, ?>>) ((Map<?, ?>) getField(getStaticField(AppTest.class, "backend"), "data")).get("storeFeedback"))
            if (userid.equals(f.get("userid"))) kept += f.get("storeid") + "" + f.get("feedback_content") + f.get("type") + " ";
        // Each entry is storeid, content, type: store 3 with "门店0" and type 1 from the feedback
        // screen, and "门店1" with type 2 from the complaint screen.
        assertEquals("3门店01 3门店12 ", kept);
    }
}
