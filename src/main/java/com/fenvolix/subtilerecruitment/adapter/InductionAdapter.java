/*
 * Binds one employment record per row: job title, monthly salary, entry and exit dates, and a fee
 * badge. The badge is chosen from the job's classify code, subsidy, hourly wage and charge by the
 * same rules as the job list. Tapping the row builds a SignRecordBean carrying the company id and
 * job name and opens RecordDetailActivity with it.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.InductionBean;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.ui.three.RecordDetailActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;

public class InductionAdapter extends BaseRecycleViewAdapter<InductionBean> {
    public InductionAdapter(Context context, List<InductionBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final InductionBean inductionBean, ViewHolder holder, int position) {
        TextView title = holder.getView(R.id.tv_title);
        TextView salary = holder.getView(R.id.tv_salary);
        TextView date1 = holder.getView(R.id.tv_date_1);
        TextView date = holder.getView(R.id.tv_date);
        TextView shouFei = holder.getView(R.id.tv_shoufei);
        ImageView ivShouFei = holder.getView(R.id.iv_shoufei);

        String type = inductionBean.getWork_classify();
        // Classify "0" or "2" uses the subsidy. Any other code, null included, uses the hourly
        // wage.
        if ("0".equals(type) || "2".equals(type)) {
            String subsidies = inductionBean.getSubsidies();
            if (TextUtils.isEmpty(subsidies)) {
                subsidies = "0";
            }
            // Example: an empty subsidy becomes "0", so with charge "30" the badge reads "30元"
            // with my_sign_10. A subsidy of "200" reads "200元" with my_sign_03. Non-numeric
            // subsidy text makes parseDouble throw.
            if (Double.parseDouble(subsidies) <= 0) {//无补贴
                int charge = TextUtils.isEmpty(inductionBean.getCharge()) ? 0 : Integer.valueOf(inductionBean.getCharge());
                if (charge > 0) {//有手续费
                    ivShouFei.setVisibility(View.VISIBLE);
                    shouFei.setText(inductionBean.getCharge() + "元");
                    GlideUtil.showWithRes(R.drawable.my_sign_10, ivShouFei);
                } else {//无手续费
                    shouFei.setText("");
                    ivShouFei.setVisibility(View.INVISIBLE);
                }
            } else {//有补贴
                ivShouFei.setVisibility(View.VISIBLE);
                shouFei.setText(subsidies + "元");
                GlideUtil.showWithRes(R.drawable.my_sign_03, ivShouFei);
            }
        } else {
            String wages = inductionBean.getWages();
            if (TextUtils.isEmpty(wages)) {
                wages = "0";
            }
            double wagesValue = Double.parseDouble(wages);
            if (TextUtils.isEmpty(wages) || wagesValue <= 0) {//没有被招时补贴
                // An empty charge is treated as "0" before parsing, so it hides the badge instead
                // of throwing. A non-integer charge still throws NumberFormatException.
                String chargeStr = inductionBean.getCharge();
                if (TextUtils.isEmpty(chargeStr)) {
                    chargeStr = "0";
                }

                if (Integer.valueOf(chargeStr) > 0) {//有手续费
                    ivShouFei.setVisibility(View.VISIBLE);
                    // Shows the raw charge from the bean. This branch is reached only when the
                    // charge parsed above 0, so the text is never empty here.
                    shouFei.setText(inductionBean.getCharge() + "元");
                    GlideUtil.showWithRes(R.drawable.my_sign_10, ivShouFei);
                } else {//无手续费
                    shouFei.setText("");
                    ivShouFei.setVisibility(View.INVISIBLE);
                }
            } else {//有被招时补贴
                ivShouFei.setVisibility(View.VISIBLE);
                shouFei.setText(wages + "元/时");
                GlideUtil.showWithRes(R.drawable.ic_my_gongjai, ivShouFei);
            }
        }

        title.setText(inductionBean.getWork_name());
        // An empty or null salary shows "薪资未发布" instead of "null元/月".
        if (TextUtils.isEmpty(inductionBean.getComprehensive_salary())) {
            salary.setText("薪资未发布");
        } else {
            salary.setText(inductionBean.getComprehensive_salary() + "元/月");
        }
        date1.setText("入职时间:" + inductionBean.getEntry_time());
        // With no exit time only the label is shown, so a current job reads "离职时间:" with nothing
        // after it.
        if (TextUtils.isEmpty(inductionBean.getExit_time())) {
            date.setText("离职时间:");
        } else {
            date.setText("离职时间:" + inductionBean.getExit_time());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only companyid and work_name are copied into the new bean; its other fields are
                // left unset.
                SignRecordBean bean = new SignRecordBean();
                bean.setCompanyid(inductionBean.getCompanyid());
                bean.setWork_name(inductionBean.getWork_name());
                RecordDetailActivity.startMe(context, bean);
            }
        });
    }
}
