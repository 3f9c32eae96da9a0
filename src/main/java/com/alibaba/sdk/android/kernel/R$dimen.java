/*
 * Defines sixty-five int constants for aliwx dimensions such as margins, paddings, font grades,
 * head and item sizes, and search and title bar heights, as one consecutive chain. Only
 * aliwx_audio_height has a literal; each following field is the one directly above plus one, so a
 * field's value is the base plus its zero-based position in the file. Inserting, removing or
 * moving a line therefore shifts every value below it, and because these are compile-time
 * constants any class that reads them keeps the old number until it is recompiled.
 */
package com.alibaba.sdk.android.kernel;

public final class R$dimen {

    /**
     * Base literal at offset 0; the run spans 2131230845 through 2131230909.
     */
    public static final int aliwx_audio_height = 2131230845;
    /**
     * First derived value: 2131230845 + 1 = 2131230846.
     */
    public static final int aliwx_audio_minwidth = aliwx_audio_height + 1;
    public static final int aliwx_base_edit_text_top_margin = aliwx_audio_minwidth + 1;
    public static final int aliwx_column_top_margin = aliwx_base_edit_text_top_margin + 1;
    public static final int aliwx_column_up_unit_margin = aliwx_column_top_margin + 1;
    public static final int aliwx_common_btn_height = aliwx_column_up_unit_margin + 1;
    public static final int aliwx_common_checkbox_size = aliwx_common_btn_height + 1;
    public static final int aliwx_common_half_safe_margin = aliwx_common_checkbox_size + 1;
    public static final int aliwx_common_head_size = aliwx_common_half_safe_margin + 1;
    public static final int aliwx_common_quart_safe_margin = aliwx_common_head_size + 1;
    public static final int aliwx_common_safe_margin = aliwx_common_quart_safe_margin + 1;
    public static final int aliwx_common_small_margin = aliwx_common_safe_margin + 1;
    /**
     * Offset 12 in the run: 2131230845 + 12 = 2131230857.
     */
    public static final int aliwx_common_text_size = aliwx_common_small_margin + 1;
    public static final int aliwx_common_two_unit_margin = aliwx_common_text_size + 1;
    public static final int aliwx_common_unit_margin = aliwx_common_two_unit_margin + 1;
    public static final int aliwx_detail_profile_padding_bottom = aliwx_common_unit_margin + 1;
    public static final int aliwx_detail_profile_padding_top = aliwx_detail_profile_padding_bottom + 1;
    public static final int aliwx_editview_h = aliwx_detail_profile_padding_top + 1;
    public static final int aliwx_enlarge_text_size = aliwx_editview_h + 1;
    public static final int aliwx_enlarged_text_smily_column_width = aliwx_enlarge_text_size + 1;
    public static final int aliwx_enlarged_text_view_padding = aliwx_enlarged_text_smily_column_width + 1;
    public static final int aliwx_enlarged_text_view_padding_right = aliwx_enlarged_text_view_padding + 1;
    public static final int aliwx_expand_button_size = aliwx_enlarged_text_view_padding_right + 1;
    /**
     * Values follow line order rather than the grade in the names: this is 2131230868,
     * aliwx_font_fourth_grade is 2131230869 and aliwx_font_second_grade is 2131230870, so numeric
     * comparison says nothing about grade.
     */
    public static final int aliwx_font_first_grade = aliwx_expand_button_size + 1;
    public static final int aliwx_font_fourth_grade = aliwx_font_first_grade + 1;
    public static final int aliwx_font_second_grade = aliwx_font_fourth_grade + 1;
    public static final int aliwx_font_third_grade = aliwx_font_second_grade + 1;
    public static final int aliwx_font_top_grade = aliwx_font_third_grade + 1;
    public static final int aliwx_friend_alpha_height = aliwx_font_top_grade + 1;
    public static final int aliwx_friend_item_height = aliwx_friend_alpha_height + 1;
    public static final int aliwx_friend_letter_size = aliwx_friend_item_height + 1;
    public static final int aliwx_friend_select_btn_width = aliwx_friend_letter_size + 1;
    public static final int aliwx_geo_width = aliwx_friend_select_btn_width + 1;
    public static final int aliwx_gif_item_size = aliwx_geo_width + 1;
    /**
     * Offset 34, giving 2131230879; the spacing around the plus sign does not change the
     * derivation.
     */
    public static final int aliwx_imageview_button_height = aliwx_gif_item_size +1;
    public static final int aliwx_large_padding = aliwx_imageview_button_height + 1;
    public static final int aliwx_max_sharetext_width = aliwx_large_padding + 1;
    public static final int aliwx_max_text_width = aliwx_max_sharetext_width + 1;
    public static final int aliwx_message_content_margin_right = aliwx_max_text_width + 1;
    public static final int aliwx_message_item_height = aliwx_message_content_margin_right + 1;
    public static final int aliwx_net_alert_height = aliwx_message_item_height + 1;
    public static final int aliwx_net_alert_icon_size = aliwx_net_alert_height + 1;
    public static final int aliwx_normal_head_size = aliwx_net_alert_icon_size + 1;
    public static final int aliwx_popup_height = aliwx_normal_head_size + 1;
    public static final int aliwx_pull_down_toast_size = aliwx_popup_height + 1;
    public static final int aliwx_search_btn_height = aliwx_pull_down_toast_size + 1;
    public static final int aliwx_search_btn_width = aliwx_search_btn_height + 1;
    public static final int aliwx_search_icon_size = aliwx_search_btn_width + 1;
    public static final int aliwx_search_text_bg_height = aliwx_search_icon_size + 1;
    public static final int aliwx_search_text_view_height = aliwx_search_text_bg_height + 1;
    public static final int aliwx_search_view_height = aliwx_search_text_view_height + 1;
    public static final int aliwx_second_text_size = aliwx_search_view_height + 1;
    public static final int aliwx_send_button_w = aliwx_second_text_size + 1;
    public static final int aliwx_send_original_check_left_margin = aliwx_send_button_w + 1;
    public static final int aliwx_send_original_check_right_margin = aliwx_send_original_check_left_margin + 1;
    public static final int aliwx_setting_margin = aliwx_send_original_check_right_margin + 1;
    public static final int aliwx_singletp_vertical_img_padding_height = aliwx_setting_margin + 1;
    public static final int aliwx_smily_column_width = aliwx_singletp_vertical_img_padding_height + 1;
    public static final int aliwx_smily_item_size = aliwx_smily_column_width + 1;
    public static final int aliwx_title_bar_height = aliwx_smily_item_size + 1;
    public static final int aliwx_title_middle_margin = aliwx_title_bar_height + 1;
    public static final int aliwx_title_shadow_height = aliwx_title_middle_margin + 1;
    public static final int aliwx_unread_text_size = aliwx_title_shadow_height + 1;
    /**
     * The next field refers to this one under exactly this spelling, so renaming it means updating
     * that reference too.
     */
    public static final int aliwx_ww_grou_indicator_size = aliwx_unread_text_size + 1;
    /**
     * Last link at offset 64: 2131230845 + 64 = 2131230909.
     */
    public static final int aliwx_ww_group_bg_height = aliwx_ww_grou_indicator_size + 1;
}
