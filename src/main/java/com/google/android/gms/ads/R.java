package com.google.android.gms.ads;

public final class R {
  public static final class attr {
    public static final int adSize = 2130772053;
    public static final int adSizes = 2130772054;
    public static final int adUnitId = 2130772055;
    /**
     * <p>Value is 2130772061
     */
    public static final int circleCrop = 2130772061;
    public static final int imageAspectRatio = 2130772060;
    public static final int imageAspectRatioAdjust = 2130772059;
  }
  public static final class id {
    public static final int adjust_height = 2131492881;
    public static final int adjust_width = 2131492882;
    public static final int none = 2131492880;
    public static final int normal = 2131492869;
  }
  public static final class styleable {
    public static final int[] AdsAttrs = { 2130772053, 2130772054, 2130772055 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = { 2130772059, 2130772060, 2130772061 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
  }
  public static final class style {
    public static final int Theme_IAPTheme = 2131361883;
  }
  public static final class string {
    public static final int accept = 2131099706;
    public static final int auth_google_play_services_client_facebook_display_name = 2131099707;
    public static final int auth_google_play_services_client_google_display_name = 2131099708;
    public static final int common_android_wear_notification_needs_update_text = 2131099648;
    public static final int common_android_wear_update_text = 2131099649;
    public static final int common_android_wear_update_title = 2131099650;
    public static final int common_google_play_services_api_unavailable_text = 2131099651;
    public static final int common_google_play_services_enable_button = 2131099652;
    public static final int common_google_play_services_enable_text = 2131099653;
    public static final int common_google_play_services_enable_title = 2131099654;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131099655;
    public static final int common_google_play_services_install_button = 2131099656;
    public static final int common_google_play_services_install_text_phone = 2131099657;
    public static final int common_google_play_services_install_text_tablet = 2131099658;
    public static final int common_google_play_services_install_title = 2131099659;
    public static final int common_google_play_services_invalid_account_text = 2131099660;
    public static final int common_google_play_services_invalid_account_title = 2131099661;
    public static final int common_google_play_services_needs_enabling_title = 2131099662;
    public static final int common_google_play_services_network_error_text = 2131099663;
    public static final int common_google_play_services_network_error_title = 2131099664;
    public static final int common_google_play_services_notification_needs_update_title = 2131099665;
    public static final int common_google_play_services_notification_ticker = 2131099666;
    public static final int common_google_play_services_sign_in_failed_text = 2131099667;
    public static final int common_google_play_services_sign_in_failed_title = 2131099668;
    public static final int common_google_play_services_unknown_issue = 2131099669;
    public static final int common_google_play_services_unsupported_text = 2131099670;
    public static final int common_google_play_services_unsupported_title = 2131099671;
    public static final int common_google_play_services_update_button = 2131099672;
    public static final int common_google_play_services_update_text = 2131099673;
    public static final int common_google_play_services_update_title = 2131099674;
    public static final int common_google_play_services_updating_text = 2131099675;
    public static final int common_google_play_services_updating_title = 2131099676;
    public static final int common_open_on_phone = 2131099677;
    public static final int common_signin_button_text = 2131099678;
    public static final int common_signin_button_text_long = 2131099679;
    public static final int create_calendar_message = 2131099710;
    public static final int create_calendar_title = 2131099711;
    public static final int decline = 2131099712;
    public static final int store_picture_message = 2131099714;
    public static final int store_picture_title = 2131099715;
  }
  public static final class raw {
    public static final int gtm_analytics = 2131034117;
  }
  public static final class integer {
    public static final int google_play_services_version = 2131296257;
  }
  public static final class drawable {
    public static final int common_full_open_on_phone = 2130837610;
    public static final int common_ic_googleplayservices = 2130837611;
    public static final int common_signin_btn_icon_dark = 2130837612;
    public static final int common_signin_btn_icon_disabled_dark = 2130837613;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837614;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837615;
    public static final int common_signin_btn_icon_disabled_light = 2130837616;
    public static final int common_signin_btn_icon_focus_dark = 2130837617;
    public static final int common_signin_btn_icon_focus_light = 2130837618;
    public static final int common_signin_btn_icon_light = 2130837619;
    public static final int common_signin_btn_icon_normal_dark = 2130837620;
    public static final int common_signin_btn_icon_normal_light = 2130837621;
    public static final int common_signin_btn_icon_pressed_dark = 2130837622;
    public static final int common_signin_btn_icon_pressed_light = 2130837623;
    public static final int common_signin_btn_text_dark = 2130837624;
    public static final int common_signin_btn_text_disabled_dark = 2130837625;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837626;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837627;
    public static final int common_signin_btn_text_disabled_light = 2130837628;
    public static final int common_signin_btn_text_focus_dark = 2130837629;
    public static final int common_signin_btn_text_focus_light = 2130837630;
    public static final int common_signin_btn_text_light = 2130837631;
    public static final int common_signin_btn_text_normal_dark = 2130837632;
    public static final int common_signin_btn_text_normal_light = 2130837633;
    public static final int common_signin_btn_text_pressed_dark = 2130837634;
    public static final int common_signin_btn_text_pressed_light = 2130837635;
    public static final int ic_plusone_medium_off_client = 2130837640;
    public static final int ic_plusone_small_off_client = 2130837641;
    public static final int ic_plusone_standard_off_client = 2130837642;
    public static final int ic_plusone_tall_off_client = 2130837643;
  }
  public static final class color {
    public static final int common_action_bar_splitter = 2131427331;
    public static final int common_signin_btn_dark_text_default = 2131427332;
    public static final int common_signin_btn_dark_text_disabled = 2131427333;
    public static final int common_signin_btn_dark_text_focused = 2131427334;
    public static final int common_signin_btn_dark_text_pressed = 2131427335;
    public static final int common_signin_btn_default_background = 2131427336;
    public static final int common_signin_btn_light_text_default = 2131427337;
    public static final int common_signin_btn_light_text_disabled = 2131427338;
    public static final int common_signin_btn_light_text_focused = 2131427339;
    public static final int common_signin_btn_light_text_pressed = 2131427340;
    public static final int common_signin_btn_text_dark = 2131427347;
    public static final int common_signin_btn_text_light = 2131427348;
  }
}
