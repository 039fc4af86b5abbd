/*
 * Exposes Android actions to a WebView page's script through @JavascriptInterface methods. Each
 * method opens a screen, shows a dialog, copies text, or calls ApiService and reacts to the
 * result. Account-bound actions first read SpUtil's stored user id and send the user to
 * LoginActivity when it is empty. Results reach the host through an optional CallBackListener.
 * checkPhoneAction does not do its work inline: it packs its arguments and a static join point
 * into CheckPhoneActionClosure and hands that to LoginInterceptor, and the work ends in
 * checkPhoneActionBody.
 */
package com.fenvolix.subtilerecruitment.bean;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.api.ApiService;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.event.CityEvent;
import com.fenvolix.subtilerecruitment.ui.first.AskActivity;
import com.fenvolix.subtilerecruitment.ui.first.ComplainStoreActivity;
import com.fenvolix.subtilerecruitment.ui.first.FriendRecommendActivity;
import com.fenvolix.subtilerecruitment.ui.first.StoreFeedBackActivity;
import com.fenvolix.subtilerecruitment.ui.first.WorkDetailActivity;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivity;
import com.fenvolix.subtilerecruitment.ui.login.LoginInterceptor;
import com.fenvolix.subtilerecruitment.ui.login.UIThread;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.ui.second.AccountDetailActivity;
import com.fenvolix.subtilerecruitment.ui.second.HourWorkActivity;
import com.fenvolix.subtilerecruitment.ui.second.PullMoneyActivity;
import com.fenvolix.subtilerecruitment.ui.second.SquareActivity;
import com.fenvolix.subtilerecruitment.ui.second.TiXianActivity;
import com.fenvolix.subtilerecruitment.ui.three.BankCardActivity;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.AuthorityDialog;
import com.fenvolix.subtilerecruitment.widget.CallPhoneDialog;
import com.fenvolix.subtilerecruitment.widget.WorkCardDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class WebJs {

    /**
     * Used to start activities, show dialogs and reach system services. checkCityAction,
     * dakaSuccess and checkPhoneActionBody cast it to Activity, so it must be an Activity for
     * those calls or a ClassCastException follows.
     */
    Context context;

    /**
     * Optional. Every callback checks it for null, so with no listener set the requests still run
     * and only the notification is skipped.
     */
    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * onSignedUp follows a delivered result from checkOnlineAction or checkTwoOnlineAction;
     * onSuccess follows one from checkCollectionAction or checkButieAction.
     */
    public interface CallBackListener {
        void onSignedUp();

        void onSuccess();
    }

    /**
     * Keeps the given Context for every later call; listener stays null until setListener is
     * called.
     */
    public WebJs(Context context) {
        this.context = context;
    }


    //拨打电话，交由 LoginInterceptor 在主线程执行
    @UIThread
    @JavascriptInterface
    public void checkPhoneAction(final String phone) {
        try {
            // Binds the static part built in initJoinPoints to this call, with this as both the
            // executing and the target object and phone as the single argument.
            JoinPoint jp = Factory.makeJP(checkPhoneActionJp, this, this, phone);
            LoginInterceptor interceptor = LoginInterceptor.aspectOf();
            // The order must match CheckPhoneActionClosure.run, which reads state[0] as WebJs,
            // state[1] as the phone and state[2] as the join point.
            Object[] args = {this, phone, jp};
            // The interceptor decides when the closure runs; the permission request and the dialog
            // happen in checkPhoneActionBody, not here.
            interceptor.runMainThread(new CheckPhoneActionClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged. The throw keyword only ends
            // the statement, since sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    //投诉企业
    @JavascriptInterface
    public void checkComplainAction(String id) {
        // TextUtils.isEmpty treats both null and an empty id as logged out, so neither reaches
        // ComplainStoreActivity. The same guard repeats in the other account actions.
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            ComplainStoreActivity.startMe(context, id);
        }
    }

    //企业反馈
    @JavascriptInterface
    public void checkFeedbackAction(String id) {
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            StoreFeedBackActivity.startMe(context, id);
        }
    }

    //收藏
    @JavascriptInterface
    public void checkCollectionAction(String id, String type) {
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            // Sends id and type to ifCollect. When a result arrives, the server's message is shown
            // as it came, then the listener is notified.
            ApiService.getInstance().getApi().ifCollect(id, type)
                    .compose(RxUtil.<CollectBean>io_mainWithoutLife())
                    .subscribe(new BaseObserver<CollectBean>() {
                        @Override
                        public void receiveResult(CollectBean result) {
                            ToastUtil.showShortToast(result.getMsg());
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    });
        }
    }

    //提问
    @JavascriptInterface
    public void checkTiwenAction(String id) {
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            AskActivity.startMe(context, id);
        }
    }

    //在线报名
    @JavascriptInterface
    public void checkOnlineAction(String id) {
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            // Only a delivered result notifies onSignedUp; this observer adds no error handling of
            // its own.
            ApiService.getInstance().getApi().baomingWork(id)
                    .compose(RxUtil.<EmptyBean>io_mainWithoutLife())
                    .subscribe(new BaseObserver<EmptyBean>() {
                        @Override
                        public void receiveResult(EmptyBean result) {
                            if (listener != null) {
                                listener.onSignedUp();
                            }
                        }
                    });
        }
    }

    //选择城市
    @JavascriptInterface
    public void checkCityAction(String city) {
        // Publishes the chosen city on the bus before closing, so subscribers get it even though
        // this screen finishes right after.
        RxBusUtil.postEvent(new CityEvent(city));
        ((Activity) context).finish();
    }

    //推荐好友
    @JavascriptInterface
    public void checkTuijianAction() {
        FriendRecommendActivity.startMe(context, "http://w.jobsite.example/weipin/userAppApi/tuijianFriends");
    }

    @JavascriptInterface
    public void checkSqureAction() {
        SquareActivity.startMe(context);
    }

    //联系经纪人
    @JavascriptInterface
    public void checkServiceAction() {
        // The %s takes SpUtil.getUserId(). With no stored id, String.format writes the text null,
        // giving userid=null.
        WebViewActivity.startMe(context, "联系经纪人", String.format("https://w.jobsite.example/weipin/userAppApi/contactAgent?userid=%s", SpUtil.getUserId()));
    }

    @JavascriptInterface
    public void checkHourWorkAction() {
        HourWorkActivity.startMe(context);
    }

    //提现
    @JavascriptInterface
    public void companyTixian(String id) {
        TiXianActivity.startMe(context, id);
    }

    //workdetail
    @JavascriptInterface
    public void workDetails(String data) {
        try {
            FirstBean bean = new FirstBean();
            // getString throws JSONException when id, company_name or work_name is missing. For
            // example, {"id":"7","company_name":"A","work_name":"B"} opens WorkDetailActivity with
            // companyid 7, while a payload without work_name only prints the trace and opens
            // nothing.
            JSONObject object = new JSONObject(data);
            bean.setCompanyid(object.getString("id"));
            bean.setCompany_name(object.getString("company_name"));
            bean.setWork_name(object.getString("work_name"));
            WorkDetailActivity.startMe(context, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //任务进度
    @JavascriptInterface
    public void checkJinDuAction() {
        AccountDetailActivity.startMe(context, "1");
    }

    //提现
    @JavascriptInterface
    public void tixianAction(final String money) {
        // Chains two requests. material() returns user info, and only when its If_ren is "1" does
        // flatMap switch to echoBankCard. Otherwise Observable.error ends the chain, so the
        // bank-card request never runs.
        ApiService.getInstance().getApi().material()
                .flatMap(new Function<HttpResult<UserInfoBean>, ObservableSource<HttpResult<BankCardInfoBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<BankCardInfoBean>> apply(HttpResult<UserInfoBean> userInfoBean) throws Exception {
                        if ("1".equals(userInfoBean.getData().getIf_ren())) {
                            return ApiService.getInstance().getApi().echoBankCard();
                        } else {
                            return Observable.error(new Throwable("没有认证"));
                        }
                    }
                })
                .compose(RxUtil.<BankCardInfoBean>io_mainWithoutLife())
                .subscribe(new BaseObserver<BankCardInfoBean>() {
                    @Override
                    public void receiveResult(BankCardInfoBean result) {
                        // If_bang "1" opens PullMoneyActivity with the amount and third argument
                        // "2". Any other value, null included, opens BankCardActivity instead.
                        if ("1".equals(result.getIf_bang())) {
                            PullMoneyActivity.startMe(context, money, "2");
                        } else
                            BankCardActivity.startMe(context);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // Every error delivered to this hook shows AuthorityDialog; the exception
                        // itself is not inspected.
                        AuthorityDialog dialog = new AuthorityDialog(context);
                        dialog.show();
                    }          });
    }


    //提现
    @JavascriptInterface
    public void checkTiXianAction(final String money) {
        // Same flow as tixianAction. The only difference is the "1" passed to PullMoneyActivity
        // below, so keep the two methods in step when editing either.
        ApiService.getInstance().getApi().material()
                .flatMap(new Function<HttpResult<UserInfoBean>, ObservableSource<HttpResult<BankCardInfoBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<BankCardInfoBean>> apply(HttpResult<UserInfoBean> userInfoBean) throws Exception {
                        if ("1".equals(userInfoBean.getData().getIf_ren())) {
                            return ApiService.getInstance().getApi().echoBankCard();
                        } else {
                            return Observable.error(new Throwable("没有认证"));
                        }
                    }
                })
                .compose(RxUtil.<BankCardInfoBean>io_mainWithoutLife())
                .subscribe(new BaseObserver<BankCardInfoBean>() {
                    @Override
                    public void receiveResult(BankCardInfoBean result) {
                        if ("1".equals(result.getIf_bang())) {
                            PullMoneyActivity.startMe(context, money, "1");
                        } else
                            BankCardActivity.startMe(context);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // As in tixianAction, any error delivered here shows AuthorityDialog
                        // without looking at its details.
                        AuthorityDialog dialog = new AuthorityDialog(context);
                        dialog.show();
                    }
                });
    }


    //打卡成功，关闭页面
    @JavascriptInterface
    public void dakaSuccess() {
        ((Activity) context).finish();
    }


    //在线报名
    @JavascriptInterface
    public void checkTwoOnlineAction(String companyid) {
        // Same login guard and listener flow as checkOnlineAction, but the request goes to
        // baomingWorkTwo with a company id.
        if (TextUtils.isEmpty(SpUtil.getUserId())) {
            LoginActivity.startme(context, "1");
            ToastUtil.showShortToast("请先登录");
        } else {
            ApiService.getInstance().getApi().baomingWorkTwo(companyid)
                    .compose(RxUtil.<EmptyBean>io_mainWithoutLife())
                    .subscribe(new BaseObserver<EmptyBean>() {
                        @Override
                        public void receiveResult(EmptyBean result) {
                            if (listener != null) {
                                listener.onSignedUp();
                            }
                        }
                    });
        }
    }


    //打卡失败
    @JavascriptInterface
    public void dakaShibai(String type) {
        // "2" shows WorkCardDialog and "1" shows AuthorityDialog; any other value, null included,
        // shows nothing. Putting the constant first keeps a null type from throwing.
        if ("2".equals(type)) {
            WorkCardDialog dialog = new WorkCardDialog(context);
            dialog.show();
        } else if ("1".equals(type)) {
            AuthorityDialog dialog = new AuthorityDialog(context);
            dialog.show();
        }
    }

    @JavascriptInterface
    public void clickWeixin(String str) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is null; only str goes onto the primary clip, replacing whatever was
        // there.
        cmb.setPrimaryClip(ClipData.newPlainText(null, str));
        ToastUtil.showShortToast("已复制微信号");
    }

    @JavascriptInterface
    public void clickQQ(String str) {
        try {
            String urlQQ = "mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1";
            // str fills the uin slot, so for example 12345 yields uin=12345&version=1.
            urlQQ = String.format(urlQQ, str);
            // If no app handles this scheme, startActivity throws. The catch turns that, or any
            // other exception here, into the toast instead of a crash.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlQQ)));
        } catch (Exception e) {
            ToastUtil.showShortToast("我的天！你居然没装QQ！");
        }
    }

    @JavascriptInterface
    public void clickPhone(String str) {
        // Shows CallPhoneDialog directly, without the CALL_PHONE request that checkPhoneAction
        // goes through.
        CallPhoneDialog dialog = new CallPhoneDialog(context, str);
        dialog.show();
    }

    @JavascriptInterface
    public void checkJiSanAction(String location) {
        String GEO = "geo:%s,%s?q=%s";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Coordinates stay at 0,0, so the map app searches by the encoded text. For example, "A B"
        // becomes geo:0,0?q=A%20B.
        intent.setData(Uri.parse(String.format(GEO, "0", "0", Uri.encode(location))));
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void checkButieAction(String eid) {
        // On a delivered result, a fixed toast shows and then onSuccess fires when a listener is
        // set.
        ApiService.getInstance().getApi().applayButie(eid)
                .compose(RxUtil.<EmptyBean>io_mainWithoutLife())
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        ToastUtil.showShortToast("申请成功");
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    /**
     * Describes the execution of checkPhoneAction. It is assigned once in the static block and
     * shared by every instance and call.
     */
    private static JoinPoint.StaticPart checkPhoneActionJp;

    static {
        // Runs when the class loads, so checkPhoneActionJp is set before any checkPhoneAction call
        // reads it.
        initJoinPoints();
    }

    //AspectJ 创建连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("WebJs.java", WebJs.class);
        // The signature names checkPhoneAction in WebJs with one String parameter called phone and
        // a void return, so the join point reports that method.
        checkPhoneActionJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkPhoneAction", "com.fenvolix.subtilerecruitment.bean.WebJs", "java.lang.String", "phone", "", "void"), 82);
    }

    static final void checkPhoneActionBody(final WebJs webJs, final String phone, JoinPoint jp) {
        // RxPermissions is built from webJs.context, so that context must be an Activity here. The
        // caller shown is CheckPhoneActionClosure.run.
        RxPermissions rxPermissions = new RxPermissions((Activity) webJs.context);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            CallPhoneDialog dialog = new CallPhoneDialog(webJs.context, phone);
                            dialog.show();
                        } else {
                            ToastUtil.showShortToast("没有拨打电话权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, so a checked Throwable passes without a throws
        // clause. The cast is erased at runtime, so the original object is thrown unchanged.
        throw (T) thrown;
    }

}
