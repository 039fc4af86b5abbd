/*
 * Binds one job listing per row: title, monthly salary, company logo, company name and city, a
 * flow of company label tags, a recommended badge, and a fee badge. The fee badge's text and icon
 * depend on the job's classify code. Classify "0" or "2" checks the one-off subsidy and then the
 * charge; every other code checks the hourly wage and then the charge. The row, the tag area and
 * tag selection all open WorkDetailActivity with the same bean.
 */
package com.fenvolix.subtilerecruitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BaseRecycleViewAdapter;
import com.fenvolix.subtilerecruitment.base.ViewHolder;
import com.fenvolix.subtilerecruitment.bean.CompanyLableBean;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.ui.first.WorkDetailActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;
import java.util.Set;

public class FirstAdapter extends BaseRecycleViewAdapter<FirstBean> {
    private boolean isHot;

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public FirstAdapter(Context context, List<FirstBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void onBind(final FirstBean firstBean, ViewHolder holder, int position) {
        final TagFlowLayout tagLayout = holder.getView(R.id.tfl);
        // A fresh TagAdapter is built on every bind, so a recycled layout never keeps the previous
        // job's labels. Each label is inflated into a TextView from item_text_view_layout with
        // attachToRoot false, which leaves adding the view to the flow layout.
        tagLayout.setAdapter(new TagAdapter<CompanyLableBean>(firstBean.getCompany_lable()) {
            @Override
            public View getView(FlowLayout parent, int position, CompanyLableBean bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_text_view_layout, tagLayout, false);
                tv.setText(bean.getLablename());
                return tv;
            }
        });
        TextView title = holder.getView(R.id.tv_title);
        TextView salary = holder.getView(R.id.tv_salary);
        TextView shouFei = holder.getView(R.id.tv_shoufei);
        TextView location = holder.getView(R.id.tv_location);
        TextView name = holder.getView(R.id.tv_store_name);
        ImageView face = holder.getView(R.id.iv_header);
        ImageView ivShouFei = holder.getView(R.id.iv_shoufei);
        ImageView tujian = holder.getView(R.id.iv_tuijian);


        // The badge shows for any non-empty value other than "0". Null, empty and "0" all hide it
        // with GONE, so its space collapses.
        if (!"0".equals(firstBean.getIsrecommended()) && !TextUtils.isEmpty(firstBean.getIsrecommended()))
            tujian.setVisibility(View.VISIBLE);
        else tujian.setVisibility(View.GONE);

        title.setText(firstBean.getWork_name());
        salary.setText(firstBean.getComprehensive_salary() + "元/月");
        GlideUtil.showWithUrl(firstBean.getCompany_logo(), face);
        name.setText(firstBean.getCompany_name());
        location.setText(firstBean.getCity());

        String type = firstBean.getWork_classify();
        // Classify "0" or "2" is priced by a one-off subsidy. Any other value, null included, is
        // priced by an hourly wage.
        if ("0".equals(type) || "2".equals(type)) {
            String subsidies = firstBean.getSubsidies();
            if (TextUtils.isEmpty(subsidies)) {
                subsidies = "0";
            }
            // An empty subsidy counts as 0. Example: subsidy "" with charge "20" gives "20元" and
            // the my_sign_10 icon, while subsidy "150" gives "150元" and my_sign_03 whatever the
            // charge. Non-numeric subsidy text makes parseDouble throw.
            if (Double.parseDouble(subsidies) <= 0) {//无补贴
                // When present, the charge must be an integer string; Integer.valueOf throws
                // NumberFormatException on a value such as "20.5".
                int charge = TextUtils.isEmpty(firstBean.getCharge()) ? 0 : Integer.valueOf(firstBean.getCharge());
                if (charge > 0) {//有手续费
                    ivShouFei.setVisibility(View.VISIBLE);
                    shouFei.setText(firstBean.getCharge() + "元");
                    GlideUtil.showWithRes(R.drawable.my_sign_10, ivShouFei);
                } else {//无手续费
                    // The text is cleared here, not only the icon hidden, because the recycled
                    // holder may still show a previous row's fee.
                    shouFei.setText("");
                    ivShouFei.setVisibility(View.INVISIBLE);
                }
            } else {//有补贴
                ivShouFei.setVisibility(View.VISIBLE);
                shouFei.setText(subsidies + "元");
                GlideUtil.showWithRes(R.drawable.my_sign_03, ivShouFei);

            }
        } else {
            // In the wage branch an empty wage counts as 0. A positive wage such as "18.5" shows
            // "18.5元/时" with the ic_my_gongjai icon. Otherwise the charge is shown, as in the
            // subsidy branch.
            String wages = firstBean.getWages();
            if (TextUtils.isEmpty(wages)) {
                wages = "0";
            }
            double wagesValue = Double.parseDouble(wages);
            if (TextUtils.isEmpty(wages) || wagesValue <= 0) {//没有被招时补贴
                if (!TextUtils.isEmpty(firstBean.getCharge()) && Integer.valueOf(firstBean.getCharge()) > 0) {//有手续费
                    ivShouFei.setVisibility(View.VISIBLE);
                    shouFei.setText(firstBean.getCharge() + "元");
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

        // Tag selection, a click on the tag area and a click on the whole row all lead to the same
        // detail screen, so tapping the tags behaves like tapping the card.
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                WorkDetailActivity.startMe(context, firstBean);
            }
        });

        tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkDetailActivity.startMe(context, firstBean);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkDetailActivity.startMe(context, firstBean);
            }
        });
    }
}
