package app.ids;

/**
 * Holds int identifiers, one per named view, as public static final fields. Each field with a
 * literal initializer is a compile-time constant, so Java copies its value into every class that
 * reads it. After changing a value here, recompile every user, or they keep the old number. These
 * constants can also serve as switch case labels. The one blank final field,
 * tv_date_range_history_business_trip, is not a constant expression. It cannot be used as a case
 * label and is read at run time. Java requires it to be assigned exactly once before class
 * initialization ends, or the class does not compile.
 */
public final class ViewIds {
  /**
   * The literal values rise by exactly one per field in declaration order, starting at 2131298722
   * here. So no two literal values are equal, and any code that maps an id back to a field gets a
   * single match. Keep new literals distinct from all the others, including from whatever the
   * blank final field receives.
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

  /**
   * tv_approver_name and tv_aprover_name are separate fields with separate values (2131298751 and
   * 2131298755). The same holds for tv_approver_status and tv_aprover_status (2131298752 and
   * 2131298756). Picking the wrong spelling still compiles but addresses a different view.
   */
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

  /**
   * The trailing underscore makes this a different constant from tv_content_cv: 2131298813 here
   * against 2131298812 there. The same pattern appears with tv_emailInfo_content_ and
   * tv_emailInfo_content.
   */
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

  /**
   * tv_curent_approver is a separate field from the tv_current_approver_name_shift_approval
   * constant below. Use each name exactly as spelled.
   */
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
   * The literal sequence steps from 2131298852 on tv_date_range_history straight to 2131298854
   * here. 2131298853 does not appear among the literals in this file. The blank final declared
   * just above is not counted in that sequence.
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

  /**
   * tv_departement and the tv_department_* fields that follow are spelled differently and hold
   * unrelated values. Searching for one spelling will not find uses of the other.
   */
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

  /**
   * tv_lang_departement (2131299064) and tv_lang_department (2131299065) are two distinct
   * constants one apart. Code that treats them as the same view would compare unequal ids.
   */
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

  /**
   * This is the highest literal, 2131299096. Integer.MAX_VALUE is 2147483647, so adding more than
   * 16184551 to it overflows int and wraps to a negative number. Any arithmetic on these ids must
   * stay within that headroom or use long.
   */
  public static final int tv_lang_postal_code_home = 2131299096;
}
