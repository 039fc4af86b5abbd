/*
 * Sends written feedback about one store. startMe puts the store id in the intent and init reads
 * it back. Tapping send trims the text, refuses empty input with a toast, then posts the id, the
 * text and a fixed "1" to the server. When the reply arrives it shows a feedback-succeeded toast
 * and closes the screen.
 */
package com.fenvolix.subtilerecruitment.ui.first;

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

public class StoreFeedBackActivity extends BackActivity {


    public static void startMe(Context context ,String id){
        Intent intent = new Intent(context ,StoreFeedBackActivity.class);
        intent.putExtra("id" ,id);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_feed_back;
    }
    @BindView(R.id.et_feedback_content)
    EditText etContent;

    private String id;
    @Override
    protected void init() {
        // id is read once here and sent unchanged with every send tap.
        id = getIntent().getStringExtra("id");
    }
    @OnClick(R.id.tv_send)
    public void send(View view){
        String content = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtil.showShortToast("反馈内容不能为空");
            return;
        }
        // The third argument is always the literal "1"; nothing on this screen changes it.
        api.mixtureStore(id,content,"1")
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        // finish is reached only from this reply handler, so the screen and the
                        // typed text stay in place while the request is in flight.
                        ToastUtil.showShortToast("反馈成功");
                        finish();
                    }
                });
    }
}
