/*
 * Maps view names to fixed int ids, held as public static final fields of one class that has no
 * methods and nothing that changes after the class is initialized. Most fields are set from int
 * literals, written in decimal for most of the class and in hex from tv_lang_religion on. The
 * numbers rise in the ASCII order of the names: digits sort first, then upper-case letters, then
 * the underscore, then lower-case letters. Fourteen fields ending in _business_trip are declared
 * blank and assigned in the static block at the end, each taking the number the literal run skips
 * at its sorted place. Other names ending in _business_trip are ordinary literals. Classes that
 * use a literal field get its number copied in when they compile, while the fourteen blank finals
 * are read from this class at run time.
 */
package app.ids;

/**
 * View ID constants.
 */
public final class ViewIds {
  /**
   * The run starts here: 2131296256 is 0x7f090000 written in decimal. In this first stretch the
   * literals climb by one per declared field, and each blank final keeps a place of its own, so a
   * field's distance from this value is its place in the sorted order. For example, UNDER =
   * 2131296275 is place 19, and accelerate = 2131296276 is place 20. accelerate is the first
   * lower-case name, because every name that starts with an upper-case letter sorts before any
   * name that starts with a lower-case one.
   */
  public static final int ALT = 2131296256;

  /**
   * ALWAYS and always are different fields, because Java names are case-sensitive. ALWAYS is
   * 2131296257, place 1 in the run, while always is 2131296356, a hundred places later among the
   * lower-case names. Code that uses the wrong one still compiles but gets a different number, so
   * the exact case is part of the key.
   */
  public static final int ALWAYS = 2131296257;

  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  public static final int CTRL = 2131296260;

  public static final int FUNCTION = 2131296261;

  /**
   * Itemname and LL_delete sort with the upper-case names only because of their first letters. The
   * ordering compares character codes one at a time, so Itemname (2131296262) comes right after
   * FUNCTION (2131296261) and before LL_delete (2131296263), whatever the case of the letters that
   * follow.
   */
  public static final int Itemname = 2131296262;

  public static final int LL_delete = 2131296263;

  public static final int META = 2131296264;

  /**
   * NEVER = 2131296265 and never = 2131298008 are separate ids, as with ALWAYS and always. The
   * lower-case one sits far down the run because n sorts after every upper-case name and after all
   * names from a to m.
   */
  public static final int NEVER = 2131296265;

  public static final int OVER = 2131296266;

  public static final int PPh21_pager = 2131296267;

  public static final int Rl_background = 2131296268;

  public static final int SHIFT = 2131296269;

  /**
   * SHIFT, SYM and the two SwipeRefreshLayout names all start with S, and their second characters
   * H (72), Y (89) and w (119) put them in that order, from 2131296269 to 2131296272. Between the
   * two SwipeRefreshLayout names, the character after Layout decides: S (83) in
   * SwipeRefreshLayoutSoc_Med comes before the underscore (95) in SwipeRefreshLayout_group.
   */
  public static final int SYM = 2131296270;

  public static final int SwipeRefreshLayoutSoc_Med = 2131296271;

  public static final int SwipeRefreshLayout_group = 2131296272;

  public static final int TOP_END = 2131296273;

  public static final int TOP_START = 2131296274;

  public static final int UNDER = 2131296275;

  /**
   * accelerate (2131296276) comes before accelerateDecelerate (2131296277) because a name that is
   * a prefix of another sorts first. The same rule puts action_ (2131296312) before action_bar
   * (2131296313), and close_ (2131296819) before close_todo (2131296820).
   */
  public static final int accelerate = 2131296276;

  public static final int accelerateDecelerate = 2131296277;

  public static final int accessibility_action_clickable_span = 2131296278;

  public static final int accessibility_custom_action_0 = 2131296279;

  /**
   * The numbered accessibility ids are in string order, not numeric order. After
   * accessibility_custom_action_1 (2131296280) come _10 through _19 (2131296281 to 2131296290),
   * and only then _2 (2131296291). By the same rule, a name ending _32 would sort after _31 and
   * before _4.
   */
  public static final int accessibility_custom_action_1 = 2131296280;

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
   * action0 = 2131296311 comes before action_ = 2131296312 because the digit 0 (48) is below the
   * underscore (95). This digit-before-underscore rule also orders close1, close2 and close_, and
   * ll1 to ll5 before ll_addresses.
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

  /**
   * actionbar_notifcation_inbox (2131296334) comes after action_text (2131296333) because the b
   * after action has code 98, above the underscore's 95. So every action_ name comes first,
   * whatever follows its underscore.
   */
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

  public static final int back_btn = 2131296378;

  public static final int back_button = 2131296379;

  public static final int back_button_absence = 2131296380;

  public static final int back_button_assessment = 2131296381;

  /**
   * back_button_business_trip (2131296382) and back_button_business_trip_history (2131296383) are
   * set from literals, so they stay compile-time constants. Only the fourteen fields assigned in
   * the static block are read at run time, even though these two names also contain business_trip.
   */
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

  /**
   * back_buttong_notif = 2131296394 comes after back_button and its fourteen back_button_ variants
   * (2131296379 to 2131296393). After the shared back_button, its g (103) is compared with their
   * underscore (95) and loses.
   */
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

  /**
   * btnChangeFoto through btnSubmit (2131296418 to 2131296427) come before every btn_ name. Their
   * fourth characters are upper-case letters, which sort below the underscore that btn_ names have
   * in that position.
   */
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

  /**
   * btn_check_In (2131296455), btn_check_In_Second (2131296456) and btn_check_out (2131296457)
   * show case deciding the order. Upper-case I (73) sorts before lower-case o (111), and
   * btn_check_In is a prefix of btn_check_In_Second, so it comes first of the three.
   */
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

  /**
   * The static block gives this blank final 0x7f0900d8, which is 2131296256 + 216 = 2131296472.
   * That is exactly the number between btn_date_range_history (2131296471) and
   * btn_date_range_history_leave (2131296473). The literal run skips 2131296472 at this name's
   * sorted place, so a literal set to that number would give two fields the same id.
   */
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
   * btn_menu_attendance_history (2131296563) and btn_menu_attendance_history_ (2131296564) differ
   * only by the trailing underscore. They are two ids, and the shorter name gets the lower number
   * because it is a prefix of the longer one.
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

  /**
   * Set in the static block to 0x7f09015f, which is 2131296256 + 351 = 2131296607, the number
   * between btn_reset_history (2131296606) and btn_reset_history_leave (2131296608). The value is
   * not a constant expression, so a static final initialized from it in another class is not a
   * compile-time constant either.
   */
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

  /**
   * Filled by the static block with 0x7f090184, which is 2131296256 + 388 = 2131296644. That is
   * the number between btn_submit (2131296643) and btn_submit_claim (2131296645), both of which
   * are literals.
   */
  public static final int btn_submit_business_trip;

  public static final int btn_submit_claim = 2131296645;

  public static final int btn_submit_leave = 2131296646;

  public static final int btn_submit_leave_absence = 2131296647;

  public static final int btn_submit_loan = 2131296648;

  /**
   * btn_submit_manua_absen (2131296649) and btn_submit_manual_absen (2131296650) are two ids, not
   * one. The name without the l sorts first, because its underscore (95) is compared with l (108).
   * Code that uses one name gets a different number from code that uses the other.
   */
  public static final int btn_submit_manua_absen = 2131296649;

  public static final int btn_submit_manual_absen = 2131296650;

  public static final int btn_submit_overtime_letter_team = 2131296651;

// View resource ID constants, btn_submit_resign through et_myProfile_email.
  public static final int btn_submit_resign = 2131296652;
  public static final int btn_submit_spl = 2131296653;
  public static final int btn_take_a_break = 2131296654;
  public static final int btn_take_quiz = 2131296655;
  public static final int btn_to_do = 2131296656;
  public static final int btn_training_expand = 2131296657;
  public static final int btn_upload_image_bar = 2131296658;
  public static final int btn_upload_receipt = 2131296659;
  /**
   * btndateSickForm = 2131296660 and btnreset = 2131296661 come after btn_upload_receipt
   * (2131296659). Their fourth characters, d and r, are lower-case, and lower-case letters sort
   * after the underscore.
   */
  public static final int btndateSickForm = 2131296660;
  public static final int btnreset = 2131296661;
  public static final int button = 2131296662;
  public static final int buttonInbox = 2131296663;
  public static final int buttonPanel = 2131296664;
  public static final int button_people_search = 2131296665;
  public static final int cancel = 2131296666;
  public static final int cancel_action = 2131296667;
  public static final int cancel_button = 2131296668;
  /**
   * cardView, cardView1 and cardView2 (2131296669 to 2131296671) come before card_action
   * (2131296672) because V (86) sorts below the underscore. The bare cardView comes before its
   * numbered forms because it is their prefix.
   */
  public static final int cardView = 2131296669;
  public static final int cardView1 = 2131296670;
  public static final int cardView2 = 2131296671;
  public static final int card_action = 2131296672;
  public static final int card_action_out = 2131296673;
  public static final int card_mail = 2131296674;
  public static final int card_persen = 2131296675;
  public static final int card_personal = 2131296676;
  public static final int card_petunjuk_pengisian = 2131296677;
  public static final int card_search_notif = 2131296678;
  public static final int cari = 2131296679;
  public static final int cb_address_same = 2131296680;
  public static final int cb_approve_status_name = 2131296681;
  public static final int cb_attendance_check_in = 2131296682;
  public static final int cb_attendance_check_out = 2131296683;
  public static final int cb_attendance_date = 2131296684;
  public static final int cb_attendance_description = 2131296685;
  public static final int cb_attendance_location_in = 2131296686;
  public static final int cb_attendance_location_out = 2131296687;
  public static final int cb_attendance_select_all = 2131296688;
  public static final int cb_claim_code = 2131296689;
  public static final int cb_claim_date = 2131296690;
  public static final int cb_claim_description = 2131296691;
  public static final int cb_claim_employee_code = 2131296692;
  public static final int cb_claim_employee_name = 2131296693;
  public static final int cb_claim_name = 2131296694;
  public static final int cb_claim_nominal = 2131296695;
  public static final int cb_claim_select_all = 2131296696;
  public static final int cb_claim_type = 2131296697;
  public static final int cb_current_approver_name = 2131296698;
  public static final int cb_delete_family = 2131296699;
  public static final int cb_delete_identity_card = 2131296700;
  public static final int cb_delete_training_info = 2131296701;
  public static final int cb_delete_work = 2131296702;
  public static final int cb_demotion_department = 2131296703;
  public static final int cb_demotion_effective_date = 2131296704;
  public static final int cb_demotion_job_grade = 2131296705;
  public static final int cb_demotion_job_level = 2131296706;
  public static final int cb_demotion_office_name = 2131296707;
  public static final int cb_demotion_position = 2131296708;
  public static final int cb_demotion_select_all = 2131296709;
  public static final int cb_description = 2131296710;
  public static final int cb_education = 2131296711;
  public static final int cb_email_card = 2131296712;
  public static final int cb_employee_code = 2131296713;
  public static final int cb_employee_name = 2131296714;
  public static final int cb_end_date = 2131296715;
  public static final int cb_home_absence = 2131296716;
  public static final int cb_leave_absence_date = 2131296717;
  public static final int cb_leave_absence_desc = 2131296718;
  public static final int cb_leave_absence_description = 2131296719;
  public static final int cb_leave_absence_select_all = 2131296720;
  public static final int cb_leave_absence_type = 2131296721;
  public static final int cb_leave_approve_status = 2131296722;
  public static final int cb_leave_current_approver = 2131296723;
  public static final int cb_leave_date_from = 2131296724;
  public static final int cb_leave_date_to = 2131296725;
  public static final int cb_leave_description = 2131296726;
  public static final int cb_leave_select_all = 2131296727;
  public static final int cb_leave_type_name = 2131296728;
  public static final int cb_loan_amount = 2131296729;
  public static final int cb_loan_description = 2131296730;
  public static final int cb_loan_installment = 2131296731;
  public static final int cb_loan_select_all = 2131296732;
  public static final int cb_loan_start_period = 2131296733;
  public static final int cb_loan_tenor = 2131296734;
  public static final int cb_loan_type = 2131296735;
  public static final int cb_mutation_department = 2131296736;
  public static final int cb_mutation_effective_date = 2131296737;
  public static final int cb_mutation_job_level = 2131296738;
  public static final int cb_mutation_office = 2131296739;
  public static final int cb_mutation_position = 2131296740;
  public static final int cb_mutation_select_all = 2131296741;
  public static final int cb_overtime_backup_name = 2131296742;
  public static final int cb_overtime_calc_type = 2131296743;
  public static final int cb_overtime_date = 2131296744;
  public static final int cb_overtime_description = 2131296745;
  public static final int cb_overtime_extra_meal = 2131296746;
  public static final int cb_overtime_holiday = 2131296747;
  public static final int cb_overtime_hours = 2131296748;
  public static final int cb_overtime_minutes = 2131296749;
  public static final int cb_overtime_select_all = 2131296750;
  public static final int cb_overtime_type = 2131296751;
  public static final int cb_payroll_allowance_end_date = 2131296752;
  public static final int cb_payroll_allowance_start_date = 2131296753;
  public static final int cb_payroll_ammount = 2131296754;
  public static final int cb_payroll_cut_off_end_date = 2131296755;
  public static final int cb_payroll_cut_off_start_date = 2131296756;
  public static final int cb_payroll_description = 2131296757;
  public static final int cb_payroll_period = 2131296758;
  public static final int cb_payroll_select_all = 2131296759;
  public static final int cb_payroll_transfer_date = 2131296760;
  public static final int cb_pph21_amount_month = 2131296761;
  public static final int cb_pph21_amount_year = 2131296762;
  public static final int cb_pph21_description = 2131296763;
  public static final int cb_pph21_period = 2131296764;
  public static final int cb_pph21_select_all = 2131296765;
  public static final int cb_promotion_department = 2131296766;
  public static final int cb_promotion_effective_date = 2131296767;
  public static final int cb_promotion_job_level = 2131296768;
  public static final int cb_promotion_office = 2131296769;
  public static final int cb_promotion_position = 2131296770;
  public static final int cb_promotion_select_all = 2131296771;
  public static final int cb_shift_description = 2131296772;
  public static final int cb_shift_end_date = 2131296773;
  public static final int cb_shift_name = 2131296774;
  public static final int cb_shift_select_all = 2131296775;
  public static final int cb_shift_start_date = 2131296776;
  public static final int cb_social_media = 2131296777;
  public static final int cb_start_date = 2131296778;
  public static final int cb_warning_date = 2131296779;
  public static final int cb_warning_department = 2131296780;
  public static final int cb_warning_description = 2131296781;
  public static final int cb_warning_job_level = 2131296782;
  public static final int cb_warning_number = 2131296783;
  public static final int cb_warning_select_all = 2131296784;
  /**
   * cd_ (2131296785) is a prefix of cd_first (2131296786), so it takes the lower number. Both come
   * after every cb_ name, ending with cb_warning_select_all at 2131296784, because d follows b.
   */
  public static final int cd_ = 2131296785;
  public static final int cd_first = 2131296786;
  public static final int center = 2131296787;
  public static final int center_horizontal = 2131296788;
  public static final int center_play_btn = 2131296789;
  public static final int center_vertical = 2131296790;
  public static final int center_view = 2131296791;
  public static final int center_view_end = 2131296792;
  public static final int chains = 2131296793;
  public static final int change_bahasa = 2131296794;
  public static final int chart_attendance = 2131296795;
  public static final int chart_leave = 2131296796;
  public static final int check_in = 2131296797;
  public static final int check_notif = 2131296798;
  public static final int check_out = 2131296799;
  public static final int check_todo = 2131296800;
  public static final int checkbox = 2131296801;
  public static final int checked = 2131296802;
  public static final int chip = 2131296803;
  public static final int chip_group = 2131296804;
  public static final int chkdelete = 2131296805;
  public static final int chronometer = 2131296806;
  public static final int circle_status = 2131296807;
  public static final int cl_card_id_ = 2131296808;
  public static final int cl_view = 2131296809;
  public static final int claim_management = 2131296810;
  public static final int claim_pager = 2131296811;
  public static final int claim_root_view = 2131296812;
  public static final int clear_search = 2131296813;
  public static final int clear_text = 2131296814;
  public static final int clip_horizontal = 2131296815;
  public static final int clip_vertical = 2131296816;
  /**
   * close1 (2131296817) and close2 (2131296818) come before close_ (2131296819) because digits
   * sort below the underscore. close_ then comes before close_todo (2131296820) as its prefix.
   */
  public static final int close1 = 2131296817;
  public static final int close2 = 2131296818;
  public static final int close_ = 2131296819;
  public static final int close_todo = 2131296820;
  public static final int collapseActionView = 2131296821;
  public static final int color_read_status = 2131296822;
  public static final int com_facebook_body_frame = 2131296823;
  public static final int com_facebook_button_xout = 2131296824;
  public static final int com_facebook_device_auth_instructions = 2131296825;
  public static final int com_facebook_fragment_container = 2131296826;
  public static final int com_facebook_login_fragment_progress_bar = 2131296827;
  public static final int com_facebook_smart_instructions_0 = 2131296828;
  public static final int com_facebook_smart_instructions_or = 2131296829;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296830;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296831;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296832;
  public static final int comment_layout = 2131296833;
  public static final int confirm_button = 2131296834;
  public static final int confirmation_code = 2131296835;
  public static final int constrain_layout = 2131296836;
  public static final int container = 2131296837;
  public static final int content = 2131296838;
  public static final int contentPanel = 2131296839;
  public static final int control_layout = 2131296840;
  public static final int coordinator = 2131296841;
  public static final int coordinator_utama = 2131296842;
  public static final int copyright_layout = 2131296843;
  public static final int count_layout = 2131296844;
  public static final int count_todo = 2131296845;
  public static final int custom = 2131296846;
  public static final int customPanel = 2131296847;
  public static final int cut = 2131296848;
  public static final int cv_action = 2131296849;
  public static final int cv_action_detail = 2131296850;
  public static final int cv_addresses = 2131296851;
  public static final int cv_attendance = 2131296852;
  public static final int cv_education = 2131296853;
  public static final int cv_family_information = 2131296854;
  public static final int cv_get_photo = 2131296855;
  public static final int cv_id_card = 2131296856;
  public static final int cv_identity_card = 2131296857;
  public static final int cv_leave = 2131296858;
  public static final int cv_loan = 2131296859;
  public static final int cv_logout = 2131296860;
  public static final int cv_payroll = 2131296861;
  public static final int cv_personal_distance_home = 2131296862;
  public static final int cv_personal_information = 2131296863;
  public static final int cv_personal_information_home = 2131296864;
  public static final int cv_photo_tag = 2131296865;
  public static final int cv_photo_tag_out = 2131296866;
  public static final int cv_post = 2131296867;
  public static final int cv_pph21 = 2131296868;
  public static final int cv_profile = 2131296869;
  public static final int cv_search = 2131296870;
  public static final int cv_search_raport = 2131296871;
  public static final int cv_search_review = 2131296872;
  public static final int cv_search_team = 2131296873;
  public static final int cv_search_training = 2131296874;
  public static final int cv_social_media = 2131296875;
  public static final int cv_socmed = 2131296876;
  public static final int cv_time = 2131296877;
  public static final int cv_todo = 2131296878;
  public static final int cv_training_information = 2131296879;
  public static final int cv_view_account_detail = 2131296880;
  public static final int cv_work_experience = 2131296881;
  public static final int cv_work_history = 2131296882;
  public static final int cycle = 2131296883;
  public static final int dark = 2131296884;
  public static final int date_absence = 2131296885;
  public static final int date_picker_actions = 2131296886;
  public static final int date_picker_day = 2131296887;
  public static final int date_picker_day_end = 2131296888;
  public static final int date_picker_header = 2131296889;
  public static final int date_picker_month = 2131296890;
  public static final int date_picker_month_and_day = 2131296891;
  public static final int date_picker_month_and_day_end = 2131296892;
  public static final int date_picker_month_end = 2131296893;
  public static final int date_picker_year = 2131296894;
  public static final int date_picker_year_end = 2131296895;
  public static final int date_shift = 2131296896;
  public static final int day_picker_selected_date_layout = 2131296897;
  public static final int day_picker_selected_date_layout_end = 2131296898;
  public static final int decelerate = 2131296899;
  public static final int decor_content_parent = 2131296900;
  public static final int default_activity_button = 2131296901;
  public static final int delete_todo = 2131296902;
  public static final int departement_detail = 2131296903;
  public static final int desc_action = 2131296904;
  public static final int description = 2131296905;
  public static final int design_bottom_sheet = 2131296906;
  public static final int design_menu_item_action_area = 2131296907;
  public static final int design_menu_item_action_area_stub = 2131296908;
  public static final int design_menu_item_text = 2131296909;
  public static final int design_navigation_view = 2131296910;
  public static final int detail = 2131296911;
  public static final int detail_todo = 2131296912;
  public static final int dialog_button = 2131296913;
  public static final int dimensions = 2131296914;
  public static final int direct = 2131296915;
  public static final int disableHome = 2131296916;
  public static final int display_always = 2131296917;
  public static final int done_background = 2131296918;
  public static final int dot_new_notiv = 2131296919;
  public static final int down = 2131296920;
  public static final int download1 = 2131296921;
  public static final int download2 = 2131296922;
  public static final int download_card = 2131296923;
  public static final int download_pdf = 2131296924;
  public static final int drawer_layout = 2131296925;
  public static final int dropdown_menu = 2131296926;
  public static final int duration = 2131296927;
  public static final int edit_query = 2131296928;
  public static final int edit_todo = 2131296929;
  public static final int emailRefresh = 2131296930;
  public static final int end = 2131296931;
  public static final int end_date_group = 2131296932;
  public static final int end_padder = 2131296933;
  public static final int enterAlways = 2131296934;
  public static final int enterAlwaysCollapsed = 2131296935;
  public static final int error_connection_layout = 2131296936;
  public static final int error_layout = 2131296937;
  public static final int error_text = 2131296938;
  /**
   * etDateAbsen through etOutAbsenTime (2131296939 to 2131296948) all sort before et_address
   * (2131296949). Each has an upper-case letter where et_ names have the underscore, so these ten
   * camel-case names form a block of their own just before the et_ names.
   */
  public static final int etDateAbsen = 2131296939;
  public static final int etDateAssignLeaveEnd = 2131296940;
  public static final int etDateAssignLeaveStart = 2131296941;
  public static final int etDateSickForm = 2131296942;
  public static final int etDateSubmissionClaim = 2131296943;
  public static final int etDescriptionAbsen = 2131296944;
  public static final int etInAbsen = 2131296945;
  public static final int etInAbsenTime = 2131296946;
  public static final int etOutAbsen = 2131296947;
  public static final int etOutAbsenTime = 2131296948;
  public static final int et_address = 2131296949;
  public static final int et_address_home = 2131296950;
  public static final int et_address_profile = 2131296951;
  public static final int et_after_balance_popup_approver_leave = 2131296952;
  public static final int et_amount_popup_approver_loan = 2131296953;
  public static final int et_applicant_name = 2131296954;
  public static final int et_bank_account_name = 2131296955;
  public static final int et_bank_account_number = 2131296956;
  public static final int et_bank_param_name = 2131296957;
  public static final int et_calc_type_ot_approver_dialog = 2131296958;
  public static final int et_checkIn_popup_approver_attendance = 2131296959;
  public static final int et_checkOut_popup_approver_attendance = 2131296960;
  public static final int et_check_in_manual_absen = 2131296961;
  public static final int et_check_out_manual_absen = 2131296962;
  public static final int et_comment = 2131296963;
  public static final int et_comment_approver_dialog = 2131296964;
  public static final int et_comment_detail = 2131296965;
  public static final int et_comment_layout = 2131296966;
  public static final int et_comment_ot_approver_dialog = 2131296967;
  public static final int et_comment_popup_approval_leave_absence = 2131296968;
  public static final int et_comment_popup_approver_claim = 2131296969;
  public static final int et_comment_popup_approver_leave = 2131296970;
  public static final int et_comment_popup_approver_loan = 2131296971;
  public static final int et_comment_popup_approver_resign = 2131296972;
  public static final int et_company = 2131296973;
  public static final int et_company_address = 2131296974;
  public static final int et_compose_content = 2131296975;
  public static final int et_compose_from = 2131296976;
  public static final int et_compose_subject = 2131296977;
  public static final int et_compose_to = 2131296978;
  public static final int et_contact_number = 2131296979;
  public static final int et_date_approver_ot_dialog = 2131296980;
  public static final int et_date_claim = 2131296981;
  public static final int et_date_leave_absence = 2131296982;
  public static final int et_date_manual_absen = 2131296983;
  public static final int et_date_of_birth = 2131296984;
  public static final int et_date_popup_approval_leave_absence = 2131296985;
  public static final int et_date_popup_approver_attendance = 2131296986;
  public static final int et_date_popup_approver_claim = 2131296987;
  public static final int et_date_popup_approver_leave = 2131296988;
  public static final int et_date_popup_approver_resign = 2131296989;
  public static final int et_date_resign = 2131296990;
  public static final int et_date_shift = 2131296991;
  public static final int et_date_switch = 2131296992;
  public static final int et_desc_business_trip = 2131296993;
  public static final int et_desc_group = 2131296994;
  public static final int et_desc_leave_absence = 2131296995;
  public static final int et_desc_popup_approval_leave_absence = 2131296996;
  public static final int et_desc_popup_approver_claim = 2131296997;
  public static final int et_desc_popup_approver_leave = 2131296998;
  public static final int et_desc_resign_form = 2131296999;
  public static final int et_desc_shift = 2131297000;
  public static final int et_description = 2131297001;
  public static final int et_description_claim = 2131297002;
  public static final int et_description_leave = 2131297003;
  public static final int et_description_manual_absen = 2131297004;
  public static final int et_description_ot_approver_dialog = 2131297005;
  public static final int et_description_popup_approver_attendace = 2131297006;
  public static final int et_description_popup_approver_loan = 2131297007;
  public static final int et_deskripsi_approver_dialog = 2131297008;
  public static final int et_dialog_applicant_name = 2131297009;
  public static final int et_dialog_comment_employee_request = 2131297010;
  public static final int et_dialog_employee_request_code = 2131297011;
  public static final int et_discussion = 2131297012;
  public static final int et_division = 2131297013;
  public static final int et_edit_description_todo = 2131297014;
  public static final int et_edit_dueDate_todo = 2131297015;
  public static final int et_edit_subject_todo = 2131297016;
  public static final int et_email_profile = 2131297017;
  public static final int et_employee_backup = 2131297018;
  public static final int et_employee_code = 2131297019;
  public static final int et_employee_name = 2131297020;
  public static final int et_employee_name_approver_dialog = 2131297021;
  public static final int et_employee_ot_approver_dialog = 2131297022;
  public static final int et_employee_popup_approver_attendance = 2131297023;
  public static final int et_employee_popup_approver_leave = 2131297024;
  public static final int et_employee_popup_approver_resign = 2131297025;
  public static final int et_employee_request_detail = 2131297026;
  public static final int et_end_date = 2131297027;
  public static final int et_end_date_approver_dialog = 2131297028;
  /**
   * The static block sets this to 0x7f090305, which is 2131296256 + 773 = 2131297029, filling the
   * slot between et_end_date_approver_dialog (2131297028) and et_end_year (2131297030). After the
   * shared et_end_date_ prefix, its b (98) sorts just above the a (97) of approver_dialog.
   */
  public static final int et_end_date_business_trip;
  public static final int et_end_year = 2131297030;
  public static final int et_essay = 2131297031;
  public static final int et_folder_name_locker = 2131297032;
  public static final int et_geo_location_home = 2131297033;
  public static final int et_geo_location_ktp = 2131297034;
  public static final int et_hobby = 2131297035;
  public static final int et_hour_ot_approver_dialog = 2131297036;
  public static final int et_identity_name = 2131297037;
  public static final int et_identity_number = 2131297038;
  public static final int et_installment_popup_approver_loan = 2131297039;
  public static final int et_institution = 2131297040;
  public static final int et_institution_name = 2131297041;
  public static final int et_join_date = 2131297042;
  public static final int et_leave_balance_popup_approver_leave = 2131297043;
  public static final int et_leave_count_popup_approver_leave = 2131297044;
  public static final int et_location = 2131297045;
  public static final int et_max_distance = 2131297046;
  public static final int et_minute_ot_approver_dialog = 2131297047;
  public static final int et_mobile_number = 2131297048;
  public static final int et_myProfile_address = 2131297049;
  public static final int et_myProfile_bank = 2131297050;
  public static final int et_myProfile_birth_date = 2131297051;
  public static final int et_myProfile_birth_place = 2131297052;
  public static final int et_myProfile_blood_type = 2131297053;
  public static final int et_myProfile_departement = 2131297054;
  /**
   * et_myProfile_email = 2131297055 ends this stretch, where the fields are declared in the order
   * of their numbers. The next number, 2131297056, belongs to et_myProfile_employee_status, which
   * is declared further down among fields listed out of numeric order.
   */
  public static final int et_myProfile_email = 2131297055;

// View ID constants.

    public static final int item_touch_helper_previous_elevation = 2131297303;
    /**
     * From here to the end of this stretch, the order of the declarations does not follow the
     * numbers. exitUntilCollapsed (2131297131) is followed by exo_artwork (2131297133) and only
     * then exo_ad_overlay (2131297132). Java assigns each literal to its own field wherever it is
     * written, so the order of these lines has no effect on any value. To find a field's numeric
     * neighbour here, search for the number rather than reading the next line.
     */
    public static final int exitUntilCollapsed = 2131297131;
    public static final int exo_artwork = 2131297133;
    public static final int exo_ad_overlay = 2131297132;
    public static final int exo_buffering = 2131297134;
    public static final int exo_content_frame = 2131297135;
    public static final int exo_controller = 2131297136;
    public static final int exo_duration = 2131297138;
    public static final int exo_controller_placeholder = 2131297137;
    public static final int exo_error_message = 2131297139;
    public static final int exo_ffwd = 2131297140;
    public static final int exo_overlay = 2131297142;
    public static final int exo_next = 2131297141;
    public static final int exo_pause = 2131297143;
    public static final int exo_play = 2131297144;
    public static final int exo_position = 2131297145;
    public static final int exo_rew = 2131297150;
    public static final int exo_shuffle = 2131297151;
    public static final int exo_prev = 2131297146;
    public static final int exo_progress_placeholder = 2131297148;
    public static final int exo_shutter = 2131297152;
    public static final int exo_subtitles = 2131297153;
    public static final int exo_repeat_toggle = 2131297149;
    public static final int exo_progress = 2131297147;
    public static final int exo_track_selection_view = 2131297154;
    public static final int exo_vr = 2131297155;
    public static final int fl_video_post = 2131297179;
    public static final int fl_receipt_photo_attachment = 2131297178;
    public static final int file_name = 2131297165;
    public static final int fl_claim_photo_attachment = 2131297177;
    public static final int fastOutLinearIn = 2131297163;
    public static final int fab = 2131297158;
    public static final int fastOutSlowIn = 2131297164;
    public static final int fade = 2131297162;
    public static final int et_name_popup_approval_leave_absence = 2131297070;
    public static final int et_nominal_popup_approver_claim = 2131297077;
    public static final int et_periode_popup_approver_loan = 2131297097;
    public static final int et_phone_number = 2131297099;
    public static final int et_position = 2131297101;
    public static final int et_position_to_ = 2131297102;
    public static final int et_personal_email = 2131297098;
    public static final int et_reason_popup_approver_resign = 2131297106;
    public static final int et_resign_date = 2131297107;
    public static final int et_period_start = 2131297096;
    public static final int et_sub_devision = 2131297123;
    public static final int et_office_geo_location = 2131297084;
    public static final int et_overtime_letter_team_hour = 2131297091;
    public static final int et_overtime_letter_team_minute = 2131297092;
    public static final int et_overtime_letter_team_nama = 2131297093;
    // Assigned elsewhere in the class.
    public static final int et_start_date_business_trip;
    public static final int et_overtime_minute = 2131297094;
    public static final int et_overtime_date = 2131297086;
    public static final int et_type_popup_approval_leave_absence = 2131297126;
    public static final int et_type_popup_approver_loan = 2131297129;
    public static final int et_share_file = 2131297108;
    public static final int et_overtime_letter_team_date = 2131297088;
    public static final int et_overtime_letter_team_desce = 2131297089;
    public static final int et_overtime_letter_team_description = 2131297090;
    public static final int et_type_approver_ot_dialog = 2131297125;
    public static final int et_type_popup_approver_claim = 2131297127;
    public static final int et_type_popup_approver_leave = 2131297128;
    /**
     * et_overtime_hour has no space before the equals sign, which Java ignores. Its number,
     * 2131297087, sits between et_overtime_date (2131297086) and et_overtime_letter_team_date
     * (2131297088), because h sorts before l.
     */
    public static final int et_overtime_hour= 2131297087;
    public static final int et_spl_description = 2131297118;
    public static final int et_notes_indicator = 2131297079;
    public static final int et_social_media_name = 2131297117;
    public static final int et_name_profile = 2131297071;
    public static final int et_office_code = 2131297081;
    public static final int et_office_description = 2131297082;
    public static final int et_start_year =2131297122;
    public static final int et_start_date = 2131297119;
    public static final int et_start_date_approver_dialog = 2131297120;
    public static final int et_training_name = 2131297124;
    public static final int et_office_distance = 2131297083;

    public static final int et_office_address = 2131297080;
    public static final int et_postal_code = 2131297104;
    public static final int et_username = 2131297130;
    public static final int et_postal_code_home = 2131297105;
    public static final int et_place_of_birth = 2131297100;
    public static final int et_notes = 2131297078;

    /**
     * The et_myProfile_ fields here take 2131297056 to 2131297066 in the order of their suffixes,
     * not the order they are written in: employee_status is lowest and tax highest.
     * et_myprofile_gender (2131297067) lands after all of them, because its lower-case p (112)
     * sorts above the upper-case P (80) of every et_myProfile name.
     */
    public static final int et_myProfile_name = 2131297060;
    public static final int et_myProfile_office_loc = 2131297062;
    public static final int et_myProfile_position = 2131297064;
    public static final int et_myProfile_level = 2131297058;
    public static final int et_myProfile_grade = 2131297057;
    public static final int et_myProfile_nik = 2131297061;
    public static final int et_myProfile_tax = 2131297066;
    public static final int et_myProfile_employee_status = 2131297056;
    public static final int et_myProfile_phone_number = 2131297063;
    public static final int et_myProfile_mobile_number = 2131297059;
    public static final int et_myProfile_religion = 2131297065;
    public static final int et_myprofile_gender = 2131297067;

    /**
     * et_new_description_todo (2131297072), et_new_dueDate_todo (2131297073) and
     * et_new_subject_todo (2131297074) are numbered by suffix. So the subject field, declared
     * first, holds the highest of the three.
     */
    public static final int et_new_subject_todo = 2131297074;
    public static final int et_new_description_todo = 2131297072;
    public static final int et_new_dueDate_todo = 2131297073;

    public static final int filter_chip = 2131297171;
    public static final int fourth_layout = 2131297186;
    public static final int frame_layout_video = 2131297192;
    public static final int forever = 2131297180;
    public static final int foto_approval = 2131297183;
    public static final int has_played = 2131297214;
    public static final int hci_logo = 2131297215;
    public static final int hideable = 2131297219;
    public static final int hours = 2131297225;
    public static final int hour_space = 2131297223;
    public static final int hour_space_end = 2131297224;
    public static final int hours_end = 2131297226;
    public static final int img = 2131297263;
    public static final int img1 = 2131297264;
    public static final int icon_group = 2131297231;
    public static final int insentive_pager = 2131297295;
    public static final int imageView3 = 2131297242;
    public static final int imageView4 = 2131297243;
    public static final int info = 2131297291;
    public static final int item_add_location = 2131297298;
    public static final int italic = 2131297297;
    public static final int iv_url = 2131297340;
    public static final int iv_self_photo_attendance = 2131297336;
    public static final int iv_plus_count = 2131297331;
    public static final int iv_delete = 2131297312;
    public static final int iv_download = 2131297317;
    public static final int il_overtime_minute = 2131297234;
    public static final int labeled = 2131297344;
    public static final int lang_account_setting = 2131297346;
    public static final int lang_approval_date = 2131297358;
    public static final int lang_approval_name = 2131297359;
    public static final int lang_approver_name = 2131297361;
    public static final int lang_bank = 2131297372;
    public static final int lang_bank_param_name = 2131297376;
    public static final int lang_blood_type = 2131297379;
    public static final int lang_change_password = 2131297385;
    public static final int lang_check_in = 2131297386;
    /**
     * lang_check_inTL (2131297387) directly follows lang_check_in (2131297386) as its extension.
     * lang_check_out (2131297388) comes after both, because i sorts before o.
     */
    public static final int lang_check_inTL = 2131297387;
    public static final int lang_check_out = 2131297388;
    public static final int lang_check_outTL = 2131297389;
    public static final int lang_citizen = 2131297390;
    public static final int lang_company_setting= 2131297401;
    public static final int lang_amountTL = 2131297355;
    public static final int lang_end_date = 2131297451;
    public static final int lang_addressTL = 2131297348;
    public static final int lang_business_trip_desTL = 2131297380;
    public static final int lang_company_address = 2131297400;
    public static final int lang_commentTL = 2131297398;
    public static final int lang_cityTL = 2131297392;
    /**
     * lang_employe_nameTl (2131297436) and lang_employe_nameTL (2131297435) differ only in the
     * case of their last letter. Upper-case L (76) sorts before lower-case l (108), so the TL
     * form, declared second, has the lower number. Either name compiles, and each yields its own
     * id.
     */
    public static final int lang_employe_nameTl = 2131297436;
    public static final int lang_distance_is_mesure = 2131297421;
    public static final int lang_effecvite = 2131297428;
    public static final int lang_employe_nameTL = 2131297435;
    public static final int lang_employee_backupTL = 2131297443;
    public static final int lang_attendanceTL = 2131297367;
    public static final int lang_dateTL = 2131297408;
    public static final int lang_amount_payroll = 2131297356;
    public static final int lang_desc = 2131297417;
    public static final int lang_assessment_date = 2131297362;
    public static final int lang_assessment_location = 2131297363;
    public static final int lang_assessment_status = 2131297366;
    /**
     * lang_Score = 2131297345 is the lowest lang_ id. Its upper-case S sorts before every
     * lower-case letter, so it comes before lang_account_setting (2131297346), even though S
     * follows a in the alphabet.
     */
    public static final int lang_Score = 2131297345;
    public static final int lang_assessment_score = 2131297365;
    public static final int lang_employee = 2131297440;
    /**
     * The doubled "TLTL" is part of the name. This field is distinct from lang_descriptionTL on
     * the next line, and each needs its own value.
     */
    public static final int lang_descriptionTLTL = 2131297420;
    /**
     * lang_descriptionTL (2131297419) gets the lower number of the pair because it is a prefix of
     * lang_descriptionTLTL (2131297420), even though it is declared after it. Both follow
     * lang_description (2131297418).
     */
    public static final int lang_descriptionTL = 2131297419;
    public static final int lang_effecvite_date = 2131297429;
    public static final int lang_employeeTL = 2131297441;
    public static final int lang_employee_status = 2131297449;
    public static final int lang_family_information = 2131297460;
    public static final int lang_finish_date = 2131297466;
    public static final int lang_geo_locationTL = 2131297468;
    public static final int lang_departement_name = 2131297414;
    public static final int lang_date_of_birth = 2131297409;
    public static final int lang_identity_name = 2131297476;
    public static final int lang_header_password = 2131297470;
    public static final int lang_departement_suspension = 2131297415;
    public static final int lang_employe_name_suspension = 2131297437;
    public static final int lang_employee_code_suspension = 2131297445;
    public static final int lang_employee_grade= 2131297446;
    public static final int lang_employee_level= 2131297447;
    public static final int lang_assessment_name= 2131297364;
    public static final int lang_cycle= 2131297406;
    public static final int lang_contract_number= 2131297403;
    public static final int lang_employe_pos = 2131297438;
    public static final int lang_hobby = 2131297471;
    public static final int lang_elearning = 2131297430;
    public static final int lang_id_card_no = 2131297473;
    public static final int lang_id_card_type = 2131297474;
    public static final int lang_identity_card = 2131297475;
    public static final int lang_installment = 2131297478;
    public static final int lang_allowance_date = 2131297353;
    public static final int lang_description = 2131297418;
    public static final int lang_holiday = 2131297472;
    public static final int lang_city_home = 2131297393;
    public static final int lang_address = 2131297347;
    public static final int lang_district_home= 2131297423;
    public static final int lang_email = 2131297431;
    public static final int lang_gender = 2131297467;
    public static final int lang_finalization_date = 2131297464;
    public static final int lang_birth_date = 2131297378;
    public static final int lang_filter_tv = 2131297461;
    public static final int lang_extra_meal = 2131297456;
    public static final int lang_extra_mealtv = 2131297457;
    public static final int lang_extra_mealtvb = 2131297458;
    public static final int lang_family = 2131297459;
    public static final int image_type_history = 2131297260;
    public static final int image_view_history = 2131297262;
    public static final int image_view_details = 2131297261;
    public static final int item_view_detail = 2131297304;
    /**
     * The extra spaces before the equals sign change nothing. The literal 2131297311 sits between
     * iv_dashboard (2131297310) and iv_delete (2131297312), where the sorted order places
     * iv_dashboard_profile.
     */
    public static final int iv_dashboard_profile   = 2131297311;
    public static final int image_layout = 2131297250;
    public static final int iv_change_photo = 2131297306;
    public static final int iv_download_photo = 2131297318;
    public static final int img3 = 2131297266;
    public static final int img2 = 2131297265;
    public static final int get_detail_payroll = 2131297198;
    public static final int get_detail_pph21 = 2131297199;
    public static final int get_photo = 2131297200;
    public static final int get_photo_receipt = 2131297201;
    public static final int get_photo_self = 2131297202;
    public static final int group = 2131297206;
    public static final int group_divider = 2131297207;
    public static final int group_lalala = 2131297208;
    public static final int group_uatma = 2131297209;
    public static final int groups = 2131297210;
    public static final int grup = 2131297211;
    public static final int fill_large_indicator = 2131297168;
    public static final int fill_horizontal = 2131297167;
    public static final int filled = 2131297170;
    public static final int ghost_view_holder = 2131297204;
    public static final int ghost_view = 2131297203;
    public static final int guideline4 = 2131297212;
    public static final int frameLayout14 = 2131297188;
    public static final int home = 2131297220;
    public static final int form_subject = 2131297181;
    public static final int imageView = 2131297240;
    public static final int imageView5 = 2131297244;
    public static final int imageView6 = 2131297245;
    public static final int img79 = 2131297267;
    public static final int image_multi = 2131297251;
    public static final int imageView2 = 2131297241;
    public static final int img_profile_post = 2131297282;
    public static final int iv_image_group = 2131297324;
    public static final int iv_profile = 2131297332;
    public static final int image_no_data = 2131297252;
    public static final int image_break_time = 2131297247;
    public static final int img_company_logo = 2131297272;
    public static final int et_nominal_balance = 2131297075;
    public static final int et_office_name = 2131297085;
    public static final int et_nominal_claim = 2131297076;
    public static final int ic_magnify = 2131297229;
    public static final int input_search = 2131297294;

    public static final int img_leave_absence_full = 2131297275;
    public static final int iv_config = 2131297309;

    public static final int et_name = 2131297068;
    public static final int et_name_group = 2131297069;
    public static final int et_period_expired = 2131297095;
    public static final int et_post_write = 2131297103;
    public static final int et_shift_comment_approver_dialog = 2131297109;
    public static final int et_shift_date_edit = 2131297110;
    public static final int et_shift_event_date = 2131297111;
    public static final int et_shift_number_edit = 2131297112;
    public static final int et_shift_request_date_approver_dialog = 2131297113;
    public static final int et_shift_request_date_dialog_detail = 2131297114;
    public static final int et_shift_request_number_approver_dialog = 2131297115;
    public static final int et_shift_request_number_dialog_detail = 2131297116;
    public static final int expand_activities_button = 2131297156;
    public static final int expanded_menu = 2131297157;
    public static final int fabButtonTodo = 2131297159;
    public static final int fabMenu = 2131297160;
    public static final int fab_compose = 2131297161;
    public static final int fill = 2131297166;
    public static final int fill_vertical = 2131297169;
    public static final int fit = 2131297172;
    public static final int fitToContents = 2131297173;
    public static final int fixed = 2131297174;
    public static final int fixed_height = 2131297175;
    public static final int fixed_width = 2131297176;
    public static final int foto = 2131297182;
    public static final int foto_tag = 2131297184;
    public static final int foto_tag_absen = 2131297185;
    public static final int fragmentku = 2131297187;
    public static final int frame_inbox = 2131297189;
    public static final int frame_layout = 2131297190;
    public static final int frame_layout_post = 2131297191;
    public static final int frame_notification = 2131297193;
    public static final int frame_todo = 2131297194;
    public static final int friday = 2131297195;
    public static final int friend_layout = 2131297196;
    public static final int from_layout = 2131297197;
    public static final int gone = 2131297205;
    public static final int gv_video = 2131297213;
    public static final int header = 2131297216;
    public static final int header_layout = 2131297217;
    public static final int health_type_code = 2131297218;
    public static final int homeAsUp = 2131297221;
    public static final int horizontal = 2131297222;
    public static final int hs_radio = 2131297227;
    public static final int hybrid = 2131297228;
    public static final int icon = 2131297230;
    public static final int icon_only = 2131297232;
    public static final int ifRoom = 2131297233;
    public static final int image = 2131297235;
    public static final int image1 = 2131297236;
    public static final int image2 = 2131297237;
    public static final int image3 = 2131297238;
    public static final int image4 = 2131297239;
    public static final int imageView7 = 2131297246;
    public static final int image_company_detail = 2131297248;
    public static final int image_id = 2131297249;
    public static final int image_no_data_notif = 2131297253;
    public static final int image_no_data_raport = 2131297254;
    public static final int image_no_data_receive = 2131297255;
    public static final int image_no_data_review = 2131297256;
    public static final int image_no_data_training = 2131297257;
    public static final int image_sosmed = 2131297258;
    public static final int image_training_info = 2131297259;
    public static final int img_capture_receipt_claim = 2131297268;
    public static final int img_capture_self_claim = 2131297269;
    public static final int img_card_profile_comment = 2131297270;
    public static final int img_check_list = 2131297271;
    public static final int img_file_icon_locker = 2131297273;
    public static final int img_leave_absence = 2131297274;
    public static final int img_menu_item = 2131297276;
    public static final int img_play_button = 2131297277;
    public static final int img_post_upload_card = 2131297278;
    public static final int img_profile_cv = 2131297279;
    public static final int img_profile_detail = 2131297280;
    public static final int img_profile_friend_list = 2131297281;
    public static final int img_profile_post_write = 2131297283;
    public static final int img_sick_letter_photo = 2131297284;
    public static final int img_team = 2131297285;
    public static final int img_upload = 2131297286;
    public static final int img_video = 2131297287;
    public static final int inInputLayout = 2131297288;
    public static final int inInputLayoutTime = 2131297289;
    public static final int inbox_root = 2131297290;
    public static final int inline = 2131297292;
    public static final int input_layout = 2131297293;
    public static final int invisible = 2131297296;
    public static final int item_approval_history = 2131297299;
    public static final int item_approve_request = 2131297300;
    public static final int item_inbox = 2131297301;
    public static final int item_search = 2131297302;
    public static final int iv_asc_icon = 2131297305;
    public static final int iv_claim_photo_attachment = 2131297307;
    public static final int iv_company_logo = 2131297308;
    public static final int iv_dashboard = 2131297310;
    public static final int iv_delete_notif = 2131297313;
    public static final int iv_delete_photo = 2131297314;
    public static final int iv_desc_icon = 2131297315;
    public static final int iv_discussion_profile = 2131297316;
    public static final int iv_download_self_photo = 2131297319;
    public static final int iv_edit = 2131297320;
    public static final int iv_file = 2131297321;
    public static final int iv_get_photo = 2131297322;
    public static final int iv_history = 2131297323;
    public static final int iv_information_type = 2131297325;
    public static final int iv_information_type_dialog = 2131297326;
    public static final int iv_min_count = 2131297327;
    public static final int iv_newFile = 2131297328;
    public static final int iv_newFolder = 2131297329;
    public static final int iv_pic_profile = 2131297330;
    public static final int iv_profile_comment = 2131297333;
    public static final int iv_receipt_photo_attachment = 2131297334;
    public static final int iv_select_all_notif = 2131297335;
    public static final int iv_social_photo = 2131297337;
    public static final int iv_spin_post = 2131297338;
    public static final int iv_type_dialog = 2131297339;
    public static final int iv_userPhoto_email = 2131297341;
    public static final int keterangan = 2131297342;
    public static final int l_atas = 2131297343;
    public static final int lang_address_home = 2131297349;
    public static final int lang_adjustment_code = 2131297350;
    public static final int lang_adjustment_type = 2131297351;
    public static final int lang_after_balanceTL = 2131297352;
    public static final int lang_amount = 2131297354;
    public static final int lang_answer = 2131297357;
    public static final int lang_approval_status = 2131297360;
    public static final int lang_attendance_backdate_code = 2131297368;
    public static final int lang_attendance_date = 2131297369;
    public static final int lang_attendance_dateTL = 2131297370;
    public static final int lang_auto_absen = 2131297371;
    public static final int lang_bank_account = 2131297373;
    public static final int lang_bank_account_name = 2131297374;
    public static final int lang_bank_account_number = 2131297375;
    public static final int lang_birrt_place = 2131297377;
    public static final int lang_calc_type = 2131297381;
    public static final int lang_calc_typeTL = 2131297382;
    public static final int lang_capture_receipt = 2131297383;
    public static final int lang_capture_receiptB = 2131297384;
    public static final int lang_city = 2131297391;
    public static final int lang_claim_date = 2131297394;
    public static final int lang_claim_photoB = 2131297395;
    public static final int lang_claim_type = 2131297396;
    /**
     * lang_comment (2131297397) and lang_commentTL (2131297398) are declared far apart in this
     * stretch but hold consecutive numbers. Many lang_ names pair up this way: lang_city
     * 2131297391 with lang_cityTL 2131297392, and lang_date 2131297407 with lang_dateTL
     * 2131297408.
     */
    public static final int lang_comment = 2131297397;
    public static final int lang_company = 2131297399;
    public static final int lang_contact_number = 2131297402;
    public static final int lang_current_approver = 2131297404;
    public static final int lang_cut_off_date = 2131297405;
    public static final int lang_date = 2131297407;
    public static final int lang_date_range_tv = 2131297410;
    public static final int lang_degree = 2131297411;
    public static final int lang_departement = 2131297412;
    public static final int lang_departementTL = 2131297413;
    public static final int lang_department = 2131297416;
    public static final int lang_district = 2131297422;
    public static final int lang_divisi = 2131297424;
    public static final int lang_due_dateTL = 2131297425;
    public static final int lang_education = 2131297426;
    public static final int lang_effective_date = 2131297427;
    public static final int lang_emailTL = 2131297432;
    public static final int lang_employe_backup = 2131297433;
    public static final int lang_employe_name = 2131297434;
    public static final int lang_employe_request_code = 2131297439;
    public static final int lang_employee_backup = 2131297442;
    public static final int lang_employee_code = 2131297444;
    public static final int lang_employee_name = 2131297448;
    public static final int lang_employee_switch = 2131297450;
    public static final int lang_end_dateTL = 2131297452;
    public static final int lang_end_year = 2131297453;
    public static final int lang_event_code = 2131297454;
    public static final int lang_event_date = 2131297455;
    public static final int lang_finalization_by = 2131297462;
    public static final int lang_finalization_code = 2131297463;
    public static final int lang_finalization_type = 2131297465;
    public static final int lang_giver = 2131297469;
    public static final int lang_identity_number = 2131297477;

    public static final int lang_installmentTL = 2131297479;
    public static final int lang_institution = 2131297480;
    public static final int lang_institution_name = 2131297481;
    public static final int lang_interest = 2131297482;
    public static final int lang_interestTL = 2131297483;
    public static final int lang_inv = 2131297484;
    public static final int lang_inventory_transaction_code = 2131297485;
    public static final int lang_inventory_transaction_date = 2131297486;
    public static final int lang_is_holiday = 2131297487;
    public static final int lang_is_holidaytv = 2131297488;
    public static final int lang_item = 2131297489;
    public static final int lang_item_code = 2131297490;
    public static final int lang_item_name = 2131297491;
    public static final int lang_job = 2131297492;
    public static final int lang_job_grade = 2131297493;
    public static final int lang_job_level = 2131297494;
    public static final int lang_job_level_suspension = 2131297495;
    public static final int lang_join_date = 2131297496;
    public static final int lang_learn = 2131297497;
    public static final int lang_learning_path = 2131297498;
    public static final int lang_leave_absence_date = 2131297499;
    public static final int lang_leave_absence_dateTL = 2131297500;
    public static final int lang_leave_absence_type = 2131297501;
    public static final int lang_leave_absence_typeTL = 2131297502;
    public static final int lang_leave_after_balance = 2131297503;
    public static final int lang_leave_balance = 2131297504;
    public static final int lang_leave_balanceTL = 2131297505;
    public static final int lang_leave_count = 2131297506;
    public static final int lang_leave_countTL = 2131297507;
    public static final int lang_leave_remaining = 2131297508;
    public static final int lang_leave_type_name = 2131297509;
    public static final int lang_leave_type_nameTL = 2131297510;
    public static final int lang_left_loan = 2131297511;
    public static final int lang_loan_type = 2131297512;
    public static final int lang_loan_typeTL = 2131297513;
    public static final int lang_location = 2131297514;
    public static final int lang_location_in = 2131297515;
    public static final int lang_location_out = 2131297516;
    public static final int lang_logout = 2131297517;
    public static final int lang_lokasi = 2131297518;
    public static final int lang_mandatory_hour = 2131297519;
    public static final int lang_max_absence_distance = 2131297520;
    /**
     * lang_max_absence_distance (2131297520) and lang_maxx_absence_distance (2131297521) are
     * separate ids, because their names differ by one letter. lang_maxx_absence_distanceTL
     * (2131297522) then extends the second name.
     */
    public static final int lang_maxx_absence_distance = 2131297521;
    public static final int lang_maxx_absence_distanceTL = 2131297522;
    public static final int lang_medical_balanceTL = 2131297523;
    public static final int lang_mobile_number = 2131297524;
    public static final int lang_monthly_amount = 2131297525;
    public static final int lang_must_write_the_fill_address_of_the_destination = 2131297526;
    public static final int lang_nama = 2131297527;
    public static final int lang_name = 2131297528;
    public static final int lang_nameTL = 2131297529;
    public static final int lang_new_file = 2131297530;
    public static final int lang_new_folder = 2131297531;
    public static final int lang_nik = 2131297532;
    public static final int lang_no_detail_loan = 2131297533;
    public static final int lang_nominal = 2131297534;
    public static final int lang_nominalTL = 2131297535;
    public static final int lang_notes = 2131297536;
    public static final int lang_occupation = 2131297537;
    public static final int lang_office = 2131297538;
    public static final int lang_office_address = 2131297539;
    public static final int lang_office_addressTL = 2131297540;
    public static final int lang_office_code = 2131297541;
    public static final int lang_office_codeTL = 2131297542;
    public static final int lang_office_location = 2131297543;
    public static final int lang_office_name = 2131297544;
    public static final int lang_office_nameTL = 2131297545;
    public static final int lang_official_addrees = 2131297546;
    public static final int lang_over_time_date = 2131297547;
    public static final int lang_over_time_dateTL = 2131297548;
    public static final int lang_over_time_hour = 2131297549;
    public static final int lang_over_time_hourTL = 2131297550;
    public static final int lang_over_time_minut = 2131297551;
    public static final int lang_over_time_minutTL = 2131297552;
    public static final int lang_over_type = 2131297553;
    public static final int lang_overtime_date = 2131297554;
    public static final int lang_overtime_letter_team_approval_status = 2131297555;
    public static final int lang_overtime_letter_team_code_tv = 2131297556;
    public static final int lang_overtime_letter_team_count_approval = 2131297557;
    public static final int lang_overtime_letter_team_count_detail = 2131297558;
    public static final int lang_overtime_letter_team_count_reject = 2131297559;
    public static final int lang_overtime_letter_team_decription_tv = 2131297560;
    public static final int lang_overtime_letter_team_desc_tv = 2131297561;
    public static final int lang_overtime_letter_team_employee_tv = 2131297562;
    public static final int lang_overtime_letter_team_nama_tv = 2131297563;
    public static final int lang_overtime_letter_team_name_tv = 2131297564;
    public static final int lang_overtime_letter_team_overtime_calc_tv = 2131297565;
    public static final int lang_overtime_letter_team_overtime_date_tv = 2131297566;
    public static final int lang_overtime_letter_team_overtime_delete_tv = 2131297567;
    public static final int lang_overtime_letter_team_overtime_desc_tv = 2131297568;
    public static final int lang_overtime_letter_team_overtime_extra_tv = 2131297569;
    public static final int lang_overtime_letter_team_overtime_holiday_tv = 2131297570;
    public static final int lang_overtime_letter_team_overtime_hour_tv = 2131297571;
    public static final int lang_overtime_letter_team_overtime_minute_tv = 2131297572;
    public static final int lang_overtime_letter_team_overtime_status_tv = 2131297573;
    public static final int lang_overtime_letter_team_overtime_type_tv = 2131297574;
    public static final int lang_overtime_type = 2131297575;
    public static final int lang_overtime_typeTL = 2131297576;
    public static final int lang_parentTL = 2131297577;
    public static final int lang_password_login = 2131297578;
    public static final int lang_password_payroll = 2131297579;
    public static final int lang_payment_date = 2131297580;
    public static final int lang_payment_period = 2131297581;
    public static final int lang_payroll_allowance_date = 2131297582;
    public static final int lang_payroll_cut_off = 2131297583;
    public static final int lang_payroll_parameter = 2131297584;
    public static final int lang_payroll_period = 2131297585;
    public static final int lang_period = 2131297586;
    public static final int lang_period_expired = 2131297587;
    public static final int lang_period_start = 2131297588;
    public static final int lang_personal_email = 2131297589;
    public static final int lang_personal_information = 2131297590;
    public static final int lang_phone_number = 2131297591;
    public static final int lang_place_of_birth = 2131297592;
    public static final int lang_please_enter_the_address_registered_on_your_id = 2131297593;
    public static final int lang_please_enter_your_password = 2131297594;
    public static final int lang_posisition = 2131297595;
    public static final int lang_position = 2131297596;
    public static final int lang_postal_code = 2131297597;
    public static final int lang_postal_code_home = 2131297598;
    public static final int lang_project_from = 2131297599;
    public static final int lang_project_to = 2131297600;
    public static final int lang_qty_begin = 2131297601;
    public static final int lang_qty_end = 2131297602;
    public static final int lang_qty_in = 2131297603;
    public static final int lang_qty_out = 2131297604;
    public static final int lang_qty_receive = 2131297605;
    public static final int lang_question = 2131297606;
    public static final int lang_reason = 2131297607;
    public static final int lang_reasonTL = 2131297608;
    public static final int lang_receiver = 2131297609;
    public static final int lang_relation_status = 2131297610;
    public static final int lang_relationship = 2131297611;
    public static final int lang_religion = 2131297612;
    public static final int lang_remain_debt = 2131297613;
    public static final int lang_request_by = 2131297614;
    public static final int lang_resign_date = 2131297615;
    public static final int lang_resign_reason = 2131297616;
    public static final int lang_review_date = 2131297617;
    public static final int lang_review_status = 2131297618;
    public static final int lang_reviewer = 2131297619;
    public static final int lang_reviewer_code = 2131297620;
    public static final int lang_select_calc_type = 2131297621;
    public static final int lang_select_shift_number = 2131297622;
    public static final int lang_select_shift_switch_number = 2131297623;
    public static final int lang_self_photo = 2131297624;
    public static final int lang_share_and_update_your_post = 2131297625;
    public static final int lang_shift_date = 2131297626;
    public static final int lang_shift_date_switch = 2131297627;
    public static final int lang_shift_name = 2131297628;
    public static final int lang_shift_number = 2131297629;
    public static final int lang_shift_number_switch = 2131297630;
    public static final int lang_social_media_name = 2131297631;
    public static final int lang_social_media_type = 2131297632;
    public static final int lang_software_info = 2131297633;
    public static final int lang_sort_tv = 2131297634;
    public static final int lang_start_date = 2131297635;
    public static final int lang_start_dateTL = 2131297636;
    public static final int lang_start_period = 2131297637;
    public static final int lang_start_periodTL = 2131297638;
    public static final int lang_start_year = 2131297639;
    public static final int lang_state = 2131297640;
    public static final int lang_state_home = 2131297641;
    public static final int lang_status = 2131297642;
    public static final int lang_sub_district = 2131297643;
    public static final int lang_sub_district_home = 2131297644;
    public static final int lang_subject = 2131297645;
    public static final int lang_subject_path = 2131297646;
    public static final int lang_subject_session = 2131297647;
    public static final int lang_suspension_code = 2131297648;
    public static final int lang_suspension_date = 2131297649;
    public static final int lang_suspension_date_suspension = 2131297650;
    public static final int lang_suspension_status = 2131297651;
    public static final int lang_suspension_type = 2131297652;
    public static final int lang_tax_status = 2131297653;
    public static final int lang_template = 2131297654;
    public static final int lang_tenor = 2131297655;
    public static final int lang_tenorTL = 2131297656;
    public static final int lang_term_condition = 2131297657;
    public static final int lang_time_type = 2131297658;
    public static final int lang_title = 2131297659;
    public static final int lang_title_info = 2131297660;
    public static final int lang_title_notiv = 2131297661;
    public static final int lang_tofdo_list = 2131297662;
    public static final int lang_total_amount = 2131297663;
    public static final int lang_total_break_time = 2131297664;
    public static final int lang_training_code = 2131297665;
    public static final int lang_training_hour = 2131297666;
    public static final int lang_training_information = 2131297667;
    public static final int lang_training_name = 2131297668;
    public static final int lang_transaction_typpe = 2131297669;
    public static final int lang_transfer_date = 2131297670;
    public static final int lang_type = 2131297671;
    public static final int lang_typeTL = 2131297672;
    public static final int lang_type_2 = 2131297673;
    public static final int lang_update_date = 2131297674;
    public static final int lang_upload_photo = 2131297675;
    public static final int lang_username = 2131297676;
    public static final int lang_view_account_detail = 2131297677;
    public static final int lang_view_work_history = 2131297678;
    public static final int lang_warning_number = 2131297679;
    public static final int lang_work_experience = 2131297680;
    public static final int lang_work_location = 2131297681;
    public static final int large = 2131297682;
    public static final int largeLabel = 2131297683;
    public static final int lay1 = 2131297684;
    public static final int lay2 = 2131297685;
    public static final int layout_amount = 2131297686;
    public static final int layout_awal = 2131297687;
    public static final int layout_badge_email = 2131297688;
    public static final int layout_badge_menu = 2131297689;
    public static final int layout_badge_todo = 2131297690;
    public static final int layout_bottom = 2131297691;
    public static final int layout_button = 2131297692;
    public static final int layout_calendar_monthly = 2131297693;
    public static final int layout_comment = 2131297694;
    public static final int layout_desc = 2131297695;
    public static final int layout_info_detail = 2131297696;
    public static final int layout_main = 2131297697;
    public static final int layout_nominal = 2131297698;
    public static final int layout_numeric = 2131297699;
    public static final int layout_profile = 2131297700;
    public static final int layout_request = 2131297701;
    public static final int layout_see_more_assessment = 2131297702;
    public static final int layout_see_more_demotion = 2131297703;
    /**
     * The static block assigns 0x7f0905a8, which is 2131296256 + 1448 = 2131297704, the number
     * between layout_see_more_demotion (2131297703) and layout_see_more_history_leave
     * (2131297705). Its history_leave, history_loan and history_shift neighbours are literals, so
     * of the four layout_see_more_history_ fields only this one is read from the class at run
     * time.
     */
    public static final int layout_see_more_history_business_trip;
    public static final int layout_see_more_history_leave = 2131297705;
    public static final int layout_see_more_history_loan = 2131297706;
    public static final int layout_see_more_history_shift = 2131297707;
    public static final int layout_see_more_inventory = 2131297708;
    public static final int layout_see_more_leave_approver = 2131297709;
    public static final int layout_see_more_loan_approver = 2131297710;
    public static final int layout_see_more_mutation = 2131297711;
    public static final int layout_see_more_promotion = 2131297712;
    public static final int layout_see_more_raport = 2131297713;
    public static final int layout_see_more_receive = 2131297714;
    public static final int layout_see_more_resign = 2131297715;
    public static final int layout_see_more_resignApp = 2131297716;
    public static final int layout_see_more_review = 2131297717;
    public static final int layout_see_more_reviewer = 2131297718;
    public static final int layout_see_more_shift_request = 2131297719;
    public static final int layout_see_more_shift_request_approval = 2131297720;
    public static final int layout_see_more_training = 2131297721;
    public static final int layout_see_more_warning_letter = 2131297722;
    public static final int layout_todo = 2131297723;
    public static final int layout_top = 2131297724;
    public static final int layout_video_upload = 2131297725;
    public static final int layout_work = 2131297726;
    public static final int lbl_description = 2131297727;
    public static final int lbl_no = 2131297728;
    public static final int lbl_title_course = 2131297729;
    public static final int lc_comment_detail = 2131297730;
    public static final int leave_management = 2131297731;
    public static final int leave_pager = 2131297732;
    public static final int left = 2131297733;
    public static final int left_to_right = 2131297734;
    public static final int length_long = 2131297735;
    public static final int length_short = 2131297736;
    public static final int light = 2131297737;
    public static final int line1 = 2131297738;
    public static final int line3 = 2131297739;
    public static final int line_ = 2131297740;
    public static final int line_atas = 2131297741;
    public static final int line_bawah = 2131297742;
    public static final int line_center = 2131297743;
    public static final int line_horizon = 2131297744;
    public static final int line_post = 2131297745;
    public static final int linear = 2131297746;
    public static final int linearLayout = 2131297747;
    public static final int linearLayout2 = 2131297748;
    public static final int linearLayout3 = 2131297749;
    public static final int linearLayout4 = 2131297750;
    /**
     * linearLayout4_home (2131297751) sits between linearLayout4 (2131297750) and linearLayout5
     * (2131297752). It follows linearLayout4 because that name is its prefix, and it precedes
     * linearLayout5 because the comparison stops at the first differing character, 4 against 5.
     */
    public static final int linearLayout4_home = 2131297751;
    public static final int linearLayout5 = 2131297752;
    public static final int linearLayout_distance_home = 2131297753;
    public static final int linearLayout_tap = 2131297754;
    public static final int linearOutSlowIn = 2131297755;
    public static final int linear_email = 2131297756;
    public static final int linear_layout_request = 2131297757;
    public static final int linear_password = 2131297758;
    public static final int linear_password_confirm = 2131297759;
    public static final int linear_password_old = 2131297760;
    public static final int linear_post = 2131297761;
    public static final int linear_status = 2131297762;
    public static final int link_privacy = 2131297763;
    public static final int listItems = 2131297764;
    public static final int listMode = 2131297765;
    public static final int list_item = 2131297766;
    public static final int ll1 = 2131297767;
    public static final int ll2 = 2131297768;
    public static final int ll3 = 2131297769;
    public static final int ll4 = 2131297770;
    public static final int ll5 = 2131297771;
    public static final int ll_addresses = 2131297772;
    public static final int ll_change_language = 2131297773;
    public static final int ll_change_password = 2131297774;
    public static final int ll_company_setting = 2131297775;
    public static final int ll_dialog = 2131297776;
    public static final int ll_draft = 2131297777;
    public static final int ll_education = 2131297778;
    public static final int ll_family_information = 2131297779;
    public static final int ll_file = 2131297780;
    public static final int ll_friend_info = 2131297781;
    public static final int ll_identity_card = 2131297782;
    public static final int ll_inbox = 2131297783;
    public static final int ll_logout = 2131297784;
    public static final int ll_menu_dash = 2131297785;
    public static final int ll_menu_second = 2131297786;
    public static final int ll_menu_utama = 2131297787;
    public static final int ll_old_photo_layout_claim = 2131297788;
    public static final int ll_old_receipt_photo_layout_claim = 2131297789;
    public static final int ll_password_login = 2131297790;
    public static final int ll_password_payroll = 2131297791;
    public static final int ll_personal_information = 2131297792;
    public static final int ll_sent = 2131297793;
    public static final int ll_social_media = 2131297794;
    public static final int ll_software_information = 2131297795;
    public static final int ll_term_condition = 2131297796;
    public static final int ll_training_information = 2131297797;
    public static final int ll_trash = 2131297798;
    public static final int ll_url = 2131297799;
    public static final int ll_work_experience = 2131297800;
    public static final int ll_work_info = 2131297801;
    public static final int load_more_progress = 2131297802;
    public static final int loading_group = 2131297803;
    public static final int loading_layout = 2131297804;
    public static final int loading_pb = 2131297805;
    public static final int loading_socmed = 2131297806;
    public static final int loading_text = 2131297807;
    public static final int loadmore_errortxt = 2131297808;
    public static final int loan_managemet_choice = 2131297809;
    public static final int loan_pager = 2131297810;
    public static final int logo_company = 2131297811;
    public static final int lvDiscussion = 2131297812;
    public static final int lvEducation = 2131297813;
    public static final int lv_approval_leave_absence = 2131297814;
    public static final int lv_approver = 2131297815;
    public static final int lv_claim = 2131297816;
    public static final int lv_claim_approver = 2131297817;
    public static final int lv_comment = 2131297818;
    public static final int lv_contract_periode = 2131297819;
    public static final int lv_course_path = 2131297820;
    public static final int lv_course_session = 2131297821;
    public static final int lv_data = 2131297822;
    public static final int lv_demotion = 2131297823;
    public static final int lv_detail_date = 2131297824;
    public static final int lv_education = 2131297825;
    public static final int lv_emailInfo_download = 2131297826;
    public static final int lv_employee_add = 2131297827;
    public static final int lv_employee_shift = 2131297828;
    public static final int lv_family = 2131297829;
    public static final int lv_history = 2131297830;
    public static final int lv_history_absence = 2131297831;
    public static final int lv_history_approval = 2131297832;
    /**
     * 0x7f090629 from the static block is 2131296256 + 1577 = 2131297833. That fills the gap
     * between lv_history_approval (2131297832) and lv_history_leave (2131297834).
     */
    public static final int lv_history_business_trip;
    public static final int lv_history_leave = 2131297834;
    public static final int lv_history_shift = 2131297835;
    public static final int lv_id_card = 2131297836;
    public static final int lv_item = 2131297837;
    public static final int lv_leave_absence = 2131297838;
    public static final int lv_leave_approver = 2131297839;
    public static final int lv_list_friend = 2131297840;
    public static final int lv_list_learning_path = 2131297841;
    public static final int lv_list_learning_quiz = 2131297842;
    public static final int lv_list_member = 2131297843;
    public static final int lv_list_petunjuk_pengisian = 2131297844;
    public static final int lv_list_review_question = 2131297845;
    public static final int lv_loan = 2131297846;
    public static final int lv_loan_approver = 2131297847;
    public static final int lv_mutation = 2131297848;
    public static final int lv_notification = 2131297849;
    public static final int lv_overtime_team_add = 2131297850;
    public static final int lv_payroll = 2131297851;
    public static final int lv_payroll_detail = 2131297852;
    public static final int lv_people = 2131297853;
    public static final int lv_pph21_detail = 2131297854;
    public static final int lv_promotion = 2131297855;
    public static final int lv_raport = 2131297856;
    public static final int lv_review = 2131297857;
    public static final int lv_select_employee = 2131297858;
    public static final int lv_setting_location = 2131297859;
    public static final int lv_shift_request = 2131297860;
    public static final int lv_shift_request_edit = 2131297861;
    public static final int lv_spl = 2131297862;
    public static final int lv_spl_team = 2131297863;
    public static final int lv_training = 2131297864;
    public static final int lv_training_training = 2131297865;
    public static final int lv_warning = 2131297866;
    public static final int lv_work_experience = 2131297867;
    public static final int main_add_group = 2131297868;
    public static final int main_item_delete = 2131297869;
    public static final int main_item_edit = 2131297870;
    public static final int main_item_ic = 2131297871;
    public static final int main_item_icc = 2131297872;
    public static final int main_layout = 2131297873;
    public static final int main_search_group = 2131297874;
    public static final int mapFragment = 2131297875;
    public static final int mapFragmentClaim = 2131297876;
    public static final int mapLocationFragment = 2131297877;
    public static final int map_frame = 2131297878;
    public static final int mark1 = 2131297879;
    public static final int mark2 = 2131297880;
    public static final int mark_all_read = 2131297881;
    public static final int masked = 2131297882;
    public static final int media_actions = 2131297883;
    public static final int media_layout = 2131297884;
    public static final int menu_account_info = 2131297885;

// View resource identifiers.
    public static final int menu_account_setting = 2131297886;
    public static final int menu_add_employee = 2131297887;
    public static final int menu_approval = 2131297888;
    public static final int menu_approve = 2131297889;
    public static final int menu_approve_approval = 2131297890;
    public static final int menu_approve_delete = 2131297891;
    public static final int menu_approve_edit = 2131297892;
    public static final int menu_approve_shift = 2131297893;
    public static final int menu_attachment = 2131297894;
    public static final int menu_comp_setting = 2131297895;
    public static final int menu_company_setting = 2131297896;
    public static final int menu_delete_email = 2131297897;
    public static final int menu_delete_email_read = 2131297898;
    public static final int menu_delete_locker = 2131297899;
    public static final int menu_delete_locker_trash = 2131297900;
    public static final int menu_delete_shift = 2131297901;
    public static final int menu_detail = 2131297902;
    public static final int menu_detail_shift = 2131297903;
    public static final int menu_download_locker = 2131297904;
    public static final int menu_draft = 2131297905;
    public static final int menu_edit_locker = 2131297906;
    public static final int menu_edit_profile = 2131297907;
    public static final int menu_edit_shift = 2131297908;
    public static final int menu_edit_submit = 2131297909;
    public static final int menu_forward = 2131297910;
    public static final int menu_inbox = 2131297911;
    public static final int menu_loan_detail = 2131297912;
    public static final int menu_log = 2131297913;
    public static final int menu_log_out = 2131297914;
    public static final int menu_more_information = 2131297915;
    public static final int menu_open = 2131297916;
    public static final int menu_profile_social = 2131297917;
    public static final int menu_register = 2131297918;
    public static final int menu_reply = 2131297919;
    public static final int menu_restore_email = 2131297920;
    public static final int menu_restore_locker_trash = 2131297921;
    public static final int menu_search_email = 2131297922;
    public static final int menu_search_todo = 2131297923;
    public static final int menu_select_all = 2131297924;
    public static final int menu_send = 2131297925;
    public static final int menu_sent = 2131297926;
    public static final int menu_share_locker = 2131297927;
    public static final int menu_software_information = 2131297928;
    public static final int menu_star_locker = 2131297929;
    public static final int menu_submit_shift = 2131297930;
    public static final int menu_trash = 2131297931;
    public static final int menu_view_detail_shift_request = 2131297932;
    public static final int message = 2131297933;
    public static final int middle = 2131297934;
    public static final int mini = 2131297935;
    public static final int minimize1 = 2131297936;
    public static final int minimize2 = 2131297937;
    public static final int minutes = 2131297938;
    public static final int minutes_end = 2131297939;
    public static final int minutes_space = 2131297940;
    public static final int minutes_space_end = 2131297941;
    public static final int modul_name = 2131297942;
    public static final int module_name = 2131297943;
    public static final int monday = 2131297944;
    public static final int month_grid = 2131297945;
    public static final int month_navigation_bar = 2131297946;
    public static final int month_navigation_fragment_toggle = 2131297947;
    public static final int month_navigation_next = 2131297948;
    public static final int month_navigation_previous = 2131297949;
    public static final int month_text_view = 2131297950;
    public static final int month_title = 2131297951;
    public static final int monthly_calendar = 2131297952;
    public static final int mtrl_calendar_day_selector_frame = 2131297953;
    public static final int mtrl_calendar_days_of_week = 2131297954;
    public static final int mtrl_calendar_frame = 2131297955;
    public static final int mtrl_calendar_main_pane = 2131297956;
    public static final int mtrl_calendar_months = 2131297957;
    public static final int mtrl_calendar_selection_frame = 2131297958;
    public static final int mtrl_calendar_text_input_frame = 2131297959;
    public static final int mtrl_calendar_year_selector_frame = 2131297960;
    public static final int mtrl_card_checked_layer_id = 2131297961;
    public static final int mtrl_child_content_container = 2131297962;
    public static final int mtrl_internal_children_alpha_tag = 2131297963;
    public static final int mtrl_picker_fullscreen = 2131297964;
    public static final int mtrl_picker_header = 2131297965;
    public static final int mtrl_picker_header_selection_text = 2131297966;
    public static final int mtrl_picker_header_title_and_selection = 2131297967;
    public static final int mtrl_picker_header_toggle = 2131297968;
    public static final int mtrl_picker_text_input_date = 2131297969;
    public static final int mtrl_picker_text_input_range_end = 2131297970;
    public static final int mtrl_picker_text_input_range_start = 2131297971;
    public static final int mtrl_picker_title_text = 2131297972;
    public static final int multiply = 2131297973;
    public static final int mutation_root_layout = 2131297974;
    public static final int myZoomageView = 2131297975;
    public static final int nama_file_pdf = 2131297976;
    public static final int name = 2131297977;
    public static final int name_employee = 2131297978;
    public static final int nav_academic_calendar = 2131297979;
    public static final int nav_dashboard = 2131297980;
    public static final int nav_digital_locker = 2131297981;
    public static final int nav_draft = 2131297982;
    public static final int nav_email_exit = 2131297983;
    public static final int nav_exit_locker = 2131297984;
    public static final int nav_inbox = 2131297985;
    public static final int nav_info = 2131297986;
    public static final int nav_logout = 2131297987;
    public static final int nav_my_locker = 2131297988;
    public static final int nav_payroll = 2131297989;
    public static final int nav_personal_management = 2131297990;
    public static final int nav_recent_locker = 2131297991;
    public static final int nav_sent = 2131297992;
    public static final int nav_setting = 2131297993;
    public static final int nav_shared_locker = 2131297994;
    public static final int nav_size_locker = 2131297995;
    public static final int nav_star_locker = 2131297996;
    public static final int nav_trash = 2131297997;
    public static final int nav_trash_locker = 2131297998;
    public static final int nav_view = 2131297999;
    public static final int navigation_account = 2131298000;
    public static final int navigation_dashboard = 2131298001;
    public static final int navigation_event = 2131298002;
    public static final int navigation_header_container = 2131298003;
    public static final int navigation_home = 2131298004;
    public static final int navigation_more = 2131298005;
    public static final int navigation_news = 2131298006;
    public static final int navigation_notification = 2131298007;
    public static final int never = 2131298008;
    public static final int never_display = 2131298009;
    public static final int next_data = 2131298010;
    /**
     * noScroll (2131298011), no_fill_large_indicator (2131298012) and none (2131298013) follow the
     * usual rule. Upper-case S sorts below the underscore, and the underscore sorts below n.
     */
    public static final int noScroll = 2131298011;
    public static final int no_fill_large_indicator = 2131298012;
    public static final int none = 2131298013;
    public static final int normal = 2131298014;
    public static final int notif_list = 2131298015;
    public static final int notification_background = 2131298016;
    public static final int notification_main_column = 2131298017;
    public static final int notification_main_column_container = 2131298018;
    public static final int notifieButton = 2131298019;
    public static final int nsv_absen = 2131298020;
    public static final int number = 2131298021;
    public static final int number_count = 2131298022;
    public static final int off = 2131298023;
    public static final int ok = 2131298024;
    public static final int on = 2131298025;
    public static final int one = 2131298026;
    public static final int open_graph = 2131298027;
    public static final int outInputLayout = 2131298028;
    public static final int outInputLayoutTime = 2131298029;
    public static final int outline = 2131298030;
    public static final int overshoot = 2131298031;
    public static final int packed = 2131298032;
    public static final int page = 2131298033;
    public static final int pager = 2131298034;
    public static final int pager_assessment_module = 2131298035;
    public static final int pager_attendance_module = 2131298036;
    public static final int pager_claim_module = 2131298037;
    public static final int pager_dashboard = 2131298038;
    public static final int pager_inventory_module = 2131298039;
    public static final int pager_leave_module = 2131298040;
    public static final int pager_loan_module = 2131298041;
    public static final int pager_payroll_module = 2131298042;
    public static final int pager_personal_management = 2131298043;
    public static final int pager_pph21_module = 2131298044;
    public static final int pager_profile_module = 2131298045;
    public static final int pager_setting = 2131298046;
    public static final int pager_shift_module = 2131298047;
    public static final int parallax = 2131298048;
    public static final int parent = 2131298049;
    public static final int parentPanel = 2131298050;
    public static final int parent_matrix = 2131298051;
    public static final int password_toggle = 2131298052;
    public static final int payroll_pager = 2131298053;
    public static final int pb_absen_photo = 2131298054;
    public static final int pb_approval_leave_absence = 2131298055;
    public static final int pb_approver = 2131298056;
    public static final int pb_approver_business_trip = 2131298057;
    public static final int pb_approver_overtime_letter = 2131298058;
    public static final int pb_approver_overtime_letter_dialog = 2131298059;
    public static final int pb_assessment = 2131298060;
    public static final int pb_attendance = 2131298061;
    public static final int pb_change_lang = 2131298062;
    public static final int pb_claim = 2131298063;
    public static final int pb_claim_approval = 2131298064;
    public static final int pb_course_session = 2131298065;
    public static final int pb_demotion = 2131298066;
    public static final int pb_dialog = 2131298067;
    public static final int pb_digilock = 2131298068;
    public static final int pb_digilock_download = 2131298069;
    public static final int pb_download = 2131298070;
    public static final int pb_email = 2131298071;
    public static final int pb_email_send = 2131298072;
    public static final int pb_history = 2131298073;
    /**
     * Assigned 0x7f09071a in the static block, which is 2131296256 + 1818 = 2131298074. That is
     * one above pb_history (2131298073) and one below pb_history_leave (2131298075).
     */
    public static final int pb_history_business_trip;
    public static final int pb_history_leave = 2131298075;
    public static final int pb_history_loan = 2131298076;
    public static final int pb_history_payroll = 2131298077;
    public static final int pb_history_pph21 = 2131298078;
    public static final int pb_history_shift = 2131298079;
    public static final int pb_inventory = 2131298080;
    public static final int pb_leave_absence = 2131298081;
    public static final int pb_leave_approver = 2131298082;
    public static final int pb_loan_approver = 2131298083;
    public static final int pb_location_loading = 2131298084;
    public static final int pb_mutation = 2131298085;
    public static final int pb_notif = 2131298086;
    public static final int pb_promotion = 2131298087;
    public static final int pb_raport = 2131298088;
    public static final int pb_receive = 2131298089;
    public static final int pb_request_approval = 2131298090;
    public static final int pb_resign = 2131298091;
    public static final int pb_resignApp = 2131298092;
    public static final int pb_review = 2131298093;
    public static final int pb_reviewer = 2131298094;
    public static final int pb_shift_approval_dialog = 2131298095;
    public static final int pb_shift_request = 2131298096;
    public static final int pb_shift_request_approve = 2131298097;
    public static final int pb_shift_request_edit = 2131298098;
    public static final int pb_spl = 2131298099;
    public static final int pb_spl_team = 2131298100;
    public static final int pb_todo = 2131298101;
    public static final int pb_training = 2131298102;
    public static final int pb_video_play = 2131298103;
    public static final int pb_warning = 2131298104;
    public static final int peekHeight = 2131298105;
    public static final int percent = 2131298106;
    public static final int photo_check_in = 2131298107;
    public static final int photo_check_out = 2131298108;
    public static final int pin = 2131298109;
    public static final int place_autocomplete_clear_button = 2131298110;
    public static final int place_autocomplete_powered_by_google = 2131298111;
    public static final int place_autocomplete_prediction_primary_text = 2131298112;
    public static final int place_autocomplete_prediction_secondary_text = 2131298113;
    public static final int place_autocomplete_progress = 2131298114;
    public static final int place_autocomplete_search_button = 2131298115;
    public static final int place_autocomplete_search_input = 2131298116;
    public static final int place_autocomplete_separator = 2131298117;
    public static final int places_autocomplete_action_bar = 2131298118;
    public static final int places_autocomplete_back_button = 2131298119;
    public static final int places_autocomplete_clear_button = 2131298120;
    public static final int places_autocomplete_edit_text = 2131298121;
    public static final int places_autocomplete_error = 2131298122;
    public static final int places_autocomplete_error_message = 2131298123;
    public static final int places_autocomplete_error_progress = 2131298124;
    public static final int places_autocomplete_list = 2131298125;
    public static final int places_autocomplete_overlay_content = 2131298126;
    public static final int places_autocomplete_overlay_root = 2131298127;
    public static final int places_autocomplete_powered_by_google = 2131298128;
    public static final int places_autocomplete_prediction_primary_text = 2131298129;
    public static final int places_autocomplete_prediction_secondary_text = 2131298130;
    public static final int places_autocomplete_progress = 2131298131;
    public static final int places_autocomplete_search_button = 2131298132;
    public static final int places_autocomplete_search_input = 2131298133;
    public static final int places_autocomplete_separator = 2131298134;
    public static final int places_autocomplete_try_again = 2131298135;
    public static final int pojok_inbox = 2131298136;
    public static final int porgress_bar_img_post = 2131298137;
    public static final int position_detail = 2131298138;
    public static final int post_progress_bar = 2131298139;
    public static final int previous_data = 2131298140;
    public static final int profile_info = 2131298141;
    public static final int profile_photo_more = 2131298142;
    /**
     * progressBar2, progressBarfotoProfile and progress_bar take 2131298143 to 2131298145 in that
     * order. The digit 2 (50) is below f (102), and the upper-case B in both camel-case names is
     * below the underscore in progress_bar.
     */
    public static final int progressBar2 = 2131298143;
    public static final int progressBarfotoProfile = 2131298144;
    public static final int progress_bar = 2131298145;
    public static final int progress_bar_choice_employee = 2131298146;
    public static final int progress_circular = 2131298147;
    public static final int progress_comment = 2131298148;
    public static final int progress_horizontal = 2131298149;
    public static final int progress_text = 2131298150;
    public static final int radial = 2131298151;
    public static final int radio = 2131298152;
    public static final int radio_active = 2131298153;
    public static final int radio_disable = 2131298154;
    public static final int radio_extra_meal_no = 2131298155;
    public static final int radio_extra_meal_yes = 2131298156;
    public static final int radio_group_holiday = 2131298157;
    public static final int radio_group_indicator = 2131298158;
    public static final int radio_group_meal = 2131298159;
    public static final int radio_holiday_no = 2131298160;
    public static final int radio_holiday_yes = 2131298161;
    public static final int radio_meal_no = 2131298162;
    public static final int radio_meal_yes = 2131298163;
    public static final int radio_no = 2131298164;
    public static final int radio_yes = 2131298165;
    public static final int radiogroup = 2131298166;
    public static final int rating = 2131298167;
    public static final int rb_false_is_extra_meal_ot_approver_dialog = 2131298168;
    public static final int rb_false_is_holiday_ot_approver_dialog = 2131298169;
    public static final int rb_true_is_extra_meal_ot_approver_dialog = 2131298170;
    public static final int rb_true_is_holiday_ot_approver_dialog = 2131298171;
    public static final int relLayout1 = 2131298172;
    public static final int relativeLayout = 2131298173;
    public static final int relative_laoyout_id = 2131298174;
    public static final int report_list = 2131298175;
    public static final int requst_date = 2131298176;
    public static final int resignApp_root_layout = 2131298177;
    public static final int resign_root_layout = 2131298178;
    public static final int restart = 2131298179;
    public static final int reverse = 2131298180;
    public static final int rg_extra_meal = 2131298181;
    public static final int rg_gender = 2131298182;
    public static final int rg_status = 2131298183;
    public static final int right = 2131298184;
    public static final int right_icon = 2131298185;
    public static final int right_side = 2131298186;
    public static final int right_to_left = 2131298187;
    public static final int rl_card_identity = 2131298188;
    public static final int rl_company_details = 2131298189;
    public static final int rl_contact = 2131298190;
    public static final int rl_education = 2131298191;
    public static final int rl_exp = 2131298192;
    public static final int rl_family = 2131298193;
    public static final int rl_family_information = 2131298194;
    public static final int rl_file_name = 2131298195;
    public static final int rl_follower_count = 2131298196;
    public static final int rl_following_count = 2131298197;
    public static final int rl_friend_count = 2131298198;
    public static final int rl_friend_info = 2131298199;
    public static final int rl_multi_location = 2131298200;
    public static final int rl_news_event = 2131298201;
    public static final int rl_payroll_adjustment_parameter_details = 2131298202;
    public static final int rl_personal_information = 2131298203;
    public static final int rl_photo_multiple = 2131298204;
    public static final int rl_reload_approval_leave_absence = 2131298205;
    public static final int rl_reload_approver_business_trip = 2131298206;
    public static final int rl_reload_approver_overtime_letter = 2131298207;
    public static final int rl_reload_attendance_approver = 2131298208;
    public static final int rl_reload_demotion = 2131298209;
    public static final int rl_reload_history = 2131298210;
    public static final int rl_reload_history_absence = 2131298211;
    /**
     * 0x7f0907a4 from the static block is 2131296256 + 1956 = 2131298212. That is the number
     * between rl_reload_history_absence (2131298211) and rl_reload_history_claim (2131298213).
     */
    public static final int rl_reload_history_business_trip;
    public static final int rl_reload_history_claim = 2131298213;
    public static final int rl_reload_history_leave = 2131298214;
    public static final int rl_reload_history_loan = 2131298215;
    public static final int rl_reload_inventory = 2131298216;
    public static final int rl_reload_leave_approver = 2131298217;
    public static final int rl_reload_leave_of_absence = 2131298218;
    public static final int rl_reload_loan_approver = 2131298219;
    public static final int rl_reload_mutation = 2131298220;
    public static final int rl_reload_notif = 2131298221;
    public static final int rl_reload_overtime = 2131298222;
    public static final int rl_reload_overtime_team = 2131298223;
    public static final int rl_reload_promotion = 2131298224;
    public static final int rl_reload_receive = 2131298225;
    public static final int rl_reload_request_approval = 2131298226;
    public static final int rl_reload_resign = 2131298227;
    public static final int rl_reload_resignApp = 2131298228;
    public static final int rl_reload_shift = 2131298229;
    public static final int rl_reload_shift_request = 2131298230;
    public static final int rl_reload_shift_request_approve = 2131298231;
    public static final int rl_reload_warning_letter = 2131298232;
    public static final int rl_social_media = 2131298233;
    public static final int rl_sosmed = 2131298234;
    public static final int rl_training_info = 2131298235;
    public static final int rl_training_information = 2131298236;
    public static final int rl_update_details = 2131298237;
    public static final int rl_work_experience = 2131298238;
    public static final int rootView = 2131298239;
    public static final int root_dashboard = 2131298240;
    public static final int root_digilock_card = 2131298241;
    public static final int root_layout = 2131298242;
    public static final int root_layout_assessment = 2131298243;
    public static final int root_layout_attendance = 2131298244;
    public static final int root_layout_attendance_approve = 2131298245;
    public static final int root_layout_business_trip = 2131298246;
    public static final int root_layout_business_trip_approver = 2131298247;
    public static final int root_layout_claim = 2131298248;
    public static final int root_layout_dash = 2131298249;
    public static final int root_layout_demotion = 2131298250;
    public static final int root_layout_dialog = 2131298251;
    public static final int root_layout_invent = 2131298252;
    public static final int root_layout_leave = 2131298253;
    public static final int root_layout_leave_absence = 2131298254;
    public static final int root_layout_leave_absence_approver = 2131298255;
    public static final int root_layout_leave_absence_form = 2131298256;
    public static final int root_layout_loan = 2131298257;
    public static final int root_layout_locker = 2131298258;
    public static final int root_layout_news = 2131298259;
    public static final int root_layout_overtime = 2131298260;
    public static final int root_layout_overtime_approver = 2131298261;
    public static final int root_layout_overtime_team = 2131298262;
    public static final int root_layout_payroll = 2131298263;
    public static final int root_layout_pph21_dialog = 2131298264;
    public static final int root_layout_promotion = 2131298265;
    public static final int root_layout_raport = 2131298266;
    public static final int root_layout_receive = 2131298267;
    public static final int root_layout_review = 2131298268;
    public static final int root_layout_reviewer = 2131298269;
    public static final int root_layout_todo = 2131298270;
    public static final int root_layout_training = 2131298271;
    public static final int root_layout_warning_letter = 2131298272;
    public static final int root_pph21 = 2131298273;
    public static final int root_shift_request = 2131298274;
    public static final int rounded = 2131298275;
    /**
     * rv1 through rv9 are in string order. rv10 to rv15 (2131298277 to 2131298282) come straight
     * after rv1 (2131298276), and rv2 only at 2131298283. A field named rv16 would therefore
     * belong between rv15 and rv2, not after rv9.
     */
    public static final int rv1 = 2131298276;
    public static final int rv10 = 2131298277;
    public static final int rv11 = 2131298278;
    public static final int rv12 = 2131298279;
    public static final int rv13 = 2131298280;
    public static final int rv14 = 2131298281;
    public static final int rv15 = 2131298282;
    public static final int rv2 = 2131298283;
    public static final int rv3 = 2131298284;
    public static final int rv4 = 2131298285;
    public static final int rv5 = 2131298286;
    public static final int rv6 = 2131298287;
    public static final int rv7 = 2131298288;
    public static final int rv8 = 2131298289;
    public static final int rv9 = 2131298290;
    /**
     * rvDocumentLoanDetail = 2131298291 sorts before rv_approver_business_trip (2131298292), a
     * literal, because D (68) is below the underscore. rvcitizen, rvemail and rvhobby, with
     * lower-case letters in that place, come after every rv_ name, at 2131298344 to 2131298346.
     */
    public static final int rvDocumentLoanDetail = 2131298291;
    public static final int rv_approver_business_trip = 2131298292;
    public static final int rv_approver_overtime_letter = 2131298293;
    public static final int rv_assessment = 2131298294;
    public static final int rv_assessment_indicator = 2131298295;
    public static final int rv_city = 2131298296;

// View resource id constants, rv_city_home through tvLastNearestDistance.

    /**
     * Each field holds the R.id value of the same name, so a field's name must keep matching the
     * id declared in the layouts. Like the other parts, the values follow the sorted order of all
     * names in this class.
     */
    public static final int rv_city_home                  = 2131298297;
    public static final int rv_compose_upload                  = 2131298298;
    public static final int rv_digilock_file                  = 2131298299;
    public static final int rv_district                  = 2131298300;
    public static final int rv_district_home                  = 2131298301;
    public static final int rv_document_approver                  = 2131298302;
    public static final int rv_email                  = 2131298303;
    public static final int rv_employee_absence_home                  = 2131298304;
    public static final int rv_employee_absence_home_distance                  = 2131298305;
    public static final int rv_employee_address                  = 2131298306;
    public static final int rv_employee_address_home                  = 2131298307;
    public static final int rv_employee_geo_location_home                  = 2131298308;
    public static final int rv_employee_geo_location_ktp                  = 2131298309;
    public static final int rv_group                  = 2131298310;
    public static final int rv_inventory                  = 2131298311;
    public static final int rv_list_learning_quiz_questions                  = 2131298312;
    public static final int rv_loan_dashboard                  = 2131298313;
    public static final int rv_locker                  = 2131298314;
    public static final int rv_log_history                  = 2131298315;
    public static final int rv_menu_second                  = 2131298316;
    public static final int rv_menu_submission                  = 2131298317;
    public static final int rv_menu_utama                  = 2131298318;
    public static final int rv_news_event                  = 2131298319;
    public static final int rv_notification                  = 2131298320;
    public static final int rv_postal_code                  = 2131298321;
    public static final int rv_postal_code_home                  = 2131298322;
    public static final int rv_pph21                  = 2131298323;
    public static final int rv_question_answer                  = 2131298324;
    public static final int rv_receipt_photo                  = 2131298325;
    public static final int rv_receive                  = 2131298326;
    public static final int rv_request_approval                  = 2131298327;
    public static final int rv_request_employee_approval                  = 2131298328;
    public static final int rv_request_shift_detail                  = 2131298329;
    public static final int rv_resign                         = 2131298330;
    public static final int rv_resignApp                         = 2131298331;
    public static final int rv_reviewer                         = 2131298332;
    public static final int rv_shift_request_approve                         = 2131298333;
    public static final int rv_soc_media                         = 2131298334;
    public static final int rv_state                         = 2131298335;
    public static final int rv_state_home                         = 2131298336;
    public static final int rv_sub_district                         = 2131298337;
    public static final int rv_sub_district_home                         = 2131298338;
    public static final int rv_take_a_break                         = 2131298339;
    public static final int rv_todo                         = 2131298340;
    public static final int rv_todo_list                         = 2131298341;
    public static final int rv_upload_name                         = 2131298342;
    public static final int rv_work_history                         = 2131298343;
    public static final int rvcitizen                         = 2131298344;
    public static final int rvemail                         = 2131298345;
    public static final int rvhobby                         = 2131298346;
    public static final int satellite                         = 2131298347;
    public static final int saturday                         = 2131298348;
    public static final int save_non_transition_alpha                         = 2131298349;
    public static final int save_overlay_view                         = 2131298350;
    public static final int scale                         = 2131298351;
    public static final int scale_button                         = 2131298352;
    public static final int score                         = 2131298353;
    public static final int screen                         = 2131298354;
    public static final int scroll                         = 2131298355;
    public static final int scrollIndicatorDown                         = 2131298356;
    public static final int scrollIndicatorUp                         = 2131298357;
    public static final int scrollView                         = 2131298358;
    public static final int scrollable                         = 2131298359;
    public static final int search                         = 2131298360;
    public static final int search_badge                         = 2131298361;
    public static final int search_bar                         = 2131298362;
    public static final int search_box_attendance_approve                         = 2131298363;
    public static final int search_box_claim                         = 2131298364;
    public static final int search_box_claim_history                         = 2131298365;
    public static final int search_box_history_absen                         = 2131298366;
    public static final int search_box_leave_of_absence                         = 2131298367;
    public static final int search_box_leave_of_absence_approver                         = 2131298368;
    public static final int search_box_ot                         = 2131298369;
    public static final int search_box_ot_team                         = 2131298370;
    public static final int search_box_over_business_trip_approver                         = 2131298371;
    public static final int search_box_over_time_letter_approver                         = 2131298372;
    public static final int search_box_payroll                         = 2131298373;
    public static final int search_box_pph21                         = 2131298374;
    public static final int search_button                         = 2131298375;
    public static final int search_close_btn                         = 2131298376;
    public static final int search_edit_frame                         = 2131298377;
    public static final int search_go_btn                         = 2131298378;
    public static final int search_layout                         = 2131298379;
    public static final int search_ll                         = 2131298380;
    public static final int search_mag_icon                         = 2131298381;
    public static final int search_people                         = 2131298382;
    public static final int search_plate                         = 2131298383;
    public static final int search_src_text                         = 2131298384;
    public static final int search_voice_btn                         = 2131298385;
    public static final int second_layout                         = 2131298386;
    public static final int second_spacer                         = 2131298387;
    public static final int seekbar                         = 2131298388;
    public static final int select_dialog_listview                         = 2131298389;
    public static final int selected                         = 2131298390;
    public static final int separator                         = 2131298391;
    public static final int separator_end                         = 2131298392;
    public static final int seperator                         = 2131298393;
    /**
     * shift_calender and shift_mangement are spelled as their resources are named. Correcting the
     * spelling here alone would part the name from its R.id.
     */
    public static final int shift_calender                         = 2131298394;
    public static final int shift_mangement                         = 2131298395;
    public static final int shift_pager                         = 2131298396;
    public static final int shift_root_layout                         = 2131298397;
    public static final int shortcut                         = 2131298398;
    public static final int showCustom                         = 2131298399;
    public static final int showHome                         = 2131298400;
    public static final int showTitle                         = 2131298401;
    public static final int show_hide_password                         = 2131298402;
    public static final int signin                         = 2131298403;
    public static final int skipCollapsed                         = 2131298404;
    public static final int slide                         = 2131298405;
    public static final int small                         = 2131298406;
    public static final int smallLabel                         = 2131298407;
    public static final int small_indicator                         = 2131298408;
    public static final int snackbar_action                         = 2131298409;
    public static final int snackbar_text                         = 2131298410;
    public static final int snap                         = 2131298411;
    public static final int snapMargins                         = 2131298412;
    public static final int soal                         = 2131298413;
    public static final int social_toolbar                         = 2131298414;
    public static final int sp_sort_by_approval                         = 2131298415;
    public static final int sp_sort_by_approval_claim                        = 2131298416;
    public static final int sp_sort_by_approver                         = 2131298417;
    public static final int sp_sort_by_approver_business_trip                         = 2131298418;
    public static final int sp_sort_by_approver_overtime_letter                         = 2131298419;
    public static final int sp_sort_by_assessment                         = 2131298420;
    public static final int sp_sort_by_demotion                         = 2131298421;
    public static final int sp_sort_by_history                         = 2131298422;
    /**
     * The static block sets 0x7f090877, which is 2131296256 + 2167 = 2131298423. That fills the
     * gap between sp_sort_by_history (2131298422) and sp_sort_by_history_claim (2131298424).
     */
    public static final int sp_sort_by_history_business_trip;
    public static final int sp_sort_by_history_claim                         = 2131298424;
    public static final int sp_sort_by_history_leave                         = 2131298425;
    public static final int sp_sort_by_history_loan                         = 2131298426;
    public static final int sp_sort_by_history_payroll                         = 2131298427;
    public static final int sp_sort_by_history_pph21                         = 2131298428;
    public static final int sp_sort_by_history_shift                         = 2131298429;
    public static final int sp_sort_by_inventory                         = 2131298430;
    public static final int sp_sort_by_leave_absence                         = 2131298431;
    public static final int sp_sort_by_leave_approver                         = 2131298432;
    public static final int sp_sort_by_loan_approver                          = 2131298433;
    public static final int sp_sort_by_mutation                         = 2131298434;
    public static final int sp_sort_by_promotion                         = 2131298435;
    public static final int sp_sort_by_raport                         = 2131298436;
    public static final int sp_sort_by_receive                         = 2131298437;
    public static final int sp_sort_by_request_approval                         = 2131298438;
    public static final int sp_sort_by_resign                         = 2131298439;
    public static final int sp_sort_by_resignApp                         = 2131298440;
    public static final int sp_sort_by_review                         = 2131298441;
    public static final int sp_sort_by_reviewer                         = 2131298442;
    public static final int sp_sort_by_shift_request                         = 2131298443;
    public static final int sp_sort_by_shift_request_approve                         = 2131298444;
    public static final int sp_sort_by_spl                         = 2131298445;
    public static final int sp_sort_by_spl_team                         = 2131298446;
    public static final int sp_sort_by_training                         = 2131298447;
    public static final int sp_sort_by_warning                         = 2131298448;
    public static final int spacer                         = 2131298449;
    public static final int spherical_gl_surface_view                         = 2131298450;
    public static final int spin_blood_type                         = 2131298451;
    public static final int spin_citizen                         = 2131298452;
    public static final int spin_degree                         = 2131298453;
    public static final int spin_education                         = 2131298454;
    public static final int spin_filter                         = 2131298455;
    public static final int spin_gender                         = 2131298456;
    public static final int spin_identity_card                         = 2131298457;
    public static final int spin_lang                         = 2131298458;
    public static final int spin_leave                         = 2131298459;
    public static final int spin_location_in                         = 2131298460;
    public static final int spin_location_out                         = 2131298461;
    public static final int spin_occupation                         = 2131298462;
    public static final int spin_overtime_calc_type                         = 2131298463;
    public static final int spin_overtime_team_employee                         = 2131298464;
    public static final int spin_overtime_type_employee                         = 2131298465;
    public static final int spin_relationship                         = 2131298466;
    public static final int spin_religion                         = 2131298467;
    public static final int spin_shift_number                         = 2131298468;
    public static final int spin_shift_number_switch                         = 2131298469;
    public static final int spin_social_media_type                         = 2131298470;
    public static final int spin_sort                         = 2131298471;
    public static final int spin_spl_calc_type                         = 2131298472;
    public static final int spin_spl_overtime_type                         = 2131298473;
    /**
     * The spinn_ names (2131298474 to 2131298479) come after every spin_ name, because their
     * second n (110) sorts above the underscore (95) in spin_. spinner_city follows at 2131298480,
     * because after the shared spinn its e (101) is above the underscore of spinn_.
     */
    public static final int spinn_claim_type                         = 2131298474;
    public static final int spinn_leave_type                         = 2131298475;
    public static final int spinn_loan_type                         = 2131298476;
    public static final int spinn_period_loan                         = 2131298477;
    public static final int spinn_shared                         = 2131298478;
    public static final int spinn_shift_name_employee_selected                         = 2131298479;
    public static final int spinner_city                         = 2131298480;
    public static final int spinner_city_home                         = 2131298481;
    public static final int spinner_claim                         = 2131298482;
    public static final int spinner_district                         = 2131298483;
    public static final int spinner_district_home                         = 2131298484;
    public static final int spinner_employee                         = 2131298485;
    public static final int spinner_family                         = 2131298486;
    public static final int spinner_parent                         = 2131298487;
    public static final int spinner_state                         = 2131298488;
    public static final int spinner_state_home                         = 2131298489;
    public static final int spinner_sub_district                         = 2131298490;
    public static final int spinner_sub_district_home                         = 2131298491;
    public static final int split_action_bar                         = 2131298492;
    public static final int spread                         = 2131298493;
    public static final int spread_inside                         = 2131298494;
    public static final int src_atop                         = 2131298495;
    public static final int src_in                         = 2131298496;
    public static final int src_note_view                         = 2131298497;
    public static final int src_over                         = 2131298498;
    public static final int srch_claim_approver                         = 2131298499;
    public static final int srch_history_claim                         = 2131298500;
    public static final int srch_history_loan                         = 2131298501;
    public static final int srch_history_payroll                         = 2131298502;
    public static final int srch_history_pph21                         = 2131298503;
    public static final int srch_history_spl                         = 2131298504;
    public static final int srch_setting_location                         = 2131298505;
    public static final int srl_approval_claim                         = 2131298506;
    public static final int srl_approval_leave_absence                         = 2131298507;
    public static final int srl_approver_business_trip                         = 2131298508;
    public static final int srl_approver_overtime_letter                         = 2131298509;
    public static final int srl_assessment                         = 2131298510;
    public static final int srl_attendance_approver                         = 2131298511;
    public static final int srl_employee                         = 2131298512;
    public static final int srl_history                         = 2131298513;
    public static final int srl_history_absen                         = 2131298514;
    /**
     * 0x7f0908d3 from the static block is 2131296256 + 2259 = 2131298515. That is the number
     * between srl_history_absen (2131298514) and srl_history_leave (2131298516).
     */
    public static final int srl_history_business_trip;
    public static final int srl_history_leave                         = 2131298516;
    public static final int srl_history_loan                         = 2131298517;
    public static final int srl_history_payroll                         = 2131298518;
    public static final int srl_history_raport                         = 2131298519;
    public static final int srl_history_review                         = 2131298520;
    public static final int srl_history_training                         = 2131298521;
    /**
     * srl_histoy_claim = 2131298522 is not next to srl_history_leave. After the shared srl_histo,
     * its y (121) outranks the r (114) of every srl_history name, so it follows
     * srl_history_training (2131298521).
     */
    public static final int srl_histoy_claim                         = 2131298522;
    public static final int srl_inventory                         = 2131298523;
    public static final int srl_leave_approver                         = 2131298524;
    public static final int srl_leave_of_absence                         = 2131298525;
    public static final int srl_loan_approver                          = 2131298526;
    public static final int srl_notif                         = 2131298527;
    public static final int srl_overtime_letter                         = 2131298528;
    public static final int srl_overtime_letter_team                         = 2131298529;
    public static final int srl_receive                         = 2131298530;
    public static final int srl_request_employee                         = 2131298531;
    public static final int srl_reviewer                         = 2131298532;
    public static final int srl_shift                         = 2131298533;
    public static final int srl_shift_approval                         = 2131298534;
    public static final int srl_shift_request                         = 2131298535;
    public static final int standard                         = 2131298536;
    public static final int start                         = 2131298537;
    public static final int start_date_group                         = 2131298538;
    public static final int status_approval                         = 2131298539;
    public static final int status_bar_latest_event_content                         = 2131298540;
    public static final int status_last_approve                         = 2131298541;
    public static final int stretch                         = 2131298542;
    public static final int subject_emailInfo                         = 2131298543;
    public static final int subject_page                         = 2131298544;
    public static final int subject_todo                         = 2131298545;
    public static final int submenuarrow                         = 2131298546;
    public static final int submit                         = 2131298547;
    public static final int submit_area                         = 2131298548;
    public static final int sunday                         = 2131298549;
    public static final int surface_view                         = 2131298550;
    public static final int sv_approval                         = 2131298551;
    public static final int sv_approver                         = 2131298552;
    public static final int sv_approver_business_trip                         = 2131298553;
    public static final int sv_approver_overtime_letter                         = 2131298554;
    public static final int sv_assessment                         = 2131298555;
    public static final int sv_demotion                         = 2131298556;
    public static final int sv_group                         = 2131298557;
    public static final int sv_history                         = 2131298558;
    /**
     * The static block gives this 0x7f0908ff, which is 2131296256 + 2303 = 2131298559, between
     * sv_history (2131298558) and sv_history_leave (2131298560).
     */
    public static final int sv_history_business_trip;
    public static final int sv_history_leave                         = 2131298560;
    public static final int sv_history_shift                         = 2131298561;
    public static final int sv_inventory                         = 2131298562;
    public static final int sv_layout                         = 2131298563;
    public static final int sv_leave_absence                         = 2131298564;
    public static final int sv_leave_approver                         = 2131298565;
    public static final int sv_mutation                         = 2131298566;
    public static final int sv_news_event                         = 2131298567;
    public static final int sv_notif                         = 2131298568;
    public static final int sv_promotion                         = 2131298569;
    public static final int sv_raport                         = 2131298570;
    public static final int sv_receive                         = 2131298571;
    public static final int sv_request_approval                         = 2131298572;
    public static final int sv_resign                         = 2131298573;
    public static final int sv_resignApp                         = 2131298574;
    public static final int sv_review                         = 2131298575;
    public static final int sv_reviewer                         = 2131298576;
    public static final int sv_search_loan_approver                         = 2131298577;
    public static final int sv_shift_request                         = 2131298578;
    public static final int sv_shift_request_approve                         = 2131298579;
    public static final int sv_spl                         = 2131298580;
    public static final int sv_spl_team                         = 2131298581;
    public static final int sv_todo                         = 2131298582;
    public static final int sv_training                         = 2131298583;
    public static final int sv_warning                         = 2131298584;
    public static final int switch_auto_absence                         = 2131298585;
    /**
     * tab, tabHost and tabMode (2131298586 to 2131298588) come before tab_PPh21 (2131298589)
     * because H and M sort below the underscore. tab_PPh21 in turn comes before
     * tab_assessment_module (2131298590), because upper-case P is below every lower-case letter.
     */
    public static final int tab                         = 2131298586;
    public static final int tabHost                         = 2131298587;
    public static final int tabMode                         = 2131298588;
    public static final int tab_PPh21                         = 2131298589;
    public static final int tab_assessment_module                         = 2131298590;
    public static final int tab_attendance                         = 2131298591;
    public static final int tab_attendance_module                         = 2131298592;
    public static final int tab_claim                         = 2131298593;
    public static final int tab_claim_module                         = 2131298594;
    public static final int tab_insentive                         = 2131298595;
    public static final int tab_inventory_module                         = 2131298596;
    public static final int tab_layout                         = 2131298597;
    public static final int tab_layout_personal_management                         = 2131298598;
    public static final int tab_layout_selection                         = 2131298599;
    public static final int tab_leave                         = 2131298600;
    public static final int tab_leave_module                         = 2131298601;
    public static final int tab_loan                         = 2131298602;
    public static final int tab_loan_module                         = 2131298603;
    public static final int tab_payroll                         = 2131298604;
    public static final int tab_payroll_module                         = 2131298605;
    public static final int tab_pph21_module                         = 2131298606;
    public static final int tab_profile_module                         = 2131298607;
    public static final int tab_setting                         = 2131298608;
    public static final int tab_shift_management                         = 2131298609;
    public static final int tab_shift_module                         = 2131298610;
    public static final int tab_training_module                         = 2131298611;
    public static final int tabs                         = 2131298612;
    public static final int tag_accessibility_actions                         = 2131298613;
    public static final int tag_accessibility_clickable_spans                         = 2131298614;
    public static final int tag_accessibility_heading                         = 2131298615;
    public static final int tag_accessibility_pane_title                         = 2131298616;
    public static final int tag_screen_reader_focusable                         = 2131298617;
    public static final int tag_transition_group                         = 2131298618;
    public static final int tag_unhandled_key_event_manager                         = 2131298619;
    public static final int tag_unhandled_key_listeners                         = 2131298620;
    public static final int tax                         = 2131298621;
    public static final int tax_status                         = 2131298622;
    public static final int tb_logout                         = 2131298623;
    public static final int template                         = 2131298624;
    public static final int term_condition_text                         = 2131298625;
    public static final int terrain                         = 2131298626;
    public static final int test_checkbox_android_button_tint                         = 2131298627;
    public static final int test_checkbox_app_button_tint                         = 2131298628;
    public static final int test_image                         = 2131298629;
    public static final int text                         = 2131298630;
    /**
     * text01, text02 and text05 (2131298631 to 2131298633) come before text2 (2131298634) because
     * 0 sorts below 2. textEnd (2131298635) follows them because upper-case letters sort above
     * digits.
     */
    public static final int text01                         = 2131298631;
    public static final int text02                         = 2131298632;
    public static final int text05                         = 2131298633;
    public static final int text2                         = 2131298634;
    public static final int textEnd                         = 2131298635;
    public static final int textInputLayout                        = 2131298636;
    public static final int textInputLayout2                         = 2131298637;
    public static final int textInputLayout_                         = 2131298638;
    public static final int textInputLayout_c                         = 2131298639;
    public static final int textSpacerNoButtons                         = 2131298640;
    public static final int textSpacerNoTitle                         = 2131298641;
    public static final int textStart                         = 2131298642;
    public static final int textView                         = 2131298643;
    /**
     * textView10, textView11, textView14 and textView14_team come before textView15 (2131298648)
     * and textView2 (2131298649), because digits are compared one at a time. textView14_team
     * (2131298647) extends textView14 (2131298646), so it comes right after it.
     */
    public static final int textView10                         = 2131298644;
    public static final int textView11                         = 2131298645;
    public static final int textView14                         = 2131298646;
    public static final int textView14_team                    = 2131298647;
    public static final int textView15                         = 2131298648;
    public static final int textView2                         = 2131298649;
    public static final int textView3                         = 2131298650;
    public static final int textView4                         = 2131298651;
    public static final int textView5                         = 2131298652;
    public static final int textView6                         = 2131298653;
    public static final int textView7                         = 2131298654;
    public static final int textView8                         = 2131298655;
    public static final int textView9                         = 2131298656;
    public static final int text_action                         = 2131298657;
    public static final int text_attendance                         = 2131298658;
    public static final int text_attendance_and_overtime                           = 2131298659;
    public static final int text_count                         = 2131298660;
    public static final int text_id                         = 2131298661;
    public static final int text_info                         = 2131298662;
    public static final int text_input_end_icon                         = 2131298663;
    public static final int text_input_start_icon                         = 2131298664;
    public static final int text_layout                         = 2131298665;
    public static final int text_leave                         = 2131298666;
    public static final int text_leave_and_leave_of_absence                          = 2131298667;
    public static final int text_personal                         = 2131298668;
    public static final int textinput_counter                         = 2131298669;
    public static final int textinput_error                         = 2131298670;
    public static final int textinput_helper_text                         = 2131298671;
    public static final int texture_view                         = 2131298672;
    public static final int third_layout                         = 2131298673;
    public static final int third_spacer                         = 2131298674;
    public static final int thursday                         = 2131298675;
    public static final int time                         = 2131298676;
    public static final int time_display                         = 2131298677;
    public static final int time_display_background                         = 2131298678;
    public static final int time_display_background_end                         = 2131298679;
    public static final int time_display_end                         = 2131298680;
    public static final int time_picker                         = 2131298681;
    public static final int time_picker_dialog                         = 2131298682;
    public static final int time_picker_end                         = 2131298683;
    public static final int time_picker_header                         = 2131298684;
    public static final int time_picker_header_end                         = 2131298685;
    /**
     * time_seperator keeps this spelling because the name must match the resource exactly as
     * declared.
     */
    public static final int time_seperator                         = 2131298686;
    public static final int title                         = 2131298687;
    public static final int titleDividerNoCustom                         = 2131298688;
    public static final int title_head                         = 2131298689;
    public static final int title_part                         = 2131298690;
    public static final int title_template                         = 2131298691;
    public static final int todoButton                         = 2131298692;
    public static final int todo_root_layout                         = 2131298693;
    public static final int toggle_star                         = 2131298694;
    public static final int toolbar                         = 2131298695;
    public static final int toolbar_attendance                         = 2131298696;
    public static final int toolbar_claim                         = 2131298697;
    public static final int toolbar_inventory                         = 2131298698;
    public static final int toolbar_leave                         = 2131298699;
    public static final int toolbar_loan                         = 2131298700;
    public static final int toolbar_location                         = 2131298701;
    public static final int toolbar_payroll                         = 2131298702;
    public static final int toolbar_pph21                         = 2131298703;
    public static final int toolbar_profile                         = 2131298704;
    public static final int toolbar_shift                         = 2131298705;
    public static final int top                         = 2131298706;
    public static final int topPanel                         = 2131298707;
    public static final int top_to_bottom                         = 2131298708;
    public static final int total_layout                         = 2131298709;
    public static final int touch_outside                         = 2131298710;
    public static final int transition_current_scene                         = 2131298711;
    public static final int transition_layout_save                         = 2131298712;
    public static final int transition_position                         = 2131298713;
    public static final int transition_scene_layoutid_cache                         = 2131298714;
    public static final int transition_transform                         = 2131298715;
    public static final int tuesday                         = 2131298716;
    public static final int turn_button                         = 2131298717;
    public static final int tvDistance                         = 2131298718;
    public static final int tvForgotPassword                         = 2131298719;
    public static final int tvJudul1                         = 2131298720;
    public static final int tvLastNearestDistance                         = 2131298721;


  /**
   * tvNIK (2131298722) and tvNama (2131298723) continue the run from tvLastNearestDistance
   * (2131298721) and sit before tv_amount (2131298724). Their upper-case N is below the
   * underscore. After that shared N, tvNIK's I (73) comes before tvNama's a (97).
   */
  public static final int tvNIK = 2131298722;

  public static final int tvNama = 2131298723;

  public static final int tv_amount = 2131298724;

  public static final int tv_amount_employee_loan_approver = 2131298725;

  public static final int tv_amount_history_payroll = 2131298726;

  public static final int tv_amount_loan_form = 2131298727;

  public static final int tv_amount_month = 2131298728;

  public static final int tv_amount_payment_detail = 2131298729;

  public static final int tv_amount_pph21 = 2131298730;

  public static final int tv_amount_year = 2131298731;

  public static final int tv_approval_comment = 2131298732;

  public static final int tv_approval_date = 2131298733;

  public static final int tv_approval_leave_code = 2131298734;

  public static final int tv_approval_leave_date = 2131298735;

  public static final int tv_approval_leave_dept = 2131298736;

  public static final int tv_approval_leave_level = 2131298737;

  public static final int tv_approval_leave_name = 2131298738;

  public static final int tv_approval_leave_type = 2131298739;

  public static final int tv_approval_name = 2131298740;

  public static final int tv_approval_resign_code = 2131298741;

  public static final int tv_approval_resign_date = 2131298742;

  public static final int tv_approval_resign_dept = 2131298743;

  public static final int tv_approval_resign_level = 2131298744;

  public static final int tv_approval_resign_name = 2131298745;

  public static final int tv_approval_resign_reason = 2131298746;

  public static final int tv_approval_status = 2131298747;

  public static final int tv_approve_name_leave_absence = 2131298748;

  public static final int tv_approve_stat_attendance_approver = 2131298749;

  public static final int tv_approve_stat_leave_absence = 2131298750;

  public static final int tv_approver_name = 2131298751;

  public static final int tv_approver_status = 2131298752;

  public static final int tv_approver_status_business_trip = 2131298753;

  public static final int tv_approver_status_shift_approval = 2131298754;

  public static final int tv_aprover_name = 2131298755;

  public static final int tv_aprover_status = 2131298756;

  public static final int tv_asc_label = 2131298757;

  public static final int tv_assessment_category_description = 2131298758;

  public static final int tv_assessment_date = 2131298759;

  public static final int tv_assessment_location = 2131298760;

  public static final int tv_assessment_name = 2131298761;

  public static final int tv_assessment_status = 2131298762;

  public static final int tv_attendance_code = 2131298763;

  public static final int tv_attendance_description = 2131298764;

  public static final int tv_badge_count = 2131298765;

  public static final int tv_badge_email = 2131298766;

  public static final int tv_badge_todo = 2131298767;

  public static final int tv_birth = 2131298768;

  public static final int tv_blood_type = 2131298769;

  public static final int tv_break = 2131298770;

  public static final int tv_calc_type = 2131298771;

  public static final int tv_calc_type_overtime_letter_approver = 2131298772;

  public static final int tv_calendar_month = 2131298773;

  public static final int tv_candidate = 2131298774;

  public static final int tv_candidate_name = 2131298775;

  public static final int tv_card_comment = 2131298776;

  public static final int tv_card_notif_subject = 2131298777;

  public static final int tv_card_notif_time = 2131298778;

  public static final int tv_checkIn_attendance_approver = 2131298779;

  public static final int tv_checkIn_history_absen = 2131298780;

  public static final int tv_checkIn_location = 2131298781;

  public static final int tv_checkOut_attendance_approver = 2131298782;

  public static final int tv_checkOut_history_absen = 2131298783;

  public static final int tv_checkOut_location = 2131298784;

  public static final int tv_check_in = 2131298785;

  public static final int tv_check_in_lang = 2131298786;

  public static final int tv_check_in_location = 2131298787;

  public static final int tv_check_in_time = 2131298788;

  public static final int tv_check_out = 2131298789;

  public static final int tv_check_out_lang = 2131298790;

  public static final int tv_check_out_location = 2131298791;

  public static final int tv_check_out_time = 2131298792;

  public static final int tv_check_type = 2131298793;

  public static final int tv_citizen = 2131298794;

  public static final int tv_city = 2131298795;

  public static final int tv_city_home = 2131298796;

  public static final int tv_claim_date_employee_claim_approver = 2131298797;

  public static final int tv_claim_name = 2131298798;

  public static final int tv_claim_photo_attachment = 2131298799;

  public static final int tv_claim_type_employee_claim_approver = 2131298800;

  public static final int tv_clock_back_to_work = 2131298801;

  public static final int tv_clock_break = 2131298802;

  public static final int tv_code_employee = 2131298803;

  public static final int tv_code_employee_claim_approver = 2131298804;

  public static final int tv_code_employee_loan_approver = 2131298805;

  public static final int tv_code_employee_selected = 2131298806;

  public static final int tv_comment_count = 2131298807;

  public static final int tv_comment_date = 2131298808;

  public static final int tv_comment_name = 2131298809;

  public static final int tv_company_no = 2131298810;

  public static final int tv_confirm_password = 2131298811;

  public static final int tv_content_cv = 2131298812;

  public static final int tv_content_cv_ = 2131298813;

  public static final int tv_content_news_event = 2131298814;

  public static final int tv_content_news_event_dialog = 2131298815;

  public static final int tv_contract_desctiption = 2131298816;

  public static final int tv_contract_end_date = 2131298817;

  public static final int tv_contract_start_date = 2131298818;

  public static final int tv_count_member = 2131298819;

  public static final int tv_course_not_found = 2131298820;

  public static final int tv_course_path_learn_title = 2131298821;

  public static final int tv_course_session_learn_title = 2131298822;

  public static final int tv_course_session_name = 2131298823;

  public static final int tv_curent_approver = 2131298824;

  public static final int tv_curr_password = 2131298825;

  public static final int tv_current_approver_name_shift_approval = 2131298826;

  public static final int tv_cycle = 2131298827;

  public static final int tv_dashboard_department = 2131298828;

  public static final int tv_dashboard_join_date = 2131298829;

  public static final int tv_dashboard_name = 2131298830;

  public static final int tv_date = 2131298831;

  public static final int tv_date_absence = 2131298832;

  public static final int tv_date_approval_leave_absence = 2131298833;

  public static final int tv_date_approver = 2131298834;

  public static final int tv_date_attendance_approver = 2131298835;

  public static final int tv_date_claim = 2131298836;

  public static final int tv_date_employee = 2131298837;

  public static final int tv_date_employee_name_approver = 2131298838;

  public static final int tv_date_end = 2131298839;

  public static final int tv_date_history = 2131298840;

  public static final int tv_date_history_absen = 2131298841;

  public static final int tv_date_ket_employee = 2131298842;

  public static final int tv_date_leave_approver = 2131298843;

  public static final int tv_date_news_dialog = 2131298844;

  public static final int tv_date_overtime_letter_approver = 2131298845;

  public static final int tv_date_range_approval = 2131298846;

  public static final int tv_date_range_approval_claim = 2131298847;

  public static final int tv_date_range_approver = 2131298848;

  public static final int tv_date_range_approver_business_trip = 2131298849;

  public static final int tv_date_range_approver_overtime_ltter = 2131298850;

  public static final int tv_date_range_demotion = 2131298851;

  public static final int tv_date_range_history = 2131298852;

  // Assigned in another part of this class.
  public static final int tv_date_range_history_business_trip;

  /**
   * The blank final just above is given 0x7f090a25 by the static block, which is 2131296256 + 2597
   * = 2131298853. That is the one number missing between tv_date_range_history (2131298852) and
   * this field's 2131298854.
   */
  public static final int tv_date_range_history_leave = 2131298854;

  public static final int tv_date_range_history_shift = 2131298855;

  public static final int tv_date_range_leave_absence = 2131298856;

  public static final int tv_date_range_leave_approver = 2131298857;

  public static final int tv_date_range_mutation = 2131298858;

  public static final int tv_date_range_payroll = 2131298859;

  public static final int tv_date_range_promotion = 2131298860;

  public static final int tv_date_range_resign = 2131298861;

  public static final int tv_date_range_resignApp = 2131298862;

  public static final int tv_date_range_shift_request = 2131298863;

  public static final int tv_date_range_shift_request_approve = 2131298864;

  public static final int tv_date_range_spl = 2131298865;

  public static final int tv_date_range_warning = 2131298866;

  public static final int tv_date_spl = 2131298867;

  public static final int tv_date_start = 2131298868;

  public static final int tv_date_training = 2131298869;

  public static final int tv_deduction_name = 2131298870;

  public static final int tv_deduction_no = 2131298871;

  public static final int tv_departement = 2131298872;

  public static final int tv_departement_approver = 2131298873;

  public static final int tv_departement_employee_selected = 2131298874;

  public static final int tv_department_demotion = 2131298875;

  public static final int tv_department_mutation = 2131298876;

  public static final int tv_department_name_business_trip = 2131298877;

  public static final int tv_department_name_shift_approval = 2131298878;

  public static final int tv_department_promotion = 2131298879;

  public static final int tv_department_request_detail = 2131298880;

  public static final int tv_department_shift_approval_detail = 2131298881;

  public static final int tv_department_warning = 2131298882;

  public static final int tv_dept_name_employee_claim_approver = 2131298883;

  public static final int tv_dept_name_employee_loan_approver = 2131298884;

  public static final int tv_desc = 2131298885;

  public static final int tv_desc_approval_leave_absence = 2131298886;

  public static final int tv_desc_attendance_approver = 2131298887;

  public static final int tv_desc_business_trip = 2131298888;

  public static final int tv_desc_claim = 2131298889;

  public static final int tv_desc_employee_claim_approver = 2131298890;

  public static final int tv_desc_history_absen = 2131298891;

  public static final int tv_desc_history_payroll = 2131298892;

  public static final int tv_desc_history_shift = 2131298893;

  public static final int tv_desc_label = 2131298894;

  public static final int tv_desc_leave_absence = 2131298895;

  public static final int tv_desc_loan_form = 2131298896;

  public static final int tv_desc_payment_detail = 2131298897;

  public static final int tv_desc_pph21_param = 2131298898;

  public static final int tv_desc_todo = 2131298899;

  public static final int tv_desc_warning = 2131298900;

  public static final int tv_description_overtime_letter_approver = 2131298901;

  public static final int tv_description_spl = 2131298902;

  public static final int tv_deskripsi = 2131298903;

  public static final int tv_deskripsi_approver = 2131298904;

  public static final int tv_discussion_content = 2131298905;

  public static final int tv_discussion_name = 2131298906;

  public static final int tv_district = 2131298907;

  public static final int tv_district_home = 2131298908;

  public static final int tv_division = 2131298909;

  public static final int tv_dudate_todo = 2131298910;

  public static final int tv_education_degree = 2131298911;

  public static final int tv_education_end_year = 2131298912;

  public static final int tv_education_institution = 2131298913;

  public static final int tv_education_location = 2131298914;

  public static final int tv_education_start_year = 2131298915;

  public static final int tv_effective_date_demotion = 2131298916;

  public static final int tv_effective_date_mutation = 2131298917;

  public static final int tv_effective_date_promotion = 2131298918;

  public static final int tv_effective_date_warning = 2131298919;

  public static final int tv_emailInfo_content = 2131298920;

  public static final int tv_emailInfo_content_ = 2131298921;

  public static final int tv_emailInfo_date = 2131298922;

  public static final int tv_emailInfo_email = 2131298923;

  public static final int tv_emailInfo_subject = 2131298924;

  public static final int tv_email_address = 2131298925;

  public static final int tv_email_email = 2131298926;

  public static final int tv_email_personal = 2131298927;

  public static final int tv_employee = 2131298928;

  public static final int tv_employee_absence_home = 2131298929;

  public static final int tv_employee_absence_home_distance = 2131298930;

  public static final int tv_employee_backup = 2131298931;

  public static final int tv_employee_code = 2131298932;

  public static final int tv_employee_code_approver = 2131298933;

  public static final int tv_employee_code_business_trip = 2131298934;

  public static final int tv_employee_code_request = 2131298935;

  public static final int tv_employee_code_request_detail = 2131298936;

  public static final int tv_employee_code_request_suspension = 2131298937;

  public static final int tv_employee_code_shift_approval = 2131298938;

  public static final int tv_employee_code_shift_approval_detail = 2131298939;

  public static final int tv_employee_date_from_selected = 2131298940;

  public static final int tv_employee_date_to_selected = 2131298941;

  public static final int tv_employee_departement = 2131298942;

  public static final int tv_employee_department_request = 2131298943;

  public static final int tv_employee_department_request_suspension = 2131298944;

  public static final int tv_employee_job_level = 2131298945;

  public static final int tv_employee_name = 2131298946;

  public static final int tv_employee_name_approver = 2131298947;

  public static final int tv_employee_name_business_trip = 2131298948;

  public static final int tv_employee_name_request = 2131298949;

  public static final int tv_employee_name_request_detail = 2131298950;

  public static final int tv_employee_name_request_suspension = 2131298951;

  public static final int tv_employee_name_shift_approval = 2131298952;

  public static final int tv_employee_name_shift_approval_detail = 2131298953;

  public static final int tv_employee_request_code = 2131298954;

  public static final int tv_employee_switch = 2131298955;

  public static final int tv_end_allowance_history_payroll = 2131298956;

  public static final int tv_end_cut_off_history_payroll = 2131298957;

  public static final int tv_end_date = 2131298958;

  /**
   * tv_end_date_business_trip is set from a literal, 2131298959, so unlike the fourteen blank
   * finals it is a compile-time constant, even though its name ends in _business_trip. Which kind
   * a field is depends only on its declaration, not on its name.
   */
  public static final int tv_end_date_business_trip = 2131298959;

  public static final int tv_end_time_hitory_shift = 2131298960;

  public static final int tv_evaluation_type_list = 2131298961;

  public static final int tv_event = 2131298962;

  public static final int tv_event_code = 2131298963;

  public static final int tv_event_name = 2131298964;

  public static final int tv_family_birth_date = 2131298965;

  public static final int tv_family_contact = 2131298966;

  public static final int tv_family_education = 2131298967;

  public static final int tv_family_job = 2131298968;

  public static final int tv_family_name = 2131298969;

  public static final int tv_family_relation_status = 2131298970;

  public static final int tv_field_item = 2131298971;

  public static final int tv_field_last_data = 2131298972;

  public static final int tv_field_new_data = 2131298973;

  public static final int tv_file_name = 2131298974;

  public static final int tv_file_name_claim = 2131298975;

  public static final int tv_file_name_inbox = 2131298976;

  public static final int tv_file_name_locker = 2131298977;

  public static final int tv_finalization_code = 2131298978;

  public static final int tv_finalization_date = 2131298979;

  public static final int tv_finalization_request = 2131298980;

  public static final int tv_finalization_type = 2131298981;

  public static final int tv_follo = 2131298982;

  public static final int tv_follower_dashboard = 2131298983;

  public static final int tv_followers = 2131298984;

  public static final int tv_followers_count = 2131298985;

  public static final int tv_following = 2131298986;

  public static final int tv_following_count = 2131298987;

  public static final int tv_following_dashboard = 2131298988;

  public static final int tv_friend = 2131298989;

  public static final int tv_friend_count = 2131298990;

  public static final int tv_friend_dashboard = 2131298991;

  public static final int tv_geo_address_in = 2131298992;

  public static final int tv_geo_address_out = 2131298993;

  public static final int tv_geo_location_home = 2131298994;

  public static final int tv_geo_location_ktp = 2131298995;

  public static final int tv_giver_receive = 2131298996;

  public static final int tv_grade = 2131298997;

  public static final int tv_group_count = 2131298998;

  public static final int tv_health_desc = 2131298999;

  public static final int tv_health_item = 2131299000;

  public static final int tv_health_item_desc = 2131299001;

  public static final int tv_health_name = 2131299002;

  public static final int tv_history_leave_date = 2131299003;

  public static final int tv_history_leave_desc = 2131299004;

  public static final int tv_history_leave_status = 2131299005;

  public static final int tv_history_leave_type = 2131299006;

  public static final int tv_history_loan_amount = 2131299007;

  public static final int tv_history_loan_installment = 2131299008;

  public static final int tv_history_loan_period = 2131299009;

  public static final int tv_history_loan_status = 2131299010;

  public static final int tv_history_loan_tenor = 2131299011;

  public static final int tv_history_loan_type = 2131299012;

  public static final int tv_hobby = 2131299013;

  public static final int tv_holiday = 2131299014;

  public static final int tv_home_address = 2131299015;

  public static final int tv_home_address_home = 2131299016;

  public static final int tv_hours_overtime_letter_approver = 2131299017;

  /**
   * tv_idCard_name through tv_idCard_type (2131299018 to 2131299021), tv_id_pph21_param
   * (2131299022) and tv_idcard_end_date (2131299023) are ordered by the character after tv_id.
   * Upper-case C (67) comes first, then the underscore (95), then lower-case c (99).
   */
  public static final int tv_idCard_name = 2131299018;

  public static final int tv_idCard_no = 2131299019;

  public static final int tv_idCard_start_date = 2131299020;

  public static final int tv_idCard_type = 2131299021;

  public static final int tv_id_pph21_param = 2131299022;

  public static final int tv_idcard_end_date = 2131299023;

  public static final int tv_identity_name = 2131299024;

  public static final int tv_information_type_news_dialog = 2131299025;

  public static final int tv_installment = 2131299026;

  public static final int tv_installment_dashboard = 2131299027;

  public static final int tv_installment_loan_approver = 2131299028;

  public static final int tv_installment_loan_form = 2131299029;

  public static final int tv_institution_name = 2131299030;

  public static final int tv_interest = 2131299031;

  public static final int tv_interest_loan_form = 2131299032;

  public static final int tv_invent_item_code = 2131299033;

  public static final int tv_is_extra_meal_overtime_letter_approver = 2131299034;

  public static final int tv_is_holiday_overtime_letter_approver = 2131299035;

  public static final int tv_item_name = 2131299036;

  public static final int tv_item_name_invent = 2131299037;

  public static final int tv_job_grade = 2131299038;

  public static final int tv_job_grade_demotion = 2131299039;

  public static final int tv_job_level_approver = 2131299040;

  public static final int tv_job_level_business_trip = 2131299041;

  public static final int tv_job_level_demotion = 2131299042;

  public static final int tv_job_level_employee_claim_approver = 2131299043;

  public static final int tv_job_level_employee_loan_approver = 2131299044;

  public static final int tv_job_level_employee_selected = 2131299045;

  public static final int tv_job_level_mutation = 2131299046;

  public static final int tv_job_level_promotion = 2131299047;

  public static final int tv_job_level_request_detail = 2131299048;

  public static final int tv_job_level_request_suspension = 2131299049;

  public static final int tv_job_level_shift_approval = 2131299050;

  public static final int tv_job_level_shift_approval_detail = 2131299051;

  public static final int tv_job_level_warning = 2131299052;

  public static final int tv_lang_birth = 2131299053;

  public static final int tv_lang_blood_type = 2131299054;

  public static final int tv_lang_cal_type = 2131299055;

  public static final int tv_lang_citizen = 2131299056;

  public static final int tv_lang_city = 2131299057;

  public static final int tv_lang_city_home = 2131299058;

  public static final int tv_lang_company_detail = 2131299059;

  public static final int tv_lang_company_number = 2131299060;

  public static final int tv_lang_contract = 2131299061;

  public static final int tv_lang_deduction_name = 2131299062;

  public static final int tv_lang_deduction_number = 2131299063;

  public static final int tv_lang_departement = 2131299064;

  public static final int tv_lang_department = 2131299065;

  public static final int tv_lang_description = 2131299066;

  public static final int tv_lang_district = 2131299067;

  public static final int tv_lang_district_home = 2131299068;

  public static final int tv_lang_division = 2131299069;

  public static final int tv_lang_education = 2131299070;

  public static final int tv_lang_email_address = 2131299071;

  public static final int tv_lang_employee_absence_home = 2131299072;

  public static final int tv_lang_employee_absence_home_distance = 2131299073;

  public static final int tv_lang_employee_address = 2131299074;

  public static final int tv_lang_employee_geo_location_home = 2131299075;

  public static final int tv_lang_employee_geo_location_ktp = 2131299076;

  public static final int tv_lang_end_date = 2131299077;

  public static final int tv_lang_experience = 2131299078;

  public static final int tv_lang_family = 2131299079;

  public static final int tv_lang_grade = 2131299080;

  public static final int tv_lang_handphone_number = 2131299081;

  public static final int tv_lang_hobby = 2131299082;

  public static final int tv_lang_home_address = 2131299083;

  public static final int tv_lang_home_address_home = 2131299084;

  public static final int tv_lang_identity_name = 2131299085;

  public static final int tv_lang_institution_name = 2131299086;

  public static final int tv_lang_level = 2131299087;

  public static final int tv_lang_multi_location = 2131299088;

  public static final int tv_lang_name = 2131299089;

  public static final int tv_lang_office_address = 2131299090;

  public static final int tv_lang_personal_email = 2131299091;

  public static final int tv_lang_phone_number = 2131299092;

  public static final int tv_lang_phone_number_b = 2131299093;

  public static final int tv_lang_position = 2131299094;

  public static final int tv_lang_postal_code = 2131299095;

  public static final int tv_lang_postal_code_home = 2131299096;

/**
 * View resource ids for the tv_, txt, view and related layout elements.
 * The business trip ids are assigned in a static block.
 */

  public static final int tv_lang_religion=0x7f090b19;

  /**
   * From tv_lang_religion on, the literals are written in hex, which does not change their values.
   * tv_lang_religion = 0x7f090b19 is 2131296256 + 2841 = 2131299097, one above
   * tv_lang_postal_code_home (2131299096), and this field's 0x7f090b1a is 2131299098. Every hex
   * value here is below 0x80000000, so each is a positive int; a hex int literal at 0x80000000 or
   * above is negative in Java.
   */
  public static final int tv_lang_social_media=0x7f090b1a;

  public static final int tv_lang_start_date=0x7f090b1b;

  public static final int tv_lang_state=0x7f090b1c;

  public static final int tv_lang_state_home=0x7f090b1d;

  public static final int tv_lang_sub_district=0x7f090b1e;

  public static final int tv_lang_sub_district_home=0x7f090b1f;

  public static final int tv_lang_todo=0x7f090b20;

  public static final int tv_lang_training_info=0x7f090b21;

  public static final int tv_lang_training_name=0x7f090b22;

  public static final int tv_lang_username=0x7f090b23;

  public static final int tv_lang_work_location=0x7f090b24;

  public static final int tv_learning_path=0x7f090b25;

  public static final int tv_leave_absence_date=0x7f090b26;

  public static final int tv_leave_absence_type=0x7f090b27;

  public static final int tv_leave_after_balance=0x7f090b28;

  public static final int tv_leave_balance=0x7f090b29;

  public static final int tv_leave_count=0x7f090b2a;

  public static final int tv_leave_dashboard=0x7f090b2b;

  public static final int tv_leave_name=0x7f090b2c;

  public static final int tv_leave_type_name_approver=0x7f090b2d;

  public static final int tv_left_loan_dashboard=0x7f090b2e;

  public static final int tv_level=0x7f090b2f;

  public static final int tv_like_count=0x7f090b30;

  public static final int tv_loan_name=0x7f090b31;

  public static final int tv_loan_type=0x7f090b32;

  public static final int tv_loan_type_dashboard=0x7f090b33;

  public static final int tv_loan_type_employee_loan_approver=0x7f090b34;

  public static final int tv_location=0x7f090b35;

  public static final int tv_location2=0x7f090b36;

  public static final int tv_location3=0x7f090b37;

  public static final int tv_location_demotion=0x7f090b38;

  public static final int tv_location_out=0x7f090b39;

  public static final int tv_lokasi=0x7f090b3a;

  public static final int tv_max_office_distance=0x7f090b3b;

  public static final int tv_menu_list=0x7f090b3c;

  public static final int tv_message_email=0x7f090b3d;

  public static final int tv_minute_overtime_letter_approver=0x7f090b3e;

  public static final int tv_nama=0x7f090b3f;

  public static final int tv_name_approval_leave_absence=0x7f090b40;

  public static final int tv_name_cv=0x7f090b41;

  public static final int tv_name_detail=0x7f090b42;

  public static final int tv_name_email=0x7f090b43;

  public static final int tv_name_employee=0x7f090b44;

  public static final int tv_name_employee_card=0x7f090b45;

  public static final int tv_name_employee_claim_approver=0x7f090b46;

  public static final int tv_name_employee_loan_approver=0x7f090b47;

  public static final int tv_name_employee_selected=0x7f090b48;

  public static final int tv_name_employee_type_id=0x7f090b49;

  public static final int tv_name_employee_type_id_number=0x7f090b4a;

  public static final int tv_name_employee_type_id_number_exp=0x7f090b4b;

  public static final int tv_name_friend_list=0x7f090b4c;

  public static final int tv_name_group=0x7f090b4d;

  public static final int tv_name_history_absen=0x7f090b4e;

  public static final int tv_name_history_shift=0x7f090b4f;

  public static final int tv_name_overtime_letter_approver=0x7f090b50;

  public static final int tv_name_post_write=0x7f090b51;

  public static final int tv_name_profile=0x7f090b52;

  public static final int tv_name_setting_location=0x7f090b53;

  public static final int tv_new=0x7f090b54;

  public static final int tv_new_password=0x7f090b55;

  public static final int tv_nim_profile=0x7f090b56;

  public static final int tv_noFile_locker=0x7f090b57;

  public static final int tv_no_data_pph21=0x7f090b58;

  public static final int tv_no_found_approval_leave_absence=0x7f090b59;

  public static final int tv_no_found_approver=0x7f090b5a;

  public static final int tv_no_found_approver_business_trip=0x7f090b5b;

  public static final int tv_no_found_approver_overtime_letter=0x7f090b5c;

  public static final int tv_no_found_demotion=0x7f090b5d;

  public static final int tv_no_found_history=0x7f090b5e;

  /**
   * tv_no_found_history_business_trip = 0x7f090b5f, which is 2131296256 + 2911 = 2131299167, is a
   * literal. It therefore stays a compile-time constant, while sv_history_business_trip and the
   * other fields assigned in the static block do not.
   */
  public static final int tv_no_found_history_business_trip=0x7f090b5f;

  public static final int tv_no_found_history_claim=0x7f090b60;

  public static final int tv_no_found_history_leave=0x7f090b61;

  public static final int tv_no_found_history_loan=0x7f090b62;

  public static final int tv_no_found_history_shift=0x7f090b63;

  public static final int tv_no_found_inventory=0x7f090b64;

  public static final int tv_no_found_leave_absence=0x7f090b65;

  public static final int tv_no_found_leave_approver=0x7f090b66;

  public static final int tv_no_found_loan_approver=0x7f090b67;

  public static final int tv_no_found_mutation=0x7f090b68;

  public static final int tv_no_found_promotion=0x7f090b69;

  public static final int tv_no_found_receive=0x7f090b6a;

  public static final int tv_no_found_request_approval=0x7f090b6b;

  public static final int tv_no_found_resign=0x7f090b6c;

  public static final int tv_no_found_resignApp=0x7f090b6d;

  public static final int tv_no_found_shift_request=0x7f090b6e;

  public static final int tv_no_found_shift_request_approve=0x7f090b6f;

  public static final int tv_no_found_spl=0x7f090b70;

  public static final int tv_no_found_spl_team=0x7f090b71;

  public static final int tv_no_found_warning=0x7f090b72;

  public static final int tv_no_payment_detail=0x7f090b73;

  public static final int tv_nominal_approver=0x7f090b74;

  public static final int tv_nominal_claim=0x7f090b75;

  public static final int tv_nominal_employee_claim_approver=0x7f090b76;

  public static final int tv_notes=0x7f090b77;

  public static final int tv_notfound_email=0x7f090b78;

  public static final int tv_number=0x7f090b79;

  public static final int tv_office_address=0x7f090b7a;

  public static final int tv_office_address_setting_location=0x7f090b7b;

  public static final int tv_office_address_setting_location_new=0x7f090b7c;

  public static final int tv_office_city=0x7f090b7d;

  public static final int tv_office_code_setting_location=0x7f090b7e;

  public static final int tv_office_description_setting_location=0x7f090b7f;

  public static final int tv_office_geo_setting_location=0x7f090b80;

  public static final int tv_office_geo_setting_location_=0x7f090b81;

  public static final int tv_office_location=0x7f090b82;

  public static final int tv_office_mutation=0x7f090b83;

  public static final int tv_office_parent=0x7f090b84;

  public static final int tv_office_promotion=0x7f090b85;

  public static final int tv_office_status_setting_location=0x7f090b86;

  public static final int tv_old=0x7f090b87;

  public static final int tv_old_photo_claim=0x7f090b88;

  public static final int tv_old_receipt_photo_claim=0x7f090b89;

  public static final int tv_operator_payment_detail=0x7f090b8a;

  public static final int tv_overtime_employee_code=0x7f090b8b;

  public static final int tv_overtime_employee_name=0x7f090b8c;

  public static final int tv_overtime_extra_fee_spl=0x7f090b8d;

  public static final int tv_overtime_hours_spl=0x7f090b8e;

  public static final int tv_overtime_letter_team_code=0x7f090b8f;

  public static final int tv_overtime_letter_team_count_approval=0x7f090b90;

  public static final int tv_overtime_letter_team_count_detail=0x7f090b91;

  public static final int tv_overtime_letter_team_count_reject=0x7f090b92;

  public static final int tv_overtime_letter_team_desc=0x7f090b93;

  public static final int tv_overtime_letter_team_name=0x7f090b94;

  public static final int tv_overtime_letter_team_overtime_status=0x7f090b95;

  public static final int tv_overtime_letter_team_status=0x7f090b96;

  public static final int tv_overtime_minute_spl=0x7f090b97;

  public static final int tv_overtime_name=0x7f090b98;

  public static final int tv_overtime_type=0x7f090b99;

  public static final int tv_path=0x7f090b9a;

  public static final int tv_payment_date=0x7f090b9b;

  public static final int tv_payment_period=0x7f090b9c;

  public static final int tv_payroll_adjustment=0x7f090b9d;

  public static final int tv_payroll_adjustment_code=0x7f090b9e;

  public static final int tv_payroll_allowance_date=0x7f090b9f;

  public static final int tv_payroll_ammount=0x7f090ba0;

  public static final int tv_payroll_amount=0x7f090ba1;

  public static final int tv_payroll_cut_off=0x7f090ba2;

  public static final int tv_payroll_desc=0x7f090ba3;

  public static final int tv_payroll_description=0x7f090ba4;

  public static final int tv_payroll_effective_date=0x7f090ba5;

  public static final int tv_payroll_parameter=0x7f090ba6;

  public static final int tv_payroll_period=0x7f090ba7;

  public static final int tv_payroll_transfer_date=0x7f090ba8;

  public static final int tv_payroll_work_location=0x7f090ba9;

  public static final int tv_periode_history_payroll=0x7f090baa;

  public static final int tv_persent=0x7f090bab;

  public static final int tv_phone_number=0x7f090bac;

  public static final int tv_phone_number_b=0x7f090bad;

  public static final int tv_posisition=0x7f090bae;

  public static final int tv_posisition_employee=0x7f090baf;

  public static final int tv_position_demotion=0x7f090bb0;

  public static final int tv_position_mutation=0x7f090bb1;

  public static final int tv_position_name=0x7f090bb2;

  public static final int tv_position_promotion=0x7f090bb3;

  public static final int tv_postal_code=0x7f090bb4;

  public static final int tv_postal_code_home=0x7f090bb5;

  public static final int tv_pph21_ammount_month=0x7f090bb6;

  public static final int tv_pph21_ammount_year=0x7f090bb7;

  public static final int tv_pph21_description=0x7f090bb8;

  public static final int tv_pph21_period=0x7f090bb9;

  public static final int tv_project_form_receive=0x7f090bba;

  public static final int tv_project_to_receiver=0x7f090bbb;

  public static final int tv_qty_begin_invent=0x7f090bbc;

  public static final int tv_qty_end_invent=0x7f090bbd;

  public static final int tv_qty_in_invent=0x7f090bbe;

  public static final int tv_qty_item=0x7f090bbf;

  public static final int tv_qty_out_invent=0x7f090bc0;

  public static final int tv_question=0x7f090bc1;

  public static final int tv_question_name=0x7f090bc2;

  public static final int tv_question_title=0x7f090bc3;

  public static final int tv_quota_training=0x7f090bc4;

  public static final int tv_raport_mandatory=0x7f090bc5;

  public static final int tv_raport_period=0x7f090bc6;

  public static final int tv_raport_training_hour=0x7f090bc7;

  public static final int tv_receiver_receive=0x7f090bc8;

  public static final int tv_recruitment_name=0x7f090bc9;

  public static final int tv_religion=0x7f090bca;

  public static final int tv_remain_debt=0x7f090bcb;

  public static final int tv_request_approver_name=0x7f090bcc;

  public static final int tv_request_approver_status=0x7f090bcd;

  public static final int tv_request_date=0x7f090bce;

  public static final int tv_request_number=0x7f090bcf;

  public static final int tv_resign_date=0x7f090bd0;

  public static final int tv_resign_reason=0x7f090bd1;

  public static final int tv_resign_status=0x7f090bd2;

  public static final int tv_review_date=0x7f090bd3;

  public static final int tv_review_status=0x7f090bd4;

  public static final int tv_reviewer_code=0x7f090bd5;

  public static final int tv_score=0x7f090bd6;

  public static final int tv_semester_layout=0x7f090bd7;

  public static final int tv_session_create=0x7f090bd8;

  public static final int tv_session_empty=0x7f090bd9;

  public static final int tv_shares_count=0x7f090bda;

  public static final int tv_shift_date=0x7f090bdb;

  public static final int tv_shift_date_shift_approval_detail=0x7f090bdc;

  public static final int tv_shift_date_switch=0x7f090bdd;

  public static final int tv_shift_month=0x7f090bde;

  public static final int tv_shift_name_shift_approval_detail=0x7f090bdf;

  public static final int tv_shift_number=0x7f090be0;

  public static final int tv_shift_number_switch=0x7f090be1;

  public static final int tv_shift_request_date_shift_approval=0x7f090be2;

  public static final int tv_shift_request_number_shift_approval=0x7f090be3;

  public static final int tv_sosmed=0x7f090be4;

  public static final int tv_spin_post=0x7f090be5;

  public static final int tv_start_allowance_history_payroll=0x7f090be6;

  public static final int tv_start_cut_off_history_payroll=0x7f090be7;

  public static final int tv_start_date=0x7f090be8;

  /**
   * tv_start_date_business_trip = 0x7f090be9, which is 2131296256 + 3049 = 2131299305, is a
   * literal like tv_end_date_business_trip. So it is copied into calling classes when they
   * compile; only the fields assigned in the static block are read at run time.
   */
  public static final int tv_start_date_business_trip=0x7f090be9;

  public static final int tv_start_periode_loan_approver=0x7f090bea;

  public static final int tv_start_time_hitory_shift=0x7f090beb;

  public static final int tv_state=0x7f090bec;

  public static final int tv_state_home=0x7f090bed;

  public static final int tv_status=0x7f090bee;

  public static final int tv_status_approval=0x7f090bef;

  public static final int tv_status_claim=0x7f090bf0;

  public static final int tv_status_leave_absence=0x7f090bf1;

  public static final int tv_status_spl=0x7f090bf2;

  public static final int tv_sub_district=0x7f090bf3;

  public static final int tv_sub_district_home=0x7f090bf4;

  public static final int tv_subj_todo=0x7f090bf5;

  public static final int tv_subject_email=0x7f090bf6;

  public static final int tv_subject_path=0x7f090bf7;

  public static final int tv_suspension_approval=0x7f090bf8;

  public static final int tv_suspension_code=0x7f090bf9;

  public static final int tv_suspension_current=0x7f090bfa;

  public static final int tv_suspension_date=0x7f090bfb;

  public static final int tv_suspension_date_=0x7f090bfc;

  public static final int tv_suspension_date_request_suspension=0x7f090bfd;

  public static final int tv_suspension_request=0x7f090bfe;

  public static final int tv_suspension_status=0x7f090bff;

  public static final int tv_suspension_type=0x7f090c00;

  public static final int tv_tanggal_mulai=0x7f090c01;

  public static final int tv_tanggal_selesai=0x7f090c02;

  public static final int tv_template=0x7f090c03;

  public static final int tv_template_category_description=0x7f090c04;

  public static final int tv_template_category_name=0x7f090c05;

  public static final int tv_template_question=0x7f090c06;

  public static final int tv_tenor_loan_approver=0x7f090c07;

  public static final int tv_tenor_loan_form=0x7f090c08;

  public static final int tv_tgl_mulai_approver=0x7f090c09;

  public static final int tv_tgl_selesai_approver=0x7f090c0a;

  public static final int tv_time=0x7f090c0b;

  public static final int tv_time_absence=0x7f090c0c;

  public static final int tv_time_cv=0x7f090c0d;

  public static final int tv_time_email=0x7f090c0e;

  public static final int tv_time_lbl=0x7f090c0f;

  public static final int tv_time_news_event=0x7f090c10;

  public static final int tv_time_type=0x7f090c11;

  public static final int tv_title_name=0x7f090c12;

  public static final int tv_title_news_dialog=0x7f090c13;

  public static final int tv_title_news_event=0x7f090c14;

  public static final int tv_tot_detail=0x7f090c15;

  public static final int tv_total_amount=0x7f090c16;

  public static final int tv_total_break_time=0x7f090c17;

  public static final int tv_training_code=0x7f090c18;

  public static final int tv_training_name=0x7f090c19;

  public static final int tv_transaction_code_receive=0x7f090c1a;

  public static final int tv_transaction_date_receive=0x7f090c1b;

  public static final int tv_transaction_type=0x7f090c1c;

  public static final int tv_transfer_date_history_payroll=0x7f090c1d;

  public static final int tv_type_approval_leave_absence=0x7f090c1e;

  public static final int tv_type_claim=0x7f090c1f;

  public static final int tv_type_history=0x7f090c20;

  public static final int tv_type_overtime_letter_approver=0x7f090c21;

  public static final int tv_update_date_employee_claim_approver=0x7f090c22;

  public static final int tv_url=0x7f090c23;

  public static final int tv_username=0x7f090c24;

  public static final int tv_version=0x7f090c25;

  public static final int tv_video_author=0x7f090c26;

  public static final int tv_video_learn_title=0x7f090c27;

  public static final int tv_video_title=0x7f090c28;

  public static final int tv_warning_number=0x7f090c29;

  public static final int tv_work_company=0x7f090c2a;

  public static final int tv_work_end_date=0x7f090c2b;

  public static final int tv_work_location=0x7f090c2c;

  public static final int tv_work_location_request=0x7f090c2d;

  public static final int tv_work_office=0x7f090c2e;

  public static final int tv_work_position=0x7f090c2f;

  public static final int tv_work_start_date=0x7f090c30;

  /**
   * txtFoto, txtPassword and txtUserName, with upper-case fourth letters, all come before
   * txt_bobot_score (0x7f090c38). txtUserName (0x7f090c36) and txtUsername (0x7f090c37) are
   * distinct because N (78) and n (110) differ, and the upper-case form sorts first.
   */
  public static final int txtFoto=0x7f090c31;

  public static final int txtPassword=0x7f090c32;

  public static final int txtPassword_confirm=0x7f090c33;

  public static final int txtPassword_old=0x7f090c34;

  public static final int txtPassword_payroll=0x7f090c35;

  public static final int txtUserName=0x7f090c36;

  public static final int txtUsername=0x7f090c37;

  public static final int txt_bobot_score=0x7f090c38;

  public static final int txt_notif_badge=0x7f090c39;

  public static final int txt_result=0x7f090c3a;

  public static final int txt_result_desc=0x7f090c3b;

  public static final int txt_score=0x7f090c3c;

  public static final int txt_title_menu_item=0x7f090c3d;

  public static final int txt_todo_badge=0x7f090c3e;

  /**
   * txtdate_range (0x7f090c3f), txtpass and txtsearch follow every txt_ name, because their
   * lower-case fourth letters sort after the underscore. txtuser (0x7f090c42) is the last of the
   * txt names.
   */
  public static final int txtdate_range=0x7f090c3f;

  public static final int txtpass=0x7f090c40;

  public static final int txtsearch=0x7f090c41;

  public static final int txtuser=0x7f090c42;

  public static final int unchecked=0x7f090c43;

  public static final int uniform=0x7f090c44;

  public static final int unknown=0x7f090c45;

  public static final int unlabeled=0x7f090c46;

  public static final int up=0x7f090c47;

  public static final int upload_progress=0x7f090c48;

  public static final int useLogo=0x7f090c49;

  public static final int value_numeric=0x7f090c4a;

  public static final int versionText=0x7f090c4b;

  public static final int version_layout=0x7f090c4c;

  public static final int version_text=0x7f090c4d;

  public static final int vertical=0x7f090c4e;

  public static final int video_decoder_gl_surface_view=0x7f090c4f;

  /**
   * The bare view comes first because it is a prefix of all the others, and view2 to view8 follow
   * because digits sort below the underscore. view__ (0x7f090c58) then comes before
   * view_approval_claim_expand (0x7f090c59), because its second underscore (95) is below a (97).
   */
  public static final int view=0x7f090c50;

  public static final int view2=0x7f090c51;

  public static final int view3=0x7f090c52;

  public static final int view4=0x7f090c53;

  public static final int view5=0x7f090c54;

  public static final int view6=0x7f090c55;

  public static final int view7=0x7f090c56;

  public static final int view8=0x7f090c57;

  public static final int view__=0x7f090c58;

  public static final int view_approval_claim_expand=0x7f090c59;

  public static final int view_approval_expand=0x7f090c5a;

  public static final int view_approver_expand=0x7f090c5b;

  public static final int view_approver_expand_business_trip=0x7f090c5c;

  public static final int view_approver_expand_overtime_letter=0x7f090c5d;

  public static final int view_claim_expand=0x7f090c5e;

  public static final int view_demotion_expand=0x7f090c5f;

  /**
   * view_history_expand = 0x7f090c61 skips 0x7f090c60 after view_demotion_expand (0x7f090c5f). The
   * static block gives that number to view_history_business_trip, whose name sorts between these
   * two, since b is below e after the shared view_history_.
   */
  public static final int view_history_expand=0x7f090c61;

  public static final int view_history_leave_expand=0x7f090c62;

  public static final int view_history_shift_expand=0x7f090c63;

  public static final int view_leave_absence_expand=0x7f090c64;

  public static final int view_leave_approver_expand=0x7f090c65;

  public static final int view_linear=0x7f090c66;

  public static final int view_loan_expand=0x7f090c67;

  public static final int view_member=0x7f090c68;

  public static final int view_mutation_expand=0x7f090c69;

  public static final int view_offset_helper=0x7f090c6a;

  public static final int view_pager_selection=0x7f090c6b;

  public static final int view_parent=0x7f090c6c;

  public static final int view_payroll_expand=0x7f090c6d;

  public static final int view_pph21_expand=0x7f090c6e;

  public static final int view_promotion_expand=0x7f090c6f;

  public static final int view_resignApp_expand=0x7f090c70;

  public static final int view_resign_expand=0x7f090c71;

  public static final int view_shift_request_approve_expand=0x7f090c72;

  public static final int view_shift_request_expand=0x7f090c73;

  public static final int view_spl_expand=0x7f090c74;

  public static final int view_spl_expand_team=0x7f090c75;

  public static final int view_warning_expand=0x7f090c76;

  public static final int visible=0x7f090c77;

  public static final int vv_course_session=0x7f090c78;

  public static final int vv_post_video=0x7f090c79;

  public static final int webView=0x7f090c7a;

  public static final int wednesday=0x7f090c7b;

  public static final int weekView=0x7f090c7c;

  public static final int when_playing=0x7f090c7d;

  public static final int wide=0x7f090c7e;

  public static final int withText=0x7f090c7f;

  public static final int work_new=0x7f090c80;

  public static final int work_old=0x7f090c81;

  public static final int wrap=0x7f090c82;

  public static final int wrap_content=0x7f090c83;

  public static final int youtube_view=0x7f090c84;

  public static final int youtube_view_id=0x7f090c85;

  public static final int zoom=0x7f090c86;

  public static final int zoom_image=0x7f090c87;

  /**
   * zoom_image_dialog = 0x7f090c88, which is 2131296256 + 3208 = 2131299464, is the largest value
   * in the class. Names starting with z sort last, and no blank final is assigned a higher number
   * in the static block.
   */
  public static final int zoom_image_dialog=0x7f090c88;

  /**
   * This field and the other *_business_trip ids (declared in their sorted places above) are
   * blank finals set in the static block below, so they are not
   * compile-time constants. Unlike the literal fields above, they cannot be used as switch case
   * labels or in annotation values, and other classes read them at run time instead of copying the
   * number in when they compile. Reading any of them makes the JVM initialize this class first,
   * which runs the static block. Giving one of them an initializer here would clash with its
   * assignment below and fail to compile.
   */
  public static final int view_history_business_trip;

  static {
    // Java requires each blank final above to be assigned exactly once, and only here. Leaving one
    // out or assigning it twice is a compile error, so a field added to or removed from that group
    // needs its line here added or removed too. Each value fills a hole in the literal runs
    // above, so none of them repeats a literal.
    btn_date_range_history_business_trip=0x7f0900d8;
    // These assignments run from top to bottom when the class is initialized, and their values
    // rise with the sorted names, from 0x7f09015f up to 0x7f090c60. No statement reads another
    // field, so reordering them would not change any value.
    btn_reset_history_business_trip=0x7f09015f;
    btn_submit_business_trip=0x7f090184;
    et_end_date_business_trip=0x7f090305;
    // et_start_date_business_trip gets 0x7f090361, which is 2131296256 + 865 = 2131297121. That
    // falls between et_start_date_approver_dialog (2131297120) and et_start_year (2131297122).
    // Both are declared in the out-of-order stretch, so the lines around its declaration are not
    // its numeric neighbours.
    et_start_date_business_trip=0x7f090361;
    layout_see_more_history_business_trip=0x7f0905a8;
    lv_history_business_trip=0x7f090629;
    pb_history_business_trip=0x7f09071a;
    rl_reload_history_business_trip=0x7f0907a4;
    sp_sort_by_history_business_trip=0x7f090877;
    srl_history_business_trip=0x7f0908d3;
    sv_history_business_trip=0x7f0908ff;
    tv_date_range_history_business_trip=0x7f090a25;
    // view_history_business_trip is the last assignment and the highest of the fourteen:
    // 0x7f090c60 = 2131296256 + 3168 = 2131299424. Until the static block has finished, the class
    // is not yet initialized, and the JVM makes other threads that read these fields wait until it
    // has.
    view_history_business_trip=0x7f090c60;
  }
}
