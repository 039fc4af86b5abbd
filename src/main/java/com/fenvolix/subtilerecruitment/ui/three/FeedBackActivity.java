/*
 * Collects feedback text and a contact entry, and sends both to the server when the action-bar
 * text is tapped. Both inputs are trimmed and checked locally first. A successful reply shows a
 * toast and closes the screen; only that success path is handled here.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

public class FeedBackActivity extends BackActivity {
    @BindView(R.id.et_feedback_content)
    EditText etContent;
    @BindView(R.id.et_line)
    EditText etLine;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void send(View view) {
        // Trimming makes whitespace-only input count as empty.
        String content = etContent.getText().toString().trim();
        String line = etLine.getText().toString().trim();
        // Both fields are required. If either is empty, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(line)) {
            ToastUtil.showShortToast("反馈内容或者联系方式不能为空");
        } else {
            // finish is called only from the success callback, so without a result the screen
            // stays open with the input intact.
            api.userFeedBack(content, line).compose(RxUtil.io_main(lifeSubject))
                    .subscribe(new BaseObserver<EmptyBean>() {
                        @Override
                        public void receiveResult(EmptyBean result) {
                            ToastUtil.showShortToast("反馈成功");
                            finish();
                        }
                    });
        }
    }

}
