/*
 * Maps color names to fixed int identifiers that other code passes to resource lookups in place of
 * the colors themselves. Each field is a public static final int set from a literal, which makes
 * it a constant variable in Java: its value is inlined into every class that reads it, so a
 * changed value reaches those readers only when they are recompiled as well. The class keeps no
 * state and has no methods, so nothing is computed at run time and no call order applies. All
 * identifiers here share the upper half 0x7f0c, while the lower half differs from field to field.
 */
package com.garbera.framework;

/**
 * Being final stops subclassing, and because every member is static, callers read values as
 * R$color.name without ever creating an instance.
 */
public final class R$color {
    /**
     * The int is an identifier, not a color value: 0x7f0c00db equals 2131493083 in decimal, which
     * is the form it takes in any log that prints the int with Integer.toString.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0c00db;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0c00dc;
    public static final int abc_color_highlight_material=0x7f0c00dd;
    /**
     * Values do not follow name order: this field holds 0x7f0c0000, the lowest here, yet it sits
     * between 0x7f0c00dd and 0x7f0c00de, so no identifier can be worked out from a neighbor's.
     */
    public static final int abc_input_method_navigation_guard=0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0c00de;
    public static final int abc_primary_text_disable_only_material_light=0x7f0c00df;
    public static final int abc_primary_text_material_dark=0x7f0c00e0;
    public static final int abc_primary_text_material_light=0x7f0c00e1;
    public static final int abc_search_url_text=0x7f0c00e2;
    /**
     * This field and the next two take the consecutive values 0x7f0c0001 to 0x7f0c0003, which are
     * 2131492865 to 2131492867 in decimal.
     */
    public static final int abc_search_url_text_normal=0x7f0c0001;
    public static final int abc_search_url_text_pressed=0x7f0c0002;
    public static final int abc_search_url_text_selected=0x7f0c0003;
    public static final int abc_secondary_text_material_dark=0x7f0c00e3;
    public static final int abc_secondary_text_material_light=0x7f0c00e4;
    /**
     * No field holds 0x7f0c0004, and other values are skipped as well, so the number of fields
     * gives no bound on the highest identifier in use.
     */
    public static final int accent_material_dark=0x7f0c0005;
    public static final int accent_material_light=0x7f0c0006;
    public static final int app_dialog_title_bg=0x7f0c004e;
    public static final int app_grid_orange=0x7f0c004f;
    public static final int app_line=0x7f0c0050;
    /**
     * The normal and pressed pairs below are separate identifiers, each resolved on its own; this
     * class does not link them.
     */
    public static final int app_mqbtn_gray_normal=0x7f0c0051;
    public static final int app_mqbtn_gray_pressed=0x7f0c0052;
    public static final int app_mqbtn_pink_normal=0x7f0c0053;
    public static final int app_mqbtn_pink_pressed=0x7f0c0054;
    public static final int app_pink=0x7f0c0055;
    public static final int app_red=0x7f0c0056;
    public static final int app_reply_backgroud=0x7f0c0057;
    public static final int app_text_blue=0x7f0c0058;
    public static final int app_text_brown=0x7f0c0059;
    public static final int app_text_gray=0x7f0c005a;
    public static final int app_text_gray90=0x7f0c005b;
    public static final int app_text_hint=0x7f0c005c;
    public static final int app_text_light_gray=0x7f0c005d;
    public static final int app_text_pink=0x7f0c005e;
    public static final int app_text_yellow=0x7f0c005f;
    public static final int app_title_text_44=0x7f0c0060;
    public static final int app_title_text_66=0x7f0c0061;
    public static final int background_floating_material_dark=0x7f0c0062;
    public static final int background_floating_material_light=0x7f0c0063;
    public static final int background_material_dark=0x7f0c0064;
    public static final int background_material_light=0x7f0c0065;
    public static final int background_tab_pressed=0x7f0c0066;
    public static final int base_background=0x7f0c0067;
    /**
     * Black holds 0x7f0c0068 and the next field starts at 0x7f0c006b, so the two values in between
     * belong to no field in this class.
     */
    public static final int black=0x7f0c0068;
    public static final int bright_foreground_disabled_material_dark=0x7f0c006b;
    public static final int bright_foreground_disabled_material_light=0x7f0c006c;
    public static final int bright_foreground_inverse_material_dark=0x7f0c006d;
    public static final int bright_foreground_inverse_material_light=0x7f0c006e;
    public static final int bright_foreground_material_dark=0x7f0c006f;
    public static final int bright_foreground_material_light=0x7f0c0070;
    public static final int button_material_dark=0x7f0c0072;
    public static final int button_material_light=0x7f0c0073;
    public static final int colorAccent=0x7f0c0076;
    public static final int colorPrimary=0x7f0c0077;
    public static final int colorPrimaryDark=0x7f0c0078;
    public static final int default_circle_indicator_fill_color=0x7f0c0082;
    public static final int default_circle_indicator_page_color=0x7f0c0083;
    public static final int default_circle_indicator_stroke_color=0x7f0c0084;
    public static final int default_line_indicator_selected_color=0x7f0c0085;
    public static final int default_line_indicator_unselected_color=0x7f0c0086;
    public static final int default_title_indicator_footer_color=0x7f0c0087;
    public static final int default_title_indicator_selected_color=0x7f0c0088;
    public static final int default_title_indicator_text_color=0x7f0c0089;
    public static final int default_underline_indicator_selected_color=0x7f0c008a;
    public static final int dim_foreground_disabled_material_dark=0x7f0c008c;
    public static final int dim_foreground_disabled_material_light=0x7f0c008d;
    public static final int dim_foreground_material_dark=0x7f0c008e;
    public static final int dim_foreground_material_light=0x7f0c008f;
    public static final int foreground_material_dark=0x7f0c0091;
    public static final int foreground_material_light=0x7f0c0092;
    /**
     * The six hex digits in a name such as gray_333333 belong to the name only; the field stores
     * 0x7f0c0094, and the color it leads to is decided outside this class.
     */
    public static final int gray_333333=0x7f0c0094;
    public static final int gray_666666=0x7f0c0095;
    public static final int gray_999999=0x7f0c0096;
    public static final int gray_afafaf=0x7f0c0097;
    public static final int gray_cfcfcf=0x7f0c0098;
    public static final int gray_dadada=0x7f0c0099;
    public static final int gray_ededed=0x7f0c009a;
    public static final int highlighted_text_material_dark=0x7f0c009d;
    public static final int highlighted_text_material_light=0x7f0c009e;
    public static final int hint_foreground_material_dark=0x7f0c009f;
    public static final int hint_foreground_material_light=0x7f0c00a0;
    public static final int line_color=0x7f0c00a2;
    public static final int main_color=0x7f0c00a3;
    public static final int material_blue_grey_800=0x7f0c00a4;
    public static final int material_blue_grey_900=0x7f0c00a5;
    public static final int material_blue_grey_950=0x7f0c00a6;
    public static final int material_deep_teal_200=0x7f0c00a7;
    public static final int material_deep_teal_500=0x7f0c00a8;
    public static final int material_grey_100=0x7f0c00a9;
    public static final int material_grey_300=0x7f0c00aa;
    public static final int material_grey_50=0x7f0c00ab;
    public static final int material_grey_600=0x7f0c00ac;
    public static final int material_grey_800=0x7f0c00ad;
    public static final int material_grey_850=0x7f0c00ae;
    public static final int material_grey_900=0x7f0c00af;
    public static final int primary_dark_material_dark=0x7f0c00b4;
    public static final int primary_dark_material_light=0x7f0c00b5;
    public static final int primary_material_dark=0x7f0c00b6;
    public static final int primary_material_light=0x7f0c00b7;
    public static final int primary_text_default_material_dark=0x7f0c00b8;
    public static final int primary_text_default_material_light=0x7f0c00b9;
    public static final int primary_text_disabled_material_dark=0x7f0c00ba;
    public static final int primary_text_disabled_material_light=0x7f0c00bb;
    public static final int red_ff508b=0x7f0c00bd;
    public static final int red_ff6d6d=0x7f0c00be;
    public static final int ripple_material_dark=0x7f0c00bf;
    public static final int ripple_material_light=0x7f0c00c0;
    public static final int secondary_text_default_material_dark=0x7f0c00c1;
    public static final int secondary_text_default_material_light=0x7f0c00c2;
    public static final int secondary_text_disabled_material_dark=0x7f0c00c3;
    public static final int secondary_text_disabled_material_light=0x7f0c00c4;
    public static final int switch_thumb_disabled_material_dark=0x7f0c00c6;
    public static final int switch_thumb_disabled_material_light=0x7f0c00c7;
    /**
     * This field holds 0x7f0c00ec, far above its neighbors 0x7f0c00c7 and 0x7f0c00c8, which again
     * shows that numeric order and name order differ.
     */
    public static final int switch_thumb_material_dark=0x7f0c00ec;
    public static final int switch_thumb_material_light=0x7f0c00ed;
    public static final int switch_thumb_normal_material_dark=0x7f0c00c8;
    public static final int switch_thumb_normal_material_light=0x7f0c00c9;
    public static final int tag_select=0x7f0c00ef;
    public static final int titlebar_bg=0x7f0c00cc;
    public static final int titlebar_left=0x7f0c00f0;
    public static final int titlebar_right=0x7f0c00f1;
    /**
     * The name does not make the value zero: reading this field gives 0x7f0c00cd, and code that
     * needs the actual color has to look that identifier up.
     */
    public static final int transparent=0x7f0c00cd;
    public static final int vpi__background_holo_dark=0x7f0c00d0;
    public static final int vpi__background_holo_light=0x7f0c00d1;
    public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0c00d2;
    public static final int vpi__bright_foreground_disabled_holo_light=0x7f0c00d3;
    public static final int vpi__bright_foreground_holo_dark=0x7f0c00d4;
    public static final int vpi__bright_foreground_holo_light=0x7f0c00d5;
    public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0c00d6;
    public static final int vpi__bright_foreground_inverse_holo_light=0x7f0c00d7;
    /**
     * 0x7f0c00f3 here is 2131493107 in decimal, and the light variant on the next line is exactly
     * one higher.
     */
    public static final int vpi__dark_theme=0x7f0c00f3;
    public static final int vpi__light_theme=0x7f0c00f4;
    public static final int white=0x7f0c00d8;
    /**
     * The last field holds 0x7f0c00da, one below the first field's 0x7f0c00db, because the fields
     * are listed by name rather than by value.
     */
    public static final int yellow_ffa52f=0x7f0c00da;
}
