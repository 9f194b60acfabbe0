/*
 * Groups integer resource identifiers into nested classes named after Android resource types, so
 * callers write ResourceIds.layout.dialog_reward or ResourceIds.string.ok. Every field is a public
 * static int or int array without final, so none is a compile-time constant. Readers fetch the
 * stored value at run time, any assignment changes it for every later reader, and none of these
 * names can appear as a switch case label or an annotation value. The outer class and each nested
 * class have only a private empty constructor, so access is through the static fields alone.
 */
package com.elletra.gamequiz;

/*
 * Resource ids of this module.
 */

public final class ResourceIds {

  /**
   * No instance can be made from outside. The class serves only as a namespace for the nested
   * groups.
   */
  private ResourceIds() {
  }

  /**
   * Drawable ids. Each value down this list is larger than the one before, so no two names share
   * an identifier. A changed or added entry must carry the id the resource table assigns that
   * drawable; otherwise a lookup resolves to some other resource or throws
   * Resources.NotFoundException.
   */
  public static final class drawable {
    public static int bg_error_question_level_up = 2131231232;
    public static int bg_gradient_progress_reward_package = 2131231233;
    public static int bg_green_gradient_corner60 = 2131231234;
    public static int bg_level_failed = 2131231235;
    public static int bg_level_result = 2131231236;
    public static int bg_level_up_success = 2131231237;
    public static int bg_question_background = 2131231246;
    public static int bg_reward_btn = 2131231247;
    public static int bg_solid_20white_stroke_white_corner_60 = 2131231248;
    public static int coin_seletor = 2131231392;
    public static int dayofweek_label_seletor = 2131231412;
    public static int emoji_cant_watch_ad = 2131231421;
    public static int ic_ad = 2131231426;
    public static int ic_add_fill = 2131231427;
    public static int ic_big_coins = 2131231437;
    public static int ic_coin_mark = 2131231460;
    public static int ic_coin_selected = 2131231461;
    public static int ic_coins_unselect = 2131231462;
    public static int ic_dayofweek_label = 2131231468;
    public static int ic_dialog_close_gray = 2131231477;
    public static int ic_game_reset = 2131231489;
    public static int ic_gift = 2131231490;
    public static int ic_home_question_edit = 2131231510;
    public static int ic_home_question_false = 2131231511;
    public static int ic_home_question_true = 2131231512;
    public static int ic_level_fail_bg = 2131231523;
    public static int ic_music = 2131231562;
    public static int ic_play_music_disable = 2131231597;
    public static int ic_play_tent = 2131231598;
    public static int ic_question_ad = 2131231626;
    public static int ic_question_ask = 2131231627;
    public static int ic_question_magic = 2131231628;
    public static int ic_question_state_error = 2131231629;
    public static int ic_question_state_success = 2131231630;
    public static int ic_question_time = 2131231631;
    public static int ic_questions_back = 2131231633;
    public static int ic_reward_coins = 2131231641;
    public static int ic_reward_gray = 2131231642;
    public static int ic_reward_normal = 2131231643;
    public static int ic_sign_close = 2131231654;
    public static int ic_sign_head = 2131231655;
    public static int ic_sign_reward = 2131231656;
    public static int ic_sign_treasure_box_selected = 2131231657;
    public static int ic_sign_treasure_box_unselect = 2131231658;
    public static int ic_suprise_lable = 2131231665;
    public static int ic_watch_ad_add_coin = 2131231690;
    public static int ic_watch_video_ad = 2131231691;
    public static int shape_coin_count_bg_selector = 2131231967;
    public static int shape_coin_count_bg_unselect = 2131231968;
    public static int shape_coin_sign_bg_selected = 2131231969;
    public static int shape_coin_sign_bg_unselect = 2131231970;
    public static int shape_coin_surprise_sign_bg_unselect = 2131231971;
    public static int shape_consume_background = 2131231972;
    public static int shape_question_info_card = 2131231983;
    public static int shape_sign_ad_bg = 2131231984;
    public static int shape_single_choice_error = 2131231986;
    public static int shape_single_choice_normal = 2131231987;
    public static int shape_single_choice_option_error = 2131231988;
    public static int shape_single_choice_option_normal = 2131231989;
    public static int shape_single_choice_option_success = 2131231990;
    public static int shape_single_choice_success = 2131231991;
    public static int shape_space_divider = 2131231992;
    public static int shape_tent_round = 2131231995;
    public static int shape_toolbar_round = 2131231996;
    public static int sign_bg_reward = 2131231999;
    public static int sign_bg_reward_white = 2131232000;
    public static int treasure_box_seletor = 2131232010;

    /**
     * This is the same private-constructor pattern as the outer class, repeated in every group
     * below.
     */
    private drawable() {
    }
  }

  /**
   * Raw resource ids. Only two are defined, so any raw lookup through this holder uses
   * game_last_background_music or game_normal_background_music.
   */
  public static final class raw {
    public static int game_last_background_music = 2131886085;
    public static int game_normal_background_music = 2131886086;

    private raw() {
    }
  }

  /**
   * View ids. Values rise strictly down the list, so no two names share one. The numbered runs
   * csv1 to csv8, iv_level1 to iv_level3, lottie_level1 to lottie_level3 and tv_level1 to
   * tv_level3 hold consecutive values within each run; for example, csv1 is 2131362481 and csv8 is
   * 2131362488.
   */
  public static final class id {
    public static int background = 2131362319;
    public static int balance_button = 2131362321;
    public static int button_tools_bar = 2131362392;
    public static int cl_content = 2131362413;
    public static int cl_level = 2131362417;
    public static int cl_recovery = 2131362422;
    public static int cl_reward = 2131362423;
    public static int content = 2131362459;
    public static int content_box = 2131362461;
    public static int content_fragment = 2131362463;
    public static int csv1 = 2131362481;
    public static int csv2 = 2131362482;
    public static int csv3 = 2131362483;
    public static int csv4 = 2131362484;
    public static int csv5 = 2131362485;
    public static int csv6 = 2131362486;
    public static int csv7 = 2131362487;
    public static int csv8 = 2131362488;
    public static int ctl = 2131362489;
    public static int expand = 2131362572;
    public static int fl = 2131362598;
    public static int gl_1 = 2131362629;
    public static int gr = 2131362634;
    public static int ibtn = 2131362658;
    public static int ic_head = 2131362659;
    public static int ic_reward = 2131362660;
    public static int ic_reward_close = 2131362661;
    public static int icon = 2131362662;
    public static int iv_bg = 2131362795;
    public static int iv_btn = 2131362796;
    public static int iv_close = 2131362799;
    public static int iv_coins = 2131362800;
    public static int iv_day0fWeek = 2131362801;
    public static int iv_level1 = 2131362816;
    public static int iv_level2 = 2131362817;
    public static int iv_level3 = 2131362818;
    public static int iv_level_bg = 2131362819;
    public static int iv_mark = 2131362821;
    public static int iv_watch = 2131362846;
    public static int judge_false = 2131362848;
    public static int judge_true = 2131362849;
    public static int layout_rewards_pack = 2131362865;
    public static int leading = 2131362868;
    public static int ll = 2131362887;
    public static int ll1 = 2131362888;
    public static int ll2 = 2131362889;
    public static int lottie_level1 = 2131362912;
    public static int lottie_level2 = 2131362913;
    public static int lottie_level3 = 2131362914;
    public static int music_control_btn = 2131363183;
    public static int option_state = 2131363229;
    public static int option_title = 2131363230;
    public static int progress = 2131363279;
    public static int progressBar = 2131363280;
    public static int question_card = 2131363286;
    public static int question_group = 2131363287;
    public static int question_topic = 2131363289;
    public static int step = 2131363417;
    public static int tool_bar = 2131363476;
    public static int tv_3x_count = 2131363497;
    public static int tv_3x_des = 2131363498;
    public static int tv_ad_desc = 2131363501;
    public static int tv_ad_title = 2131363503;
    public static int tv_coin_count = 2131363515;
    public static int tv_coins = 2131363516;
    public static int tv_daily_reward = 2131363523;
    public static int tv_dayOfWeek_des = 2131363524;
    public static int tv_level = 2131363547;
    public static int tv_level1 = 2131363548;
    public static int tv_level2 = 2131363549;
    public static int tv_level3 = 2131363550;
    public static int tv_next_level = 2131363560;
    public static int tv_ok = 2131363566;
    public static int tv_question = 2131363573;
    public static int tv_recovery = 2131363574;
    public static int tv_restart = 2131363575;
    public static int tv_reward = 2131363576;
    public static int tv_reward_coins = 2131363577;
    public static int tv_reward_count = 2131363578;
    public static int tv_surprise = 2131363589;

    private id() {
    }
  }

  /**
   * Layout ids. Values rise down the list. A stale value here makes inflation load a different
   * layout or throw Resources.NotFoundException, so each must match the id the resource table
   * assigns its layout file.
   */
  public static final class layout {
    public static int activity_level_up_failure = 2131558450;
    public static int activity_level_up_success = 2131558451;
    public static int actvity_game_quiz_layout = 2131558464;
    public static int dialog_reward = 2131558795;
    public static int dialog_watch_ad_gain_coin = 2131558798;
    public static int dialog_watch_ad_limit = 2131558799;
    public static int fragment_game_quiz_page_layout = 2131558805;
    public static int item_bottom_bar = 2131558823;
    public static int item_home_question_card = 2131558830;
    public static int item_judge_option = 2131558831;
    public static int item_single_choice_option = 2131558839;
    public static int layout_ad_sign_view = 2131558843;
    public static int layout_common_sign_view = 2131558844;
    public static int layout_reward_coin_count = 2131558858;
    public static int layout_reward_package = 2131558859;
    public static int layout_sign_view = 2131558860;
    public static int layout_surprise_sign_view = 2131558861;

    private layout() {
    }
  }

  /**
   * Color ids. Values rise down the list, from 2131099648 for _00cb8e to 2131100709 for white_60,
   * so each is distinct.
   */
  public static final class color {
    public static int _00cb8e = 2131099648;
    public static int _169D5C = 2131099650;
    public static int _1b3472 = 2131099651;
    public static int _284fac = 2131099652;
    public static int _2abf69 = 2131099653;
    public static int _4981fa = 2131099654;
    public static int _49ec59 = 2131099655;
    public static int _548aff = 2131099656;
    public static int _c4301c = 2131099658;
    public static int _fee7a1 = 2131099659;
    public static int _ffab35 = 2131099660;
    public static int col_coin_count_surprise_seletor = 2131099855;
    public static int col_coin_sign_count_seletor = 2131099856;
    public static int col_coin_sign_weekofday_seletor = 2131099857;
    public static int ffefae = 2131099933;
    public static int white_16 = 2131100706;
    public static int white_20 = 2131100707;
    public static int white_60 = 2131100709;

    private color() {
    }
  }

  /**
   * String ids. Values rise down the list, so none repeats. Resources.getString with one of them
   * returns the text for the current locale.
   */
  public static final class string {
    public static int ad_load_fail = 2131951649;
    public static int ad_loading = 2131951650;
    public static int add_100 = 2131951651;
    public static int daily_reward = 2131952034;
    public static int level_fail_tip = 2131952173;
    public static int level_up_tip = 2131952174;
    public static int next_level = 2131952387;
    public static int ok = 2131952407;
    public static int quiz = 2131952462;
    public static int recovery = 2131952468;
    public static int restart = 2131952476;
    public static int reward = 2131952477;
    public static int surprise = 2131952529;
    public static int view_answer = 2131952590;
    public static int watch_ad_3x_des = 2131952592;
    public static int watch_ad_get_coin_tip = 2131952593;
    public static int watch_ad_limit_tip = 2131952594;
    public static int watch_ad_limit_title = 2131952595;

    private string() {
    }
  }

  /**
   * Attribute arrays for a custom view. SignView lists the attribute ids to read, and
   * SignView_isSign is the position of isSign within that list. Passing SignView to
   * obtainStyledAttributes yields a TypedArray whose index 0 holds the isSign value.
   */
  public static final class styleable {
    /**
     * Its single element equals attr.isSign, 2130969209, so the two must change together. Neither
     * the field nor its elements are final, so any code can alter what obtainStyledAttributes is
     * asked for.
     */
    public static int[] SignView = { 2130969209 };

    /**
     * This is an index, not an id: SignView[SignView_isSign] is SignView[0], which is 2130969209.
     * If attributes are added to SignView, this index must follow the position of isSign in that
     * array, or the TypedArray read returns another attribute's value.
     */
    public static int SignView_isSign = 0;
    private styleable() {
    }
  }

  /**
   * Attribute ids. isSign is the only one, and it holds the same number stored in
   * styleable.SignView, so a read keyed by this id and a read at index 0 of that array refer to
   * one attribute.
   */
  public static final class attr {
    public static int isSign = 2130969209;

    private attr() {
    }
  }
}
