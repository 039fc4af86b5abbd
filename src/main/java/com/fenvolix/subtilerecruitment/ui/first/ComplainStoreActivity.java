/*
 * Sends a complaint about the item whose id came in the launch intent. It calls mixtureStore when
 * the action bar's right text is tapped. Blank text is rejected with a toast and no request is
 * sent. On success a toast is shown and the screen closes.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

public class ComplainStoreActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_bar_right_text)
    TextView tvRight;
    @BindView(R.id.et_feedback_content)
    EditText etContent;

    /**
     * Read from the "id" extra and passed as mixtureStore's first argument.
     */
    private String id;

    public static void startMe(Context context, String id) {
        Intent intent = new Intent(context, ComplainStoreActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain_store;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("投诉");
        tvRight.setText("提交");
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void send() {
        // Trimming makes whitespace-only text count as empty.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("投诉内容不能为空");
            return;
        }
        // The third argument is always the literal "2" on this screen, whatever the input.
        api.mixtureStore(id, content, "2")
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        ToastUtil.showShortToast("投诉成功");
                        // Only the success callback closes the screen.
                        finish();
                    }
                });
    }
}
