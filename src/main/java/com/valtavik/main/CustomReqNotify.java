/*
 * Holds the string command names used across the game as public constants, so that other code
 * shares one spelling instead of repeating literals. Most values are the lowercase form of the
 * constant name, grouped loosely by prefix: REQ_, NOTIFY_, MNG_, VIP_, MSG_LOBBY_ and a few names
 * with no prefix. The class has no state or methods. Every value is a compile-time constant, so
 * Java copies it into each class that uses it, and changing a value needs those classes
 * recompiled.
 */
package com.valtavik.main;

/**
 * Only static constants live here, so an instance would carry nothing; use the fields through the
 * class name.
 */
public class CustomReqNotify {
	/**
	 * Values are compared as exact strings, so renaming a constant is harmless, but changing its
	 * value changes every comparison made against it.
	 */
	public static final String REQ_SUMMARY_TOUR = "req_summary_tour";
	public static final String REQ_UPDATE_KEYS = "req_update_keys";
	public static final String NOTIFY_UPDATE_TOP_USER = "notify_update_top_user";
	public static final String NOTIFY_SESSIONKEY = "notify_sessionkey";
	/**
	 * Unlike its neighbours this value is upper case; String.equals is case-sensitive, so it only
	 * matches the upper-case spelling.
	 */
	public static final String NOTIFY_UPDATE_MISSION = "NOTIFY_UPDATE_MISSION";
	/**
	 * This constant, REQ_FINISH_SPEND_CARD, REQ_SPEND_CARD and NOTIFY_SPEND_CARD share a root, and
	 * each REQ_ value differs from its NOTIFY_ partner only in the prefix.
	 */
	public static final String NOTIFY_FINISH_SPEND_CARD = "notify_finish_spend_card";
	public static final String REQ_FINISH_SPEND_CARD = "req_finish_spend_card";
	public static final String REQ_SPEND_CARD = "req_spend_card";
	public static final String REQ_REGISTER_USER = "req_register_user";
	/**
	 * REQ_GET_CARD and NOTIFY_GET_CARD follow the same REQ_/NOTIFY_ pairing, with identical text
	 * after the prefix.
	 */
	public static final String REQ_GET_CARD = "req_get_card";
	public static final String NOTIFY_GET_CARD = "notify_get_card";
	public static final String REQ_INVITATION = "req_invitation";
	public static final String REQ_UPDATE_LEAF = "req_update_leaf";

	/**
	 * NOTIFY_REQUEST_SPEND_CARD contains both words, so it is a separate value from REQ_SPEND_CARD
	 * and from NOTIFY_SPEND_CARD.
	 */
	public static final String NOTIFY_SPEND_CARD = "notify_spend_card";
	public static final String NOTIFY_REQUEST_SPEND_CARD = "notify_request_spend_card";
	public static final String NOTIFY_SELECT_NICKNAME = "notify_select_nickname";
	public static final String NOTIFY_STOP_SERVER = "notify_stop_server";
	public static final String NOTIFY_BONUS_TET = "notify_bonus_tet";
	/**
	 * BONUS_LEVEL_UP has neither prefix; its value is just the lowercase name.
	 */
	public static final String BONUS_LEVEL_UP = "bonus_level_up";

	/**
	 * The three DANG_CAP values share a suffix, and the CHEAT_ and SEND_CHEAT_ forms are distinct
	 * strings rather than a REQ_/NOTIFY_ pair.
	 */
	public static final String CHEAT_TIME_PLAY_EVENT_DANG_CAP = "cheat_time_play_event_dang_cap";
	public static final String CHEAT_POINT_EVENT_DANG_CAP = "cheat_point_event_dang_cap";
	public static final String SEND_CHEAT_TIME_EVENT_DANG_CAP = "send_cheat_time_event_dang_cap";
	/**
	 * The pass2 names come as REQ_ and NOTIFY_ pairs, but REQ_SET_PASS2 is defined further down
	 * beside REQ_CHANGE_PASS.
	 */
	public static final String REQ_CHANGE_PASS2 = "req_change_pass2";
	public static final String NOTIFY_CHANGE_PASS2 = "notify_change_pass2";
	public static final String NOTIFY_SET_PASS2 = "notify_set_pass2";
	/**
	 * Ready and unready are separate values, and the NOTIFY_BINHPLAYER_ names do not repeat the
	 * REQ_BINH_ root exactly, so they cannot be derived by swapping the prefix.
	 */
	public static final String REQ_BINH_READY = "req_binh_ready";
	public static final String REQ_BINH_UNREADY = "req_binh_unready";
	public static final String NOTIFY_BINHPLAYER_READY = "notify_binhplayer_ready";
	public static final String NOTIFY_BINHPLAYER_UNREADY = "notify_binhplayer_unready";
	/**
	 * REQ_GET_DAILY_GIFT has two notify values, one ending in success and one for the offer,
	 * rather than a single NOTIFY_GET_DAILY_GIFT.
	 */
	public static final String REQ_GET_DAILY_GIFT = "req_get_daily_gift";
	public static final String NOTIFY_TRA_THIEU_TIEN = "notify_tra_thieu_tien";
	public static final String NOTIFY_GET_DAILY_GIFT_SUCCESS = "notify_get_daily_gift_success";
	public static final String NOTIFY_OFFER_DAILY_GIFT = "notify_offer_daily_gift";
	public static final String REQ_GET_GIFT = "req_get_gift";
	/**
	 * Upper-case value, like NOTIFY_UPDATE_MISSION, so it only matches that exact case.
	 */
	public static final String NOTIFY_GET_RANK = "NOTIFY_GET_RANK";
	public static final String NOTIFY_MONEY_HS = "notify_money_hs";
	public static final String REQ_MONEY_HS = "req_money_hs";
	/**
	 * AUTHEN_CONNECT and the MNG_ names do not use the REQ_/NOTIFY_ pattern, so code that filters
	 * on one of those prefixes will not see them.
	 */
	public static final String AUTHEN_CONNECT = "authen_connect";
	public static final String MNG_ID_SCRATCH_CARD = "mng_id_scratch_card";

	/**
	 * The scratch card names are split across MNG_ID_, MNG_SCRATCHCARD_, MNG_FINISH_, MNG_BUY_ and
	 * MNG_SCRATCH_ALL_, so there is no single shared substring to match them all.
	 */
	public static final String MNG_SCRATCHCARD_GAME = "mng_scratchcard_game";
	public static final String MNG_FINISH_SCRATCH_CARD_GAME = "mng_finish_scratch_card_game";
	/**
	 * REQ_SPIN and NOTIFY_SPIN form a plain pair, while REQ_RESULT_GET_REWARD has no NOTIFY_
	 * partner in this class.
	 */
	public static final String REQ_SPIN = "req_spin";
	public static final String NOTIFY_SPIN = "notify_spin";
	public static final String REQ_RESULT_GET_REWARD = "req_result_get_reward";

	public static final String MNG_BUY_SCRATCH_CARD = "mng_buy_scratch_card";
	public static final String MNG_SCRATCH_ALL_CARD = "mng_scratch_all_card";
	/**
	 * GET_CONFIG carries no prefix; its value is the lowercase name.
	 */
	public static final String GET_CONFIG = "get_config";

	/**
	 * NOTIFY_GET_BAO_LIXI stands apart from the other BAO_LIXI names, which sit near the end of
	 * the class.
	 */
	public static final String NOTIFY_GET_BAO_LIXI = "notify_get_bao_lixi";

	public static final String REQ_LOCK_ACCOUNT = "req_lock_account";
	public static final String REQ_BAO_MAU_BINH = "req_bao_mau_binh";
	public static final String REQ_DETERMINE_PLAYER_IN_TABLE = "req_determine_player_in_table";
	public static final String REQ_SET_PASS2 = "req_set_pass2";
	public static final String REQ_CHANGE_PASS = "req_change_pass";
	/**
	 * The REQ_CHEAT_ names here, those further down and VIP_CHEAT all contain the word cheat in
	 * their values.
	 */
	public static final String REQ_CHEAT_JACKPOT = "req_cheat_jackpot";
	public static final String REQ_CHEAT_MONEY = "req_cheat_money";
	public static final String REQ_PLAY_CARD = "req_play_card";
	public static final String REQ_PASS = "req_pass";
	public static final String REQ_READY = "req_ready";
	public static final String REQ_TOTAL_USER = "req_total_user";
	public static final String REQ_SELECT_NICKNAME = "req_select_nickname";
	public static final String REQ_SELECT_GAME = "req_select_game";
	public static final String REQ_CONFIRMSEND_MONEY = "req_confirmsend_money";
	public static final String NOTIFY_CONFIRMSEND_MONEY = "notify_confirmsend_money";
	public static final String REQ_USE_TUONGTAC = "req_use_tuongtac";
	public static final String REQ_ENABLE_EVENT = "req_enable_event";
	public static final String REQ_EVENT_DATA = "req_event_data";
	/**
	 * Game start, end and result are three distinct notify values rather than one value with a
	 * parameter.
	 */
	public static final String NOTIFY_GAME_START = "notify_game_start";
	public static final String NOTIFY_GAME_END = "notify_game_end";
	public static final String NOTIFY_GAME_RESULT = "notify_game_result";
	public static final String NOTIFY_U = "notify_u";
	public static final String NOTIFY_USE_TUONGTAC = "notify_use_tuongtac";
	public static final String REQ_WORLD_MSG = "req_world_msg";
	/**
	 * The two MSG_LOBBY_ names use a third prefix, separate from REQ_ and NOTIFY_.
	 */
	public static final String MSG_LOBBY_REQUEST_USER_INFO = "msg_lobby_request_user_info";
	public static final String MSG_LOBBY_BAN_CHAT = "msg_lobby_ban_chat";
	public static final String NOTIFY_ON_EVENT = "notify_on_event";
	public static final String NOTIFY_OWNED_MONEY = "notify_owned_money";
	public static final String NOTIFY_BOOKING_4DOI_THONG_OK = "notify_booking_4doi_thong_ok";
	public static final String NOTIFY_WORLD_MSG = "notify_world_msg";
	public static final String NOTIFY_PLAY_CARD = "notify_play_card";
	public static final String NOTIFY_PASS = "notify_pass";
	public static final String NOTIFY_CHANGE_TURN = "notify_change_turn";
	public static final String NOTIFY_TAI_LUOT = "notify_tai_luot";
	public static final String NOTIFY_GIFT_CODE = "notify_gift_code";
	public static final String NOTIFY_THROW_CARD = "notify_throw_card";
	public static final String NOTIFY_SUDDEN_WIN = "notify_sudden_win";
	public static final String NOTIFY_END_CARD = "notify_end_card";
	public static final String REQ_LIST_PLAYER = "req_list_player";
	public static final String NOTIFY_LIST_PLAYER = "notify_list_player";
	public static final String NOTIFY_TOTAL_USER = "notify_total_user";
	public static final String NOTIFY_CHANGE_PASS = "notify_change_pass";
	/**
	 * REQ_SHOW_PHOM pairs with NOTIFY_SHOW_PHOM, while NOTIFY_REQUEST_SHOW_PHOM is a third,
	 * separate value.
	 */
	public static final String REQ_SHOW_PHOM = "req_show_phom";
	public static final String REQ_BUY_KEYS = "req_buy_keys";
	public static final String REQ_DAILY_KEYS = "req_daily_keys";
	public static final String REQ_BONUS_ITEM_LOCK = "req_bonus_item_lock";
	public static final String REQ_CONFIG_CARDS = "req_config_cards";
	public static final String NOTIFY_SHOW_PHOM = "notify_show_phom";
	public static final String NOTIFY_REQUEST_SHOW_PHOM = "notify_request_show_phom";
	public static final String NOTIFY_USER_GET_JACKPOT = "notify_user_get_jackpot";
	/**
	 * REQ_SEND_MONEY and NOTIFY_SEND_MONEY differ from the confirmsend pair above, whose values
	 * have no underscore between confirm and send.
	 */
	public static final String REQ_SEND_MONEY = "req_send_money";
	public static final String NOTIFY_SEND_MONEY = "notify_send_money";
	public static final String NOTIFY_KICK_FROM_ROOM = "notify_kick_from_room";
	public static final String REQ_KICK_OUT_TOUR = "req_kick_out_tour";
	/**
	 * Among the item names, only buy and active have NOTIFY_ partners here; get and delete have a
	 * REQ_ value only, and NOTIFY_NEW_ITEM and NOTIFY_MY_ITEM have no REQ_ partner.
	 */
	public static final String NOTIFY_NEW_ITEM = "notify_new_item";
	public static final String REQ_GET_ITEMS = "req_get_items";
	public static final String REQ_BUY_ITEM = "req_buy_item";
	public static final String NOTIFY_BUY_ITEM = "notify_buy_item";
	public static final String REQ_ACTIVE_ITEM = "req_active_item";
	public static final String NOTIFY_ACTIVE_ITEM = "notify_active_item";
	public static final String REQ_DELETE_ITEM = "req_delete_item";
	public static final String NOTIFY_UPDATE_MY_CARD = "notify_update_my_card";
	public static final String REQ_ADD_INVITEE_2_ROOM = "req_add_invitee_2_room";
	public static final String REQ_UPDATE_STATUS_FRIEND = "req_update_status_friend";
	public static final String REQ_CREATE_ROOM = "req_create_room";
	public static final String REQ_QUICK_PLAY = "req_quick_play";
	public static final String REQ_JOIN_ROOM = "req_join_room";
	/**
	 * Tour registration uses reg and unreg in both the REQ_ and NOTIFY_ forms, plus a friend
	 * variant that exists only as a notify value.
	 */
	public static final String NOTIFY_REG_TOUR = "notify_reg_tour";
	public static final String NOTIFY_UNREG_TOUR = "notify_unreg_tour";
	public static final String NOTIFY_FRIEND_REG_TOUR = "notify_friend_reg_tour";
	public static final String REQ_REG_TOUR = "req_reg_tour";
	public static final String REQ_UNREG_TOUR = "req_unreg_tour";
	public static final String REQ_TIME_TOUR_RUNNING = "req_time_tour_running";

	public static final String REQ_TOP_TOURS = "req_top_tours";
	public static final String REQ_TOUR_RESULT = "req_tour_result";
	public static final String NOTIFY_TOUR_RESULT = "notify_tour_result";
	public static final String REQ_COUNT_MACTH = "req_count_macth";
	public static final String REQ_JOIN_TOUR = "req_join_tour";
	public static final String NOTIFY_JOIN_TOUR = "notify_join_tour";

	/**
	 * These three constant names say BEAN, but their values end in gold, so any code that compares
	 * the strings must use the gold form.
	 */
	public static final String NOTIFY_OFFER_SUPPORT_BEAN = "notify_offer_support_gold";
	public static final String REQ_RECEIVE_SUPPORT_BEAN = "req_receive_support_gold";
	public static final String REQ_SUPPORT_BEAN = "req_support_gold";

	public static final String NOTIFY_ADD_KEYS = "notify_add_keys";
	public static final String REQ_QUIT_ROOM = "req_quit_room";
	public static final String REQ_QUICK_PLAY_FAIL = "req_quick_play_fail";

	public static final String NOTIFY_ADMIN_MSG = "notify_admin_msg";
	public static final String NOTIFY_VIEW_GAME_INFO = "notify_view_game_info";

	public static final String REQ_VIEW_GAME_INFO = "req_view_game_info";

	public static final String REQ_CHANGE_LEAF = "req_change_leaf";

	/**
	 * REQ_QUICK_PLAY_BY_BET is a third quick-play value, alongside REQ_QUICK_PLAY and
	 * REQ_QUICK_PLAY_FAIL.
	 */
	public static final String REQ_QUICK_PLAY_BY_BET = "req_quick_play_by_bet";
	/**
	 * The tour notifications for beginstart, start, cancel, reset, info, stop and end are all
	 * separate values, so a handler must list each one it covers.
	 */
	public static final String NOTIFY_TOURPLAYER_STATUS = "notify_tourplayer_status";
	public static final String NOTIFY_BEGINSTART_TOUR = "notify_beginstart_tour";
	public static final String NOTIFY_TOUR_START = "notify_tour_start";
	public static final String NOTIFY_TOUR_CANCEL = "notify_tour_cancel";
	public static final String NOTIFY_TOUR_RESET = "notify_tour_reset";
	public static final String NOTIFY_TOUR_INFO = "notify_tour_info";
	public static final String NOTIFY_TOUR_STOP = "notify_tour_stop";
	/**
	 * NOTIFY_UPDATE_JACKPOT sits among the tour names, but its value contains no tour part.
	 */
	public static final String NOTIFY_UPDATE_JACKPOT = "notify_update_jackpot";
	public static final String NOTIFY_TOUR_END = "notify_tour_end";
	/** Card */
	public static final String REQ_ACTIVE_CARD = "req_active_card";
	/**
	 * NOTIFY_ACTIVE_CARD pairs with REQ_ACTIVE_CARD just above, whereas the remaining card notify
	 * values here have no REQ_ partner.
	 */
	public static final String NOTIFY_ACTIVE_CARD = "notify_active_card";
	public static final String NOTIFY_SO_BAI = "notify_so_bai";
	public static final String NOTIFY_FINE_MONEY = "notify_fine_money";
	public static final String NOTIFY_BINH_SAP_BAI = "notify_binh_sap_bai";
	public static final String NOTIFY_BINH_SAP_LANG = "notify_binh_sap_lang";

	/**
	 * NOTIFY_JOIN_ROOM_FAIL has no REQ_ counterpart ending in fail; REQ_JOIN_ROOM is the only
	 * join-room request value.
	 */
	public static final String NOTIFY_TOUR_PLAYERS = "notify_tour_players";
	public static final String NOTIFY_JOIN_ROOM_FAIL = "notify_join_room_fail";

	// BINH
	public static final String NOTIFY_BINH_TINH_AT = "notify_binh_tinh_at";
	/**
	 * NOTIFY_BINH_SO_CHI and NOTIFY_PREPARE_SOCHI spell the same root differently, one with an
	 * underscore and one without, so they are distinct strings.
	 */
	public static final String NOTIFY_BINH_SO_CHI = "notify_binh_so_chi";
	public static final String NOTIFY_BINH_SUMMARY = "notify_binh_summary";

	public static final String NOTIFY_PREPARE_SOCHI = "notify_prepare_sochi";
	public static final String NOTIFY_PREPARE_UPBET = "notify_prepare_upbet";

	public static final String NOTIFY_MY_ITEM = "notify_my_item";

	/** ---------------------- TAI XIU ----------------------------- **/
	public static final String NOTIFY_TX_TOPPLAYER = "notify_tx_topplayer";
	/**
	 * REQ_TX_TOPPLAYER, GAMEDETAIL, BETHS and DATCUOC each have a NOTIFY_TX_ partner, while
	 * refundmoney, gameresult and moneyreceived exist only as notify values.
	 */
	public static final String REQ_TX_TOPPLAYER = "req_tx_topplayer";
	public static final String REQ_TX_GAMEDETAIL = "req_tx_gamedetail";
	public static final String NOTIFY_TX_GAMEDETAIL = "notify_tx_gamedetail";
	public static final String REQ_TX_BETHS = "req_tx_beths";
	public static final String NOTIFY_TX_BETHS = "notify_tx_beths";
	public static final String REQ_TX_DATCUOC = "req_tx_datcuoc";
	public static final String NOTIFY_TX_DATCUOC = "notify_tx_datcuoc";
	public static final String NOTIFY_TX_REFUNDMONEY = "notify_tx_refundmoney";
	public static final String NOTIFY_TX_GAMERESULT = "notify_tx_gameresult";
	public static final String NOTIFY_TX_MONEYRECEIVED = "notify_tx_moneyreceived";
	/**
	 * The autokick and autostart notify values sit on either side of REQ_EMOTICON, and neither has
	 * a REQ_ partner.
	 */
	public static final String NOTIFY_UPDATE_AUTOKICK = "notify_update_autokick";
	public static final String REQ_EMOTICON = "req_emoticon";
	public static final String NOTIFY_UPDATE_AUTOSTART = "notify_update_autostart";

	/**
	 * The VIP_ values are the lowercase names exactly as written, so a match needs that exact
	 * text.
	 */
	public static final String VIP_INFO = "vip_info";
	public static final String VIP_RIGISTER = "vip_rigister";
	public static final String VIP_CHECKTIME = "vip_checktime";
	public static final String VIP_OUT_OF_TIME = "vip_out_of_time";
	public static final String VIP_CHEAT = "vip_cheat";
	public static final String REQ_CHEAT_MISSION_CAM_GIOI = "req_cheat_mission_cam_gioi";
	public static final String REQ_CHEAT_LOCK = "req_cheat_lock";
	public static final String REQ_CHEAT_RESET_GIFT_CODE = "req_cheat_reset_gift_code";
	public static final String REQ_GET_GIFT_BONUS = "req_get_gift_bonus";
	public static final String REQ_BOOKING_4DOI_THONG = "req_booking_4doi_thong";
	public static final String REQ_SEND_USER_GET_PRESENT = "req_send_user_get_present";
	/**
	 * REQ_VERIFY_TRANS, NOTIFY_BUY_GOLD and REQ_RESULT_BUY_GOLD are separate values, as are the
	 * REQ_CHARGE_CARD and NOTIFY_CHARGE_CARD pair.
	 */
	public static final String REQ_VERIFY_TRANS = "req_verify_trans";
	public static final String NOTIFY_BUY_GOLD = "notify_buy_gold";
	public static final String REQ_CHARGE_CARD = "req_charge_card";
	public static final String NOTIFY_CHARGE_CARD = "notify_charge_card";
	public static final String REQ_SNAPSHOT = "req_snapshot";
	public static final String REQ_OPEN_BOX = "req_open_box";
	public static final String REQ_RESET_BOX = "req_reset_box";
	/**
	 * The BAO_LIXI values come in exchange, receive and result-exchange forms, plus
	 * NOTIFY_GET_BAO_LIXI further up, so they are four distinct strings.
	 */
	public static final String REQ_EXCHANGE_BAO_LIXI = "req_exchange_bao_lixi";
	public static final String NOTIFY_BAO_MAU_BINH = "notify_bao_mau_binh";
	public static final String REQ_RECEIVE_BAO_LIXI = "req_receive_bao_lixi";
	public static final String REQ_RESULT_EXCHANGE_BAO_LIXI = "req_result_exchange_bao_lixi";
	public static final String REQ_RECEIVE_REWARD_TET = "req_receive_reward_tet";
	public static final String REQ_RESULT_BUY_GOLD = "req_result_buy_gold";
	/**
	 * REQ_LIST_PLAYER_ROOM begins with the full value of REQ_LIST_PLAYER, so a startsWith check on
	 * req_list_player matches both.
	 */
	public static final String REQ_LIST_PLAYER_ROOM = "req_list_player_room";

}
