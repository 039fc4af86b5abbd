/*
 * Second step of changing the phone number. The user types the new number, requests a code for it,
 * enters the code and submits both. Unlike the first step, the code is not compared here;
 * updatePhone sends the number and code to the server. On success a RefeshPersonInfoEvent is
 * posted on the bus and the screen closes. The send button runs the same 60-second countdown as
 * ModifyPhoneActivity, disposed in onDestroy.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.CodeBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.RefeshPersonInfoEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NewPhoneActivity extends BackActivity {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvTimer;
    private Disposable mdDisposable;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, NewPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void init() {

    }

    private void sendCode() {
        // The number is read at tap time, so the code goes to whatever is typed now; the only
        // check is that it is non-empty.
        String phone = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("电话号码不能为空");
        } else {
            //发送验证码
            api.gainCode(phone).compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<CodeBean>() {
                        @Override
                        public void receiveResult(CodeBean result) {
                            ToastUtil.showShortToast("获取成功");
                        }
                    });
            // The countdown starts only when a number is present, right after the request is
            // issued, whatever its outcome.
            timer();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_send_code})
    public void click(View view) {
        switch (view.getId()) {
            //修改为新手机号(修改手机第二步)
            case R.id.tv_confirm:
                modifyPhone();
                break;
            //发送验证码
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }

    private void modifyPhone() {
        // The number is read again at submit time, so it can differ from the number the code was
        // sent to; the server receives what is typed now.
        String phone = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("电话号码不能为空");
        } else {
            String code = etCode.getText().toString().trim();
            // The number is checked before the code, so only the first empty field gets a toast.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast("验证码为空");
            } else {
                api.updatePhone(phone, code)
                        .compose(RxUtil.io_main(lifeSubject))
                        .subscribe(new BaseObserver<EmptyBean>() {
                            @Override
                            public void receiveResult(EmptyBean result) {
                                ToastUtil.showShortToast("修改成功");
                                // The event is posted before finish, so bus subscribers hear of
                                // the change as this screen closes.
                                RxBusUtil.postEvent(new RefeshPersonInfoEvent());
                                finish();
                            }
                        });
            }
        }
    }

    public void timer() {
        // Keeps the send button disabled for the whole countdown, so a code cannot be requested
        // twice at once.
        tvTimer.setEnabled(false);
        // Emits 0 through 60, one per second, starting now. The label runs from 60s down to 0s,
        // then completion re-enables the button.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvTimer.setText("重新获取(" + (60 - aLong) + "s)");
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
                        // Cancellation arrives from onDestroy after the superclass teardown, so
                        // the view may already be null.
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
        if (mdDisposable != null) {
            // Disposing stops ticks that would otherwise keep updating the view after the screen
            // is gone.
            mdDisposable.dispose();
        }
    }
}
