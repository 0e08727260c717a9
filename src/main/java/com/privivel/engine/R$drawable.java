/*
 * Holds 296 public static final int constants in one final class, with no methods and no mutable
 * state. The values start at 0x7f080007 and rise by exactly one for each constant in the order
 * written, ending at 0x7f08012e, so every name maps to a distinct number. Each field is set from
 * an int literal, which makes it a constant variable in Java: a class that reads one gets the
 * number copied into its own compiled form rather than loaded from this class at run time. No
 * setup or call order is needed, because there is nothing to call and nothing to initialize.
 */
package com.privivel.engine;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$drawable is a top-level class
 * referred to by that exact name, not a nested class reached through another type. Being final, it
 * cannot be subclassed. No constructor is declared, so Java supplies a default public no-argument
 * one, but an instance holds nothing of its own because every member is static.
 */
public final class R$drawable {
  /**
   * First and lowest value of the sequence, 2131230727 in decimal (0x7f080000 is 2131230720, plus
   * 7). Every later constant equals this value plus its zero-based position. So the count of 296
   * constants and the last value 0x7f08012e agree: 0x12e minus 0x7 is 295.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * One above the first value. The one-step rule holds from here to the end with no gaps and no
   * repeats, which is what keeps all values unique; nothing in the code checks it.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  /**
   * Worked check of the position rule: this is the fourth constant, position 3, and 0x7f080007
   * plus 3 gives 0x7f08000a as written.
   */
  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  /**
   * Neighbouring names like this one and the next differ by exactly one in value. Nothing in the
   * class links them beyond their adjacent positions, so code that needs both must reference both
   * fields.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  /**
   * The names are in sorted order and the values follow that order, so finding a constant from its
   * number means counting from 0x7f080007. This one, 0x7f080037, is 0x30 or 48 steps in, making it
   * the 49th constant.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  /**
   * Ordering example: the three ratingbar names differ first at indicator, material and small, and
   * i, m, s sort in that order. That gives them the consecutive values 0x7f08003f, 0x7f080040 and
   * 0x7f080041.
   */
  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Last of the abc_ run, at 0x7f08005c, which is 85 steps past the first value (0x5c minus 0x07
   * is 0x55). The next prefix continues the count with no break, so a prefix group does not begin
   * at a round number.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int avd_hide_password = 0x7f08005d;

  public static final int avd_show_password = 0x7f08005e;

  public static final int bg_article_comment_fragment = 0x7f08005f;

  public static final int bg_btn_dis = 0x7f080060;

  public static final int bg_btn_login = 0x7f080061;

  public static final int bg_btn_nor = 0x7f080062;

  public static final int bg_btn_pre = 0x7f080063;

  public static final int bg_choose_brand_selected = 0x7f080064;

  public static final int bg_choose_brand_unselect = 0x7f080065;

  public static final int bg_comment_edit_text = 0x7f080066;

  public static final int bg_common_edit_text = 0x7f080067;

  public static final int bg_count_down_btn = 0x7f080068;

  public static final int bg_es_search_view = 0x7f080069;

  public static final int bg_feedback_mail = 0x7f08006a;

  public static final int bg_feedback_phone = 0x7f08006b;

  public static final int bg_feedback_wechat = 0x7f08006c;

  public static final int bg_filter_range = 0x7f08006d;

  public static final int bg_folder_item = 0x7f08006e;

  public static final int bg_image_border = 0x7f08006f;

  public static final int bg_image_folder = 0x7f080070;

  public static final int bg_job_selected = 0x7f080071;

  public static final int bg_job_unselected = 0x7f080072;

  public static final int bg_loading = 0x7f080073;

  /**
   * A name that extends another sorts directly after it. This is why bg_loading_tablet takes the
   * value right after bg_loading's: 0x7f080074 follows 0x7f080073.
   */
  public static final int bg_loading_tablet = 0x7f080074;

  public static final int bg_mine_user = 0x7f080075;

  public static final int bg_product_search = 0x7f080076;

  public static final int bg_select_login_btn = 0x7f080077;

  public static final int bg_select_register_btn = 0x7f080078;

  public static final int bg_send_comment_btn = 0x7f080079;

  public static final int bg_special_product_btn = 0x7f08007a;

  /**
   * In decimal this value is 2131230843, that is 2131230720 plus 0x7b, which is 123.
   */
  public static final int brvah_sample_footer_loading = 0x7f08007b;

  public static final int brvah_sample_footer_loading_progress = 0x7f08007c;

  public static final int btn_checkbox_checked_mtrl = 0x7f08007d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080080;

  public static final int btn_radio_off_mtrl = 0x7f080081;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080082;

  public static final int btn_radio_on_mtrl = 0x7f080083;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080084;

  /**
   * A value on its own says nothing about which prefix group it falls in, only its place in the
   * sorted list. This one, 0x7f080085, is 126 steps in.
   */
  public static final int customactivityoncrash_error_image = 0x7f080085;

  public static final int default_scroll_handle_bottom = 0x7f080086;

  public static final int default_scroll_handle_left = 0x7f080087;

  public static final int default_scroll_handle_right = 0x7f080088;

  public static final int default_scroll_handle_top = 0x7f080089;

  public static final int design_bottom_navigation_item_background = 0x7f08008a;

  public static final int design_fab_background = 0x7f08008b;

  public static final int design_ic_visibility = 0x7f08008c;

  public static final int design_ic_visibility_off = 0x7f08008d;

  public static final int design_password_eye = 0x7f08008e;

  public static final int design_snackbar_background = 0x7f08008f;

  public static final int divide_line = 0x7f080090;

  public static final int file_enter_icon = 0x7f080091;

  public static final int gray_circle = 0x7f080092;

  /**
   * First of the ic_ run, at 0x7f080093. Keeping both the sorted order and the one-step values
   * means that inserting a name here would shift every later constant up by one. Any class that
   * already holds the old numbers copied in keeps them until that class is itself recompiled.
   */
  public static final int ic_account = 0x7f080093;

  public static final int ic_account_circle_white_24dp = 0x7f080094;

  public static final int ic_advice = 0x7f080095;

  public static final int ic_album_tick_white = 0x7f080096;

  public static final int ic_arrow_back = 0x7f080097;

  public static final int ic_arrow_back_black_24dp = 0x7f080098;

  public static final int ic_arrow_back_white_24dp = 0x7f080099;

  public static final int ic_arrow_down = 0x7f08009a;

  public static final int ic_arrow_drop_down_grey_700_24dp = 0x7f08009b;

  public static final int ic_arrow_drop_up_grey_700_24dp = 0x7f08009c;

  public static final int ic_arrow_up = 0x7f08009d;

  public static final int ic_clean_edit = 0x7f08009e;

  public static final int ic_code = 0x7f08009f;

  public static final int ic_collect_product = 0x7f0800a0;

  public static final int ic_comment = 0x7f0800a1;

  public static final int ic_company = 0x7f0800a2;

  public static final int ic_company_select = 0x7f0800a3;

  public static final int ic_content_empty = 0x7f0800a4;

  public static final int ic_cover_default = 0x7f0800a5;

  public static final int ic_cover_shade = 0x7f0800a6;

  public static final int ic_crown = 0x7f0800a7;

  public static final int ic_default_head = 0x7f0800a8;

  public static final int ic_default_image = 0x7f0800a9;

  public static final int ic_download = 0x7f0800aa;

  public static final int ic_download_failed = 0x7f0800ab;

  public static final int ic_email = 0x7f0800ac;

  public static final int ic_error_page_icon = 0x7f0800ad;

  public static final int ic_favor = 0x7f0800ae;

  public static final int ic_favor_select = 0x7f0800af;

  public static final int ic_favor_unselect = 0x7f0800b0;

  public static final int ic_feedback = 0x7f0800b1;

  public static final int ic_feedback_mail = 0x7f0800b2;

  public static final int ic_feedback_phone = 0x7f0800b3;

  public static final int ic_feedback_wechat = 0x7f0800b4;

  public static final int ic_filter_arrow_down = 0x7f0800b5;

  public static final int ic_filter_arrow_up = 0x7f0800b6;

  public static final int ic_gongqin = 0x7f0800b7;

  public static final int ic_gongqin_title = 0x7f0800b8;

  public static final int ic_help_app = 0x7f0800b9;

  /**
   * Worked position: 0x7f0800ba is 179 steps past the start (0xba minus 0x07 is 0xb3), so this is
   * the 180th constant. In decimal it is 2131230906.
   */
  public static final int ic_launcher = 0x7f0800ba;

  public static final int ic_launcher_background = 0x7f0800bb;

  public static final int ic_launcher_foreground = 0x7f0800bc;

  public static final int ic_mail = 0x7f0800bd;

  public static final int ic_mine_collect = 0x7f0800be;

  public static final int ic_mine_downlaod = 0x7f0800bf;

  public static final int ic_mine_tab = 0x7f0800c0;

  public static final int ic_mine_tab_select = 0x7f0800c1;

  public static final int ic_mine_tab_unselect = 0x7f0800c2;

  public static final int ic_more = 0x7f0800c3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800c4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800c5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800c6;

  public static final int ic_my_collect = 0x7f0800c7;

  public static final int ic_my_pc = 0x7f0800c8;

  public static final int ic_my_upload = 0x7f0800c9;

  public static final int ic_news_tab = 0x7f0800ca;

  public static final int ic_news_tab_select = 0x7f0800cb;

  public static final int ic_news_tab_unselect = 0x7f0800cc;

  /**
   * ic_no_favor sorts before ic_not_collect_product because the underscore after "no" is 0x5f,
   * below the letter t. An underscore sorts below every lowercase letter.
   */
  public static final int ic_no_favor = 0x7f0800cd;

  public static final int ic_not_collect_product = 0x7f0800ce;

  public static final int ic_not_login = 0x7f0800cf;

  public static final int ic_open_file = 0x7f0800d0;

  public static final int ic_password = 0x7f0800d1;

  public static final int ic_password_unselect = 0x7f0800d2;

  public static final int ic_person = 0x7f0800d3;

  public static final int ic_phone = 0x7f0800d4;

  public static final int ic_play_video = 0x7f0800d5;

  public static final int ic_privacy = 0x7f0800d6;

  public static final int ic_privacy_fold = 0x7f0800d7;

  public static final int ic_product_search = 0x7f0800d8;

  public static final int ic_product_tab = 0x7f0800d9;

  public static final int ic_product_tab_select = 0x7f0800da;

  public static final int ic_product_tab_unselect = 0x7f0800db;

  public static final int ic_profession = 0x7f0800dc;

  public static final int ic_progress = 0x7f0800dd;

  public static final int ic_rate = 0x7f0800de;

  public static final int ic_red_pot = 0x7f0800df;

  public static final int ic_right_arrow = 0x7f0800e0;

  public static final int ic_sd_storage_black_24dp = 0x7f0800e1;

  public static final int ic_search = 0x7f0800e2;

  public static final int ic_search_white = 0x7f0800e3;

  public static final int ic_send_email = 0x7f0800e4;

  public static final int ic_share = 0x7f0800e5;

  public static final int ic_share_app = 0x7f0800e6;

  public static final int ic_share_cover_default = 0x7f0800e7;

  public static final int ic_share_launcher = 0x7f0800e8;

  public static final int ic_share_product = 0x7f0800e9;

  public static final int ic_share_pyq = 0x7f0800ea;

  public static final int ic_share_wx = 0x7f0800eb;

  public static final int ic_special_tab_select = 0x7f0800ec;

  public static final int ic_special_tab_unselect = 0x7f0800ed;

  public static final int ic_user_error = 0x7f0800ee;

  public static final int ic_vector_check = 0x7f0800ef;

  public static final int ic_vector_delete = 0x7f0800f0;

  public static final int ic_version = 0x7f0800f1;

  public static final int ic_wechat_userinfo = 0x7f0800f2;

  public static final int ic_weixin = 0x7f0800f3;

  public static final int ic_weixin_login = 0x7f0800f4;

  /**
   * The md_ run starts at 0x7f0800f5. That is 0xee, or 238, steps in, making it the 239th
   * constant.
   */
  public static final int md_btn_selected = 0x7f0800f5;

  public static final int md_btn_selected_dark = 0x7f0800f6;

  public static final int md_btn_selector = 0x7f0800f7;

  public static final int md_btn_selector_dark = 0x7f0800f8;

  public static final int md_btn_selector_ripple = 0x7f0800f9;

  public static final int md_btn_selector_ripple_dark = 0x7f0800fa;

  public static final int md_btn_shape = 0x7f0800fb;

  public static final int md_item_selected = 0x7f0800fc;

  public static final int md_item_selected_dark = 0x7f0800fd;

  public static final int md_nav_back = 0x7f0800fe;

  public static final int md_selector = 0x7f0800ff;

  /**
   * The low part of the values passes 0xff here. The sequence simply continues, 0x7f0800ff then
   * 0x7f080100, with no skipped value.
   */
  public static final int md_selector_dark = 0x7f080100;

  public static final int md_transparent = 0x7f080101;

  public static final int mtrl_snackbar_background = 0x7f080102;

  public static final int mtrl_tabs_default_indicator = 0x7f080103;

  public static final int navigation_empty_icon = 0x7f080104;

  public static final int notification_action_background = 0x7f080105;

  public static final int notification_bg = 0x7f080106;

  public static final int notification_bg_low = 0x7f080107;

  public static final int notification_bg_low_normal = 0x7f080108;

  public static final int notification_bg_low_pressed = 0x7f080109;

  public static final int notification_bg_normal = 0x7f08010a;

  public static final int notification_bg_normal_pressed = 0x7f08010b;

  public static final int notification_icon_background = 0x7f08010c;

  public static final int notification_template_icon_bg = 0x7f08010d;

  public static final int notification_template_icon_low_bg = 0x7f08010e;

  public static final int notification_tile_bg = 0x7f08010f;

  /**
   * notify_panel_notification_icon_bg follows every notification_ name because the two prefixes
   * first differ at i versus y. That places it at 0x7f080110, right after notification_tile_bg.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080110;

  /**
   * The rc_ run starts at 0x7f080111, which is 0x10a or 266 steps past the first value.
   */
  public static final int rc_ac_ram_icon = 0x7f080111;

  public static final int rc_ac_sd_card_icon = 0x7f080112;

  public static final int rc_ac_text_file_icon = 0x7f080113;

  public static final int rc_ad_list_audio_icon = 0x7f080114;

  public static final int rc_ad_list_file_icon = 0x7f080115;

  public static final int rc_ad_list_folder_icon = 0x7f080116;

  public static final int rc_ad_list_other_icon = 0x7f080117;

  public static final int rc_ad_list_video_icon = 0x7f080118;

  public static final int rc_file_icon_else = 0x7f080119;

  public static final int rc_file_icon_excel = 0x7f08011a;

  public static final int rc_file_icon_file = 0x7f08011b;

  public static final int rc_file_icon_mp3 = 0x7f08011c;

  public static final int rc_file_icon_picture = 0x7f08011d;

  public static final int rc_file_icon_video = 0x7f08011e;

  public static final int rc_file_icon_word = 0x7f08011f;

  /**
   * select_item_bg precedes every selector_ name because its underscore sorts below the o of
   * selector. That gives it 0x7f080120, one below selector_back_press.
   */
  public static final int select_item_bg = 0x7f080120;

  public static final int selector_back_press = 0x7f080121;

  public static final int selector_grid_camera_bg = 0x7f080122;

  public static final int selector_item_checked = 0x7f080123;

  public static final int selector_top_ok = 0x7f080124;

  public static final int shape_bt_send = 0x7f080125;

  public static final int shape_bt_send_blue = 0x7f080126;

  public static final int shape_path = 0x7f080127;

  public static final int tooltip_frame_dark = 0x7f080128;

  public static final int tooltip_frame_light = 0x7f080129;

  /**
   * top_r_bg follows the tooltip names because too and top first differ at o versus p.
   */
  public static final int top_r_bg = 0x7f08012a;

  public static final int top_r_bg_a = 0x7f08012b;

  public static final int top_r_bg_b = 0x7f08012c;

  public static final int top_r_text = 0x7f08012d;

  /**
   * Last and highest value, 0x7f08012e, or 2131231022 in decimal. All 296 values stay below
   * 0x80000000, so none is negative as an int. Comparing them as signed ints therefore gives the
   * same order as the list.
   */
  public static final int user_edit = 0x7f08012e;
}
