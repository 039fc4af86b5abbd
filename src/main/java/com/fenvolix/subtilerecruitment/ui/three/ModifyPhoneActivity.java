/*
 * First step of changing the phone number. The current number arrives as an intent extra, is shown
 * masked, and a code can be requested for it. The code returned by the server is kept in codeBean
 * and compared on this device with the typed code; a match opens NewPhoneActivity and closes this
 * screen. Each request also starts a 60-second countdown on the send button, and onDestroy
 * disposes that subscription.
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
import com.fenvolix.subtilerecruitment.util.PhoneUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ModifyPhoneActivity extends BackActivity {
    /**
     * Set from the "phone" extra in init; it is null if the caller passed none.
     */
    private String phone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_phone_num)
    TextView tvPhone;
    @BindView(R.id.tv_send_code)
    TextView tvTimer;
    private Disposable mdDisposable;

    /**
     * Holds the last successful gainCode reply. It stays null until a reply arrives, and
     * validatePhone refuses to compare without it.
     */
    private CodeBean codeBean;

    public static void startMe(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void init() {
        // startMe is the way to supply this extra.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(PhoneUtil.getNickPhone(phone));
    }

    @OnClick({R.id.tv_confirm, R.id.tv_send_code})
    public void click(View view) {
        switch (view.getId()) {
            //验证(修改手机第一步)
            case R.id.tv_confirm:
                validatePhone();
                break;
            //发送验证码
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }

    private void validatePhone() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码为空");
        } else {
            // Covers both cases: no code was requested, or the request has not yet succeeded.
            if (codeBean == null) {
                ToastUtil.showShortToast("没有获取验证码或者获取失败");
                return;
            }
            // Exact string comparison. The typed code is trimmed; the stored code is used as
            // received.
            if(code.equals(codeBean.getCode())) {
                // No data is passed on; the second step asks for the new number itself.
                NewPhoneActivity.startMe(context);
                finish();
            }else {
                ToastUtil.showShortToast("验证失败");
            }
        }
    }

    private void sendCode() {
        //发送验证码
        api.gainCode(phone).compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<CodeBean>() {
                    @Override
                    public void receiveResult(CodeBean result) {
                        ToastUtil.showShortToast("获取成功");
                        // A later request overwrites the stored code, so only the most recent code
                        // matches.
                        ModifyPhoneActivity.this.codeBean = result;
                    }
                });
        // The countdown starts at once, whatever the request's outcome, so the button stays
        // disabled for the full period even if the request fails.
        timer();
    }

    public void timer() {
        // Disabling the button blocks a second request, and a second overlapping timer, while one
        // countdown runs.
        tvTimer.setEnabled(false);
        // intervalRange(0, 61, 0, 1s) emits 0 through 60, one value per second, starting
        // immediately: 61 ticks in all.
        mdDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 60 - aLong counts down: the first tick shows 60s and the last shows 0s,
                        // then completion restores the button.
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
                        // Cancellation comes from onDestroy after the superclass teardown has run,
                        // so the view is checked for null before use.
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
            // Disposing stops further ticks from updating the view after the screen is gone.
            mdDisposable.dispose();
        }
    }
}
