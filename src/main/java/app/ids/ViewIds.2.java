package app.ids;

// View resource ID constants; the rest of the class is declared elsewhere.
public final class ViewIds {
  /**
   * Every value here is a compile-time constant, so javac copies the number into each class that
   * reads it. Changing a value has no effect on classes that are not recompiled, and they keep
   * using the old number.
   */
  public static final int btn_submit_resign = 2131296652;
  /**
   * Each value is exactly one more than the line above. For example, btn_submit_resign is
   * 2131296652 and btn_take_quiz, three lines later, is 2131296655. The names are in
   * character-code order, so the numbering follows the sorted name list.
   */
  public static final int btn_submit_spl = 2131296653;
  /**
   * No value on these lines is repeated. Code that tells views apart by comparing these ints needs
   * that, because two names with one value could not be told apart.
   */
  public static final int btn_take_a_break = 2131296654;
  public static final int btn_take_quiz = 2131296655;
  public static final int btn_to_do = 2131296656;
  public static final int btn_training_expand = 2131296657;
  public static final int btn_upload_image_bar = 2131296658;
  public static final int btn_upload_receipt = 2131296659;
  /**
   * btndateSickForm comes after btn_upload_receipt because '_' (code 95) sorts below 'd' (code
   * 100). The order is by character code, not by how the words read.
   */
  public static final int btndateSickForm = 2131296660;
  public static final int btnreset = 2131296661;
  public static final int button = 2131296662;
  /**
   * buttonInbox and buttonPanel come before button_people_search because uppercase letters (65 to
   * 90) sort below '_' (95). Keep this order in mind when matching a name to its value by
   * position.
   */
  public static final int buttonInbox = 2131296663;
  public static final int buttonPanel = 2131296664;
  public static final int button_people_search = 2131296665;
  /**
   * Being constant expressions, these ints can serve as case labels in a switch. The compiler
   * rejects a switch in which two labels have the same value, so every value must stay distinct.
   */
  public static final int cancel = 2131296666;
  public static final int cancel_action = 2131296667;
  public static final int cancel_button = 2131296668;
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
   * cd_ comes before cd_first because a name that is a prefix of another sorts first. The value
   * 2131296785 is therefore one below cd_first.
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
  /**
   * This name ends in an underscore. References must use that exact spelling, since Java
   * identifiers have to match exactly.
   */
  public static final int cl_card_id_ = 2131296808;
  public static final int cl_view = 2131296809;
  public static final int claim_management = 2131296810;
  public static final int claim_pager = 2131296811;
  public static final int claim_root_view = 2131296812;
  public static final int clear_search = 2131296813;
  public static final int clear_text = 2131296814;
  public static final int clip_horizontal = 2131296815;
  public static final int clip_vertical = 2131296816;
  public static final int close1 = 2131296817;
  public static final int close2 = 2131296818;
  public static final int close_ = 2131296819;
  public static final int close_todo = 2131296820;
  public static final int collapseActionView = 2131296821;
  public static final int color_read_status = 2131296822;
  /**
   * These com_facebook_ names are not kept in a block of their own. They take their place in the
   * one sorted sequence, so their values continue the same run by one as the names around them.
   */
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
   * Names starting with "et" plus an uppercase letter (etDateAbsen and the rest) come before
   * et_address because uppercase letters sort below '_'. This block therefore starts at
   * 2131296939, and et_address follows at 2131296949.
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
  /**
   * Names that differ only in a suffix, such as et_address, et_address_home and
   * et_address_profile, are separate ids with separate values. Passing the wrong one compiles
   * without error because they are all plain ints.
   */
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
  /**
   * A capital letter in a name sits inside the lowercase run here, for example
   * et_checkIn_popup_approver_attendance. Its place in the order is still set by the character
   * codes at the first position where two names differ.
   */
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
  /**
   * et_desc_shift is 2131297000. The round decimal value comes only from the run of +1 steps and
   * has no meaning of its own.
   */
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
   * The largest value shown is 2131297055. Java's int maximum is 2147483647, so 16186592 more
   * values fit before a further +1 step would overflow into negative numbers.
   */
  public static final int et_myProfile_email = 2131297055;
}
