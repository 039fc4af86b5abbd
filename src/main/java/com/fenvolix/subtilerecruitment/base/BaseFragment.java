/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and then call init; it
 * also emits CREATE and DESTROY on lifeSubject around the view's lifetime.
 */
package com.fenvolix.subtilerecruitment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvolix.subtilerecruitment.api.Api;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.util.RxUtil;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Api api;
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
     * still learns whether the view is created or destroyed.
     */
    protected BehaviorSubject<RxUtil.LifeEvent> lifeSubject = BehaviorSubject.create();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifeSubject.onNext(RxUtil.LifeEvent.CREATE);
        context = getActivity();
        api = ApiService.getInstance().getApi();
        View view = inflater.inflate(getViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after context, api and the view bindings are set, so subclasses can use all three
        // in init.
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Emitted before unbind so subscribers reacting to DESTROY run while bound views are still
        // set; unbind needs onCreateView to have run first.
        lifeSubject.onNext(RxUtil.LifeEvent.DESTROY);
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getViewId();

    protected abstract void init(View view);
}
