/*
 * Fragment counterpart of the paged list: init(view) inflates base_swipe_recycle_view_layout,
 * builds an adapter of the subclass's type A by reflection, attaches it to the SwipeRecyclerView,
 * and loads the first page through the subclass's getList. Pull-to-refresh sets the offset to 0
 * and clears data; load-more advances the offset by limit. Subclasses feed each page to the shared
 * observer, which ends the refresh spinner, shows the no-more footer on an empty page and passes
 * the page to the adapter.
 */
package com.fenvolix.subtilerecruitment.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.widget.SwipeRecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * 列表基类
 * @param <B>
 * @param <A>*/

public abstract class BaseListFragment<B extends BaseBean, A extends BaseRecycleViewAdapter<B>> extends BaseFragment {

    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;

    /**
     * limit is added to page on each load-more, so page is a row offset: 0, then 10, then 20.
     */
    protected int limit = 10;

    protected A adapter;
    protected List<B> data;
    protected int page;
    protected BaseObserver<List<B>> observer;

    @Override
    protected int getViewId() {
            return R.layout.base_swipe_recycle_view_layout;
    }


    @Override
    protected void init(View view) {

        // data must exist before getAdapter because the reflected adapter constructor is passed
        // this list.
        data = new ArrayList<>();
        getAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setAdapter(adapter);
        recyclerView.getRecyclerView().setLayoutManager(manager);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                data.clear();
                getList(page);
            }

            @Override
            public void onLoadMore() {
                page = page + limit;
                getList(page);
            }
        });

        observer = new BaseObserver<List<B>>(){

            @Override
            public void receiveResult(List<B> result) {
                recyclerView.complete();
                // An empty page, including an empty first page, shows the no-more footer instead
                // of stopping load-more.
                if (result.size() == 0) {
                    recyclerView.onNoMore("--- 到底了---");
                } else {
                    recyclerView.stopLoadingMore();
                }
                adapter.notifyDataSetChanged(result);
            }
        };
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.color_font_orange);
        getList(page);
    }

    private  void getAdapter(){


        // Type argument 1 of the direct superclass is A, which requires the concrete fragment to
        // extend BaseListFragment directly with explicit type arguments.
        Type genericSuperclass = getClass().getGenericSuperclass();

        Class<A> clazz ;


        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            clazz = (Class<A>) actualTypeArguments[1];
        } else {
            clazz = (Class<A>) genericSuperclass;
        }

        try {
            // A must declare a (Context, List, int) constructor; if lookup or construction fails,
            // the stack trace is printed and adapter stays null.
            Constructor<A> constructor = clazz.getDeclaredConstructor(Context.class, List.class,int.class);
            adapter = constructor.newInstance(context, data,getItemLayout());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    public void onRefresh() {
        data.clear();
        page = 0;
        getList(page);
    }

    protected  abstract  void  getList( int page);

    protected  abstract  int  getItemLayout();

}
