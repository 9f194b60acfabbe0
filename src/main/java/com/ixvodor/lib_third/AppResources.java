/*
 * Holds int resource ids, sorted into nested holder classes by resource kind: view ids, layouts,
 * strings, xml resources and drawables. Neither the outer class nor any nested class can be
 * instantiated, so the ids are read only as static fields. The fields lack final, so they are not
 * compile-time constants. Java does not inline them into calling code, each read loads the current
 * field value, and they cannot serve as switch case labels.
 */
package com.ixvodor.lib_third;

public final class AppResources {

    /**
     * No instances: the class only groups the nested holders.
     */
    private AppResources() {
    }

    public static final class id {

        public static int camera_tips = 2131362393;

        public static int copy = 2131362471;

        public static int back_press = 2131362318;

        public static int running_state = 2131363316;

        public static int flash_btn = 2131362610;
        public static int bottom_mark = 2131362359;
        public static int photos_btn = 2131363262;
        public static int content = 2131362459;
        public static int end = 2131362549;
        public static int content_scroll = 2131362465;
        public static int tool_bar = 2131363476;
        public static int viewFinder = 2131363620;
        public static int d_1 = 2131362495;
        public static int d_2 = 2131362496;
        public static int icon = 2131362662;
        public static int time = 2131363465;
        public static int progressBar = 2131363280;
        public static int start = 2131363401;
        public static int top_mark = 2131363480;
        public static int vister_btn = 2131363634;
        public static int main = 2131362928;
        public static int search = 2131363331;
        public static int share = 2131363359;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_camera_scanner = 2131558440;

        public static int activity_camera_scan_result_avtivity = 2131558439;
        private layout() {
        }
    }

    /**
     * String ids. A read gives only the int, and the text must be fetched through Resources, for
     * example with getString.
     */
    public static final class string {

        public static int scan_result = 2131952488;

        public static int search = 2131952495;

        public static int copied_to_the_clipboard = 2131952029;

        public static int permissions_not_granted_by_the_user = 2131952426;
        public static int camera_permissions_are_required_for_qr_code_scanning_click_the_continue_button_to_enable_permissions = 2131951967;

        private string() {
        }
    }


    public static final class xml {
        public static int activity_camera_scanner_scene = 2132148224;
        public static int deault_cloud_config = 2132148228;
        private xml() {
        }
    }

    /**
     * Drawable ids; like every group here, a read gives only the int id, not the image.
     */
    public static final class drawable {
        public static int outline_search_24 = 2131231941;

        public static int outline_share_24 = 2131231942;

        public static int ic_copy = 2131231466;
        public static int ic_brwoser_small = 2131231443;
        public static int ic_flash = 2131231486;
        public static int ic_photos = 2131231596;
        public static int ic_text = 2131231671;
        public static int rectangle_34625025 = 2131231947;
        public static int ic_vist_browser = 2131231689;
        public static int shape_camera_mark = 2131231966;
        private drawable() {
        }
    }
}
