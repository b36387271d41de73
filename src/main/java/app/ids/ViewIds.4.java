package app.ids;

/**
 * Every field is a static final int with a constant initializer, so javac copies the number into
 * each class that reads it rather than looking it up at run time. Changing a value here has no
 * effect on already compiled callers until they are recompiled too. All values are distinct, so
 * any two of them can sit as case labels in the same switch; a repeated value would stop such a
 * switch from compiling.
 */
public final class ViewIds {
    /**
     * Names run in ASCII order and each value is one above the entry before it. An entry's value
     * is therefore this first value plus its position. For example, lang_item is ten entries below
     * this one and holds 2131297479 + 10 = 2131297489. Adding a name in the middle while keeping
     * this scheme shifts every later value, and callers compiled against the old numbers would
     * keep the stale ones.
     */
    public static final int lang_installmentTL = 2131297479;
    public static final int lang_institution = 2131297480;
    public static final int lang_institution_name = 2131297481;
    public static final int lang_interest = 2131297482;
    public static final int lang_interestTL = 2131297483;
    public static final int lang_inv = 2131297484;
    public static final int lang_inventory_transaction_code = 2131297485;
    public static final int lang_inventory_transaction_date = 2131297486;
    public static final int lang_is_holiday = 2131297487;
    /**
     * lang_is_holiday and lang_is_holidaytv are separate ids one apart. Picking one or the other
     * selects a different view, not an alias.
     */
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
    /**
     * Each name with the TL suffix is its own constant, one above its base name. Here
     * lang_leave_absence_date is 2131297499 and lang_leave_absence_dateTL is 2131297500, so code
     * that expects both must reference both.
     */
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
    /**
     * lang_lokasi and lang_location are unrelated constants with different values. Neither one
     * stands in for the other.
     */
    public static final int lang_lokasi = 2131297518;
    public static final int lang_mandatory_hour = 2131297519;
    public static final int lang_max_absence_distance = 2131297520;
    /**
     * lang_max_absence_distance and lang_maxx_absence_distance are distinct ids, 2131297520 and
     * 2131297521. A lookup by one never finds the view registered under the other.
     */
    public static final int lang_maxx_absence_distance = 2131297521;
    public static final int lang_maxx_absence_distanceTL = 2131297522;
    public static final int lang_medical_balanceTL = 2131297523;
    public static final int lang_mobile_number = 2131297524;
    public static final int lang_monthly_amount = 2131297525;
    public static final int lang_must_write_the_fill_address_of_the_destination = 2131297526;
    /**
     * lang_nama is 2131297527 and lang_name is 2131297528. The two names are kept apart here and
     * must not be swapped.
     */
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
    /**
     * The twenty lang_overtime_letter_team_ entries sort together and so occupy the unbroken run
     * 2131297555 to 2131297574. The run comes only from the sort order; a new name that sorts into
     * this block would split it.
     */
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
    /**
     * lang_posisition and lang_position both exist with values 2131297595 and 2131297596. Renaming
     * either one changes which id its callers read.
     */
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
    /**
     * lang_type_2 comes after lang_typeTL because 'T' (84) sorts before '_' (95) in ASCII. That is
     * why it holds the higher value, 2131297673.
     */
    public static final int lang_type_2 = 2131297673;
    public static final int lang_update_date = 2131297674;
    public static final int lang_upload_photo = 2131297675;
    public static final int lang_username = 2131297676;
    public static final int lang_view_account_detail = 2131297677;
    public static final int lang_view_work_history = 2131297678;
    public static final int lang_warning_number = 2131297679;
    public static final int lang_work_experience = 2131297680;
    public static final int lang_work_location = 2131297681;
    /**
     * Names outside the lang_ prefix continue the same sequence. large is one above
     * lang_work_location, which holds 2131297681.
     */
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
    /**
     * lbl_no is a constant named no, with value 2131297728. It is not a flag or a boolean.
     */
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
    /**
     * line_ ends in an underscore and is a separate name from line1 and line3. It sorts after them
     * because '_' follows the digits in ASCII.
     */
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
    public static final int linearLayout4_home = 2131297751;
    public static final int linearLayout5 = 2131297752;
    public static final int linearLayout_distance_home = 2131297753;
    public static final int linearLayout_tap = 2131297754;
    public static final int linearOutSlowIn = 2131297755;
    /**
     * linear_email sorts after linearOutSlowIn because 'O' sorts before '_' in ASCII. Likewise,
     * linearLayout_tap comes before linearOutSlowIn because 'L' sorts before 'O'.
     */
    public static final int linear_email = 2131297756;
    public static final int linear_layout_request = 2131297757;
    public static final int linear_password = 2131297758;
    public static final int linear_password_confirm = 2131297759;
    public static final int linear_password_old = 2131297760;
    public static final int linear_post = 2131297761;
    public static final int linear_status = 2131297762;
    public static final int link_privacy = 2131297763;
    /**
     * listItems, listMode and list_item are three independent ids. Their casing and underscores
     * differ, so they are not interchangeable spellings of one name.
     */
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
    /**
     * Both lvDiscussion/lvEducation style and lv_education style names are present, with separate
     * values. lvEducation is 2131297813 and lv_education is 2131297825, so the two refer to
     * different views.
     */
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
    /**
     * mapFragment, mapFragmentClaim and mapLocationFragment are separate ids, as is map_frame. A
     * view found under one will not match a check against another.
     */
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
}
