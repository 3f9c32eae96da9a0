/*
 * Holds one public static final int per named integer setting, each an identifier sharing the
 * 0x7f0b prefix rather than the setting's value; callers read them by name, and as compile-time
 * constants they are copied into referencing classes.
 */
package com.garnonor.ecommerce;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0001;
    public static final int abc_config_activityShortDur = 0x7f0b0002;
    public static final int abc_max_action_buttons = 0x7f0b0000;
    public static final int aliwx_max_chat_inputtext_lines = 0x7f0b0003;
    /**
     * Holds 0x7f0b0004, an identifier; it is not itself the maximum word length.
     */
    public static final int aliwx_max_chatting_word_length = 0x7f0b0004;
    public static final int aliwx_max_gif_in_wifi_size = 0x7f0b0005;
    public static final int aliwx_max_gif_not_wifi_size = 0x7f0b0006;
    public static final int aliwx_once_read_msg_size = 0x7f0b0007;
    /**
     * aliwx_visible is an int identifier (0x7f0b0008), not a visibility flag.
     */
    public static final int aliwx_visible = 0x7f0b0008;
    public static final int cancel_button_image_alpha = 0x7f0b0009;
    public static final int default_circle_indicator_orientation = 0x7f0b000a;
    public static final int default_title_indicator_footer_indicator_style = 0x7f0b000b;
    public static final int default_title_indicator_line_position = 0x7f0b000c;
    public static final int default_underline_indicator_fade_delay = 0x7f0b000d;
    public static final int default_underline_indicator_fade_length = 0x7f0b000e;
    public static final int status_bar_notification_info_maxnum = 0x7f0b000f;
}
