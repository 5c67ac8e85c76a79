/*
 * Builds a reusable title bar by inflating a fixed layout into this FrameLayout and keeping
 * references to its back button, title text, right image button, right text, title image and title
 * container. Every constructor runs the same setup, and callers then adjust the bar through
 * setters, many of which return the bar so calls can be chained. Until a caller sets another
 * listener, the left button calls onBackPressed on the hosting Activity. setRightText and
 * setRightVisible make the right-hand views visible.
 */
package com.garberex.aks.ui.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

/**
 * 自定义TitleBar
 *
 *
 */

public class TitleBar extends FrameLayout {

    /**
     * Root view of the inflated layout, returned by build().
     */
    private View title_bar;

    private Button btnBackc;

    private TextView tvTitle;

    private LinearLayout ll_Title;

    private TextView tvNext;

    private ImageButton btnNext;

    private ImageView imageTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initTitleBar();
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initTitleBar();
    }

    public TitleBar(Context context) {
        super(context);

        initTitleBar();
    }

    /**
     * Must run before any setter, because every setter uses the view references found here.
     */
    private void initTitleBar() {
        // Passing this as the root attaches the inflated views as children of the bar, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.mtitle_bar,this);
        title_bar = findViewById(R.id.title_bar1);
        btnBackc = (Button) findViewById(R.id.btnBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnNext = (ImageButton) findViewById(R.id.btnNext);
        tvNext = (TextView) findViewById(R.id.tvNext);
        imageTitle = (ImageView) findViewById(R.id.imageTitle);
        ll_Title = (LinearLayout) findViewById(R.id.ll_Title);

        // Default back behaviour. setLeftButtonListener and setLeftTextOrImageListener replace
        // this listener rather than adding to it.
        btnBackc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    /**
     * 动态设置左边button的图标
     */
    public TitleBar setDrawableLeft(int id){
        Drawable drawablelLeft = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawablelLeft.setBounds(0, 0, drawablelLeft.getMinimumWidth(), drawablelLeft.getMinimumHeight());
        btnBackc.setCompoundDrawables(drawablelLeft, null, null, null);
        return this;
    }
    /**
     * 动态设置左边button的白色
     */
    public TitleBar setDrawableLeftWhite(){
        // Same as setDrawableLeft, with a fixed drawable resource.
        Drawable drawablelLeft = getResources().getDrawable(R.drawable.title_back_exit_blank);
        drawablelLeft.setBounds(0, 0, drawablelLeft.getMinimumWidth(), drawablelLeft.getMinimumHeight());
        btnBackc.setCompoundDrawables(drawablelLeft, null, null, null);
        return this;
    }
    /**
     * 动态设置左边按钮显示文字
     */
    public TitleBar setLeftTitle(String left){
        btnBackc.setText(left);
        return this;
    }

    /**
     * 动态设置标题文字
     */
    public TitleBar setTitle(int title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * 动态设置标题文字
     */
    public TitleBar setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * 动态设置标题文字大小
     */
    public TitleBar setTitleTextSize( int sp){
        // TextView.setTextSize(float) reads the value as scaled pixels.
        tvTitle.setTextSize(sp);
        return this;
    }

    /**
     * 动态设置标题文字颜色
     */

    public TitleBar setTitleColor(int colorId){
        // setTextColor takes a packed ARGB color, so a resource id passed here is read as a color
        // value.
        tvTitle.setTextColor(colorId);
        return this;
    }

    /**
     * 动态设置左边按钮显示文字
     */
    public TitleBar setLeftText(int text){
        btnBackc.setText(text);
        return this;
    }
    /**
     * 动态设置左边按钮显示文字
     */
    public TitleBar setLeftText(String text){
        btnBackc.setText(text);
        return this;
    }

    /**
     * 动态设置右边显示的文字
     */
    public TitleBar setRightText(String left){
        // Shows the right text before setting it, so one call is enough to display it.
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText(left);
        return this;
    }
    /**
     * 获取左边button
     */
    public  Button getLeftButton(){
        return btnBackc;
    }
    /**
     * 获取右边button
     */
    public  ImageButton getRightButton(){
        return btnNext;
    }
    /**
     * 动态设置左边button的背景
     */
    public void setLeftsetBackground(int color){
        // The argument goes to setBackgroundResource, so it must be a drawable or color resource
        // id.
        btnBackc.setBackgroundResource(color);
    }
    /**
     * 动态设置右边image的背景
     */
    public void setRihtBackground(int color){
        btnNext.setBackgroundResource(color);
    }

    /**
     * 动态设置右边image的资源
     */
    public void setRihtResouse(int viewid){
        btnNext.setImageResource(viewid);
    }

    /**
     * 动态设置Title的imageView的背景
     */
    public void setImageTitleBackground(int color){
        imageTitle.setBackgroundResource(color);
    }

    /**
     * 设置右边按钮点击监听
     */
    public void setRightButtonListener(OnClickListener listener) {
        // Returns void, so this call cannot be chained.
        btnNext.setOnClickListener(listener);
    }
    /**
     * 设置右边文字点击监听
     */
    public TitleBar setRightTextListener(OnClickListener listener) {
        tvNext.setOnClickListener(listener);
        return  this;
    }
    /**
     * 设置左边按钮点击监听
     */
    public void setLeftButtonListener(OnClickListener listener) {
        // Replaces the default back-press listener set in initTitleBar.
        btnBackc.setOnClickListener(listener);
    }

    /**
     * 设置标题点击监听
     */
    public void setTitleButtonListener(OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }
    /**
     * 设置标题点击监听
     */
    public void setllTitleButtonListener(OnClickListener listener) {
        // Listens on the whole title container rather than on the title text alone.
        ll_Title.setOnClickListener(listener);
    }


    /**
     * 显示title的imageTitle
     */
    public void setImageTitleVisible() {
         imageTitle.setVisibility(View.VISIBLE);
    }

    public void setNextWidth(int width,int height){
    }


    /**
     * 显示左边按钮
     */
    public TitleBar setLeftVisible() {
        btnBackc.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置右边的imagebutton展示
     */
    public void setRightVisible() {
        btnNext.setVisibility(View.VISIBLE);
    }
    /**
     * 返回标题栏布局
     */
    public View build(){
        // Returns the root found in initTitleBar, not this bar.
        return title_bar;
    }
    /**
     * 设置左边按钮点击监听
     */
    public TitleBar setLeftTextOrImageListener(OnClickListener listener) {
        // The listener is set only while the left button is visible. If the button is hidden or
        // gone, the existing listener stays.
        if (btnBackc.getVisibility() == View.VISIBLE || btnBackc.getVisibility() == View.VISIBLE)
        btnBackc.setOnClickListener(listener);
        return this;
    }

}
