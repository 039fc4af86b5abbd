/*
 * Paged list screen: init builds an adapter of the subclass's type A by reflection, attaches it to
 * the SwipeRecyclerView, and loads the first page through the subclass's getList. Pull-to-refresh
 * resets the offset to 0 and clears data before reloading; load-more advances the offset by limit.
 * The shared observer is for subclasses to receive each page: it ends the refresh spinner, shows
 * the no-more footer when a page is empty, and hands the page to the adapter.
 */
package com.fenvolix.subtilerecruitment.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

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

public abstract class BaseListActivity<B extends BaseBean, A extends BaseRecycleViewAdapter<B>> extends BackActivity {

    @BindView(R.id.rv)
    SwipeRecyclerView recyclerView;

    /**
     * page is a row offset, not a page number: with limit 10, two load-mores move it 0, 10, 20.
     */
    protected int limit = 10;

    protected A adapter;
    protected List<B> data;
    protected int page;
    protected BaseObserver<List<B>> observer;

    @Override
    protected int getLayoutId() {
            return R.layout.activity_work_type;
    }


    @Override
    protected void init() {
        // The list is created before getAdapter because the adapter constructor is passed this
        // list.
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
                if (result.size() == 0) {
                    recyclerView.onNoMore("---到底---");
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


        // Type argument 1 of the direct superclass is A, so the concrete subclass must extend
        // BaseListActivity directly with explicit type arguments.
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
            // A must declare a (Context, List, int) constructor; on any reflective failure the
            // stack trace is printed and adapter stays null.
            Constructor<A> constructor = clazz.getDeclaredConstructor(Context.class, List.class,int.class);
            adapter = constructor.newInstance(context, data,getItemLayout());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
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
