/*
 * Defines seventy-two int constants for aliwx colors, built from two literal bases rather than
 * one. Most fields form a chain starting at aliwx_bg_color_white, each the previous field plus
 * one, while aliwx_at_msg_mark_all_read_text_color has its own literal and seeds only
 * aliwx_tab_text_color. The main chain steps over that pair, so aliwx_text_color_at_notify follows
 * aliwx_tab_normal_color directly and the numeric order differs from the line order in one place.
 * Values are compile-time constants and are copied into referring code when it compiles.
 */
package com.alibaba.sdk.android.kernel;

public final class R$color {

    /**
     * Separate literal base, above the whole main chain, which ends at 2131492941; only
     * aliwx_tab_text_color derives from it, so edits to the main chain never move this value.
     */
    public static final int aliwx_at_msg_mark_all_read_text_color = 2131493093;
    /**
     * Base of the main chain at offset 0; aliwx_black is 2131492873 and each later field in this
     * run adds one more.
     */
    public static final int aliwx_bg_color_white = 2131492872;
    public static final int aliwx_black = aliwx_bg_color_white + 1;
    public static final int aliwx_chatting_detail_sysmsg_color = aliwx_black + 1;
    public static final int aliwx_circle_color = aliwx_chatting_detail_sysmsg_color + 1;
    public static final int aliwx_color_blue = aliwx_circle_color + 1;
    public static final int aliwx_color_blue_dark = aliwx_color_blue + 1;
    public static final int aliwx_color_blue_light = aliwx_color_blue_dark + 1;
    public static final int aliwx_color_gray_01 = aliwx_color_blue_light + 1;
    public static final int aliwx_color_gray_02 = aliwx_color_gray_01 + 1;
    public static final int aliwx_color_gray_03 = aliwx_color_gray_02 + 1;
    public static final int aliwx_color_white = aliwx_color_gray_03 + 1;
    public static final int aliwx_column_bg_color_pressed = aliwx_color_white + 1;
    public static final int aliwx_common_alpha_black = aliwx_column_bg_color_pressed + 1;
    public static final int aliwx_common_bg_blue_color = aliwx_common_alpha_black + 1;
    public static final int aliwx_common_bg_color = aliwx_common_bg_blue_color + 1;
    public static final int aliwx_common_bg_white_color = aliwx_common_bg_color + 1;
    public static final int aliwx_common_button_disable_text_color = aliwx_common_bg_white_color + 1;
    public static final int aliwx_common_color_blue = aliwx_common_button_disable_text_color + 1;
    public static final int aliwx_common_line_color = aliwx_common_color_blue + 1;
    public static final int aliwx_common_text_color = aliwx_common_line_color + 1;
    public static final int aliwx_common_text_color2 = aliwx_common_text_color + 1;
    public static final int aliwx_common_text_color3 = aliwx_common_text_color2 + 1;
    public static final int aliwx_common_text_color4 = aliwx_common_text_color3 + 1;
    public static final int aliwx_common_text_color_blue = aliwx_common_text_color4 + 1;
    /**
     * Offset 24 in the main chain: 2131492872 + 24 = 2131492896.
     */
    public static final int aliwx_contacts_tab_color = aliwx_common_text_color_blue + 1;
    public static final int aliwx_conversation_pressed_bg_color = aliwx_contacts_tab_color + 1;
    public static final int aliwx_conversation_unpressed_bg_color = aliwx_conversation_pressed_bg_color + 1;
    public static final int aliwx_cv_content_color = aliwx_conversation_unpressed_bg_color + 1;
    public static final int aliwx_default_image_color = aliwx_cv_content_color + 1;
    public static final int aliwx_divider_color = aliwx_default_image_color + 1;
    public static final int aliwx_first_grade_color = aliwx_divider_color + 1;
    public static final int aliwx_grey_btn_default = aliwx_first_grade_color + 1;
    public static final int aliwx_halftransparent = aliwx_grey_btn_default + 1;
    public static final int aliwx_holo_orange_light = aliwx_halftransparent + 1;
    public static final int aliwx_maintab_background = aliwx_holo_orange_light + 1;
    public static final int aliwx_multi_image_line = aliwx_maintab_background + 1;
    public static final int aliwx_multi_image_title_bg = aliwx_multi_image_line + 1;
    public static final int aliwx_order_grey_color = aliwx_multi_image_title_bg + 1;
    public static final int aliwx_order_price_color = aliwx_order_grey_color + 1;
    public static final int aliwx_record_bottom_text_color = aliwx_order_price_color + 1;
    public static final int aliwx_record_color = aliwx_record_bottom_text_color + 1;
    public static final int aliwx_refresh_head_color = aliwx_record_color + 1;
    public static final int aliwx_right_sliding_text_color = aliwx_refresh_head_color + 1;
    public static final int aliwx_rim_color = aliwx_right_sliding_text_color + 1;
    public static final int aliwx_second_grade_color = aliwx_rim_color + 1;
    public static final int aliwx_setting_bg_nor = aliwx_second_grade_color + 1;
    public static final int aliwx_setting_bg_p = aliwx_setting_bg_nor + 1;
    public static final int aliwx_share_form_color = aliwx_setting_bg_p + 1;
    /**
     * Offset 48, value 2131492920; the chain continues from here at aliwx_text_color_at_notify,
     * two lines down, not at the next line.
     */
    public static final int aliwx_tab_normal_color = aliwx_share_form_color + 1;
    /**
     * Derives from the separate base declared first in the class, 2131493093 + 1 = 2131493094, so
     * it sits outside the main run; the base had to be declared above this line for the reference
     * to compile.
     */
    public static final int aliwx_tab_text_color = aliwx_at_msg_mark_all_read_text_color + 1;
    /**
     * Resumes the main chain from aliwx_tab_normal_color, 2131492920 + 1 = 2131492921, so the main
     * run has no gap across the line above.
     */
    public static final int aliwx_text_color_at_notify = aliwx_tab_normal_color + 1;
    public static final int aliwx_text_color_at_unread = aliwx_text_color_at_notify + 1;
    public static final int aliwx_text_color_black = aliwx_text_color_at_unread + 1;
    public static final int aliwx_text_color_blue = aliwx_text_color_black + 1;
    public static final int aliwx_text_color_gray = aliwx_text_color_blue + 1;
    public static final int aliwx_text_color_link = aliwx_text_color_gray + 1;
    public static final int aliwx_third_grade_color = aliwx_text_color_link + 1;
    public static final int aliwx_third_text_color = aliwx_third_grade_color + 1;
    public static final int aliwx_time_text_background = aliwx_third_text_color + 1;
    public static final int aliwx_title_bar_shadow_color = aliwx_time_text_background + 1;
    public static final int aliwx_top_conversation_pressed_bg_color = aliwx_title_bar_shadow_color + 1;
    public static final int aliwx_top_grade_color = aliwx_top_conversation_pressed_bg_color + 1;
    public static final int aliwx_transparent_bg_gray_color = aliwx_top_grade_color + 1;
    public static final int aliwx_white = aliwx_transparent_bg_gray_color + 1;
    public static final int aliwx_white_btn_text_color = aliwx_white + 1;
    public static final int aliwx_wq_common_button_disable_color = aliwx_white_btn_text_color + 1;
    public static final int aliwx_wq_common_green_button_color = aliwx_wq_common_button_disable_color + 1;
    public static final int aliwx_wq_common_green_button_press_color = aliwx_wq_common_green_button_color + 1;
    public static final int aliwx_wq_common_grey_button_color = aliwx_wq_common_green_button_press_color + 1;
    public static final int aliwx_wq_common_grey_button_press_color = aliwx_wq_common_grey_button_color + 1;
    /**
     * End of the main chain at offset 69, 2131492872 + 69 = 2131492941; offsets 49 to 69 are the
     * twenty-one fields from aliwx_text_color_at_notify down to here.
     */
    public static final int aliwx_wxtribe_title_color = aliwx_wq_common_grey_button_press_color + 1;
}
