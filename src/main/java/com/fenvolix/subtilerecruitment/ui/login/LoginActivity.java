/*
 * Login screen using a phone number and a verification code. init turns the agreement text into a
 * white, clickable link to ProtocolActivity, and jumps straight to MainActivity when a user id is
 * already stored. Requesting a code calls gainCode and starts a 60 second countdown on tvTimer.
 * Logging in calls userLogin, stores the user id and avatar, queues a JPush alias through
 * mHandler, then opens MainActivity or simply finishes depending on the type extra.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.CodeBean;
import com.fenvolix.subtilerecruitment.bean.LoginBean;
import com.fenvolix.subtilerecruitment.ui.MainActivity;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {

    /**
     * An empty type means a successful login goes on to MainActivity.
     */
    public static void startme(Context context) {
        startme(context, "");
    }

    /**
     * A non-empty type, as passed by LoginInterceptor, makes a successful login just finish and
     * return to the screen below.
     */
    public static void startme(Context context, String type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private String type;

    /**
     * Index 9 is the opening bracket 《, so the spans in init cover the bracketed agreement title
     * up to the end of the string.
     */
    private String protocol = "*登录即代表您同意《用户服务协议》";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        SpannableString spannableString = new SpannableString(protocol);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startMe(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };


        // The spans run from 9 to protocol.length(), which is 17 here, covering 《用户服务协议》; editing
        // protocol means moving the start index too.
        spannableString.setSpan(clickableSpan, 9, protocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(foregroundColorSpan, 9, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannableString);

        //已经登录时直接跳到首页
        if (!TextUtils.isEmpty(SpUtil.getUserId())) {
            MainActivity.startMe(context);
            finish();
        }
    }


    @OnClick({R.id.tv_timer, R.id.tv_login})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_timer:
                sendCode();
                break;
        }
    }


    private void login() {
        String number = tvPhone.getText().toString().trim();
        String code = tvCode.getText().toString().trim();
        // Both fields must be non-empty after trimming; the code's length and format are not
        // checked here.
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(code)) {
            api.userLogin(number, code)
                    .compose(RxUtil.io_main(lifeSubject))
                    .doOnNext(new Consumer<LoginBean>() {
                        @Override
                        public void accept(LoginBean loginBean) throws Exception {
                            SpUtil.putValue("userid", loginBean.getUserid());
                            SpUtil.putValue("headerimg",loginBean.getHeadImg());
                            setAlias(loginBean.getUserid());
                        }
                    })
                    .subscribe(new BaseObserver<LoginBean>() {
                        @Override
                        public void receiveResult(LoginBean result) {

                            // A missing or empty type extra sends the user to MainActivity;
                            // otherwise finishing alone returns to the screen that asked for
                            // login.
                            if (TextUtils.isEmpty(type)) {
                                MainActivity.startMe(context);
                            }
                            finish();
                        }
                    });
        } else {
            Toast.makeText(context, "手机号或者验证码不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 极光推送设置 alias
     *
     * @param id
     */
    private void setAlias(String id) {
        // Going through mHandler means setAliasAndTags runs on the handler's thread, and a retry
        // can be re-posted there with a delay.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, id));
    }


    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Code 0 does nothing; code 6002 re-posts the same alias after 1000 * 60 = 60000 ms; any other
     * code is dropped without a retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    break;

                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };

    /**
     * Bound to the looper of the thread that constructs the activity; its queued messages,
     * including delayed retries, are cleared in onDestroy.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS: {

                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);

                    break;
                }
            }
        }
    };


    /**
     * The code request and the countdown start together, and only for a non-empty number; the
     * countdown does not wait for gainCode to succeed.
     */
    public void sendCode() {
        String number = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShortToast(context, "手机号不能为空");
        } else {
            sendCode(number);
            timer();
        }
    }

    public void sendCode(String phone) {
        api.gainCode(phone)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<CodeBean>() {
                    @Override
                    public void receiveResult(CodeBean result) {
                        ToastUtil.showShortToast("获取成功");
                    }
                });
    }

    private Disposable mdDisposable;

    public void timer() {
        // Disabled so that tvTimer cannot start a second request or countdown while one is
        // running.
        tvTimer.setEnabled(false);
        // Emits 0 to 60 one second apart, starting at once, so the label counts 60, 59 ... 0 and
        // completes about 60 seconds later.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvTimer.setText(new StringBuilder("重新获取(").append(60 - aLong).append("s)"));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvTimer.setEnabled(true);
                        tvTimer.setText("获取验证码");
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Cancellation comes from onDestroy after super.onDestroy has run, so the
                        // view field is null-checked first.
                        if (tvTimer != null) {
                            tvTimer.setEnabled(true);
                            tvTimer.setText("获取验证码");
                        }
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending alias messages so that a delayed retry cannot fire after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }
}
