/*
 * Observer base that forwards each item to receiveResult and turns any error into a
 * ResponeThrowable whose message is shown as a short toast.
 */
package com.fenvolix.subtilerecruitment.base;

import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        receiveResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses override the ResponeThrowable overload to change error handling; the mapping
        // here always runs first.
        onError(ExceptionHandle.handleException(e));
    }

    public void onError(ExceptionHandle.ResponeThrowable e) {
        ToastUtil.showShortToast(e.message);
    }

    @Override
    public void onComplete() {
    }

    public abstract void receiveResult(T result);
}
