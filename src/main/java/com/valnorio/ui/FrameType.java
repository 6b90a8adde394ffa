/*
 * Assigns each UI frame kind a distinct byte identifier by drawing sequential numbers from one
 * static counter during class initialization. Static initializers run in textual order, so the
 * position of a declaration alone fixes its value: NORMAL_FRAME gets 1, MAIN_MENU 2, and so on
 * down the list. None of these fields is a compile-time constant, so they cannot serve as switch
 * case labels and must be compared with == instead. Reading any one of them triggers class
 * initialization, which assigns them all at once.
 */
package com.valnorio.ui;

public final class FrameType {
    /**
     * Shared counter read and advanced by every initializer below. Starting at 1 means no frame is
     * given 0. Being a byte, it goes from 127 to -128, which the last declarations reach.
     */
    private static byte offset = 1;
    /**
     * Post-increment hands out the current value and then advances the counter, so this is 1 and
     * the counter moves to 2.
     */
    public static final byte NORMAL_FRAME = offset++;
    public static final byte MAIN_MENU = offset++;
    public static final byte SCENE = offset++;
    public static final byte ALERT = offset++;
    public static final byte ALERT_BY_BTN = offset++;

    /**
     * Sixth draw from the counter, so the value is 6. Inserting or removing any declaration above
     * shifts this value and every later one.
     */
    public static final byte ALERT_TRADE = offset++;
    public static final byte ALERT_CHO_TEAM_INVITE = offset++;

    public static final byte HELP_ABOUT = offset++;
    public static final byte ATTRIBUTE = offset++;
    public static final byte LIST = offset++;
    public static final byte LIST_BY_COMPOSE = offset++;

    /**
     * Value 12. Blank lines between groups are layout only and do not affect numbering.
     */
    public static final byte DIY = offset++;
    public static final byte BAG = offset++;
    public static final byte STORAGE = offset++;
    public static final byte NPC = offset++;
    public static final byte NPC_DLT = offset++;

    public static final byte NPC_FMT = offset++;
    public static final byte NPC_TRZ = offset++;

    /**
     * Nineteenth declaration, hence 19.
     */
    public static final byte EQUIP_BAPTIZE = offset++;

    public static final byte DELIGHTFUL_FOREST = offset++;

    public static final byte PASSIONLESS_VALLEY = offset++;

    public static final byte GATHERING_OF_HEROES = offset++;
    public static final byte NPC_GROUP = offset++;
    public static final byte BATTLE = offset++;
    public static final byte SKILL = offset++;
    public static final byte SEE_KUNGFU = offset++;
    public static final byte SEE_JIAJIANG = offset++;
    public static final byte SET_FORMATION = offset++;
    public static final byte SET_FORMATION_CHANGE = offset++;
    public static final byte JIAJIANG_TRAN_EXP = offset++;
    public static final byte SEE_GIFT = offset++;
    public static final byte CHAN_JIAJIANG_ATTR = offset++;
    public static final byte SEND_MAIL = offset++;
    public static final byte MAIL_MSG = offset++;
    /**
     * Thirty-fifth declaration, so 35.
     */
    public static final byte BATTLE_RESULT = offset++;

    public static final byte BUY_GOODS_SEARTH = offset++;

    public static final byte SELL_GOODS_SET = offset++;

    public static final byte LIST_FRAME = offset++;
    public static final byte LIST_FRAME_SELING_GOODS = offset++;

    /**
     * Fortieth declaration, value 40.
     */
    public static final byte LIST_ARENA = offset++;
    public static final byte LIST_ARENA_CHOI_DATA = offset++;
    public static final byte LIST_ARENA_CHOI_BATTLE = offset++;
    public static final byte LIST_THROUGH = offset++;
    public static final byte LIST_MAZE_TOP = offset++;
    public static final byte LIST_CHESS_CHOI_LV = offset++;
    public static final byte LIST_CHESS_SEE_AWAED = offset++;
    public static final byte LIST_HSLJ_END = offset++;
    public static final byte LIST_HSLJ = offset++;
    public static final byte LIST_NPC_NAVIGATION = offset++;
    public static final byte LIST_CHANGE_NAME = offset++;
    public static final byte LIST_JIAJIANG = offset++;
    public static final byte LIST_SOCIETY_SP = offset++;

    /**
     * Value 53, continuing straight on from LIST_SOCIETY_SP at 52.
     */
    public static final byte LIST_SOCIETY = offset++;
    public static final byte LIST_SOCIETY_MENB = offset++;
    public static final byte LIST_SOCIETY_CHOI_SOCI = offset++;
    public static final byte LIST_SEE_SKILL = offset++;
    public static final byte LIST_PLAYER_LOG = offset++;
    public static final byte LIST_VIDEO_COLLECT = offset++;
    public static final byte LIST_TXDYJ_CHOICE_ACTOR = offset++;
    public static final byte LIST_TXDYJ_VIDEO = offset++;
    public static final byte DLT_CHOI_DIFF = offset++;
    public static final byte SEE_DLT = offset++;
    public static final byte TASK = offset++;
    public static final byte TASK_ACCEPTED = offset++;
    public static final byte TASK_CAN_ACCEPT = offset++;
    public static final byte DAY_TASK = offset++;
    public static final byte SHORTCUT_MENU = offset++;

    /**
     * Value 68, the first of a run of ten ending with COLLECT_ALERT at 77.
     */
    public static final byte BUY_GOODS = offset++;
    public static final byte CHAT_RECORD = offset++;
    public static final byte DLT_TEAM = offset++;
    public static final byte MAZE = offset++;
    public static final byte TRAINING_INFO = offset++;
    public static final byte TRAINING = offset++;
    public static final byte CHESS = offset++;
    public static final byte CHESS_SEE_AWARD = offset++;
    public static final byte COLLECT = offset++;
    public static final byte COLLECT_ALERT = offset++;

    /**
     * Value 78, starting a run of sixteen consecutive draws that ends with TRADE at 93.
     */
    public static final byte YUNYOU = offset++;
    public static final byte HSLJ_SCHEDULE = offset++;
    public static final byte HSLJ_SEE_BET = offset++;
    public static final byte HSLJ_BET = offset++;
    public static final byte HSLJ_SEE_AWARD = offset++;
    public static final byte HSLJ_INPUT_TIME = offset++;
    public static final byte BLESSING = offset++;
    public static final byte CHANGE_NAME = offset++;
    public static final byte SEE_HUFU = offset++;
    public static final byte RECEIVE_REWARDS = offset++;
    public static final byte SETTING = offset++;
    public static final byte ONHOOK_SETTING = offset++;
    public static final byte ONHOOK = offset++;
    public static final byte LIST_CHOICE_EQUIP_TYPE = offset++;
    public static final byte INPUT_NUM = offset++;
    public static final byte TRADE = offset++;

    /**
     * Ninety-fourth declaration, so 94.
     */
    public static final byte SYSTEM_ANNO = offset++;

    public static final byte EQUIP_COMPARE = offset++;

    public static final byte SOCIETY_CREATE = offset++;
    public static final byte SOCIETY_MSG = offset++;
    public static final byte TEXT_BOX_FRAME = offset++;

    public static final byte CHAN_JOB_NAME = offset++;
    public static final byte SET_ACCR_MODE = offset++;

    /**
     * DONATE is 101 and DONATE_GOODS is 102, because each draw takes the next counter value.
     */
    public static final byte DONATE = offset++;
    public static final byte DONATE_GOODS = offset++;

    public static final byte SOCI_BATT = offset++;
    public static final byte CHOI_ROB_TARGET = offset++;

    public static final byte LIST_SOCIETY_SET_ORDER = offset++;
    public static final byte LIST_SOCIETY_SEE_VIDEO = offset++;

    /**
     * Value 107, starting a run that ends with GET_GIFT_INPUT at 112.
     */
    public static final byte LIST_SOCIETY_TOP = offset++;
    public static final byte LIST_TOP = offset++;
    public static final byte LIST_GENERAL = offset++;
    public static final byte COMPOSE = offset++;
    public static final byte PROG = offset++;
    public static final byte GET_GIFT_INPUT = offset++;

    /**
     * Value 113. The run from here reaches the byte limit partway down.
     */
    public static final byte LIST_MSG = offset++;
    public static final byte SEARCH_FRI = offset++;
    public static final byte MATIAL_CLUB_MAIN = offset++;
    public static final byte MATIAL_CLUB_PRAC = offset++;
    public static final byte FMT_CHOICE_BOSS = offset++;
    public static final byte TRZ_NORMAL = offset++;
    public static final byte TRZ_SEE = offset++;
    public static final byte SELE_GRIDS = offset++;
    public static final byte CHECKOUT = offset++;
    public static final byte CHECKOUT_ALERT = offset++;
    public static final byte PASS_BATTLE = offset++;
    public static final byte FB_LIST = offset++;
    public static final byte FB_LIST_SCENE = offset++;
    public static final byte SYS_ACH_LIST1 = offset++;
    /**
     * Value 127, the largest a byte holds. After this draw the counter becomes -128.
     */
    public static final byte SYS_ACH_LIST2 = offset++;
    /**
     * Receives -128 from the counter, so this and the seven declarations after it are negative.
     */
    public static final byte SYS_ACH = offset++;
    public static final byte YUNYOU_FLIP = offset++;
    public static final byte KFZ_ALERT = offset++;
    public static final byte KFZ_TOP = offset++;
    public static final byte DISMISSAl_PET = offset++;
    public static final byte MAZE_CHOICE_LV = offset++;
    public static final byte TXDYJ_CHOICE_MEMBER = offset++;
    /**
     * Last draw, value -121. A further declaration here would get -120.
     */
    public static final byte TXDYJ_CHOICE_MATCH_TYPE = offset++;

}
