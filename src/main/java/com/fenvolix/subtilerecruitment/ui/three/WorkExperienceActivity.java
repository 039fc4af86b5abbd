/*
 * Lists the user's work experience entries. init registers this activity on RxBus, binds an
 * adapter to the data list and fetches the entries; the iv_right button opens
 * AddExperienceActivity. Each UpdateWorkExperienceEvent empties the list and fetches it again, and
 * onDestroy unregisters from the bus.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.adapter.WorkExperienceAdapter;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.WorkExperienceBean;
import com.fenvolix.subtilerecruitment.event.UpdateWorkExperienceEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkExperienceActivity extends BackActivity {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private WorkExperienceAdapter adapter;
    /**
     * The adapter holds this same list, so the screen changes only when the list is modified and
     * notifyDataSetChanged is called.
     */
    private List<WorkExperienceBean> data;
    public static void startMe(Context context){
        Intent intent = new Intent(context,WorkExperienceActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected void init() {
        RxBusUtil.register(this);
        data = new ArrayList<>();
        adapter = new WorkExperienceAdapter(context,data,R.layout.item_work_experience_layout);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        getData();
    }

    private void getData() {
        api.userwork().compose(RxUtil.<List<WorkExperienceBean>>io_main(lifeSubject))
                .subscribe(new BaseObserver<List<WorkExperienceBean>>() {
                    @Override
                    public void receiveResult(List<WorkExperienceBean> experienceBeans) {
                        // Appends rather than replaces; a caller that wants a fresh list must
                        // clear data first, as updateUI does.
                        data.addAll(experienceBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.iv_right})
    public void addWorkExperience(View view){
        AddExperienceActivity.startMe(context);
    }

    @Subscribe
    public void updateUI(UpdateWorkExperienceEvent event){
        // Cleared before refetching so the returned entries are not appended to the old ones; if
        // the request fails, the list stays empty.
        data.clear();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
