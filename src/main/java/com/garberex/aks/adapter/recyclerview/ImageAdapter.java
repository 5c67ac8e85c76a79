/*
 * Shows a list of image URLs as rounded images in item_imageview rows, loading each one through
 * GlideImgManager. An empty entry falls back to the bundled img_logo resource. The list and
 * context are public fields given to the constructor.
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garberex.aks.R;
import com.garberex.aks.imgloader.GlideImgManager;
import com.garberex.aks.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
	/**
	 * The list is kept by reference and read directly by binding and getItemCount, so it must be
	 * non-null.
	 */
	public ArrayList<String> datas = null;
	public Context con;
	private ItemClickCallBack clickCallBack;
	public ImageAdapter(ArrayList<String> datas, Context con) {
		this.datas = datas;
		this.con = con;
	}

	public void setClickCallBack(ItemClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private	ImageView img_show;
		public ViewHolder(View itemView) {
			super(itemView);
			img_show = (ImageView) itemView.findViewById(R.id.img_show);
		}
	}
	@Override
 	public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imageview,
					parent, false);
			return new ViewHolder(view);
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// StringUtil.isEmpty decides, for each position, whether the logo resource or the entry's
		// URL is loaded.
		if(StringUtil.isEmpty(datas.get(position))){
			GlideImgManager.loadRoundImg(con, Integer.valueOf(R.mipmap.img_logo), holder.img_show);
		}else{
			GlideImgManager.loadRoundImg(con, datas.get(position), holder.img_show);
		}
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position,List<Object> payloads) {
		// The base payload method calls the two-argument onBindViewHolder, so partial updates
		// rebind the image in full.
		super.onBindViewHolder(holder, position, payloads);

	}
	@Override
	public int getItemCount() {
		// The zero check returns the same value as datas.size().
		return (datas.size() == 0) ? 0 : datas.size();
	}


	public interface ItemClickCallBack{

		void onItemClick(int i);

	}

}
