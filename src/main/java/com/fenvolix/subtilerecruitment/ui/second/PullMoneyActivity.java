/*
 * Withdrawal screen. It shows the withdrawable balance passed in by the caller with the amount
 * highlighted, and loads the user's bank card for display. On confirm it checks the typed amount,
 * then sends it with the caller's type to addWithdraw. A successful request shows a toast and
 * closes the screen, and tapping the card row opens BankCardActivity.
 */
package com.fenvolix.subtilerecruitment.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.BankCardInfoBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.ui.three.BankCardActivity;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

public class PullMoneyActivity extends BackActivity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Template filled once in init. The prefix before %s is eight characters (five letters and
     * three spaces), and the span offsets depend on that length.
     */
    private String strMoney = "可提现余额   %s元";
    private String type;

    public static void startMe(Context context, String money, String type) {
        Intent intent = new Intent(context, PullMoneyActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pull_money;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String money = intent.getStringExtra("money");
        type = intent.getStringExtra("type");
        strMoney = String.format(strMoney, money);
        SpannableString spanMoney = new SpannableString(strMoney);
        // With money "12.50" the text becomes 可提现余额   12.50元, and the span runs from 8 to 13, so
        // only the amount is colored and 元 stays plain.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_font_orange));
        //金额紧跟在8个字符的前缀之后，单独着色
        spanMoney.setSpan(colorSpan, 8, money.length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMoney.setText(spanMoney);
        api.echoBankCard().compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<BankCardInfoBean>() {
            @Override
            public void receiveResult(BankCardInfoBean result) {
                // The card row is overwritten with holder and number only when back_name is
                // non-empty; otherwise the layout's own text stays.
                if (!TextUtils.isEmpty(result.getBack_name())) {
                    tvBankCard.setText(result.getCardholder() + " " + result.getBank_card_number());
                }
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShortToast("提现金额不能为空");
            return;
        }
        // A leading dot is rejected before parsing, even though parseDouble would accept it.
        if (money.startsWith(".")) {
            ToastUtil.showShortToast("输入金额不合法");
            return;
        }
        double amount = Double.parseDouble(money);
        // Catches inputs such as "0" or "0.00" that pass the earlier checks.
        if (amount == 0) {
            ToastUtil.showShortToast("提现金额必须大于零");
            return;
        }
        // The trimmed text is sent, not the parsed double, so "05.10" goes out exactly as typed.
        api.addWithdraw(money, type).compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<EmptyBean>() {
            @Override
            public void receiveResult(EmptyBean result) {
                ToastUtil.showShortToast("提现成功");
                finish();
            }
        });

    }

    @OnClick(R.id.tv_bank_card)
    public void bankCard() {
        BankCardActivity.startMe(context);
    }

}
