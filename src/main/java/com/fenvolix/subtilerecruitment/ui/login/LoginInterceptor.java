/*
 * AspectJ aspect that wraps annotated methods. A @CheckLogin method runs only when SpUtil holds a
 * user id; otherwise LoginActivity opens with the annotation's type. A @UIThread method is
 * deferred until an empty Observable completes through RxUtil.io_main_nolife, and runs there.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Observable;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class LoginInterceptor {

    /**
     * aspectOf returns this one shared instance for every join point.
     */
    private static final LoginInterceptor INSTANCE = new LoginInterceptor();

    public static LoginInterceptor aspectOf() {
        return INSTANCE;
    }

    /**
     * Matches execution of any annotated method, whatever its return type, name or parameters;
     * annotating a type alone is not matched.
     */
    @Pointcut("execution(@com.fenvolix.subtilerecruitment.ui.login.CheckLogin * *(..))")
    public void CheckLogin() {

    }

    @Pointcut("execution(@com.fenvolix.subtilerecruitment.ui.login.UIThread * *(..))")
    public void runMainUIThread() {

    }


    @Around("CheckLogin()")
    public void checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {

        MethodSignature signature = (MethodSignature)joinPoint.getSignature();

        CheckLogin checkLogin  = signature.getMethod().getAnnotation(CheckLogin.class);

        String type  = checkLogin.type();

        // With no user logged in, the original method is never called and the advice returns
        // without a result.
        if (TextUtils.isEmpty(SpUtil.getUserId())){
            //跳到登陆界面去
            Context context = getContext(joinPoint.getThis());
            LoginActivity.startme(context,type);
            ToastUtil.showShortToast("请先登录");
        }else{
            joinPoint.proceed();
        }

    }


    /**
     * Returns once subscribed; the wrapped method runs later in onComplete, its return value is
     * not passed back, and any exception is only printed.
     */
    @Around("runMainUIThread()")
    public void runMainThread(final ProceedingJoinPoint joinPoint) throws Throwable{
        Observable.empty()
                .compose(RxUtil.io_main_nolife())
                .subscribe(new BaseObserver() {
                    @Override
                    public void receiveResult(Object result) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        try {
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
    }





    //从切点所在的对象中取出 Context
    private Context getContext(Object object) {
        Context context = null;
        // Activity, Fragment and View each yield a Context; any other object, or a null this,
        // gives null.
        if (object instanceof Activity) {
            context = (Activity) object;
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            context = fragment.getActivity();
        } else if (object instanceof View) {
            View view = (View) object;
            context = view.getContext();
        }
        return context;
    }


}
