package com.sytenix.magicvdoedit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityAfpBinding;
import app.ui.binding.ActivityAffiliateBonusBinding;
import app.ui.binding.ErmAllowContactBinding;
import app.ui.binding.ActivityAppUpdateBdBinding;
import app.ui.binding.ActivityArticleDetailsBinding;
import app.ui.binding.ActivityCreateMenuBinding;
import app.ui.binding.ActivityCreateOrUploadMediaBinding;
import app.ui.binding.ActivityDetailGifBdBinding;
import app.ui.binding.ActivityDetailImageBdBinding;
import app.ui.binding.ActivityDetailTextBdBinding;
import app.ui.binding.ActivityDetailVideoBdBinding;
import app.ui.binding.ActivityDimndHistoryBinding;
import app.ui.binding.ActivityDownloadAllBinding;
import app.ui.binding.ActivityErmAprovedByAdmBinding;
import app.ui.binding.ActivityErmClkcheckBinding;
import app.ui.binding.ActivityErmDailyErngBinding;
import app.ui.binding.ErmHomeBindingImpl;
import app.ui.binding.ActivityErmRdmBinding;
import app.ui.binding.ActivityErmRdmHistoryBinding;
import app.ui.binding.ActivityErmVideoBinding;
import app.ui.binding.ActivityErmVipPendingBinding;
import app.ui.binding.ActivityErnDiamondBinding;
import app.ui.binding.ActivityErnIntroBinding;
import app.ui.binding.ActivityFullVideoStatusBdBinding;
import app.ui.binding.ActivityGalleryBinding;
import app.ui.binding.ActivityHameSamparkKareBinding;
import app.ui.binding.ActivityHashWebBinding;
import app.ui.binding.ActivityImageVideoODayBinding;
import app.ui.binding.ActivityInformationBinding;
import app.core.ui.binding.ActivityInviteBonusBinding;
import app.ui.binding.ActivityLanguageSelectionBdBinding;
import app.ui.binding.ActivityMainDownloaderbdBinding;
import app.ui.binding.ActivityMaintenanceBdBinding;
import app.ui.binding.ActivityMeghaErnScreenBinding;
import app.ui.binding.ActivityMyDownloadBinding;
import app.ui.binding.ActivityNotificationBinding;
import app.ui.binding.ActivityOtherCategoryBinding;
import app.ui.binding.ActivityOtherCategoryOldBinding;
import app.ui.binding.ActivitySearchBinding;
import app.ui.binding.ActivitySelfViewBinding;
import app.ui.binding.ActivitySendOtpScreenBinding;
import app.ui.binding.ActivitySignUpBnsBinding;
import app.ui.binding.ActivitySplashMianBinding;
import app.ui.binding.ActivityStartBdBinding;
import app.ui.binding.ActivityTemppBinding;
import app.ui.binding.ActivityThemingBinding;
import app.ui.binding.ActivityUploadCreateViewBinding;
import app.ui.binding.ActivityUserPostBdBinding;
import app.ui.binding.ActivityVerifyOtpScreenBinding;
import app.ui.binding.ActivityViewPagerBdBinding;
import app.ui.binding.ActivityWeMovedBdBinding;
import app.ui.binding.ActivityWeeklyOfersBinding;
import app.ui.binding.AfpNodataLayoutBinding;
import app.ui.binding.AppBarArticleBinding;
import app.ui.binding.AppBarArticledetailBinding;
import app.ui.binding.AppBarDownloadallBinding;
import app.ui.binding.AppBarErmAlowcontcBinding;
import app.ui.binding.AppBarErmHomeBinding2;
import app.ui.binding.AppBarErmRdmDBinding;
import app.ui.binding.AppBarErmRdmHstrBinding;
import app.ui.binding.AppBarGameBinding;
import app.ui.binding.AppBarNewFeaturesBinding;
import app.ui.binding.AppBarNotificationDrawerBinding;
import app.ui.binding.AppBarOtherBinding;
import app.ui.binding.AppBarStatusBinding;
import app.ui.binding.AppBarVideoBinding;
import app.ui.binding.AppBarVideoonlyFragmentBinding;
import app.ui.binding.AppBarWithProfileBinding;
import app.ui.binding.ArticleItemBinding;
import app.ui.binding.DbActivityArticleBinding;
import app.ui.binding.DbFragmentArticleBinding;
import app.ui.binding.DilogLanguageItemBdBinding;
import app.ui.binding.ErmAppBarErnDiamondBinding;
import app.ui.binding.ErmAppBarUcvBinding;
import app.ui.binding.ErmDiamondRowBinding;
import app.ui.binding.ErmFragmentIvImageBinding;
import app.ui.binding.ErmFragmentIvVideoBinding;
import app.ui.binding.ErmFragmentUvcVideoBinding;
import app.ui.binding.ErmRowAfpBinding;
import app.ui.binding.ErmRowAprovBinding;
import app.ui.binding.ErmRowBottomFullVideoBinding;
import app.ui.binding.ErmRowDailyerngBinding;
import app.ui.binding.ErmRowIoVideoBinding;
import app.ui.binding.ErmRowSelfviewBinding;
import app.ui.binding.ErmRowUvcBinding;
import app.ui.binding.ErmRowVipPendingBinding;
import app.ui.binding.ErmViewHeaderUserVideoCaptionNBinding;
import app.ui.binding.FragmentDownBdBinding;
import app.ui.binding.FragmentErnIntroBinding;
import app.ui.binding.FragmentHelpBdBinding;
import app.ui.binding.FragmentMoreBinding;
import app.ui.binding.FragmentNewFeaturesBinding;
import app.ui.binding.FragmentPopularFeedBdBinding;
import app.ui.binding.FragmentRecentBdBinding;
import app.ui.binding.FragmentSavedBdBinding;
import app.ui.binding.FragmentStatusBdBinding;
import app.ui.binding.FragmentStatuswallBdBinding;
import app.ui.binding.FragmentTabOtherBdBinding;
import app.ui.binding.FragmentVideoOnlyBinding;
import app.ui.binding.HomeBannerLayoutBinding;
import app.ui.binding.IncludeCaptiontextBinding;
import app.ui.binding.IncludeTagsBdBinding;
import app.ui.binding.ItemAdsLayBinding;
import app.ui.binding.ItemRecentStatusBdBinding;
import app.ui.binding.ItemSavedStatusBdBinding;
import app.ui.binding.NodataLayoutBinding;
import app.ui.binding.PostFilterChipsBinding;
import app.ui.binding.RawArticleTagsBinding;
import app.ui.binding.RowLoadBinding;
import app.ui.binding.RowLoadListBdBinding;
import app.ui.binding.RowLoadStateBinding;
import app.ui.binding.RowRdmHistoryBinding;
import app.ui.binding.RowViewBottomVidBinding;
import app.ui.binding.RowViewHeaderUserLikeBdBinding;
import app.ui.binding.StkItemExploreInnerListBinding;
import app.ui.binding.StkItemExploreinneritemgridadapterBinding;
import app.ui.binding.StkItemExplorelistBinding;
import app.ui.binding.ThemeItemBdBinding;
import app.ui.binding.TrendingListLayoutBdBinding;
import app.core.ui.binding.VideoonlyItemUserBdBinding;

/**
 * Maps this module's layout resource ids to their generated binding classes. Each layout gets a
 * dense local id from 1 to 120. Each id is checked against the root view's tag before a binding is
 * built. Layouts this mapper does not know return null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "not one of ours". The ids must remain unique and dense, because they are both
   * the switch labels and the values stored in the lookup.
   */
  private static final int LAYOUT_ACTIVITYAFP = 1;

  private static final int LAYOUT_ACTIVITYAFFILIATEBONUS = 2;

  private static final int LAYOUT_ACTIVITYALLOWCONTACTSCREEN = 3;

  private static final int LAYOUT_ACTIVITYAPPUPDATEBD = 4;

  private static final int LAYOUT_ACTIVITYARTICLEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYCREATEMENU = 6;

  private static final int LAYOUT_ACTIVITYCREATEORUPLOADMEDIA = 7;

  private static final int LAYOUT_ACTIVITYDETAILGIFBD = 8;

  private static final int LAYOUT_ACTIVITYDETAILIMAGEBD = 9;

  private static final int LAYOUT_ACTIVITYDETAILTEXTBD = 10;

  private static final int LAYOUT_ACTIVITYDETAILVIDEOBD = 11;

  private static final int LAYOUT_ACTIVITYDIMNDHISTORY = 12;

  private static final int LAYOUT_ACTIVITYDOWNLOADALL = 13;

  private static final int LAYOUT_ACTIVITYERMAPROVEDBYADM = 14;

  private static final int LAYOUT_ACTIVITYERMCLKCHECK = 15;

  private static final int LAYOUT_ACTIVITYERMDAILYERNG = 16;

  private static final int LAYOUT_ACTIVITYERMHOMESCREEN = 17;

  private static final int LAYOUT_ACTIVITYERMRDM = 18;

  private static final int LAYOUT_ACTIVITYERMRDMHISTORY = 19;

  private static final int LAYOUT_ACTIVITYERMVIDEO = 20;

  private static final int LAYOUT_ACTIVITYERMVIPPENDING = 21;

  private static final int LAYOUT_ACTIVITYERNDIAMOND = 22;

  private static final int LAYOUT_ACTIVITYERNINTRO = 23;

  private static final int LAYOUT_ACTIVITYFULLVIDEOSTATUSBD = 24;

  private static final int LAYOUT_ACTIVITYGALLERY = 25;

  private static final int LAYOUT_ACTIVITYHAMESAMPARKKARE = 26;

  private static final int LAYOUT_ACTIVITYHASHWEB = 27;

  private static final int LAYOUT_ACTIVITYIMAGEVIDEOODAY = 28;

  private static final int LAYOUT_ACTIVITYINFORMATION = 29;

  private static final int LAYOUT_ACTIVITYINVITEBONUS = 30;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTIONBD = 31;

  private static final int LAYOUT_ACTIVITYMAINDOWNLOADERBD = 32;

  private static final int LAYOUT_ACTIVITYMAINTENANCEBD = 33;

  private static final int LAYOUT_ACTIVITYMEGHAERNSCREEN = 34;

  private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 35;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 36;

  private static final int LAYOUT_ACTIVITYOTHERCATEGORY = 37;

  private static final int LAYOUT_ACTIVITYOTHERCATEGORYOLD = 38;

  private static final int LAYOUT_ACTIVITYSEARCH = 39;

  private static final int LAYOUT_ACTIVITYSELFVIEW = 40;

  private static final int LAYOUT_ACTIVITYSENDOTPSCREEN = 41;

  private static final int LAYOUT_ACTIVITYSIGNUPBNS = 42;

  private static final int LAYOUT_ACTIVITYSPLASHMIAN = 43;

  private static final int LAYOUT_ACTIVITYSTARTBD = 44;

  private static final int LAYOUT_ACTIVITYTEMPP = 45;

  private static final int LAYOUT_ACTIVITYTHEMING = 46;

  private static final int LAYOUT_ACTIVITYUPLOADCREATEVIEW = 47;

  private static final int LAYOUT_ACTIVITYUSERPOSTBD = 48;

  private static final int LAYOUT_ACTIVITYVERIFYOTPSCREEN = 49;

  private static final int LAYOUT_ACTIVITYVIEWPAGERBD = 50;

  private static final int LAYOUT_ACTIVITYWEMOVEDBD = 51;

  private static final int LAYOUT_ACTIVITYWEEKLYOFERS = 52;

  private static final int LAYOUT_AFPNODATALAYOUT = 53;

  private static final int LAYOUT_APPBARARTICLE = 54;

  private static final int LAYOUT_APPBARARTICLEDETAIL = 55;

  private static final int LAYOUT_APPBARDOWNLOADALL = 56;

  private static final int LAYOUT_APPBARERMALOWCONTC = 57;

  private static final int LAYOUT_APPBARERMHOME = 58;

  private static final int LAYOUT_APPBARERMRDMD = 59;

  private static final int LAYOUT_APPBARERMRDMHSTR = 60;

  private static final int LAYOUT_APPBARGAME = 61;

  private static final int LAYOUT_APPBARNEWFEATURES = 62;

  private static final int LAYOUT_APPBARNOTIFICATIONDRAWER = 63;

  private static final int LAYOUT_APPBAROTHER = 64;

  private static final int LAYOUT_APPBARSTATUS = 65;

  private static final int LAYOUT_APPBARVIDEO = 66;

  private static final int LAYOUT_APPBARVIDEOONLYFRAGMENT = 67;

  private static final int LAYOUT_APPBARWITHPROFILE = 68;

  private static final int LAYOUT_ARTICLEITEM = 69;

  private static final int LAYOUT_DBACTIVITYARTICLE = 70;

  private static final int LAYOUT_DBFRAGMENTARTICLE = 71;

  private static final int LAYOUT_DILOGLANGUAGEITEMBD = 72;

  private static final int LAYOUT_ERMAPPBARERNDIAMOND = 73;

  private static final int LAYOUT_ERMAPPBARUCV = 74;

  private static final int LAYOUT_ERMDIAMONDROW = 75;

  private static final int LAYOUT_ERMFRAGMENTIVIMAGE = 76;

  private static final int LAYOUT_ERMFRAGMENTIVVIDEO = 77;

  private static final int LAYOUT_ERMFRAGMENTUVCVIDEO = 78;

  private static final int LAYOUT_ERMROWAFP = 79;

  private static final int LAYOUT_ERMROWAPROV = 80;

  private static final int LAYOUT_ERMROWBOTTOMFULLVIDEO = 81;

  private static final int LAYOUT_ERMROWDAILYERNG = 82;

  private static final int LAYOUT_ERMROWIOVIDEO = 83;

  private static final int LAYOUT_ERMROWSELFVIEW = 84;

  private static final int LAYOUT_ERMROWUVC = 85;

  private static final int LAYOUT_ERMROWVIPPENDING = 86;

  private static final int LAYOUT_ERMVIEWHEADERUSERVIDEOCAPTIONN = 87;

  private static final int LAYOUT_FRAGMENTDOWNBD = 88;

  private static final int LAYOUT_FRAGMENTERNINTRO = 89;

  private static final int LAYOUT_FRAGMENTHELPBD = 90;

  private static final int LAYOUT_FRAGMENTMORE = 91;

  private static final int LAYOUT_FRAGMENTNEWFEATURES = 92;

  private static final int LAYOUT_FRAGMENTPOPULARFEEDBD = 93;

  private static final int LAYOUT_FRAGMENTRECENTBD = 94;

  private static final int LAYOUT_FRAGMENTSAVEDBD = 95;

  private static final int LAYOUT_FRAGMENTSTATUSBD = 96;

  private static final int LAYOUT_FRAGMENTSTATUSWALLBD = 97;

  private static final int LAYOUT_FRAGMENTTABOTHERBD = 98;

  private static final int LAYOUT_FRAGMENTVIDEOONLY = 99;

  /**
   * 100 is the last id handled by the switch in getDataBinder(View). Any id above it is sent to
   * getBindingByTag by the range test at the end of that method.
   */
  private static final int LAYOUT_HOMEBANNERLAYOUT = 100;

  /**
   * 101 is the first id resolved by getBindingByTag. Ids 101 to 150 reach that method; ids from
   * 151 up would reach neither switch.
   */
  private static final int LAYOUT_INCLUDECAPTIONTEXT = 101;

  private static final int LAYOUT_INCLUDETAGSBD = 102;

  private static final int LAYOUT_ITEMADSLAY = 103;

  private static final int LAYOUT_ITEMRECENTSTATUSBD = 104;

  private static final int LAYOUT_ITEMSAVEDSTATUSBD = 105;

  private static final int LAYOUT_NODATALAYOUT = 106;

  private static final int LAYOUT_POSTCHIPSLAYOUTBD = 107;

  private static final int LAYOUT_RAWARTICLETAGS = 108;

  private static final int LAYOUT_ROWLOAD = 109;

  private static final int LAYOUT_ROWLOADLISTBD = 110;

  private static final int LAYOUT_ROWLOADSTATE = 111;

  private static final int LAYOUT_ROWRDMHISTORY = 112;

  private static final int LAYOUT_ROWVIEWBOTTOMVID = 113;

  private static final int LAYOUT_ROWVIEWHEADERUSERLIKEBD = 114;

  private static final int LAYOUT_STKITEMEXPLOREINNERLIST = 115;

  private static final int LAYOUT_STKITEMEXPLOREINNERITEMGRIDADAPTER = 116;

  private static final int LAYOUT_STKITEMEXPLORELIST = 117;

  private static final int LAYOUT_THEMEITEMBD = 118;

  private static final int LAYOUT_TRENDINGLISTLAYOUTBD = 119;

  /**
   * 120 is the highest id in use and matches the capacity of the lookup below. A new layout added
   * here needs a matching put() and a case in getBindingByTag, and it must stay at or below 150.
   */
  private static final int LAYOUT_VIDEOONLYITEMUSERBD = 120;

  /**
   * This table maps each R.layout value to the local id above. R.layout values are resource ids
   * rather than compile-time constants, so they cannot be switch labels directly. The switches
   * below dispatch on the local id instead. The capacity of 120 equals the number of put() calls.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Each put() pairs one layout resource with one local id. A layout left out of this block is
    // treated as unknown, and getDataBinder returns null for it even if a case exists. Two layouts
    // must never share a local id, or the second would be built with the first one's binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_a_f_p, LAYOUT_ACTIVITYAFP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_affiliate_bonus, LAYOUT_ACTIVITYAFFILIATEBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allow_contact_screen, LAYOUT_ACTIVITYALLOWCONTACTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update_bd, LAYOUT_ACTIVITYAPPUPDATEBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_details, LAYOUT_ACTIVITYARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_menu, LAYOUT_ACTIVITYCREATEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_or_upload_media, LAYOUT_ACTIVITYCREATEORUPLOADMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_gif_bd, LAYOUT_ACTIVITYDETAILGIFBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_image_bd, LAYOUT_ACTIVITYDETAILIMAGEBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_text_bd, LAYOUT_ACTIVITYDETAILTEXTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_video_bd, LAYOUT_ACTIVITYDETAILVIDEOBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dimnd_history, LAYOUT_ACTIVITYDIMNDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_all, LAYOUT_ACTIVITYDOWNLOADALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_aproved_by_adm, LAYOUT_ACTIVITYERMAPROVEDBYADM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_clkcheck, LAYOUT_ACTIVITYERMCLKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_daily_erng, LAYOUT_ACTIVITYERMDAILYERNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_home_screen, LAYOUT_ACTIVITYERMHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_rdm, LAYOUT_ACTIVITYERMRDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_rdm_history, LAYOUT_ACTIVITYERMRDMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_video, LAYOUT_ACTIVITYERMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_vip_pending, LAYOUT_ACTIVITYERMVIPPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ern_diamond, LAYOUT_ACTIVITYERNDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ern_intro, LAYOUT_ACTIVITYERNINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_video_status_bd, LAYOUT_ACTIVITYFULLVIDEOSTATUSBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hame_sampark_kare, LAYOUT_ACTIVITYHAMESAMPARKKARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hash_web, LAYOUT_ACTIVITYHASHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_video_o_day, LAYOUT_ACTIVITYIMAGEVIDEOODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_bonus, LAYOUT_ACTIVITYINVITEBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_selection_bd, LAYOUT_ACTIVITYLANGUAGESELECTIONBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_downloaderbd, LAYOUT_ACTIVITYMAINDOWNLOADERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_bd, LAYOUT_ACTIVITYMAINTENANCEBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_megha_ern_screen, LAYOUT_ACTIVITYMEGHAERNSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_category, LAYOUT_ACTIVITYOTHERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_category_old, LAYOUT_ACTIVITYOTHERCATEGORYOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_view, LAYOUT_ACTIVITYSELFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_otp_screen, LAYOUT_ACTIVITYSENDOTPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_bns, LAYOUT_ACTIVITYSIGNUPBNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_mian, LAYOUT_ACTIVITYSPLASHMIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_bd, LAYOUT_ACTIVITYSTARTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tempp, LAYOUT_ACTIVITYTEMPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theming, LAYOUT_ACTIVITYTHEMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_create_view, LAYOUT_ACTIVITYUPLOADCREATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_post_bd, LAYOUT_ACTIVITYUSERPOSTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp_screen, LAYOUT_ACTIVITYVERIFYOTPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_pager_bd, LAYOUT_ACTIVITYVIEWPAGERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_moved_bd, LAYOUT_ACTIVITYWEMOVEDBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_ofers, LAYOUT_ACTIVITYWEEKLYOFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.afp_nodata_layout, LAYOUT_AFPNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_article, LAYOUT_APPBARARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_articledetail, LAYOUT_APPBARARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_downloadall, LAYOUT_APPBARDOWNLOADALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_alowcontc, LAYOUT_APPBARERMALOWCONTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_home, LAYOUT_APPBARERMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_rdm_d, LAYOUT_APPBARERMRDMD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_rdm_hstr, LAYOUT_APPBARERMRDMHSTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_game, LAYOUT_APPBARGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_new_features, LAYOUT_APPBARNEWFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_notification_drawer, LAYOUT_APPBARNOTIFICATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_other, LAYOUT_APPBAROTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_status, LAYOUT_APPBARSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_video, LAYOUT_APPBARVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_videoonly_fragment, LAYOUT_APPBARVIDEOONLYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_with_profile, LAYOUT_APPBARWITHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.article_item, LAYOUT_ARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_activity_article, LAYOUT_DBACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.db_fragment_article, LAYOUT_DBFRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_language_item_bd, LAYOUT_DILOGLANGUAGEITEMBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_app_bar_ern_diamond, LAYOUT_ERMAPPBARERNDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_app_bar_ucv, LAYOUT_ERMAPPBARUCV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_diamond_row, LAYOUT_ERMDIAMONDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_fragment_iv_image, LAYOUT_ERMFRAGMENTIVIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_fragment_iv_video, LAYOUT_ERMFRAGMENTIVVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_fragment_uvc_video, LAYOUT_ERMFRAGMENTUVCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_afp, LAYOUT_ERMROWAFP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_aprov, LAYOUT_ERMROWAPROV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_bottom_full_video, LAYOUT_ERMROWBOTTOMFULLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_dailyerng, LAYOUT_ERMROWDAILYERNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_io_video, LAYOUT_ERMROWIOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_selfview, LAYOUT_ERMROWSELFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_uvc, LAYOUT_ERMROWUVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_row_vip_pending, LAYOUT_ERMROWVIPPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.erm_view_header_user_video_caption_n, LAYOUT_ERMVIEWHEADERUSERVIDEOCAPTIONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down_bd, LAYOUT_FRAGMENTDOWNBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ern_intro, LAYOUT_FRAGMENTERNINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_bd, LAYOUT_FRAGMENTHELPBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_features, LAYOUT_FRAGMENTNEWFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_feed_bd, LAYOUT_FRAGMENTPOPULARFEEDBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_bd, LAYOUT_FRAGMENTRECENTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_bd, LAYOUT_FRAGMENTSAVEDBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status_bd, LAYOUT_FRAGMENTSTATUSBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statuswall_bd, LAYOUT_FRAGMENTSTATUSWALLBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_other_bd, LAYOUT_FRAGMENTTABOTHERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_only, LAYOUT_FRAGMENTVIDEOONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_layout, LAYOUT_HOMEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_captiontext, LAYOUT_INCLUDECAPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tags_bd, LAYOUT_INCLUDETAGSBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_lay, LAYOUT_ITEMADSLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_status_bd, LAYOUT_ITEMRECENTSTATUSBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_status_bd, LAYOUT_ITEMSAVEDSTATUSBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_chips_layout_bd, LAYOUT_POSTCHIPSLAYOUTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.raw_article_tags, LAYOUT_RAWARTICLETAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_load, LAYOUT_ROWLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_load_list_bd, LAYOUT_ROWLOADLISTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_load_state, LAYOUT_ROWLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_rdm_history, LAYOUT_ROWRDMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_view_bottom_vid, LAYOUT_ROWVIEWBOTTOMVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_view_header_user_like_bd, LAYOUT_ROWVIEWHEADERUSERLIKEBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stk_item_explore_inner_list, LAYOUT_STKITEMEXPLOREINNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stk_item_exploreinneritemgridadapter, LAYOUT_STKITEMEXPLOREINNERITEMGRIDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stk_item_explorelist, LAYOUT_STKITEMEXPLORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_item_bd, LAYOUT_THEMEITEMBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trending_list_layout_bd, LAYOUT_TRENDINGLISTLAYOUTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoonly_item_user_bd, LAYOUT_VIDEOONLYITEMUSERBD);
  }

  /**
   * Returns the mappers this one depends on, so that layouts from the data binding base adapters
   * library are also resolved. The list holds exactly one entry, so its capacity is 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. A layout missing from the lookup gives 0 and
   * falls through to return null. A known layout whose root view has no tag throws
   * RuntimeException. A known layout whose tag does not match the expected string throws
   * IllegalArgumentException, and the message includes the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get() returns 0 for any layoutId that was not registered in the static block. The check
    // below relies on that value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked once, before the switch. So any known layout, including
      // those handled by getBindingByTag, fails here with RuntimeException when the tag is
      // missing, rather than with the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only ids 1 to 100 have cases in this switch. A matching case either returns a binding or
      // throws, so control passes the switch only for ids above 100.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAFP: {
          // The expected tag is "layout/" plus the layout name plus "_0". Comparing with the
          // literal's equals() also handles a non-String tag, which simply fails to match and
          // throws.
          if ("layout/activity_a_f_p_0".equals(tag)) {
            return new ActivityAfpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_a_f_p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFFILIATEBONUS: {
          if ("layout/activity_affiliate_bonus_0".equals(tag)) {
            return new ActivityAffiliateBonusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_affiliate_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLOWCONTACTSCREEN: {
          if ("layout/activity_allow_contact_screen_0".equals(tag)) {
            // The binding class name does not follow the layout name here. The pairing is fixed by
            // this case, not by naming, so renaming either side means updating this line.
            return new ErmAllowContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allow_contact_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUPDATEBD: {
          if ("layout/activity_app_update_bd_0".equals(tag)) {
            return new ActivityAppUpdateBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAILS: {
          if ("layout/activity_article_details_0".equals(tag)) {
            return new ActivityArticleDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEMENU: {
          if ("layout/activity_create_menu_0".equals(tag)) {
            return new ActivityCreateMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORUPLOADMEDIA: {
          if ("layout/activity_create_or_upload_media_0".equals(tag)) {
            return new ActivityCreateOrUploadMediaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_or_upload_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILGIFBD: {
          if ("layout/activity_detail_gif_bd_0".equals(tag)) {
            return new ActivityDetailGifBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_gif_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILIMAGEBD: {
          if ("layout/activity_detail_image_bd_0".equals(tag)) {
            return new ActivityDetailImageBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_image_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILTEXTBD: {
          if ("layout/activity_detail_text_bd_0".equals(tag)) {
            return new ActivityDetailTextBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_text_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILVIDEOBD: {
          if ("layout/activity_detail_video_bd_0".equals(tag)) {
            return new ActivityDetailVideoBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_video_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIMNDHISTORY: {
          if ("layout/activity_dimnd_history_0".equals(tag)) {
            return new ActivityDimndHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dimnd_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADALL: {
          if ("layout/activity_download_all_0".equals(tag)) {
            return new ActivityDownloadAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMAPROVEDBYADM: {
          if ("layout/activity_erm_aproved_by_adm_0".equals(tag)) {
            return new ActivityErmAprovedByAdmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_aproved_by_adm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMCLKCHECK: {
          if ("layout/activity_erm_clkcheck_0".equals(tag)) {
            return new ActivityErmClkcheckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_clkcheck is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMDAILYERNG: {
          if ("layout/activity_erm_daily_erng_0".equals(tag)) {
            return new ActivityErmDailyErngBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_daily_erng is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMHOMESCREEN: {
          if ("layout/activity_erm_home_screen_0".equals(tag)) {
            // The binding class for activity_erm_home_screen is ErmHomeBindingImpl, not a name
            // derived from the layout. Keep this pairing if either one is renamed.
            return new ErmHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMRDM: {
          if ("layout/activity_erm_rdm_0".equals(tag)) {
            return new ActivityErmRdmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_rdm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMRDMHISTORY: {
          if ("layout/activity_erm_rdm_history_0".equals(tag)) {
            return new ActivityErmRdmHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_rdm_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMVIDEO: {
          if ("layout/activity_erm_video_0".equals(tag)) {
            return new ActivityErmVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMVIPPENDING: {
          if ("layout/activity_erm_vip_pending_0".equals(tag)) {
            return new ActivityErmVipPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_vip_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERNDIAMOND: {
          if ("layout/activity_ern_diamond_0".equals(tag)) {
            return new ActivityErnDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ern_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERNINTRO: {
          if ("layout/activity_ern_intro_0".equals(tag)) {
            return new ActivityErnIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ern_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLVIDEOSTATUSBD: {
          if ("layout/activity_full_video_status_bd_0".equals(tag)) {
            return new ActivityFullVideoStatusBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_video_status_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHAMESAMPARKKARE: {
          if ("layout/activity_hame_sampark_kare_0".equals(tag)) {
            return new ActivityHameSamparkKareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hame_sampark_kare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASHWEB: {
          if ("layout/activity_hash_web_0".equals(tag)) {
            return new ActivityHashWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hash_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIDEOODAY: {
          if ("layout/activity_image_video_o_day_0".equals(tag)) {
            return new ActivityImageVideoODayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_video_o_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEBONUS: {
          if ("layout/activity_invite_bonus_0".equals(tag)) {
            // This binding class is imported from app.core.ui.binding, unlike most of the others.
            return new ActivityInviteBonusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESELECTIONBD: {
          if ("layout/activity_language_selection_bd_0".equals(tag)) {
            return new ActivityLanguageSelectionBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_selection_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINDOWNLOADERBD: {
          if ("layout/activity_main_downloaderbd_0".equals(tag)) {
            return new ActivityMainDownloaderbdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_downloaderbd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCEBD: {
          if ("layout/activity_maintenance_bd_0".equals(tag)) {
            return new ActivityMaintenanceBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEGHAERNSCREEN: {
          if ("layout/activity_megha_ern_screen_0".equals(tag)) {
            return new ActivityMeghaErnScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_megha_ern_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOWNLOAD: {
          if ("layout/activity_my_download_0".equals(tag)) {
            return new ActivityMyDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERCATEGORY: {
          if ("layout/activity_other_category_0".equals(tag)) {
            return new ActivityOtherCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERCATEGORYOLD: {
          if ("layout/activity_other_category_old_0".equals(tag)) {
            return new ActivityOtherCategoryOldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_category_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFVIEW: {
          if ("layout/activity_self_view_0".equals(tag)) {
            return new ActivitySelfViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDOTPSCREEN: {
          if ("layout/activity_send_otp_screen_0".equals(tag)) {
            return new ActivitySendOtpScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_otp_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPBNS: {
          if ("layout/activity_sign_up_bns_0".equals(tag)) {
            return new ActivitySignUpBnsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_bns is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHMIAN: {
          if ("layout/activity_splash_mian_0".equals(tag)) {
            return new ActivitySplashMianBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTBD: {
          if ("layout/activity_start_bd_0".equals(tag)) {
            return new ActivityStartBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPP: {
          if ("layout/activity_tempp_0".equals(tag)) {
            return new ActivityTemppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tempp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMING: {
          if ("layout/activity_theming_0".equals(tag)) {
            return new ActivityThemingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theming is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADCREATEVIEW: {
          if ("layout/activity_upload_create_view_0".equals(tag)) {
            return new ActivityUploadCreateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_create_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOSTBD: {
          if ("layout/activity_user_post_bd_0".equals(tag)) {
            return new ActivityUserPostBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_post_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYOTPSCREEN: {
          if ("layout/activity_verify_otp_screen_0".equals(tag)) {
            return new ActivityVerifyOtpScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPAGERBD: {
          if ("layout/activity_view_pager_bd_0".equals(tag)) {
            return new ActivityViewPagerBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_pager_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEMOVEDBD: {
          if ("layout/activity_we_moved_bd_0".equals(tag)) {
            return new ActivityWeMovedBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_moved_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKLYOFERS: {
          if ("layout/activity_weekly_ofers_0".equals(tag)) {
            return new ActivityWeeklyOfersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_ofers is invalid. Received: " + tag);
        }
        case  LAYOUT_AFPNODATALAYOUT: {
          if ("layout/afp_nodata_layout_0".equals(tag)) {
            return new AfpNodataLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for afp_nodata_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARARTICLE: {
          if ("layout/app_bar_article_0".equals(tag)) {
            return new AppBarArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_article is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARARTICLEDETAIL: {
          if ("layout/app_bar_articledetail_0".equals(tag)) {
            return new AppBarArticledetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_articledetail is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDOWNLOADALL: {
          if ("layout/app_bar_downloadall_0".equals(tag)) {
            return new AppBarDownloadallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_downloadall is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMALOWCONTC: {
          if ("layout/app_bar_erm_alowcontc_0".equals(tag)) {
            return new AppBarErmAlowcontcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_alowcontc is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMHOME: {
          if ("layout/app_bar_erm_home_0".equals(tag)) {
            // The class AppBarErmHomeBinding2 is paired with app_bar_erm_home by this case alone.
            return new AppBarErmHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMRDMD: {
          if ("layout/app_bar_erm_rdm_d_0".equals(tag)) {
            return new AppBarErmRdmDBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_rdm_d is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMRDMHSTR: {
          if ("layout/app_bar_erm_rdm_hstr_0".equals(tag)) {
            return new AppBarErmRdmHstrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_rdm_hstr is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARGAME: {
          if ("layout/app_bar_game_0".equals(tag)) {
            return new AppBarGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_game is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARNEWFEATURES: {
          if ("layout/app_bar_new_features_0".equals(tag)) {
            return new AppBarNewFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_new_features is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARNOTIFICATIONDRAWER: {
          if ("layout/app_bar_notification_drawer_0".equals(tag)) {
            return new AppBarNotificationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_notification_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBAROTHER: {
          if ("layout/app_bar_other_0".equals(tag)) {
            return new AppBarOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_other is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARSTATUS: {
          if ("layout/app_bar_status_0".equals(tag)) {
            return new AppBarStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_status is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARVIDEO: {
          if ("layout/app_bar_video_0".equals(tag)) {
            return new AppBarVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_video is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARVIDEOONLYFRAGMENT: {
          if ("layout/app_bar_videoonly_fragment_0".equals(tag)) {
            return new AppBarVideoonlyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_videoonly_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARWITHPROFILE: {
          if ("layout/app_bar_with_profile_0".equals(tag)) {
            return new AppBarWithProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_with_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ARTICLEITEM: {
          if ("layout/article_item_0".equals(tag)) {
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DBACTIVITYARTICLE: {
          if ("layout/db_activity_article_0".equals(tag)) {
            return new DbActivityArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for db_activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_DBFRAGMENTARTICLE: {
          if ("layout/db_fragment_article_0".equals(tag)) {
            return new DbFragmentArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for db_fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_DILOGLANGUAGEITEMBD: {
          if ("layout/dilog_language_item_bd_0".equals(tag)) {
            return new DilogLanguageItemBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dilog_language_item_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMAPPBARERNDIAMOND: {
          if ("layout/erm_app_bar_ern_diamond_0".equals(tag)) {
            return new ErmAppBarErnDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_app_bar_ern_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMAPPBARUCV: {
          if ("layout/erm_app_bar_ucv_0".equals(tag)) {
            return new ErmAppBarUcvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_app_bar_ucv is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMDIAMONDROW: {
          if ("layout/erm_diamond_row_0".equals(tag)) {
            return new ErmDiamondRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_diamond_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMFRAGMENTIVIMAGE: {
          if ("layout/erm_fragment_iv_image_0".equals(tag)) {
            return new ErmFragmentIvImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_fragment_iv_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMFRAGMENTIVVIDEO: {
          if ("layout/erm_fragment_iv_video_0".equals(tag)) {
            return new ErmFragmentIvVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_fragment_iv_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMFRAGMENTUVCVIDEO: {
          if ("layout/erm_fragment_uvc_video_0".equals(tag)) {
            return new ErmFragmentUvcVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_fragment_uvc_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWAFP: {
          if ("layout/erm_row_afp_0".equals(tag)) {
            return new ErmRowAfpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_afp is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWAPROV: {
          if ("layout/erm_row_aprov_0".equals(tag)) {
            return new ErmRowAprovBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_aprov is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWBOTTOMFULLVIDEO: {
          if ("layout/erm_row_bottom_full_video_0".equals(tag)) {
            return new ErmRowBottomFullVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_bottom_full_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWDAILYERNG: {
          if ("layout/erm_row_dailyerng_0".equals(tag)) {
            return new ErmRowDailyerngBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_dailyerng is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWIOVIDEO: {
          if ("layout/erm_row_io_video_0".equals(tag)) {
            return new ErmRowIoVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_io_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWSELFVIEW: {
          if ("layout/erm_row_selfview_0".equals(tag)) {
            return new ErmRowSelfviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_selfview is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWUVC: {
          if ("layout/erm_row_uvc_0".equals(tag)) {
            return new ErmRowUvcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_uvc is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMROWVIPPENDING: {
          if ("layout/erm_row_vip_pending_0".equals(tag)) {
            return new ErmRowVipPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_row_vip_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ERMVIEWHEADERUSERVIDEOCAPTIONN: {
          if ("layout/erm_view_header_user_video_caption_n_0".equals(tag)) {
            return new ErmViewHeaderUserVideoCaptionNBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for erm_view_header_user_video_caption_n is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNBD: {
          if ("layout/fragment_down_bd_0".equals(tag)) {
            return new FragmentDownBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERNINTRO: {
          if ("layout/fragment_ern_intro_0".equals(tag)) {
            return new FragmentErnIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ern_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPBD: {
          if ("layout/fragment_help_bd_0".equals(tag)) {
            return new FragmentHelpBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWFEATURES: {
          if ("layout/fragment_new_features_0".equals(tag)) {
            return new FragmentNewFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARFEEDBD: {
          if ("layout/fragment_popular_feed_bd_0".equals(tag)) {
            return new FragmentPopularFeedBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_feed_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTBD: {
          if ("layout/fragment_recent_bd_0".equals(tag)) {
            return new FragmentRecentBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDBD: {
          if ("layout/fragment_saved_bd_0".equals(tag)) {
            return new FragmentSavedBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSBD: {
          if ("layout/fragment_status_bd_0".equals(tag)) {
            return new FragmentStatusBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUSWALLBD: {
          if ("layout/fragment_statuswall_bd_0".equals(tag)) {
            return new FragmentStatuswallBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statuswall_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABOTHERBD: {
          if ("layout/fragment_tab_other_bd_0".equals(tag)) {
            return new FragmentTabOtherBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_other_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOONLY: {
          if ("layout/fragment_video_only_0".equals(tag)) {
            return new FragmentVideoOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_only is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBANNERLAYOUT: {
          if ("layout/home_banner_layout_0".equals(tag)) {
            return new HomeBannerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_layout is invalid. Received: " + tag);
        }
      }
      // Layout ids 101 to 150 are resolved by getBindingByTag
      if ((localizedLayoutId - 1) / 50 == 2) {
        // Integer division sends ids 101 to 150 here. For example, 101 gives 100 / 50 = 2 and 150
        // gives 149 / 50 = 2, while 151 gives 150 / 50 = 3 and is skipped. Ids 1 to 100 give 0 or
        // 1, but those were already matched above. Ids 121 to 150 have no case in getBindingByTag
        // and come back as null.
        return getBindingByTag(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts outside the lookup and for ids above 150. A null result tells the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null. For a known layout, only the first
   * view's tag is checked, and a missing tag throws RuntimeException. Otherwise no binding is
   * built and the method returns null for every layout id, known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves local ids 101 to 120 with the same tag rule as getDataBinder. This method does not
   * null-check the tag itself. A null tag fails equals() and throws IllegalArgumentException
   * ending in "Received: null". An id with no case here returns null.
   */
  public final ViewDataBinding getBindingByTag(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only ids 101 to 120 have cases. A new layout with an id up to 150 must be added here, or it
    // will quietly resolve to null.
    switch(localizedLayoutId) {
          case  LAYOUT_INCLUDECAPTIONTEXT: {
            if ("layout/include_captiontext_0".equals(tag)) {
              return new IncludeCaptiontextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_captiontext is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDETAGSBD: {
            if ("layout/include_tags_bd_0".equals(tag)) {
              return new IncludeTagsBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for include_tags_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMADSLAY: {
            if ("layout/item_ads_lay_0".equals(tag)) {
              return new ItemAdsLayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ads_lay is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECENTSTATUSBD: {
            if ("layout/item_recent_status_bd_0".equals(tag)) {
              return new ItemRecentStatusBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recent_status_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSAVEDSTATUSBD: {
            if ("layout/item_saved_status_bd_0".equals(tag)) {
              return new ItemSavedStatusBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_saved_status_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_NODATALAYOUT: {
            if ("layout/nodata_layout_0".equals(tag)) {
              return new NodataLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_POSTCHIPSLAYOUTBD: {
            if ("layout/post_chips_layout_bd_0".equals(tag)) {
              // The layout post_chips_layout_bd is bound by PostFilterChipsBinding. This case is
              // the only place that pairs them.
              return new PostFilterChipsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for post_chips_layout_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_RAWARTICLETAGS: {
            if ("layout/raw_article_tags_0".equals(tag)) {
              return new RawArticleTagsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for raw_article_tags is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWLOAD: {
            if ("layout/row_load_0".equals(tag)) {
              return new RowLoadBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_load is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWLOADLISTBD: {
            if ("layout/row_load_list_bd_0".equals(tag)) {
              return new RowLoadListBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_load_list_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWLOADSTATE: {
            if ("layout/row_load_state_0".equals(tag)) {
              return new RowLoadStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_load_state is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWRDMHISTORY: {
            if ("layout/row_rdm_history_0".equals(tag)) {
              return new RowRdmHistoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_rdm_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWVIEWBOTTOMVID: {
            if ("layout/row_view_bottom_vid_0".equals(tag)) {
              return new RowViewBottomVidBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_view_bottom_vid is invalid. Received: " + tag);
          }
          case  LAYOUT_ROWVIEWHEADERUSERLIKEBD: {
            if ("layout/row_view_header_user_like_bd_0".equals(tag)) {
              return new RowViewHeaderUserLikeBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_view_header_user_like_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_STKITEMEXPLOREINNERLIST: {
            if ("layout/stk_item_explore_inner_list_0".equals(tag)) {
              return new StkItemExploreInnerListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for stk_item_explore_inner_list is invalid. Received: " + tag);
          }
          case  LAYOUT_STKITEMEXPLOREINNERITEMGRIDADAPTER: {
            if ("layout/stk_item_exploreinneritemgridadapter_0".equals(tag)) {
              return new StkItemExploreinneritemgridadapterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for stk_item_exploreinneritemgridadapter is invalid. Received: " + tag);
          }
          case  LAYOUT_STKITEMEXPLORELIST: {
            if ("layout/stk_item_explorelist_0".equals(tag)) {
              return new StkItemExplorelistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for stk_item_explorelist is invalid. Received: " + tag);
          }
          case  LAYOUT_THEMEITEMBD: {
            if ("layout/theme_item_bd_0".equals(tag)) {
              return new ThemeItemBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for theme_item_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_TRENDINGLISTLAYOUTBD: {
            if ("layout/trending_list_layout_bd_0".equals(tag)) {
              return new TrendingListLayoutBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for trending_list_layout_bd is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOONLYITEMUSERBD: {
            if ("layout/videoonly_item_user_bd_0".equals(tag)) {
              // This binding class is imported from app.core.ui.binding, like
              // ActivityInviteBonusBinding.
              return new VideoonlyItemUserBdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for videoonly_item_user_bd is invalid. Received: " + tag);
          }
    }
    // Reached for ids 121 to 150 and for any other id that has no case above.
    return null;
  }
}
