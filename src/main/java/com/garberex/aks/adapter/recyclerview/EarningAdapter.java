/*
 * Lists earning records. Each row shows the note, the amount with a leading plus sign, and the
 * creation time, turned into a string and formatted by DateUtils.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;

import com.garberex.aks.R;
import com.garberex.aks.adapter.base.BaseViewHolder;
import com.garberex.aks.adapter.base.RcvBaseAdapter;
import com.garberex.aks.models.EarningModel;
import com.garberex.aks.utils.DateUtils;

import java.util.List;

public class EarningAdapter extends RcvBaseAdapter<EarningModel.DataBean> {


    private OnItemClickListener onItemClickListener;

    public EarningAdapter(Context context, List<EarningModel.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EarningModel.DataBean dataBean, int position) {
        viewHolder.setText(R.id.itv_earn_name,dataBean.getNote() );
        // The plus sign is added as text in front of the amount string, e.g. money 5.00 reads
        // "+5.00".
        viewHolder.setText(R.id.itv_earn_num,"+"+dataBean.getMoney() );
        viewHolder.setText(R.id.itv_earn_time,DateUtils.onDateKmAdapterToString(dataBean.getCreate_time()+"") );
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_earning;
    }
}
