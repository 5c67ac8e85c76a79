/*
 * Connects RefundActivity's view fields to views found by id in the given source, and sends clicks
 * on the cause row and the submit button to the activity's onViewClicked. bind must run after the
 * layout is inflated, because each lookup is required and fails with the quoted field name if the
 * id is absent. unbind then nulls every field that bind assigned, so the target stops referencing
 * those views.
 */
package com.garberex.aks.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garberex.aks.R;
import com.garberex.aks.ui.title.TitleBar;

public class RefundActivity$$ViewBinder<T extends com.garberex.aks.ui.activity.RefundActivity> implements ButterKnife.ViewBinder<T> {
    public RefundActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each pair first finds a required view, then casts it to the field's type; the
        // description string names the field in the error raised when the view is missing or has
        // the wrong type.
        View view = (View)finder.findRequiredView(source, R.id.tb_refund_title, "field \'tbRefundTitle\'");
        target.tbRefundTitle = (TitleBar)finder.castView(view, R.id.tb_refund_title, "field \'tbRefundTitle\'");
        view = (View)finder.findRequiredView(source, R.id.img_refund_logo, "field \'imgRefundLogo\'");
        target.imgRefundLogo = (ImageView)finder.castView(view, R.id.img_refund_logo, "field \'imgRefundLogo\'");
        view = (View)finder.findRequiredView(source, R.id.tv_refund_name, "field \'tvRefundName\'");
        target.tvRefundName = (TextView)finder.castView(view, R.id.tv_refund_name, "field \'tvRefundName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_refund_cause, "field \'tvRefundCause\'");
        target.tvRefundCause = (TextView)finder.castView(view, R.id.tv_refund_cause, "field \'tvRefundCause\'");
        // The cause row fills bllRefundCause and also gets a click listener, which is set on the
        // view that was just found.
        view = (View)finder.findRequiredView(source, R.id.bll_refund_cause, "field \'bllRefundCause\' and method \'onViewClicked\'");
        target.bllRefundCause = (LinearLayout)finder.castView(view, R.id.bll_refund_cause, "field \'bllRefundCause\'");
        // DebouncingOnClickListener drops rapid repeat taps and calls doClick once, passing the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_refund_price, "field \'tvRefundPrice\'");
        target.tvRefundPrice = (TextView)finder.castView(view, R.id.tv_refund_price, "field \'tvRefundPrice\'");
        view = (View)finder.findRequiredView(source, R.id.et_refund_remark, "field \'etRefundRemark\'");
        target.etRefundRemark = (EditText)finder.castView(view, R.id.et_refund_remark, "field \'etRefundRemark\'");
        // The submit button shares onViewClicked with the cause row, and the activity tells the
        // two apart only by view id.
        view = (View)finder.findRequiredView(source, R.id.btv_refund_submit, "field \'btvRefundSubmit\' and method \'onViewClicked\'");
        target.btvRefundSubmit = (TextView)finder.castView(view, R.id.btv_refund_submit, "field \'btvRefundSubmit\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rcv_lb_imgs, "field \'rcvLbImgs\'");
        target.rcvLbImgs = (RecyclerView)finder.castView(view, R.id.rcv_lb_imgs, "field \'rcvLbImgs\'");
        view = (View)finder.findRequiredView(source, R.id.ll_refund_imgs, "field \'llRefundImgs\'");
        target.llRefundImgs = (LinearLayout)finder.castView(view, R.id.ll_refund_imgs, "field \'llRefundImgs\'");
    }

    /**
     * Nulls the fields in the same order bind set them; the click listeners stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tbRefundTitle = null;
        target.imgRefundLogo = null;
        target.tvRefundName = null;
        target.tvRefundCause = null;
        target.bllRefundCause = null;
        target.tvRefundPrice = null;
        target.etRefundRemark = null;
        target.btvRefundSubmit = null;
        target.rcvLbImgs = null;
        target.llRefundImgs = null;
    }
}
