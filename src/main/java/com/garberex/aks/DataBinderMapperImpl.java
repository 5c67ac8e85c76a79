/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, and answers
 * the reverse lookups the data binding runtime asks for. getDataBinder turns an R.layout id into a
 * dense internal number from 1 to 81 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag and hands off to one of two switch helpers, picked by blocks of 50, which build the
 * matching binding only when the tag equals the expected string. getLayoutId goes the other way,
 * from a root tag string to its R.layout id, and convertBrIdToString turns a property number into
 * its name; both read nested tables that load on first use. The constants, lookup entries, switch
 * cases and tag strings must be kept in step, or a layout silently resolves to null or throws.
 */
package com.garberex.aks;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.garberex.aks.databinding.ActivityAboutBindingImpl;
import com.garberex.aks.databinding.ActivityAwardDetailBindingImpl;
import com.garberex.aks.databinding.ActivityAwardGoodsBindingImpl;
import com.garberex.aks.databinding.ActivityAwardMsgBindingImpl;
import com.garberex.aks.databinding.ActivityAwardResultBindingImpl;
import com.garberex.aks.databinding.ActivityChangeNameBindingImpl;
import com.garberex.aks.databinding.ActivityChangePwdBindingImpl;
import com.garberex.aks.databinding.ActivityCommentBindingImpl;
import com.garberex.aks.databinding.ActivityDmdetailBindingImpl;
import com.garberex.aks.databinding.ActivityDownloadBindingImpl;
import com.garberex.aks.databinding.ActivityDtDetailBindingImpl;
import com.garberex.aks.databinding.ActivityFeedBackBindingImpl;
import com.garberex.aks.databinding.ActivityGoodsDetailBindingImpl;
import com.garberex.aks.databinding.ActivityGoodsKindsBindingImpl;
import com.garberex.aks.databinding.ActivityHelpCenterBindingImpl;
import com.garberex.aks.databinding.ActivityKfBindingImpl;
import com.garberex.aks.databinding.ActivityLastAwardBindingImpl;
import com.garberex.aks.databinding.ActivityLoginBindingImpl;
import com.garberex.aks.databinding.ActivityMainBindingImpl;
import com.garberex.aks.databinding.ActivityMapBindingImpl;
import com.garberex.aks.databinding.ActivityMoreAwardBindingImpl;
import com.garberex.aks.databinding.ActivityMsgBindingImpl;
import com.garberex.aks.databinding.ActivityMyInfoBindingImpl;
import com.garberex.aks.databinding.ActivityMyTaskBindingImpl;
import com.garberex.aks.databinding.ActivityNeawBindingImpl;
import com.garberex.aks.databinding.ActivityOrderBindingImpl;
import com.garberex.aks.databinding.ActivityOrderDetailBindingImpl;
import com.garberex.aks.databinding.ActivityOrderXfdetailBindingImpl;
import com.garberex.aks.databinding.ActivityPayBindingImpl;
import com.garberex.aks.databinding.ActivityPlaceOrderBindingImpl;
import com.garberex.aks.databinding.ActivityPwdBindingImpl;
import com.garberex.aks.databinding.ActivityQuestionBindingImpl;
import com.garberex.aks.databinding.ActivityRankBindingImpl;
import com.garberex.aks.databinding.ActivityRightNowFinishTaskBindingImpl;
import com.garberex.aks.databinding.ActivitySetPayPwdBindingImpl;
import com.garberex.aks.databinding.ActivitySetPayPwdGetCodeBindingImpl;
import com.garberex.aks.databinding.ActivitySettingBindingImpl;
import com.garberex.aks.databinding.ActivitySplashBindingImpl;
import com.garberex.aks.databinding.ActivityVideoPreBindingImpl;
import com.garberex.aks.databinding.ActivityWalletBindingImpl;
import com.garberex.aks.databinding.ActivityWalletDetailBindingImpl;
import com.garberex.aks.databinding.ActivityWebBindingImpl;
import com.garberex.aks.databinding.ActivityWithDrawBindingImpl;
import com.garberex.aks.databinding.DialogFragmentBindingImpl;
import com.garberex.aks.databinding.DialogLoadingBindingImpl;
import com.garberex.aks.databinding.DialogNavgtionBindingImpl;
import com.garberex.aks.databinding.DilogUploadBindingImpl;
import com.garberex.aks.databinding.FooterViewBindingImpl;
import com.garberex.aks.databinding.FragmentAwardBindingImpl;
import com.garberex.aks.databinding.FragmentCommentBindingImpl;
import com.garberex.aks.databinding.FragmentGoodsBindingImpl;
import com.garberex.aks.databinding.FragmentGoodsDetailBindingImpl;
import com.garberex.aks.databinding.FragmentMineBindingImpl;
import com.garberex.aks.databinding.FragmentShopInfoBindingImpl;
import com.garberex.aks.databinding.FragmentTaskBindingImpl;
import com.garberex.aks.databinding.FragmentTjBindingImpl;
import com.garberex.aks.databinding.HeadAwardMsgBindingImpl;
import com.garberex.aks.databinding.HeadAwardViewBindingImpl;
import com.garberex.aks.databinding.HeadShopInfoBindingImpl;
import com.garberex.aks.databinding.HeadTjViewBindingImpl;
import com.garberex.aks.databinding.ItemAwardMsgBindingImpl;
import com.garberex.aks.databinding.ItemAwradBindingImpl;
import com.garberex.aks.databinding.ItemCommentBindingImpl;
import com.garberex.aks.databinding.ItemGoodsBindingImpl;
import com.garberex.aks.databinding.ItemHelpModelBindingImpl;
import com.garberex.aks.databinding.ItemImgBindingImpl;
import com.garberex.aks.databinding.ItemImgTjBindingImpl;
import com.garberex.aks.databinding.ItemLogoBindingImpl;
import com.garberex.aks.databinding.ItemMarqueeviewBindingImpl;
import com.garberex.aks.databinding.ItemMoreTaskBindingImpl;
import com.garberex.aks.databinding.ItemMsgBindingImpl;
import com.garberex.aks.databinding.ItemMyTaskBindingImpl;
import com.garberex.aks.databinding.ItemNavBindingImpl;
import com.garberex.aks.databinding.ItemOrderBindingImpl;
import com.garberex.aks.databinding.ItemRankBindingImpl;
import com.garberex.aks.databinding.ItemShopNewsBindingImpl;
import com.garberex.aks.databinding.ItemTaskResultRankBindingImpl;
import com.garberex.aks.databinding.ItemTaskTjBindingImpl;
import com.garberex.aks.databinding.ItemTvBindingImpl;
import com.garberex.aks.databinding.ItemWalletDetailBindingImpl;
import com.garberex.aks.databinding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every method reads only the static final tables filled in the
 * static initializers below. Its behaviour therefore does not depend on which instance is called.
 * collectDependencies links it to the base adapters mapper from the data binding library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because getDataBinder treats 0 as unknown layout. That 0 is
   * what SparseIntArray.get returns for a missing key, so a constant of 0 would make its layout
   * unreachable. Each value is also a case label in one of the switch helpers, so values must stay
   * unique. They follow the alphabetical order of the layout names, which means inserting a layout
   * in the middle renumbers every later constant.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAWARDDETAIL = 2;

  private static final int LAYOUT_ACTIVITYAWARDGOODS = 3;

  private static final int LAYOUT_ACTIVITYAWARDMSG = 4;

  private static final int LAYOUT_ACTIVITYAWARDRESULT = 5;

  private static final int LAYOUT_ACTIVITYCHANGENAME = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 7;

  private static final int LAYOUT_ACTIVITYCOMMENT = 8;

  private static final int LAYOUT_ACTIVITYDMDETAIL = 9;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 10;

  private static final int LAYOUT_ACTIVITYDTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 13;

  private static final int LAYOUT_ACTIVITYGOODSKINDS = 14;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 15;

  private static final int LAYOUT_ACTIVITYKF = 16;

  private static final int LAYOUT_ACTIVITYLASTAWARD = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMAP = 20;

  private static final int LAYOUT_ACTIVITYMOREAWARD = 21;

  private static final int LAYOUT_ACTIVITYMSG = 22;

  private static final int LAYOUT_ACTIVITYMYINFO = 23;

  private static final int LAYOUT_ACTIVITYMYTASK = 24;

  private static final int LAYOUT_ACTIVITYNEAW = 25;

  private static final int LAYOUT_ACTIVITYORDER = 26;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 27;

  private static final int LAYOUT_ACTIVITYORDERXFDETAIL = 28;

  private static final int LAYOUT_ACTIVITYPAY = 29;

  private static final int LAYOUT_ACTIVITYPLACEORDER = 30;

  private static final int LAYOUT_ACTIVITYPWD = 31;

  private static final int LAYOUT_ACTIVITYQUESTION = 32;

  private static final int LAYOUT_ACTIVITYRANK = 33;

  private static final int LAYOUT_ACTIVITYRIGHTNOWFINISHTASK = 34;

  private static final int LAYOUT_ACTIVITYSETPAYPWD = 35;

  private static final int LAYOUT_ACTIVITYSETPAYPWDGETCODE = 36;

  private static final int LAYOUT_ACTIVITYSETTING = 37;

  private static final int LAYOUT_ACTIVITYSPLASH = 38;

  private static final int LAYOUT_ACTIVITYVIDEOPRE = 39;

  private static final int LAYOUT_ACTIVITYWALLET = 40;

  private static final int LAYOUT_ACTIVITYWALLETDETAIL = 41;

  private static final int LAYOUT_ACTIVITYWEB = 42;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 43;

  private static final int LAYOUT_DIALOGFRAGMENT = 44;

  private static final int LAYOUT_DIALOGLOADING = 45;

  private static final int LAYOUT_DIALOGNAVGTION = 46;

  private static final int LAYOUT_DILOGUPLOAD = 47;

  private static final int LAYOUT_FOOTERVIEW = 48;

  private static final int LAYOUT_FRAGMENTAWARD = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTCOMMENT = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTGOODS = 51;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 54;

  private static final int LAYOUT_FRAGMENTTASK = 55;

  private static final int LAYOUT_FRAGMENTTJ = 56;

  private static final int LAYOUT_HEADAWARDMSG = 57;

  private static final int LAYOUT_HEADAWARDVIEW = 58;

  private static final int LAYOUT_HEADSHOPINFO = 59;

  private static final int LAYOUT_HEADTJVIEW = 60;

  private static final int LAYOUT_ITEMAWARDMSG = 61;

  private static final int LAYOUT_ITEMAWRAD = 62;

  private static final int LAYOUT_ITEMCOMMENT = 63;

  private static final int LAYOUT_ITEMGOODS = 64;

  private static final int LAYOUT_ITEMHELPMODEL = 65;

  private static final int LAYOUT_ITEMIMG = 66;

  private static final int LAYOUT_ITEMIMGTJ = 67;

  private static final int LAYOUT_ITEMLOGO = 68;

  private static final int LAYOUT_ITEMMARQUEEVIEW = 69;

  private static final int LAYOUT_ITEMMORETASK = 70;

  private static final int LAYOUT_ITEMMSG = 71;

  private static final int LAYOUT_ITEMMYTASK = 72;

  private static final int LAYOUT_ITEMNAV = 73;

  private static final int LAYOUT_ITEMORDER = 74;

  private static final int LAYOUT_ITEMRANK = 75;

  private static final int LAYOUT_ITEMSHOPNEWS = 76;

  private static final int LAYOUT_ITEMTASKRESULTRANK = 77;

  private static final int LAYOUT_ITEMTASKTJ = 78;

  private static final int LAYOUT_ITEMTV = 79;

  private static final int LAYOUT_ITEMWALLETDETAIL = 80;

  /**
   * 81 is the highest id and still falls in block 1, since (81 - 1) / 50 = 1. New ids up to 100
   * would also land in block 1. An id of 101 gives (101 - 1) / 50 = 2, which needs a third helper
   * and a case 2 in getDataBinder, or that layout returns null.
   */
  private static final int LAYOUT_TITLEBAR = 81;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 81. The initial capacity
   * of 81 matches the entry count, so the array does not grow while the static block fills it. The
   * field is declared above the static block because the block reads it, and Java rejects reading
   * a static field in an initializer placed above its declaration.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // The static block runs once, when the class is initialized, which happens before any instance
    // exists. Every entry pairs a layout with the constant whose case builds its binding. A layout
    // present in the switch but missing here is never reached: the lookup yields 0 and
    // getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_detail, LAYOUT_ACTIVITYAWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_goods, LAYOUT_ACTIVITYAWARDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_msg, LAYOUT_ACTIVITYAWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_result, LAYOUT_ACTIVITYAWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dmdetail, LAYOUT_ACTIVITYDMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dt_detail, LAYOUT_ACTIVITYDTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_kinds, LAYOUT_ACTIVITYGOODSKINDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kf, LAYOUT_ACTIVITYKF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_last_award, LAYOUT_ACTIVITYLASTAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_award, LAYOUT_ACTIVITYMOREAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_task, LAYOUT_ACTIVITYMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_neaw, LAYOUT_ACTIVITYNEAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_xfdetail, LAYOUT_ACTIVITYORDERXFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_order, LAYOUT_ACTIVITYPLACEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pwd, LAYOUT_ACTIVITYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_right_now_finish_task, LAYOUT_ACTIVITYRIGHTNOWFINISHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pay_pwd, LAYOUT_ACTIVITYSETPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pay_pwd_get_code, LAYOUT_ACTIVITYSETPAYPWDGETCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_pre, LAYOUT_ACTIVITYVIDEOPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_detail, LAYOUT_ACTIVITYWALLETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment, LAYOUT_DIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_navgtion, LAYOUT_DIALOGNAVGTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_upload, LAYOUT_DILOGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_view, LAYOUT_FOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_award, LAYOUT_FRAGMENTAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods, LAYOUT_FRAGMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tj, LAYOUT_FRAGMENTTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_award_msg, LAYOUT_HEADAWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_award_view, LAYOUT_HEADAWARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_shop_info, LAYOUT_HEADSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_tj_view, LAYOUT_HEADTJVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award_msg, LAYOUT_ITEMAWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_awrad, LAYOUT_ITEMAWRAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_model, LAYOUT_ITEMHELPMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_tj, LAYOUT_ITEMIMGTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logo, LAYOUT_ITEMLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marqueeview, LAYOUT_ITEMMARQUEEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_task, LAYOUT_ITEMMORETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_task, LAYOUT_ITEMMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav, LAYOUT_ITEMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_news, LAYOUT_ITEMSHOPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_result_rank, LAYOUT_ITEMTASKRESULTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_tj, LAYOUT_ITEMTASKTJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv, LAYOUT_ITEMTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_detail, LAYOUT_ITEMWALLETDETAIL);
    // Last of the 81 entries, one for each constant above. Adding a layout means adding a
    // constant, an entry here, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  /**
   * Builds the binding for internal ids 1 to 50 and returns a new instance on each call. The
   * caller has already rejected a null tag, so the tag here is non-null. For example, internalId
   * 18 with tag "layout/activity_login_0" yields an ActivityLoginBindingImpl. The same id with any
   * other tag, including a tag that is not a String, makes equals return false and throws
   * IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id from INTERNAL_LAYOUT_ID_LOOKUP, not on the R.layout id, so the
    // case labels are the small constants 1 to 50.
    switch(internalId) {
      // Each case follows the same pattern. The literal goes on the left of equals, so the tag may
      // be any Object without a cast, and only an exactly matching String builds the binding from
      // the component and view.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // A mismatch throws rather than returning null, so a view inflated from another layout
        // fails loudly. The message appends the received tag through string conversion, which
        // shows the tag's toString value.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWARDDETAIL: {
        if ("layout/activity_award_detail_0".equals(tag)) {
          return new ActivityAwardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_award_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWARDGOODS: {
        if ("layout/activity_award_goods_0".equals(tag)) {
          return new ActivityAwardGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_award_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWARDMSG: {
        if ("layout/activity_award_msg_0".equals(tag)) {
          return new ActivityAwardMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_award_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAWARDRESULT: {
        if ("layout/activity_award_result_0".equals(tag)) {
          return new ActivityAwardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_award_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENAME: {
        if ("layout/activity_change_name_0".equals(tag)) {
          return new ActivityChangeNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDMDETAIL: {
        if ("layout/activity_dmdetail_0".equals(tag)) {
          return new ActivityDmdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dmdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDTDETAIL: {
        if ("layout/activity_dt_detail_0".equals(tag)) {
          return new ActivityDtDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dt_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSKINDS: {
        if ("layout/activity_goods_kinds_0".equals(tag)) {
          return new ActivityGoodsKindsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_kinds is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKF: {
        if ("layout/activity_kf_0".equals(tag)) {
          return new ActivityKfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLASTAWARD: {
        if ("layout/activity_last_award_0".equals(tag)) {
          return new ActivityLastAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_last_award is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Internal id 19, reached when getDataBinder is given R.layout.activity_main, since (19 - 1)
      // / 50 = 0 selects this helper.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREAWARD: {
        if ("layout/activity_more_award_0".equals(tag)) {
          return new ActivityMoreAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_award is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSG: {
        if ("layout/activity_msg_0".equals(tag)) {
          return new ActivityMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTASK: {
        if ("layout/activity_my_task_0".equals(tag)) {
          return new ActivityMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEAW: {
        if ("layout/activity_neaw_0".equals(tag)) {
          return new ActivityNeawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_neaw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERXFDETAIL: {
        if ("layout/activity_order_xfdetail_0".equals(tag)) {
          return new ActivityOrderXfdetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_xfdetail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACEORDER: {
        if ("layout/activity_place_order_0".equals(tag)) {
          return new ActivityPlaceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPWD: {
        if ("layout/activity_pwd_0".equals(tag)) {
          return new ActivityPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIGHTNOWFINISHTASK: {
        if ("layout/activity_right_now_finish_task_0".equals(tag)) {
          return new ActivityRightNowFinishTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_right_now_finish_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPAYPWD: {
        if ("layout/activity_set_pay_pwd_0".equals(tag)) {
          return new ActivitySetPayPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pay_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPAYPWDGETCODE: {
        if ("layout/activity_set_pay_pwd_get_code_0".equals(tag)) {
          return new ActivitySetPayPwdGetCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pay_pwd_get_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPRE: {
        if ("layout/activity_video_pre_0".equals(tag)) {
          return new ActivityVideoPreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETDETAIL: {
        if ("layout/activity_wallet_detail_0".equals(tag)) {
          return new ActivityWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_with_draw_0".equals(tag)) {
          return new ActivityWithDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENT: {
        if ("layout/dialog_fragment_0".equals(tag)) {
          return new DialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNAVGTION: {
        if ("layout/dialog_navgtion_0".equals(tag)) {
          return new DialogNavgtionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_navgtion is invalid. Received: " + tag);
      }
      case  LAYOUT_DILOGUPLOAD: {
        if ("layout/dilog_upload_0".equals(tag)) {
          return new DilogUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilog_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERVIEW: {
        if ("layout/footer_view_0".equals(tag)) {
          return new FooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAWARD: {
        if ("layout/fragment_award_0".equals(tag)) {
          return new FragmentAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_award is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          // Id 50, the last case in this helper; any later id belongs to
          // internalGetViewDataBinding1.
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only ids 1 to 50 here, and each of them has a case above, so with the
    // current tables this null is returned only for an id passed in from elsewhere.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 81. Each call returns a
   * new binding, or throws IllegalArgumentException when the tag is not the expected string. For
   * example, internalId 64 with tag "layout/item_goods_0" yields an ItemGoodsBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id in this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTGOODS: {
        if ("layout/fragment_goods_0".equals(tag)) {
          return new FragmentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSDETAIL: {
        if ("layout/fragment_goods_detail_0".equals(tag)) {
          return new FragmentGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPINFO: {
        if ("layout/fragment_shop_info_0".equals(tag)) {
          return new FragmentShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTJ: {
        if ("layout/fragment_tj_0".equals(tag)) {
          return new FragmentTjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tj is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADAWARDMSG: {
        if ("layout/head_award_msg_0".equals(tag)) {
          return new HeadAwardMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_award_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADAWARDVIEW: {
        if ("layout/head_award_view_0".equals(tag)) {
          return new HeadAwardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_award_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSHOPINFO: {
        if ("layout/head_shop_info_0".equals(tag)) {
          return new HeadShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADTJVIEW: {
        if ("layout/head_tj_view_0".equals(tag)) {
          return new HeadTjViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_tj_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWARDMSG: {
        if ("layout/item_award_msg_0".equals(tag)) {
          return new ItemAwardMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAWRAD: {
        if ("layout/item_awrad_0".equals(tag)) {
          return new ItemAwradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_awrad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      // Internal id 64, reached from R.layout.item_goods. The value (64 - 1) / 50 = 1 is why this
      // case lives in the second helper.
      case  LAYOUT_ITEMGOODS: {
        if ("layout/item_goods_0".equals(tag)) {
          return new ItemGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPMODEL: {
        if ("layout/item_help_model_0".equals(tag)) {
          return new ItemHelpModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMG: {
        if ("layout/item_img_0".equals(tag)) {
          return new ItemImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMGTJ: {
        if ("layout/item_img_tj_0".equals(tag)) {
          return new ItemImgTjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_tj is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGO: {
        if ("layout/item_logo_0".equals(tag)) {
          return new ItemLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARQUEEVIEW: {
        if ("layout/item_marqueeview_0".equals(tag)) {
          return new ItemMarqueeviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marqueeview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMORETASK: {
        if ("layout/item_more_task_0".equals(tag)) {
          return new ItemMoreTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMSG: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYTASK: {
        if ("layout/item_my_task_0".equals(tag)) {
          return new ItemMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAV: {
        if ("layout/item_nav_0".equals(tag)) {
          return new ItemNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANK: {
        if ("layout/item_rank_0".equals(tag)) {
          return new ItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPNEWS: {
        if ("layout/item_shop_news_0".equals(tag)) {
          return new ItemShopNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKRESULTRANK: {
        if ("layout/item_task_result_rank_0".equals(tag)) {
          return new ItemTaskResultRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_result_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKTJ: {
        if ("layout/item_task_tj_0".equals(tag)) {
          return new ItemTaskTjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_tj is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTV: {
        if ("layout/item_tv_0".equals(tag)) {
          return new ItemTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETDETAIL: {
        if ("layout/item_wallet_detail_0".equals(tag)) {
          return new ItemWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_detail is invalid. Received: " + tag);
      }
      // Id 81, the highest internal id and the last case. A layout added after it also belongs
      // here, as long as its id stays at or below 100.
      case  LAYOUT_TITLEBAR: {
        if ("layout/title_bar_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 51 to 81, which getDataBinder never routes here with the
    // current tables.
    return null;
  }

  /**
   * Returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it
   * reads the view's tag, so the view must be non-null. A null tag throws RuntimeException, and a
   * tag other than the layout's expected string throws IllegalArgumentException from the helper.
   * For example, R.layout.activity_main looks up to 19 and goes to block 0, which returns an
   * ActivityMainBindingImpl when the tag is "layout/activity_main_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key that was never put, which is how a layout outside this
    // table is detected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1 to 81 are stored, so this test alone separates known layouts from unknown
    // ones. An unknown layout skips the tag check entirely and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that was
      // null-checked here.
      final Object tag = view.getTag();
      // Without this check a null tag would reach the helper, fail equals and surface as
      // IllegalArgumentException with "Received: null". Here it is reported as a plain
      // RuntimeException instead.
      if(tag == null) {
        // This is a plain RuntimeException, not IllegalArgumentException, so a caller that catches
        // only IllegalArgumentException will not catch it.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50. For example, 19 gives (19 - 1) / 50 = 0, and 50
        // gives 49 / 50 = 0.
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 81. For example, 64 gives (64 - 1) / 50 = 1, and 81 gives 80 /
        // 50 = 1.
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, or for a block number with no case: an internal id of 101 or
    // more gives a block of 2 or more.
    return null;
  }

  /**
   * Accepts a layout whose binding spans several root views. Returns null for a null or empty
   * array and for an unknown layout. For a known layout it throws RuntimeException when the first
   * view has no tag. Otherwise it returns null, because this mapper builds no binding from an
   * array of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before anything else, so that views[0] below cannot throw
    // ArrayIndexOutOfBoundsException on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements, and whether they are null, are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for every input that does not throw above.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id, the inverse of the tag checks in the switch
   * helpers. A null tag gives 0, and so does any string not in the table. For example,
   * "layout/item_goods_0" gives R.layout.item_goods, which getDataBinder then maps to internal id
   * 64.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not even initialized for such a call.
    // The value 0 is the same not-found result as an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block, so the 81
    // string entries are only built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for the ids 0 to 19 held in InnerBrLookup, for example 5 gives
   * "goodsInfo". Any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys initializes InnerBrLookup, so the name table is built only when an
    // id is first converted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // There is no fallback name, so callers receive null for an unknown id and must handle it.
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one mapper from the data binding library's base
   * adapters package. The runtime can then resolve layouts and property ids that this mapper does
   * not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and an import would clash.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A separate nested class keeps the property-name table out of the outer class's initialization.
   * Java initializes it only on the first read of sKeys, from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 20 matches the entries 0 to 19 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 maps to "_all". The named properties follow from 1 upward in alphabetical order, so
      // every id between 0 and 19 has a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "awardInfo");
      sKeys.put(2, "awardmInfo");
      sKeys.put(3, "commentInfo");
      sKeys.put(4, "dtInfo");
      sKeys.put(5, "goodsInfo");
      sKeys.put(6, "helpInfo");
      sKeys.put(7, "imgs");
      sKeys.put(8, "logoInfo");
      sKeys.put(9, "moneyInfo");
      sKeys.put(10, "msgInfo");
      sKeys.put(11, "navInfo");
      sKeys.put(12, "orderInfo");
      sKeys.put(13, "rankInfo");
      sKeys.put(14, "resultInfo");
      sKeys.put(15, "storeInfo");
      sKeys.put(16, "title");
      sKeys.put(17, "tjInfo");
      sKeys.put(18, "type");
      // 19 is the highest key, so any id of 20 or more returns null from convertBrIdToString.
      sKeys.put(19, "uploadInfo");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. Like InnerBrLookup, it is
   * initialized only on the first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for capacity 81 uses a table of 128 buckets, and with the default 0.75 load
     * factor it resizes only past 96 entries. The 81 entries put below therefore fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Every key must equal, character for character, the literal checked in the matching switch
      // case. Otherwise getLayoutId can return a layout whose tag check then throws. For example,
      // this key gives R.layout.activity_about, which maps to internal id 1 and is accepted by the
      // first case of internalGetViewDataBinding0.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_award_detail_0", R.layout.activity_award_detail);
      sKeys.put("layout/activity_award_goods_0", R.layout.activity_award_goods);
      sKeys.put("layout/activity_award_msg_0", R.layout.activity_award_msg);
      sKeys.put("layout/activity_award_result_0", R.layout.activity_award_result);
      sKeys.put("layout/activity_change_name_0", R.layout.activity_change_name);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_dmdetail_0", R.layout.activity_dmdetail);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_dt_detail_0", R.layout.activity_dt_detail);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_kinds_0", R.layout.activity_goods_kinds);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_kf_0", R.layout.activity_kf);
      sKeys.put("layout/activity_last_award_0", R.layout.activity_last_award);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_more_award_0", R.layout.activity_more_award);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_my_task_0", R.layout.activity_my_task);
      sKeys.put("layout/activity_neaw_0", R.layout.activity_neaw);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_xfdetail_0", R.layout.activity_order_xfdetail);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_place_order_0", R.layout.activity_place_order);
      sKeys.put("layout/activity_pwd_0", R.layout.activity_pwd);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_right_now_finish_task_0", R.layout.activity_right_now_finish_task);
      sKeys.put("layout/activity_set_pay_pwd_0", R.layout.activity_set_pay_pwd);
      sKeys.put("layout/activity_set_pay_pwd_get_code_0", R.layout.activity_set_pay_pwd_get_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_pre_0", R.layout.activity_video_pre);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_detail_0", R.layout.activity_wallet_detail);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      sKeys.put("layout/dialog_fragment_0", R.layout.dialog_fragment);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_navgtion_0", R.layout.dialog_navgtion);
      sKeys.put("layout/dilog_upload_0", R.layout.dilog_upload);
      sKeys.put("layout/footer_view_0", R.layout.footer_view);
      sKeys.put("layout/fragment_award_0", R.layout.fragment_award);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_goods_0", R.layout.fragment_goods);
      sKeys.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/fragment_tj_0", R.layout.fragment_tj);
      sKeys.put("layout/head_award_msg_0", R.layout.head_award_msg);
      sKeys.put("layout/head_award_view_0", R.layout.head_award_view);
      sKeys.put("layout/head_shop_info_0", R.layout.head_shop_info);
      sKeys.put("layout/head_tj_view_0", R.layout.head_tj_view);
      sKeys.put("layout/item_award_msg_0", R.layout.item_award_msg);
      sKeys.put("layout/item_awrad_0", R.layout.item_awrad);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_goods_0", R.layout.item_goods);
      sKeys.put("layout/item_help_model_0", R.layout.item_help_model);
      sKeys.put("layout/item_img_0", R.layout.item_img);
      sKeys.put("layout/item_img_tj_0", R.layout.item_img_tj);
      sKeys.put("layout/item_logo_0", R.layout.item_logo);
      sKeys.put("layout/item_marqueeview_0", R.layout.item_marqueeview);
      sKeys.put("layout/item_more_task_0", R.layout.item_more_task);
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_my_task_0", R.layout.item_my_task);
      sKeys.put("layout/item_nav_0", R.layout.item_nav);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_shop_news_0", R.layout.item_shop_news);
      sKeys.put("layout/item_task_result_rank_0", R.layout.item_task_result_rank);
      sKeys.put("layout/item_task_tj_0", R.layout.item_task_tj);
      sKeys.put("layout/item_tv_0", R.layout.item_tv);
      sKeys.put("layout/item_wallet_detail_0", R.layout.item_wallet_detail);
      // Last of the 81 entries, one per layout constant. A tag string not listed here makes
      // getLayoutId return 0 even when the switch can bind that layout.
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
    }
  }
}
