/*
 * Defines thirty int constants for aliwx attribute names covering chat bottom bar images, chat and
 * conversation text colors and sizes, dividers and title bar settings. Only the first has a
 * literal value; every later one is the constant directly above it plus one, so the whole table
 * forms a single consecutive run in which a field's place in the file fixes its value. Because
 * these are compile-time constants, code that reads them has the number copied in when it is
 * compiled, so a changed value reaches it only after recompiling.
 */
package com.alibaba.sdk.android.kernel;

public final class R$attr {

    /**
     * Base of the chain at offset 0; changing this literal shifts all twenty-nine following values
     * by the same amount.
     */
    public static final int aliwx_bg_color = 2130771969;
    /**
     * Each derived field must name one declared above it, since Java rejects a simple-name
     * reference to a static field before its declaration; here 2130771969 + 1 = 2130771970.
     */
    public static final int aliwx_chatbottom_bg = aliwx_bg_color + 1;
    public static final int aliwx_chatbottom_expand = aliwx_chatbottom_bg + 1;
    public static final int aliwx_chatbottom_record = aliwx_chatbottom_expand + 1;
    public static final int aliwx_chatbottom_smily = aliwx_chatbottom_record + 1;

    /**
     * Offset 5 from the base, so 2130771969 + 5 = 2130771974; inserting or removing any line above
     * moves this and every later value.
     */
    public static final int aliwx_chatcontent_left_textcolor = aliwx_chatbottom_smily + 1;
    public static final int aliwx_chatcontent_left_textsize = aliwx_chatcontent_left_textcolor + 1;
    public static final int aliwx_chatcontent_right_textcolor = aliwx_chatcontent_left_textsize + 1;
    public static final int aliwx_chatcontent_right_textsize = aliwx_chatcontent_right_textcolor + 1;
    public static final int aliwx_chattime_bg = aliwx_chatcontent_right_textsize + 1;
    public static final int aliwx_comment_left_bg = aliwx_chattime_bg + 1;
    public static final int aliwx_comment_right_bg = aliwx_comment_left_bg + 1;
    public static final int aliwx_cvscontent_textcolor = aliwx_comment_right_bg + 1;
    public static final int aliwx_cvscontent_textsize = aliwx_cvscontent_textcolor + 1;
    public static final int aliwx_cvsname_textcolor = aliwx_cvscontent_textsize + 1;
    public static final int aliwx_cvsnname_textsize = aliwx_cvsname_textcolor + 1;
    public static final int aliwx_cvstime_textcolor = aliwx_cvsnname_textsize + 1;
    public static final int aliwx_cvstime_textsize = aliwx_cvstime_textcolor + 1;
    public static final int aliwx_divider_color = aliwx_cvstime_textsize + 1;
    public static final int aliwx_divider_height = aliwx_divider_color + 1;
    public static final int aliwx_record_btn_bg = aliwx_divider_height + 1;
    public static final int aliwx_title_backgroud = aliwx_record_btn_bg + 1;
    public static final int aliwx_title_left_icon = aliwx_title_backgroud + 1;
    public static final int aliwx_title_left_text = aliwx_title_left_icon + 1;
    public static final int aliwx_title_left_textcolor = aliwx_title_left_text + 1;
    public static final int aliwx_title_left_textsize = aliwx_title_left_textcolor +1;
    public static final int aliwx_title_leftbutton_visible = aliwx_title_left_textsize + 1;
    public static final int aliwx_title_rightbutton_visible = aliwx_title_leftbutton_visible+1;
    public static final int aliwx_title_textcolor = aliwx_title_rightbutton_visible+1;
    /**
     * Last link at offset 29, giving 2130771969 + 29 = 2130771998.
     */
    public static final int aliwx_title_textsize = aliwx_title_textcolor+1;
}
