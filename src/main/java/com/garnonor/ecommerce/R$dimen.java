/*
 * Holds one public static final int per named dimension, and each value is an opaque identifier
 * rather than a measurement, so code that wants a size must resolve the identifier instead of
 * using the number directly. There are no methods, no mutable state and no required call order;
 * callers only read constants by name. Every value here shares the 0x7f08 prefix and differs in
 * the low bits. Because all fields are compile-time constants, Java copies their numbers into each
 * class that references them, so a changed value reaches only code that is recompiled against it.
 */
package com.garnonor.ecommerce;

/**
 * Final and made only of static constants, so it cannot be subclassed and an instance would carry
 * nothing; reference the fields through the class name.
 */
public final class R$dimen {
    /**
     * Fields are listed in name order, but values do not follow that order: this one is 0x7f08000b
     * while the next is 0x7f080001, so never derive an identifier from a neighbour's value or from
     * a field's position.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000b;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f08000c;
    public static final int abc_action_bar_default_padding_start_material = 0x7f08000d;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08004c;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08004d;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08004e;
    public static final int abc_action_bar_progress_bar_size = 0x7f080002;
    public static final int abc_action_bar_stacked_max_height = 0x7f08004f;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080050;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080051;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080052;
    public static final int abc_action_button_min_height_material = 0x7f080053;
    public static final int abc_action_button_min_width_material = 0x7f080054;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080055;
    /**
     * This is 0x7f080000, the smallest value in the class; its low four hex digits are zero but
     * the whole int is not, so it is as valid an identifier as any other.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080056;
    public static final int abc_button_inset_vertical_material = 0x7f080057;
    public static final int abc_button_padding_horizontal_material = 0x7f080058;
    public static final int abc_button_padding_vertical_material = 0x7f080059;
    /**
     * The name mixes camel case with underscores; use it exactly as written, since a field is
     * found only by its exact name.
     */
    public static final int abc_config_prefDialogWidth = 0x7f080005;
    public static final int abc_control_corner_material = 0x7f08005a;
    public static final int abc_control_inset_material = 0x7f08005b;
    public static final int abc_control_padding_material = 0x7f08005c;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08005d;
    public static final int abc_dialog_min_width_major = 0x7f08005e;
    public static final int abc_dialog_min_width_minor = 0x7f08005f;
    public static final int abc_dialog_padding_material = 0x7f080060;
    public static final int abc_dialog_padding_top_material = 0x7f080061;
    /**
     * Despite the alpha wording in the name, the field is still an int identifier, 0x7f080062, not
     * a fractional alpha value.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f080062;
    public static final int abc_disabled_alpha_material_light = 0x7f080063;
    public static final int abc_dropdownitem_icon_width = 0x7f080064;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080065;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080066;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080067;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080068;
    public static final int abc_edit_text_inset_top_material = 0x7f080069;
    public static final int abc_floating_window_z = 0x7f08006a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f08006b;
    public static final int abc_panel_menu_list_width = 0x7f08006c;
    public static final int abc_search_view_preferred_width = 0x7f08006d;
    public static final int abc_search_view_text_min_width = 0x7f080006;
    public static final int abc_switch_padding = 0x7f08000e;
    /**
     * The text size fields that follow each hold an identifier; the body, caption, display and
     * headline variants are separate constants, and picking the wrong one silently gives a
     * different size with no error.
     */
    public static final int abc_text_size_body_1_material = 0x7f08006e;
    public static final int abc_text_size_body_2_material = 0x7f08006f;
    public static final int abc_text_size_button_material = 0x7f080070;
    public static final int abc_text_size_caption_material = 0x7f080071;
    public static final int abc_text_size_display_1_material = 0x7f080072;
    public static final int abc_text_size_display_2_material = 0x7f080073;
    public static final int abc_text_size_display_3_material = 0x7f080074;
    public static final int abc_text_size_display_4_material = 0x7f080075;
    public static final int abc_text_size_headline_material = 0x7f080076;
    public static final int abc_text_size_large_material = 0x7f080077;
    public static final int abc_text_size_medium_material = 0x7f080078;
    public static final int abc_text_size_menu_material = 0x7f080079;
    public static final int abc_text_size_small_material = 0x7f08007a;
    public static final int abc_text_size_subhead_material = 0x7f08007b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
    public static final int abc_text_size_title_material = 0x7f08007c;
    public static final int abc_text_size_title_material_toolbar = 0x7f080004;
    public static final int activity_horizontal_margin = 0x7f08000f;
    public static final int activity_vertical_margin = 0x7f080010;
    /**
     * The aliwx_ entries that follow form one block whose values climb from 0x7f08007d here to
     * 0x7f0800bd at aliwx_ww_group_bg_height, matching their name order.
     */
    public static final int aliwx_audio_height = 0x7f08007d;
    public static final int aliwx_audio_minwidth = 0x7f08007e;
    public static final int aliwx_base_edit_text_top_margin = 0x7f08007f;
    public static final int aliwx_column_top_margin = 0x7f080080;
    public static final int aliwx_column_up_unit_margin = 0x7f080081;
    public static final int aliwx_common_btn_height = 0x7f080082;
    public static final int aliwx_common_checkbox_size = 0x7f080083;
    public static final int aliwx_common_half_safe_margin = 0x7f080084;
    public static final int aliwx_common_head_size = 0x7f080085;
    public static final int aliwx_common_quart_safe_margin = 0x7f080086;
    public static final int aliwx_common_safe_margin = 0x7f080087;
    public static final int aliwx_common_small_margin = 0x7f080088;
    public static final int aliwx_common_text_size = 0x7f080089;
    public static final int aliwx_common_two_unit_margin = 0x7f08008a;
    public static final int aliwx_common_unit_margin = 0x7f08008b;
    public static final int aliwx_detail_profile_padding_bottom = 0x7f08008c;
    public static final int aliwx_detail_profile_padding_top = 0x7f08008d;
    public static final int aliwx_editview_h = 0x7f08008e;
    public static final int aliwx_enlarge_text_size = 0x7f08008f;
    public static final int aliwx_enlarged_text_smily_column_width = 0x7f080090;
    public static final int aliwx_enlarged_text_view_padding = 0x7f080091;
    public static final int aliwx_enlarged_text_view_padding_right = 0x7f080092;
    public static final int aliwx_expand_button_size = 0x7f080093;
    /**
     * The font grade names (first, second, third, fourth, top) sort alphabetically, not by grade,
     * so fourth_grade sits between first_grade and second_grade both here and in value order.
     */
    public static final int aliwx_font_first_grade = 0x7f080094;
    public static final int aliwx_font_fourth_grade = 0x7f080095;
    public static final int aliwx_font_second_grade = 0x7f080096;
    public static final int aliwx_font_third_grade = 0x7f080097;
    public static final int aliwx_font_top_grade = 0x7f080098;
    public static final int aliwx_friend_alpha_height = 0x7f080099;
    public static final int aliwx_friend_item_height = 0x7f08009a;
    public static final int aliwx_friend_letter_size = 0x7f08009b;
    public static final int aliwx_friend_select_btn_width = 0x7f08009c;
    public static final int aliwx_geo_width = 0x7f08009d;
    public static final int aliwx_gif_item_size = 0x7f08009e;
    public static final int aliwx_imageview_button_height = 0x7f08009f;
    public static final int aliwx_large_padding = 0x7f0800a0;
    public static final int aliwx_max_sharetext_width = 0x7f0800a1;
    public static final int aliwx_max_text_width = 0x7f0800a2;
    public static final int aliwx_message_content_margin_right = 0x7f0800a3;
    public static final int aliwx_message_item_height = 0x7f0800a4;
    public static final int aliwx_net_alert_height = 0x7f0800a5;
    public static final int aliwx_net_alert_icon_size = 0x7f0800a6;
    public static final int aliwx_normal_head_size = 0x7f0800a7;
    public static final int aliwx_popup_height = 0x7f0800a8;
    public static final int aliwx_pull_down_toast_size = 0x7f0800a9;
    public static final int aliwx_search_btn_height = 0x7f0800aa;
    public static final int aliwx_search_btn_width = 0x7f0800ab;
    public static final int aliwx_search_icon_size = 0x7f0800ac;
    public static final int aliwx_search_text_bg_height = 0x7f0800ad;
    public static final int aliwx_search_text_view_height = 0x7f0800ae;
    public static final int aliwx_search_view_height = 0x7f0800af;
    public static final int aliwx_second_text_size = 0x7f0800b0;
    public static final int aliwx_send_button_w = 0x7f0800b1;
    public static final int aliwx_send_original_check_left_margin = 0x7f0800b2;
    public static final int aliwx_send_original_check_right_margin = 0x7f0800b3;
    public static final int aliwx_setting_margin = 0x7f0800b4;
    public static final int aliwx_singletp_vertical_img_padding_height = 0x7f0800b5;
    public static final int aliwx_smily_column_width = 0x7f0800b6;
    public static final int aliwx_smily_item_size = 0x7f0800b7;
    public static final int aliwx_title_bar_height = 0x7f0800b8;
    public static final int aliwx_title_middle_margin = 0x7f0800b9;
    public static final int aliwx_title_shadow_height = 0x7f0800ba;
    public static final int aliwx_unread_text_size = 0x7f0800bb;
    /**
     * Keep this name exactly as spelled; it differs from the next field's prefix, and code must
     * match it character for character.
     */
    public static final int aliwx_ww_grou_indicator_size = 0x7f0800bc;
    public static final int aliwx_ww_group_bg_height = 0x7f0800bd;
    public static final int border_thickness = 0x7f0800be;
    public static final int corner_length = 0x7f0800bf;
    public static final int corner_thickness = 0x7f0800c0;
    /**
     * The double underscore is part of the name and must be kept when referencing it.
     */
    public static final int crop__bar_height = 0x7f0800c1;
    public static final int default_circle_indicator_radius = 0x7f0800c2;
    public static final int default_circle_indicator_stroke_width = 0x7f0800c3;
    public static final int default_line_indicator_gap_width = 0x7f0800c4;
    public static final int default_line_indicator_line_width = 0x7f0800c5;
    public static final int default_line_indicator_stroke_width = 0x7f0800c6;
    public static final int default_title_indicator_clip_padding = 0x7f0800c7;
    public static final int default_title_indicator_footer_indicator_height = 0x7f0800c8;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0800c9;
    public static final int default_title_indicator_footer_line_height = 0x7f0800ca;
    public static final int default_title_indicator_footer_padding = 0x7f0800cb;
    public static final int default_title_indicator_text_size = 0x7f0800cc;
    public static final int default_title_indicator_title_padding = 0x7f0800cd;
    public static final int default_title_indicator_top_padding = 0x7f0800ce;
    public static final int dialog_fixed_height_major = 0x7f080007;
    public static final int dialog_fixed_height_minor = 0x7f080008;
    public static final int dialog_fixed_width_major = 0x7f080009;
    public static final int dialog_fixed_width_minor = 0x7f08000a;
    /**
     * dis_0 holds 0x7f0800cf, not 0, and dis_1 holds 0x7f0800d0, not 1; the digit in the name says
     * nothing about the stored number.
     */
    public static final int dis_0 = 0x7f0800cf;
    public static final int dis_1 = 0x7f0800d0;
    /**
     * Two pairs of near-identical names exist: abc_disabled_alpha_material_dark is 0x7f080062
     * while this one is 0x7f0800d1, so dropping or adding the abc_ prefix picks a different
     * identifier.
     */
    public static final int disabled_alpha_material_dark = 0x7f0800d1;
    public static final int disabled_alpha_material_light = 0x7f0800d2;
    public static final int goods_height1 = 0x7f0800d3;
    public static final int guideline_thickness = 0x7f0800d4;
    public static final int header_footer_left_right_padding = 0x7f0800d5;
    public static final int header_footer_top_bottom_padding = 0x7f0800d6;
    /**
     * A number in a name is never the field's value: height_100px holds 0x7f0800d7, not 100, so
     * using the field as a pixel count would produce a huge, wrong size.
     */
    public static final int height_100px = 0x7f0800d7;
    public static final int height_110px = 0x7f0800d8;
    public static final int height_115px = 0x7f0800d9;
    public static final int height_120px = 0x7f0800da;
    public static final int height_130px = 0x7f0800db;
    public static final int height_140px = 0x7f0800dc;
    public static final int height_150px = 0x7f0800dd;
    public static final int height_154px = 0x7f0800de;
    public static final int height_160px = 0x7f0800df;
    /**
     * Names sort character by character, so height_16px follows height_160px: at the fourth
     * character '0' sorts before 'p'; do not expect numeric order when scanning this list.
     */
    public static final int height_16px = 0x7f0800e0;
    public static final int height_180px = 0x7f0800e1;
    public static final int height_200px = 0x7f0800e2;
    public static final int height_20px = 0x7f0800e3;
    public static final int height_220px = 0x7f0800e4;
    public static final int height_244px = 0x7f0800e5;
    public static final int height_24px = 0x7f0800e6;
    public static final int height_26px = 0x7f0800e7;
    public static final int height_280px = 0x7f0800e8;
    public static final int height_28px = 0x7f0800e9;
    public static final int height_300px = 0x7f0800ea;
    public static final int height_32px = 0x7f0800eb;
    public static final int height_350px = 0x7f0800ec;
    public static final int height_40px = 0x7f0800ed;
    public static final int height_414px = 0x7f0800ee;
    public static final int height_42px = 0x7f0800ef;
    public static final int height_50px = 0x7f0800f0;
    public static final int height_52px = 0x7f0800f1;
    public static final int height_60px = 0x7f0800f2;
    public static final int height_625px = 0x7f0800f3;
    public static final int height_68px = 0x7f0800f4;
    public static final int height_70px = 0x7f0800f5;
    public static final int height_75px = 0x7f0800f6;
    public static final int height_80px = 0x7f0800f7;
    public static final int height_8px = 0x7f0800f8;
    public static final int height_90px = 0x7f0800f9;
    /**
     * height_titlebar (0x7f080011) and titlebar_height (0x7f080127, further down) are distinct
     * constants; swapping one for the other refers to a different entry without any compile error.
     */
    public static final int height_titlebar = 0x7f080011;
    public static final int highlight_alpha_material_colored = 0x7f0800fa;
    public static final int highlight_alpha_material_dark = 0x7f0800fb;
    public static final int highlight_alpha_material_light = 0x7f0800fc;
    public static final int img_single_size = 0x7f0800fd;
    public static final int img_tri_small_size = 0x7f0800fe;
    public static final int indicator_corner_radius = 0x7f0800ff;
    public static final int indicator_internal_padding = 0x7f080100;
    public static final int indicator_right_padding = 0x7f080101;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080102;
    public static final int list_inner_padding = 0x7f080012;
    /**
     * The margin_ block follows the same string ordering, for example margin_46px then margin_4px
     * then margin_50px, so scan by full name rather than by the number.
     */
    public static final int margin_10px = 0x7f080103;
    public static final int margin_12px = 0x7f080104;
    public static final int margin_14px = 0x7f080105;
    public static final int margin_15px = 0x7f080106;
    public static final int margin_16px = 0x7f080107;
    public static final int margin_18px = 0x7f080108;
    public static final int margin_20px = 0x7f080109;
    public static final int margin_25px = 0x7f08010a;
    public static final int margin_26px = 0x7f08010b;
    public static final int margin_30px = 0x7f08010c;
    public static final int margin_32px = 0x7f08010d;
    public static final int margin_36px = 0x7f08010e;
    public static final int margin_40px = 0x7f08010f;
    public static final int margin_46px = 0x7f080110;
    public static final int margin_4px = 0x7f080111;
    public static final int margin_50px = 0x7f080112;
    public static final int margin_6px = 0x7f080113;
    public static final int margin_80px = 0x7f080114;
    public static final int margin_88px = 0x7f080115;
    public static final int margin_94px = 0x7f080116;
    /**
     * The minus in the name does not reach the value: margin_minus_6px holds the positive
     * 0x7f080117, so any sign has to come from the resolved dimension, not from this int.
     */
    public static final int margin_minus_6px = 0x7f080117;
    public static final int net_error_height = 0x7f080118;
    /**
     * The notification icon height and width are two separate identifiers, 0x7f080119 and
     * 0x7f08011a; passing one where the other is expected is not caught by the type system because
     * both are plain ints.
     */
    public static final int notification_large_icon_height = 0x7f080119;
    public static final int notification_large_icon_width = 0x7f08011a;
    public static final int notification_subtext_size = 0x7f08011b;
    /**
     * size_0px holds 0x7f080013, not zero, so a check such as value == 0 will never match it.
     */
    public static final int size_0px = 0x7f080013;
    public static final int size_100px = 0x7f080014;
    public static final int size_108px = 0x7f080015;
    public static final int size_10px = 0x7f080016;
    public static final int size_112px = 0x7f080017;
    public static final int size_118px = 0x7f080018;
    public static final int size_12px = 0x7f080019;
    public static final int size_14px = 0x7f08001a;
    /**
     * Values inside one name group are not contiguous: size_158px is 0x7f08011c while its
     * neighbours size_15px and size_14px are 0x7f08001b and 0x7f08001a.
     */
    public static final int size_158px = 0x7f08011c;
    public static final int size_15px = 0x7f08001b;
    public static final int size_160px = 0x7f08001c;
    public static final int size_16px = 0x7f08001d;
    public static final int size_18px = 0x7f08001e;
    public static final int size_19px = 0x7f08001f;
    /**
     * size_1px (0x7f080020) sorts after size_19px and before size_200px, again because names
     * compare as text.
     */
    public static final int size_1px = 0x7f080020;
    public static final int size_200px = 0x7f080021;
    public static final int size_20px = 0x7f080022;
    public static final int size_218px = 0x7f080023;
    public static final int size_21px = 0x7f080024;
    public static final int size_22px = 0x7f080025;
    public static final int size_24px = 0x7f080026;
    public static final int size_252px = 0x7f08011d;
    public static final int size_26px = 0x7f080027;
    public static final int size_27px = 0x7f080028;
    public static final int size_28px = 0x7f080029;
    public static final int size_290px = 0x7f08011e;
    public static final int size_2px = 0x7f08002a;
    public static final int size_300px = 0x7f08002b;
    public static final int size_30px = 0x7f08002c;
    public static final int size_31px = 0x7f08002d;
    public static final int size_32px = 0x7f08002e;
    public static final int size_34px = 0x7f08002f;
    public static final int size_36px = 0x7f080030;
    public static final int size_38px = 0x7f080031;
    /**
     * size_3px jumps to 0x7f08011f between size_38px at 0x7f080031 and size_40px at 0x7f080032,
     * another case where value order breaks from name order.
     */
    public static final int size_3px = 0x7f08011f;
    public static final int size_40px = 0x7f080032;
    public static final int size_42px = 0x7f080033;
    public static final int size_448px = 0x7f080034;
    public static final int size_44px = 0x7f080035;
    public static final int size_46px = 0x7f080036;
    public static final int size_472px = 0x7f080037;
    public static final int size_48px = 0x7f080038;
    public static final int size_4px = 0x7f080039;
    public static final int size_506px = 0x7f080120;
    public static final int size_50px = 0x7f08003a;
    public static final int size_52px = 0x7f08003b;
    public static final int size_54px = 0x7f08003c;
    public static final int size_56px = 0x7f08003d;
    public static final int size_58px = 0x7f08003e;
    public static final int size_5px = 0x7f08003f;
    public static final int size_60px = 0x7f080040;
    public static final int size_64px = 0x7f080041;
    public static final int size_66px = 0x7f080042;
    public static final int size_6px = 0x7f080043;
    public static final int size_70px = 0x7f080044;
    public static final int size_74px = 0x7f080121;
    public static final int size_75px = 0x7f080122;
    public static final int size_78px = 0x7f080123;
    public static final int size_80px = 0x7f080045;
    public static final int size_84px = 0x7f080124;
    public static final int size_86px = 0x7f080046;
    public static final int size_8px = 0x7f080047;
    public static final int size_90px = 0x7f080048;
    public static final int size_94px = 0x7f080049;
    public static final int snap_radius = 0x7f080125;
    /**
     * All constants are plain int, so the compiler accepts this dimension identifier anywhere an
     * int is allowed, including places expecting an integer identifier from the other constant
     * class.
     */
    public static final int swipe_progress_bar_height = 0x7f08004a;
    public static final int target_radius = 0x7f080126;
    /**
     * titlebar_height, titlebar_left_size, titlebar_right_size and titlebar_title_size hold
     * consecutive values 0x7f080127 to 0x7f08012a.
     */
    public static final int titlebar_height = 0x7f080127;
    public static final int titlebar_left_size = 0x7f080128;
    public static final int titlebar_right_size = 0x7f080129;
    public static final int titlebar_title_size = 0x7f08012a;
    public static final int top_head_height = 0x7f08004b;
    /**
     * txt_size_130px (0x7f08012b) comes before txt_size_16px (0x7f08012c) because '3' sorts before
     * '6'; the txt_size_ values then rise one per field to 0x7f080139.
     */
    public static final int txt_size_130px = 0x7f08012b;
    public static final int txt_size_16px = 0x7f08012c;
    public static final int txt_size_18px = 0x7f08012d;
    public static final int txt_size_22px = 0x7f08012e;
    public static final int txt_size_24px = 0x7f08012f;
    public static final int txt_size_26px = 0x7f080130;
    public static final int txt_size_28px = 0x7f080131;
    public static final int txt_size_30px = 0x7f080132;
    public static final int txt_size_32px = 0x7f080133;
    public static final int txt_size_34px = 0x7f080134;
    public static final int txt_size_36px = 0x7f080135;
    public static final int txt_size_40px = 0x7f080136;
    public static final int txt_size_60px = 0x7f080137;
    public static final int txt_size_70px = 0x7f080138;
    public static final int txt_size_80px = 0x7f080139;
    /**
     * Holds 0x7f08013a, the largest value in the class, and is also last in name order.
     */
    public static final int wp_sample_corner = 0x7f08013a;
}
