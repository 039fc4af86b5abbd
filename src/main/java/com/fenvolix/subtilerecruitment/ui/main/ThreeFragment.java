/*
 * Shows the signed-in user's profile page. On creation it fetches the user's details, fills the
 * status, masked phone, name and work-number views, and keeps the result in bean so click handlers
 * can check it. Taps on the header and menu rows open the matching screens. The work-card and
 * bank-card rows go ahead only when bean has if_ren equal to "1", and otherwise show
 * AuthorityDialog. The fragment registers with RxBus in init and unregisters in onDestroy, and in
 * between it refreshes the avatar or the whole profile when the matching events arrive.
 */
package com.fenvolix.subtilerecruitment.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseFragment;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.UpdateHeaderImgBean;
import com.fenvolix.subtilerecruitment.bean.UserInfoBean;
import com.fenvolix.subtilerecruitment.event.RefeshPersonInfoEvent;
import com.fenvolix.subtilerecruitment.ui.first.RecommendActivity;
import com.fenvolix.subtilerecruitment.ui.three.AuthenticationIdCardActivity;
import com.fenvolix.subtilerecruitment.ui.three.BankCardActivity;
import com.fenvolix.subtilerecruitment.ui.three.CheckInActivity;
import com.fenvolix.subtilerecruitment.ui.three.ModifyPhoneActivity;
import com.fenvolix.subtilerecruitment.ui.three.MyCollectActivity;
import com.fenvolix.subtilerecruitment.ui.three.PersonInfoActivity;
import com.fenvolix.subtilerecruitment.ui.three.SalaryActivity;
import com.fenvolix.subtilerecruitment.ui.three.SettingActivity;
import com.fenvolix.subtilerecruitment.ui.three.SignRecordActivity;
import com.fenvolix.subtilerecruitment.ui.three.WorkCardActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.PhoneUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.widget.AuthorityDialog;
import com.fenvolix.subtilerecruitment.widget.NotifyingScrollView;

public class ThreeFragment extends BaseFragment {

    @BindView(R.id.nsv)
    NotifyingScrollView nestedScrollView;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_authority)
    TextView tvAuthority;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_num)
    TextView tvWorkNum;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * Latest profile response. It stays null until the first request delivers, and while it is
     * null the phone, work-card and bank-card taps do nothing.
     */
    private UserInfoBean bean;

    @Override
    protected int getViewId() {
        return R.layout.fragment_three_layout;
    }

    @Override
    protected void init(View view) {
        // Registered before the first fetch so refresh events can arrive while the request is
        // running; the matching unRegister is in onDestroy.
        RxBusUtil.register(this);
        getPersonInfo();
    }

    private void getPersonInfo() {
        api.material().compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<UserInfoBean>() {
            @Override
            public void receiveResult(UserInfoBean result) {
                bean = result;
                // Only the exact string "1" counts as verified; null or any other value shows the
                // unverified label. The same test gates the work-card and bank-card clicks.
                if ("1".equals(result.getIf_ren())) {
                    tvAuthority.setText("已认证");
                } else {
                    tvAuthority.setText("未认证");
                }
                // The phone is passed through PhoneUtil.getNickPhone only for display, while bean
                // keeps the raw number that is handed to ModifyPhoneActivity.
                String phone = PhoneUtil.getNickPhone(result.getPhone());
                tvPhone.setText(phone);
                tvName.setText(result.getName());
                if (!TextUtils.isEmpty(result.getWork_card_number())) {
                    tvWorkNum.setVisibility(View.VISIBLE);
                    tvWorkNum.setText("工号:" + result.getWork_card_number());
                } else {
                    // INVISIBLE rather than GONE keeps the view's space, so the layout does not
                    // shift when there is no work number.
                    tvWorkNum.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Runs right after subscribing, not inside the callback, so the avatar is loaded from the
        // stored header value in SpUtil whether or not the request succeeds.
        GlideUtil.showCircleImg(SpUtil.getUserHeader(), ivHeader);
    }

    @OnClick({R.id.iv_header, R.id.tv_sign_record, R.id.ll_8, R.id.ll_7, R.id.ll_6, R.id.ll_4, R.id.ll_3, R.id.tv_line_agent,
            R.id.tv_phone, R.id.tv_mycollect, R.id.tv_check_in, R.id.tv_salary})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_header://个人信息详情
                PersonInfoActivity.startMe(context);
                break;
            case R.id.tv_sign_record: //签到记录
                SignRecordActivity.startMe(context);
                break;
            case R.id.tv_check_in: //签到
                CheckInActivity.startMe(context);
                break;
            case R.id.ll_8: //推荐有奖
                RecommendActivity.startMe(context);
                break;
            case R.id.ll_7: //设置
                SettingActivity.startMe(context);
                break;
            case R.id.ll_6: //我的工牌  先判断是否认证
                // Without a loaded profile the tap is ignored rather than guessing the
                // verification state.
                if (bean != null) {
                    if ("1".equals(bean.getIf_ren())) {
                        WorkCardActivity.startMe(context);
                    } else {
                        final AuthorityDialog dialog = new AuthorityDialog(context);
                        dialog.show();
                    }
                }
                break;
            case R.id.ll_4: //银行卡管理
                if (bean != null) {
                    if ("1".equals(bean.getIf_ren())) {
                        BankCardActivity.startMe(context);
                    } else {
                        final AuthorityDialog dialog = new AuthorityDialog(context);
                        dialog.show();
                    }
                }
                break;
            case R.id.ll_3: //实名认证
                AuthenticationIdCardActivity.startMe(context);
                break;
            case R.id.tv_salary://我的工资
                SalaryActivity.startMe(context);
                break;
            case R.id.tv_phone://修改手机号
                if (bean != null) {
                    ModifyPhoneActivity.startMe(context, bean.getPhone());
                }
                break;
            case R.id.tv_mycollect://我的收藏
                MyCollectActivity.startMe(context);
                break;
            case R.id.tv_line_agent: //联系经纪人
                // Opens the agent contact page in WebViewActivity, putting the stored user id into
                // the query string.
                WebViewActivity.startMe(context, "联系经纪人",
                        String.format("https://w.recruit.example/weipin/userAppApi/contactAgent?userid=%s",
                        SpUtil.getUserId()));
                break;
        }

    }


    /**
     * Reloads from the stored header value and ignores the event's contents, so whoever posts
     * UpdateHeaderImgBean must save the new header in SpUtil first.
     */
    @Subscribe
    public void updateHeader(UpdateHeaderImgBean bean) {
        GlideUtil.showCircleImg(SpUtil.getUserHeader(), ivHeader);
    }

    //刷新个人信息
    @Subscribe
    public void updateInfo(RefeshPersonInfoEvent event) {
        // Refetches the whole profile, which replaces bean and refills every bound view.
        getPersonInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
