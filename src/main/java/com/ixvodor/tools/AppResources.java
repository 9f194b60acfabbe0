/*
 * Holds integer handles for the tools module, grouped by kind into the nested holder classes id,
 * color, layout, drawable and string, so callers write a qualified name such as
 * AppResources.layout.activity_traffic_layout or AppResources.string.speed_test. The file has no
 * methods and no behaviour, only static int fields set from literals when each holder class is
 * initialized. The fields are not final, so their values are read from the holder class at run
 * time rather than copied into the caller's code when it is compiled. Any assignment to one of
 * these fields is seen by every later reader in the same class loader.
 */
package com.ixvodor.tools;

/**
 * Resource ids of the tools module.
 */
public final class AppResources {
    /**
     * The private constructor blocks instantiation from outside, so the class only serves as a
     * namespace for its nested holders; it declares no fields of its own.
     */
    private AppResources() {
    }

    /**
     * Holder for view handles. As a static nested class it needs no AppResources instance, and
     * Java initializes it on first use of one of its fields, separately from the other holders.
     * Names are looked up per kind, so one simple name can appear in two holders with different
     * values. For example, id.history is 2131362652 while string.history is 2131952144. Passing
     * id.history where a string handle is expected compiles, because both are plain ints, but it
     * supplies a number of the wrong kind.
     */
    public static final class id {
        /**
         * The private constructor keeps the holder non-instantiable, like the outer class; every
         * member is static.
         */
        private id() {
        }

        /**
         * Each field is public static but not final, so it is not a compile-time constant. As a
         * result it cannot serve as a switch case label: case AppResources.id.history fails to
         * compile, and matching a view handle needs an if/else chain that compares with ==. Any
         * code with access can also reassign it, which changes the value for all later lookups.
         */
        public static int history = 2131362652;
        public static int imageBtn = 2131362679;
        public static int pdfBtn = 2131363249;
        public static int action_complete = 2131361848;
        public static int lav_complete = 2131362855;
        public static int fl = 2131362598;
        public static int fl_ad_container = 2131362599;
        public static int dissuade_dialog_container = 2131362519;
        public static int cl_header = 2131362416;
        public static int tv_des_name = 2131363525;
        public static int cl_loading = 2131362418;
        public static int iv_menu = 2131362822;
        /**
         * Several names here differ only by a separator or suffix, and each is its own field with
         * its own value. Examples are title 2131363471, title_bar 2131363473, sub_title 2131363423
         * and subTitle 2131363421. Copy the name exactly, because a near miss that still compiles
         * returns another handle.
         */
        public static int title = 2131363471;
        public static int icon = 2131362662;
        public static int tv_scanning = 2131363581;
        public static int ctl = 2131362489;
        public static int cl_top = 2131362426;
        public static int cl_speed = 2131362425;
        public static int view_speed = 2131363626;
        public static int iv_running_info = 2131362838;
        public static int tv_ping = 2131363567;
        public static int tv_net_type = 2131363558;
        public static int tv_process_count = 2131363571;
        public static int tv_process_des = 2131363572;
        public static int tv_control = 2131363521;
        public static int tv_download_speed = 2131363531;
        public static int tv_download_unit = 2131363533;
        public static int tv_upload_speed = 2131363600;
        public static int tv_upload_unit = 2131363603;
        public static int cl_content = 2131362413;
        /**
         * Each gr_ field keeps its own literal, so the order of declaration has no effect on the
         * values. gr_5 is declared before gr_3 and gr_4, yet gr_1 through gr_5 hold 2131362635
         * through 2131362639 in name order. Moving these lines around changes nothing.
         */
        public static int gr_1 = 2131362635;
        public static int tv_upload_title = 2131363601;
        public static int gr_2 = 2131362636;
        public static int iv_icon_1 = 2131362811;
        public static int iv_icon_2 = 2131362812;
        public static int iv_download = 2131362803;
        public static int iv_upload = 2131362845;
        public static int gr_5 = 2131362639;
        public static int tv_app_name = 2131363511;
        public static int tv_close = 2131363514;
        public static int gr_3 = 2131362637;
        public static int view_mask = 2131363624;
        public static int rcv_process = 2131363294;
        public static int gr_4 = 2131362638;
        public static int tv_complete = 2131363520;
        /**
         * clear_btn, finish_btn and continue_btn are separate fields whose values do not follow
         * from their position in the list. The holder has no shared prefix or numbering rule that
         * derives one handle from another, so each one must be named directly.
         */
        public static int clear_btn = 2131362429;
        public static int rcv_clear = 2131363293;
        public static int ll_empty = 2131362892;
        public static int tv_clean_all = 2131363513;
        public static int fl_btn_container = 2131362602;
        public static int finish_btn = 2131362588;
        public static int cl_net_error = 2131362420;
        public static int tv_error_type = 2131363537;
        public static int tv_error_desc = 2131363536;
        public static int tv_restart = 2131363575;
        /**
         * Here camelCase and snake_case names sit side by side, for example fragmentContainer next
         * to fl_content_container. Java field names are case-sensitive, so each handle must be
         * referenced with exactly the casing shown.
         */
        public static int fragmentContainer = 2131362620;
        public static int grid_view = 2131362642;
        public static int tool_bar = 2131363476;
        public static int left_btn = 2131362871;
        public static int right_btn = 2131363311;
        public static int list_view = 2131362886;
        public static int recommendRecycler = 2131363295;
        public static int tv_notify_time = 2131363564;
        public static int tv_notify_content = 2131363563;
        public static int tips_view = 2131363470;
        public static int tv_hide_title = 2131363542;
        public static int tv_hide_desc = 2131363541;
        public static int iv_hide = 2131362807;
        public static int ll_net_speed = 2131362898;
        public static int rv = 2131363317;
        public static int ll = 2131362887;
        public static int ll_grant = 2131362894;
        public static int lineGuide = 2131362877;
        public static int iv_close = 2131362799;
        public static int tv_grant = 2131363539;
        public static int tv_grant_tip = 2131363540;
        public static int mtl = 2131363158;
        public static int label = 2131362852;
        public static int iv_status = 2131362844;
        public static int functionNameTv = 2131362624;
        public static int functionIcon = 2131362623;
        public static int main = 2131362928;
        public static int topContainerCl = 2131363478;
        public static int phoneModelTv = 2131363259;
        public static int phoneIcon = 2131363257;
        public static int view_line = 2131363622;
        public static int phoneBigIcon = 2131363256;
        public static int recommendTv = 2131363296;
        public static int phoneSystemTv = 2131363261;
        public static int phoneModel = 2131363258;
        public static int phoneSystem = 2131363260;
        public static int cpuRecyclerContainer = 2131362479;
        public static int cpuModel = 2131362476;
        public static int cpuModelTv = 2131362477;
        public static int cpuRecycler = 2131362478;
        public static int sensorNameTv = 2131363355;
        public static int sensorRecyclerContainer = 2131363357;
        public static int sensorSupportTv = 2131363358;
        public static int sensorRecycler = 2131363356;
        public static int stateProgress = 2131363410;
        public static int stateCpuUsageTv = 2131363407;
        public static int stateRecyclerContainer = 2131363412;
        public static int stateRecycler = 2131363411;
        public static int selectPdfTv = 2131363347;
        public static int selectImage = 2131363346;
        public static int imageConvertTvTitle = 2131362681;
        public static int imageConvertTvTitleDesc = 2131362682;
        public static int imageConvertRecycler = 2131362680;
        public static int pDFConvertTvTitle = 2131363235;
        public static int pDFConvertTvTitleDesc = 2131363236;
        public static int pdfConvertImageTvTip = 2131363250;
        public static int pdfConvertRecycler = 2131363251;
        public static int continue_btn = 2131362467;
        public static int close = 2131362446;
        public static int iv_app_icon = 2131362793;
        public static int appTrafficDescTip = 2131362287;
        public static int appTrafficDesc = 2131362286;
        public static int appTrafficUse = 2131362288;
        public static int circleTotalTvContainer = 2131362410;
        public static int trafficCircleIv = 2131363483;
        public static int trafficBackIv = 2131363482;
        public static int circleTotalTv = 2131362409;
        public static int circleTotalTvUnit = 2131362411;
        public static int verticalLine = 2131363616;
        public static int upIv = 2131363610;
        public static int upTrafficTv = 2131363611;
        public static int downIv = 2131362520;
        public static int downTrafficTv = 2131362521;
        /**
         * ad_container (2131361862) and fl_ad_container (2131362599) are two different handles
         * even though one name contains the other. A lookup with the wrong one gets a different
         * value, not an error.
         */
        public static int ad_container = 2131361862;
        public static int button = 2131362386;
        public static int cb = 2131362396;
        public static int convertImage = 2131362468;
        public static int convertNameTv = 2131362469;
        public static int cpuInfoIv = 2131362474;
        public static int cpuInfoTv = 2131362475;
        public static int cv_app = 2131362494;
        public static int deviceInfoContainer = 2131362510;
        public static int fl_content_container = 2131362604;
        public static int gl_1 = 2131362629;
        public static int gl_com_1 = 2131362630;
        public static int iv_hide_status = 2131362808;
        public static int lav = 2131362854;
        public static int leading = 2131362868;
        /**
         * lineGuide2 is a field in its own right with value 2131362878, not derived from lineGuide
         * at 2131362877. The two values are adjacent here, but no code in this class ties one to
         * the other.
         */
        public static int lineGuide2 = 2131362878;
        public static int list_background = 2131362884;
        public static int message = 2131363144;
        public static int preShowBtn = 2131363270;
        public static int sensorInfoIv = 2131363353;
        public static int sensorInfoTv = 2131363354;
        public static int skip_btn = 2131363369;
        public static int sp = 2131363380;
        public static int stateCpuIv = 2131363405;
        public static int stateCpuTv = 2131363406;
        public static int stateInfoIv = 2131363408;
        public static int stateInfoTv = 2131363409;
        public static int subTitle = 2131363421;
        public static int sub_label = 2131363422;
        public static int sub_title = 2131363423;
        public static int submit = 2131363425;
        public static int title_bar = 2131363473;
        public static int trafficContainer = 2131363484;
        public static int tv_running_name = 2131363579;
        public static int tv_running_stop = 2131363580;
        public static int v_top_line = 2131363614;
    }

    /**
     * Holder for color handles, with four fields. It follows the same pattern as id: a private
     * constructor, static non-final int fields, and initialization on first access. Fields in this
     * holder are reached only through AppResources.color, so a name that looks like the suffix of
     * a drawable name is still a separate value.
     */
    public static final class color {
        private color() {
        }

        /**
         * Two prefix styles are used, color_ and col_, and a fourth name starts with an
         * underscore. Each must be written exactly as declared, since no alias maps one style to
         * another.
         */
        public static int color_10110c = 2131099872;
        public static int color_ff9692 = 2131099874;
        public static int col_ebebed = 2131099862;
        /**
         * The name _02c887 is distinct from the drawable bg_corner60_stroke_02c887. The color
         * field holds 2131099649 and the drawable holds 2131231226, so sharing part of a name
         * links nothing between them.
         */
        public static int _02c887 = 2131099649;
    }

    /**
     * Holder for layout handles. Values are plain ints, as in the other holders, so the compiler
     * cannot stop a caller from passing a layout handle where a view or string handle belongs. The
     * holder name in the qualified reference is the only guard.
     */
    public static final class layout {
        private layout() {
        }

        public static int action_ad_layout_1 = 2131558429;
        public static int action_complete_layout = 2131558430;
        public static int activity_action_complete_layout = 2131558432;
        public static int activity_action_dealwith_layout = 2131558433;
        public static int activity_action_priority_layout = 2131558434;
        public static int activity_action_recommend_layout = 2131558435;
        public static int activity_battery_check = 2131558436;
        public static int activity_browser_data_layout = 2131558438;
        public static int activity_conversion_history = 2131558442;
        /**
         * activity_conversion_layout (2131558443) and activity_conversion_layout_demo (2131558444)
         * are separate handles. Choosing between them means naming the right field, because
         * nothing derives one from the other.
         */
        public static int activity_conversion_layout = 2131558443;
        public static int activity_conversion_layout_demo = 2131558444;
        public static int activity_dissuade = 2131558445;
        public static int activity_notify_manager_setting = 2131558455;
        public static int activity_permission_guide_mark = 2131558456;
        public static int activity_process_guide_mask = 2131558457;
        public static int activity_tool_list_recommend = 2131558462;
        public static int activity_traffic_layout = 2131558463;
        /**
         * The adapter_, item_ and traffic_recommend_ fields each hold an independent literal.
         * Renaming one requires updating every qualified reference to it, because these are
         * ordinary fields and not looked up by string.
         */
        public static int adapter_cpu_into_item = 2131558465;
        public static int adapter_sensor_item = 2131558466;
        public static int adapter_state_info_item = 2131558467;
        public static int common_top_bar = 2131558771;
        public static int dialog_request_permissions = 2131558794;
        public static int fragment_conversion_image_layout = 2131558802;
        public static int fragment_converting = 2131558803;
        public static int fragment_device_layout = 2131558804;
        public static int fragment_net_speed = 2131558807;
        public static int fragment_notification_cleaner = 2131558809;
        public static int fragment_process_layout = 2131558812;
        public static int fragment_traffic_layout = 2131558816;
        public static int item_apps_notify_status = 2131558820;
        public static int item_battery_info_card = 2131558821;
        public static int item_browser_data_info = 2131558824;
        public static int item_conversion_grid_adapter = 2131558825;
        public static int item_conversion_record = 2131558826;
        public static int item_others_notify = 2131558835;
        public static int item_recommend_tip = 2131558836;
        public static int item_running_info = 2131558837;
        public static int item_tools_card = 2131558840;
        public static int traffic_recommend_item_layout = 2131559000;
    }

    /**
     * Holder for drawable handles. The blank lines inside it only group fields visually and change
     * no value or behaviour.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ic_guide = 2131231492;
        public static int ic_guide_close = 2131231493;
        public static int ic_fill_complete = 2131231485;
        public static int ic_outline_complete = 2131231588;

        /**
         * The three progress bar backgrounds are distinct ints, 2131231229, 2131231230 and
         * 2131231231. A caller picks one by reading the matching field, for example from a level
         * or state it has computed itself, since the holder offers no lookup by color word.
         */
        public static int bg_custom_blue_progress_bar = 2131231229;
        public static int bg_custom_green_progress_bar = 2131231230;
        public static int bg_custom_red_progress_bar = 2131231231;

        public static int ic_home_device_icon = 2131231501;
        public static int ic_device_phone_big_icon = 2131231470;
        public static int ic_device_phone_icon = 2131231471;
        public static int ic_device_cpu_info = 2131231469;

        /**
         * ic_downloading and ic_download_normal, and likewise ic_uploading and ic_upload_normal,
         * are separate handles. Switching a view between the two states means reading a different
         * field each time, not changing one stored value.
         */
        public static int ic_downloading = 2131231481;
        public static int ic_uploading = 2131231688;
        public static int ic_download_normal = 2131231479;
        public static int ic_upload_normal = 2131231686;

        public static int baseline_check_24 = 2131231219;

        public static int shape_white_card = 2131231998;
        public static int shape_bg_white_r12 = 2131231964;

        /**
         * From this point the fields are listed without blank-line groups. Placement in the
         * listing still has no effect: each field's value comes only from its own literal.
         */
        public static int baseline_arrow_back_black_ios_24 = 2131231217;
        public static int baseline_arrow_back_ios_24 = 2131231218;
        public static int baseline_close_24 = 2131231220;
        public static int bg_corner12_solid_ebebed = 2131231222;
        public static int bg_corner60_stroke_02c887 = 2131231226;
        public static int ic_battery_main = 2131231435;
        public static int ic_battery_small = 2131231436;
        public static int ic_brightness = 2131231441;
        public static int ic_clean_small = 2131231454;
        public static int ic_common_back = 2131231463;
        public static int ic_device_sensor_info = 2131231472;
        public static int ic_device_state_cpu_icon = 2131231473;
        public static int ic_device_state_disk_icon = 2131231474;
        public static int ic_device_state_info = 2131231475;
        public static int ic_device_state_ram_icon = 2131231476;
        /**
         * The ic_history_, ic_image_convert_ and ic_pdf_convert_ families each have one field per
         * variant. A caller mapping a variant to an icon must name every field explicitly, because
         * the ints have no shared numbering rule that would let one be computed from another.
         */
        public static int ic_history_excel = 2131231495;
        public static int ic_history_image = 2131231496;
        public static int ic_history_pdf = 2131231497;
        public static int ic_history_txt = 2131231498;
        public static int ic_history_word = 2131231499;
        public static int ic_image_convert_excel = 2131231513;
        public static int ic_image_convert_pdf = 2131231514;
        public static int ic_image_convert_txt = 2131231515;
        public static int ic_image_convert_word = 2131231516;
        public static int ic_needle_download = 2131231564;
        public static int ic_needle_idle = 2131231565;
        public static int ic_needle_upload = 2131231566;
        public static int ic_net_speed_test = 2131231568;
        public static int ic_notify_hide = 2131231587;
        public static int ic_pdf_convert_excel = 2131231590;
        public static int ic_pdf_convert_image = 2131231591;
        public static int ic_pdf_convert_txt = 2131231592;
        public static int ic_pdf_convert_word = 2131231593;
        public static int ic_permissions_guide = 2131231595;
        public static int ic_privacy_small = 2131231619;
        public static int ic_process_main = 2131231620;
        public static int ic_process_manager_small = 2131231621;
        public static int ic_process_stop_tip_star = 2131231622;
        public static int ic_recommend_browser = 2131231634;
        public static int ic_recommend_speed = 2131231635;
        public static int ic_request_notify_manage = 2131231640;
        public static int ic_rotation_simple = 2131231644;
        public static int ic_screen_brightness_simple = 2131231646;
        public static int ic_screen_rotaion = 2131231647;
        public static int ic_screen_timeout = 2131231648;
        public static int ic_screen_timeout_simple = 2131231649;
        public static int ic_traffic_circle_bg = 2131231676;
        public static int ic_traffic_down = 2131231677;
        public static int ic_traffic_main_bg = 2131231679;
        public static int ic_traffic_recommend_battery = 2131231680;
        public static int ic_traffic_recommend_browser = 2131231681;
        public static int ic_traffic_recommend_speed = 2131231682;
        public static int ic_traffic_recommend_status = 2131231683;
        public static int ic_traffic_up = 2131231684;
        public static int selector_checkbox_browser = 2131231948;
        public static int selector_file_conversion_button = 2131231950;
        public static int selector_main_button = 2131231951;
        public static int shape_battery_compelte_background = 2131231957;
        public static int shape_battery_main_button_bg = 2131231958;
        public static int shape_battery_main_button_bg_unenable = 2131231959;
        public static int shape_bg_grey_f3f4f6_r12 = 2131231962;
        public static int shape_bg_grey_r4 = 2131231963;
        public static int shape_green_cursor = 2131231977;
        public static int shape_permission_guide = 2131231980;
    }

    /**
     * Holder for string handles, the largest group here. Like the others, it contains only static
     * int fields that are set when the holder is first used. A caller passes these ints where a
     * text handle is expected, and must keep them separate from view handles that share a name,
     * such as history.
     */
    public static final class string {
        private string() {
        }

        /**
         * string.action_completed and id.action_complete differ by both holder and spelling. Their
         * values are 2131951647 and 2131361848, so swapping one for the other compiles but refers
         * to a different kind of handle.
         */
        public static int action_completed = 2131951647;
        public static int history = 2131952144;
        public static int tips = 2131952571;
        public static int change = 2131951973;
        public static int battery = 2131951896;
        public static int screen_rotation_tips = 2131952490;
        public static int screen_timeout_tips = 2131952491;
        public static int brightness_tips = 2131951953;
        public static int start = 2131952521;
        public static int battery_check = 2131951898;
        public static int desc_notify_hide = 2131952039;
        public static int title_notify_hide = 2131952572;
        public static int refresh = 2131952469;
        public static int traffic_use_this_app_tip = 2131952583;
        /**
         * Field names are case-sensitive, so View, with a capital V, must be written exactly that
         * way. No lowercase view field exists in this holder.
         */
        public static int View = 2131951617;
        public static int battery_capacity = 2131951897;
        public static int battery_check_subtitle = 2131951899;
        public static int battery_check_tips = 2131951900;
        public static int battery_health = 2131951901;
        public static int battery_voltage = 2131951903;
        public static int bookmark = 2131951945;
        public static int browser_data = 2131951954;
        public static int browser_data_clean = 2131951955;
        public static int browser_data_clean_ing = 2131951956;
        public static int browser_data_subtitle = 2131951957;
        public static int browsing_history = 2131951958;
        public static int cache = 2131951959;
        public static int cancel = 2131951972;
        public static int check = 2131951978;
        public static int clean_all = 2131951979;
        public static int clean_data = 2131951980;
        public static int click = 2131951982;
        public static int cold = 2131951986;
        public static int complete = 2131952006;
        public static int confirm = 2131952007;
        /**
         * The conversion_ strings form a family of separate fields, with no collection or lookup
         * over them. Code that shows one message per conversion state or type has to map each case
         * to its field itself.
         */
        public static int conversion_convert_convert_success_tip = 2131952011;
        public static int conversion_convert_convert_view_files = 2131952012;
        public static int conversion_convert_converting = 2131952013;
        public static int conversion_convert_fail = 2131952014;
        public static int conversion_convert_retry = 2131952015;
        /**
         * There are five conversion_convert_type_ fields, Excel, TXT, Word, image and pdf, each
         * with its own literal from 2131952016 to 2131952020. Their suffixes mix upper and lower
         * case, so they must be typed exactly as declared.
         */
        public static int conversion_convert_type_Excel = 2131952016;
        public static int conversion_convert_type_TXT = 2131952017;
        public static int conversion_convert_type_Word = 2131952018;
        public static int conversion_convert_type_image = 2131952019;
        public static int conversion_convert_type_pdf = 2131952020;
        public static int conversion_image_convert_title = 2131952021;
        public static int conversion_image_convert_title_desc = 2131952022;
        public static int conversion_module_name = 2131952023;
        public static int conversion_pdf_convert_title = 2131952024;
        public static int conversion_pdf_convert_title_desc = 2131952025;
        public static int converting_back_message = 2131952026;
        public static int converting_in_progress = 2131952027;
        public static int cookies = 2131952028;
        public static int current = 2131952033;
        public static int dead = 2131952035;
        public static int device_phone_cpu = 2131952040;
        public static int device_phone_cpu_cores = 2131952041;
        public static int device_phone_cpu_frequency = 2131952042;
        public static int device_phone_cpu_model = 2131952043;
        public static int device_phone_info = 2131952044;
        public static int device_phone_model = 2131952045;
        public static int device_phone_sensor_accelerometer = 2131952046;
        public static int device_phone_sensor_distance = 2131952047;
        public static int device_phone_sensor_gyroscope = 2131952048;
        public static int device_phone_sensor_light = 2131952049;
        public static int device_phone_sensor_magnetic_filed = 2131952050;
        public static int device_phone_sensor_no_know = 2131952051;
        public static int device_phone_sensor_no_supported = 2131952052;
        public static int device_phone_sensor_orientation = 2131952053;
        public static int device_phone_sensor_supported = 2131952054;
        public static int device_phone_sensor_temperature = 2131952055;
        public static int device_phone_sensors = 2131952056;
        public static int device_phone_state_info = 2131952057;
        public static int device_phone_system_version = 2131952058;
        public static int device_status = 2131952059;
        public static int device_status_subtitle = 2131952060;
        public static int download = 2131952072;
        /**
         * file_limit_size_20 and file_limit_size_7 are only two distinct handles. The numbers in
         * their names are part of the identifiers and are not read as values anywhere in this
         * class.
         */
        public static int file_limit_size_20 = 2131952104;
        public static int file_limit_size_7 = 2131952105;
        public static int file_not_exist = 2131952107;
        public static int find_wings_browser_open_permission_button = 2131952121;
        public static int finish = 2131952122;
        public static int force_stop = 2131952124;
        public static int function_not_completed = 2131952132;
        public static int function_progress_hint = 2131952133;
        public static int good = 2131952135;
        public static int guide_end_word = 2131952141;
        public static int guide_process_manage_subtitle = 2131952142;
        public static int large_clean = 2131952171;
        public static int level = 2131952172;
        public static int manage = 2131952256;
        public static int mbps = 2131952281;
        public static int mobile_data = 2131952310;
        public static int net_error_desc = 2131952380;
        public static int net_error_title = 2131952381;
        public static int network_type = 2131952383;
        public static int no_have_selected_item = 2131952390;
        public static int over_voltage = 2131952410;
        public static int overheat = 2131952411;
        public static int pdf_convert_image_limit_count = 2131952419;
        public static int ping = 2131952431;
        /**
         * The process_background_running_ strings are six separate fields. Selecting among them by
         * state requires explicit code in the caller, because the holder stores no relation
         * between them.
         */
        public static int process_background_running_app = 2131952441;
        public static int process_background_running_app_clear_tip = 2131952442;
        public static int process_background_running_app_count = 2131952443;
        public static int process_background_running_app_done = 2131952444;
        public static int process_background_running_app_stop = 2131952445;
        public static int process_background_running_no_app = 2131952446;
        public static int process_dialog_tip = 2131952447;
        public static int process_manage = 2131952448;
        public static int process_manage_back_running_app = 2131952449;
        public static int process_manage_running = 2131952450;
        public static int process_manage_subtitle = 2131952451;
        public static int process_mem_used = 2131952452;
        public static int process_unit = 2131952453;
        public static int restart = 2131952476;
        public static int scanning = 2131952489;
        public static int search_history = 2131952497;
        public static int skip = 2131952509;
        public static int speed_recommend_btn = 2131952513;
        public static int speed_recommend_desc = 2131952514;
        public static int speed_test = 2131952515;
        public static int stop = 2131952527;
        public static int stop_speed_test = 2131952528;
        public static int temperature = 2131952554;
        public static int tip_no_notifications = 2131952563;
        public static int tip_screen_brightness_subTitle = 2131952566;
        public static int tip_screen_rotation_subTitle = 2131952567;
        public static int tip_screen_timeout_subTitle = 2131952568;
        public static int tip_stop_process = 2131952570;
        /**
         * The traffic_list_ strings, like the matching ic_traffic_recommend_ drawables, sit in
         * different holders with unrelated values. Pairing a label with an icon must be done by
         * the caller field by field.
         */
        public static int traffic_list_battery = 2131952577;
        public static int traffic_list_data = 2131952578;
        public static int traffic_list_speed = 2131952579;
        public static int traffic_list_status = 2131952580;
        public static int traffic_module_name = 2131952581;
        public static int traffic_use_recommend_app_function = 2131952582;
        public static int turn_on = 2131952585;
        public static int unknown = 2131952586;
        public static int unspecified_failure = 2131952587;
        public static int upload = 2131952588;
        public static int wifi = 2131952602;
    }
}
