/*
 * Maps each drawable resource name to the int ID that the Android resource system uses to find
 * that drawable in the app's packaged resource table. Code passes these numbers to platform calls
 * such as Context.getDrawable, Resources.getDrawable or ImageView.setImageResource. The match from
 * number to drawable happens at run time against that table, so the values here and the table must
 * agree. No state changes and no call order applies: every member is a public static final int,
 * and the private constructor at the end means the class is never instantiated.
 */
package com.cyvitec.fresh_arrive;

/**
 * Final, with a private constructor, so code reaches the values only as static fields, as in
 * R$drawable.add. Each field is a static final int set from an int literal, which makes it a
 * compile-time constant in Java. A class that reads one copies the number into itself when it is
 * compiled, so a changed value here reaches that class only after it is compiled again.
 */
public final class R$drawable {
  /**
   * Each value packs three fields into 32 bits: the top byte picks the package, the next byte the
   * resource type, and the low 16 bits the entry within that type. For 0x7f080015 that gives
   * package 0x7f, type 0x08 and entry 0x0015, which is 21. As a decimal int, the form an ID takes
   * when printed, this is 2130706432 + 524288 + 21 = 2131230741.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080015;

  /**
   * Entry 0x0016, or 22, one past the field above. The runtime resolves a drawable from this
   * number alone, never from the field name. Rewriting the literal by hand would point this name
   * at whatever resource holds the new entry, or make the lookup throw Resources.NotFoundException
   * when the table has nothing there.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080016;

  public static final int abc_btn_borderless_material = 0x7f080017;

  /**
   * The shared top byte 0x7f keeps the sign bit clear, so every value in this class is a positive
   * int and none is 0. That keeps them apart from Resources.ID_NULL, the 0 that Android uses to
   * mean no resource. Being primitive ints, the fields also cannot be null, so passing one never
   * stands for an empty choice.
   */
  public static final int abc_btn_check_material = 0x7f080018;

  public static final int abc_btn_check_material_anim = 0x7f080019;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001b;

  public static final int abc_btn_colored_material = 0x7f08001c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001d;

  public static final int abc_btn_radio_material = 0x7f08001e;

  public static final int abc_btn_radio_material_anim = 0x7f08001f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080020;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080021;

  /**
   * The digits at the end of this name and the next do not steer the IDs. The _00001 field gets
   * entry 0x0022 and the _00012 field gets 0x0023, a step of one rather than the eleven between
   * the suffixes. Code must not derive one of these IDs from another by arithmetic on the suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080022;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080023;

  public static final int abc_cab_background_internal_bg = 0x7f080024;

  public static final int abc_cab_background_top_material = 0x7f080025;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080026;

  public static final int abc_control_background_material = 0x7f080027;

  public static final int abc_dialog_material_background = 0x7f080028;

  public static final int abc_edit_text_material = 0x7f080029;

  public static final int abc_ic_ab_back_material = 0x7f08002a;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002b;

  public static final int abc_ic_clear_material = 0x7f08002c;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002d;

  public static final int abc_ic_go_search_api_material = 0x7f08002e;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002f;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080030;

  public static final int abc_ic_menu_overflow_material = 0x7f080031;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080032;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080033;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080034;

  public static final int abc_ic_search_api_material = 0x7f080035;

  public static final int abc_ic_voice_search_api_material = 0x7f080036;

  public static final int abc_item_background_holo_dark = 0x7f080037;

  public static final int abc_item_background_holo_light = 0x7f080038;

  public static final int abc_list_divider_material = 0x7f080039;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003a;

  public static final int abc_list_focused_holo = 0x7f08003b;

  public static final int abc_list_longpressed_holo = 0x7f08003c;

  public static final int abc_list_pressed_holo_dark = 0x7f08003d;

  public static final int abc_list_pressed_holo_light = 0x7f08003e;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003f;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080040;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080041;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080042;

  public static final int abc_list_selector_holo_dark = 0x7f080043;

  public static final int abc_list_selector_holo_light = 0x7f080044;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080045;

  public static final int abc_popup_background_mtrl_mult = 0x7f080046;

  public static final int abc_ratingbar_indicator_material = 0x7f080047;

  public static final int abc_ratingbar_material = 0x7f080048;

  public static final int abc_ratingbar_small_material = 0x7f080049;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004a;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004b;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004c;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004d;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004e;

  public static final int abc_seekbar_thumb_material = 0x7f08004f;

  public static final int abc_seekbar_tick_mark_material = 0x7f080050;

  public static final int abc_seekbar_track_material = 0x7f080051;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080052;

  public static final int abc_spinner_textfield_background_material = 0x7f080053;

  public static final int abc_star_black_48dp = 0x7f080054;

  public static final int abc_star_half_black_48dp = 0x7f080055;

  public static final int abc_switch_thumb_material = 0x7f080056;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;

  public static final int abc_tab_indicator_material = 0x7f080058;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;

  public static final int abc_text_cursor_material = 0x7f08005a;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08005b;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08005c;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08005d;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005e;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005f;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080060;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080061;

  public static final int abc_textfield_search_material = 0x7f080062;

  /**
   * Entry 0x0063 is 99 in decimal, and the next field, add, takes 0x0064, which is 100. The value
   * keeps rising by one across the change of name prefix, so a prefix marks no boundary or
   * reserved range in the numbering.
   */
  public static final int abc_vector_test = 0x7f080063;

  /**
   * Decoding add: 0x7f080064 is package 0x7f, type 0x08 and entry 0x0064 = 6*16 + 4 = 100, and as
   * a whole int it is 2131230720 + 100 = 2131230820. A log or debugger that prints such a decimal
   * number can be matched to a field here by subtracting 2131230720 and reading the remainder as
   * the entry.
   */
  public static final int add = 0x7f080064;

  /**
   * Callers compile against the field, not a string, so a name dropped from this class breaks the
   * build at each use. A lookup by string through Resources.getIdentifier would instead return 0
   * at run time. Keeping code on these fields is what turns a renamed drawable into a compile
   * error rather than a missing image.
   */
  public static final int app_icn = 0x7f080065;

  /**
   * app_loading0 through app_loading3 hold 0x7f080066 to 0x7f080069, four adjacent entries.
   * Nothing in this class keeps that adjacency; a later resource table could place another entry
   * between them and shift the offsets. Refer to each of the four by name instead of adding 1, 2
   * or 3 to app_loading0.
   */
  public static final int app_loading0 = 0x7f080066;

  public static final int app_loading1 = 0x7f080067;

  public static final int app_loading2 = 0x7f080068;

  public static final int app_loading3 = 0x7f080069;

  public static final int app_update_bg_button = 0x7f08006a;

  public static final int app_update_bg_white_radius_6 = 0x7f08006b;

  public static final int app_update_dialog_close = 0x7f08006c;

  public static final int app_update_dialog_default = 0x7f08006d;

  public static final int arrow_down = 0x7f08006e;

  public static final int arrow_up = 0x7f08006f;

  public static final int avd_hide_password = 0x7f080070;

  public static final int avd_show_password = 0x7f080071;

  public static final int begin_time_bg = 0x7f080072;

  public static final int bg_add_shop_cart = 0x7f080073;

  public static final int bg_address_tag = 0x7f080074;

  public static final int bg_btn_rounded = 0x7f080075;

  public static final int bg_cate_right = 0x7f080076;

  public static final int bg_category_tab = 0x7f080077;

  public static final int bg_category_tab_c = 0x7f080078;

  public static final int bg_co_10_pink_left = 0x7f080079;

  public static final int bg_co_10_so_white_st_white = 0x7f08007a;

  public static final int bg_co_10_so_white_st_white_bottom = 0x7f08007b;

  public static final int bg_co_10_so_white_st_white_l = 0x7f08007c;

  public static final int bg_co_10_so_white_st_white_lb = 0x7f08007d;

  public static final int bg_co_10_so_white_st_white_lr = 0x7f08007e;

  public static final int bg_co_10_so_white_st_white_lt = 0x7f08007f;

  public static final int bg_co_10_so_white_st_white_rb = 0x7f080080;

  public static final int bg_co_10_so_white_st_white_rb2 = 0x7f080081;

  public static final int bg_co_10_so_white_st_white_rt = 0x7f080082;

  public static final int bg_co_10_white_right = 0x7f080083;

  public static final int bg_co_15_so_white_st_white_top = 0x7f080084;

  public static final int bg_co_20_st_red = 0x7f080085;

  public static final int bg_co_50_so_gray_st_gray = 0x7f080086;

  public static final int bg_co_50_so_gray_st_gray_dark = 0x7f080087;

  public static final int bg_co_50_so_green_st_green = 0x7f080088;

  public static final int bg_co_50_so_tra_st_green = 0x7f080089;

  public static final int bg_co_50_so_tra_st_red = 0x7f08008a;

  public static final int bg_co_50_so_white_st_gray = 0x7f08008b;

  public static final int bg_co_50_so_white_st_white = 0x7f08008c;

  public static final int bg_co_5_so_blue_st_blue = 0x7f08008d;

  public static final int bg_co_5_so_gray_st_gray = 0x7f08008e;

  public static final int bg_co_5_so_gray_st_gray_dark = 0x7f08008f;

  public static final int bg_co_5_so_green_st_green = 0x7f080090;

  public static final int bg_co_5_so_greenlight_st_green = 0x7f080091;

  public static final int bg_co_5_so_red_st_red = 0x7f080092;

  public static final int bg_co_5_so_yellow_st_brown = 0x7f080093;

  public static final int bg_co_5_translucent = 0x7f080094;

  public static final int bg_count = 0x7f080095;

  public static final int bg_cz_round = 0x7f080096;

  public static final int bg_default_address_tag = 0x7f080097;

  public static final int bg_dialog = 0x7f080098;

  public static final int bg_dialog_round = 0x7f080099;

  public static final int bg_dialog_round_gray = 0x7f08009a;

  public static final int bg_dian_red = 0x7f08009b;

  public static final int bg_edit_kuang = 0x7f08009c;

  public static final int bg_gray = 0x7f08009d;

  public static final int bg_gray_radius5 = 0x7f08009e;

  public static final int bg_green_radius_15 = 0x7f08009f;

  public static final int bg_green_radius_25 = 0x7f0800a0;

  public static final int bg_green_round = 0x7f0800a1;

  public static final int bg_green_round_50 = 0x7f0800a2;

  public static final int bg_green_top_radius_10 = 0x7f0800a3;

  public static final int bg_input_bubble = 0x7f0800a4;

  public static final int bg_juan_close = 0x7f0800a5;

  public static final int bg_juan_null = 0x7f0800a6;

  public static final int bg_juan_open = 0x7f0800a7;

  public static final int bg_loading = 0x7f0800a8;

  public static final int bg_rock = 0x7f0800a9;

  public static final int bg_round_6 = 0x7f0800aa;

  public static final int bg_rounded_corners = 0x7f0800ab;

  public static final int bg_search_edit = 0x7f0800ac;

  public static final int bg_search_label_eee = 0x7f0800ad;

  public static final int bg_search_label_gray = 0x7f0800ae;

  public static final int bg_search_label_green = 0x7f0800af;

  public static final int bg_search_label_yellow = 0x7f0800b0;

  public static final int bg_select_spec = 0x7f0800b1;

  public static final int bg_shop_null = 0x7f0800b2;

  public static final int bg_special_price = 0x7f0800b3;

  public static final int bg_stroke_gray = 0x7f0800b4;

  public static final int bg_tag_b27c00 = 0x7f0800b5;

  public static final int bg_tag_default = 0x7f0800b6;

  public static final int bg_tag_default_green = 0x7f0800b7;

  /**
   * Reading one of these fields needs no locking and no setup, because the value is fixed. Each is
   * a constant variable, so a use of it does not cause this class to be initialized first. Any
   * thread can read any field at any time, in any order.
   */
  public static final int bg_tag_green = 0x7f0800b8;

  public static final int bg_tag_red = 0x7f0800b9;

  public static final int bg_text_gray = 0x7f0800ba;

  public static final int bg_th_shop = 0x7f0800bb;

  public static final int bg_time_limit_green = 0x7f0800bc;

  public static final int bg_time_limit_red = 0x7f0800bd;

  public static final int bg_tips = 0x7f0800be;

  public static final int bg_video_play = 0x7f0800bf;

  public static final int bg_white_radius_10 = 0x7f0800c0;

  public static final int bg_white_radius_6 = 0x7f0800c1;

  public static final int bg_write_round_10 = 0x7f0800c2;

  public static final int black_background = 0x7f0800c3;

  public static final int blue_frame_radius4_bg = 0x7f0800c4;

  public static final int border_green_l = 0x7f0800c5;

  public static final int brush_checkbox_false = 0x7f0800c6;

  public static final int brush_checkbox_true = 0x7f0800c7;

  public static final int brvah_sample_footer_loading = 0x7f0800c8;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800c9;

  public static final int bt_green_co_10 = 0x7f0800ca;

  public static final int btn_bg = 0x7f0800cb;

  public static final int btn_bg_green = 0x7f0800cc;

  public static final int btn_bg_red = 0x7f0800cd;

  public static final int btn_cancel_hui = 0x7f0800ce;

  public static final int btn_cancel_line = 0x7f0800cf;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800d0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d3;

  public static final int btn_dialog_ok = 0x7f0800d4;

  public static final int btn_green_code = 0x7f0800d5;

  public static final int btn_green_gradient = 0x7f0800d6;

  public static final int btn_green_normal = 0x7f0800d7;

  public static final int btn_green_round = 0x7f0800d8;

  public static final int btn_hui_gradient = 0x7f0800d9;

  public static final int btn_icon_search = 0x7f0800da;

  public static final int btn_juan_round_gray = 0x7f0800db;

  public static final int btn_juan_round_green = 0x7f0800dc;

  public static final int btn_login_green = 0x7f0800dd;

  public static final int btn_order_fill_gray = 0x7f0800de;

  public static final int btn_order_fill_green_ok = 0x7f0800df;

  public static final int btn_radio_off_mtrl = 0x7f0800e0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e1;

  public static final int btn_radio_on_mtrl = 0x7f0800e2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e3;

  public static final int btn_select = 0x7f0800e4;

  public static final int btn_selector = 0x7f0800e5;

  public static final int btn_shop_hui = 0x7f0800e6;

  public static final int btn_shop_null = 0x7f0800e7;

  public static final int btn_shop_ok = 0x7f0800e8;

  public static final int btn_sure_state = 0x7f0800e9;

  public static final int btn_unselect = 0x7f0800ea;

  public static final int btn_update = 0x7f0800eb;

  public static final int button_add_shoppingcart = 0x7f0800ec;

  public static final int button_add_shoppingcart_gray = 0x7f0800ed;

  public static final int button_green = 0x7f0800ee;

  public static final int button_green_circle = 0x7f0800ef;

  public static final int button_red_co_50_gra = 0x7f0800f0;

  public static final int button_yellow = 0x7f0800f1;

  /**
   * As constant expressions, these fields can serve as case labels, as in switch (id) { case
   * R$drawable.cart_czshop: ... case R$drawable.cart_thshop: ... }. The two here are 0x7f0800f2
   * and 0x7f0800f3, entries 242 and 243, so the labels are distinct, as Java requires.
   */
  public static final int cart_czshop = 0x7f0800f2;

  public static final int cart_thshop = 0x7f0800f3;

  public static final int circle_blue = 0x7f0800f4;

  public static final int comm_titlebar_back_normal = 0x7f0800f5;

  public static final int comm_titlebar_bottom_shadow = 0x7f0800f6;

  public static final int comm_titlebar_delete_normal = 0x7f0800f7;

  public static final int comm_titlebar_layout_selector = 0x7f0800f8;

  public static final int comm_titlebar_progress_circular = 0x7f0800f9;

  public static final int comm_titlebar_progress_draw = 0x7f0800fa;

  public static final int comm_titlebar_reback_selector = 0x7f0800fb;

  public static final int comm_titlebar_search_gray_shape = 0x7f0800fc;

  public static final int comm_titlebar_search_normal = 0x7f0800fd;

  public static final int comm_titlebar_search_white_shape = 0x7f0800fe;

  public static final int comm_titlebar_voice = 0x7f0800ff;

  public static final int cool_shop = 0x7f080100;

  public static final int cz_tips = 0x7f080101;

  public static final int dashed_line_vertical = 0x7f080102;

  public static final int delete = 0x7f080103;

  public static final int design_bottom_navigation_item_background = 0x7f080104;

  public static final int design_fab_background = 0x7f080105;

  public static final int design_ic_visibility = 0x7f080106;

  public static final int design_ic_visibility_off = 0x7f080107;

  public static final int design_password_eye = 0x7f080108;

  public static final int design_snackbar_background = 0x7f080109;

  public static final int dialog_app_left = 0x7f08010a;

  public static final int dialog_app_right = 0x7f08010b;

  public static final int dialog_background = 0x7f08010c;

  /**
   * The type byte 0x08 is the same in every field here, but it is only the slot the resource table
   * gives this type in this package. Code must not test ((id >> 16) & 0xff) == 0x08 to decide that
   * an arbitrary ID is a drawable; use the fields themselves or ask Resources for the type name.
   */
  public static final int dialog_bg = 0x7f08010d;

  public static final int dialog_btn_blue = 0x7f08010e;

  public static final int dialog_btn_close_left = 0x7f08010f;

  public static final int dialog_btn_close_right = 0x7f080110;

  public static final int dialog_btn_open_left = 0x7f080111;

  public static final int dialog_btn_open_right = 0x7f080112;

  public static final int dialog_btn_select_left = 0x7f080113;

  public static final int dialog_btn_select_right = 0x7f080114;

  public static final int dialog_btn_white = 0x7f080115;

  public static final int end_time_bg = 0x7f080116;

  public static final int gray_radius = 0x7f080117;

  public static final int green_round_radius_50 = 0x7f080118;

  public static final int group_adapter_empty_view_image = 0x7f080119;

  public static final int hint_personal_center_img = 0x7f08011a;

  public static final int home_bg = 0x7f08011b;

  public static final int ic_add = 0x7f08011c;

  public static final int ic_add_cart_enable = 0x7f08011d;

  public static final int ic_add_un_enable = 0x7f08011e;

  /**
   * Framework drawables from android.R.drawable carry package byte 0x01, while every field here
   * carries 0x7f. A value from this class and one from the framework therefore never collide, even
   * when their low 16-bit entries are equal, and both can be passed to the same drawable-loading
   * calls.
   */
  public static final int ic_arrow_back_white_24dp = 0x7f08011f;

  public static final int ic_arrow_down_gray = 0x7f080120;

  public static final int ic_arrow_down_green = 0x7f080121;

  public static final int ic_arrow_down_green_small_solid = 0x7f080122;

  public static final int ic_arrow_down_white = 0x7f080123;

  public static final int ic_arrow_right = 0x7f080124;

  public static final int ic_arrow_right_balck_22x22 = 0x7f080125;

  public static final int ic_arrow_up_green_small_solid = 0x7f080126;

  public static final int ic_avatar = 0x7f080127;

  public static final int ic_back_circle_white = 0x7f080128;

  public static final int ic_bill = 0x7f080129;

  public static final int ic_calendar_black_24dp = 0x7f08012a;

  public static final int ic_cancel = 0x7f08012b;

  public static final int ic_canceled = 0x7f08012c;

  public static final int ic_car_green = 0x7f08012d;

  public static final int ic_cart_select = 0x7f08012e;

  public static final int ic_cart_unselect = 0x7f08012f;

  public static final int ic_category_heard_bg = 0x7f080130;

  public static final int ic_check = 0x7f080131;

  public static final int ic_checked = 0x7f080132;

  public static final int ic_clear_black_24dp = 0x7f080133;

  public static final int ic_commodity_new = 0x7f080134;

  public static final int ic_complaints_amount = 0x7f080135;

  public static final int ic_cp_shoppingcart = 0x7f080136;

  public static final int ic_delete_menu = 0x7f080137;

  public static final int ic_delivery_complete = 0x7f080138;

  public static final int ic_delivery_failed = 0x7f080139;

  public static final int ic_dialog_close = 0x7f08013a;

  public static final int ic_dialog_default = 0x7f08013b;

  public static final int ic_drop_down = 0x7f08013c;

  public static final int ic_edit_black_24dp = 0x7f08013d;

  public static final int ic_envelop = 0x7f08013e;

  public static final int ic_expired = 0x7f08013f;

  public static final int ic_failed = 0x7f080140;

  public static final int ic_favorite_off = 0x7f080141;

  public static final int ic_favorite_on = 0x7f080142;

  public static final int ic_float_amount = 0x7f080143;

  public static final int ic_friends = 0x7f080144;

  public static final int ic_friends_circle = 0x7f080145;

  public static final int ic_green_close = 0x7f080146;

  public static final int ic_green_line = 0x7f080147;

  public static final int ic_has_been_used = 0x7f080148;

  public static final int ic_home_coupons_line = 0x7f080149;

  public static final int ic_icon_arrow = 0x7f08014a;

  public static final int ic_icon_back = 0x7f08014b;

  public static final int ic_icon_cart = 0x7f08014c;

  public static final int ic_icon_close = 0x7f08014d;

  public static final int ic_icon_d = 0x7f08014e;

  public static final int ic_icon_delete = 0x7f08014f;

  public static final int ic_icon_loading = 0x7f080150;

  public static final int ic_icon_net_null = 0x7f080151;

  public static final int ic_icon_new_label = 0x7f080152;

  public static final int ic_icon_search = 0x7f080153;

  public static final int ic_icon_shop_cart = 0x7f080154;

  public static final int ic_icon_u = 0x7f080155;

  public static final int ic_in_delivery = 0x7f080156;

  public static final int ic_in_transit = 0x7f080157;

  public static final int ic_index_more = 0x7f080158;

  public static final int ic_ix_hot = 0x7f080159;

  public static final int ic_ix_love = 0x7f08015a;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08015b;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f08015c;

  /**
   * An ID is valid only against the resource table it was built with. Storing one of these numbers
   * outside the process, for instance in preferences or a database that outlives an app update,
   * ties that data to this exact numbering. After the table changes, the stored number can resolve
   * to a different drawable. Persist a name of your own and map it back to a field instead.
   */
  public static final int ic_launcher_background = 0x7f08015d;

  public static final int ic_launcher_foreground = 0x7f08015e;

  public static final int ic_location_green = 0x7f08015f;

  public static final int ic_location_white = 0x7f080160;

  public static final int ic_main = 0x7f080161;

  public static final int ic_maiqqq = 0x7f080162;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f080163;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f080164;

  /**
   * ic_menu_category and ic_menu_category_c take adjacent entries 0x0165 and 0x0166 (357 and 358).
   * The same pattern repeats for the home, my, ordering and shoppingcart pairs below, at 0x0167
   * through 0x016e. Code that switches between the two members of a pair should hold both fields
   * rather than add 1 to the first.
   */
  public static final int ic_menu_category = 0x7f080165;

  public static final int ic_menu_category_c = 0x7f080166;

  public static final int ic_menu_home = 0x7f080167;

  public static final int ic_menu_home_c = 0x7f080168;

  public static final int ic_menu_my = 0x7f080169;

  public static final int ic_menu_my_c = 0x7f08016a;

  public static final int ic_menu_ordering = 0x7f08016b;

  public static final int ic_menu_ordering_c = 0x7f08016c;

  public static final int ic_menu_shoppingcart = 0x7f08016d;

  public static final int ic_menu_shoppingcart_c = 0x7f08016e;

  public static final int ic_minus = 0x7f08016f;

  public static final int ic_msg_green = 0x7f080170;

  public static final int ic_msg_white = 0x7f080171;

  public static final int ic_mtrl_checked_circle = 0x7f080172;

  public static final int ic_mtrl_chip_checked_black = 0x7f080173;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080174;

  public static final int ic_mtrl_chip_close_circle = 0x7f080175;

  public static final int ic_pay_del0 = 0x7f080176;

  public static final int ic_pay_del1 = 0x7f080177;

  public static final int ic_pay_fail = 0x7f080178;

  public static final int ic_pay_success = 0x7f080179;

  public static final int ic_pay_waiting = 0x7f08017a;

  public static final int ic_phone = 0x7f08017b;

  public static final int ic_progress_more = 0x7f08017c;

  public static final int ic_question_mark = 0x7f08017d;

  public static final int ic_recommend = 0x7f08017e;

  public static final int ic_search = 0x7f08017f;

  public static final int ic_search_gray = 0x7f080180;

  public static final int ic_search_green = 0x7f080181;

  public static final int ic_select = 0x7f080182;

  public static final int ic_setting = 0x7f080183;

  public static final int ic_share_circle_white = 0x7f080184;

  public static final int ic_shipped = 0x7f080185;

  public static final int ic_tag_tmd = 0x7f080186;

  public static final int ic_time_white = 0x7f080187;

  public static final int ic_to_be_shipped = 0x7f080188;

  public static final int ic_unselect = 0x7f080189;

  public static final int ic_user_bill = 0x7f08018a;

  public static final int ic_ying = 0x7f08018b;

  public static final int icon_add = 0x7f08018c;

  public static final int icon_add_an = 0x7f08018d;

  public static final int icon_add_img = 0x7f08018e;

  public static final int icon_app_logo = 0x7f08018f;

  public static final int icon_arrow_down_double = 0x7f080190;

  public static final int icon_arrow_top_double = 0x7f080191;

  public static final int icon_back = 0x7f080192;

  public static final int icon_back_write = 0x7f080193;

  public static final int icon_base = 0x7f080194;

  public static final int icon_call = 0x7f080195;

  public static final int icon_close_999 = 0x7f080196;

  public static final int icon_close_gray = 0x7f080197;

  public static final int icon_cool = 0x7f080198;

  public static final int icon_data_error = 0x7f080199;

  public static final int icon_data_null = 0x7f08019a;

  public static final int icon_dingwei = 0x7f08019b;

  public static final int icon_down = 0x7f08019c;

  public static final int icon_down_green = 0x7f08019d;

  public static final int icon_edit = 0x7f08019e;

  public static final int icon_fail = 0x7f08019f;

  public static final int icon_fail_svj = 0x7f0801a0;

  public static final int icon_gift = 0x7f0801a1;

  public static final int icon_hui_shop_cart = 0x7f0801a2;

  public static final int icon_init_cart = 0x7f0801a3;

  public static final int icon_init_min = 0x7f0801a4;

  public static final int icon_into = 0x7f0801a5;

  public static final int icon_jiantou = 0x7f0801a6;

  public static final int icon_juan_left_one = 0x7f0801a7;

  public static final int icon_juan_left_two = 0x7f0801a8;

  public static final int icon_line_xu = 0x7f0801a9;

  public static final int icon_login_logo = 0x7f0801aa;

  public static final int icon_main = 0x7f0801ab;

  public static final int icon_news = 0x7f0801ac;

  public static final int icon_payment = 0x7f0801ad;

  public static final int icon_search = 0x7f0801ae;

  public static final int icon_select = 0x7f0801af;

  public static final int icon_selete = 0x7f0801b0;

  public static final int icon_setting = 0x7f0801b1;

  public static final int icon_shop_cart = 0x7f0801b2;

  public static final int icon_shopcart = 0x7f0801b3;

  public static final int icon_shopcart_green = 0x7f0801b4;

  public static final int icon_sort_def = 0x7f0801b5;

  public static final int icon_sort_down = 0x7f0801b6;

  public static final int icon_sort_up = 0x7f0801b7;

  public static final int icon_subtract = 0x7f0801b8;

  public static final int icon_subtract_no = 0x7f0801b9;

  public static final int icon_success = 0x7f0801ba;

  public static final int icon_tongzhi = 0x7f0801bb;

  public static final int icon_tou_left = 0x7f0801bc;

  public static final int icon_tui_left = 0x7f0801bd;

  public static final int icon_unselect = 0x7f0801be;

  public static final int icon_unselete = 0x7f0801bf;

  public static final int icon_weixin = 0x7f0801c0;

  public static final int icon_yunpay = 0x7f0801c1;

  public static final int icon_zhifubao = 0x7f0801c2;

  public static final int icon_zp_juan_left_one = 0x7f0801c3;

  public static final int icon_zp_juan_left_two = 0x7f0801c4;

  /**
   * id_delete, id_down and id_up are drawable IDs with the same type byte 0x08 as every other
   * field here, at 0x7f0801c5 to 0x7f0801c7 (entries 453 to 455). Passing one where a call expects
   * a different resource type fails the lookup in the same way as any other field from this class
   * would.
   */
  public static final int id_delete = 0x7f0801c5;

  public static final int id_down = 0x7f0801c6;

  public static final int id_up = 0x7f0801c7;

  public static final int im_detail_bg = 0x7f0801c8;

  public static final int im_order_list_bg = 0x7f0801c9;

  public static final int im_search_list_bg = 0x7f0801ca;

  public static final int im_time_list_bg = 0x7f0801cb;

  public static final int img_default_1 = 0x7f0801cc;

  public static final int img_default_2 = 0x7f0801cd;

  public static final int img_default_3 = 0x7f0801ce;

  public static final int img_default_4 = 0x7f0801cf;

  public static final int in_left = 0x7f0801d0;

  public static final int in_right = 0x7f0801d1;

  public static final int input_bg = 0x7f0801d2;

  public static final int ipc_bg_circle_white = 0x7f0801d3;

  public static final int is_close = 0x7f0801d4;

  public static final int is_delete = 0x7f0801d5;

  public static final int is_quick_freeze = 0x7f0801d6;

  public static final int it_gray = 0x7f0801d7;

  public static final int it_time = 0x7f0801d8;

  public static final int iu_about = 0x7f0801d9;

  public static final int iu_into_write = 0x7f0801da;

  public static final int iu_quan_in = 0x7f0801db;

  public static final int iu_setting = 0x7f0801dc;

  public static final int iu_tuichu = 0x7f0801dd;

  public static final int iv_bg_restart = 0x7f0801de;

  public static final int iv_bg_start = 0x7f0801df;

  public static final int iv_bg_stop = 0x7f0801e0;

  public static final int iv_play_start = 0x7f0801e1;

  public static final int iv_play_stop = 0x7f0801e2;

  public static final int iv_sound_close = 0x7f0801e3;

  public static final int iv_sound_open = 0x7f0801e4;

  public static final int ix_1 = 0x7f0801e5;

  public static final int ix_4 = 0x7f0801e6;

  public static final int ix_close = 0x7f0801e7;

  public static final int ix_delete = 0x7f0801e8;

  public static final int jian_tou = 0x7f0801e9;

  public static final int jt_red = 0x7f0801ea;

  public static final int juan_hui_one = 0x7f0801eb;

  public static final int juan_hui_two = 0x7f0801ec;

  public static final int juan_kuang_center = 0x7f0801ed;

  public static final int juan_kuang_center_green = 0x7f0801ee;

  public static final int juan_kuang_top = 0x7f0801ef;

  public static final int juan_kuang_top_green = 0x7f0801f0;

  public static final int juan_kuang_zhi = 0x7f0801f1;

  public static final int juan_select = 0x7f0801f2;

  public static final int jz_add_volume = 0x7f0801f3;

  public static final int jz_back_normal = 0x7f0801f4;

  public static final int jz_back_pressed = 0x7f0801f5;

  public static final int jz_back_tiny_normal = 0x7f0801f6;

  public static final int jz_back_tiny_pressed = 0x7f0801f7;

  public static final int jz_backward_icon = 0x7f0801f8;

  /**
   * In this group the names run in character order, so _100 follows _10 and precedes _30.
   * jz_battery_level_10 is 0x7f0801f9, _100 is 0x7f0801fa, then _30 is 0x7f0801fb, _50 is
   * 0x7f0801fc, _70 is 0x7f0801fd and _90 is 0x7f0801fe. A battery percentage therefore cannot be
   * turned into one of these IDs by arithmetic; map each level to its field explicitly.
   */
  public static final int jz_battery_level_10 = 0x7f0801f9;

  public static final int jz_battery_level_100 = 0x7f0801fa;

  public static final int jz_battery_level_30 = 0x7f0801fb;

  public static final int jz_battery_level_50 = 0x7f0801fc;

  public static final int jz_battery_level_70 = 0x7f0801fd;

  public static final int jz_battery_level_90 = 0x7f0801fe;

  public static final int jz_bottom_bg = 0x7f0801ff;

  public static final int jz_bottom_progress = 0x7f080200;

  public static final int jz_bottom_seek_progress = 0x7f080201;

  public static final int jz_bottom_seek_thumb = 0x7f080202;

  public static final int jz_brightness_video = 0x7f080203;

  public static final int jz_clarity_popwindow_bg = 0x7f080204;

  public static final int jz_click_back_selector = 0x7f080205;

  public static final int jz_click_back_tiny_selector = 0x7f080206;

  public static final int jz_click_pause_selector = 0x7f080207;

  public static final int jz_click_play_selector = 0x7f080208;

  public static final int jz_click_replay_selector = 0x7f080209;

  public static final int jz_click_share_selector = 0x7f08020a;

  public static final int jz_close_volume = 0x7f08020b;

  public static final int jz_dialog_progress = 0x7f08020c;

  public static final int jz_dialog_progress_bg = 0x7f08020d;

  public static final int jz_enlarge = 0x7f08020e;

  public static final int jz_forward_icon = 0x7f08020f;

  public static final int jz_loading = 0x7f080210;

  public static final int jz_loading_bg = 0x7f080211;

  public static final int jz_pause_normal = 0x7f080212;

  public static final int jz_pause_pressed = 0x7f080213;

  public static final int jz_play_normal = 0x7f080214;

  public static final int jz_play_pressed = 0x7f080215;

  public static final int jz_restart_normal = 0x7f080216;

  public static final int jz_restart_pressed = 0x7f080217;

  public static final int jz_seek_thumb_normal = 0x7f080218;

  public static final int jz_seek_thumb_pressed = 0x7f080219;

  public static final int jz_share_normal = 0x7f08021a;

  public static final int jz_share_pressed = 0x7f08021b;

  public static final int jz_shrink = 0x7f08021c;

  public static final int jz_title_bg = 0x7f08021d;

  public static final int jz_volume_icon = 0x7f08021e;

  public static final int jz_volume_progress_bg = 0x7f08021f;

  public static final int label_new_blue = 0x7f080220;

  public static final int label_new_green = 0x7f080221;

  public static final int label_new_red = 0x7f080222;

  public static final int label_new_yellow = 0x7f080223;

  public static final int label_search_fire_hot = 0x7f080224;

  public static final int label_search_select = 0x7f080225;

  public static final int label_search_select_hot = 0x7f080226;

  public static final int line_margin_left = 0x7f080227;

  public static final int line_transparent = 0x7f080228;

  public static final int loadding_category = 0x7f080229;

  public static final int loadding_commodity = 0x7f08022a;

  /**
   * Several fields share the word loading: bg_loading at 0x7f0800a8, ic_icon_loading at
   * 0x7f080150, jz_loading at 0x7f080210 and this one at 0x7f08022b (entry 555). Each is its own
   * entry, so swapping one for another compiles and runs without error but shows a different
   * drawable.
   */
  public static final int loading = 0x7f08022b;

  public static final int location = 0x7f08022c;

  public static final int logo = 0x7f08022d;

  public static final int logo_sudong = 0x7f08022e;

  public static final int lonn_alert_bg = 0x7f08022f;

  public static final int lonn_button_circle_white = 0x7f080230;

  public static final int lonn_cb_yellow = 0x7f080231;

  public static final int lonn_cb_yellow_on = 0x7f080232;

  public static final int lonn_checkbox_yellow = 0x7f080233;

  public static final int lonn_dot_gray_current = 0x7f080234;

  public static final int lonn_dot_gray_normal = 0x7f080235;

  public static final int lonn_ic_arrow_nextpage = 0x7f080236;

  public static final int lonn_ic_rotate = 0x7f080237;

  public static final int lonn_loading_progress = 0x7f080238;

  public static final int lonn_progressdialog_anim1 = 0x7f080239;

  public static final int lonn_progressdialog_anim2 = 0x7f08023a;

  public static final int lonn_progressdialog_anim3 = 0x7f08023b;

  public static final int lonn_progressdialog_anim4 = 0x7f08023c;

  public static final int lonn_progressdialog_anim5 = 0x7f08023d;

  public static final int lonn_progressdialog_anim6 = 0x7f08023e;

  public static final int lonn_progressdialog_anim7 = 0x7f08023f;

  /**
   * Hex carries here. lonn_progressdialog_anim7 is 0x7f08023f, and one more gives 0x7f080240 for
   * anim8, then 0x7f080241 for anim9. The nine frames span entries 0x0239 to 0x0241, which is 569
   * to 577 in decimal.
   */
  public static final int lonn_progressdialog_anim8 = 0x7f080240;

  public static final int lonn_progressdialog_anim9 = 0x7f080241;

  public static final int look_detail = 0x7f080242;

  public static final int main_item_clickable_bg = 0x7f080243;

  public static final int me_anquan = 0x7f080244;

  public static final int me_baogao = 0x7f080245;

  public static final int me_guanyu = 0x7f080246;

  public static final int me_houfufei = 0x7f080247;

  public static final int me_kefu = 0x7f080248;

  public static final int me_shouhou = 0x7f080249;

  public static final int me_top_bg = 0x7f08024a;

  public static final int me_wenti = 0x7f08024b;

  public static final int me_yufufei = 0x7f08024c;

  public static final int mtrl_dialog_background = 0x7f08024d;

  public static final int mtrl_dropdown_arrow = 0x7f08024e;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08024f;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080250;

  public static final int mtrl_ic_cancel = 0x7f080251;

  public static final int mtrl_ic_error = 0x7f080252;

  public static final int mtrl_popupmenu_background = 0x7f080253;

  public static final int mtrl_popupmenu_background_dark = 0x7f080254;

  public static final int mtrl_tabs_default_indicator = 0x7f080255;

  public static final int mz_kuang_bg = 0x7f080256;

  public static final int navigation_empty_icon = 0x7f080257;

  public static final int no_banner = 0x7f080258;

  public static final int notification_action_background = 0x7f080259;

  public static final int notification_bg = 0x7f08025a;

  public static final int notification_bg_low = 0x7f08025b;

  public static final int notification_bg_low_normal = 0x7f08025c;

  public static final int notification_bg_low_pressed = 0x7f08025d;

  public static final int notification_bg_normal = 0x7f08025e;

  public static final int notification_bg_normal_pressed = 0x7f08025f;

  public static final int notification_icon_background = 0x7f080260;

  public static final int notification_template_icon_bg = 0x7f080261;

  public static final int notification_template_icon_low_bg = 0x7f080262;

  public static final int notification_tile_bg = 0x7f080263;

  public static final int notify_panel_notification_icon_bg = 0x7f080264;

  public static final int payview_btn_selector = 0x7f080265;

  public static final int payview_stroke_gray_shape = 0x7f080266;

  public static final int payview_stroke_gray_shape_red = 0x7f080267;

  public static final int pop_win_bg = 0x7f080268;

  public static final int progress_bar_line = 0x7f080269;

  public static final int progress_green = 0x7f08026a;

  /**
   * Ordering these ints, for example by sorting a list of IDs, orders them by entry within this
   * class. ps_album_bg at 0x7f08026b sorts before ps_view_press at 0x7f0802a8 because 0x26b (619)
   * is less than 0x2a8 (680). That order reflects only the table layout and carries no other
   * meaning.
   */
  public static final int ps_album_bg = 0x7f08026b;

  public static final int ps_anim_progress = 0x7f08026c;

  public static final int ps_audio_placeholder = 0x7f08026d;

  public static final int ps_btn_left_bottom_selector = 0x7f08026e;

  public static final int ps_btn_left_normal = 0x7f08026f;

  public static final int ps_btn_left_select = 0x7f080270;

  public static final int ps_btn_right_bottom_selector = 0x7f080271;

  public static final int ps_btn_right_normal = 0x7f080272;

  public static final int ps_btn_right_select = 0x7f080273;

  public static final int ps_btn_selector = 0x7f080274;

  public static final int ps_cancel_default_bg = 0x7f080275;

  public static final int ps_checkbox_selector = 0x7f080276;

  public static final int ps_default_num_oval_normal = 0x7f080277;

  public static final int ps_default_num_oval_selected = 0x7f080278;

  public static final int ps_default_num_selector = 0x7f080279;

  public static final int ps_dialog_loading_bg = 0x7f08027a;

  public static final int ps_dialog_shadow = 0x7f08027b;

  public static final int ps_gif_tag = 0x7f08027c;

  public static final int ps_ic_audio = 0x7f08027d;

  public static final int ps_ic_audio_placeholder = 0x7f08027e;

  public static final int ps_ic_audio_play = 0x7f08027f;

  public static final int ps_ic_audio_play_cover = 0x7f080280;

  public static final int ps_ic_audio_stop = 0x7f080281;

  public static final int ps_ic_back = 0x7f080282;

  public static final int ps_ic_black_back = 0x7f080283;

  public static final int ps_ic_camera = 0x7f080284;

  public static final int ps_ic_default_arrow = 0x7f080285;

  public static final int ps_ic_delete = 0x7f080286;

  public static final int ps_ic_editor = 0x7f080287;

  public static final int ps_ic_fast_play = 0x7f080288;

  public static final int ps_ic_grey_arrow = 0x7f080289;

  public static final int ps_ic_no_data = 0x7f08028a;

  public static final int ps_ic_normal = 0x7f08028b;

  public static final int ps_ic_normal_back = 0x7f08028c;

  public static final int ps_ic_placeholder = 0x7f08028d;

  public static final int ps_ic_preview_selected = 0x7f08028e;

  public static final int ps_ic_progress = 0x7f08028f;

  public static final int ps_ic_seek_bar_thumb = 0x7f080290;

  public static final int ps_ic_selected = 0x7f080291;

  public static final int ps_ic_shadow_bg = 0x7f080292;

  public static final int ps_ic_slow_audio = 0x7f080293;

  public static final int ps_ic_trans_1px = 0x7f080294;

  public static final int ps_ic_video = 0x7f080295;

  public static final int ps_ic_video_play = 0x7f080296;

  public static final int ps_image_placeholder = 0x7f080297;

  public static final int ps_item_select_bg = 0x7f080298;

  public static final int ps_layer_progress = 0x7f080299;

  public static final int ps_num_oval = 0x7f08029a;

  public static final int ps_orange_oval = 0x7f08029b;

  public static final int ps_original_checkbox = 0x7f08029c;

  public static final int ps_original_wechat_normal = 0x7f08029d;

  public static final int ps_original_wechat_selected = 0x7f08029e;

  public static final int ps_preview_checkbox_selector = 0x7f08029f;

  public static final int ps_preview_gallery_bg = 0x7f0802a0;

  public static final int ps_preview_gallery_frame = 0x7f0802a1;

  public static final int ps_seek_bar_thumb_normal = 0x7f0802a2;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0802a3;

  public static final int ps_select_complete_bg = 0x7f0802a4;

  public static final int ps_select_complete_normal_bg = 0x7f0802a5;

  public static final int ps_transparent_space = 0x7f0802a6;

  public static final int ps_view_normal = 0x7f0802a7;

  public static final int ps_view_press = 0x7f0802a8;

  public static final int rect_dark = 0x7f0802a9;

  public static final int red_radian = 0x7f0802aa;

  public static final int red_round_bottom = 0x7f0802ab;

  public static final int retry_bg = 0x7f0802ac;

  public static final int round_1_btn = 0x7f0802ad;

  public static final int round_2_btn = 0x7f0802ae;

  public static final int select_add_cart_btn_bg = 0x7f0802af;

  public static final int select_delivery_time_item_bg = 0x7f0802b0;

  public static final int selected_radius = 0x7f0802b1;

  public static final int selector_pickerview_btn = 0x7f0802b2;

  public static final int selector_text_color = 0x7f0802b3;

  public static final int sentiment_date_text_selector = 0x7f0802b4;

  public static final int shade_radius5_bg = 0x7f0802b5;

  public static final int shadow_white_left = 0x7f0802b6;

  public static final int shape_circle_red = 0x7f0802b7;

  public static final int shape_et_cursor_color = 0x7f0802b8;

  public static final int shape_red_radian = 0x7f0802b9;

  /**
   * Used as a map key or placed in a collection, an ID is boxed to Integer. Compare boxed IDs with
   * equals, not ==. Values this large lie outside the small range Java caches, so two boxings of
   * shape_white, 0x7f0802ba or 2131231418, are not guaranteed to be the same object.
   */
  public static final int shape_white = 0x7f0802ba;

  public static final int share_code_img_bg = 0x7f0802bb;

  public static final int share_dialog_bg = 0x7f0802bc;

  public static final int share_dialog_img_bg = 0x7f0802bd;

  public static final int share_img_bg = 0x7f0802be;

  public static final int shop_round_bottom = 0x7f0802bf;

  public static final int shop_round_center = 0x7f0802c0;

  public static final int shop_round_center_hui = 0x7f0802c1;

  public static final int shop_round_top = 0x7f0802c2;

  public static final int shop_round_top_green = 0x7f0802c3;

  public static final int shop_round_write = 0x7f0802c4;

  /**
   * A lookup by name through reflection, such as
   * R$drawable.class.getField("test_custom_background").getInt(null), returns 0x7f0802c5 here. It
   * gives up the compile-time check of a plain field reference, though, and throws
   * NoSuchFieldException at run time if the name changes.
   */
  public static final int test_custom_background = 0x7f0802c5;

  public static final int time_logo = 0x7f0802c6;

  public static final int to_down = 0x7f0802c7;

  public static final int toast_bg_black_color = 0x7f0802c8;

  public static final int toast_bg_white_color = 0x7f0802c9;

  public static final int toast_frame = 0x7f0802ca;

  public static final int tooltip_frame_dark = 0x7f0802cb;

  public static final int tooltip_frame_light = 0x7f0802cc;

  public static final int top_bg_title = 0x7f0802cd;

  public static final int top_bg_title_min = 0x7f0802ce;

  public static final int top_pay_bg = 0x7f0802cf;

  public static final int unionpay_plug_main_bg = 0x7f0802d0;

  public static final int unselected_radius = 0x7f0802d1;

  public static final int wheel_val = 0x7f0802d2;

  public static final int white_radius = 0x7f0802d3;

  /**
   * This is the last field, with value 0x7f0802d4. Its entry is 0x02d4 = 2*256 + 13*16 + 4 = 724,
   * or 2131231444 as a decimal int. With the first field at entry 21, the entries used here span
   * 21 to 724, far below the 65535 that the low 16 bits allow within one type.
   */
  public static final int yun_anim = 0x7f0802d4;

  /**
   * Private and empty, this constructor exists only so that no instance can be made, since the
   * class holds nothing but static constants. With the class also final, no subclass can add a
   * public constructor.
   */
  private R$drawable() {}
}
