/*
 * Common activity base: onCreate registers the activity with App, publishes CREATE on lifeSubject,
 * fetches the shared Api, inflates getLayoutId and binds views, then calls init. onDestroy
 * publishes DESTROY, unbinds views and unregisters from App. Subclasses supply only the layout id
 * and init.
 */
package com.fenvolix.subtilerecruitment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvolix.subtilerecruitment.App;
import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity extends AppCompatActivity {


    protected String TAG = getClass().getSimpleName();
    protected  Context context;
    /**
     * A BehaviorSubject replays the latest lifecycle event to subscribers that arrive late.
     */
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    private Unbinder unbinder  ;
    protected  Api api = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppInstance().addActivity(this);
        lifeSubject.onNext(RxUtil.LifeEvent.CREATE);
        this.context = this;
        this.api = ApiService.getInstance().getApi();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist, and init runs after it
        // so subclasses see bound views, context and api.
        unbinder = ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onDestroy() {
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        unbinder.unbind();
        App.getAppInstance().removeActivity(this);
        lifeSubject = null;
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void init();
}
