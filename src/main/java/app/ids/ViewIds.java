package app.ids;

/**
 * View ID constants.
 */
public final class ViewIds {
  /**
   * Values rise by one per declaration from this first entry, in the same order as the names: ALT
   * is 2131296256, ALWAYS 2131296257 and BOTTOM_END 2131296258. Adding a name in its sorted place
   * while keeping the run unbroken moves every later value up by one.
   */
  public static final int ALT = 2131296256;

  /**
   * ALWAYS and always (2131296356, further down) are separate fields whose names differ only in
   * case. They hold different values, so one cannot stand in for the other.
   */
  public static final int ALWAYS = 2131296257;

  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  public static final int CTRL = 2131296260;

  public static final int FUNCTION = 2131296261;

  /**
   * Names are ordered by character code, not alphabetically ignoring case. Every name that starts
   * with an upper-case letter comes before any name that starts with a lower-case one, so Itemname
   * sits among the capitals and accelerate is the first lower-case entry.
   */
  public static final int Itemname = 2131296262;

  public static final int LL_delete = 2131296263;

  public static final int META = 2131296264;

  public static final int NEVER = 2131296265;

  public static final int OVER = 2131296266;

  public static final int PPh21_pager = 2131296267;

  public static final int Rl_background = 2131296268;

  public static final int SHIFT = 2131296269;

  public static final int SYM = 2131296270;

  /**
   * Under the same character-code ordering, SwipeRefreshLayoutSoc_Med comes before
   * SwipeRefreshLayout_group because 'S' (83) is lower than '_' (95).
   */
  public static final int SwipeRefreshLayoutSoc_Med = 2131296271;

  public static final int SwipeRefreshLayout_group = 2131296272;

  public static final int TOP_END = 2131296273;

  public static final int TOP_START = 2131296274;

  public static final int UNDER = 2131296275;

  /**
   * This is the first lower-case name, and it takes the value right after UNDER: 2131296275 + 1 =
   * 2131296276.
   */
  public static final int accelerate = 2131296276;

  public static final int accelerateDecelerate = 2131296277;

  public static final int accessibility_action_clickable_span = 2131296278;

  /**
   * The 32 custom actions, suffixes 0 to 31, span 2131296279 to 2131296310. The suffix is compared
   * as text, so a value is not the first value plus the suffix. A lookup by index needs an
   * explicit table of these fields rather than arithmetic.
   */
  public static final int accessibility_custom_action_0 = 2131296279;

  public static final int accessibility_custom_action_1 = 2131296280;

  /**
   * Sorted as text, _10 through _19 fall between _1 and _2. So _10 is 2131296281, a value that
   * base-plus-index arithmetic would wrongly assign to _2.
   */
  public static final int accessibility_custom_action_10 = 2131296281;

  public static final int accessibility_custom_action_11 = 2131296282;

  public static final int accessibility_custom_action_12 = 2131296283;

  public static final int accessibility_custom_action_13 = 2131296284;

  public static final int accessibility_custom_action_14 = 2131296285;

  public static final int accessibility_custom_action_15 = 2131296286;

  public static final int accessibility_custom_action_16 = 2131296287;

  public static final int accessibility_custom_action_17 = 2131296288;

  public static final int accessibility_custom_action_18 = 2131296289;

  public static final int accessibility_custom_action_19 = 2131296290;

  /**
   * Suffix 2 gets 2131296291, twelve above _0, because _1 and _10 to _19 come before it.
   */
  public static final int accessibility_custom_action_2 = 2131296291;

  public static final int accessibility_custom_action_20 = 2131296292;

  public static final int accessibility_custom_action_21 = 2131296293;

  public static final int accessibility_custom_action_22 = 2131296294;

  public static final int accessibility_custom_action_23 = 2131296295;

  public static final int accessibility_custom_action_24 = 2131296296;

  public static final int accessibility_custom_action_25 = 2131296297;

  public static final int accessibility_custom_action_26 = 2131296298;

  public static final int accessibility_custom_action_27 = 2131296299;

  public static final int accessibility_custom_action_28 = 2131296300;

  public static final int accessibility_custom_action_29 = 2131296301;

  public static final int accessibility_custom_action_3 = 2131296302;

  public static final int accessibility_custom_action_30 = 2131296303;

  public static final int accessibility_custom_action_31 = 2131296304;

  public static final int accessibility_custom_action_4 = 2131296305;

  public static final int accessibility_custom_action_5 = 2131296306;

  public static final int accessibility_custom_action_6 = 2131296307;

  public static final int accessibility_custom_action_7 = 2131296308;

  public static final int accessibility_custom_action_8 = 2131296309;

  public static final int accessibility_custom_action_9 = 2131296310;

  /**
   * action0 and action_ are distinct adjacent entries. Since '0' (48) sorts before '_' (95),
   * action0 is 2131296311 and action_ is 2131296312.
   */
  public static final int action0 = 2131296311;

  public static final int action_ = 2131296312;

  public static final int action_bar = 2131296313;

  public static final int action_bar_activity_content = 2131296314;

  public static final int action_bar_container = 2131296315;

  public static final int action_bar_root = 2131296316;

  public static final int action_bar_spinner = 2131296317;

  public static final int action_bar_subtitle = 2131296318;

  public static final int action_bar_title = 2131296319;

  public static final int action_container = 2131296320;

  public static final int action_context_bar = 2131296321;

  public static final int action_divider = 2131296322;

  public static final int action_email_search = 2131296323;

  public static final int action_file = 2131296324;

  public static final int action_folder = 2131296325;

  public static final int action_image = 2131296326;

  public static final int action_menu_divider = 2131296327;

  public static final int action_menu_presenter = 2131296328;

  public static final int action_mode_bar = 2131296329;

  public static final int action_mode_bar_stub = 2131296330;

  public static final int action_mode_close_button = 2131296331;

  public static final int action_share = 2131296332;

  public static final int action_text = 2131296333;

  public static final int actionbar_notifcation_inbox = 2131296334;

  public static final int actionbar_notifcation_notif = 2131296335;

  public static final int actionbar_notifcation_todo = 2131296336;

  public static final int actions = 2131296337;

  public static final int activity_chooser_view_content = 2131296338;

  public static final int add = 2131296339;

  public static final int add_education = 2131296340;

  public static final int add_employee = 2131296341;

  public static final int add_family = 2131296342;

  public static final int add_file_layout = 2131296343;

  public static final int add_folder_layout = 2131296344;

  public static final int add_identity_card = 2131296345;

  public static final int add_list_team = 2131296346;

  public static final int add_social_media = 2131296347;

  public static final int add_todo = 2131296348;

  public static final int add_training_information = 2131296349;

  public static final int add_work_experience = 2131296350;

  public static final int address_detail = 2131296351;

  public static final int adjust_height = 2131296352;

  public static final int adjust_width = 2131296353;

  public static final int alertTitle = 2131296354;

  public static final int all = 2131296355;

  /**
   * This field is distinct from ALWAYS near the top (2131296257). Code comparing against one never
   * matches the other.
   */
  public static final int always = 2131296356;

  public static final int amount_month_layout = 2131296357;

  public static final int amount_year_layout = 2131296358;

  public static final int ampm_hitspace = 2131296359;

  public static final int ampm_hitspace_end = 2131296360;

  public static final int ampm_label = 2131296361;

  public static final int ampm_label_end = 2131296362;

  public static final int animator = 2131296363;

  public static final int animator_end = 2131296364;

  public static final int anticipate = 2131296365;

  public static final int anticipateOvershoot = 2131296366;

  public static final int app_bar = 2131296367;

  public static final int asc_action = 2131296368;

  public static final int asc_desc = 2131296369;

  public static final int assessment_indicator = 2131296370;

  public static final int async = 2131296371;

  public static final int attendance = 2131296372;

  public static final int attendance_fab = 2131296373;

  public static final int attendance_pager = 2131296374;

  public static final int auto = 2131296375;

  public static final int autocomplete_fragment = 2131296376;

  public static final int automatic = 2131296377;

  /**
   * back_btn and back_button are separate ids with different values, 2131296378 and 2131296379. A
   * check against one will not match the other.
   */
  public static final int back_btn = 2131296378;

  public static final int back_button = 2131296379;

  public static final int back_button_absence = 2131296380;

  public static final int back_button_assessment = 2131296381;

  public static final int back_button_business_trip = 2131296382;

  public static final int back_button_business_trip_history = 2131296383;

  public static final int back_button_elearning = 2131296384;

  public static final int back_button_history = 2131296385;

  public static final int back_button_history_absence = 2131296386;

  public static final int back_button_history_payroll = 2131296387;

  public static final int back_button_history_pph = 2131296388;

  public static final int back_button_history_work_hhistory = 2131296389;

  public static final int back_button_inventory = 2131296390;

  public static final int back_button_socmed = 2131296391;

  public static final int back_button_todo_detail = 2131296392;

  public static final int back_button_training = 2131296393;

  public static final int back_buttong_notif = 2131296394;

  public static final int back_work = 2131296395;

  public static final int background_approval = 2131296396;

  public static final int bank = 2131296397;

  public static final int bank_account = 2131296398;

  public static final int barrier = 2131296399;

  public static final int beginning = 2131296400;

  public static final int bg_todo_badge = 2131296401;

  public static final int blocking = 2131296402;

  public static final int bottom = 2131296403;

  public static final int bottom_sheet = 2131296404;

  public static final int bottom_to_top = 2131296405;

  public static final int bounce = 2131296406;

  public static final int box_count = 2131296407;

  public static final int box_login = 2131296408;

  public static final int box_username = 2131296409;

  public static final int break_work = 2131296410;

  public static final int browser_actions_header_text = 2131296411;

  public static final int browser_actions_menu_item_icon = 2131296412;

  public static final int browser_actions_menu_item_text = 2131296413;

  public static final int browser_actions_menu_items = 2131296414;

  public static final int browser_actions_menu_view = 2131296415;

  public static final int bt_approval = 2131296416;

  public static final int bt_view_detail = 2131296417;

  public static final int btnChangeFoto = 2131296418;

  public static final int btnConfig = 2131296419;

  public static final int btnDateSubmissionClaim = 2131296420;

  public static final int btnDeleteComment = 2131296421;

  public static final int btnLogin = 2131296422;

  public static final int btnLogout = 2131296423;

  public static final int btnSave = 2131296424;

  public static final int btnSave_lang = 2131296425;

  public static final int btnSearch = 2131296426;

  public static final int btnSubmit = 2131296427;

  public static final int btn_action_file_claim = 2131296428;

  public static final int btn_action_group = 2131296429;

  public static final int btn_add_file_locker = 2131296430;

  public static final int btn_approve = 2131296431;

  public static final int btn_approve_attendance = 2131296432;

  public static final int btn_approve_claim = 2131296433;

  public static final int btn_approve_employee_request = 2131296434;

  public static final int btn_approve_leave = 2131296435;

  public static final int btn_approve_leave_absence = 2131296436;

  public static final int btn_approve_loan = 2131296437;

  public static final int btn_approve_overtimeLetter_dialog = 2131296438;

  public static final int btn_approve_request_dialog = 2131296439;

  public static final int btn_approve_resign = 2131296440;

  public static final int btn_approve_shift_request_dialog = 2131296441;

  public static final int btn_approver_overtime_letter = 2131296442;

  public static final int btn_assessment_expand = 2131296443;

  public static final int btn_attendance = 2131296444;

  public static final int btn_back_to_home = 2131296445;

  public static final int btn_back_to_work = 2131296446;

  public static final int btn_calendar_4day = 2131296447;

  public static final int btn_calendar_day = 2131296448;

  public static final int btn_calendar_month = 2131296449;

  public static final int btn_cancel_leave_absence = 2131296450;

  public static final int btn_cancel_resign = 2131296451;

  public static final int btn_cancle_alert = 2131296452;

  public static final int btn_capture_receipt_claim = 2131296453;

  public static final int btn_change_photo = 2131296454;

  public static final int btn_check_In = 2131296455;

  public static final int btn_check_In_Second = 2131296456;

  public static final int btn_check_out = 2131296457;

  public static final int btn_claim = 2131296458;

  public static final int btn_clear_upload = 2131296459;

  public static final int btn_color_information = 2131296460;

  public static final int btn_comment = 2131296461;

  public static final int btn_create_group = 2131296462;

  public static final int btn_date_claim = 2131296463;

  public static final int btn_date_range_approval = 2131296464;

  public static final int btn_date_range_approval_claim = 2131296465;

  public static final int btn_date_range_approver = 2131296466;

  public static final int btn_date_range_approver_business_trip = 2131296467;

  public static final int btn_date_range_approver_overtime_letter = 2131296468;

  public static final int btn_date_range_claim = 2131296469;

  public static final int btn_date_range_demotion = 2131296470;

  public static final int btn_date_range_history = 2131296471;

  public static final int btn_date_range_history_business_trip;

  public static final int btn_date_range_history_leave = 2131296473;

  public static final int btn_date_range_history_shift = 2131296474;

  public static final int btn_date_range_leave_absence = 2131296475;

  public static final int btn_date_range_leave_approver = 2131296476;

  public static final int btn_date_range_mutation = 2131296477;

  public static final int btn_date_range_payroll = 2131296478;

  public static final int btn_date_range_promotion = 2131296479;

  public static final int btn_date_range_resign = 2131296480;

  public static final int btn_date_range_resignApp = 2131296481;

  public static final int btn_date_range_shift_request = 2131296482;

  public static final int btn_date_range_shift_request_approve = 2131296483;

  public static final int btn_date_range_spl = 2131296484;

  public static final int btn_date_range_warning = 2131296485;

  public static final int btn_delete = 2131296486;

  public static final int btn_delete_alert = 2131296487;

  public static final int btn_delete_discussion = 2131296488;

  public static final int btn_delete_education = 2131296489;

  public static final int btn_delete_employee_selected = 2131296490;

  public static final int btn_delete_identity_card = 2131296491;

  public static final int btn_delete_notif = 2131296492;

  public static final int btn_delete_photo = 2131296493;

  public static final int btn_delete_social_media = 2131296494;

  public static final int btn_delete_training_information = 2131296495;

  public static final int btn_delete_work_experience = 2131296496;

  public static final int btn_detail_approver_leave = 2131296497;

  public static final int btn_detail_approver_resign = 2131296498;

  public static final int btn_detail_history_leave = 2131296499;

  public static final int btn_detail_history_loan = 2131296500;

  public static final int btn_detail_leave_absence = 2131296501;

  public static final int btn_detail_payroll = 2131296502;

  public static final int btn_detail_resign = 2131296503;

  public static final int btn_digi_locker = 2131296504;

  public static final int btn_discussion_send = 2131296505;

  public static final int btn_download_attendance = 2131296506;

  public static final int btn_download_attendance_dialog = 2131296507;

  public static final int btn_download_claim = 2131296508;

  public static final int btn_download_claim_dialog = 2131296509;

  public static final int btn_download_demotion = 2131296510;

  public static final int btn_download_demotion_dialog = 2131296511;

  public static final int btn_download_dialog = 2131296512;

  public static final int btn_download_history_business_trip = 2131296513;

  public static final int btn_download_history_leave = 2131296514;

  public static final int btn_download_history_shift = 2131296515;

  public static final int btn_download_leave_absence = 2131296516;

  public static final int btn_download_leave_absence_dialog = 2131296517;

  public static final int btn_download_leave_dialog = 2131296518;

  public static final int btn_download_loan = 2131296519;

  public static final int btn_download_mutation = 2131296520;

  public static final int btn_download_mutation_dialog = 2131296521;

  public static final int btn_download_overtime = 2131296522;

  public static final int btn_download_overtime_dialog = 2131296523;

  public static final int btn_download_payroll = 2131296524;

  public static final int btn_download_payroll_dialog = 2131296525;

  public static final int btn_download_pph21 = 2131296526;

  public static final int btn_download_pph21_dialog = 2131296527;

  public static final int btn_download_promotion = 2131296528;

  public static final int btn_download_promotion_dialog = 2131296529;

  public static final int btn_download_raport = 2131296530;

  public static final int btn_download_resignApp = 2131296531;

  public static final int btn_download_shift = 2131296532;

  public static final int btn_download_video_post = 2131296533;

  public static final int btn_download_warning = 2131296534;

  public static final int btn_download_warning_dialog = 2131296535;

  public static final int btn_edit = 2131296536;

  public static final int btn_edit_approval_leave_absence = 2131296537;

  public static final int btn_edit_approver_attendance = 2131296538;

  public static final int btn_edit_approver_loan = 2131296539;

  public static final int btn_elearning = 2131296540;

  public static final int btn_email = 2131296541;

  public static final int btn_end_date_history_claim = 2131296542;

  public static final int btn_expandable_loan_approver = 2131296543;

  public static final int btn_follower = 2131296544;

  public static final int btn_friend = 2131296545;

  public static final int btn_full_screen = 2131296546;

  public static final int btn_icon_group = 2131296547;

  public static final int btn_icon_menu = 2131296548;

  public static final int btn_invent = 2131296549;

  public static final int btn_inventory_expand = 2131296550;

  public static final int btn_layout_button = 2131296551;

  public static final int btn_leave = 2131296552;

  public static final int btn_like = 2131296553;

  public static final int btn_list_friend_button = 2131296554;

  public static final int btn_loan = 2131296555;

  public static final int btn_maps = 2131296556;

  public static final int btn_maps_home = 2131296557;

  public static final int btn_maps_ktp = 2131296558;

  public static final int btn_menu_action = 2131296559;

  public static final int btn_menu_action_training = 2131296560;

  public static final int btn_menu_approval = 2131296561;

  public static final int btn_menu_approver = 2131296562;

  public static final int btn_menu_attendance_history = 2131296563;

  /**
   * This name differs from btn_menu_attendance_history only by the trailing underscore, and it
   * carries its own value, one higher.
   */
  public static final int btn_menu_attendance_history_ = 2131296564;

  public static final int btn_menu_claim = 2131296565;

  public static final int btn_menu_detail = 2131296566;

  public static final int btn_menu_employee_request = 2131296567;

  public static final int btn_menu_locker = 2131296568;

  public static final int btn_menu_next = 2131296569;

  public static final int btn_menu_overtime_letter = 2131296570;

  public static final int btn_menu_overtime_letter_team = 2131296571;

  public static final int btn_menu_shift_approver = 2131296572;

  public static final int btn_menu_susepnsion_request_suspension = 2131296573;

  public static final int btn_menu_todo = 2131296574;

  public static final int btn_more_shift_request = 2131296575;

  public static final int btn_payroll = 2131296576;

  public static final int btn_post = 2131296577;

  public static final int btn_pph21 = 2131296578;

  public static final int btn_pph21_detail = 2131296579;

  public static final int btn_profile = 2131296580;

  public static final int btn_question = 2131296581;

  public static final int btn_raport_expand = 2131296582;

  public static final int btn_receive_expand = 2131296583;

  public static final int btn_reject = 2131296584;

  public static final int btn_reject_attendance = 2131296585;

  public static final int btn_reject_claim = 2131296586;

  public static final int btn_reject_employee_request = 2131296587;

  public static final int btn_reject_leave = 2131296588;

  public static final int btn_reject_leave_absence = 2131296589;

  public static final int btn_reject_loan = 2131296590;

  public static final int btn_reject_overtimeLetter_dialog = 2131296591;

  public static final int btn_reject_request_dialog = 2131296592;

  public static final int btn_reject_resign = 2131296593;

  public static final int btn_reject_shift_request_dialog = 2131296594;

  public static final int btn_remove_attachment = 2131296595;

  public static final int btn_replay_activity = 2131296596;

  public static final int btn_request_approval = 2131296597;

  public static final int btn_reset_approval = 2131296598;

  public static final int btn_reset_approval_claim = 2131296599;

  public static final int btn_reset_approver = 2131296600;

  public static final int btn_reset_approver_business_trip = 2131296601;

  public static final int btn_reset_approver_overtime_letter = 2131296602;

  public static final int btn_reset_claim = 2131296603;

  public static final int btn_reset_demotion = 2131296604;

  public static final int btn_reset_filter = 2131296605;

  public static final int btn_reset_history = 2131296606;

  public static final int btn_reset_history_business_trip;

  public static final int btn_reset_history_leave = 2131296608;

  public static final int btn_reset_history_shift = 2131296609;

  public static final int btn_reset_leave_absence = 2131296610;

  public static final int btn_reset_leave_approver = 2131296611;

  public static final int btn_reset_mutation = 2131296612;

  public static final int btn_reset_payroll = 2131296613;

  public static final int btn_reset_promotion = 2131296614;

  public static final int btn_reset_resign = 2131296615;

  public static final int btn_reset_resignApp = 2131296616;

  public static final int btn_reset_shift_request = 2131296617;

  public static final int btn_reset_shift_request_approve = 2131296618;

  public static final int btn_reset_spl = 2131296619;

  public static final int btn_reset_warning = 2131296620;

  public static final int btn_review_expand = 2131296621;

  public static final int btn_reviewer_expand = 2131296622;

  public static final int btn_save_office_information = 2131296623;

  public static final int btn_save_password = 2131296624;

  public static final int btn_search_history_spl = 2131296625;

  public static final int btn_select_notif = 2131296626;

  public static final int btn_self_capture = 2131296627;

  public static final int btn_self_photo_attendance = 2131296628;

  public static final int btn_send_comment = 2131296629;

  public static final int btn_send_comment_detail = 2131296630;

  public static final int btn_send_todo = 2131296631;

  public static final int btn_set_location = 2131296632;

  public static final int btn_set_office_location = 2131296633;

  public static final int btn_setting_location = 2131296634;

  public static final int btn_share_cv = 2131296635;

  public static final int btn_shift = 2131296636;

  public static final int btn_shift_event_calender = 2131296637;

  public static final int btn_shift_request_approve = 2131296638;

  public static final int btn_social = 2131296639;

  public static final int btn_socmed_delete = 2131296640;

  public static final int btn_sortby_asc_desc = 2131296641;

  public static final int btn_start_date_history_claim = 2131296642;

  public static final int btn_submit = 2131296643;

  public static final int btn_submit_business_trip;

  public static final int btn_submit_claim = 2131296645;

  public static final int btn_submit_leave = 2131296646;

  public static final int btn_submit_leave_absence = 2131296647;

  public static final int btn_submit_loan = 2131296648;

  /**
   * btn_submit_manua_absen and the next entry, btn_submit_manual_absen, are separate constants
   * with consecutive values 2131296649 and 2131296650. Merging them into one would change the
   * value seen by whoever uses the other.
   */
  public static final int btn_submit_manua_absen = 2131296649;

  public static final int btn_submit_manual_absen = 2131296650;

  /**
   * This is the last and largest value, 2131296651. That leaves 2147483647 - 2131296651 = 16186996
   * values before int overflows, and each added entry uses one of them.
   */
  public static final int btn_submit_overtime_letter_team = 2131296651;
}
