package app.ids;

// View resource identifiers.
public final class ViewIds {
    /**
     * Every value here is a compile-time constant, so code that reads one holds a copy of the
     * number rather than a reference to this field. Changing a value here has no effect on a
     * caller until that caller is recompiled. These constants can also serve as switch case
     * labels, which need constant expressions.
     */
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
    /**
     * modul_name and module_name are two separate identifiers with their own values (2131297942
     * and 2131297943). A lookup under one never finds a view tagged with the other.
     */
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
     * noScroll comes before no_fill_large_indicator because 'S' has a lower character code than
     * '_'.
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
    /**
     * Names are referenced exactly as spelled. A name that reads like a misspelling is still a
     * distinct key, and a corrected spelling would be a different, undeclared field.
     */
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
    /**
     * The place_autocomplete_ group and the places_autocomplete_ group further down are separate
     * identifiers. Lookups that mix the two prefixes match different views.
     */
    public static final int place_autocomplete_clear_button = 2131298110;
    public static final int place_autocomplete_powered_by_google = 2131298111;
    public static final int place_autocomplete_prediction_primary_text = 2131298112;
    public static final int place_autocomplete_prediction_secondary_text = 2131298113;
    public static final int place_autocomplete_progress = 2131298114;
    public static final int place_autocomplete_search_button = 2131298115;
    public static final int place_autocomplete_search_input = 2131298116;
    public static final int place_autocomplete_separator = 2131298117;
    /**
     * Every place_ name sorts ahead of these places_ names because '_' has a lower character code
     * than 's'. This holds even where the rest of the name is the same, as with the two
     * *_clear_button entries at 2131298110 and 2131298120.
     */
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
     * progressBar2 and progressBarfotoProfile are neighbours because '2' sorts before 'f'. Both
     * come before progress_bar because every letter and digit here sorts ahead of '_'... except
     * that '_' sorts after upper-case letters, so only the lower-case 'f' and the digit '2' matter
     * at this position.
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
    /**
     * relLayout1 is placed before relativeLayout because 'L' sorts before 'a' at the fourth
     * character.
     */
    public static final int relLayout1 = 2131298172;
    public static final int relativeLayout = 2131298173;
    public static final int relative_laoyout_id = 2131298174;
    public static final int report_list = 2131298175;
    public static final int requst_date = 2131298176;
    public static final int resignApp_root_layout = 2131298177;
    public static final int resign_root_layout = 2131298178;
    public static final int restart = 2131298179;
    /**
     * Each radio choice has its own yes and no identifier. Its group (for example radio_group_meal
     * at 2131298159) holds a separate value, so a checked-item value from a group compares against
     * the choice ids, not the group id.
     */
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
     * rv1 through rv15 follow text order, so rv10 (2131298277) comes right after rv1 (2131298276),
     * and rv2 only appears at 2131298283. The numeric suffix therefore does not predict the value.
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
     * rvDocumentLoanDetail sorts ahead of all rv_ names because 'D' has a lower character code
     * than '_'.
     */
    public static final int rvDocumentLoanDetail = 2131298291;
    public static final int rv_approver_business_trip = 2131298292;
    public static final int rv_approver_overtime_letter = 2131298293;
    public static final int rv_assessment = 2131298294;
    public static final int rv_assessment_indicator = 2131298295;
    public static final int rv_city = 2131298296;
}
