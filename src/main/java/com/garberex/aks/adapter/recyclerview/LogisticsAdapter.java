/*
 * Lays out a tracking list whose entries are string type codes. getItemViewType maps "1", "2" and
 * "6" to their own view types and every other code to 0, and onCreateViewHolder inflates the top,
 * middle, bottom or middle_1 layout for that type. A single ViewHolder class looks up the views of
 * all four layouts. The payload form of onBindViewHolder toggles the ill_logisticsM1_array block
 * for entries equal to "3".
 */
package com.garberex.aks.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
	/**
	 * The list is held by reference and read by getItemViewType, binding and getItemCount. Entries
	 * must be non-null because equals is called on each one.
	 */
	public ArrayList<String> datas = null;
	public Context con;
	private ImageAdapter adapter;
	private ItemClickCallBack clickCallBack;
	public LogisticsAdapter(ArrayList<String> datas, Context con) {
		this.datas = datas;
		this.con = con;
	}

	
	public void setClickCallBack(ItemClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}
	/**
	 * Holds fields for all four layouts. findViewById returns null for an id missing from the
	 * inflated layout, so only the fields of that layout end up set.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		//item_logistics_top
		private	TextView itv_logisticsT_date;
		private	TextView itv_logisticsT_time;
		private	TextView itv_logisticsT_desc;
		
		//item_logistics_middle
		private	TextView itv_logisticsM_date;
		private	TextView itv_logisticsM_time;
		private	TextView itv_logisticsM_desc;
		
		//item_logistics_middle_1
		private LinearLayout	ill_logisticsM1_array;
		private	TextView itv_logisticsM1_date;
		private	TextView itv_logisticsM1_time;
		private	TextView itv_logisticsM1_desc;
		
		//item_logistics_bottom
		private	TextView itv_logisticsB_date;
		private	TextView itv_logisticsB_time;
		private	TextView itv_logisticsB_desc;


		public ViewHolder(View itemView) {
			super(itemView);
			
			//item_logistics_top
			itv_logisticsT_date = (TextView) itemView.findViewById(R.id.itv_logisticsT_date);
			itv_logisticsT_time = (TextView) itemView.findViewById(R.id.itv_logisticsT_time);
			itv_logisticsT_desc = (TextView) itemView.findViewById(R.id.itv_logisticsT_desc);
			
			//item_logistics_middle
			itv_logisticsM_date = (TextView) itemView.findViewById(R.id.itv_logisticsM_date);
			itv_logisticsM_time = (TextView) itemView.findViewById(R.id.itv_logisticsM_time);
			itv_logisticsM_desc = (TextView) itemView.findViewById(R.id.itv_logisticsM_desc);
			
			//item_logistics_middle_1
			ill_logisticsM1_array = (LinearLayout) itemView.findViewById(R.id.ill_logisticsM1_array);
			itv_logisticsM1_date = (TextView) itemView.findViewById(R.id.itv_logisticsM1_date);
			itv_logisticsM1_time = (TextView) itemView.findViewById(R.id.itv_logisticsM1_time);
			itv_logisticsM1_desc = (TextView) itemView.findViewById(R.id.itv_logisticsM1_desc);
			
			//item_logistics_bottom
			itv_logisticsB_date = (TextView) itemView.findViewById(R.id.itv_logisticsB_date);
			itv_logisticsB_time = (TextView) itemView.findViewById(R.id.itv_logisticsB_time);
			itv_logisticsB_desc = (TextView) itemView.findViewById(R.id.itv_logisticsB_desc);
			


		}
	}
	@Override
 	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View	view;
		// viewType comes from getItemViewType. Type 0, produced by any code other than "1", "2" or
		// "6", falls through to item_logistics_middle_1.
		if (viewType == 1) {
			 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_top,
					parent, false);
		}else if(viewType == 2){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_middle,
					parent, false);
		}else if(viewType == 6){
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_bottom,
					parent, false);
		}else{
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_middle_1,
					parent, false);
		}

			return new ViewHolder(view);
		
	}
	@Override
        public int getItemViewType(int position) {
		// An entry of "3" falls through to type 0, so its row uses the middle_1 layout, which is
		// the one whose ill_logisticsM1_array block the binding toggles.
		if(datas.get(position).equals("1")){
			return 1;
		}else if(datas.get(position).equals("2")){
			return 2;
		}else if(datas.get(position).equals("6")){
			return 6;
		}else{
			return 0;
		}
         
    }
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		
	}
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position,List<Object> payloads) {
		// RecyclerView always calls this three-argument form, so the toggle below runs on every
		// bind, full or partial. The base call only reaches the empty two-argument method.
		super.onBindViewHolder(holder, position, payloads);
		
		if(datas.get(position).equals("3")){
			holder.ill_logisticsM1_array.setVisibility(View.VISIBLE);
		}else{
			// The null check covers rows from the top, middle and bottom layouts, where
			// findViewById may have returned null.
			if(holder.ill_logisticsM1_array!=null){
				holder.ill_logisticsM1_array.setVisibility(View.GONE);
			}
			
		}
		
	}
	@Override
	public int getItemCount() {
		// The result equals datas.size(), so an empty list gives zero rows.
		return (datas.size() == 0) ? 0 : datas.size();
	}


	public interface ItemClickCallBack{

		void onItemClick(int i);

	}

}
