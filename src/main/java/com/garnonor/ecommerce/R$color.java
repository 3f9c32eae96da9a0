/*
 * Maps Android color resource names to int IDs that code hands to the resource system, which
 * returns the real color or color list for the current configuration. Every value starts with
 * 0x7f0c, the package byte 0x7f and the type byte 0x0c, followed by a 16-bit entry index. The
 * indexes form two runs: a lower one starting at 0x0000 and ending at 0x00da, and an upper one
 * from 0x00db to 0x00f7. Within each run the index rises in field order. Since every field is a
 * static final int with a constant value, Java copies the number into each class that reads it.
 */
package com.garnonor.ecommerce;

/**
 * Only public static final int constants, so no state is set up here. Because each value is copied
 * into the classes that read it, changing a number here without recompiling those classes leaves
 * them using the old ID.
 */
public final class R$color {
  /**
   * First of the upper run, which begins at 0x00db and keeps rising in field order until
   * white2red_1 at 0x00f7. Upper-run fields are spread through the name order instead of grouped,
   * so a field's neighbours may belong to the other run.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00db;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00dc;
  public static final int abc_color_highlight_material = 0x7f0c00dd;
  /**
   * Entry index 0x0000 opens the lower run, even though three earlier fields by name carry larger
   * indexes from the upper run.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0c0000;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00de;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0c00df;
  public static final int abc_primary_text_material_dark = 0x7f0c00e0;
  public static final int abc_primary_text_material_light = 0x7f0c00e1;
  public static final int abc_search_url_text = 0x7f0c00e2;
  public static final int abc_search_url_text_normal = 0x7f0c0001;
  public static final int abc_search_url_text_pressed = 0x7f0c0002;
  public static final int abc_search_url_text_selected = 0x7f0c0003;
  public static final int abc_secondary_text_material_dark = 0x7f0c00e3;
  public static final int abc_secondary_text_material_light = 0x7f0c00e4;
  /**
   * Back in the lower run: accent_blue takes 0x0004 right after abc_search_url_text_selected at
   * 0x0003, skipping the upper-run fields listed between them.
   */
  public static final int accent_blue = 0x7f0c0004;
  public static final int accent_material_dark = 0x7f0c0005;
  public static final int accent_material_light = 0x7f0c0006;
  public static final int accent_red = 0x7f0c0007;
  /**
   * Upper-run entry 0x00e5, placed between abc_secondary_text_material_light at 0x00e4 and the
   * lower-run aliwx_ fields that follow.
   */
  public static final int aliwx_at_msg_mark_all_read_text_color = 0x7f0c00e5;
  /**
   * The aliwx_ fields take lower-run indexes 0x0008 to 0x004d in field order. The only break is
   * aliwx_tab_text_color, which belongs to the upper run.
   */
  public static final int aliwx_bg_color_white = 0x7f0c0008;
  public static final int aliwx_black = 0x7f0c0009;
  public static final int aliwx_chatting_detail_sysmsg_color = 0x7f0c000a;
  public static final int aliwx_circle_color = 0x7f0c000b;
  public static final int aliwx_color_blue = 0x7f0c000c;
  public static final int aliwx_color_blue_dark = 0x7f0c000d;
  public static final int aliwx_color_blue_light = 0x7f0c000e;
  public static final int aliwx_color_gray_01 = 0x7f0c000f;
  public static final int aliwx_color_gray_02 = 0x7f0c0010;
  public static final int aliwx_color_gray_03 = 0x7f0c0011;
  public static final int aliwx_color_white = 0x7f0c0012;
  public static final int aliwx_column_bg_color_pressed = 0x7f0c0013;
  public static final int aliwx_common_alpha_black = 0x7f0c0014;
  public static final int aliwx_common_bg_blue_color = 0x7f0c0015;
  public static final int aliwx_common_bg_color = 0x7f0c0016;
  public static final int aliwx_common_bg_white_color = 0x7f0c0017;
  public static final int aliwx_common_button_disable_text_color = 0x7f0c0018;
  public static final int aliwx_common_color_blue = 0x7f0c0019;
  public static final int aliwx_common_line_color = 0x7f0c001a;
  public static final int aliwx_common_text_color = 0x7f0c001b;
  public static final int aliwx_common_text_color2 = 0x7f0c001c;
  public static final int aliwx_common_text_color3 = 0x7f0c001d;
  public static final int aliwx_common_text_color4 = 0x7f0c001e;
  public static final int aliwx_common_text_color_blue = 0x7f0c001f;
  public static final int aliwx_contacts_tab_color = 0x7f0c0020;
  public static final int aliwx_conversation_pressed_bg_color = 0x7f0c0021;
  public static final int aliwx_conversation_unpressed_bg_color = 0x7f0c0022;
  public static final int aliwx_cv_content_color = 0x7f0c0023;
  public static final int aliwx_default_image_color = 0x7f0c0024;
  public static final int aliwx_divider_color = 0x7f0c0025;
  public static final int aliwx_first_grade_color = 0x7f0c0026;
  public static final int aliwx_grey_btn_default = 0x7f0c0027;
  public static final int aliwx_halftransparent = 0x7f0c0028;
  public static final int aliwx_holo_orange_light = 0x7f0c0029;
  public static final int aliwx_maintab_background = 0x7f0c002a;
  public static final int aliwx_multi_image_line = 0x7f0c002b;
  public static final int aliwx_multi_image_title_bg = 0x7f0c002c;
  public static final int aliwx_order_grey_color = 0x7f0c002d;
  public static final int aliwx_order_price_color = 0x7f0c002e;
  public static final int aliwx_record_bottom_text_color = 0x7f0c002f;
  public static final int aliwx_record_color = 0x7f0c0030;
  public static final int aliwx_refresh_head_color = 0x7f0c0031;
  public static final int aliwx_right_sliding_text_color = 0x7f0c0032;
  public static final int aliwx_rim_color = 0x7f0c0033;
  public static final int aliwx_second_grade_color = 0x7f0c0034;
  public static final int aliwx_setting_bg_nor = 0x7f0c0035;
  public static final int aliwx_setting_bg_p = 0x7f0c0036;
  public static final int aliwx_share_form_color = 0x7f0c0037;
  public static final int aliwx_tab_normal_color = 0x7f0c0038;
  /**
   * Upper-run index 0x00e6, so the lower-run count steps straight from 0x0038 on the line above to
   * 0x0039 on the line below.
   */
  public static final int aliwx_tab_text_color = 0x7f0c00e6;
  public static final int aliwx_text_color_at_notify = 0x7f0c0039;
  public static final int aliwx_text_color_at_unread = 0x7f0c003a;
  public static final int aliwx_text_color_black = 0x7f0c003b;
  public static final int aliwx_text_color_blue = 0x7f0c003c;
  public static final int aliwx_text_color_gray = 0x7f0c003d;
  public static final int aliwx_text_color_link = 0x7f0c003e;
  public static final int aliwx_third_grade_color = 0x7f0c003f;
  public static final int aliwx_third_text_color = 0x7f0c0040;
  public static final int aliwx_time_text_background = 0x7f0c0041;
  public static final int aliwx_title_bar_shadow_color = 0x7f0c0042;
  public static final int aliwx_top_conversation_pressed_bg_color = 0x7f0c0043;
  public static final int aliwx_top_grade_color = 0x7f0c0044;
  public static final int aliwx_transparent_bg_gray_color = 0x7f0c0045;
  public static final int aliwx_white = 0x7f0c0046;
  public static final int aliwx_white_btn_text_color = 0x7f0c0047;
  public static final int aliwx_wq_common_button_disable_color = 0x7f0c0048;
  public static final int aliwx_wq_common_green_button_color = 0x7f0c0049;
  public static final int aliwx_wq_common_green_button_press_color = 0x7f0c004a;
  public static final int aliwx_wq_common_grey_button_color = 0x7f0c004b;
  public static final int aliwx_wq_common_grey_button_press_color = 0x7f0c004c;
  public static final int aliwx_wxtribe_title_color = 0x7f0c004d;
  /**
   * The app_ fields continue the lower run at 0x004e right after the last aliwx_ index, 0x004d.
   */
  public static final int app_dialog_title_bg = 0x7f0c004e;
  public static final int app_grid_orange = 0x7f0c004f;
  public static final int app_line = 0x7f0c0050;
  public static final int app_mqbtn_gray_normal = 0x7f0c0051;
  public static final int app_mqbtn_gray_pressed = 0x7f0c0052;
  public static final int app_mqbtn_pink_normal = 0x7f0c0053;
  public static final int app_mqbtn_pink_pressed = 0x7f0c0054;
  public static final int app_pink = 0x7f0c0055;
  public static final int app_red = 0x7f0c0056;
  public static final int app_reply_backgroud = 0x7f0c0057;
  public static final int app_text_blue = 0x7f0c0058;
  public static final int app_text_brown = 0x7f0c0059;
  public static final int app_text_gray = 0x7f0c005a;
  public static final int app_text_gray90 = 0x7f0c005b;
  public static final int app_text_hint = 0x7f0c005c;
  public static final int app_text_light_gray = 0x7f0c005d;
  public static final int app_text_pink = 0x7f0c005e;
  public static final int app_text_yellow = 0x7f0c005f;
  public static final int app_title_text_44 = 0x7f0c0060;
  public static final int app_title_text_66 = 0x7f0c0061;
  public static final int background_floating_material_dark = 0x7f0c0062;
  public static final int background_floating_material_light = 0x7f0c0063;
  public static final int background_material_dark = 0x7f0c0064;
  public static final int background_material_light = 0x7f0c0065;
  public static final int background_tab_pressed = 0x7f0c0066;
  public static final int base_background = 0x7f0c0067;
  public static final int black = 0x7f0c0068;
  public static final int black_translucent = 0x7f0c0069;
  public static final int blue = 0x7f0c006a;
  /**
   * border sits in the upper run at 0x00e7, between lower-run neighbours 0x006a and 0x006b.
   */
  public static final int border = 0x7f0c00e7;
  public static final int bright_foreground_disabled_material_dark = 0x7f0c006b;
  public static final int bright_foreground_disabled_material_light = 0x7f0c006c;
  public static final int bright_foreground_inverse_material_dark = 0x7f0c006d;
  public static final int bright_foreground_inverse_material_light = 0x7f0c006e;
  public static final int bright_foreground_material_dark = 0x7f0c006f;
  public static final int bright_foreground_material_light = 0x7f0c0070;
  public static final int brown = 0x7f0c0071;
  public static final int button_material_dark = 0x7f0c0072;
  public static final int button_material_light = 0x7f0c0073;
  /**
   * The hex-like digits in this name and the next are part of the identifier, not the field's
   * value. The value is the resource ID 0x7f0c0074, and the color itself must be read through the
   * resource system.
   */
  public static final int c80000000 = 0x7f0c0074;
  public static final int c80ffffff = 0x7f0c0075;
  /**
   * The name is spelled calandar here; code must use this exact spelling to reach the upper-run ID
   * 0x00e8.
   */
  public static final int calandar_arrow_selector = 0x7f0c00e8;
  /**
   * These three camelCase names follow the same numbering as the snake_case ones, taking lower-run
   * indexes 0x0076 to 0x0078 in field order.
   */
  public static final int colorAccent = 0x7f0c0076;
  public static final int colorPrimary = 0x7f0c0077;
  public static final int colorPrimaryDark = 0x7f0c0078;
  public static final int common_background = 0x7f0c0079;
  public static final int corner = 0x7f0c007a;
  /**
   * The double underscore in crop__ names is part of the identifier and must be kept when
   * referencing these fields. crop_bg below, with one underscore, is a separate entry at 0x007f.
   */
  public static final int crop__button_bar = 0x7f0c007b;
  public static final int crop__button_text = 0x7f0c007c;
  public static final int crop__selector_focused = 0x7f0c007d;
  public static final int crop__selector_pressed = 0x7f0c007e;
  public static final int crop_bg = 0x7f0c007f;
  public static final int dark_blue = 0x7f0c0080;
  public static final int dark_red = 0x7f0c0081;
  public static final int default_circle_indicator_fill_color = 0x7f0c0082;
  public static final int default_circle_indicator_page_color = 0x7f0c0083;
  public static final int default_circle_indicator_stroke_color = 0x7f0c0084;
  public static final int default_line_indicator_selected_color = 0x7f0c0085;
  public static final int default_line_indicator_unselected_color = 0x7f0c0086;
  public static final int default_title_indicator_footer_color = 0x7f0c0087;
  public static final int default_title_indicator_selected_color = 0x7f0c0088;
  public static final int default_title_indicator_text_color = 0x7f0c0089;
  public static final int default_underline_indicator_selected_color = 0x7f0c008a;
  public static final int dialog_title = 0x7f0c008b;
  public static final int dim_foreground_disabled_material_dark = 0x7f0c008c;
  public static final int dim_foreground_disabled_material_light = 0x7f0c008d;
  public static final int dim_foreground_material_dark = 0x7f0c008e;
  public static final int dim_foreground_material_light = 0x7f0c008f;
  public static final int divider = 0x7f0c0090;
  public static final int foreground_material_dark = 0x7f0c0091;
  public static final int foreground_material_light = 0x7f0c0092;
  public static final int gray = 0x7f0c0093;
  /**
   * The digits after gray_ are only part of the name. For example, gray_333333 holds the ID
   * 0x7f0c0094, so drawing with this constant directly as an ARGB value would not give the color
   * its name suggests.
   */
  public static final int gray_333333 = 0x7f0c0094;
  public static final int gray_666666 = 0x7f0c0095;
  public static final int gray_999999 = 0x7f0c0096;
  public static final int gray_afafaf = 0x7f0c0097;
  public static final int gray_cfcfcf = 0x7f0c0098;
  public static final int gray_dadada = 0x7f0c0099;
  public static final int gray_ededed = 0x7f0c009a;
  public static final int gray_f0f0f0 = 0x7f0c009b;
  public static final int guideline = 0x7f0c009c;
  public static final int highlighted_text_material_dark = 0x7f0c009d;
  public static final int highlighted_text_material_light = 0x7f0c009e;
  public static final int hint_foreground_material_dark = 0x7f0c009f;
  public static final int hint_foreground_material_light = 0x7f0c00a0;
  public static final int light_grey = 0x7f0c00a1;
  public static final int line_color = 0x7f0c00a2;
  public static final int main_color = 0x7f0c00a3;
  public static final int material_blue_grey_800 = 0x7f0c00a4;
  public static final int material_blue_grey_900 = 0x7f0c00a5;
  public static final int material_blue_grey_950 = 0x7f0c00a6;
  public static final int material_deep_teal_200 = 0x7f0c00a7;
  public static final int material_deep_teal_500 = 0x7f0c00a8;
  public static final int material_grey_100 = 0x7f0c00a9;
  public static final int material_grey_300 = 0x7f0c00aa;
  public static final int material_grey_50 = 0x7f0c00ab;
  public static final int material_grey_600 = 0x7f0c00ac;
  public static final int material_grey_800 = 0x7f0c00ad;
  public static final int material_grey_850 = 0x7f0c00ae;
  public static final int material_grey_900 = 0x7f0c00af;
  /**
   * Both mcv_ fields are in the upper run at 0x00e9 and 0x00ea, while mediacontroller_bg just
   * below resumes the lower run at 0x00b0.
   */
  public static final int mcv_text_date_dark = 0x7f0c00e9;
  public static final int mcv_text_date_light = 0x7f0c00ea;
  public static final int mediacontroller_bg = 0x7f0c00b0;
  public static final int mediacontroller_bg_pressed = 0x7f0c00b1;
  public static final int pale_pink = 0x7f0c00b2;
  public static final int pink = 0x7f0c00b3;
  public static final int primary_dark_material_dark = 0x7f0c00b4;
  public static final int primary_dark_material_light = 0x7f0c00b5;
  public static final int primary_material_dark = 0x7f0c00b6;
  public static final int primary_material_light = 0x7f0c00b7;
  public static final int primary_text_default_material_dark = 0x7f0c00b8;
  public static final int primary_text_default_material_light = 0x7f0c00b9;
  public static final int primary_text_disabled_material_dark = 0x7f0c00ba;
  public static final int primary_text_disabled_material_light = 0x7f0c00bb;
  public static final int red = 0x7f0c00bc;
  /**
   * red2gray is the upper-run entry 0x00eb. The red_ fields on either side hold lower-run indexes
   * 0x00bc and 0x00bd.
   */
  public static final int red2gray = 0x7f0c00eb;
  /**
   * As with the gray_ fields, ff508b here and ff6d6d below are part of the names. The values are
   * resource IDs 0x7f0c00bd and 0x7f0c00be.
   */
  public static final int red_ff508b = 0x7f0c00bd;
  public static final int red_ff6d6d = 0x7f0c00be;
  public static final int ripple_material_dark = 0x7f0c00bf;
  public static final int ripple_material_light = 0x7f0c00c0;
  public static final int secondary_text_default_material_dark = 0x7f0c00c1;
  public static final int secondary_text_default_material_light = 0x7f0c00c2;
  public static final int secondary_text_disabled_material_dark = 0x7f0c00c3;
  public static final int secondary_text_disabled_material_light = 0x7f0c00c4;
  public static final int surrounding_area = 0x7f0c00c5;
  public static final int switch_thumb_disabled_material_dark = 0x7f0c00c6;
  public static final int switch_thumb_disabled_material_light = 0x7f0c00c7;
  /**
   * The two switch_thumb_material fields are upper-run 0x00ec and 0x00ed, while the disabled and
   * normal variants on either side are lower-run entries.
   */
  public static final int switch_thumb_material_dark = 0x7f0c00ec;
  public static final int switch_thumb_material_light = 0x7f0c00ed;
  public static final int switch_thumb_normal_material_dark = 0x7f0c00c8;
  public static final int switch_thumb_normal_material_light = 0x7f0c00c9;
  /**
   * tab_color at 0x00ee and tabcolor at 0x00ca on the next line are different entries with
   * different IDs, so using one name in place of the other reaches a different resource.
   */
  public static final int tab_color = 0x7f0c00ee;
  public static final int tabcolor = 0x7f0c00ca;
  /**
   * tag_select is upper-run 0x00ef, between lower-run tabcolor at 0x00ca and tb_munion_item_force
   * at 0x00cb.
   */
  public static final int tag_select = 0x7f0c00ef;
  public static final int tb_munion_item_force = 0x7f0c00cb;
  public static final int titlebar_bg = 0x7f0c00cc;
  /**
   * titlebar_left, titlebar_right and titlebar_text_right take consecutive upper-run indexes
   * 0x00f0 to 0x00f2, while titlebar_bg above is lower-run 0x00cc.
   */
  public static final int titlebar_left = 0x7f0c00f0;
  public static final int titlebar_right = 0x7f0c00f1;
  public static final int titlebar_text_right = 0x7f0c00f2;
  public static final int transparent = 0x7f0c00cd;
  public static final int transparent_white = 0x7f0c00ce;
  public static final int txt_color_gray_3 = 0x7f0c00cf;
  /**
   * The vpi__ prefix keeps its double underscore. The eight holo fields take lower-run indexes
   * 0x00d0 to 0x00d7, and the two theme fields below take upper-run 0x00f3 and 0x00f4.
   */
  public static final int vpi__background_holo_dark = 0x7f0c00d0;
  public static final int vpi__background_holo_light = 0x7f0c00d1;
  public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0c00d2;
  public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0c00d3;
  public static final int vpi__bright_foreground_holo_dark = 0x7f0c00d4;
  public static final int vpi__bright_foreground_holo_light = 0x7f0c00d5;
  public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0c00d6;
  public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0c00d7;
  public static final int vpi__dark_theme = 0x7f0c00f3;
  public static final int vpi__light_theme = 0x7f0c00f4;
  /**
   * white is lower-run 0x00d8. The three white2 fields that follow return to the upper run at
   * 0x00f5 to 0x00f7, and white_translucent drops back to lower-run 0x00d9.
   */
  public static final int white = 0x7f0c00d8;
  public static final int white2pink = 0x7f0c00f5;
  public static final int white2red = 0x7f0c00f6;
  /**
   * 0x00f7 is the highest index in this class and closes the upper run, which runs unbroken from
   * 0x00db.
   */
  public static final int white2red_1 = 0x7f0c00f7;
  public static final int white_translucent = 0x7f0c00d9;
  /**
   * The last field by name ends the lower run at 0x00da, one below the upper run's first index,
   * 0x00db, so the two runs meet without a gap or an overlap.
   */
  public static final int yellow_ffa52f = 0x7f0c00da;
}
