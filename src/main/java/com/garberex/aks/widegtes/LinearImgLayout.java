/*
 * Stacks one image per entry of a URL list vertically, each scaled to the screen width minus a
 * side padding with its height kept in proportion. setImgData creates an ImageView per entry and
 * starts a Glide load for it. When a load finishes, the drawable is redrawn into a new Bitmap
 * sized by drawableToBitmap and replaces the placeholder. The shared bitmap field keeps only the
 * latest result, which recycleBitmap releases. Padding setters should be called before setImgData,
 * since sizes are read when views are built and loads finish.
 */
package com.garberex.aks.widegtes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garberex.aks.R;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.ScreenTools;

import java.util.List;

/**
 *
 *
 * 自适应宽高图片布局
 */
public class LinearImgLayout extends LinearLayout {

    private List<String> listData;
    //图片底部间距
    private int padTop=10;

    private static RequestOptions options;

    /**
     * Overwritten by every finished load, so it refers only to the most recently loaded image;
     * earlier bitmaps stay in their ImageViews.
     */
    private Bitmap bitmap;
    /**
     * Side padding in dp, converted to px and subtracted from the screen width to get each image's
     * drawn width.
     */
    private int padHorilatable=0;
    //屏幕工具
    private ScreenTools screenTools;

    public LinearImgLayout(Context context) {
        super(context);
        screenTools=ScreenTools.instance(context);
    }

    public LinearImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenTools=ScreenTools.instance(context);
    }

    public LinearImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenTools=ScreenTools.instance(context);
    }

    public void setPadHorilatable(int padHorilatable){
        this.padHorilatable=padHorilatable;
    }

    public void setPadTop(int padTop){
        this.padTop=padTop;
    }

    /**
     * Null or empty input returns without touching existing children; otherwise views are
     * appended, so a second call adds to the images already shown.
     */
    public void setImgData(List<String> listData){
        if(listData==null||listData.size()<=0){
            return;
        }
        this.listData=listData;
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i=0;i<listData.size();i++){
            LinearLayout.LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            // padTop is in dp and is applied as a bottom margin, so every image, including the
            // last, gets space below it.
            params.setMargins(0,0,0,screenTools.dip2px(padTop));
            this.addView(getDefaulImg(listData.get(i),i),params);
        }
    }

    /**
     * 获取默认图片控件
     * @param imgUrl
     * @param position
     * @return
     */

    private ImageView getDefaulImg(String imgUrl, int position){
        final ImageView img=new ImageView(getContext());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // This placeholder shows until the load completes; FIT_XY stretches it and the final
        // bitmap to the view bounds.
        img.setImageResource(R.drawable.bg_defaule_drawble);
        // Any string containing an http or https scheme anywhere is used as is; everything else is
        // treated as a path relative to NetConfig.IMG_BASEURL.
        if(imgUrl.contains("http://")||imgUrl.contains("https://")){
            requestImg(img,imgUrl);
        }else{
            requestImg(img, NetConfig.IMG_BASEURL+imgUrl);
        }
        return img;
    }

    //加载图片
    private void requestImg(final ImageView img, String url){
        // Uses GlideUtil's cache options, not getOptions below; the loaded drawable is not shown
        // directly but redrawn to a fixed-size bitmap first.
        Glide.with(img.getContext()).load(url).apply(GlideUtil.getCacheOptions()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                img.getLayoutParams();
                bitmap =drawableToBitmap(resource);
                img.setImageBitmap(bitmap);
            }

            @Override
            public void onStop() {
                super.onStop();
            }
        });
    }

    /**
     * Drawable转换成Bitmap
     * @param drawable
     * @return
     */
    public Bitmap drawableToBitmap(Drawable drawable ) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Example: screen 1080 px, padding 0, image 540x300 gives width 1080 and high = 300 *
        // (1080 / 540) = 600.
        int width = screenTools.getScreenWidth()-screenTools.dip2px(padHorilatable);
        int high = (int) (intrinsicHeight * ((width*1.0f) / intrinsicWidth));
        // Drawables that are not fully opaque need the alpha channel of ARGB_8888; opaque ones use
        // RGB_565 at two bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(width,
                high, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the target size makes draw scale the drawable to fill the whole
        // bitmap.
        drawable.setBounds(0, 0, width, high);
        drawable.draw(canvas);
        return bitmap;
    }

    private static RequestOptions getOptions(){
        if(options==null){
            options= new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.bg_defaule_drawble)
                    .error(R.drawable.bg_defaule_drawble)
                    .dontAnimate();
        }
        return options;
    }

    /**
     * Only the bitmap from the last finished load is recycled.
     */
    public void recycleBitmap(){
        if(bitmap!=null){
            bitmap.recycle();
        }
    }
}
