/*
 * Shows one red-packet activity chosen by the "id" extra. postPage fetches a DrawModel, keeps it
 * in data, and setView fills the screen from it. When the activity grants a reward, a 4-second
 * countdown opens RedPacketDialog, then getReward runs, then ShareDialog opens, which leads to
 * shareWx. Tapping one of three packets calls getRedJoin, which reveals the amount, starts timer1
 * to close the packets again and reloads the page. The cjOn and isfx flags stop repeated draws and
 * shares, and a group QR image can be saved on a background thread that reports back through
 * mHandler.
 */
package com.garberex.aks.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.activities.MapActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.DrawModel;
import com.garberex.aks.models.RedModel;
import com.garberex.aks.models.RewardModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.dialog.HintDialog;
import com.garberex.aks.ui.dialog.RedPacketDialog;
import com.garberex.aks.ui.dialog.SaveQrCodeDialog;
import com.garberex.aks.ui.dialog.ShareDialog;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IActiviRedDetailsActivity extends BaseActivity {
	/**
	 * Created and registered in onCreate; shareWx sends its mini-program request through it.
	 */
	private IWXAPI api;
	private ImageView img_red_detials_back;
	private TextView tv_red_detials_name, tv_red_detials_date;
	private TextView tv_red_detials_hour, tv_red_detials_second;
	private TextView tv_red_detials_times;
	private TextView btv_red_detials_invite, btv_red_detials_share;
	private ImageView img_red_detials_logo, img_red_detials_location,
					  img_red_detials1, img_red_detials2, img_red_detials3;
	private TextView tv_red_detials_sname, tv_red_detials_address,
			         tv_red_detials_desc, tv_red_detials_codedesc ,
			         tv_red_pack1, tv_red_pack2, tv_red_pack3,
					 tv_red_detials_0;
	private LinearLayout bll_red_details_tel;
	private TextView btv_i_red_details_more;
	private TextView btv_red_details_ljcj;

	private LinearLayout ll_red_pack1, ll_red_pack2,ll_red_pack3;

	private LinearLayout ll_red_detials_group;
	private ImageView img_red_detials_qrcode;
	private RelativeLayout brl_red_detials1, brl_red_detials2,
			               brl_red_detials3;//红包

	private TextView btv_red_detials_save;
	private ImageView img_product_logo ;
	private String shareTitle  ;
	private String tel  ;
	private TextView tv_table_daydesc;  //营业时间
	private TextView tv_table_day;  //营业时间
	private TextView tv_table_showday;  //营业时间
	private TextView tv_red_detials_minute;
	/**
	 * Message codes for mHandler. The background save thread posts them so the toasts are shown on
	 * the main thread.
	 */
	private static final int SAVE_SUCCESS = 0;
	private static final int SAVE_FAILURE = 1;
	private static final int SAVE_BEGIN = 2;
	private Intent callIntent;
	private LinearLayout ll_details_djs,ll_iactivityD_djs;  //打开红包的倒计时和取消按钮
	private TextView tv_details_djs; //倒计时

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
	 * the main thread, so handleMessage may call showToast even when the message comes from the
	 * save thread.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				case SAVE_SUCCESS:
					showToast("图片保存成功,请到相册查找");
					break;
				case SAVE_FAILURE:{
					showToast("图片保存失败,请稍后再试...");
					break ;
				}
				case SAVE_BEGIN:{
					showToast("开始保存图片...");
					break;
				}
			}
		}
	};
	/**
	 * 自定义监听
	 * void onTick(long millisUntilFinished)// 间隔函数，比如当前间隔为1000，也就是每一秒的回调。回调的参数是此时剩余的毫秒数。
	 * void onFinish() // 结束时的回调
	 */
	private CountDownTimer timer =  new CountDownTimer(4000, 1000){
		// Integer division truncates, so a tick arriving at 3999 ms left shows "3", not "4".
		@Override
		public void onTick(long millisUntilFinished) {
			//将剩余的毫秒数转换成s,显示
			tv_details_djs.setText(millisUntilFinished / 1000 + "");
		}
		// The countdown is only started by setView after data is assigned, so getReward, which
		// reads data, has it by the time the dialog's OK is tapped.
		@Override
		public void onFinish() {
			//执行结束时的动作
			ll_details_djs.setVisibility(View.GONE);
			// 弹出领取红包弹窗
			new RedPacketDialog(mContext)
					.setOnOkClickListener(v -> {
						getReward();
					})
					.show();
		}
	} ;
	/**
	 * Only the finish matters here. It is started after a successful join, and 3 seconds later it
	 * turns all three packets back to the closed image, hides their amount rows and clears cjOn.
	 */
	private CountDownTimer timer1 =  new CountDownTimer(3000, 1000){
		@Override
		public void onTick(long millisUntilFinished) {

		}
		@Override
		public void onFinish() {
			//执行结束时的动作
			img_red_detials1.setImageResource(R.mipmap.red_details_red);
			img_red_detials2.setImageResource(R.mipmap.red_details_red);
			img_red_detials3.setImageResource(R.mipmap.red_details_red);

			ll_red_pack1.setVisibility(View.GONE);
			ll_red_pack2.setVisibility(View.GONE);
			ll_red_pack3.setVisibility(View.GONE);
			// Clearing the flag here is what lets the user draw again after a successful join.
			cjOn = false;
		}
	} ;

	/**
	 * Boxed Boolean, so the !cjOn checks unbox it. It is set by a packet tap and cleared by a
	 * failed or refused join, or by timer1 finishing.
	 */
	private Boolean cjOn = false; // 是否點過

	/**
	 * Stays null until postPage gets status 1, and is replaced on each later successful reload.
	 */
	DrawModel.DataBean data;
	/**
	 * Read in initView from the "id" extra, defaulting to 0 when the extra is absent.
	 */
	private int activity_id;

	/**
	 * Order matters. initView must find the views before initListener attaches to them, and before
	 * postPage's callback writes into them through setView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i_activi_red_details);
		//填写你的APPID
		api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
		setStatusBar();
		initView();
		initListener();
		postPage();
	}

	private void initListener() {
		img_red_detials_back.setOnClickListener(view -> finish());
		img_red_detials_location.setOnClickListener(v -> {
			// data is null until postPage succeeds, so a tap before that does nothing. Lat and lng must
			// be numeric strings, or parseDouble throws.
			if (data == null) {
				return;
			}
			DrawModel.DataBean.StoreInfoBean store_info = data.getStoreInfo();
			Bundle bundle = new Bundle();
			bundle.putParcelable("latLng", new LatLng(Double.parseDouble(store_info.getLat()),
					Double.parseDouble(store_info.getLng())));
			bundle.putString("shopName", store_info.getStore_name());
			bundle.putString("shopAddr", store_info.getAddress());
			bundle.putString("img", store_info.getAvatar());
			toNextPage(MapActivity.class, bundle);
		});
		// tel is assigned only in setView. The dialog's OK button hands it to callPhone.
		bll_red_details_tel.setOnClickListener(v -> {
			if (StringUtil.isEmpty(tel)) {
				showToast("商家未留联系电话");
			}else{ // 电话
				new HintDialog(mContext)
						.setTitle("提示")
						.setContent("确认拨打电话：" + tel)
						.setGoonText("拨打")
						.setOnOkClickListener(view -> {
							callPhone(tel);
						})
						.setCanselShow()
						.show();
			}
		});

		// The "more" button only closes this screen.
		btv_i_red_details_more.setOnClickListener(view -> {
			finish();
		});
		// Invite, share and the ljcj button all go through the same shareWx path, so they share
		// its isfx and data guards.
		btv_red_detials_invite.setOnClickListener(view -> {
			shareWx();
		});
		btv_red_detials_share.setOnClickListener(view -> {
			shareWx();
		});
		brl_red_detials1.setOnClickListener(view -> {
			if(!cjOn){  //未点击 点击之后不让再次点击 领取红包
				cjOn = true;
				getRedJoin(1);
			}
		});
		brl_red_detials2.setOnClickListener(view -> {
			if(!cjOn){  //未点击
				cjOn = true;
				getRedJoin(2);
			}
		});
		brl_red_detials3.setOnClickListener(view -> {

			// Once set, cjOn blocks taps on all three packets until timer1 finishes. A refused or
			// failed join resets it, so the packets can be tapped again.
			if(!cjOn){  //未点击
				cjOn = true;
				getRedJoin(3);
			}
		});
		btv_red_details_ljcj.setOnClickListener(view -> {
			shareWx();
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Set on entry to shareWx and cleared at the end of addShareNum, so a second tap while a share
	 * is being built is ignored.
	 */
	boolean isfx = false;
	// 分享小程序到微信，并记录分享次数
	private void shareWx() {
		if(isfx || data == null){
			return;
		}else{
			isfx = true;
		}
		//初始化一个 WXMiniProgramObject 对象
		WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
		miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
		miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
		miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
		// data is loaded by now and a user must be logged in here. Both data.getId() and
		// getUserInfo() are dereferenced before addShareNum checks for a user.
		miniProgramObj.path = "/pages/coupon_detail/coupon_detail?id=" + activity_id + "&good_id=" + data.getId()
                +"&share_id="+ AksApplication.getUserInfo().getUser_id();//小程序页面路径

		//用 WXMiniProgramObject 对象初始化一个  WXMediaMessage 对象
		WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
		msg.title = shareTitle;

		// The thumbnail comes from whatever drawable img_product_logo holds right now: the
		// layout's placeholder.
		byte[] img = getThumb() ;

		msg.thumbData = img ;
		//构造一个 Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Prefixing the current time in milliseconds gives each request its own transaction tag.
		req.transaction = System.currentTimeMillis()+"miniProgram" ; //transaction  字符串 用于唯 一 标识一个 请求
		req.message = msg;
		req.scene =  SendMessageToWX.Req.WXSceneSession ;//场景判断    WXSceneSession 是分享到好友会话
		//调用 api 接口发送数据到微信
		api.sendReq(req);

		// Records the share on the server under the same activity id that was put into the
		// mini-program path.
		addShareNum(activity_id);
	}

	/**
	 * Converts whatever drawable the product logo view holds into bytes through
	 * FormatTools.Drawable2Bytes.
	 */
	private byte[] getThumb() {
		Drawable drawable1 = img_product_logo.getDrawable();
		return FormatTools.getInstance().Drawable2Bytes(drawable1);
	}

	/**
	 * Must run after setContentView, because findViewById searches that layout. It also captures
	 * activity_id before any listener or request uses it.
	 */
	private void initView() {
		activity_id =  getIntent().getIntExtra("id",0);
		img_red_detials_back = findViewById(R.id.img_red_detials_back);
		img_product_logo = findViewById(R.id.img_product_logo);
		tv_red_detials_name = findViewById(R.id.tv_red_detials_name);
		tv_red_detials_date = findViewById(R.id.tv_red_detials_date);
		tv_red_detials_hour = findViewById(R.id.tv_red_detials_hour);
		tv_red_detials_minute = findViewById(R.id.tv_red_detials_minute);
		tv_red_detials_second = findViewById(R.id.tv_red_detials_second);
		tv_red_detials_times = findViewById(R.id.tv_red_detials_times);
		btv_red_detials_invite = findViewById(R.id.btv_red_detials_invite);
		btv_red_detials_share = findViewById(R.id.btv_red_detials_share);

		img_red_detials_logo = findViewById(R.id.img_red_detials_logo);
		tv_red_detials_sname = findViewById(R.id.tv_red_detials_sname);
		tv_red_detials_address = findViewById(R.id.tv_red_detials_address);
		img_red_detials_location = findViewById(R.id.img_red_detials_location);
		tv_red_detials_0 = findViewById(R.id.tv_red_detials_0);
		tv_red_detials_desc = findViewById(R.id.tv_red_detials_desc);
		bll_red_details_tel = findViewById(R.id.bll_red_details_tel);
		btv_i_red_details_more = findViewById(R.id.btv_i_red_details_more);
		btv_red_details_ljcj = findViewById(R.id.btv_red_details_ljcj);
		brl_red_detials1 = findViewById(R.id.brl_red_detials1);
		brl_red_detials2 = findViewById(R.id.brl_red_detials2);
		brl_red_detials3 = findViewById(R.id.brl_red_detials3);

		img_red_detials1 = findViewById(R.id.img_red_detials1);
		img_red_detials2 = findViewById(R.id.img_red_detials2);
		img_red_detials3 = findViewById(R.id.img_red_detials3);

		ll_red_pack1 = findViewById(R.id.ll_red_pack1);
		ll_red_pack2 = findViewById(R.id.ll_red_pack2);
		ll_red_pack3 = findViewById(R.id.ll_red_pack3);

		tv_red_pack1 = findViewById(R.id.tv_red_pack1);
		tv_red_pack2 = findViewById(R.id.tv_red_pack2);
		tv_red_pack3 = findViewById(R.id.tv_red_pack3);

		ll_red_detials_group = findViewById(R.id.ll_red_detials_group);
		img_red_detials_qrcode = findViewById(R.id.img_red_detials_qrcode);
		tv_red_detials_codedesc = findViewById(R.id.tv_red_detials_codedesc);
		btv_red_detials_save = findViewById(R.id.btv_red_detials_save);
		tv_table_daydesc = findViewById(R.id.tv_table_daydesc);
		tv_table_day = findViewById(R.id.tv_table_day);
		tv_table_showday = findViewById(R.id.tv_table_showday);
		ll_iactivityD_djs = findViewById(R.id.ll_iactivityD_djs);
		ll_details_djs  = findViewById(R.id.ll_details_djs);
		tv_details_djs  = findViewById(R.id.tv_details_djs);
	}



	//获取界面
	private void postPage() {

		// Reads the same extra with the same default as activity_id, so both ids always agree.
		// getUserInfo() is dereferenced here, so the page is only loaded for a logged-in user.
		int anInt = getIntent().getIntExtra("id", 0);
		NetConfig.create(API.class).getActiviDetail(anInt,AksApplication.getUserInfo().getUser_id())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<DrawModel>() {
					// Errors are ignored. data and the screen keep whatever they held before.
					@Override
					public void failure(int errCode) {

					}

					@Override
					public void responseSuccess(DrawModel responseInfo) {

						// Status 1 means success. Any other status shows the server message and
						// leaves data untouched.
						if (responseInfo.getStatus() == 1) {
							data = responseInfo.getData();

							setView();
						} else {
							showToast(responseInfo.getMsg());
						}
					}
				});
	}

	private void callPhone(String tel) {
		// Kept in a field so onRequestPermissionsResult can start the same call once permission is
		// granted. Request code 1001 links the two.
		callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
		// The runtime permission check only runs on M and above. Below M, the call is started
		// directly and relies on the permission granted at install.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1001);
				return;
			}
			startActivity(callIntent);
		}else{
			startActivity(callIntent);
		}
	}

	/**
	 * Only request 1001 is handled. If permission is denied, nothing happens and no call is
	 * placed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1001:
				if (verifyPermissions(grantResults)) {
					startActivity(callIntent);
				}
				break;
		}
	}
	/**
	 * 检测所有的权限是否都已授权
	 */
	private boolean verifyPermissions(int[] grantResults) {
		if (grantResults.length == 0) {
			return false;
		}
		for (int result : grantResults) {
			if (result > 1) {
				break;
			}
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		// An empty result array, which is what happens when the request is cancelled, returns
		// false above.
		return true;
	}


	/**
	 * Runs after every successful load, including the reload after a join. It therefore resets the
	 * texts, may restart the countdown and replaces the save button's listener each time.
	 */
	private void setView() {

		//需要分享需要处理的数据
		shareTitle = data.getName();
		tv_red_detials_name.setText(data.getName());  //标题

		// Both times are ints turned into strings for DateUtils.onMillToMDHM. The displayed format
		// is whatever that helper produces.
		int endtime = data.getEnd_at();
		int starttime = data.getStart_at();

		tv_red_detials_date.setText("活动时间：" + DateUtils.onMillToMDHM(starttime+"") + " - " + DateUtils.onMillToMDHM(endtime+""));
		// is_reward true starts the 4-second countdown to the reward dialog. Otherwise the
		// countdown bar is hidden.
		if(data.isIs_reward()){  //开始倒计时
			timer.start();
		}else{//隐藏倒计时
			ll_details_djs.setVisibility(View.GONE);
		}

		// The remaining count comes straight from the server. For example, times 2 shows "剩余红包2次",
		// and the reload after a join refreshes it.
		tv_red_detials_times.setText("剩余红包" + data.getTimes() + "次");  //剩余抽奖次数


		DrawModel.DataBean.StoreInfoBean store_info = data.getStoreInfo(); //商家信息
		String shopLogo = store_info.getAvatar();  //商家logo
		String shopName = store_info.getStore_name();  //商家名称
		GlideUtil.GlidRoundImg(shopLogo, img_red_detials_logo);  //logo
		tv_red_detials_sname.setText(shopName);  //商家名称

		// Missing address parts become empty strings so the text never reads "null". For example,
		// province null, city "A" and area "B" give "AB" on the first line, with the street on the
		// second.
		String StorePrivince = store_info.getProvince() == null ? "" : store_info.getProvince();
		String StoreAddress = store_info.getAddress() == null ? "" : store_info.getAddress();
	    String StoreCity = store_info.getCity() ==  null ? "" : store_info.getCity();
	    String StoreArea= store_info.getArea() == null ? "" : store_info.getArea();
	    tel = store_info.getTel();  // 电话

		tv_red_detials_address.setText(StorePrivince + StoreCity + StoreArea + "\n" + StoreAddress);  //商家地址

		tv_red_detials_0.setText(data.getDesc());
		tv_red_detials_desc.setText(data.getDesc());

		// group_type 0 hides the group block. Any other value shows the QR code and description,
		// but the save button only acts for 1 (open SaveQrCodeDialog) or 2 (download and write the
		// image). Other values do nothing on tap.
		final int groupType = data.getGroup_type();  //群二维码显示隐藏
		if(groupType == 0){ //不显示
			ll_red_detials_group.setVisibility(View.GONE);
		}else{   //显示
			ll_red_detials_group.setVisibility(View.VISIBLE);
			GlideUtil.GlidImg(data.getGroup_code_url(),img_red_detials_qrcode);

			tv_red_detials_codedesc.setText(data.getGroup_desc());



			btv_red_detials_save.setOnClickListener(view -> {
				//	保存到相册
				if(groupType == 1 ){    // 显示公众号二維碼
					new SaveQrCodeDialog(mContext)
							.setData(data.getGroup_code_name(), data.getGroup_code_url())
							.show();
				}else if(groupType == 2){  // 显示群二维码
					// Downloading and writing the file block, so they run on a new thread.
					// SAVE_BEGIN is posted first so the start toast appears before the slow work.
					new Thread(new Runnable() {
						@Override
						public void run() {
							mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
							Bitmap bitmap = returnBitMap(data.getGroup_code_url());
							saveImageToPhotos(mContext, bitmap);
						}
					}).start();
				}
			});
		}
	}




	/**
	 * A null bitmap, such as a failed download, reports failure and writes nothing. A write
	 * exception also reports failure, and the scanner is then not told about the file.
	 */
	final void saveImageToPhotos(Context context, Bitmap bmp) {
		if (bmp == null) {
			mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
			return;
		}
		// 首先保存图片

		File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";

		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
			return;
		}

		// 最后通知图库更新
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		context.sendBroadcast(intent);
		mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
	}

	/**
	 * Blocking network read, so it must run off the main thread; the platform rejects network
	 * calls made on the main thread. It returns null for a malformed URL, an I/O error, or data
	 * that BitmapFactory cannot decode.
	 */
	public static final Bitmap returnBitMap(String url) {
		Bitmap bitmap = null;

		try {
			URL myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		}
		return bitmap;
	}




	// 保存图片初二维码图片到本地相册
	public void saveImageToGallery(Context context, Bitmap bitmap) {
		//创建路径
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		String dirName = "ymf";

		File appDir = new File(root + File.separator + dirName);
		if (!appDir.exists()) appDir.mkdir();

		//保存文件 ，以当前的毫米做为名称
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Writes at quality 60. The boolean from compress picks the toast, while the scanner
			// broadcast is sent whether or not compression succeeded.
			boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
			fos.flush();
			fos.close();
			Uri uri = Uri.fromFile(file);
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			if (isSuccess) {
				ToastUtils.showToast("二维码图片已保存在手机相册");
			} else {
				ToastUtils.showToast("保存失败");
			}

		} catch (IOException e) {
			ToastUtils.showToast("保存失败");
			e.printStackTrace();
		}
	}
	// 红包成功后用此接口 随机红包金额
	private void getReward() {
		// view_log_id arrives as a string and must be numeric, or parseInt throws
		// NumberFormatException before any request is made.
		int httStartId = Integer.parseInt(data.getView_log_id());
		NetConfig.create(API.class).getReward(AksApplication.getUserInfo().getUser_id(), activity_id, httStartId,2)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<RewardModel>() {
					@Override
					public void failure(int errCode) {
						loadingDialog.dismiss();
					}

					@Override
					public void responseSuccess(RewardModel responseInfo) {
						// Only status 1 opens ShareDialog, whose OK leads to shareWx. Other
						// statuses end quietly with no message.
						if (responseInfo.getStatus() == 1) {
							new ShareDialog(mContext)
									.setOnOkClickListener(view1 -> shareWx())
									.show();
						}
					}
				});
	}


	/**
	 * Without a logged-in user, it shows a toast and opens LoginActivity instead of counting. The
	 * server's reply is ignored in both callbacks.
	 */
	private void addShareNum(int id){
		if(AksApplication.getUserInfo() == null){
			showToast("请先登录");
			toNextPage(LoginActivity.class);
			return ;
		}
		NetConfig.create(API.class).addShare(id,AksApplication.getUserInfo().getUser_id())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<BaseModel>() {
					@Override
					public void failure(int errCode) {

					}

					@Override
					public void responseSuccess(BaseModel responseInfo) {

					}
				});
		// Cleared right after the request is subscribed, not when it answers, so another share can
		// start while this count is still in flight.
		isfx = false;
	}

	/**
	 * Cancelling both timers stops their onFinish from touching views or opening RedPacketDialog
	 * after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
		timer1.cancel();
	}

	//参与红包
	private void getRedJoin(int pos) {
		// The loading dialog is dismissed in both callbacks, so it never stays up after the reply.
		loadingDialog.show(getSupportFragmentManager());
		int anInt = getIntent().getIntExtra("id", 0);
		NetConfig.create(API.class).getRedJoin(anInt, AksApplication.getUserInfo().getUser_id())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<RedModel>() {
					@Override
					public void failure(int errCode) {
						loadingDialog.dismiss();
						cjOn = false;
					}

					@Override
					public void responseSuccess(RedModel responseInfo) {
						loadingDialog.dismiss();
						if (responseInfo.getStatus() == 1) {
							//参与成功，打开所点的红包并显示金额
							double reward = responseInfo.getData().getReward();
							if(pos == 1){ //第一个点击
								img_red_detials1.setImageResource(R.mipmap.red_details_red_open);
								ll_red_pack1.setVisibility(View.VISIBLE);
								tv_red_pack1.setText("¥"+reward);
							}else if(pos == 2){
								img_red_detials2.setImageResource(R.mipmap.red_details_red_open);
								ll_red_pack2.setVisibility(View.VISIBLE);
								tv_red_pack2.setText("¥"+reward);
							}else if(pos == 3){
								img_red_detials3.setImageResource(R.mipmap.red_details_red_open);
								ll_red_pack3.setVisibility(View.VISIBLE);
								tv_red_pack3.setText("¥"+reward);
							}
							// timer1 closes the opened packet 3 seconds later and clears cjOn.
							// postPage reloads data so the remaining-count text reflects this
							// draw.
							timer1.start();
							postPage();
						} else {
							showToast(responseInfo.getMsg());
							// A refused join clears the flag right away, so the user can tap a
							// packet again without waiting for timer1.
							cjOn = false;
						}
					}
				});
	}
}
