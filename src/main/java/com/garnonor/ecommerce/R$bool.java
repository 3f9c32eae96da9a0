/*
 * Holds compile-time int constants that name Android boolean resources; each value packs the app
 * package byte 0x7f, a type byte 0x0a shared by every field here, and a 16-bit entry index, and
 * code passes these IDs to the resource system to read the actual true or false.
 */
package com.garnonor.ecommerce;

public final class R$bool {
  /**
   * The entry indexes 0x0000 to 0x000b each appear once, but not in field order, so no ID can be
   * worked out from a neighbour's.
   */
  public static final int abc_action_bar_embed_tabs = 0x7f0a0002;
  public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0a0000;
  public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0a0003;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f0a0004;
  public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0a0001;
  public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0a0005;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0a0006;
  public static final int default_circle_indicator_centered = 0x7f0a0007;
  public static final int default_circle_indicator_snap = 0x7f0a0008;
  public static final int default_line_indicator_centered = 0x7f0a0009;
  public static final int default_title_indicator_selected_bold = 0x7f0a000a;
  public static final int default_underline_indicator_fades = 0x7f0a000b;
}
