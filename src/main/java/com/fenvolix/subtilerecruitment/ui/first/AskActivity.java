/*
 * Screen for posting a question about a company. The company id comes from the launch intent, and
 * the text and post type come from the form. Tapping the action bar's right text sends them as
 * plain-text multipart parts. Blank text stops before any request is made. On success the screen
 * posts a RefreshCirCleEvent on the bus and closes.
 */
package com.fenvolix.subtilerecruitment.ui.first;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.event.RefreshCirCleEvent;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AskActivity extends BackActivity {

    @BindView(R.id.tv_action_bar_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_bar_right_text)
    TextView tvRight;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Read from the "companyId" extra that startMe sets, and sent as the companyid part.
     */
    private String companyId;

    public static void startMe(Context context, String companyId) {
        Intent intent = new Intent(context, AskActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask;
    }

    @Override
    protected void init() {
        companyId = getIntent().getStringExtra("companyId");
        tvTitle.setText("提问");
        tvRight.setText("发布");
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void send() {
        // Trimming makes whitespace-only input count as empty, so it is rejected below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("提问内容不能为空");
            return;
        }
        // Post types as the square lists them: "1" 问情况, "2" 问吃住.
        String type = rgType.getCheckedRadioButtonId() == R.id.rb_food ? "2" : "1";
        // Every part is sent as text/plain, and the map keys become the form field names of the
        // request.
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("companyid", RequestBody.create(text, companyId));
        map.put("content", RequestBody.create(text, content));
        map.put("type", RequestBody.create(text, type));
        // The empty parts list means the post carries no files.
        api.addTiWenPost(map, new ArrayList<MultipartBody.Part>())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<EmptyBean>() {
                    @Override
                    public void receiveResult(EmptyBean result) {
                        ToastUtil.showShortToast("发布成功");
                        // Lets subscribers to RefreshCirCleEvent reload before this screen
                        // finishes.
                        RxBusUtil.postEvent(new RefreshCirCleEvent());
                        finish();
                    }
                });
    }
}
