/*
 * RxJava transformers for API calls: the work runs on the io scheduler and results arrive on the
 * main thread. io_mainWithoutLife also unwraps HttpResult, turning a non-success code into a
 * ResponeThrowable error and a missing data field into an EmptyBean. io_main adds cancellation
 * when its subject emits DESTROY. io_main_nolife only switches threads, for streams that are not
 * HttpResult.
 */
package com.fenvolix.subtilerecruitment.util;

import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class RxUtil {

    /**
     * Values fed into the BehaviorSubject that is passed to io_main; only DESTROY is acted on.
     */
    public enum LifeEvent {
        CREATE, DESTROY
    }

    public static <T> ObservableTransformer<HttpResult<T>, T> io_main(final BehaviorSubject<LifeEvent> lifeSubject) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return upstream.compose(RxUtil.<T>io_mainWithoutLife())
                        .takeUntil(lifeSubject.filter(new Predicate<LifeEvent>() {
                            @Override
                            public boolean test(LifeEvent event) {
                                return event == LifeEvent.DESTROY;
                            }
                        }));
            }
        };
    }

    public static <T> ObservableTransformer<HttpResult<T>, T> io_mainWithoutLife() {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // observeOn comes after map, so the unwrap runs on the io thread and only delivery
                // happens on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .map(new Function<HttpResult<T>, T>() {
                            @Override
                            public T apply(HttpResult<T> result) throws Exception {
                                // Any code other than HttpResult.SUCCESS becomes an error carrying
                                // the server's code and message, so a failed result never reaches
                                // onNext.
                                if (result.getCode() != HttpResult.SUCCESS) {
                                    throw new ExceptionHandle.ResponeThrowable(null, result.getCode(), result.getMsg());
                                }
                                // Calls answered with no data (EmptyBean results) still reach receiveResult.
                                return result.getData() != null ? result.getData() : (T) new EmptyBean();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> io_main_nolife() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
