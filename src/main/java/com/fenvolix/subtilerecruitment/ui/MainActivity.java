/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing
 * rather than replacing them. It also passes city names from location fixes to the first tab. init
 * builds parallel arrays of fragments and tab labels and opens tab 0, and clickTab maps a tapped
 * label to its index for showTab. A city that arrives before the first tab has a view is held and
 * delivered in onStart, and each city is handed over only once.
 */
package com.fenvolix.subtilerecruitment.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.LocationActivity;
import com.fenvolix.subtilerecruitment.ui.main.FirstFragment;
import com.fenvolix.subtilerecruitment.ui.main.SecondFragment;
import com.fenvolix.subtilerecruitment.ui.main.ThreeFragment;

public class MainActivity extends LocationActivity {

    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_three)
    TextView tvThree;

    private FirstFragment firstFragment;
    /**
     * Parallel to tabs: fragments[i] is the content shown when tabs[i] is selected.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * Index of the visible tab. It starts at -1, so the first showTab has nothing to hide.
     */
    private int current = -1;
    /**
     * A fix that arrives before the home tab has its views waits here until onStart.
     */
    private String city;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // These two flags clear any activities already in the task, so this screen starts as the
        // task's root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        firstFragment = new FirstFragment();
        fragments = new Fragment[]{firstFragment, new SecondFragment(), new ThreeFragment()};
        tabs = new TextView[]{tvFirst, tvSecond, tvThree};
        showTab(0);
    }

    @OnClick({R.id.tv_first, R.id.tv_second, R.id.tv_three})
    public void clickTab(View view) {
        // Any view other than the first two labels maps to index 2.
        int index = view == tvFirst ? 0 : view == tvSecond ? 1 : 2;
        showTab(index);
    }

    private void showTab(int index) {
        // Tapping the tab that is already visible does nothing, so no empty transaction is run.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        // A fragment is added on its first visit and only shown or hidden after that, so its views
        // and state survive tab switches.
        if (fragments[index].isAdded()) transaction.show(fragments[index]);
        else transaction.add(R.id.fl_content, fragments[index]);
        // commitNow runs the transaction before it returns, so isAdded is already true on the next
        // call for the same index.
        transaction.commitNow();
        for (int i = 0; i < tabs.length; i++) {
            // The selected label gets the first color and every other label gets the second, so
            // exactly one label stands out.
            tabs[i].setTextColor(i == index ? 0xFFEB603B : 0xFF666666);
        }
        current = index;
    }

    @Override
    protected void setLocation(AMapLocation location) {
        city = location.getCity();
        // Until the fragment has a view it cannot display the city, so the value stays pending
        // until onStart.
        if (firstFragment.getView() != null) showCity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Delivers a city that arrived while the first tab had no view.
        if (city != null) showCity();
    }

    private void showCity() {
        firstFragment.setLocation(city);
        // Clearing the field marks the city as delivered, so a later onStart does not send it
        // again.
        city = null;
    }
}
