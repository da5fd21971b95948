package com.mediatek.mcs;

public final class R {
  public static final class styleable {
    public static final int[] CoordinatorLayout = { 2130772158, 2130772159 };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = { 16842931, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165 };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 2;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
    public static final int CoordinatorLayout_Layout_layout_behavior = 1;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 3;
    public static final int[] FontFamily = { 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130772205, 2130772206, 2130772207 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 4;
    public static final int FontFamilyFont_fontStyle = 3;
    public static final int FontFamilyFont_fontWeight = 5;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131361912;
    public static final int TextAppearance_Compat_Notification_Info = 2131361913;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131362083;
    public static final int TextAppearance_Compat_Notification_Time = 2131361916;
    public static final int TextAppearance_Compat_Notification_Title = 2131361918;
    public static final int Widget_Compat_NotificationActionContainer = 2131361920;
    public static final int Widget_Compat_NotificationActionText = 2131361921;
    public static final int Widget_Support_CoordinatorLayout = 2131362186;
  }

  public static final class string {
    public static final int dialog_action_affirmative = 2131230851;
    public static final int dialog_action_cancel = 2131230852;
    public static final int app_name = 2131230818;
    public static final int error_invalid_upload_dp = 2131230880;
    public static final int error_invalid_upload_value = 2131230882;
    public static final int error_network = 2131230884;
    public static final int error_network_no_connection = 2131230885;
    public static final int error_token_expired = 2131230891;

    public static final int server_title_global = 2131231002;
    public static final int server_title_others = 2131231003;

    public static final int mcs_auth_server = 2131230984;
    public static final int mcs_image_server = 2131230985;
    public static final int mcs_labs_server = 2131230986;
    public static final int mcs_res_server = 2131230987;
    public static final int mcs_server = 2131230988;
    public static final int mcs_server_prefix = 2131230989;
    public static final int mcs_socket_server = 2131230990;

    public static final int error_empty_channel = 2131230873;
    public static final int error_install_credential_invalid = 2131230874;

    public static final int error_edit_device_name_null = 2131230870;
    public static final int error_edit_device_name_too_long = 2131230871;

    public static final int channel_name = 2131230834;
    public static final int channel_name2 = 2131230835;
    public static final int channel_description = 2131230833;

    public static final int error_install_not_init = 2131230876;
    public static final int error_invalid_threshold_value = 2131230879;
    public static final int error_invalid_upload_period_empty = 2131230881;
    public static final int error_list_no_data = 2131230883;
    public static final int error_sign_in_email_invalid = 2131230888;
    public static final int error_sign_in_pwd_blank = 2131230889;
    public static final int error_sign_in_username_blank = 2131230890;

    public static final int dialog_title_loading = 2131230857;
    public static final int status_bar_notification_info_overflow = 2131230767;
    public static final int error_unexpected_general = 2131230892;
  }

  public static final class layout {
      public static final int notification_action = 2130968690;
      public static final int notification_action_tombstone = 2130968691;
      public static final int notification_template_custom_big = 2130968698;
      public static final int notification_template_icon_group = 2130968699;
      public static final int notification_template_part_chronometer = 2130968703;
      public static final int notification_template_part_time = 2130968704;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131689477;
  }

  public static final class id {
    public static final int action_container = 2131624294;
    public static final int action_divider = 2131624301;
    public static final int action_image = 2131624295;
    public static final int action_text = 2131624296;
    public static final int actions = 2131624309;
    public static final int all = 2131623995;
    public static final int async = 2131623998;
    public static final int blocking = 2131623999;
    public static final int bottom = 2131623981;
    public static final int center = 2131623982;
    public static final int center_horizontal = 2131623983;
    public static final int center_vertical = 2131623984;
    public static final int chronometer = 2131624306;
    public static final int clip_horizontal = 2131623985;
    public static final int clip_vertical = 2131623986;
    public static final int end = 2131623987;
    public static final int fill = 2131623988;
    public static final int fill_horizontal = 2131623989;
    public static final int fill_vertical = 2131623990;
    public static final int forever = 2131624000;
    public static final int icon = 2131624045;
    public static final int icon_group = 2131624310;
    public static final int info = 2131624307;
    public static final int italic = 2131624001;
    public static final int left = 2131623991;
    public static final int line1 = 2131623950;
    public static final int line3 = 2131623951;
    public static final int none = 2131623968;
    public static final int normal = 2131623964;
    public static final int notification_background = 2131624308;
    public static final int notification_main_column = 2131624303;
    public static final int notification_main_column_container = 2131624302;
    public static final int right = 2131623992;
    public static final int right_icon = 2131624311;
    public static final int right_side = 2131624304;
    public static final int start = 2131623993;
    public static final int tag_transition_group = 2131623956;
    public static final int text = 2131623957;
    public static final int text2 = 2131623958;
    public static final int time = 2131624305;
    public static final int title = 2131623959;
    public static final int top = 2131623994;
  }

  public static final class drawable {
    public static final int default_notif_icon = 2130837656;
    public static final int notification_action_background = 2130837730;
    public static final int notification_bg = 2130837731;
    public static final int notification_bg_low = 2130837732;
    public static final int notification_bg_low_normal = 2130837733;
    public static final int notification_bg_low_pressed = 2130837734;
    public static final int notification_bg_normal = 2130837735;
    public static final int notification_bg_normal_pressed = 2130837736;
    public static final int notification_icon_background = 2130837737;
    public static final int notification_template_icon_bg = 2130837757;
    public static final int notification_template_icon_low_bg = 2130837758;
    public static final int notification_tile_bg = 2130837738;
    public static final int notify_panel_notification_icon_bg = 2130837739;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131296378;
    public static final int compat_button_inset_vertical_material = 2131296379;
    public static final int compat_button_padding_horizontal_material = 2131296380;
    public static final int compat_button_padding_vertical_material = 2131296381;
    public static final int compat_control_corner_material = 2131296382;
    public static final int notification_action_icon_size = 2131296430;
    public static final int notification_action_text_size = 2131296431;
    public static final int notification_big_circle_margin = 2131296432;
    public static final int notification_content_margin_start = 2131296307;
    public static final int notification_large_icon_height = 2131296433;
    public static final int notification_large_icon_width = 2131296434;
    public static final int notification_main_column_padding_top = 2131296308;
    public static final int notification_media_narrow_margin = 2131296309;
    public static final int notification_right_icon_size = 2131296435;
    public static final int notification_right_side_padding_top = 2131296305;
    public static final int notification_small_icon_background_padding = 2131296436;
    public static final int notification_small_icon_size_as_large = 2131296437;
    public static final int notification_subtext_size = 2131296438;
    public static final int notification_top_pad = 2131296439;
    public static final int notification_top_pad_large_text = 2131296440;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131492864;
    public static final int notification_icon_bg_color = 2131492973;
    public static final int ripple_material_light = 2131492993;
    public static final int secondary_text_default_material_light = 2131492995;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131427328;
  }

  public static final class attr {
    public static final int keylines = 2130772158;
    public static final int statusBarBackground = 2130772159;
    public static final int layout_behavior = 2130772160;
    public static final int layout_anchor = 2130772161;
    public static final int layout_keyline = 2130772162;
    public static final int layout_anchorGravity = 2130772163;
    public static final int layout_insetEdge = 2130772164;
    public static final int layout_dodgeInsetEdges = 2130772165;
    public static final int coordinatorLayoutStyle = 2130771969;
    public static final int fontProviderAuthority = 2130772199;
    public static final int fontProviderPackage = 2130772200;
    public static final int fontProviderQuery = 2130772201;
    public static final int fontProviderCerts = 2130772202;
    public static final int fontProviderFetchStrategy = 2130772203;
    public static final int fontProviderFetchTimeout = 2130772204;
    public static final int fontStyle = 2130772205;
    public static final int font = 2130772206;
    public static final int fontWeight = 2130772207;
  }
}
