/*
 * Lets the user change their name. confirm trims the input and rejects an empty result with a
 * toast. Otherwise it sends the name and, on success, posts the returned UpdateNameBean on RxBus
 * so subscribed screens can update, then closes.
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
import com.fenvolix.subtilerecruitment.bean.UpdateNameBean;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

public class UpdateNameActivity extends BackActivity {
    @BindView(R.id.et_name)
    EditText etName;
    public static void startMe(Context context){
        Intent intent = new Intent(context,UpdateNameActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_confirm)
    public void confirm(View view){
        // Trimming first means input of only spaces, e.g. three blanks, becomes empty and is
        // rejected without any request.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtil.showShortToast("姓名不能为空");
            return;
        }
        api.updateName(name).compose(RxUtil.<UpdateNameBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UpdateNameBean>() {
                    @Override
                    public void receiveResult(UpdateNameBean updateNameBean) {
                        ToastUtil.showShortToast("修改成功");
                        // Posted before finish so listeners get the new name as this screen
                        // closes; nothing is posted if the request fails.
                        RxBusUtil.postEvent(updateNameBean);
                        UpdateNameActivity.this.finish();
                    }
                });
    }
}
