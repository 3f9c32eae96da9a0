/*
 * Maps dimension names to fixed int identifiers that code hands to resource lookups to obtain a
 * size. Every field is a constant variable, so its value is inlined into each class that reads it,
 * and a change reaches those readers only after they are recompiled too. No state, methods or call
 * order are involved. All values share the upper half 0x7f08, which sets them apart from the color
 * identifiers that begin with 0x7f0c.
 */
package com.garbera.framework;

/**
 * Final, with static members only, so sizes are read as R$dimen.name and no instance is needed.
 */
public final class R$dimen {
    /**
     * 0x7f08000b is 2131230731 in decimal, and this is the form the value takes in a printed log.
     */
    public static final int abc_action_bar_content_inset_material=0x7f08000b;
    public static final int abc_action_bar_default_height_material=0x7f080001;
    public static final int abc_action_bar_default_padding_end_material=0x7f08000c;
    public static final int abc_action_bar_default_padding_start_material=0x7f08000d;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f08004c;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f08004d;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f08004e;
    public static final int abc_action_bar_progress_bar_size=0x7f080002;
    public static final int abc_action_bar_stacked_max_height=0x7f08004f;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080050;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080051;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f080052;
    public static final int abc_action_button_min_height_material=0x7f080053;
    public static final int abc_action_button_min_width_material=0x7f080054;
    public static final int abc_action_button_min_width_overflow_material=0x7f080055;
    /**
     * This field holds 0x7f080000, the lowest value here, even though its neighbors are near
     * 0x7f080055; values do not follow the order of the names.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f080000;
    public static final int abc_button_inset_horizontal_material=0x7f080056;
    public static final int abc_button_inset_vertical_material=0x7f080057;
    public static final int abc_button_padding_horizontal_material=0x7f080058;
    public static final int abc_button_padding_vertical_material=0x7f080059;
    public static final int abc_config_prefDialogWidth=0x7f080005;
    public static final int abc_control_corner_material=0x7f08005a;
    public static final int abc_control_inset_material=0x7f08005b;
    public static final int abc_control_padding_material=0x7f08005c;
    public static final int abc_dialog_list_padding_vertical_material=0x7f08005d;
    public static final int abc_dialog_min_width_major=0x7f08005e;
    public static final int abc_dialog_min_width_minor=0x7f08005f;
    public static final int abc_dialog_padding_material=0x7f080060;
    public static final int abc_dialog_padding_top_material=0x7f080061;
    /**
     * A name that mentions alpha is still only an identifier in this class, and what it resolves
     * to is not set here.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f080062;
    public static final int abc_disabled_alpha_material_light=0x7f080063;
    public static final int abc_dropdownitem_icon_width=0x7f080064;
    public static final int abc_dropdownitem_text_padding_left=0x7f080065;
    public static final int abc_dropdownitem_text_padding_right=0x7f080066;
    public static final int abc_edit_text_inset_bottom_material=0x7f080067;
    public static final int abc_edit_text_inset_horizontal_material=0x7f080068;
    public static final int abc_edit_text_inset_top_material=0x7f080069;
    public static final int abc_floating_window_z=0x7f08006a;
    public static final int abc_list_item_padding_horizontal_material=0x7f08006b;
    public static final int abc_panel_menu_list_width=0x7f08006c;
    public static final int abc_search_view_preferred_width=0x7f08006d;
    public static final int abc_search_view_text_min_width=0x7f080006;
    public static final int abc_switch_padding=0x7f08000e;
    public static final int abc_text_size_body_1_material=0x7f08006e;
    public static final int abc_text_size_body_2_material=0x7f08006f;
    public static final int abc_text_size_button_material=0x7f080070;
    public static final int abc_text_size_caption_material=0x7f080071;
    public static final int abc_text_size_display_1_material=0x7f080072;
    public static final int abc_text_size_display_2_material=0x7f080073;
    public static final int abc_text_size_display_3_material=0x7f080074;
    public static final int abc_text_size_display_4_material=0x7f080075;
    public static final int abc_text_size_headline_material=0x7f080076;
    public static final int abc_text_size_large_material=0x7f080077;
    public static final int abc_text_size_medium_material=0x7f080078;
    public static final int abc_text_size_menu_material=0x7f080079;
    public static final int abc_text_size_small_material=0x7f08007a;
    public static final int abc_text_size_subhead_material=0x7f08007b;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f080003;
    public static final int abc_text_size_title_material=0x7f08007c;
    public static final int abc_text_size_title_material_toolbar=0x7f080004;
    public static final int activity_horizontal_margin=0x7f08000f;
    public static final int activity_vertical_margin=0x7f080010;
    /**
     * Values jump from 0x7f080010 on the previous line to 0x7f0800c2 here, and no field in this
     * class uses the numbers in between.
     */
    public static final int default_circle_indicator_radius=0x7f0800c2;
    public static final int default_circle_indicator_stroke_width=0x7f0800c3;
    public static final int default_line_indicator_gap_width=0x7f0800c4;
    public static final int default_line_indicator_line_width=0x7f0800c5;
    public static final int default_line_indicator_stroke_width=0x7f0800c6;
    public static final int default_title_indicator_clip_padding=0x7f0800c7;
    public static final int default_title_indicator_footer_indicator_height=0x7f0800c8;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0800c9;
    public static final int default_title_indicator_footer_line_height=0x7f0800ca;
    public static final int default_title_indicator_footer_padding=0x7f0800cb;
    public static final int default_title_indicator_text_size=0x7f0800cc;
    public static final int default_title_indicator_title_padding=0x7f0800cd;
    public static final int default_title_indicator_top_padding=0x7f0800ce;
    public static final int dialog_fixed_height_major=0x7f080007;
    public static final int dialog_fixed_height_minor=0x7f080008;
    public static final int dialog_fixed_width_major=0x7f080009;
    public static final int dialog_fixed_width_minor=0x7f08000a;
    public static final int disabled_alpha_material_dark=0x7f0800d1;
    public static final int disabled_alpha_material_light=0x7f0800d2;
    /**
     * This identifier, 0x7f080011, differs from titlebar_height's 0x7f080127, so code that reads
     * one of them gets nothing from the other.
     */
    public static final int height_titlebar=0x7f080011;
    public static final int highlight_alpha_material_colored=0x7f0800fa;
    public static final int highlight_alpha_material_dark=0x7f0800fb;
    public static final int highlight_alpha_material_light=0x7f0800fc;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f080102;
    public static final int list_inner_padding=0x7f080012;
    public static final int net_error_height=0x7f080118;
    public static final int notification_large_icon_height=0x7f080119;
    public static final int notification_large_icon_width=0x7f08011a;
    public static final int notification_subtext_size=0x7f08011b;
    /**
     * The field holds 0x7f080013, not 0; the pixel figure in a size_ name is never the field's
     * value, and the size it resolves to is decided outside this class.
     */
    public static final int size_0px=0x7f080013;
    /**
     * The fields are sorted as text, not by number: size_100px and size_108px come before
     * size_10px, even though the identifier of size_10px, 0x7f080016, is higher than theirs.
     */
    public static final int size_100px=0x7f080014;
    public static final int size_108px=0x7f080015;
    public static final int size_10px=0x7f080016;
    public static final int size_112px=0x7f080017;
    public static final int size_118px=0x7f080018;
    public static final int size_12px=0x7f080019;
    public static final int size_14px=0x7f08001a;
    /**
     * This field holds 0x7f08011c, far above its neighbors 0x7f08001a and 0x7f08001b, so
     * identifiers are not contiguous even inside the size_ group.
     */
    public static final int size_158px=0x7f08011c;
    public static final int size_15px=0x7f08001b;
    public static final int size_160px=0x7f08001c;
    public static final int size_16px=0x7f08001d;
    public static final int size_18px=0x7f08001e;
    public static final int size_19px=0x7f08001f;
    /**
     * size_1px sorts after size_19px because, once the shared 1 is compared, the letter p compares
     * above the digit 9.
     */
    public static final int size_1px=0x7f080020;
    public static final int size_200px=0x7f080021;
    public static final int size_20px=0x7f080022;
    public static final int size_218px=0x7f080023;
    public static final int size_21px=0x7f080024;
    public static final int size_22px=0x7f080025;
    public static final int size_24px=0x7f080026;
    public static final int size_252px=0x7f08011d;
    public static final int size_26px=0x7f080027;
    public static final int size_27px=0x7f080028;
    public static final int size_28px=0x7f080029;
    public static final int size_290px=0x7f08011e;
    public static final int size_2px=0x7f08002a;
    public static final int size_300px=0x7f08002b;
    public static final int size_30px=0x7f08002c;
    public static final int size_31px=0x7f08002d;
    public static final int size_32px=0x7f08002e;
    public static final int size_34px=0x7f08002f;
    public static final int size_36px=0x7f080030;
    public static final int size_38px=0x7f080031;
    /**
     * Like size_158px, this field sits in the high range 0x7f08011c to 0x7f080124, apart from the
     * other size_ values.
     */
    public static final int size_3px=0x7f08011f;
    public static final int size_40px=0x7f080032;
    public static final int size_42px=0x7f080033;
    public static final int size_448px=0x7f080034;
    public static final int size_44px=0x7f080035;
    public static final int size_46px=0x7f080036;
    public static final int size_472px=0x7f080037;
    public static final int size_48px=0x7f080038;
    public static final int size_4px=0x7f080039;
    public static final int size_506px=0x7f080120;
    public static final int size_50px=0x7f08003a;
    public static final int size_52px=0x7f08003b;
    public static final int size_54px=0x7f08003c;
    public static final int size_56px=0x7f08003d;
    public static final int size_58px=0x7f08003e;
    public static final int size_5px=0x7f08003f;
    public static final int size_60px=0x7f080040;
    public static final int size_64px=0x7f080041;
    public static final int size_66px=0x7f080042;
    public static final int size_6px=0x7f080043;
    public static final int size_70px=0x7f080044;
    public static final int size_74px=0x7f080121;
    public static final int size_75px=0x7f080122;
    public static final int size_78px=0x7f080123;
    public static final int size_80px=0x7f080045;
    public static final int size_84px=0x7f080124;
    public static final int size_86px=0x7f080046;
    public static final int size_8px=0x7f080047;
    public static final int size_90px=0x7f080048;
    public static final int size_94px=0x7f080049;
    public static final int swipe_progress_bar_height=0x7f08004a;
    /**
     * 0x7f080127 is 2131231015 in decimal, and the three titlebar sizes after it follow on at
     * 0x7f080128 to 0x7f08012a.
     */
    public static final int titlebar_height=0x7f080127;
    public static final int titlebar_left_size=0x7f080128;
    public static final int titlebar_right_size=0x7f080129;
    public static final int titlebar_title_size=0x7f08012a;
    /**
     * The last field holds 0x7f08004b, well below the 0x7f08012a just above it, because the list
     * follows names, not values.
     */
    public static final int top_head_height=0x7f08004b;
}
