/*
 * Renders each sign-up record: job title, monthly salary, creation time, a flow of company tag
 * labels, and a fee line. The fee line's text and icon are chosen from the work classification and
 * the subsidy, wage and charge fields. Cancelling goes out through an optional listener with the
 * record id. Tapping the row, tapping the tag area or selecting a tag all open the record detail
 * screen for the same bean.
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
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.ui.three.RecordDetailActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;

import java.util.List;
import java.util.Set;

public class SignRecordAdapter extends BaseRecycleViewAdapter<SignRecordBean> {
    /**
     * Set through setListener. While it is null, the cancel tap does nothing.
     */
    private CancelSignListener listener;
    public SignRecordAdapter(Context context, List<SignRecordBean> data, int layoutId) {
        super(context, data, layoutId);
    }
    public void setListener(CancelSignListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBind(final SignRecordBean signRecordBean, ViewHolder holder, int position) {
        final TagFlowLayout tagLayout = holder.getView(R.id.tfl);
        // A new TagAdapter is built on each bind so the tags follow the bound record. Each label
        // is inflated from a single text view layout without being attached to the parent, which
        // leaves adding it to the flow layout.
        tagLayout.setAdapter(new TagAdapter<CompanyLableBean>(signRecordBean.getCompany_lable()) {
            @Override
            public View getView(FlowLayout parent, int position, CompanyLableBean o) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_text_view_layout, tagLayout, false);
                tv.setText(o.getLablename());
                return tv;
            }
        });
        TextView title = holder.getView(R.id.tv_title);
        TextView salary = holder.getView(R.id.tv_salary);
        TextView date = holder.getView(R.id.tv_date);
        TextView cancelSign = holder.getView(R.id.tv_cancel_sign);
        final TextView shouFei = holder.getView(R.id.tv_shoufei);
        final ImageView ivShouFei = holder.getView(R.id.iv_shoufei);
        String type = signRecordBean.getWork_classify();
        // Classifications "0" and "2" keep the fee in the subsidy field. Every other
        // classification, including null, reads an hourly wage from the wage field and falls back
        // to the charge.
        if("0".equals(type) || "2".equals(type)){
//            工费放在另外一个字段
            String subsidies = signRecordBean.getSubsidies();
            // An empty or null subsidy is replaced with "0" so parseDouble receives a number. A
            // non-numeric value would throw NumberFormatException.
            if(TextUtils.isEmpty(subsidies)){
                subsidies = "0";
            }
            double doubSubsidies = Double.parseDouble(subsidies);
            // With no positive subsidy, a positive whole-number charge is shown with the charge
            // icon; for example, charge "50" gives "50元". Otherwise the text is cleared and the
            // icon hidden but keeps its space. A positive subsidy, for example "120", shows "120元"
            // with the subsidy icon.
            if(doubSubsidies <= 0){
                /**
                 * 判断有没有收费
                 */
                if(!TextUtils.isEmpty(signRecordBean.getCharge()) && Integer.valueOf(signRecordBean.getCharge()) > 0){
                    ivShouFei.setVisibility(View.VISIBLE);
                    shouFei.setText(signRecordBean.getCharge() + "元");
                    GlideUtil.showWithRes(R.drawable.my_sign_10, ivShouFei);
                }else{
                    shouFei.setText("");
                    ivShouFei.setVisibility(View.INVISIBLE);
                }
            }else{
                ivShouFei.setVisibility(View.VISIBLE);
                shouFei.setText(subsidies + "元");
                GlideUtil.showWithRes(R.drawable.my_sign_03, ivShouFei);
            }
        }else{
//            工费在wage字段,wages > 0即工费
            String wages = signRecordBean.getWages();
            // An empty wage counts as 0. For example, wage "18.5" shows "18.5元/时" with the wage
            // icon, while "0" falls through to the charge check below.
            double wagesValue = TextUtils.isEmpty(wages) ? 0 : Double.parseDouble(wages);
            if(!TextUtils.isEmpty(wages) && wagesValue > 0){
                ivShouFei.setVisibility(View.VISIBLE);
                shouFei.setText(wages+"元/时");
                GlideUtil.showWithRes(R.drawable.ic_my_gongjai, ivShouFei);
            }else{
                // This is the same charge rule as in the subsidy branch. Integer.valueOf needs a
                // whole-number string here, so a charge like "50.0" throws NumberFormatException.
                if(!TextUtils.isEmpty(signRecordBean.getCharge()) && Integer.valueOf(signRecordBean.getCharge()) > 0){
                    ivShouFei.setVisibility(View.VISIBLE);
                    shouFei.setText(signRecordBean.getCharge() + "元");
                    GlideUtil.showWithRes(R.drawable.my_sign_10, ivShouFei);
                }else{
                    shouFei.setText("");
                    ivShouFei.setVisibility(View.INVISIBLE);
                }
            }
        }
        title.setText(signRecordBean.getWork_name());
        salary.setText(signRecordBean.getComprehensive_salary()+"元/月");
        date.setText(signRecordBean.getCreate_time());
        // The handler only forwards the record id. This adapter does not change its own data list.
        cancelSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.cancel(signRecordBean.getRecordid());
                }
            }
        });
        // Selecting a tag is routed to the detail screen as well, so the tag area leads to the
        // same place as the rest of the row.
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                RecordDetailActivity.startMe(context, signRecordBean);
            }
        });
        tagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordDetailActivity.startMe(context, signRecordBean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordDetailActivity.startMe(context, signRecordBean);
            }
        });
    }

    public interface CancelSignListener{
        void cancel(String recordid);
    }
}
