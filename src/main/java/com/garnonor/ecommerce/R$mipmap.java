/*
 * Gives each mipmap image a fixed int id that Android resource lookups accept in place of a file
 * name, with one id covering every density variant of the same image. All 256 constants share the
 * upper half 0x7f03: the top byte 0x7f is the app's own package and the next byte 0x03 is the
 * mipmap type, while the low 16 bits count entries from 0x0000 to 0x00ff in ASCII order of the
 * names. No state is shared and no call order exists. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it, and editing a number here does not reach
 * callers built earlier.
 */
package com.garnonor.ecommerce;

/**
 * Final and without instance members, so it serves only as a namespace read as R$mipmap.name, and
 * no object of it is needed to reach any id.
 */
public final class R$mipmap {
    /**
     * Written in decimal, 2130903040 still follows the same scheme: 0x7f × 16^6 = 2130706432, plus
     * 0x03 × 65536 = 196608, gives 0x7f030000, which makes a entry 0 of the mipmap type.
     */
    public static final int a = 2130903040;
    /**
     * 2130903041 is 0x7f030001, entry 1, and the hex value on the next line resumes at 0x7f030002,
     * so the switch from decimal to hex leaves no gap or overlap in the sequence.
     */
    public static final int arrow_to_left = 2130903041;
    /**
     * From here on each id is one more than the one above, so an entry's index is its low 16 bits:
     * bg_baoyou is 0x0002, and bg_shopping_empty further down is 0x0017, which is 23.
     */
    public static final int bg_baoyou = 0x7f030002;
    public static final int bg_baoyou_label = 0x7f030003;
    public static final int bg_circle = 0x7f030004;
    public static final int bg_circle_board_red = 0x7f030005;
    public static final int bg_counter_label = 0x7f030006;
    public static final int bg_default_150 = 0x7f030007;
    public static final int bg_default_300 = 0x7f030008;
    public static final int bg_default_480 = 0x7f030009;
    public static final int bg_default_720 = 0x7f03000a;
    /**
     * Sorting is by raw character codes, so a name that is a prefix of another always comes first:
     * bg_default_720 is 0x7f03000a and bg_default_720_472 follows at 0x7f03000b.
     */
    public static final int bg_default_720_472 = 0x7f03000b;
    public static final int bg_footer_dynamic = 0x7f03000c;
    public static final int bg_goods_pic_ind = 0x7f03000d;
    public static final int bg_homepage_header = 0x7f03000e;
    public static final int bg_item_boarder = 0x7f03000f;
    public static final int bg_login = 0x7f030010;
    public static final int bg_manjian = 0x7f030011;
    public static final int bg_miaosha = 0x7f030012;
    public static final int bg_orderdetail = 0x7f030013;
    public static final int bg_pay_sucess = 0x7f030014;
    public static final int bg_pop_select = 0x7f030015;
    public static final int bg_reply = 0x7f030016;
    public static final int bg_shopping_empty = 0x7f030017;
    public static final int bg_splash = 0x7f030018;
    public static final int bg_tag = 0x7f030019;
    public static final int bg_version = 0x7f03001a;
    public static final int bg_zhekou = 0x7f03001b;
    public static final int big_corner_lightgray_bg = 0x7f03001c;
    public static final int blur_background = 0x7f03001d;
    public static final int border_red = 0x7f03001e;
    public static final int btn_add_shopping = 0x7f03001f;
    public static final int btn_add_shopping_1 = 0x7f030020;
    public static final int btn_all_read = 0x7f030021;
    public static final int btn_back_home = 0x7f030022;
    public static final int btn_band_gray = 0x7f030023;
    public static final int btn_band_long = 0x7f030024;
    public static final int btn_banded = 0x7f030025;
    public static final int btn_buy = 0x7f030026;
    public static final int btn_circle_board_gray_134_60 = 0x7f030027;
    public static final int btn_circle_board_gray_142_56 = 0x7f030028;
    public static final int btn_circle_board_gray_197_58 = 0x7f030029;
    public static final int btn_circle_board_gray_210_46 = 0x7f03002a;
    public static final int btn_circle_board_gray_312_74 = 0x7f03002b;
    public static final int btn_circle_board_red_134_60 = 0x7f03002c;
    public static final int btn_circle_board_red_142_56 = 0x7f03002d;
    /**
     * Digits in names sort as characters, not as sizes, so the 148 entry (0x7f03002e) lands
     * between the red 142 and 197 entries. The gray set has no 148 entry, which is why gray 197 is
     * 0x7f030029 while red 197 is 0x7f03002f.
     */
    public static final int btn_circle_board_red_148_46 = 0x7f03002e;
    public static final int btn_circle_board_red_197_58 = 0x7f03002f;
    public static final int btn_circle_board_red_312_74 = 0x7f030030;
    public static final int btn_circle_red_142_56 = 0x7f030031;
    public static final int btn_clear_read = 0x7f030032;
    public static final int btn_close = 0x7f030033;
    public static final int btn_copy = 0x7f030034;
    public static final int btn_edit = 0x7f030035;
    public static final int btn_follow_1 = 0x7f030036;
    public static final int btn_gray_720_85 = 0x7f030037;
    public static final int btn_login = 0x7f030038;
    public static final int btn_login_gray = 0x7f030039;
    public static final int btn_long = 0x7f03003a;
    public static final int btn_normal = 0x7f03003b;
    public static final int btn_order_detail = 0x7f03003c;
    public static final int btn_pressed = 0x7f03003d;
    public static final int btn_publish = 0x7f03003e;
    public static final int btn_qiang_gray = 0x7f03003f;
    public static final int btn_qiang_light = 0x7f030040;
    public static final int btn_save = 0x7f030041;
    public static final int btn_selected = 0x7f030042;
    public static final int btn_sure = 0x7f030043;
    public static final int btn_sure_long = 0x7f030044;
    public static final int btn_un_login = 0x7f030045;
    public static final int btn_unband = 0x7f030046;
    public static final int btn_unselected = 0x7f030047;
    public static final int camera_back = 0x7f030048;
    public static final int camera_boarder = 0x7f030049;
    public static final int camera_flash_auto = 0x7f03004a;
    public static final int camera_flash_off = 0x7f03004b;
    public static final int camera_flash_on = 0x7f03004c;
    public static final int camera_flip = 0x7f03004d;
    public static final int camera_library = 0x7f03004e;
    public static final int close_clear_normal = 0x7f03004f;
    public static final int close_clear_pressed = 0x7f030050;
    public static final int collect_icon96 = 0x7f030051;
    public static final int collected_already = 0x7f030052;
    public static final int copylink_icon96 = 0x7f030053;
    public static final int daily_discounts_icon = 0x7f030054;
    public static final int default_img = 0x7f030055;
    public static final int fuzzy_background = 0x7f030056;
    public static final int hot_tags_icon = 0x7f030057;
    /**
     * ic_launcher sits at 0x7f030058, between hot_tags_icon and icon_add, because '_' (0x5F) is
     * lower than 'o' (0x6F). Ids therefore follow name order, not any grouping by screen or
     * feature.
     */
    public static final int ic_launcher = 0x7f030058;
    public static final int icon_add = 0x7f030059;
    public static final int icon_add_friends = 0x7f03005a;
    public static final int icon_add_photo = 0x7f03005b;
    public static final int icon_arrow_down = 0x7f03005c;
    public static final int icon_arrow_right = 0x7f03005d;
    public static final int icon_arrow_right_gray = 0x7f03005e;
    public static final int icon_arrow_up = 0x7f03005f;
    public static final int icon_back_circel = 0x7f030060;
    public static final int icon_back_default = 0x7f030061;
    public static final int icon_back_white = 0x7f030062;
    public static final int icon_baseline = 0x7f030063;
    public static final int icon_bg_activity_lagbel = 0x7f030064;
    public static final int icon_brand = 0x7f030065;
    public static final int icon_camera = 0x7f030066;
    public static final int icon_care_bg = 0x7f030067;
    public static final int icon_care_bg2 = 0x7f030068;
    public static final int icon_care_bg3 = 0x7f030069;
    /**
     * '2' (0x32) sorts before '_' (0x5F), so icon_care_bg2 (0x7f030068) and icon_care_bg3
     * (0x7f030069) come ahead of icon_care_bg_cancel2 (0x7f03006a).
     */
    public static final int icon_care_bg_cancel2 = 0x7f03006a;
    public static final int icon_care_bg_cancel3 = 0x7f03006b;
    public static final int icon_care_plus = 0x7f03006c;
    public static final int icon_cart_1 = 0x7f03006d;
    public static final int icon_cart_2 = 0x7f03006e;
    public static final int icon_clear = 0x7f03006f;
    public static final int icon_close1 = 0x7f030070;
    public static final int icon_close2 = 0x7f030071;
    public static final int icon_close3 = 0x7f030072;
    public static final int icon_collect = 0x7f030073;
    public static final int icon_collect_btn = 0x7f030074;
    public static final int icon_collected = 0x7f030075;
    public static final int icon_comment_gray = 0x7f030076;
    public static final int icon_comment_light = 0x7f030077;
    public static final int icon_contact_server = 0x7f030078;
    public static final int icon_currency = 0x7f030079;
    public static final int icon_custom = 0x7f03007a;
    public static final int icon_delete = 0x7f03007b;
    public static final int icon_delete_pic = 0x7f03007c;
    public static final int icon_doyen = 0x7f03007d;
    public static final int icon_emoji = 0x7f03007e;
    public static final int icon_flash = 0x7f03007f;
    public static final int icon_hot_search = 0x7f030080;
    public static final int icon_htzg_gray = 0x7f030081;
    public static final int icon_htzg_light = 0x7f030082;
    public static final int icon_jstk_gray = 0x7f030083;
    public static final int icon_jstk_light = 0x7f030084;
    public static final int icon_label_close = 0x7f030085;
    public static final int icon_like = 0x7f030086;
    public static final int icon_like_btn = 0x7f030087;
    public static final int icon_like_dt = 0x7f030088;
    public static final int icon_like_gray = 0x7f030089;
    public static final int icon_like_light = 0x7f03008a;
    /**
     * icon_like_btn, icon_like_dt, icon_like_gray and icon_like_light (0x7f030087 to 0x7f03008a)
     * precede icon_liked (0x7f03008b) and icon_likedt because '_' (0x5F) is lower than 'd' (0x64).
     */
    public static final int icon_liked = 0x7f03008b;
    public static final int icon_likedt = 0x7f03008c;
    public static final int icon_location = 0x7f03008d;
    public static final int icon_logistics = 0x7f03008e;
    public static final int icon_logo_login = 0x7f03008f;
    public static final int icon_me_collect = 0x7f030090;
    public static final int icon_me_message = 0x7f030091;
    public static final int icon_me_order = 0x7f030092;
    public static final int icon_me_shoppingcart = 0x7f030093;
    public static final int icon_more = 0x7f030094;
    public static final int icon_more2 = 0x7f030095;
    public static final int icon_ms_gray = 0x7f030096;
    public static final int icon_ms_light = 0x7f030097;
    public static final int icon_new_fans = 0x7f030098;
    public static final int icon_new_likes = 0x7f030099;
    public static final int icon_new_notice = 0x7f03009a;
    public static final int icon_new_orders = 0x7f03009b;
    public static final int icon_new_point_more = 0x7f03009c;
    public static final int icon_news_point = 0x7f03009d;
    public static final int icon_news_point_num = 0x7f03009e;
    /**
     * Ids carry nothing beyond identity: icon_none_address (0x7f03009f) and icon_none_collect
     * (0x7f0300a0) are adjacent only because their names sort together. Code should compare these
     * values for equality and draw no meaning from their order or spacing.
     */
    public static final int icon_none_address = 0x7f03009f;
    public static final int icon_none_collect = 0x7f0300a0;
    public static final int icon_none_friends = 0x7f0300a1;
    public static final int icon_none_network = 0x7f0300a2;
    public static final int icon_none_notice = 0x7f0300a3;
    public static final int icon_none_order = 0x7f0300a4;
    public static final int icon_none_shoppingcart = 0x7f0300a5;
    public static final int icon_nothing = 0x7f0300a6;
    public static final int icon_notice_zan = 0x7f0300a7;
    public static final int icon_play = 0x7f0300a8;
    public static final int icon_pop_selected = 0x7f0300a9;
    public static final int icon_post = 0x7f0300aa;
    public static final int icon_published = 0x7f0300ab;
    public static final int icon_pull = 0x7f0300ac;
    public static final int icon_qq = 0x7f0300ad;
    public static final int icon_read_gray = 0x7f0300ae;
    public static final int icon_read_light = 0x7f0300af;
    public static final int icon_recmd_reason = 0x7f0300b0;
    public static final int icon_refrence = 0x7f0300b1;
    public static final int icon_refund_ing_gray = 0x7f0300b2;
    public static final int icon_refund_ing_light = 0x7f0300b3;
    public static final int icon_refund_receive_gray = 0x7f0300b4;
    public static final int icon_refund_receive_light = 0x7f0300b5;
    public static final int icon_refund_succed_gray = 0x7f0300b6;
    public static final int icon_refund_succeed_light = 0x7f0300b7;
    public static final int icon_reply = 0x7f0300b8;
    public static final int icon_report_reply = 0x7f0300b9;
    public static final int icon_reported = 0x7f0300ba;
    public static final int icon_resize = 0x7f0300bb;
    public static final int icon_revert = 0x7f0300bc;
    public static final int icon_search = 0x7f0300bd;
    public static final int icon_server = 0x7f0300be;
    public static final int icon_setting = 0x7f0300bf;
    public static final int icon_share_btn = 0x7f0300c0;
    public static final int icon_tag = 0x7f0300c1;
    public static final int icon_tag_selected = 0x7f0300c2;
    public static final int icon_tag_small = 0x7f0300c3;
    public static final int icon_takephoto = 0x7f0300c4;
    public static final int icon_text_del = 0x7f0300c5;
    public static final int icon_time = 0x7f0300c6;
    public static final int icon_triangle_white = 0x7f0300c7;
    public static final int icon_uncollect = 0x7f0300c8;
    public static final int icon_up = 0x7f0300c9;
    public static final int icon_userdefault_friends = 0x7f0300ca;
    public static final int icon_userdefault_home = 0x7f0300cb;
    public static final int icon_userdefault_person = 0x7f0300cc;
    public static final int icon_userdefault_video = 0x7f0300cd;
    public static final int icon_userheader_default = 0x7f0300ce;
    public static final int icon_wait_pay = 0x7f0300cf;
    public static final int icon_watermark = 0x7f0300d0;
    public static final int icon_watermark_selected = 0x7f0300d1;
    public static final int icon_weibo = 0x7f0300d2;
    public static final int icon_weixin = 0x7f0300d3;
    public static final int icon_weixin_gray = 0x7f0300d4;
    public static final int icon_weixin_light = 0x7f0300d5;
    public static final int icon_wrong_network = 0x7f0300d6;
    public static final int icon_zhifubao_gray = 0x7f0300d7;
    public static final int icon_zhifubao_light = 0x7f0300d8;
    /**
     * indicator (0x7f0300d9) follows every icon_ name because 'n' sorts after 'c' in the second
     * letter, which closes the icon_ run that began with icon_add at 0x7f030059.
     */
    public static final int indicator = 0x7f0300d9;
    public static final int like_icon_gray = 0x7f0300da;
    public static final int market_logo = 0x7f0300db;
    public static final int nothing = 0x7f0300dc;
    public static final int qq_share = 0x7f0300dd;
    public static final int queen_icon = 0x7f0300de;
    public static final int quotation_left = 0x7f0300df;
    public static final int quotation_right = 0x7f0300e0;
    public static final int read_icon_gray = 0x7f0300e1;
    public static final int reply_icon_gray = 0x7f0300e2;
    public static final int report_icon96 = 0x7f0300e3;
    public static final int select_image = 0x7f0300e4;
    public static final int shadow = 0x7f0300e5;
    public static final int small_arrow_right = 0x7f0300e6;
    public static final int small_corner_darkgray_bg = 0x7f0300e7;
    /**
     * sticker1 through sticker8 hold consecutive values 0x7f0300e8 to 0x7f0300ef, so with the
     * values shown, sticker1 + (n − 1) equals stickern for n from 1 to 8.
     */
    public static final int sticker1 = 0x7f0300e8;
    public static final int sticker2 = 0x7f0300e9;
    public static final int sticker3 = 0x7f0300ea;
    public static final int sticker4 = 0x7f0300eb;
    public static final int sticker5 = 0x7f0300ec;
    public static final int sticker6 = 0x7f0300ed;
    public static final int sticker7 = 0x7f0300ee;
    public static final int sticker8 = 0x7f0300ef;
    public static final int tag_icon = 0x7f0300f0;
    public static final int topic_title_up = 0x7f0300f1;
    public static final int topics_recommd_icon = 0x7f0300f2;
    public static final int trash = 0x7f0300f3;
    public static final int vertical_shaped_button = 0x7f0300f4;
    public static final int vertical_shaped_button_click = 0x7f0300f5;
    public static final int video_exp_icon = 0x7f0300f6;
    public static final int video_full = 0x7f0300f7;
    public static final int vpi_line_indicator = 0x7f0300f8;
    public static final int vpi_triangle_indicator = 0x7f0300f9;
    public static final int weibo_share = 0x7f0300fa;
    public static final int weixin_share = 0x7f0300fb;
    public static final int weixin_share2 = 0x7f0300fc;
    public static final int white_plus = 0x7f0300fd;
    public static final int white_triangle_toright = 0x7f0300fe;
    /**
     * xlistview_arrow is 0x7f0300ff, entry 255 and the last of the 256 ids. The low 16 bits reach
     * up to 0xffff, so the entry count is far from spilling into the type byte.
     */
    public static final int xlistview_arrow = 0x7f0300ff;
}
