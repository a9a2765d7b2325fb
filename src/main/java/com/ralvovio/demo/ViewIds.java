/*
 * Holds a fixed table of named int constants in one final class, with no methods, no changing
 * state and no order of calls to respect. Each field is a compile-time constant, so Java copies
 * its literal into any class that refers to it. Editing a value here therefore has no effect on
 * such a class until that class is recompiled too, and the fields may serve as case labels in a
 * switch. The 952 values climb strictly in declaration order from 2131361793 to 2131362812, so
 * none repeats. That span holds 1020 values, leaving 68 that no field here takes.
 */
package com.ralvovio.demo;

/**
 * View id constants.
 */
public final class ViewIds {
    /**
     * Declarations run in the character-code order of their names. That puts uppercase names such
     * as this one ahead of lowercase ones, with the underscore sorting between the two cases, so
     * actionWebsite precedes action_bar. At 2131361793 this is the smallest value in the class,
     * 1019 below zoom, the largest.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * 2131361794 is one above BOTTOM_END, but the next constant jumps by four. Stepping by one
     * from here therefore reaches values that no field in this class holds.
     */
    public static final int BOTTOM_START = 2131361794;

    /**
     * NO_DEBUG is 2131361798, four above BOTTOM_START, so 2131361795 through 2131361797 belong to
     * no field here. A loop that counts up from the first constant and expects every value to have
     * a name hits these three holes first.
     */
    public static final int NO_DEBUG = 2131361798;

    /**
     * SHOW_ALL at 2131361800 skips 2131361799, one of the 68 values in the class's span with no
     * name.
     */
    public static final int SHOW_ALL = 2131361800;

    public static final int SHOW_PATH = 2131361801;

    public static final int SHOW_PROGRESS = 2131361802;

    /**
     * TOP_END at 2131361804 skips 2131361803 after SHOW_PROGRESS at 2131361802. The three SHOW_
     * names fill 2131361800 to 2131361802 without a gap, while the TOP_ pair sits apart.
     */
    public static final int TOP_END = 2131361804;

    public static final int TOP_START = 2131361805;

    /**
     * accelerate, at 2131361806, directly follows TOP_START at 2131361805. The switch from
     * uppercase to lowercase names costs no gap, because the values simply continue in
     * character-code order of the names.
     */
    public static final int accelerate = 2131361806;

    public static final int accessibility_action_clickable_span = 2131361807;

    /**
     * From accessibility_custom_action_0 at 2131361808 to accessibility_custom_action_9 at
     * 2131361839, the 32 suffixed names fill 32 values with no gap: 2131361839 − 2131361808 + 1 =
     * 32.
     */
    public static final int accessibility_custom_action_0 = 2131361808;

    public static final int accessibility_custom_action_1 = 2131361809;

    /**
     * Suffixes sort as text, not as numbers, so _10 at 2131361810 comes right after _1, and _2
     * only arrives at 2131361820. Adding a suffix number to the _0 value gives the wrong constant:
     * 2131361808 + 10 = 2131361818, which is _18, not _10.
     */
    public static final int accessibility_custom_action_10 = 2131361810;

    public static final int accessibility_custom_action_11 = 2131361811;

    public static final int accessibility_custom_action_12 = 2131361812;

    public static final int accessibility_custom_action_13 = 2131361813;

    public static final int accessibility_custom_action_14 = 2131361814;

    public static final int accessibility_custom_action_15 = 2131361815;

    public static final int accessibility_custom_action_16 = 2131361816;

    public static final int accessibility_custom_action_17 = 2131361817;

    public static final int accessibility_custom_action_18 = 2131361818;

    public static final int accessibility_custom_action_19 = 2131361819;

    /**
     * _2 at 2131361820 follows the ten _1x names at 2131361810 to 2131361819. This shows again
     * that a name's digits give its sort slot, not its offset.
     */
    public static final int accessibility_custom_action_2 = 2131361820;

    public static final int accessibility_custom_action_20 = 2131361821;

    public static final int accessibility_custom_action_21 = 2131361822;

    public static final int accessibility_custom_action_22 = 2131361823;

    public static final int accessibility_custom_action_23 = 2131361824;

    public static final int accessibility_custom_action_24 = 2131361825;

    public static final int accessibility_custom_action_25 = 2131361826;

    public static final int accessibility_custom_action_26 = 2131361827;

    public static final int accessibility_custom_action_27 = 2131361828;

    public static final int accessibility_custom_action_28 = 2131361829;

    public static final int accessibility_custom_action_29 = 2131361830;

    public static final int accessibility_custom_action_3 = 2131361831;

    public static final int accessibility_custom_action_30 = 2131361832;

    public static final int accessibility_custom_action_31 = 2131361833;

    public static final int accessibility_custom_action_4 = 2131361834;

    public static final int accessibility_custom_action_5 = 2131361835;

    public static final int accessibility_custom_action_6 = 2131361836;

    public static final int accessibility_custom_action_7 = 2131361837;

    public static final int accessibility_custom_action_8 = 2131361838;

    /**
     * _9 at 2131361839 is the last of the set. action0 then takes 2131361840, since acc sorts
     * before act and the digit 0 has a lower code than the letter A in actionAbout.
     */
    public static final int accessibility_custom_action_9 = 2131361839;

    public static final int action0 = 2131361840;

    /**
     * The camelCase action names from actionAbout at 2131361841 to actionWebsite at 2131361861 are
     * 21 contiguous values. They come before action_bar because every uppercase letter has a lower
     * code than the underscore.
     */
    public static final int actionAbout = 2131361841;

    public static final int actionAuto = 2131361842;

    public static final int actionConnect = 2131361843;

    public static final int actionDayNight = 2131361844;

    public static final int actionDiscover = 2131361845;

    public static final int actionDown = 2131361846;

    public static final int actionDownUp = 2131361847;

    public static final int actionEmail = 2131361848;

    public static final int actionExit = 2131361849;

    public static final int actionMore = 2131361850;

    public static final int actionPing = 2131361851;

    public static final int actionRefresh = 2131361852;

    public static final int actionRegister = 2131361853;

    public static final int actionReset = 2131361854;

    public static final int actionSetting = 2131361855;

    public static final int actionShare = 2131361856;

    public static final int actionSpeed = 2131361857;

    public static final int actionTelegram = 2131361858;

    public static final int actionTicket = 2131361859;

    public static final int actionUp = 2131361860;

    public static final int actionWebsite = 2131361861;

    /**
     * action_bar at 2131361862 opens the underscore names of the action family, which run to
     * action_text at 2131361878. actions follows at 2131361879 because the underscore's code is
     * below that of s.
     */
    public static final int action_bar = 2131361862;

    public static final int action_bar_activity_content = 2131361863;

    public static final int action_bar_container = 2131361864;

    public static final int action_bar_root = 2131361865;

    public static final int action_bar_spinner = 2131361866;

    public static final int action_bar_subtitle = 2131361867;

    public static final int action_bar_title = 2131361868;

    public static final int action_container = 2131361869;

    public static final int action_context_bar = 2131361870;

    public static final int action_divider = 2131361871;

    public static final int action_image = 2131361872;

    public static final int action_menu_divider = 2131361873;

    public static final int action_menu_presenter = 2131361874;

    public static final int action_mode_bar = 2131361875;

    public static final int action_mode_bar_stub = 2131361876;

    public static final int action_mode_close_button = 2131361877;

    public static final int action_text = 2131361878;

    public static final int actions = 2131361879;

    public static final int activity_chooser_view_content = 2131361880;

    public static final int adView = 2131361881;

    public static final int add = 2131361882;

    public static final int adjust_height = 2131361883;

    public static final int adjust_width = 2131361884;

    public static final int alertTitle = 2131361885;

    public static final int aligned = 2131361886;

    /**
     * allStates is 2131361888, two above aligned at 2131361886, so 2131361887 has no field here.
     * always then follows at 2131361889 without a gap, because l sorts before w.
     */
    public static final int allStates = 2131361888;

    public static final int always = 2131361889;

    /**
     * animateToEnd at 2131361891 again leaves one value, 2131361890, between it and always.
     */
    public static final int animateToEnd = 2131361891;

    public static final int animateToStart = 2131361892;

    public static final int antiClockwise = 2131361893;

    public static final int anticipate = 2131361894;

    public static final int arc = 2131361895;

    public static final int asConfigured = 2131361896;

    public static final int async = 2131361897;

    public static final int auto = 2131361898;

    public static final int autoComplete = 2131361899;

    public static final int autoCompleteToEnd = 2131361900;

    public static final int autoCompleteToStart = 2131361901;

    public static final int automatic = 2131361902;

    public static final int barrier = 2131361903;

    public static final int baseline = 2131361904;

    /**
     * bestChoice at 2131361907 sits three above baseline at 2131361904, so 2131361905 and
     * 2131361906 go unnamed.
     */
    public static final int bestChoice = 2131361907;

    public static final int blocking = 2131361908;

    public static final int both_month_week_view = 2131361909;

    public static final int bottom = 2131361910;

    public static final int bottomNavigate = 2131361911;

    public static final int bounce = 2131361912;

    /**
     * browser_actions_header_text is 2131361916, four above bounce at 2131361912, so 2131361913 to
     * 2131361915 have no field. The five browser_actions_ names then fill 2131361916 to 2131361920
     * in a row.
     */
    public static final int browser_actions_header_text = 2131361916;

    public static final int browser_actions_menu_item_icon = 2131361917;

    public static final int browser_actions_menu_item_text = 2131361918;

    public static final int browser_actions_menu_items = 2131361919;

    public static final int browser_actions_menu_view = 2131361920;

    /**
     * btn at 2131361921 sorts before btnAlipay because a name that is a prefix of another sorts
     * first. The btn camelCase names then run without a gap to btnWifi at 2131361964: 43 names
     * over 43 values.
     */
    public static final int btn = 2131361921;

    public static final int btnAlipay = 2131361922;

    public static final int btnBalance = 2131361923;

    public static final int btnCancel = 2131361924;

    public static final int btnCheckin = 2131361925;

    public static final int btnClose = 2131361926;

    public static final int btnConfirm = 2131361927;

    public static final int btnConnect = 2131361928;

    public static final int btnCopyCode = 2131361929;

    public static final int btnCopyLink = 2131361930;

    public static final int btnEmail = 2131361931;

    /**
     * btnExcharge is spelled as it stands. A reference must match it exactly; any other spelling
     * finds no field and fails to compile rather than falling back to a nearby name.
     */
    public static final int btnExcharge = 2131361932;

    public static final int btnFeedback = 2131361933;

    public static final int btnForget = 2131361934;

    public static final int btnGooglePlay = 2131361935;

    public static final int btnMenu = 2131361936;

    public static final int btnNotification = 2131361937;

    public static final int btnOrder = 2131361938;

    public static final int btnPasswordDisplay = 2131361939;

    public static final int btnPing = 2131361940;

    public static final int btnPrivacy = 2131361941;

    public static final int btnPromo = 2131361942;

    public static final int btnProxyShare = 2131361943;

    public static final int btnPurchase = 2131361944;

    public static final int btnRate = 2131361945;

    public static final int btnRefresh = 2131361946;

    public static final int btnReload = 2131361947;

    public static final int btnReply = 2131361948;

    public static final int btnSend = 2131361949;

    public static final int btnSendCode = 2131361950;

    public static final int btnSetting = 2131361951;

    public static final int btnShare = 2131361952;

    public static final int btnSign = 2131361953;

    public static final int btnSignOut = 2131361954;

    public static final int btnSpeed = 2131361955;

    public static final int btnSubmit = 2131361956;

    public static final int btnTelegram = 2131361957;

    public static final int btnTrafficReset = 2131361958;

    public static final int btnUpdate = 2131361959;

    public static final int btnUsage = 2131361960;

    public static final int btnVIP = 2131361961;

    public static final int btnView = 2131361962;

    public static final int btnWebsite = 2131361963;

    public static final int btnWifi = 2131361964;

    /**
     * btn_update at 2131361965 is a separate field from btnUpdate at 2131361959, six values apart,
     * so swapping one for the other compiles yet yields a different int. It follows btnWifi
     * because W has a lower code than the underscore.
     */
    public static final int btn_update = 2131361965;

    public static final int buttonPanel = 2131361966;

    /**
     * callMeasure at 2131361968 leaves 2131361967 unnamed after buttonPanel at 2131361966.
     */
    public static final int callMeasure = 2131361968;

    public static final int calligraphy_tag_id = 2131361969;

    public static final int cancel_action = 2131361970;

    public static final int cancel_button = 2131361971;

    public static final int carryVelocity = 2131361972;

    public static final int center = 2131361973;

    public static final int centerCrop = 2131361974;

    public static final int centerInside = 2131361975;

    /**
     * chain at 2131361978 is three above centerInside at 2131361975, so 2131361976 and 2131361977
     * have no field.
     */
    public static final int chain = 2131361978;

    public static final int chain2 = 2131361979;

    /**
     * checkbox at 2131361981 leaves 2131361980 unnamed after chain2 at 2131361979. chain2 itself
     * comes after chain because chain is its prefix.
     */
    public static final int checkbox = 2131361981;

    public static final int checked = 2131361982;

    public static final int chronometer = 2131361983;

    public static final int circle_center = 2131361984;

    public static final int classic = 2131361985;

    public static final int clear_text = 2131361986;

    /**
     * clockwise at 2131361989 skips 2131361987 and 2131361988 after clear_text at 2131361986.
     */
    public static final int clockwise = 2131361989;

    public static final int closest = 2131361990;

    /**
     * column at 2131361992 skips 2131361991 after closest at 2131361990.
     */
    public static final int column = 2131361992;

    public static final int column_reverse = 2131361993;

    public static final int completeFabIcon = 2131361994;

    public static final int completeFabRoot = 2131361995;

    public static final int compress = 2131361996;

    public static final int confirm_button = 2131361997;

    public static final int constraint = 2131361998;

    public static final int container = 2131361999;

    public static final int content = 2131362000;

    public static final int contentPanel = 2131362001;

    public static final int contiguous = 2131362002;

    public static final int continuousVelocity = 2131362003;

    public static final int coordinator = 2131362004;

    public static final int cos = 2131362005;

    public static final int counterclockwise = 2131362006;

    public static final int cradle = 2131362007;

    /**
     * crisp_alert at 2131362008 opens the crisp_ names, which end with crisp_title_preview_message
     * at 2131362149. That is 142 names over 2131362149 − 2131362008 + 1 = 142 values, so this
     * block has no gap.
     */
    public static final int crisp_alert = 2131362008;

    public static final int crisp_ask_identity_message = 2131362009;

    public static final int crisp_attachment_container = 2131362010;

    public static final int crisp_audio_control = 2131362011;

    public static final int crisp_audio_cursor = 2131362012;

    public static final int crisp_audio_progress = 2131362013;

    public static final int crisp_audio_time = 2131362014;

    public static final int crisp_back_button_ask_identity_message = 2131362015;

    public static final int crisp_background_image_preview_message_placeholder = 2131362016;

    public static final int crisp_background_media_selection = 2131362017;

    public static final int crisp_banner_offline = 2131362018;

    public static final int crisp_banner_status_dead = 2131362019;

    public static final int crisp_button_add_event_data = 2131362020;

    public static final int crisp_button_attachment_add = 2131362021;

    public static final int crisp_button_attachment_file = 2131362022;

    public static final int crisp_button_attachment_photo = 2131362023;

    public static final int crisp_button_avatar_set = 2131362024;

    public static final int crisp_button_chat_header_close = 2131362025;

    public static final int crisp_button_field_ask_identity_message = 2131362026;

    public static final int crisp_button_field_message = 2131362027;

    public static final int crisp_button_mail_set = 2131362028;

    public static final int crisp_button_nickname_set = 2131362029;

    public static final int crisp_button_phone_set = 2131362030;

    public static final int crisp_button_reset_session = 2131362031;

    public static final int crisp_button_reset_token_id = 2131362032;

    public static final int crisp_button_send_attachment = 2131362033;

    public static final int crisp_button_send_noattachment = 2131362034;

    public static final int crisp_button_set_company = 2131362035;

    public static final int crisp_button_set_event = 2131362036;

    public static final int crisp_button_set_segment = 2131362037;

    public static final int crisp_button_set_session_data = 2131362038;

    public static final int crisp_button_set_token_id = 2131362039;

    public static final int crisp_button_smiley_add = 2131362040;

    public static final int crisp_button_website_set = 2131362041;

    public static final int crisp_chat_header_ongoing = 2131362042;

    public static final int crisp_chat_header_opened = 2131362043;

    public static final int crisp_check_field_message = 2131362044;

    public static final int crisp_checkbox_gifs = 2131362045;

    public static final int crisp_checkbox_smileys = 2131362046;

    /**
     * crisp_compose_dot_1 to _3 take 2131362047 to 2131362049 in suffix order. With single digits,
     * text order and numeric order agree, unlike the accessibility_custom_action_ set.
     */
    public static final int crisp_compose_dot_1 = 2131362047;

    public static final int crisp_compose_dot_2 = 2131362048;

    public static final int crisp_compose_dot_3 = 2131362049;

    public static final int crisp_content_chat = 2131362050;

    public static final int crisp_date = 2131362051;

    public static final int crisp_download_message = 2131362052;

    public static final int crisp_edittext_compose = 2131362053;

    public static final int crisp_fab_debug = 2131362054;

    public static final int crisp_field_ask_identity_message = 2131362055;

    public static final int crisp_field_message = 2131362056;

    public static final int crisp_fragment_chat = 2131362057;

    public static final int crisp_fragment_chat_placeholder = 2131362058;

    public static final int crisp_fragment_compose_placeholder = 2131362059;

    public static final int crisp_fragment_gallery = 2131362060;

    public static final int crisp_fragment_gifs_placeholder = 2131362061;

    public static final int crisp_fragment_header_placeholder = 2131362062;

    public static final int crisp_fragment_media_selection_placeholder = 2131362063;

    public static final int crisp_fragment_messages = 2131362064;

    public static final int crisp_fragment_messages_placeholder = 2131362065;

    public static final int crisp_fragment_smileys_placeholder = 2131362066;

    public static final int crisp_gallery_close = 2131362067;

    public static final int crisp_gallery_controls = 2131362068;

    public static final int crisp_gallery_download = 2131362069;

    public static final int crisp_gallery_next = 2131362070;

    public static final int crisp_gallery_pager_placeholder = 2131362071;

    public static final int crisp_gallery_previous = 2131362072;

    public static final int crisp_gallery_zoom = 2131362073;

    public static final int crisp_helpdesk_article = 2131362074;

    public static final int crisp_helpdesk_article_back = 2131362075;

    public static final int crisp_helpdesk_article_bar = 2131362076;

    public static final int crisp_helpdesk_article_content = 2131362077;

    public static final int crisp_helpdesk_article_open = 2131362078;

    public static final int crisp_helpdesk_article_progress = 2131362079;

    public static final int crisp_helpdesk_bottombar = 2131362080;

    public static final int crisp_helpdesk_bottombar_icon = 2131362081;

    public static final int crisp_helpdesk_bottombar_text = 2131362082;

    public static final int crisp_helpdesk_search_bar = 2131362083;

    public static final int crisp_helpdesk_search_close = 2131362084;

    public static final int crisp_helpdesk_search_field = 2131362085;

    public static final int crisp_helpdesk_search_icon = 2131362086;

    public static final int crisp_helpdesk_search_loader = 2131362087;

    public static final int crisp_helpdesk_search_noresult = 2131362088;

    public static final int crisp_helpdesk_search_results = 2131362089;

    public static final int crisp_helpdesk_search_suggest = 2131362090;

    public static final int crisp_icon_title_preview_message = 2131362091;

    public static final int crisp_image_channel = 2131362092;

    public static final int crisp_image_chat_header_ongoing_operator_avatar = 2131362093;

    public static final int crisp_image_gif = 2131362094;

    public static final int crisp_image_message = 2131362095;

    public static final int crisp_image_operator = 2131362096;

    public static final int crisp_image_preview_message = 2131362097;

    public static final int crisp_image_smiley = 2131362098;

    public static final int crisp_link_banner_dead = 2131362099;

    public static final int crisp_message_avatar = 2131362100;

    public static final int crisp_message_content = 2131362101;

    public static final int crisp_message_content_placeholder = 2131362102;

    public static final int crisp_message_line = 2131362103;

    public static final int crisp_message_status = 2131362104;

    public static final int crisp_message_status_error = 2131362105;

    public static final int crisp_message_status_error_retry = 2131362106;

    public static final int crisp_message_status_read = 2131362107;

    public static final int crisp_pick_identity_message = 2131362108;

    public static final int crisp_picker_message = 2131362109;

    public static final int crisp_picker_pick_identity_message = 2131362110;

    public static final int crisp_play_image_preview_message = 2131362111;

    /**
     * crisp_progressBar at 2131362112 comes before crisp_progress_attachment at 2131362113 because
     * B has a lower code than the underscore.
     */
    public static final int crisp_progressBar = 2131362112;

    public static final int crisp_progress_attachment = 2131362113;

    public static final int crisp_recycler_chat_header_channels = 2131362114;

    public static final int crisp_recycler_chat_header_operator_avatar = 2131362115;

    public static final int crisp_recycler_gifs = 2131362116;

    public static final int crisp_recycler_smileys = 2131362117;

    public static final int crisp_search_gifs = 2131362118;

    public static final int crisp_separator_banner_dead = 2131362119;

    public static final int crisp_separator_banner_offline = 2131362120;

    public static final int crisp_separator_compose = 2131362121;

    public static final int crisp_separator_media_selection = 2131362122;

    public static final int crisp_spinner_company = 2131362123;

    public static final int crisp_spinner_event_color = 2131362124;

    public static final int crisp_text_avatar = 2131362125;

    public static final int crisp_text_chat_header_ongoing_from = 2131362126;

    public static final int crisp_text_chat_header_ongoing_status = 2131362127;

    public static final int crisp_text_chat_header_opened_status = 2131362128;

    public static final int crisp_text_chat_header_opened_text = 2131362129;

    public static final int crisp_text_event_key = 2131362130;

    public static final int crisp_text_event_name = 2131362131;

    public static final int crisp_text_event_value = 2131362132;

    public static final int crisp_text_field_ask_identity_message = 2131362133;

    public static final int crisp_text_field_message = 2131362134;

    public static final int crisp_text_gifs_noresults = 2131362135;

    public static final int crisp_text_mail = 2131362136;

    public static final int crisp_text_message = 2131362137;

    public static final int crisp_text_more = 2131362138;

    public static final int crisp_text_nickname = 2131362139;

    public static final int crisp_text_phone = 2131362140;

    public static final int crisp_text_segment = 2131362141;

    public static final int crisp_text_session_data_key = 2131362142;

    public static final int crisp_text_session_data_value = 2131362143;

    public static final int crisp_text_title_preview_message = 2131362144;

    public static final int crisp_text_token_id = 2131362145;

    public static final int crisp_text_website = 2131362146;

    public static final int crisp_tile_chat_header = 2131362147;

    public static final int crisp_title_ask_identity_message = 2131362148;

    public static final int crisp_title_preview_message = 2131362149;

    /**
     * currentState takes 2131362150, directly after the last crisp_ value, since cu sorts after
     * cr.
     */
    public static final int currentState = 2131362150;

    public static final int custom = 2131362151;

    public static final int customPanel = 2131362152;

    public static final int cut = 2131362153;

    public static final int dark = 2131362154;

    public static final int dataBinding = 2131362155;

    public static final int date_picker_actions = 2131362156;

    public static final int decelerate = 2131362157;

    public static final int decelerateAndComplete = 2131362158;

    public static final int decor_content_parent = 2131362159;

    public static final int default_activity_button = 2131362160;

    public static final int default_mode = 2131362161;

    public static final int deltaRelative = 2131362162;

    /**
     * design_bottom_sheet at 2131362164 skips 2131362163 after deltaRelative at 2131362162.
     */
    public static final int design_bottom_sheet = 2131362164;

    public static final int design_menu_item_action_area = 2131362165;

    public static final int design_menu_item_action_area_stub = 2131362166;

    public static final int design_menu_item_text = 2131362167;

    public static final int design_navigation_view = 2131362168;

    public static final int dialog_button = 2131362169;

    /**
     * disabled at 2131362176 is seven above dialog_button at 2131362169, so six values, 2131362170
     * through 2131362175, have no field. This is the widest hole in the class.
     */
    public static final int disabled = 2131362176;

    public static final int disjoint = 2131362177;

    public static final int down = 2131362178;

    public static final int dragAnticlockwise = 2131362179;

    public static final int dragClockwise = 2131362180;

    public static final int dragDown = 2131362181;

    public static final int dragEnd = 2131362182;

    public static final int dragLeft = 2131362183;

    public static final int dragRight = 2131362184;

    public static final int dragStart = 2131362185;

    public static final int dragUp = 2131362186;

    public static final int dropdown_menu = 2131362187;

    public static final int easeIn = 2131362188;

    public static final int easeInOut = 2131362189;

    public static final int easeOut = 2131362190;

    public static final int east = 2131362191;

    public static final int edit_query = 2131362192;

    public static final int elastic = 2131362193;

    public static final int embed = 2131362194;

    public static final int end = 2131362195;

    public static final int endToStart = 2131362196;

    public static final int end_padder = 2131362197;

    /**
     * exo_ad_overlay at 2131362201 follows end_padder at 2131362197, leaving 2131362198 to
     * 2131362200 unnamed. The exo_ names then run unbroken to exo_vr at 2131362249: 49 names over
     * 49 values.
     */
    public static final int exo_ad_overlay = 2131362201;

    public static final int exo_artwork = 2131362202;

    public static final int exo_audio_track = 2131362203;

    public static final int exo_basic_controls = 2131362204;

    public static final int exo_bottom_bar = 2131362205;

    public static final int exo_buffering = 2131362206;

    public static final int exo_center_controls = 2131362207;

    public static final int exo_check = 2131362208;

    public static final int exo_content_frame = 2131362209;

    public static final int exo_controller = 2131362210;

    public static final int exo_controller_placeholder = 2131362211;

    public static final int exo_controls_background = 2131362212;

    public static final int exo_duration = 2131362213;

    public static final int exo_error_message = 2131362214;

    public static final int exo_extra_controls = 2131362215;

    public static final int exo_extra_controls_scroll_view = 2131362216;

    public static final int exo_ffwd = 2131362217;

    /**
     * exo_ffwd_with_amount at 2131362218 follows exo_ffwd at 2131362217, because a name sorts
     * directly after its own prefix when nothing else falls between them.
     */
    public static final int exo_ffwd_with_amount = 2131362218;

    public static final int exo_fullscreen = 2131362219;

    public static final int exo_icon = 2131362220;

    public static final int exo_main_text = 2131362221;

    public static final int exo_minimal_controls = 2131362222;

    public static final int exo_minimal_fullscreen = 2131362223;

    public static final int exo_next = 2131362224;

    public static final int exo_overflow_hide = 2131362225;

    public static final int exo_overflow_show = 2131362226;

    public static final int exo_overlay = 2131362227;

    public static final int exo_pause = 2131362228;

    public static final int exo_play = 2131362229;

    public static final int exo_play_pause = 2131362230;

    public static final int exo_playback_speed = 2131362231;

    public static final int exo_position = 2131362232;

    public static final int exo_prev = 2131362233;

    public static final int exo_progress = 2131362234;

    public static final int exo_progress_placeholder = 2131362235;

    public static final int exo_repeat_toggle = 2131362236;

    public static final int exo_rew = 2131362237;

    public static final int exo_rew_with_amount = 2131362238;

    public static final int exo_settings = 2131362239;

    public static final int exo_settings_listview = 2131362240;

    public static final int exo_shuffle = 2131362241;

    public static final int exo_shutter = 2131362242;

    public static final int exo_sub_text = 2131362243;

    public static final int exo_subtitle = 2131362244;

    public static final int exo_subtitles = 2131362245;

    public static final int exo_text = 2131362246;

    public static final int exo_time = 2131362247;

    public static final int exo_track_selection_view = 2131362248;

    public static final int exo_vr = 2131362249;

    public static final int expand = 2131362250;

    public static final int expand_activities_button = 2131362251;

    public static final int expanded_menu = 2131362252;

    public static final int fab_label = 2131362253;

    public static final int fade = 2131362254;

    public static final int fb = 2131362255;

    public static final int fill = 2131362256;

    /**
     * filled at 2131362259 sits three above fill at 2131362256, so 2131362257 and 2131362258 are
     * unnamed. fill still precedes filled as its prefix.
     */
    public static final int filled = 2131362259;

    public static final int first_day_of_month = 2131362260;

    public static final int fit = 2131362261;

    public static final int fitCenter = 2131362262;

    public static final int fitEnd = 2131362263;

    public static final int fitStart = 2131362264;

    /**
     * fitXY at 2131362266 leaves 2131362265 unnamed after fitStart at 2131362264.
     */
    public static final int fitXY = 2131362266;

    public static final int fixed = 2131362267;

    public static final int fixed_height = 2131362268;

    public static final int fixed_width = 2131362269;

    public static final int flex_end = 2131362270;

    public static final int flex_start = 2131362271;

    public static final int flip = 2131362272;

    public static final int floating = 2131362273;

    public static final int forever = 2131362274;

    public static final int fragment = 2131362275;

    public static final int fragmentConnect = 2131362276;

    public static final int fragment_container_view_tag = 2131362277;

    public static final int fragment_settings = 2131362278;

    public static final int frameContent = 2131362279;

    public static final int frost = 2131362280;

    public static final int fullscreen_header = 2131362281;

    public static final int g1 = 2131362282;

    public static final int g2 = 2131362283;

    public static final int ghost_view = 2131362284;

    public static final int ghost_view_holder = 2131362285;

    public static final int glide_custom_view_target_tag = 2131362286;

    public static final int gone = 2131362287;

    /**
     * groupContact at 2131362290 skips 2131362288 and 2131362289 after gone at 2131362287.
     */
    public static final int groupContact = 2131362290;

    public static final int groupInfoBottom = 2131362291;

    public static final int groupUser = 2131362292;

    public static final int group_divider = 2131362293;

    /**
     * hardware at 2131362296 skips 2131362294 and 2131362295 after group_divider at 2131362293.
     * group_divider follows groupUser because U has a lower code than the underscore.
     */
    public static final int hardware = 2131362296;

    public static final int header_title = 2131362297;

    /**
     * home at 2131362299 and honorRequest at 2131362301 each sit one past a hole, at 2131362298
     * and 2131362300 respectively.
     */
    public static final int home = 2131362299;

    public static final int honorRequest = 2131362301;

    public static final int horizontal_only = 2131362302;

    public static final int ib_close = 2131362303;

    public static final int icon = 2131362304;

    public static final int icon_frame = 2131362305;

    public static final int icon_group = 2131362306;

    public static final int icon_only = 2131362307;

    /**
     * ignore at 2131362309 leaves 2131362308 unnamed after icon_only at 2131362307.
     */
    public static final int ignore = 2131362309;

    public static final int ignoreRequest = 2131362310;

    public static final int image = 2131362311;

    public static final int imageCode = 2131362312;

    public static final int imageFlag = 2131362313;

    public static final int imageMap = 2131362314;

    public static final int imageStart = 2131362315;

    public static final int imageType = 2131362316;

    public static final int immediateStop = 2131362317;

    public static final int immersion_navigation_bar_view = 2131362318;

    public static final int immersion_status_bar_view = 2131362319;

    public static final int included = 2131362320;

    public static final int indeterminate = 2131362321;

    public static final int info = 2131362322;

    public static final int input = 2131362323;

    public static final int inputCode = 2131362324;

    public static final int inputContact = 2131362325;

    public static final int inputContent = 2131362326;

    public static final int inputInvite = 2131362327;

    public static final int inputMoney = 2131362328;

    public static final int inputNickname = 2131362329;

    public static final int inputPassword = 2131362330;

    public static final int inputPromo = 2131362331;

    public static final int inputTitle = 2131362332;

    public static final int inputUsername = 2131362333;

    public static final int invisible = 2131362334;

    public static final int inward = 2131362335;

    /**
     * italic at 2131362337 leaves 2131362336 unnamed after inward at 2131362335.
     */
    public static final int italic = 2131362337;

    public static final int itemInfo = 2131362338;

    public static final int itemTraffic = 2131362339;

    public static final int item_touch_helper_previous_elevation = 2131362340;

    /**
     * ivArrow at 2131362341 precedes iv_bg at 2131362342 because A has a lower code than the
     * underscore.
     */
    public static final int ivArrow = 2131362341;

    public static final int iv_bg = 2131362342;

    public static final int jumpToEnd = 2131362343;

    public static final int jumpToStart = 2131362344;

    public static final int labeled = 2131362345;

    public static final int last_select_day = 2131362346;

    public static final int last_select_day_ignore_current = 2131362347;

    public static final int layout = 2131362348;

    /**
     * layoutAds at 2131362349 opens 24 layout names that end with layoutVipExpireDate at
     * 2131362372. Since 2131362372 − 2131362349 + 1 = 24, the block is unbroken. layoutVip,
     * layoutVipExpire and layoutVipExpireDate come in that order because each is a prefix of the
     * next.
     */
    public static final int layoutAds = 2131362349;

    public static final int layoutBal = 2131362350;

    public static final int layoutBottom = 2131362351;

    public static final int layoutConnectLine = 2131362352;

    public static final int layoutConnectLineOther = 2131362353;

    public static final int layoutContact = 2131362354;

    public static final int layoutContent = 2131362355;

    public static final int layoutDiscount = 2131362356;

    public static final int layoutDrawer = 2131362357;

    public static final int layoutInclude = 2131362358;

    public static final int layoutInfo = 2131362359;

    public static final int layoutInvite = 2131362360;

    public static final int layoutLottie = 2131362361;

    public static final int layoutPassword = 2131362362;

    public static final int layoutPay = 2131362363;

    public static final int layoutTicket = 2131362364;

    public static final int layoutTop = 2131362365;

    public static final int layoutTraffic = 2131362366;

    public static final int layoutTrafficLog = 2131362367;

    public static final int layoutType = 2131362368;

    public static final int layoutUser = 2131362369;

    public static final int layoutVip = 2131362370;

    public static final int layoutVipExpire = 2131362371;

    public static final int layoutVipExpireDate = 2131362372;

    public static final int left = 2131362373;

    public static final int leftNavigate = 2131362374;

    public static final int leftToRight = 2131362375;

    /**
     * light at 2131362377 leaves 2131362376 unnamed after leftToRight at 2131362375.
     */
    public static final int light = 2131362377;

    public static final int line = 2131362378;

    public static final int line1 = 2131362379;

    public static final int line2 = 2131362380;

    public static final int line3 = 2131362381;

    public static final int linear = 2131362382;

    public static final int listMode = 2131362383;

    public static final int list_item = 2131362384;

    public static final int ll_week = 2131362385;

    public static final int loadingPage = 2131362386;

    public static final int loadingPost = 2131362387;

    public static final int loading_view = 2131362388;

    /**
     * lottie_layer_name at 2131362390 skips 2131362389 after loading_view at 2131362388.
     */
    public static final int lottie_layer_name = 2131362390;

    public static final int lower = 2131362391;

    /**
     * m3_side_sheet at 2131362393 skips 2131362392 after lower at 2131362391. The digit 3 sorts it
     * before the letter-led ma names that follow.
     */
    public static final int m3_side_sheet = 2131362393;

    public static final int marquee = 2131362394;

    public static final int masked = 2131362395;

    public static final int match_constraint = 2131362396;

    public static final int match_parent = 2131362397;

    public static final int material = 2131362398;

    public static final int material_clock_display = 2131362399;

    public static final int material_clock_display_and_toggle = 2131362400;

    public static final int material_clock_face = 2131362401;

    public static final int material_clock_hand = 2131362402;

    public static final int material_clock_level = 2131362403;

    public static final int material_clock_period_am_button = 2131362404;

    public static final int material_clock_period_pm_button = 2131362405;

    public static final int material_clock_period_toggle = 2131362406;

    public static final int material_hour_text_input = 2131362407;

    public static final int material_hour_tv = 2131362408;

    public static final int material_label = 2131362409;

    public static final int material_minute_text_input = 2131362410;

    public static final int material_minute_tv = 2131362411;

    public static final int material_textinput_timepicker = 2131362412;

    public static final int material_timepicker_cancel_button = 2131362413;

    public static final int material_timepicker_container = 2131362414;

    public static final int material_timepicker_mode_button = 2131362415;

    public static final int material_timepicker_ok_button = 2131362416;

    public static final int material_timepicker_view = 2131362417;

    public static final int material_value_index = 2131362418;

    public static final int matrix = 2131362419;

    public static final int media_actions = 2131362420;

    public static final int media_controller_compat_view_tag = 2131362421;

    public static final int message = 2131362422;

    public static final int mid = 2131362423;

    public static final int middle = 2131362424;

    public static final int mini = 2131362425;

    public static final int mode_all = 2131362426;

    public static final int mode_fix = 2131362427;

    public static final int mode_only_current = 2131362428;

    public static final int mon = 2131362429;

    public static final int month_grid = 2131362430;

    public static final int month_navigation_bar = 2131362431;

    public static final int month_navigation_fragment_toggle = 2131362432;

    public static final int month_navigation_next = 2131362433;

    public static final int month_navigation_previous = 2131362434;

    public static final int month_title = 2131362435;

    public static final int motion_base = 2131362436;

    /**
     * mtrl_anchor_parent at 2131362437 begins 23 mtrl_ names ending with
     * mtrl_view_tag_bottom_padding at 2131362459, all with consecutive values.
     */
    public static final int mtrl_anchor_parent = 2131362437;

    public static final int mtrl_calendar_day_selector_frame = 2131362438;

    public static final int mtrl_calendar_days_of_week = 2131362439;

    public static final int mtrl_calendar_frame = 2131362440;

    public static final int mtrl_calendar_main_pane = 2131362441;

    public static final int mtrl_calendar_months = 2131362442;

    public static final int mtrl_calendar_selection_frame = 2131362443;

    public static final int mtrl_calendar_text_input_frame = 2131362444;

    public static final int mtrl_calendar_year_selector_frame = 2131362445;

    public static final int mtrl_card_checked_layer_id = 2131362446;

    public static final int mtrl_child_content_container = 2131362447;

    public static final int mtrl_internal_children_alpha_tag = 2131362448;

    public static final int mtrl_motion_snapshot_view = 2131362449;

    public static final int mtrl_picker_fullscreen = 2131362450;

    public static final int mtrl_picker_header = 2131362451;

    public static final int mtrl_picker_header_selection_text = 2131362452;

    public static final int mtrl_picker_header_title_and_selection = 2131362453;

    public static final int mtrl_picker_header_toggle = 2131362454;

    public static final int mtrl_picker_text_input_date = 2131362455;

    public static final int mtrl_picker_text_input_range_end = 2131362456;

    public static final int mtrl_picker_text_input_range_start = 2131362457;

    public static final int mtrl_picker_title_text = 2131362458;

    public static final int mtrl_view_tag_bottom_padding = 2131362459;

    public static final int multi_mode = 2131362460;

    public static final int multiply = 2131362461;

    public static final int navigation_bar_item_active_indicator_view = 2131362462;

    public static final int navigation_bar_item_icon_container = 2131362463;

    public static final int navigation_bar_item_icon_view = 2131362464;

    public static final int navigation_bar_item_labels_group = 2131362465;

    public static final int navigation_bar_item_large_label_view = 2131362466;

    public static final int navigation_bar_item_small_label_view = 2131362467;

    public static final int navigation_header_container = 2131362468;

    public static final int never = 2131362469;

    public static final int neverCompleteToEnd = 2131362470;

    public static final int neverCompleteToStart = 2131362471;

    /**
     * noState at 2131362476 is five above neverCompleteToStart at 2131362471, so 2131362472 to
     * 2131362475 are unnamed. This is the second-widest hole, after the six values before
     * disabled.
     */
    public static final int noState = 2131362476;

    public static final int none = 2131362477;

    public static final int normal = 2131362478;

    public static final int north = 2131362479;

    public static final int notification_background = 2131362480;

    public static final int notification_main_column = 2131362481;

    public static final int notification_main_column_container = 2131362482;

    public static final int nowrap = 2131362483;

    public static final int np_bar = 2131362484;

    public static final int off = 2131362485;

    public static final int on = 2131362486;

    /**
     * only_month_view at 2131362489 skips 2131362487 and 2131362488 after on at 2131362486.
     */
    public static final int only_month_view = 2131362489;

    public static final int only_week_view = 2131362490;

    public static final int outline = 2131362491;

    public static final int outward = 2131362492;

    public static final int overshoot = 2131362493;

    public static final int packed = 2131362494;

    public static final int parallax = 2131362495;

    public static final int parent = 2131362496;

    public static final int parentPanel = 2131362497;

    public static final int parentRelative = 2131362498;

    public static final int parent_matrix = 2131362499;

    public static final int password_toggle = 2131362500;

    public static final int path = 2131362501;

    public static final int pathRelative = 2131362502;

    /**
     * percent at 2131362504 leaves 2131362503 unnamed after pathRelative at 2131362502.
     */
    public static final int percent = 2131362504;

    public static final int pin = 2131362505;

    /**
     * plus_content_view at 2131362506 through plus_scroll_view at 2131362517 form 12 names over 12
     * consecutive values.
     */
    public static final int plus_content_view = 2131362506;

    public static final int plus_footer_hint = 2131362507;

    public static final int plus_footer_image = 2131362508;

    public static final int plus_footer_layout = 2131362509;

    public static final int plus_footer_progress = 2131362510;

    public static final int plus_recycler_footer = 2131362511;

    public static final int plus_refresh_empty_view = 2131362512;

    public static final int plus_refresh_error_view = 2131362513;

    public static final int plus_refresh_footer = 2131362514;

    public static final int plus_refresh_header = 2131362515;

    public static final int plus_refresh_view = 2131362516;

    public static final int plus_scroll_view = 2131362517;

    /**
     * position at 2131362519 leaves 2131362518 unnamed after plus_scroll_view at 2131362517.
     */
    public static final int position = 2131362519;

    public static final int postLayout = 2131362520;

    public static final int preferences_detail = 2131362521;

    public static final int preferences_header = 2131362522;

    public static final int preferences_sliding_pane_layout = 2131362523;

    public static final int pressed = 2131362524;

    public static final int progressLine = 2131362525;

    public static final int progressPing = 2131362526;

    public static final int progressSpeed = 2131362527;

    public static final int progressTraffic = 2131362528;

    public static final int progress_circular = 2131362529;

    public static final int progress_horizontal = 2131362530;

    public static final int progressbar = 2131362531;

    public static final int qq = 2131362532;

    public static final int qrCode = 2131362533;

    public static final int radio = 2131362534;

    public static final int range_mode = 2131362535;

    /**
     * rectangles at 2131362537 leaves 2131362536 unnamed after range_mode at 2131362535.
     */
    public static final int rectangles = 2131362537;

    public static final int recycler = 2131362538;

    public static final int recyclerBack = 2131362539;

    public static final int recyclerCode = 2131362540;

    public static final int recyclerContent = 2131362541;

    public static final int recyclerPayType = 2131362542;

    public static final int recyclerRecent = 2131362543;

    public static final int recycler_view = 2131362544;

    public static final int restart = 2131362545;

    public static final int reverse = 2131362546;

    public static final int reverseSawtooth = 2131362547;

    public static final int right = 2131362548;

    public static final int rightToLeft = 2131362549;

    public static final int right_icon = 2131362550;

    public static final int right_side = 2131362551;

    public static final int rounded = 2131362552;

    public static final int row = 2131362553;

    public static final int row_index_key = 2131362554;

    public static final int row_reverse = 2131362555;

    /**
     * sat at 2131362557 leaves 2131362556 unnamed after row_reverse at 2131362555.
     */
    public static final int sat = 2131362557;

    public static final int save_non_transition_alpha = 2131362558;

    public static final int save_overlay_view = 2131362559;

    public static final int sawtooth = 2131362560;

    public static final int scale = 2131362561;

    public static final int screen = 2131362562;

    /**
     * scrollIndicatorDown at 2131362564 leaves 2131362563 unnamed after screen at 2131362562.
     */
    public static final int scrollIndicatorDown = 2131362564;

    public static final int scrollIndicatorUp = 2131362565;

    public static final int scrollView = 2131362566;

    public static final int scrollable = 2131362567;

    public static final int search = 2131362568;

    public static final int search_badge = 2131362569;

    public static final int search_bar = 2131362570;

    public static final int search_bar_text_view = 2131362571;

    public static final int search_button = 2131362572;

    public static final int search_close_btn = 2131362573;

    public static final int search_edit_frame = 2131362574;

    public static final int search_go_btn = 2131362575;

    public static final int search_mag_icon = 2131362576;

    public static final int search_plate = 2131362577;

    public static final int search_src_text = 2131362578;

    public static final int search_view_background = 2131362579;

    public static final int search_view_clear_button = 2131362580;

    public static final int search_view_content_container = 2131362581;

    public static final int search_view_divider = 2131362582;

    public static final int search_view_dummy_toolbar = 2131362583;

    public static final int search_view_edit_text = 2131362584;

    public static final int search_view_header_container = 2131362585;

    public static final int search_view_root = 2131362586;

    public static final int search_view_scrim = 2131362587;

    public static final int search_view_search_prefix = 2131362588;

    public static final int search_view_status_bar_spacer = 2131362589;

    public static final int search_view_toolbar = 2131362590;

    public static final int search_view_toolbar_container = 2131362591;

    public static final int search_voice_btn = 2131362592;

    public static final int seekbar = 2131362593;

    /**
     * seekbar_value at 2131362594 follows seekbar at 2131362593 directly, again by the rule that a
     * prefix sorts first.
     */
    public static final int seekbar_value = 2131362594;

    public static final int selectLayout = 2131362595;

    public static final int select_dialog_listview = 2131362596;

    public static final int selected = 2131362597;

    public static final int selection_type = 2131362598;

    public static final int server_profile = 2131362599;

    public static final int settings = 2131362600;

    public static final int sharedValueSet = 2131362601;

    public static final int sharedValueUnset = 2131362602;

    public static final int shortcut = 2131362603;

    /**
     * shrink at 2131362607 is four above shortcut at 2131362603, so 2131362604 to 2131362606 are
     * unnamed.
     */
    public static final int shrink = 2131362607;

    public static final int sin = 2131362608;

    public static final int single_mode = 2131362609;

    /**
     * skipped at 2131362611 leaves 2131362610 unnamed after single_mode at 2131362609.
     */
    public static final int skipped = 2131362611;

    public static final int slide = 2131362612;

    public static final int snackbar_action = 2131362613;

    public static final int snackbar_text = 2131362614;

    /**
     * software at 2131362617 skips 2131362615 and 2131362616 after snackbar_text at 2131362614.
     */
    public static final int software = 2131362617;

    public static final int south = 2131362618;

    public static final int space_around = 2131362619;

    public static final int space_between = 2131362620;

    public static final int space_evenly = 2131362621;

    public static final int spacer = 2131362622;

    public static final int spb_interpolator_accelerate = 2131362623;

    public static final int spb_interpolator_acceleratedecelerate = 2131362624;

    public static final int spb_interpolator_decelerate = 2131362625;

    public static final int spb_interpolator_linear = 2131362626;

    public static final int special_effects_controller_view_tag = 2131362627;

    public static final int spherical_gl_surface_view = 2131362628;

    public static final int spinner = 2131362629;

    public static final int spline = 2131362630;

    public static final int split_action_bar = 2131362631;

    public static final int spread = 2131362632;

    public static final int spread_inside = 2131362633;

    public static final int spring = 2131362634;

    public static final int square = 2131362635;

    public static final int src_atop = 2131362636;

    public static final int src_in = 2131362637;

    public static final int src_over = 2131362638;

    public static final int standard = 2131362639;

    public static final int start = 2131362640;

    public static final int startHorizontal = 2131362641;

    public static final int startToEnd = 2131362642;

    public static final int startVertical = 2131362643;

    public static final int staticLayout = 2131362644;

    public static final int staticPostLayout = 2131362645;

    public static final int status_bar_latest_event_content = 2131362646;

    public static final int stop = 2131362647;

    public static final int store = 2131362648;

    public static final int stretch = 2131362649;

    public static final int submenuarrow = 2131362650;

    public static final int submit_area = 2131362651;

    public static final int sun = 2131362652;

    /**
     * surface_view at 2131362654 leaves 2131362653 unnamed after sun at 2131362652.
     */
    public static final int surface_view = 2131362654;

    public static final int switchEnable = 2131362655;

    public static final int switchProxy = 2131362656;

    public static final int switchWidget = 2131362657;

    /**
     * swithchAutoSubscribe is spelled as it stands, and code that refers to it must use this exact
     * spelling. It sorts after switchWidget because, after swit, c has a lower code than h.
     */
    public static final int swithchAutoSubscribe = 2131362658;

    public static final int tabMode = 2131362659;

    /**
     * tag_accessibility_actions at 2131362660 opens 13 tag_ names that end at 2131362672 with no
     * gap. tabMode comes just before it because b has a lower code than g.
     */
    public static final int tag_accessibility_actions = 2131362660;

    public static final int tag_accessibility_clickable_spans = 2131362661;

    public static final int tag_accessibility_heading = 2131362662;

    public static final int tag_accessibility_pane_title = 2131362663;

    public static final int tag_on_apply_window_listener = 2131362664;

    public static final int tag_on_receive_content_listener = 2131362665;

    public static final int tag_on_receive_content_mime_types = 2131362666;

    public static final int tag_screen_reader_focusable = 2131362667;

    public static final int tag_state_description = 2131362668;

    public static final int tag_transition_group = 2131362669;

    public static final int tag_unhandled_key_event_manager = 2131362670;

    public static final int tag_unhandled_key_listeners = 2131362671;

    public static final int tag_window_insets_animation_callback = 2131362672;

    /**
     * text at 2131362673 is followed by its digit-suffixed forms through text7 at 2131362689. They
     * sort as text, so text1, text10, text11, text111 and text15 all precede text2, and a suffix
     * gives no offset from text.
     */
    public static final int text = 2131362673;

    public static final int text01 = 2131362674;

    public static final int text02 = 2131362675;

    public static final int text03 = 2131362676;

    public static final int text1 = 2131362677;

    public static final int text10 = 2131362678;

    public static final int text11 = 2131362679;

    /**
     * text111 at 2131362680 falls after text11, its prefix, and before text15 because 1 has a
     * lower code than 5.
     */
    public static final int text111 = 2131362680;

    public static final int text15 = 2131362681;

    public static final int text2 = 2131362682;

    public static final int text20 = 2131362683;

    public static final int text21 = 2131362684;

    public static final int text3 = 2131362685;

    public static final int text4 = 2131362686;

    public static final int text5 = 2131362687;

    public static final int text6 = 2131362688;

    public static final int text7 = 2131362689;

    /**
     * textAccountValid at 2131362690 directly follows text7 at 2131362689, since digits have lower
     * codes than letters.
     */
    public static final int textAccountValid = 2131362690;

    public static final int textAmount = 2131362691;

    public static final int textBalance = 2131362692;

    public static final int textClient = 2131362693;

    public static final int textCode = 2131362694;

    public static final int textConnectTime = 2131362695;

    public static final int textContent = 2131362696;

    public static final int textDate = 2131362697;

    public static final int textDesc = 2131362698;

    public static final int textDiscount = 2131362699;

    public static final int textEmail = 2131362700;

    /**
     * textExpire at 2131362702 leaves 2131362701 unnamed after textEmail at 2131362700.
     */
    public static final int textExpire = 2131362702;

    public static final int textHost = 2131362703;

    public static final int textId = 2131362704;

    public static final int textLevel = 2131362705;

    public static final int textLine = 2131362706;

    public static final int textLocation = 2131362707;

    public static final int textMessage = 2131362708;

    public static final int textMoney = 2131362709;

    public static final int textName = 2131362710;

    public static final int textOrderName = 2131362711;

    public static final int textOrderPrice = 2131362712;

    public static final int textPackage = 2131362713;

    public static final int textPing = 2131362714;

    public static final int textPort = 2131362715;

    public static final int textPremium = 2131362716;

    public static final int textPrice = 2131362717;

    public static final int textPromo = 2131362718;

    public static final int textRate = 2131362719;

    public static final int textResetCycle = 2131362720;

    public static final int textResetFreq = 2131362721;

    public static final int textSpacerNoButtons = 2131362722;

    public static final int textSpacerNoTitle = 2131362723;

    public static final int textSpeed = 2131362724;

    public static final int textStart = 2131362725;

    public static final int textState = 2131362726;

    public static final int textStatus = 2131362727;

    public static final int textTime = 2131362728;

    public static final int textTips = 2131362729;

    public static final int textTitle = 2131362730;

    /**
     * textTotal at 2131362732 leaves 2131362731 unnamed after textTitle at 2131362730.
     */
    public static final int textTotal = 2131362732;

    public static final int textTrafficExpire = 2131362733;

    public static final int textTrafficProgress = 2131362734;

    public static final int textTrafficToday = 2131362735;

    public static final int textTrafficTotal = 2131362736;

    public static final int textTrafficUsed = 2131362737;

    public static final int textType = 2131362738;

    public static final int textUpdate = 2131362739;

    /**
     * textVIP at 2131362740 and textVip at 2131362741 differ only by letter case. They are
     * separate constants, and the uppercase form sorts first since uppercase letters have lower
     * codes.
     */
    public static final int textVIP = 2131362740;

    public static final int textVip = 2131362741;

    public static final int textVipExpireDate = 2131362742;

    /**
     * text_input_end_icon at 2131362743 comes after textVipExpireDate because V has a lower code
     * than the underscore. It comes before textinput_counter at 2131362746 because the
     * underscore's code is below that of i.
     */
    public static final int text_input_end_icon = 2131362743;

    public static final int text_input_error_icon = 2131362744;

    public static final int text_input_start_icon = 2131362745;

    public static final int textinput_counter = 2131362746;

    public static final int textinput_error = 2131362747;

    public static final int textinput_helper_text = 2131362748;

    public static final int textinput_placeholder = 2131362749;

    public static final int textinput_prefix_text = 2131362750;

    public static final int textinput_suffix_text = 2131362751;

    public static final int texture_view = 2131362752;

    public static final int tg = 2131362753;

    public static final int time = 2131362754;

    public static final int title = 2131362755;

    public static final int titleDividerNoCustom = 2131362756;

    public static final int title_template = 2131362757;

    /**
     * toolbar at 2131362759 leaves 2131362758 unnamed after title_template at 2131362757.
     */
    public static final int toolbar = 2131362759;

    public static final int toolbar2 = 2131362760;

    public static final int toolbarCustom = 2131362761;

    public static final int top = 2131362762;

    public static final int topPanel = 2131362763;

    public static final int touch_outside = 2131362764;

    /**
     * transition_current_scene at 2131362767 skips 2131362765 and 2131362766 after touch_outside
     * at 2131362764.
     */
    public static final int transition_current_scene = 2131362767;

    public static final int transition_layout_save = 2131362768;

    public static final int transition_position = 2131362769;

    public static final int transition_scene_layoutid_cache = 2131362770;

    public static final int transition_transform = 2131362771;

    public static final int triangle = 2131362772;

    public static final int tvRefresh = 2131362773;

    public static final int tv_description = 2131362774;

    public static final int tv_size = 2131362775;

    public static final int tv_title = 2131362776;

    public static final int unchecked = 2131362777;

    public static final int uniform = 2131362778;

    public static final int unlabeled = 2131362779;

    public static final int up = 2131362780;

    public static final int upper = 2131362781;

    /**
     * vertical_only at 2131362783 leaves 2131362782 unnamed after upper at 2131362781.
     */
    public static final int vertical_only = 2131362783;

    public static final int video_decoder_gl_surface_view = 2131362784;

    public static final int viewPager = 2131362785;

    public static final int view_offset_helper = 2131362786;

    public static final int view_transition = 2131362787;

    public static final int view_tree_lifecycle_owner = 2131362788;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362789;

    public static final int view_tree_saved_state_registry_owner = 2131362790;

    public static final int view_tree_view_model_store_owner = 2131362791;

    public static final int viewpump_layout_res = 2131362792;

    public static final int viewpump_tag_id = 2131362793;

    public static final int visible = 2131362794;

    public static final int visible_removing_fragment_view_tag = 2131362795;

    public static final int vp_month = 2131362796;

    public static final int vp_week = 2131362797;

    public static final int web_progress = 2131362798;

    public static final int west = 2131362799;

    public static final int when_playing = 2131362800;

    public static final int wide = 2131362801;

    /**
     * with_icon at 2131362803 leaves 2131362802 unnamed after wide at 2131362801. It is the last
     * hole in the class.
     */
    public static final int with_icon = 2131362803;

    public static final int withinBounds = 2131362804;

    public static final int wrap = 2131362805;

    /**
     * wrap_content at 2131362806 precedes wrap_content_constrained at 2131362807 as its prefix.
     * Both precede wrap_reverse at 2131362808 because c has a lower code than r.
     */
    public static final int wrap_content = 2131362806;

    public static final int wrap_content_constrained = 2131362807;

    public static final int wrap_reverse = 2131362808;

    public static final int wx = 2131362809;

    public static final int x_left = 2131362810;

    public static final int x_right = 2131362811;

    /**
     * zoom closes the class at 2131362812, the largest value. Since 2147483647 − 2131362812 =
     * 16120835, the literal fits in an int with room to spare, and the difference between any two
     * constants here is at most 1019, so it cannot overflow.
     */
    public static final int zoom = 2131362812;
}
