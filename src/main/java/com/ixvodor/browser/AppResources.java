/*
 * Groups integer resource identifiers into eleven static nested holder classes named after
 * resource kinds: anim, attr, color, drawable, id, layout, mipmap, string, style, styleable and
 * xml, in the shape of an Android R class. A caller reads a value by holder and name, for example
 * AppResources.layout.activity_main, and passes the int to whatever lookup takes a resource ID;
 * nothing here loads, checks or resolves a resource. The outer class and every holder have private
 * constructors, so the only state is the static fields, which first get their values from literal
 * numbers when each holder is initialized. The styleable holder is the one place where values
 * depend on each other: its array repeats the attr value and its index field points into that
 * array.
 */
package com.ixvodor.browser;

/**
 * Final and never instantiated; it only serves as a namespace for the holders. Each holder is its
 * own static nested class, so reading AppResources.string.save initializes only the string holder
 * and not the other tables.
 */
public final class AppResources {
    /**
     * Private and empty so no code outside this class can create an instance; every holder below
     * closes itself off the same way, which leaves static access as the only use.
     */
    private AppResources() {
    }

    /**
     * Holds the two bottom-dialog animation IDs, whose values differ by one (2130771983 and
     * 2130771984); both are plain ints, so passing the out ID where the in ID is expected still
     * compiles and nothing here catches it.
     */
    public static final class anim {
        /**
         * Like every field in this class, this one is public static but not final, so it is not a
         * compile-time constant: it cannot be used as a case label in a switch, it is not inlined
         * into callers, and any code may reassign it at runtime, changing what every later reader
         * sees. Code comparing IDs must use if/else chains instead of switch.
         */
        public static int bottom_dialog_in_anim = 2130771983;
        public static int bottom_dialog_out_anim = 2130771984;

        private anim() {
        }
    }

    /**
     * Holds the ID of the single custom attribute, label. Its number, 2130969244, is repeated as a
     * literal inside styleable.EmptyStateView instead of being referenced from here, so changing
     * one without the other makes the two disagree.
     */
    public static final class attr {
        public static int label = 2130969244;

        private attr() {
        }
    }

    /**
     * ic_launcher_background also appears in drawable with a different value: 2131099941 here,
     * 2131231521 there. The holder name is what tells the two apart, so a static import of both
     * fields by simple name would be ambiguous and fail to compile.
     */
    public static final class color {
        public static int ic_launcher_background = 2131099941;
        public static int selected_pressed_overlay = 2131100689;

        private color() {
        }
    }

    /**
     * Largest table, one int per drawable name. The names carry no checked meaning; the code only
     * pairs each name with a number, so a new drawable needs both a new field and its matching
     * number, and nothing here verifies the pair.
     */
    public static final class drawable {
        public static int add_mark_bg = 2131230854;
        public static int bg_corner12_solid_4ccd61 = 2131231221;
        public static int bg_corner12_solid_white = 2131231223;
        public static int bg_corner26_solid_white = 2131231224;
        public static int bg_corner36_stroke_4acc60 = 2131231225;
        public static int bg_corner60_white = 2131231227;
        public static int bg_corner90_stroke_e4e4e4 = 2131231228;
        public static int bg_net_traffic_float_gray = 2131231238;
        public static int bg_net_traffic_float_green = 2131231239;
        public static int bg_webpage_loading_progress = 2131231249;
        public static int dialog_add_mark_bg = 2131231418;
        public static int edit_addmark_selected = 2131231419;
        public static int edit_addmark_unselect = 2131231420;
        public static int ic_added_mark = 2131231428;
        public static int ic_added_mark_right_arrow = 2131231429;
        public static int ic_app_name = 2131231430;
        public static int ic_background_game = 2131231434;
        public static int ic_browser_data = 2131231442;
        public static int ic_cb_selected = 2131231451;
        public static int ic_close = 2131231457;
        public static int ic_close_black = 2131231458;
        public static int ic_close_gray = 2131231459;
        public static int ic_complet = 2131231465;
        public static int ic_cursor = 2131231467;
        public static int ic_download_traffic = 2131231480;
        public static int ic_drama = 2131231482;
        public static int ic_enter = 2131231483;
        public static int ic_error = 2131231484;
        public static int ic_google = 2131231491;
        public static int ic_h_private = 2131231494;
        public static int ic_home = 2131231500;
        public static int ic_home_function_battery = 2131231502;
        public static int ic_home_function_conversion = 2131231503;
        public static int ic_home_function_game = 2131231504;
        public static int ic_home_function_privacy = 2131231505;
        public static int ic_home_function_process = 2131231506;
        public static int ic_home_function_quiz = 2131231507;
        public static int ic_home_function_speed = 2131231508;
        public static int ic_home_function_status = 2131231509;
        /**
         * Same name as color.ic_launcher_background but a separate number (2131231521 against
         * 2131099941); the caller must pick the holder that matches the kind of resource its
         * lookup expects.
         */
        public static int ic_launcher_background = 2131231521;
        /**
         * Also present in mipmap as ic_launcher_foreground with 2131755010, a different number
         * from the 2131231522 here, so the two references are not interchangeable.
         */
        public static int ic_launcher_foreground = 2131231522;
        public static int ic_logo = 2131231524;
        public static int ic_m_private = 2131231528;
        /**
         * The ic_main_ai_* entries share a prefix, but the prefix groups nothing in code: there is
         * no array or list of them, so code that shows them together has to name each field
         * itself, and a new entry here is not picked up automatically.
         */
        public static int ic_main_ai_adobefirefly = 2131231529;
        public static int ic_main_ai_bard = 2131231530;
        public static int ic_main_ai_bing = 2131231531;
        public static int ic_main_ai_chatgpt = 2131231532;
        public static int ic_main_ai_coursera = 2131231533;
        public static int ic_main_ai_deepbrain = 2131231534;
        public static int ic_main_ai_deeplearning = 2131231535;
        public static int ic_main_ai_elementsofai = 2131231536;
        public static int ic_main_ai_huggingface = 2131231537;
        public static int ic_main_ai_ibmwatson = 2131231538;
        public static int ic_main_ai_kaggle = 2131231539;
        /**
         * The expand and unexpand icons are two separate IDs, 2131231540 and 2131231541; toggling
         * between them means swapping which field is passed, since there is no single state-aware
         * entry here.
         */
        public static int ic_main_ai_list_expand = 2131231540;
        public static int ic_main_ai_list_unexpand = 2131231541;
        public static int ic_main_ai_lumen5 = 2131231542;
        public static int ic_main_ai_midjourney = 2131231543;
        public static int ic_main_ai_naturareader = 2131231544;
        public static int ic_main_ai_peo = 2131231545;
        public static int ic_main_ai_resembleai = 2131231546;
        public static int ic_main_ai_riffusion = 2131231547;
        public static int ic_main_ai_runway = 2131231548;
        public static int ic_main_ai_stabilityai = 2131231549;
        public static int ic_main_ai_synthesys = 2131231550;
        public static int ic_main_top_add_tab = 2131231551;
        public static int ic_main_top_qr = 2131231552;
        public static int ic_main_top_record = 2131231553;
        public static int ic_main_top_tab = 2131231554;
        public static int ic_main_top_tip_text = 2131231555;
        public static int ic_menu = 2131231556;
        public static int ic_menu_web_search_find = 2131231557;
        public static int ic_navigation_news = 2131231563;
        public static int ic_net_traffic_float_mask = 2131231569;
        public static int ic_news = 2131231570;
        public static int ic_news_placehodler = 2131231571;
        public static int ic_next_arrow = 2131231572;
        public static int ic_notification = 2131231578;
        public static int ic_permission_speak = 2131231594;
        /**
         * Eight of the eleven ic_pop names have a _home twin: about, df, fw, history, mk, net_tra,
         * noti and nr. ic_pop_amk, ic_pop_ds and ic_pop_tabs have no _home variant in this table,
         * so code choosing a variant by screen cannot rely on one existing for every name.
         */
        public static int ic_pop_about = 2131231599;
        public static int ic_pop_about_home = 2131231600;
        public static int ic_pop_amk = 2131231601;
        public static int ic_pop_df = 2131231602;
        public static int ic_pop_df_home = 2131231603;
        public static int ic_pop_ds = 2131231604;
        public static int ic_pop_fw = 2131231605;
        public static int ic_pop_fw_home = 2131231606;
        public static int ic_pop_history = 2131231607;
        public static int ic_pop_history_home = 2131231608;
        public static int ic_pop_mk = 2131231609;
        public static int ic_pop_mk_home = 2131231610;
        public static int ic_pop_net_tra = 2131231611;
        public static int ic_pop_net_tra_home = 2131231612;
        public static int ic_pop_noti = 2131231613;
        public static int ic_pop_noti_home = 2131231614;
        public static int ic_pop_nr = 2131231615;
        public static int ic_pop_nr_home = 2131231616;
        public static int ic_pop_tabs = 2131231617;
        public static int ic_pre_arrow = 2131231618;
        public static int ic_qr_code = 2131231623;
        public static int ic_questions = 2131231632;
        public static int ic_refresh = 2131231636;
        public static int ic_reminder_morning = 2131231637;
        public static int ic_reminder_night = 2131231638;
        public static int ic_request_notify = 2131231639;
        public static int ic_s_private = 2131231645;
        public static int ic_search_clear = 2131231651;
        public static int ic_search_icon = 2131231652;
        public static int ic_speak_error = 2131231659;
        public static int ic_speak_search = 2131231660;
        public static int ic_speaking = 2131231661;
        public static int ic_splash = 2131231662;
        public static int ic_splash_manage_guide = 2131231663;
        public static int ic_startup = 2131231664;
        /**
         * Checked and unchecked switch icons are separate fields with values 2131231667 and
         * 2131231669; choosing between them is left to the caller, as no selector ID pairs them
         * here.
         */
        public static int ic_switch_checked_home = 2131231667;
        public static int ic_switch_unchecked_home = 2131231669;
        public static int ic_tab_history_close_tab = 2131231670;
        public static int ic_toolbar_add = 2131231672;
        public static int ic_toolbar_home = 2131231673;
        public static int ic_toolbar_menu = 2131231674;
        public static int ic_tools_widget_preview = 2131231675;
        public static int ic_upload_traffic = 2131231687;
        public static int ic_web_game_logo = 2131231692;
        public static int ic_website = 2131231693;
        public static int ic_welcome_to_wings = 2131231694;
        public static int ic_widget_battery = 2131231695;
        public static int ic_widget_clean = 2131231696;
        public static int ic_widget_process = 2131231697;
        public static int ic_widget_sp = 2131231698;
        public static int ic_widget_status = 2131231699;
        public static int icon_back_black = 2131231701;
        public static int icon_trash = 2131231702;
        public static int icon_wifi_scanning = 2131231703;
        public static int list_empty = 2131231709;
        public static int selector_edit_add_mark = 2131231949;
        public static int selector_privacy = 2131231952;
        public static int selector_tab_brage = 2131231953;
        public static int selector_tab_history_switcher = 2131231954;
        public static int shape_camera_mark = 2131231966;
        public static int shape_corner8_white = 2131231973;
        public static int shape_progress_border = 2131231981;
        public static int shape_simple_item_decoration_divider = 2131231985;
        public static int shape_tab_card_select = 2131231993;
        public static int shape_tab_history_slider = 2131231994;
        public static int splash_bg = 2131232001;
        public static int splash_progress_drawable = 2131232002;
        public static int splash_progress_shape = 2131232003;
        public static int tv_add_mark_cancel_bg = 2131232011;
        public static int tv_add_mark_save_bg = 2131232012;

        private drawable() {
        }
    }

    /**
     * View IDs. Names in this holder are independent of those in the others, so id.cancel
     * (2131362394) and string.cancel (2131951972), and likewise id.skip (2131363367) and
     * string.skip (2131952509), are different numbers that must not be swapped even though the
     * names match.
     */
    public static final class id {
        public static int aDsv = 2131361806;
        public static int allow = 2131361917;
        public static int battery = 2131362328;
        public static int bottom_bar = 2131362358;
        public static int btn_add = 2131362368;
        public static int btn_back = 2131362370;
        public static int btn_cloud_config = 2131362374;
        public static int btn_max_ad_debug = 2131362379;
        public static int btn_topon_ad_debug = 2131362383;
        public static int btn_trash = 2131362384;
        public static int cancel = 2131362394;
        public static int cb = 2131362396;
        public static int cl_floating_window = 2131362414;
        public static int cl_guide = 2131362415;
        public static int cl_header = 2131362416;
        public static int cl_loading = 2131362418;
        public static int cl_net_ball = 2131362419;
        public static int cl_net_traffic = 2131362421;
        public static int cl_speech = 2131362424;
        public static int cl_top = 2131362426;
        public static int clean = 2131362427;
        public static int close = 2131362446;
        public static int closeFindIv = 2131362447;
        public static int close_window = 2131362449;
        public static int content_field = 2131362462;
        public static int ctl = 2131362489;
        public static int cv = 2131362493;
        public static int editContainerCl = 2131362538;
        public static int empty_view = 2131362547;
        public static int et_add_mark_title = 2131362558;
        public static int et_add_mark_url = 2131362559;
        public static int et_search = 2131362560;
        public static int et_type = 2131362561;
        public static int fl_ad_container = 2131362599;
        public static int fl_container = 2131362603;
        public static int floating_window_label = 2131362613;
        public static int floating_window_switch = 2131362614;
        public static int fragmentContainer = 2131362620;
        public static int game_jump = 2131362625;
        public static int gl_1 = 2131362629;
        public static int gr_1 = 2131362635;
        public static int inputEditTv = 2131362690;
        public static int iv = 2131362789;
        public static int iv_add = 2131362791;
        public static int iv_clear = 2131362798;
        public static int iv_close = 2131362799;
        public static int iv_desktop_mode = 2131362802;
        public static int iv_exit_speech = 2131362804;
        public static int iv_home = 2131362809;
        public static int iv_kingkong = 2131362815;
        public static int iv_logo = 2131362820;
        public static int iv_menu = 2131362822;
        /**
         * The morning and night views come in matching groups: an image and a status image here,
         * and a text and a time text further down (tv_morning, tv_morning_time, tv_night,
         * tv_night_time). Each view has its own ID, so updating one period touches several fields.
         */
        public static int iv_morning = 2131362823;
        public static int iv_morning_status = 2131362824;
        public static int iv_network_traffic = 2131362825;
        public static int iv_night = 2131362826;
        public static int iv_night_status = 2131362827;
        public static int iv_ntf_manage = 2131362834;
        public static int iv_privacy_flag = 2131362835;
        public static int iv_private_flag = 2131362836;
        public static int iv_refresh = 2131362837;
        public static int iv_search_logo = 2131362839;
        public static int iv_set_default = 2131362840;
        public static int iv_speaking = 2131362842;
        public static int iv_speech = 2131362843;
        public static int iv_website = 2131362847;
        public static int layout_top = 2131362867;
        public static int leading = 2131362868;
        public static int lineOne = 2131362879;
        public static int lineTwo = 2131362880;
        public static int list_view = 2131362886;
        public static int ll_privacy = 2131362905;
        public static int ll_search = 2131362906;
        public static int load_more_progressBar = 2131362908;
        public static int lottie = 2131362910;
        public static int lottie_listening = 2131362915;
        public static int lottie_wave = 2131362916;
        public static int main = 2131362928;
        public static int matchNumTv = 2131362931;
        public static int new_reminder_label = 2131363199;
        public static int news_list_view = 2131363200;
        public static int nextIv = 2131363201;
        /**
         * normal_tab and private_tab are separate view IDs, as are tab_selector and tab_slider
         * below; nothing here links a tab to its slider, so any pairing is the caller's job.
         */
        public static int normal_tab = 2131363205;
        public static int pBar = 2131363234;
        public static int pb_loading = 2131363248;
        public static int preIv = 2131363269;
        /**
         * private_t and public_t each have a _barge sibling, giving four distinct IDs; code that
         * updates both the label and its _barge view for one mode needs two of them, and the other
         * mode needs the other two.
         */
        public static int private_t = 2131363275;
        public static int private_t_barge = 2131363276;
        public static int private_tab = 2131363277;
        public static int process = 2131363278;
        public static int progressBar2 = 2131363281;
        public static int public_t = 2131363284;
        public static int public_t_barge = 2131363285;
        public static int rcv = 2131363292;
        public static int recyclerview = 2131363298;
        public static int remove_window = 2131363299;
        public static int rv_hot_site = 2131363318;
        public static int rv_recommend = 2131363319;
        public static int scan = 2131363324;
        public static int searchDialogView = 2131363332;
        public static int searchIconIv = 2131363333;
        public static int search_find_text = 2131363339;
        public static int send_common_message = 2131363351;
        public static int send_fcm_message = 2131363352;
        public static int skip = 2131363367;
        public static int snap_img = 2131363378;
        public static int sp = 2131363380;
        public static int state_select = 2131363413;
        public static int still = 2131363418;
        public static int sub_title = 2131363423;
        public static int submit = 2131363425;
        public static int tab_selector = 2131363430;
        public static int tab_slider = 2131363431;
        public static int take_file = 2131363445;
        public static int tip1 = 2131363466;
        public static int tip2 = 2131363467;
        public static int tip3 = 2131363468;
        public static int tips = 2131363469;
        public static int title = 2131363471;
        public static int tv_about = 2131363499;
        public static int tv_add_mark = 2131363504;
        public static int tv_add_mark_cancel = 2131363505;
        public static int tv_add_mark_des = 2131363506;
        public static int tv_add_mark_save = 2131363507;
        public static int tv_add_mark_title = 2131363508;
        public static int tv_agreement = 2131363510;
        public static int tv_cancel = 2131363512;
        public static int tv_com = 2131363517;
        public static int tv_desktop_mode = 2131363528;
        /**
         * The download and upload text views have separate IDs (2131363532 and 2131363602), not
         * adjacent, so they cannot be reached by adding an offset to one of them.
         */
        public static int tv_download_traffic = 2131363532;
        public static int tv_edit = 2131363534;
        public static int tv_empty_tip = 2131363535;
        public static int tv_history = 2131363543;
        public static int tv_input_content = 2131363544;
        public static int tv_kingkong_des = 2131363546;
        public static int tv_m = 2131363551;
        public static int tv_manage_tip = 2131363552;
        public static int tv_mark = 2131363553;
        public static int tv_message = 2131363554;
        public static int tv_morning = 2131363555;
        public static int tv_morning_time = 2131363556;
        public static int tv_net = 2131363557;
        public static int tv_network_traffic = 2131363559;
        public static int tv_night = 2131363561;
        public static int tv_night_time = 2131363562;
        public static int tv_ntf_manage = 2131363565;
        public static int tv_ok = 2131363566;
        public static int tv_privacy = 2131363568;
        public static int tv_privacy_des = 2131363569;
        public static int tv_privacy_tag = 2131363570;
        public static int tv_search = 2131363582;
        public static int tv_set_default = 2131363583;
        public static int tv_skip = 2131363584;
        public static int tv_speak_content = 2131363586;
        public static int tv_start = 2131363587;
        public static int tv_tabs = 2131363590;
        public static int tv_title = 2131363591;
        /**
         * Traffic size and unit each exist in a plain and a _ball form, four IDs in all
         * (2131363594 to 2131363597); code that refreshes both displays has to look up every one
         * of the four.
         */
        public static int tv_traffic_size = 2131363594;
        public static int tv_traffic_size_ball = 2131363595;
        public static int tv_traffic_unit = 2131363596;
        public static int tv_traffic_unit_ball = 2131363597;
        public static int tv_try_now = 2131363599;
        public static int tv_upload_traffic = 2131363602;
        public static int tv_url = 2131363604;
        public static int tv_www = 2131363605;
        public static int v_bottom_line = 2131363613;
        public static int view_divider = 2131363621;
        public static int view_line = 2131363622;
        public static int web_container = 2131363635;

        private id() {
        }
    }

    /**
     * IDs of layout files. Names are used exactly as declared, for example
     * fragment_normal_hisotry, fragment_private_hisotry, itme_home_footer and itme_home_header, so
     * a reference must match that spelling or it will not compile.
     */
    public static final class layout {
        public static int activity_about = 2131558431;
        public static int activity_browser = 2131558437;
        public static int activity_common_web = 2131558441;
        public static int activity_edit = 2131558447;
        public static int activity_edit_cloud = 2131558448;
        public static int activity_grant_permission_guide = 2131558449;
        public static int activity_list = 2131558452;
        public static int activity_main = 2131558453;
        public static int activity_news_reminder = 2131558454;
        public static int activity_search = 2131558458;
        public static int activity_speech = 2131558459;
        public static int activity_splash = 2131558460;
        public static int activity_tab_history = 2131558461;
        public static int add_mark_success = 2131558468;
        public static int dialog_edit_add_bookmark = 2131558790;
        /**
         * The three dialog_request_* layouts and fragment_request_notifiation_permission below are
         * separate IDs; a dialog and a fragment with near-identical names are different resources
         * and are not substitutes for each other.
         */
        public static int dialog_request_notifiation_permission = 2131558791;
        public static int dialog_request_notify_manage = 2131558792;
        public static int dialog_request_permission = 2131558793;
        public static int dialog_search_find_layout = 2131558796;
        public static int fragment_main = 2131558806;
        public static int fragment_normal_hisotry = 2131558808;
        public static int fragment_private_hisotry = 2131558810;
        public static int fragment_process_guide = 2131558811;
        public static int fragment_request_notifiation_permission = 2131558813;
        public static int fragment_splash_creator = 2131558814;
        public static int fragment_splash_progress = 2131558815;
        public static int item_bookmark = 2131558822;
        public static int item_edit = 2131558827;
        public static int item_history = 2131558828;
        public static int item_history_tap_card = 2131558829;
        public static int item_kingkongbit = 2131558832;
        public static int item_news_card = 2131558833;
        public static int item_news_footer = 2131558834;
        public static int item_search_recommend = 2131558838;
        public static int itme_home_footer = 2131558841;
        public static int itme_home_header = 2131558842;
        public static int layout_tools_main_remote = 2131558862;
        public static int layout_web_game_loading_overlay = 2131558863;
        public static int popup_menu = 2131558993;

        private layout() {
        }
    }

    /**
     * Launcher icon IDs of the mipmap kind. ic_launcher and ic_launcher_round are separate
     * entries, so a caller that wants the round form has to ask for it by name.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    /**
     * Each value is the ID of a string resource, not its text; getting the text needs a lookup
     * that takes this int. Entries such as google_api_key, google_app_id, project_id and
     * gcm_defaultSenderId therefore hold only an ID number in this table, not any key or project
     * value.
     */
    public static final class string {
        public static int add_bookmark = 2131951652;
        public static int add_bookmark_des = 2131951653;
        public static int add_mark_edit = 2131951654;
        public static int add_mark_tips = 2131951655;
        public static int app_name = 2131951860;
        public static int bookmarks = 2131951946;
        public static int cancel = 2131951972;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951987;
        /**
         * Some names spell out a whole sentence. They are identifiers only and hold none of the
         * displayed text, so the wording a user sees can differ from the name, and renaming the
         * field does not change the text.
         */
        public static int easily_participate_in_fun_quizzes_to_boost_your_knowledge = 2131952091;
        public static int enable_new = 2131952092;
        public static int enable_now = 2131952093;
        public static int find_wings_browser_and_enable_it = 2131952120;
        public static int floating_window = 2131952123;
        public static int gcm_defaultSenderId = 2131952134;
        public static int google_api_key = 2131952136;
        public static int google_app_id = 2131952137;
        public static int google_crash_reporting_api_key = 2131952138;
        public static int google_storage_bucket = 2131952139;
        public static int history = 2131952144;
        public static int home_function_ai_image_tool_title = 2131952145;
        public static int home_function_ai_leaning_tool_title = 2131952146;
        public static int home_function_ai_text_tool_title = 2131952147;
        public static int home_function_ai_video_tool_title = 2131952148;
        public static int home_function_ai_voice_tool_title = 2131952149;
        public static int home_function_battery_name = 2131952150;
        public static int home_function_conversion_name = 2131952151;
        public static int home_function_game_name = 2131952152;
        public static int home_function_privacy_name = 2131952153;
        public static int home_function_process_name = 2131952154;
        public static int home_function_quiz_name = 2131952155;
        public static int home_function_speed_name = 2131952156;
        public static int home_function_status_name = 2131952157;
        public static int home_main_function_desc = 2131952158;
        public static int home_main_hide_view_desc = 2131952159;
        public static int in_private_des = 2131952162;
        public static int in_private_mode = 2131952163;
        public static int instant_news_access = 2131952167;
        public static int interactive_quizzes = 2131952168;
        public static int manage_now = 2131952257;
        /**
         * Morning and night strings come in parallel pairs: morning_news with night_news and
         * morning_reminder_time with night_reminder_time. Each pair is two independent IDs with no
         * shared base.
         */
        public static int morning_news = 2131952312;
        public static int morning_reminder_time = 2131952313;
        public static int network_traffic = 2131952382;
        public static int never_miss_important_updates_and_alerts = 2131952384;
        public static int news = 2131952385;
        public static int news_reminder = 2131952386;
        public static int night_news = 2131952388;
        public static int night_reminder_time = 2131952389;
        public static int normal_mode = 2131952392;
        public static int notify_clean_desc = 2131952398;
        public static int popup_about = 2131952432;
        public static int popup_add_bookmark = 2131952433;
        public static int popup_bookmarks = 2131952434;
        public static int popup_desktop = 2131952435;
        public static int popup_history = 2131952436;
        public static int popup_set_default = 2131952437;
        public static int privacy_des = 2131952438;
        public static int privacy_policy = 2131952439;
        public static int private_mode = 2131952440;
        public static int project_id = 2131952455;
        /**
         * The four quick_* strings are separate IDs with consecutive values 2131952458 to
         * 2131952461; their order here is the order of their numbers, and nothing in code ties
         * them to the tv_com, tv_m, tv_net and tv_www view IDs.
         */
        public static int quick_com = 2131952458;
        public static int quick_m = 2131952459;
        public static int quick_net = 2131952460;
        public static int quick_www = 2131952461;
        public static int read_privacy_tip = 2131952465;
        public static int real_time_notifications = 2131952466;
        public static int receive_clear_news_notifications_with_images_and_text_keeping_you_yo_to_date = 2131952467;
        public static int request_default_browser_title = 2131952472;
        public static int request_float_window_title = 2131952473;
        public static int request_notify_title = 2131952474;
        public static int request_record_title = 2131952475;
        public static int save = 2131952485;
        public static int scan_now = 2131952487;
        public static int search = 2131952495;
        public static int search_find = 2131952496;
        public static int search_tip = 2131952499;
        public static int skip = 2131952509;
        public static int splash_loading_tip = 2131952516;
        public static int splash_manage_guide_tip = 2131952517;
        public static int splash_privacy_des = 2131952518;
        public static int splash_scan_tip = 2131952519;
        public static int start = 2131952521;
        public static int start_downloading = 2131952522;
        public static int tabs = 2131952552;
        public static int tabs_is_empty = 2131952553;
        public static int tip_bookmark_empty = 2131952558;
        public static int tip_history_empty = 2131952560;
        public static int tip_listen_error = 2131952561;
        public static int tip_listening = 2131952562;
        public static int tip_request_notify_manage = 2131952565;
        public static int tip_speech_service_disable = 2131952569;
        public static int to_enhance_your_experience_please_grant_permission_to_enable_floating_windows = 2131952573;
        public static int toast_no_match_context = 2131952574;
        public static int try_now = 2131952584;
        public static int turn_on = 2131952585;
        public static int user_agreement = 2131952589;
        /**
         * Five webview_download_* IDs make up one group: cancel, message, notification
         * description, ok and title. A caller building one download prompt needs several of them
         * and must fetch each one by its own field.
         */
        public static int webview_download_cancel = 2131952597;
        public static int webview_download_message = 2131952598;
        public static int webview_download_notification_description = 2131952599;
        public static int webview_download_ok = 2131952600;
        public static int webview_download_title = 2131952601;

        private string() {
        }
    }

    /**
     * Theme and style IDs. Unlike the other holders, the names keep upper camel case with
     * underscores, such as Base_Theme_TigerBrowser, and references must use them exactly as
     * written.
     */
    public static final class style {
        public static int Base_Theme_TigerBrowser = 2132017307;
        /**
         * BottomDialog and BottomDialog2 are two distinct styles with adjacent values, 2132017479
         * and 2132017480, and BottomDialogInOutAnim follows at 2132017481; picking the wrong one
         * still compiles.
         */
        public static int BottomDialog = 2132017479;
        public static int BottomDialog2 = 2132017480;
        public static int BottomDialogInOutAnim = 2132017481;
        public static int HintTextAppear = 2132017493;
        public static int SplashTheme = 2132017612;

        private style() {
        }
    }

    /**
     * Pairs an attribute array with index fields, the usual form for reading back a set of
     * obtained attributes: EmptyStateView lists attribute IDs, and each EmptyStateView_ field
     * gives the position of that attribute in the array.
     */
    public static final class styleable {
        /**
         * Has no initializer, so Java sets it to 0 when this holder is initialized. 0 is the
         * position of label in EmptyStateView, whose element 0 is 2130969244, the same number as
         * attr.label. If another ID were put ahead of it in the array, this index would have to
         * become 1.
         */
        public static int EmptyStateView_label;
        /**
         * The array reference is not final and its elements can be written, so any code may
         * replace or change it, and every reader shares the one array object. Its single element
         * must stay equal to attr.label for index 0 above to still mean label.
         */
        public static int[] EmptyStateView = {2130969244};

        private styleable() {
        }
    }

    /**
     * IDs of XML resources, including the widget provider, backup rules, data extraction rules and
     * network security config. This table stores only their numbers, so the content of those files
     * cannot be seen from this code.
     */
    public static final class xml {
        public static int app_widget_provider = 2132148225;
        public static int backup_rules = 2132148226;
        public static int data_extraction_rules = 2132148227;
        public static int network_security_config = 2132148232;

        private xml() {
        }
    }
}
