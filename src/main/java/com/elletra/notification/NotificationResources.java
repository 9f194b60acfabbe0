/*
 * Holds integer resource IDs for the notification module, grouped into nested holder classes by
 * resource type: colors, drawables, view IDs, layouts and strings. The binding classes read id
 * values to find child views and to name missing ones in errors, and read layout values to inflate
 * their views. The fields are static but not final, so callers read the value held at call time
 * rather than a constant copied in at compile time. Any assignment to a field changes what every
 * later reader sees.
 */
package com.elletra.notification;

public final class NotificationResources {
    /**
     * The private constructor keeps the outer class from being instantiated, so it serves only as
     * a namespace for the nested holders.
     */
    private NotificationResources() {
    }

    /**
     * Color resource IDs, to be resolved into actual color values through the Android Resources
     * API.
     */
    public static final class color {
        /**
         * Like every nested holder here, this class has a private constructor, so only its static
         * fields are used.
         */
        private color() {
        }

        /**
         * Each value is an ID, not the color itself, so it has to be resolved before it can be
         * drawn with.
         */
        public static int _548aff = 2131099656;

        public static int _94989d = 2131099657;

        public static int col_ff3535 = 2131099869;

        public static int dfe1df = 2131099924;

    }

    /**
     * Drawable resource IDs. Several names come in pairs with a _small suffix, and each member of
     * a pair holds its own distinct ID, so switching between the two means picking a different
     * field.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int anim_notification_button_blue = 2131230902;

        public static int anim_notification_button_blue_small = 2131230903;

        public static int anim_notification_button_green = 2131230904;

        public static int anim_notification_button_green_small = 2131230905;

        public static int anim_notification_button_red = 2131230906;

        public static int anim_notification_button_red_small = 2131230907;

        public static int app_icon_default = 2131231130;

        public static int baseline_close_24 = 2131231220;

        public static int bg_notification_button_anim_blue = 2131231240;

        public static int bg_notification_button_anim_blue_small = 2131231241;

        public static int bg_notification_button_anim_green = 2131231242;

        public static int bg_notification_button_anim_green_small = 2131231243;

        public static int bg_notification_button_anim_red = 2131231244;

        public static int bg_notification_button_anim_red_small = 2131231245;

        public static int ic_common_tab_top_bg = 2131231464;

        public static int ic_float_browser = 2131231487;

        public static int ic_game_close_window = 2131231488;

        public static int ic_home_question_edit = 2131231510;

        public static int ic_judge_false = 2131231517;

        public static int ic_judge_true = 2131231518;

        public static int ic_kingdong_browser = 2131231520;

        public static int ic_net_speed = 2131231567;

        public static int ic_noti_bt = 2131231573;

        public static int ic_noti_clean = 2131231574;

        public static int ic_noti_pro = 2131231575;

        public static int ic_noti_sea = 2131231576;

        public static int ic_noti_wb = 2131231577;

        public static int ic_notification_device_state = 2131231579;

        public static int ic_notification_kill_process = 2131231580;

        public static int ic_notification_put_battery = 2131231581;

        public static int ic_notification_put_battery_small = 2131231582;

        public static int ic_notification_saving_battery = 2131231583;

        public static int ic_notification_saving_battery_small = 2131231584;

        public static int ic_notification_web_game_card = 2131231585;

        public static int ic_notification_web_game_mini_card = 2131231586;

        public static int ic_outline_notification_card_background = 2131231589;

        public static int ic_quesiton_trun_left = 2131231624;

        public static int ic_quesiton_trun_right = 2131231625;

        public static int ic_question_ask = 2131231627;

        public static int ic_traffic_download = 2131231678;

        public static int ic_traffic_upload = 2131231685;

        public static int noti_tool_bg = 2131231925;

        public static int shape_battery_put = 2131231960;

        public static int shape_battery_saving = 2131231961;

        public static int shape_browser_clear = 2131231965;

        public static int shape_noti_clean = 2131231979;

        public static int shape_question_bg_card = 2131231982;

        public static int shape_white_card = 2131231998;

    }

    /**
     * View IDs used to find children in inflated layouts. The binding classes pass them to
     * ViewBindings.findChildViewById and, when a lookup fails, to Resources.getResourceName to
     * build the error message.
     */
    public static final class id {
        private id() {
        }

        /**
         * btn, submit, title and leading are each shared by more than one layout, so one ID can
         * name views of different classes. For example, leading is an ImageView in the game and
         * news bindings but a TextView in the question binding.
         */
        public static int btn = 2131362366;

        public static int clean_btn = 2131362428;

        public static int close_window = 2131362449;

        /**
         * content and title are looked up as TextView in the bindings that use them, so a layout
         * that gives either ID to another widget type fails the cast in bind.
         */
        public static int content = 2131362459;

        public static int fl_btn = 2131362601;

        public static int iv_bg = 2131362795;

        public static int iv_clean = 2131362797;

        public static int iv_notify_1 = 2131362828;

        public static int iv_notify_2 = 2131362829;

        public static int iv_notify_3 = 2131362830;

        public static int iv_notify_4 = 2131362831;

        public static int iv_notify_5 = 2131362832;

        public static int iv_notify_6 = 2131362833;

        public static int judge_false = 2131362848;

        public static int judge_true = 2131362849;

        public static int leading = 2131362868;

        public static int ll_clean = 2131362891;

        public static int ll_icons = 2131362895;

        public static int ll_noti_bt = 2131362899;

        public static int ll_noti_clean = 2131362900;

        public static int ll_noti_pro = 2131362901;

        public static int ll_noti_sea = 2131362902;

        public static int ll_noti_traffic_data = 2131362903;

        public static int ll_noti_wb = 2131362904;

        public static int rcv = 2131363292;

        public static int submit = 2131363425;

        public static int title = 2131363471;

        public static int tv_count = 2131363522;

        public static int tv_traffic_download = 2131363593;

        public static int tv_traffic_upload = 2131363598;

    }

    /**
     * Layout resource IDs. The binding classes hand six of these to LayoutInflater.inflate, one
     * per binding.
     */
    public static final class layout {
        private layout() {
        }

        /**
         * Inflated by LayoutCustomRemoteGameViewBinding, whose bind expects the root to be a
         * FrameLayout.
         */
        public static int layout_custom_remote_game_view = 2131558845;

        public static int layout_custom_remote_middle_tool_view = 2131558846;

        public static int layout_custom_remote_news_view = 2131558847;

        public static int layout_custom_remote_question_view = 2131558848;

        public static int layout_custom_remote_tool_view = 2131558849;

        public static int layout_floating_game_view = 2131558850;

        public static int layout_floating_news_view = 2131558851;

        public static int layout_floating_question_view = 2131558852;

        public static int layout_floating_tools_view = 2131558853;

        /**
         * The _t31 entries are separate layouts, each with its own ID next to its unsuffixed
         * counterpart.
         */
        public static int layout_permanent_noti_clean = 2131558854;

        public static int layout_permanent_noti_clean_t31 = 2131558855;

        public static int layout_permanent_noti_tool = 2131558856;

        public static int layout_permanent_noti_tool_t31 = 2131558857;

    }

    /**
     * String resource IDs, to be resolved into text through Resources or Context.getString.
     */
    public static final class string {
        private string() {
        }

        public static int battery_power_low_urgent_check_it_now = 2131951902;

        public static int charging_slowly_check_now = 2131951977;

        public static int check = 2131951978;

        public static int click_to_view_current_device_status = 2131951983;

        public static int cpu_status = 2131952032;

        public static int low = 2131952176;

        public static int manage_programs_running_in_the_background = 2131952258;

        public static int measure_your_internet_speed = 2131952308;

        public static int more = 2131952311;

        public static int per_noti_bt = 2131952420;

        public static int per_noti_clean = 2131952421;

        public static int per_noti_pro = 2131952422;

        public static int per_noti_sea = 2131952423;

        public static int per_noti_wb = 2131952424;

        public static int per_notification = 2131952425;

        public static int programs = 2131952454;

        public static int protect = 2131952456;

        public static int protect_you_privacy_by_clearing_sensitive_information = 2131952457;

        public static int quiz = 2131952462;

        public static int relax_fun_fun_elimination_game = 2131952470;

        public static int scan = 2131952486;

        public static int scan_now = 2131952487;

        public static int slow = 2131952510;

        public static int slowly = 2131952511;

        public static int speed = 2131952512;

        public static int test_now = 2131952556;

        public static int view_now = 2131952591;

    }
}
