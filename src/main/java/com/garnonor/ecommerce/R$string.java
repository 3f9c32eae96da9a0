/*
 * Maps each string resource name to its int ID in the Android R-class style, as a table of 434
 * public static final int fields with no methods or state. Java inlines such compile-time
 * constants into every class that reads them, so a changed value reaches a caller only after that
 * caller is recompiled. Fields appear in ASCII name order: uppercase names come before lowercase
 * ones, and digits come before '_'. The values follow an order of their own, so a name's position
 * in the list cannot stand in for its ID, and the reverse also fails.
 */
package com.garnonor.ecommerce;

/**
 * Every value shares the top 16 bits 0x7f07, so only the low 16 bits tell entries apart. Checked
 * block by block, the 434 values cover 0x7f070000 through 0x7f0701b1 with no gap and no repeat, so
 * a hand-added entry must not reuse any value in that span. The 55 lowest IDs, 0x00 to 0x36 in the
 * low bits, hold the abc_, status_bar_, UM, cube_ptr_ and umeng_common_ entries, minus
 * umeng_common_icon. The other 379 run upward from 0x37 in the same order as their names.
 */
public final class R$string {
    /**
     * Twelve of the thirteen UM-prefixed entries take 0x7f070012 through 0x7f07001e, rising with
     * their names, and start right after status_bar_notification_info_overflow at 0x11. Together
     * with the entries further down, they belong to the low ID run rather than the name-ordered
     * upper run.
     */
    public static final int UMAppUpdate = 0x7f070012;
    public static final int UMBreak_Network = 0x7f070013;
    public static final int UMDialog_InstallAPK = 0x7f070014;
    public static final int UMGprsCondition = 0x7f070015;
    public static final int UMIgnore = 0x7f070016;
    public static final int UMNewVersion = 0x7f070017;
    public static final int UMNotNow = 0x7f070018;
    public static final int UMTargetSize = 0x7f070019;
    public static final int UMToast_IsUpdating = 0x7f07001a;
    /**
     * This name sorts between UMToast_IsUpdating and UMUpdateContent, yet its value 0x7f070036
     * lies outside the other UM IDs. It comes one past umeng_common_start_patch_notification at
     * 0x35 and closes the low run of 55 IDs. A scan of a value range therefore cannot assume that
     * one name prefix maps to one contiguous block.
     */
    public static final int UMUpdateCheck = 0x7f070036;
    public static final int UMUpdateContent = 0x7f07001b;
    public static final int UMUpdateNow = 0x7f07001c;
    public static final int UMUpdateSize = 0x7f07001d;
    public static final int UMUpdateTitle = 0x7f07001e;
    /**
     * The four VideoView entries take 0x37 through 0x3a and open the upper run. From here to the
     * end of the table, every field outside the low-run prefixes gets the next ID in name order.
     */
    public static final int VideoView_error_button = 0x7f070037;
    public static final int VideoView_error_text_invalid_progressive_playback = 0x7f070038;
    public static final int VideoView_error_text_unknown = 0x7f070039;
    public static final int VideoView_error_title = 0x7f07003a;
    /**
     * The abc_ entries hold the lowest values in the class, 0x7f070000 through 0x7f070010, which
     * is seventeen consecutive IDs. The next value, 0x11, goes to
     * status_bar_notification_info_overflow, which sorts much further down by name.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
    public static final int abc_action_bar_up_description = 0x7f070003;
    public static final int abc_action_menu_overflow_description = 0x7f070004;
    public static final int abc_action_mode_done = 0x7f070005;
    public static final int abc_activity_chooser_view_see_all = 0x7f070006;
    public static final int abc_activitychooserview_choose_application = 0x7f070007;
    public static final int abc_search_hint = 0x7f070008;
    public static final int abc_searchview_description_clear = 0x7f070009;
    public static final int abc_searchview_description_query = 0x7f07000a;
    public static final int abc_searchview_description_search = 0x7f07000b;
    public static final int abc_searchview_description_submit = 0x7f07000c;
    public static final int abc_searchview_description_voice = 0x7f07000d;
    public static final int abc_shareactionprovider_share_with = 0x7f07000e;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000f;
    public static final int abc_toolbar_collapse_description = 0x7f070010;
    /**
     * The alisdk_message_ entries are keyed by a number plus a suffix of _action, _message, _name
     * or _type, and they take 0x3b through 0xa8 in rising name order. As a result, the constants
     * for one number always sit next to each other. The numbers sort as text, not as integers. For
     * example, 10022 comes before 100 because '2' (0x32) sorts before '_' (0x5f) at the fourth
     * character.
     */
    public static final int alisdk_message_10000_action = 0x7f07003b;
    public static final int alisdk_message_10000_message = 0x7f07003c;
    public static final int alisdk_message_10000_name = 0x7f07003d;
    public static final int alisdk_message_10000_type = 0x7f07003e;
    public static final int alisdk_message_10002_action = 0x7f07003f;
    public static final int alisdk_message_10002_message = 0x7f070040;
    public static final int alisdk_message_10002_name = 0x7f070041;
    public static final int alisdk_message_10002_type = 0x7f070042;
    public static final int alisdk_message_10003_action = 0x7f070043;
    public static final int alisdk_message_10003_message = 0x7f070044;
    public static final int alisdk_message_10003_name = 0x7f070045;
    public static final int alisdk_message_10003_type = 0x7f070046;
    public static final int alisdk_message_10004_action = 0x7f070047;
    public static final int alisdk_message_10004_message = 0x7f070048;
    public static final int alisdk_message_10004_name = 0x7f070049;
    public static final int alisdk_message_10004_type = 0x7f07004a;
    public static final int alisdk_message_10005_action = 0x7f07004b;
    public static final int alisdk_message_10005_message = 0x7f07004c;
    public static final int alisdk_message_10005_name = 0x7f07004d;
    public static final int alisdk_message_10005_type = 0x7f07004e;
    public static final int alisdk_message_10010_action = 0x7f07004f;
    public static final int alisdk_message_10010_message = 0x7f070050;
    public static final int alisdk_message_10010_name = 0x7f070051;
    public static final int alisdk_message_10010_type = 0x7f070052;
    public static final int alisdk_message_10011_action = 0x7f070053;
    public static final int alisdk_message_10011_message = 0x7f070054;
    public static final int alisdk_message_10011_name = 0x7f070055;
    public static final int alisdk_message_10011_type = 0x7f070056;
    public static final int alisdk_message_10012_action = 0x7f070057;
    public static final int alisdk_message_10012_message = 0x7f070058;
    public static final int alisdk_message_10012_name = 0x7f070059;
    public static final int alisdk_message_10012_type = 0x7f07005a;
    public static final int alisdk_message_10014_action = 0x7f07005b;
    public static final int alisdk_message_10014_message = 0x7f07005c;
    public static final int alisdk_message_10014_name = 0x7f07005d;
    public static final int alisdk_message_10014_type = 0x7f07005e;
    /**
     * Number 10016 has only _action, _message and _type, which makes three IDs, 0x5f through 0x61.
     * The next number therefore starts at 0x62, not 0x63, and a lookup that builds an _name
     * identifier for 10016 finds no such field here.
     */
    public static final int alisdk_message_10016_action = 0x7f07005f;
    public static final int alisdk_message_10016_message = 0x7f070060;
    public static final int alisdk_message_10016_type = 0x7f070061;
    public static final int alisdk_message_10022_action = 0x7f070062;
    public static final int alisdk_message_10022_message = 0x7f070063;
    public static final int alisdk_message_10022_name = 0x7f070064;
    public static final int alisdk_message_10022_type = 0x7f070065;
    /**
     * The numbers 100 and 101 come after every five-digit number that starts with 100, because
     * each longer name has a digit where these have '_'. They still rise in value, with 100
     * holding 0x66 through 0x69 and 101 holding 0x6a through 0x6d.
     */
    public static final int alisdk_message_100_action = 0x7f070066;
    public static final int alisdk_message_100_message = 0x7f070067;
    public static final int alisdk_message_100_name = 0x7f070068;
    public static final int alisdk_message_100_type = 0x7f070069;
    public static final int alisdk_message_101_action = 0x7f07006a;
    public static final int alisdk_message_101_message = 0x7f07006b;
    public static final int alisdk_message_101_name = 0x7f07006c;
    public static final int alisdk_message_101_type = 0x7f07006d;
    public static final int alisdk_message_12_action = 0x7f07006e;
    public static final int alisdk_message_12_message = 0x7f07006f;
    public static final int alisdk_message_12_name = 0x7f070070;
    public static final int alisdk_message_12_type = 0x7f070071;
    public static final int alisdk_message_13_action = 0x7f070072;
    public static final int alisdk_message_13_message = 0x7f070073;
    public static final int alisdk_message_13_name = 0x7f070074;
    public static final int alisdk_message_13_type = 0x7f070075;
    public static final int alisdk_message_14_action = 0x7f070076;
    public static final int alisdk_message_14_message = 0x7f070077;
    public static final int alisdk_message_14_name = 0x7f070078;
    public static final int alisdk_message_14_type = 0x7f070079;
    public static final int alisdk_message_15_action = 0x7f07007a;
    public static final int alisdk_message_15_message = 0x7f07007b;
    public static final int alisdk_message_15_name = 0x7f07007c;
    public static final int alisdk_message_15_type = 0x7f07007d;
    public static final int alisdk_message_16_action = 0x7f07007e;
    public static final int alisdk_message_16_message = 0x7f07007f;
    public static final int alisdk_message_16_name = 0x7f070080;
    public static final int alisdk_message_16_type = 0x7f070081;
    public static final int alisdk_message_17_action = 0x7f070082;
    public static final int alisdk_message_17_message = 0x7f070083;
    public static final int alisdk_message_17_name = 0x7f070084;
    public static final int alisdk_message_17_type = 0x7f070085;
    /**
     * Number 1 comes after 17 for the same textual reason: at the character after the shared "1",
     * the '7' (0x37) in 17 sorts before the '_' (0x5f) that follows 1. Its four IDs, 0x86 through
     * 0x89, therefore follow 17's last ID, 0x85.
     */
    public static final int alisdk_message_1_action = 0x7f070086;
    public static final int alisdk_message_1_message = 0x7f070087;
    public static final int alisdk_message_1_name = 0x7f070088;
    public static final int alisdk_message_1_type = 0x7f070089;
    public static final int alisdk_message_2_action = 0x7f07008a;
    public static final int alisdk_message_2_message = 0x7f07008b;
    public static final int alisdk_message_2_name = 0x7f07008c;
    public static final int alisdk_message_2_type = 0x7f07008d;
    public static final int alisdk_message_651_action = 0x7f07008e;
    public static final int alisdk_message_651_message = 0x7f07008f;
    public static final int alisdk_message_651_name = 0x7f070090;
    public static final int alisdk_message_651_type = 0x7f070091;
    /**
     * Each number from 701 through 705 has three entries and no _name. That makes five numbers
     * times three, or fifteen IDs, from 0x92 through 0xa0, so each number's block is three wide
     * instead of four.
     */
    public static final int alisdk_message_701_action = 0x7f070092;
    public static final int alisdk_message_701_message = 0x7f070093;
    public static final int alisdk_message_701_type = 0x7f070094;
    public static final int alisdk_message_702_action = 0x7f070095;
    public static final int alisdk_message_702_message = 0x7f070096;
    public static final int alisdk_message_702_type = 0x7f070097;
    public static final int alisdk_message_703_action = 0x7f070098;
    public static final int alisdk_message_703_message = 0x7f070099;
    public static final int alisdk_message_703_type = 0x7f07009a;
    public static final int alisdk_message_704_action = 0x7f07009b;
    public static final int alisdk_message_704_message = 0x7f07009c;
    public static final int alisdk_message_704_type = 0x7f07009d;
    public static final int alisdk_message_705_action = 0x7f07009e;
    public static final int alisdk_message_705_message = 0x7f07009f;
    public static final int alisdk_message_705_type = 0x7f0700a0;
    /**
     * Numbers 951 and 952 return to the four-suffix pattern, with 951 at 0xa1 through 0xa4 and 952
     * at 0xa5 through 0xa8. This ends the alisdk_message_ block, and aliwx_aliwangwang follows at
     * 0xa9.
     */
    public static final int alisdk_message_951_action = 0x7f0700a1;
    public static final int alisdk_message_951_message = 0x7f0700a2;
    public static final int alisdk_message_951_name = 0x7f0700a3;
    public static final int alisdk_message_951_type = 0x7f0700a4;
    public static final int alisdk_message_952_action = 0x7f0700a5;
    public static final int alisdk_message_952_message = 0x7f0700a6;
    public static final int alisdk_message_952_name = 0x7f0700a7;
    public static final int alisdk_message_952_type = 0x7f0700a8;
    /**
     * The aliwx_ entries form the largest prefix group in the class: 159 constants from 0xa9
     * through 0x147, with the value rising one step per name. Inserting a name in the middle of
     * this group would shift every later ID in any regenerated table, so IDs should be read from
     * the field, never counted from a neighbour.
     */
    public static final int aliwx_aliwangwang = 0x7f0700a9;
    public static final int aliwx_app_name = 0x7f0700aa;
    public static final int aliwx_at_message_all_read = 0x7f0700ab;
    public static final int aliwx_at_message_all_unread = 0x7f0700ac;
    public static final int aliwx_at_message_at_again = 0x7f0700ad;
    public static final int aliwx_at_message_detail_title = 0x7f0700ae;
    public static final int aliwx_at_message_mark_all_read = 0x7f0700af;
    public static final int aliwx_at_message_read = 0x7f0700b0;
    public static final int aliwx_at_message_read_time = 0x7f0700b1;
    public static final int aliwx_at_message_read_unread = 0x7f0700b2;
    public static final int aliwx_at_message_receive = 0x7f0700b3;
    public static final int aliwx_at_message_receive_title_read = 0x7f0700b4;
    public static final int aliwx_at_message_receive_title_unread = 0x7f0700b5;
    public static final int aliwx_at_message_send = 0x7f0700b6;
    public static final int aliwx_at_message_title = 0x7f0700b7;
    public static final int aliwx_at_message_unread = 0x7f0700b8;
    public static final int aliwx_at_msg_notify = 0x7f0700b9;
    public static final int aliwx_at_msg_unread_count = 0x7f0700ba;
    public static final int aliwx_back = 0x7f0700bb;
    public static final int aliwx_blacklist_send_msg_toast = 0x7f0700bc;
    public static final int aliwx_buy = 0x7f0700bd;
    public static final int aliwx_cancel = 0x7f0700be;
    public static final int aliwx_cannot_launch_album = 0x7f0700bf;
    public static final int aliwx_chatting_msg_cleared = 0x7f0700c0;
    public static final int aliwx_check_code_and = 0x7f0700c1;
    public static final int aliwx_check_code_cancel = 0x7f0700c2;
    public static final int aliwx_check_code_change = 0x7f0700c3;
    public static final int aliwx_check_code_click = 0x7f0700c4;
    public static final int aliwx_check_code_complete = 0x7f0700c5;
    public static final int aliwx_check_code_fail = 0x7f0700c6;
    public static final int aliwx_checkcode_fail = 0x7f0700c7;
    public static final int aliwx_checkcode_success = 0x7f0700c8;
    public static final int aliwx_clear_chatting_msg = 0x7f0700c9;
    public static final int aliwx_cloud_chat_pwd_hint = 0x7f0700ca;
    public static final int aliwx_cloud_msg_mention = 0x7f0700cb;
    public static final int aliwx_cloud_password_hint = 0x7f0700cc;
    public static final int aliwx_confirm = 0x7f0700cd;
    public static final int aliwx_conversation_cancel_top = 0x7f0700ce;
    public static final int aliwx_conversation_del = 0x7f0700cf;
    public static final int aliwx_conversation_list_empty = 0x7f0700d0;
    public static final int aliwx_conversation_title = 0x7f0700d1;
    public static final int aliwx_conversation_top = 0x7f0700d2;
    public static final int aliwx_conversation_top_fail_tip = 0x7f0700d3;
    public static final int aliwx_copy = 0x7f0700d4;
    public static final int aliwx_default_time = 0x7f0700d5;
    public static final int aliwx_del_message = 0x7f0700d6;
    public static final int aliwx_do_not_prompt_any_more = 0x7f0700d7;
    public static final int aliwx_download_image_failed = 0x7f0700d8;
    public static final int aliwx_download_original = 0x7f0700d9;
    public static final int aliwx_download_original_fail = 0x7f0700da;
    public static final int aliwx_download_original_success = 0x7f0700db;
    public static final int aliwx_download_original_with_size = 0x7f0700dc;
    public static final int aliwx_file_read_err = 0x7f0700dd;
    public static final int aliwx_finish = 0x7f0700de;
    public static final int aliwx_forget_cloud_password = 0x7f0700df;
    public static final int aliwx_forward = 0x7f0700e0;
    public static final int aliwx_freight = 0x7f0700e1;
    public static final int aliwx_friend_search = 0x7f0700e2;
    public static final int aliwx_goods_offline = 0x7f0700e3;
    public static final int aliwx_goto_chat_list_bottom = 0x7f0700e4;
    public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 0x7f0700e5;
    public static final int aliwx_image_save_fail = 0x7f0700e6;
    public static final int aliwx_image_saved = 0x7f0700e7;
    public static final int aliwx_insert_sdcard = 0x7f0700e8;
    public static final int aliwx_last_update_time = 0x7f0700e9;
    public static final int aliwx_loading = 0x7f0700ea;
    public static final int aliwx_mark_all_at_msg_read_failed = 0x7f0700eb;
    public static final int aliwx_mark_all_at_msg_read_success = 0x7f0700ec;
    public static final int aliwx_more = 0x7f0700ed;
    public static final int aliwx_more_function = 0x7f0700ee;
    public static final int aliwx_move_cancel_toast = 0x7f0700ef;
    public static final int aliwx_msg_empty = 0x7f0700f0;
    public static final int aliwx_msg_not_support = 0x7f0700f1;
    public static final int aliwx_multi_delete_image_title = 0x7f0700f2;
    public static final int aliwx_multi_image_brower = 0x7f0700f3;
    public static final int aliwx_net_null = 0x7f0700f4;
    public static final int aliwx_net_null_setting = 0x7f0700f5;
    public static final int aliwx_no_enough_sdcard_size = 0x7f0700f6;
    public static final int aliwx_no_microphone_permission_alert_message = 0x7f0700f7;
    public static final int aliwx_no_microphone_permission_alert_title = 0x7f0700f8;
    public static final int aliwx_no_more_at_msg_context = 0x7f0700f9;
    public static final int aliwx_no_support_photo = 0x7f0700fa;
    public static final int aliwx_no_ww_friend = 0x7f0700fb;
    public static final int aliwx_now_price = 0x7f0700fc;
    public static final int aliwx_null_image = 0x7f0700fd;
    public static final int aliwx_origin_price = 0x7f0700fe;
    public static final int aliwx_packageTime = 0x7f0700ff;
    public static final int aliwx_password_invalid = 0x7f070100;
    public static final int aliwx_picture_mark = 0x7f070101;
    public static final int aliwx_preview = 0x7f070102;
    public static final int aliwx_public_account_update_tip = 0x7f070103;
    /**
     * The pull-to-refresh entries come in variants that do not all have the same set of labels.
     * The contact variant has only pull and release, and the friend variant has only pull. Of the
     * named variants, only from_bottom and tribe_members carry all three. A caller that picks a
     * label by state for one variant cannot rely on a sibling entry existing for another.
     */
    public static final int aliwx_pull_to_refresh_contact_pull_label = 0x7f070104;
    public static final int aliwx_pull_to_refresh_contact_release_label = 0x7f070105;
    public static final int aliwx_pull_to_refresh_friend_pull_label = 0x7f070106;
    public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f070107;
    public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f070108;
    public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f070109;
    public static final int aliwx_pull_to_refresh_pull_label = 0x7f07010a;
    public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f07010b;
    public static final int aliwx_pull_to_refresh_release_label = 0x7f07010c;
    public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 0x7f07010d;
    public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 0x7f07010e;
    public static final int aliwx_pull_to_refresh_tribe_members_release_label = 0x7f07010f;
    /**
     * These three entries carry loading, pull and release rather than the refreshing, pull and
     * release set used above. The alphabetic sort places them at 0x110 through 0x112, ahead of
     * aliwx_re_send.
     */
    public static final int aliwx_pull_up_to_load_more_at_msg_loading = 0x7f070110;
    public static final int aliwx_pull_up_to_load_more_at_msg_pull = 0x7f070111;
    public static final int aliwx_pull_up_to_load_more_at_msg_release = 0x7f070112;
    public static final int aliwx_re_send = 0x7f070113;
    public static final int aliwx_re_send_msg = 0x7f070114;
    public static final int aliwx_re_sync_msg = 0x7f070115;
    public static final int aliwx_receiver_again = 0x7f070116;
    public static final int aliwx_record_time = 0x7f070117;
    public static final int aliwx_record_too_short = 0x7f070118;
    public static final int aliwx_refresh_fail = 0x7f070119;
    public static final int aliwx_refresh_success = 0x7f07011a;
    public static final int aliwx_release_stop_record = 0x7f07011b;
    public static final int aliwx_releast_send = 0x7f07011c;
    public static final int aliwx_reload_again = 0x7f07011d;
    public static final int aliwx_reply_bar_album = 0x7f07011e;
    public static final int aliwx_reply_bar_camera = 0x7f07011f;
    public static final int aliwx_res_version = 0x7f070120;
    public static final int aliwx_rmb_character = 0x7f070121;
    public static final int aliwx_save = 0x7f070122;
    public static final int aliwx_search = 0x7f070123;
    public static final int aliwx_search_text_hint = 0x7f070124;
    public static final int aliwx_send = 0x7f070125;
    public static final int aliwx_send_at_all_message_read = 0x7f070126;
    public static final int aliwx_send_at_all_message_unread = 0x7f070127;
    public static final int aliwx_send_at_message_read = 0x7f070128;
    public static final int aliwx_send_at_message_see_detail = 0x7f070129;
    public static final int aliwx_send_at_message_unread = 0x7f07012a;
    public static final int aliwx_send_at_msg_detail_at_again = 0x7f07012b;
    public static final int aliwx_send_at_msg_detail_content = 0x7f07012c;
    public static final int aliwx_send_at_msg_detail_read = 0x7f07012d;
    public static final int aliwx_send_at_msg_detail_unread = 0x7f07012e;
    public static final int aliwx_send_original = 0x7f07012f;
    public static final int aliwx_send_url = 0x7f070130;
    public static final int aliwx_sender_inputing = 0x7f070131;
    public static final int aliwx_sender_selecting_picture = 0x7f070132;
    public static final int aliwx_sender_speaking = 0x7f070133;
    public static final int aliwx_server_unconnected = 0x7f070134;
    public static final int aliwx_setting_hint = 0x7f070135;
    public static final int aliwx_smily_tao = 0x7f070136;
    public static final int aliwx_smily_ww = 0x7f070137;
    public static final int aliwx_speak_toast = 0x7f070138;
    public static final int aliwx_start = 0x7f070139;
    public static final int aliwx_start_camera_error = 0x7f07013a;
    public static final int aliwx_sync_failed = 0x7f07013b;
    public static final int aliwx_sync_success = 0x7f07013c;
    public static final int aliwx_title_back = 0x7f07013d;
    public static final int aliwx_tribe_at_notification_tip = 0x7f07013e;
    public static final int aliwx_tribe_normal_notification_tip = 0x7f07013f;
    public static final int aliwx_ttid = 0x7f070140;
    public static final int aliwx_ttid_check_url = 0x7f070141;
    public static final int aliwx_ungroup = 0x7f070142;
    public static final int aliwx_unread_noti = 0x7f070143;
    public static final int aliwx_update_client_info_url = 0x7f070144;
    public static final int aliwx_updating_messsage = 0x7f070145;
    public static final int aliwx_ww_unread_noti2 = 0x7f070146;
    public static final int aliwx_ww_unread_noti3 = 0x7f070147;
    /**
     * The app_name entry takes 0x148, one past the last aliwx_ ID. The entries through cancel at
     * 0x14b keep the one-step rise of the upper run.
     */
    public static final int app_name = 0x7f070148;
    public static final int auth_cancel = 0x7f070149;
    public static final int auth_success = 0x7f07014a;
    public static final int cancel = 0x7f07014b;
    /**
     * The six com_taobao_tae_sdk_ entries hold 0x14c through 0x151. The next name-ordered field,
     * cube_ptr_hours_ago, drops back into the low run, so the upper run continues only at
     * mediacontroller_play_pause with 0x152.
     */
    public static final int com_taobao_tae_sdk_alert_message = 0x7f07014c;
    public static final int com_taobao_tae_sdk_back_message = 0x7f07014d;
    public static final int com_taobao_tae_sdk_close_message = 0x7f07014e;
    public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f07014f;
    public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f070150;
    public static final int com_taobao_tae_sdk_system_exception = 0x7f070151;
    /**
     * The cube_ptr_ entries sort here by name but hold 0x1f through 0x27. These nine IDs sit in
     * the low run between the last UM value, 0x1e, and the first umeng_common_ value, 0x28. In
     * file order, the value therefore falls from 0x151 to 0x1f and jumps back up to 0x152 after
     * this group.
     */
    public static final int cube_ptr_hours_ago = 0x7f07001f;
    public static final int cube_ptr_last_update = 0x7f070020;
    public static final int cube_ptr_minutes_ago = 0x7f070021;
    public static final int cube_ptr_pull_down = 0x7f070022;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f070023;
    public static final int cube_ptr_refresh_complete = 0x7f070024;
    public static final int cube_ptr_refreshing = 0x7f070025;
    public static final int cube_ptr_release_to_refresh = 0x7f070026;
    public static final int cube_ptr_seconds_ago = 0x7f070027;
    public static final int mediacontroller_play_pause = 0x7f070152;
    /**
     * The six permission_ entries come in description and label pairs for three groups, at 0x153
     * through 0x158. Each description ID is one less than its label's ID because "description"
     * sorts before "label".
     */
    public static final int permission_group_tools_description = 0x7f070153;
    public static final int permission_group_tools_label = 0x7f070154;
    public static final int permission_receive_messages_description = 0x7f070155;
    public static final int permission_receive_messages_label = 0x7f070156;
    public static final int permission_write_providers_description = 0x7f070157;
    public static final int permission_write_providers_label = 0x7f070158;
    /**
     * The s_ entries are the second-largest group: 70 constants from 0x159 through 0x19e, rising
     * one step per name. Names that differ only by a trailing digit, such as the three nickname
     * entries or the numbered network entries, still get separate consecutive IDs and are not
     * interchangeable.
     */
    public static final int s_add_goods_limit = 0x7f070159;
    public static final int s_all_comment = 0x7f07015a;
    public static final int s_all_replys = 0x7f07015b;
    public static final int s_cancle = 0x7f07015c;
    public static final int s_clear_message = 0x7f07015d;
    public static final int s_collect = 0x7f07015e;
    public static final int s_copy_link_success = 0x7f07015f;
    public static final int s_delete = 0x7f070160;
    public static final int s_delete_address = 0x7f070161;
    public static final int s_delete_biao = 0x7f070162;
    public static final int s_delete_label = 0x7f070163;
    public static final int s_delete_yaola = 0x7f070164;
    public static final int s_evaluate_count_most_100 = 0x7f070165;
    public static final int s_evaluate_success = 0x7f070166;
    public static final int s_flow = 0x7f070167;
    public static final int s_input_least_4 = 0x7f070168;
    public static final int s_least_1 = 0x7f070169;
    public static final int s_logistics = 0x7f07016a;
    public static final int s_logout_no = 0x7f07016b;
    public static final int s_logout_yes = 0x7f07016c;
    public static final int s_message_nothing = 0x7f07016d;
    public static final int s_money = 0x7f07016e;
    public static final int s_move_to_collect = 0x7f07016f;
    public static final int s_network = 0x7f070170;
    public static final int s_network1 = 0x7f070171;
    public static final int s_network2 = 0x7f070172;
    public static final int s_no_collect = 0x7f070173;
    public static final int s_no_network = 0x7f070174;
    public static final int s_no_network_save = 0x7f070175;
    public static final int s_no_replys = 0x7f070176;
    public static final int s_no_store = 0x7f070177;
    public static final int s_none_care_message = 0x7f070178;
    public static final int s_none_care_message_btn = 0x7f070179;
    public static final int s_none_cares = 0x7f07017a;
    public static final int s_none_collects = 0x7f07017b;
    public static final int s_none_dynanic = 0x7f07017c;
    public static final int s_none_find_friends = 0x7f07017d;
    public static final int s_none_more = 0x7f07017e;
    public static final int s_none_nickname1 = 0x7f07017f;
    public static final int s_none_nickname2 = 0x7f070180;
    public static final int s_none_nickname3 = 0x7f070181;
    public static final int s_none_orders = 0x7f070182;
    public static final int s_none_orders_evaluate = 0x7f070183;
    public static final int s_none_orders_message = 0x7f070184;
    public static final int s_none_shoppingcart = 0x7f070185;
    public static final int s_order_notice = 0x7f070186;
    public static final int s_password_same_wrong = 0x7f070187;
    public static final int s_password_wrong = 0x7f070188;
    public static final int s_phone_wrong = 0x7f070189;
    public static final int s_register = 0x7f07018a;
    public static final int s_remain = 0x7f07018b;
    public static final int s_reply_count_least_2 = 0x7f07018c;
    public static final int s_reply_count_least_4 = 0x7f07018d;
    public static final int s_reply_count_most_100 = 0x7f07018e;
    public static final int s_reply_count_most_1200 = 0x7f07018f;
    public static final int s_reply_give_up_content = 0x7f070190;
    public static final int s_reply_give_up_cosmetic = 0x7f070191;
    public static final int s_rob = 0x7f070192;
    public static final int s_search_goods_none = 0x7f070193;
    public static final int s_select_goods = 0x7f070194;
    public static final int s_select_pay_way = 0x7f070195;
    public static final int s_select_reasons = 0x7f070196;
    public static final int s_send_success = 0x7f070197;
    public static final int s_setup = 0x7f070198;
    public static final int s_sure = 0x7f070199;
    public static final int s_total_money = 0x7f07019a;
    public static final int s_total_yunfei = 0x7f07019b;
    public static final int s_update = 0x7f07019c;
    public static final int s_update_code = 0x7f07019d;
    public static final int s_update_psw = 0x7f07019e;
    /**
     * This name sorts here but holds 0x11, between the last abc_ value, 0x10, and UMAppUpdate at
     * 0x12. It is the only status_bar_ entry and the only low-run field between the s_ and tb_
     * groups.
     */
    public static final int status_bar_notification_info_overflow = 0x7f070011;
    /**
     * This entry takes 0x19f, one past s_update_psw at 0x19e, which shows that the upper run
     * skipped over the low-valued status_bar_ field above.
     */
    public static final int tb_munion_tip_download_prefix = 0x7f07019f;
    public static final int text_search = 0x7f0701a0;
    /**
     * The seven third_ entries hold 0x1a1 through 0x1a7, rising with their names and ending right
     * before umeng_common_icon.
     */
    public static final int third_authFail = 0x7f0701a1;
    public static final int third_noinstall_QQ = 0x7f0701a2;
    public static final int third_share_cancel = 0x7f0701a3;
    public static final int third_share_fail = 0x7f0701a4;
    public static final int third_share_success = 0x7f0701a5;
    public static final int third_wx_noinstall = 0x7f0701a6;
    public static final int third_wxapi_initfail = 0x7f0701a7;
    /**
     * Fourteen of the fifteen umeng_common_ entries sit in the low run at 0x28 through 0x35,
     * rising in name order. Because umeng_common_icon is left out of that run,
     * umeng_common_info_interrupt gets 0x2f, one past umeng_common_download_notification_prefix at
     * 0x2e, instead of leaving a gap.
     */
    public static final int umeng_common_action_cancel = 0x7f070028;
    public static final int umeng_common_action_continue = 0x7f070029;
    public static final int umeng_common_action_info_exist = 0x7f07002a;
    public static final int umeng_common_action_pause = 0x7f07002b;
    public static final int umeng_common_download_failed = 0x7f07002c;
    public static final int umeng_common_download_finish = 0x7f07002d;
    public static final int umeng_common_download_notification_prefix = 0x7f07002e;
    /**
     * This is the one umeng_common_ entry in the upper run, at 0x1a8. It sits between
     * third_wxapi_initfail at 0x1a7 and vitamio_init_decoders at 0x1a9, so the IDs for one prefix
     * can be split across both runs.
     */
    public static final int umeng_common_icon = 0x7f0701a8;
    public static final int umeng_common_info_interrupt = 0x7f07002f;
    public static final int umeng_common_network_break_alert = 0x7f070030;
    public static final int umeng_common_patch_finish = 0x7f070031;
    public static final int umeng_common_pause_notification_prefix = 0x7f070032;
    public static final int umeng_common_silent_download_finish = 0x7f070033;
    public static final int umeng_common_start_download_notification = 0x7f070034;
    public static final int umeng_common_start_patch_notification = 0x7f070035;
    /**
     * The two vitamio_ entries take 0x1a9 and 0x1aa, and wb_authFail follows at 0x1ab.
     */
    public static final int vitamio_init_decoders = 0x7f0701a9;
    public static final int vitamio_library_app_name = 0x7f0701aa;
    public static final int wb_authFail = 0x7f0701ab;
    /**
     * The six xlistview_ entries end the table at 0x1ac through 0x1b1. Their last value,
     * 0x7f0701b1, is the highest ID in the class, 433 above the lowest, which is consistent with
     * 434 distinct, gap-free values.
     */
    public static final int xlistview_footer_hint_normal = 0x7f0701ac;
    public static final int xlistview_footer_hint_ready = 0x7f0701ad;
    public static final int xlistview_header_hint_loading = 0x7f0701ae;
    public static final int xlistview_header_hint_normal = 0x7f0701af;
    public static final int xlistview_header_hint_ready = 0x7f0701b0;
    public static final int xlistview_header_last_time = 0x7f0701b1;
}
