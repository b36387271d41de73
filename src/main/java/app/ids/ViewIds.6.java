package app.ids;

// View resource id constants, rv_city_home through tvLastNearestDistance.
public final class ViewIds {

    /**
     * Each field copies the R.id value of the same name, so a field's name must keep matching the
     * id declared in the layouts. Renaming only the field is harmless, but renaming the resource
     * means changing the right-hand side too, or this line stops compiling.
     */
    public static final int rv_city_home                  = R.id.rv_city_home;
    public static final int rv_compose_upload                  = R.id.rv_compose_upload;
    public static final int rv_digilock_file                  = R.id.rv_digilock_file;
    public static final int rv_district                  = R.id.rv_district;
    public static final int rv_district_home                  = R.id.rv_district_home;
    public static final int rv_document_approver                  = R.id.rv_document_approver;
    /**
     * rv_email and rvemail (further down) are two distinct ids. Finding a view with one never
     * returns the view tagged with the other.
     */
    public static final int rv_email                  = R.id.rv_email;
    public static final int rv_employee_absence_home                  = R.id.rv_employee_absence_home;
    public static final int rv_employee_absence_home_distance                  = R.id.rv_employee_absence_home_distance;
    public static final int rv_employee_address                  = R.id.rv_employee_address;
    public static final int rv_employee_address_home                  = R.id.rv_employee_address_home;
    public static final int rv_employee_geo_location_home                  = R.id.rv_employee_geo_location_home;
    public static final int rv_employee_geo_location_ktp                  = R.id.rv_employee_geo_location_ktp;
    public static final int rv_group                  = R.id.rv_group;
    public static final int rv_inventory                  = R.id.rv_inventory;
    public static final int rv_list_learning_quiz_questions                  = R.id.rv_list_learning_quiz_questions;
    public static final int rv_loan_dashboard                  = R.id.rv_loan_dashboard;
    public static final int rv_locker                  = R.id.rv_locker;
    public static final int rv_log_history                  = R.id.rv_log_history;
    public static final int rv_menu_second                  = R.id.rv_menu_second;
    public static final int rv_menu_submission                  = R.id.rv_menu_submission;
    public static final int rv_menu_utama                  = R.id.rv_menu_utama;
    public static final int rv_news_event                  = R.id.rv_news_event;
    public static final int rv_notification                  = R.id.rv_notification;
    public static final int rv_postal_code                  = R.id.rv_postal_code;
    public static final int rv_postal_code_home                  = R.id.rv_postal_code_home;
    public static final int rv_pph21                  = R.id.rv_pph21;
    public static final int rv_question_answer                  = R.id.rv_question_answer;
    public static final int rv_receipt_photo                  = R.id.rv_receipt_photo;
    public static final int rv_receive                  = R.id.rv_receive;
    public static final int rv_request_approval                  = R.id.rv_request_approval;
    public static final int rv_request_employee_approval                  = R.id.rv_request_employee_approval;
    public static final int rv_request_shift_detail                  = R.id.rv_request_shift_detail;
    /**
     * rv_resign and rv_resignApp are separate resources. The camel-case suffix is part of the id
     * name and is case-sensitive.
     */
    public static final int rv_resign                         = R.id.rv_resign;
    public static final int rv_resignApp                         = R.id.rv_resignApp;
    public static final int rv_reviewer                         = R.id.rv_reviewer;
    public static final int rv_shift_request_approve                         = R.id.rv_shift_request_approve;
    public static final int rv_soc_media                         = R.id.rv_soc_media;
    public static final int rv_state                         = R.id.rv_state;
    public static final int rv_state_home                         = R.id.rv_state_home;
    public static final int rv_sub_district                         = R.id.rv_sub_district;
    public static final int rv_sub_district_home                         = R.id.rv_sub_district_home;
    public static final int rv_take_a_break                         = R.id.rv_take_a_break;
    public static final int rv_todo                         = R.id.rv_todo;
    public static final int rv_todo_list                         = R.id.rv_todo_list;
    public static final int rv_upload_name                         = R.id.rv_upload_name;
    public static final int rv_work_history                         = R.id.rv_work_history;
    /**
     * The rv prefix without an underscore is part of the resource name itself. rvcitizen, rvemail
     * and rvhobby must stay spelled this way to match their layouts.
     */
    public static final int rvcitizen                         = R.id.rvcitizen;
    public static final int rvemail                         = R.id.rvemail;
    public static final int rvhobby                         = R.id.rvhobby;
    public static final int satellite                         = R.id.satellite;
    public static final int saturday                         = R.id.saturday;
    public static final int save_non_transition_alpha                         = R.id.save_non_transition_alpha;
    public static final int save_overlay_view                         = R.id.save_overlay_view;
    public static final int scale                         = R.id.scale;
    public static final int scale_button                         = R.id.scale_button;
    public static final int score                         = R.id.score;
    public static final int screen                         = R.id.screen;
    public static final int scroll                         = R.id.scroll;
    public static final int scrollIndicatorDown                         = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp                         = R.id.scrollIndicatorUp;
    public static final int scrollView                         = R.id.scrollView;
    public static final int scrollable                         = R.id.scrollable;
    public static final int search                         = R.id.search;
    public static final int search_badge                         = R.id.search_badge;
    public static final int search_bar                         = R.id.search_bar;
    public static final int search_box_attendance_approve                         = R.id.search_box_attendance_approve;
    public static final int search_box_claim                         = R.id.search_box_claim;
    public static final int search_box_claim_history                         = R.id.search_box_claim_history;
    public static final int search_box_history_absen                         = R.id.search_box_history_absen;
    public static final int search_box_leave_of_absence                         = R.id.search_box_leave_of_absence;
    public static final int search_box_leave_of_absence_approver                         = R.id.search_box_leave_of_absence_approver;
    public static final int search_box_ot                         = R.id.search_box_ot;
    public static final int search_box_ot_team                         = R.id.search_box_ot_team;
    public static final int search_box_over_business_trip_approver                         = R.id.search_box_over_business_trip_approver;
    public static final int search_box_over_time_letter_approver                         = R.id.search_box_over_time_letter_approver;
    public static final int search_box_payroll                         = R.id.search_box_payroll;
    public static final int search_box_pph21                         = R.id.search_box_pph21;
    public static final int search_button                         = R.id.search_button;
    public static final int search_close_btn                         = R.id.search_close_btn;
    public static final int search_edit_frame                         = R.id.search_edit_frame;
    public static final int search_go_btn                         = R.id.search_go_btn;
    public static final int search_layout                         = R.id.search_layout;
    public static final int search_ll                         = R.id.search_ll;
    public static final int search_mag_icon                         = R.id.search_mag_icon;
    public static final int search_people                         = R.id.search_people;
    public static final int search_plate                         = R.id.search_plate;
    public static final int search_src_text                         = R.id.search_src_text;
    public static final int search_voice_btn                         = R.id.search_voice_btn;
    public static final int second_layout                         = R.id.second_layout;
    public static final int second_spacer                         = R.id.second_spacer;
    public static final int seekbar                         = R.id.seekbar;
    public static final int select_dialog_listview                         = R.id.select_dialog_listview;
    public static final int selected                         = R.id.selected;
    public static final int separator                         = R.id.separator;
    public static final int separator_end                         = R.id.separator_end;
    /**
     * seperator and separator are two different ids. Replacing one with the other makes a lookup
     * find a different view, or none at all.
     */
    public static final int seperator                         = R.id.seperator;
    /**
     * shift_calender and shift_mangement are spelled as their resources are named. Correcting the
     * spelling here alone would break the reference to R.id.
     */
    public static final int shift_calender                         = R.id.shift_calender;
    public static final int shift_mangement                         = R.id.shift_mangement;
    public static final int shift_pager                         = R.id.shift_pager;
    public static final int shift_root_layout                         = R.id.shift_root_layout;
    public static final int shortcut                         = R.id.shortcut;
    public static final int showCustom                         = R.id.showCustom;
    public static final int showHome                         = R.id.showHome;
    public static final int showTitle                         = R.id.showTitle;
    public static final int show_hide_password                         = R.id.show_hide_password;
    public static final int signin                         = R.id.signin;
    public static final int skipCollapsed                         = R.id.skipCollapsed;
    public static final int slide                         = R.id.slide;
    public static final int small                         = R.id.small;
    public static final int smallLabel                         = R.id.smallLabel;
    public static final int small_indicator                         = R.id.small_indicator;
    public static final int snackbar_action                         = R.id.snackbar_action;
    public static final int snackbar_text                         = R.id.snackbar_text;
    public static final int snap                         = R.id.snap;
    public static final int snapMargins                         = R.id.snapMargins;
    public static final int soal                         = R.id.soal;
    public static final int social_toolbar                         = R.id.social_toolbar;
    /**
     * The sp_sort_by_* fields are one id per screen. Every screen's sort control needs its own
     * constant, even where the suffixes look alike, such as approval and approver.
     */
    public static final int sp_sort_by_approval                         = R.id.sp_sort_by_approval;
    public static final int sp_sort_by_approval_claim                        = R.id.sp_sort_by_approval_claim;
    public static final int sp_sort_by_approver                         = R.id.sp_sort_by_approver;
    public static final int sp_sort_by_approver_business_trip                         = R.id.sp_sort_by_approver_business_trip;
    public static final int sp_sort_by_approver_overtime_letter                         = R.id.sp_sort_by_approver_overtime_letter;
    public static final int sp_sort_by_assessment                         = R.id.sp_sort_by_assessment;
    public static final int sp_sort_by_demotion                         = R.id.sp_sort_by_demotion;
    public static final int sp_sort_by_history                         = R.id.sp_sort_by_history;
    public static final int sp_sort_by_history_business_trip;
    public static final int sp_sort_by_history_claim                         = R.id.sp_sort_by_history_claim;
    public static final int sp_sort_by_history_leave                         = R.id.sp_sort_by_history_leave;
    public static final int sp_sort_by_history_loan                         = R.id.sp_sort_by_history_loan;
    public static final int sp_sort_by_history_payroll                         = R.id.sp_sort_by_history_payroll;
    public static final int sp_sort_by_history_pph21                         = R.id.sp_sort_by_history_pph21;
    public static final int sp_sort_by_history_shift                         = R.id.sp_sort_by_history_shift;
    public static final int sp_sort_by_inventory                         = R.id.sp_sort_by_inventory;
    public static final int sp_sort_by_leave_absence                         = R.id.sp_sort_by_leave_absence;
    public static final int sp_sort_by_leave_approver                         = R.id.sp_sort_by_leave_approver;
    public static final int sp_sort_by_loan_approver                          = R.id.sp_sort_by_loan_approver;
    public static final int sp_sort_by_mutation                         = R.id.sp_sort_by_mutation;
    public static final int sp_sort_by_promotion                         = R.id.sp_sort_by_promotion;
    public static final int sp_sort_by_raport                         = R.id.sp_sort_by_raport;
    public static final int sp_sort_by_receive                         = R.id.sp_sort_by_receive;
    public static final int sp_sort_by_request_approval                         = R.id.sp_sort_by_request_approval;
    public static final int sp_sort_by_resign                         = R.id.sp_sort_by_resign;
    public static final int sp_sort_by_resignApp                         = R.id.sp_sort_by_resignApp;
    public static final int sp_sort_by_review                         = R.id.sp_sort_by_review;
    public static final int sp_sort_by_reviewer                         = R.id.sp_sort_by_reviewer;
    public static final int sp_sort_by_shift_request                         = R.id.sp_sort_by_shift_request;
    public static final int sp_sort_by_shift_request_approve                         = R.id.sp_sort_by_shift_request_approve;
    public static final int sp_sort_by_spl                         = R.id.sp_sort_by_spl;
    public static final int sp_sort_by_spl_team                         = R.id.sp_sort_by_spl_team;
    public static final int sp_sort_by_training                         = R.id.sp_sort_by_training;
    public static final int sp_sort_by_warning                         = R.id.sp_sort_by_warning;
    public static final int spacer                         = R.id.spacer;
    public static final int spherical_gl_surface_view                         = R.id.spherical_gl_surface_view;
    public static final int spin_blood_type                         = R.id.spin_blood_type;
    public static final int spin_citizen                         = R.id.spin_citizen;
    public static final int spin_degree                         = R.id.spin_degree;
    public static final int spin_education                         = R.id.spin_education;
    public static final int spin_filter                         = R.id.spin_filter;
    public static final int spin_gender                         = R.id.spin_gender;
    public static final int spin_identity_card                         = R.id.spin_identity_card;
    public static final int spin_lang                         = R.id.spin_lang;
    public static final int spin_leave                         = R.id.spin_leave;
    public static final int spin_location_in                         = R.id.spin_location_in;
    public static final int spin_location_out                         = R.id.spin_location_out;
    public static final int spin_occupation                         = R.id.spin_occupation;
    public static final int spin_overtime_calc_type                         = R.id.spin_overtime_calc_type;
    public static final int spin_overtime_team_employee                         = R.id.spin_overtime_team_employee;
    public static final int spin_overtime_type_employee                         = R.id.spin_overtime_type_employee;
    public static final int spin_relationship                         = R.id.spin_relationship;
    public static final int spin_religion                         = R.id.spin_religion;
    public static final int spin_shift_number                         = R.id.spin_shift_number;
    public static final int spin_shift_number_switch                         = R.id.spin_shift_number_switch;
    public static final int spin_social_media_type                         = R.id.spin_social_media_type;
    public static final int spin_sort                         = R.id.spin_sort;
    public static final int spin_spl_calc_type                         = R.id.spin_spl_calc_type;
    public static final int spin_spl_overtime_type                         = R.id.spin_spl_overtime_type;
    /**
     * The spinn_ prefix is distinct from spin_ and spinner_. All three prefixes appear in resource
     * names and are not interchangeable.
     */
    public static final int spinn_claim_type                         = R.id.spinn_claim_type;
    public static final int spinn_leave_type                         = R.id.spinn_leave_type;
    public static final int spinn_loan_type                         = R.id.spinn_loan_type;
    public static final int spinn_period_loan                         = R.id.spinn_period_loan;
    public static final int spinn_shared                         = R.id.spinn_shared;
    public static final int spinn_shift_name_employee_selected                         = R.id.spinn_shift_name_employee_selected;
    public static final int spinner_city                         = R.id.spinner_city;
    public static final int spinner_city_home                         = R.id.spinner_city_home;
    public static final int spinner_claim                         = R.id.spinner_claim;
    public static final int spinner_district                         = R.id.spinner_district;
    public static final int spinner_district_home                         = R.id.spinner_district_home;
    public static final int spinner_employee                         = R.id.spinner_employee;
    public static final int spinner_family                         = R.id.spinner_family;
    public static final int spinner_parent                         = R.id.spinner_parent;
    public static final int spinner_state                         = R.id.spinner_state;
    public static final int spinner_state_home                         = R.id.spinner_state_home;
    public static final int spinner_sub_district                         = R.id.spinner_sub_district;
    public static final int spinner_sub_district_home                         = R.id.spinner_sub_district_home;
    public static final int split_action_bar                         = R.id.split_action_bar;
    public static final int spread                         = R.id.spread;
    public static final int spread_inside                         = R.id.spread_inside;
    public static final int src_atop                         = R.id.src_atop;
    public static final int src_in                         = R.id.src_in;
    public static final int src_note_view                         = R.id.src_note_view;
    public static final int src_over                         = R.id.src_over;
    /**
     * The srch_ prefix sits alongside search_box_ and sv_ for similar controls. Each prefix comes
     * from its resource name, so pick the constant that matches the layout actually inflated.
     */
    public static final int srch_claim_approver                         = R.id.srch_claim_approver;
    public static final int srch_history_claim                         = R.id.srch_history_claim;
    public static final int srch_history_loan                         = R.id.srch_history_loan;
    public static final int srch_history_payroll                         = R.id.srch_history_payroll;
    public static final int srch_history_pph21                         = R.id.srch_history_pph21;
    public static final int srch_history_spl                         = R.id.srch_history_spl;
    public static final int srch_setting_location                         = R.id.srch_setting_location;
    /**
     * srl_loan_approver and sp_sort_by_loan_approver have extra spaces before the equals sign. The
     * padding does not affect the value.
     */
    public static final int srl_approval_claim                         = R.id.srl_approval_claim;
    public static final int srl_approval_leave_absence                         = R.id.srl_approval_leave_absence;
    public static final int srl_approver_business_trip                         = R.id.srl_approver_business_trip;
    public static final int srl_approver_overtime_letter                         = R.id.srl_approver_overtime_letter;
    public static final int srl_assessment                         = R.id.srl_assessment;
    public static final int srl_attendance_approver                         = R.id.srl_attendance_approver;
    public static final int srl_employee                         = R.id.srl_employee;
    public static final int srl_history                         = R.id.srl_history;
    public static final int srl_history_absen                         = R.id.srl_history_absen;
    public static final int srl_history_business_trip;
    public static final int srl_history_leave                         = R.id.srl_history_leave;
    public static final int srl_history_loan                         = R.id.srl_history_loan;
    public static final int srl_history_payroll                         = R.id.srl_history_payroll;
    public static final int srl_history_raport                         = R.id.srl_history_raport;
    public static final int srl_history_review                         = R.id.srl_history_review;
    public static final int srl_history_training                         = R.id.srl_history_training;
    /**
     * srl_histoy_claim matches its resource name letter for letter. The other srl_history_* fields
     * use a different spelling, so this one can't be found by searching for "history".
     */
    public static final int srl_histoy_claim                         = R.id.srl_histoy_claim;
    public static final int srl_inventory                         = R.id.srl_inventory;
    public static final int srl_leave_approver                         = R.id.srl_leave_approver;
    public static final int srl_leave_of_absence                         = R.id.srl_leave_of_absence;
    public static final int srl_loan_approver                          = R.id.srl_loan_approver;
    public static final int srl_notif                         = R.id.srl_notif;
    public static final int srl_overtime_letter                         = R.id.srl_overtime_letter;
    public static final int srl_overtime_letter_team                         = R.id.srl_overtime_letter_team;
    public static final int srl_receive                         = R.id.srl_receive;
    public static final int srl_request_employee                         = R.id.srl_request_employee;
    public static final int srl_reviewer                         = R.id.srl_reviewer;
    public static final int srl_shift                         = R.id.srl_shift;
    public static final int srl_shift_approval                         = R.id.srl_shift_approval;
    public static final int srl_shift_request                         = R.id.srl_shift_request;
    public static final int standard                         = R.id.standard;
    public static final int start                         = R.id.start;
    public static final int start_date_group                         = R.id.start_date_group;
    public static final int status_approval                         = R.id.status_approval;
    public static final int status_bar_latest_event_content                         = R.id.status_bar_latest_event_content;
    public static final int status_last_approve                         = R.id.status_last_approve;
    public static final int stretch                         = R.id.stretch;
    /**
     * subject_emailInfo mixes underscore and camel case exactly as its resource does, so keep both
     * parts when referring to it.
     */
    public static final int subject_emailInfo                         = R.id.subject_emailInfo;
    public static final int subject_page                         = R.id.subject_page;
    public static final int subject_todo                         = R.id.subject_todo;
    public static final int submenuarrow                         = R.id.submenuarrow;
    public static final int submit                         = R.id.submit;
    public static final int submit_area                         = R.id.submit_area;
    public static final int sunday                         = R.id.sunday;
    public static final int surface_view                         = R.id.surface_view;
    public static final int sv_approval                         = R.id.sv_approval;
    public static final int sv_approver                         = R.id.sv_approver;
    public static final int sv_approver_business_trip                         = R.id.sv_approver_business_trip;
    public static final int sv_approver_overtime_letter                         = R.id.sv_approver_overtime_letter;
    public static final int sv_assessment                         = R.id.sv_assessment;
    public static final int sv_demotion                         = R.id.sv_demotion;
    public static final int sv_group                         = R.id.sv_group;
    public static final int sv_history                         = R.id.sv_history;
    public static final int sv_history_business_trip;
    public static final int sv_history_leave                         = R.id.sv_history_leave;
    public static final int sv_history_shift                         = R.id.sv_history_shift;
    public static final int sv_inventory                         = R.id.sv_inventory;
    public static final int sv_layout                         = R.id.sv_layout;
    public static final int sv_leave_absence                         = R.id.sv_leave_absence;
    public static final int sv_leave_approver                         = R.id.sv_leave_approver;
    public static final int sv_mutation                         = R.id.sv_mutation;
    public static final int sv_news_event                         = R.id.sv_news_event;
    public static final int sv_notif                         = R.id.sv_notif;
    public static final int sv_promotion                         = R.id.sv_promotion;
    public static final int sv_raport                         = R.id.sv_raport;
    public static final int sv_receive                         = R.id.sv_receive;
    public static final int sv_request_approval                         = R.id.sv_request_approval;
    public static final int sv_resign                         = R.id.sv_resign;
    public static final int sv_resignApp                         = R.id.sv_resignApp;
    public static final int sv_review                         = R.id.sv_review;
    public static final int sv_reviewer                         = R.id.sv_reviewer;
    public static final int sv_search_loan_approver                         = R.id.sv_search_loan_approver;
    public static final int sv_shift_request                         = R.id.sv_shift_request;
    public static final int sv_shift_request_approve                         = R.id.sv_shift_request_approve;
    public static final int sv_spl                         = R.id.sv_spl;
    public static final int sv_spl_team                         = R.id.sv_spl_team;
    public static final int sv_todo                         = R.id.sv_todo;
    public static final int sv_training                         = R.id.sv_training;
    public static final int sv_warning                         = R.id.sv_warning;
    public static final int switch_auto_absence                         = R.id.switch_auto_absence;
    public static final int tab                         = R.id.tab;
    public static final int tabHost                         = R.id.tabHost;
    public static final int tabMode                         = R.id.tabMode;
    /**
     * tab_PPh21 differs in case from rv_pph21 and tab_pph21_module. Resource names are
     * case-sensitive, so each field refers to its own id.
     */
    public static final int tab_PPh21                         = R.id.tab_PPh21;
    public static final int tab_assessment_module                         = R.id.tab_assessment_module;
    public static final int tab_attendance                         = R.id.tab_attendance;
    public static final int tab_attendance_module                         = R.id.tab_attendance_module;
    public static final int tab_claim                         = R.id.tab_claim;
    public static final int tab_claim_module                         = R.id.tab_claim_module;
    public static final int tab_insentive                         = R.id.tab_insentive;
    public static final int tab_inventory_module                         = R.id.tab_inventory_module;
    public static final int tab_layout                         = R.id.tab_layout;
    public static final int tab_layout_personal_management                         = R.id.tab_layout_personal_management;
    public static final int tab_layout_selection                         = R.id.tab_layout_selection;
    public static final int tab_leave                         = R.id.tab_leave;
    public static final int tab_leave_module                         = R.id.tab_leave_module;
    public static final int tab_loan                         = R.id.tab_loan;
    public static final int tab_loan_module                         = R.id.tab_loan_module;
    public static final int tab_payroll                         = R.id.tab_payroll;
    public static final int tab_payroll_module                         = R.id.tab_payroll_module;
    public static final int tab_pph21_module                         = R.id.tab_pph21_module;
    public static final int tab_profile_module                         = R.id.tab_profile_module;
    public static final int tab_setting                         = R.id.tab_setting;
    public static final int tab_shift_management                         = R.id.tab_shift_management;
    public static final int tab_shift_module                         = R.id.tab_shift_module;
    public static final int tab_training_module                         = R.id.tab_training_module;
    public static final int tabs                         = R.id.tabs;
    public static final int tag_accessibility_actions                         = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans                         = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading                         = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title                         = R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable                         = R.id.tag_screen_reader_focusable;
    public static final int tag_transition_group                         = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager                         = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners                         = R.id.tag_unhandled_key_listeners;
    public static final int tax                         = R.id.tax;
    public static final int tax_status                         = R.id.tax_status;
    public static final int tb_logout                         = R.id.tb_logout;
    public static final int template                         = R.id.template;
    public static final int term_condition_text                         = R.id.term_condition_text;
    public static final int terrain                         = R.id.terrain;
    public static final int test_checkbox_android_button_tint                         = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint                         = R.id.test_checkbox_app_button_tint;
    public static final int test_image                         = R.id.test_image;
    public static final int text                         = R.id.text;
    /**
     * text01, text02 and text05 each name their own resource. Their numbers are part of the id,
     * not an index, so nothing here can be computed from the digits.
     */
    public static final int text01                         = R.id.text01;
    public static final int text02                         = R.id.text02;
    public static final int text05                         = R.id.text05;
    public static final int text2                         = R.id.text2;
    public static final int textEnd                         = R.id.textEnd;
    /**
     * textInputLayout, textInputLayout2, textInputLayout_ and textInputLayout_c are four separate
     * ids. The trailing underscore and letter are part of the name.
     */
    public static final int textInputLayout                        = R.id.textInputLayout;
    public static final int textInputLayout2                         = R.id.textInputLayout2;
    public static final int textInputLayout_                         = R.id.textInputLayout_;
    public static final int textInputLayout_c                         = R.id.textInputLayout_c;
    public static final int textSpacerNoButtons                         = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle                         = R.id.textSpacerNoTitle;
    public static final int textStart                         = R.id.textStart;
    public static final int textView                         = R.id.textView;
    public static final int textView10                         = R.id.textView10;
    public static final int textView11                         = R.id.textView11;
    public static final int textView14                         = R.id.textView14;
    /**
     * textView14_team and textView14 are separate ids. Code that handles both must look each one
     * up by its own constant.
     */
    public static final int textView14_team                    = R.id.textView14_team;
    public static final int textView15                         = R.id.textView15;
    public static final int textView2                         = R.id.textView2;
    public static final int textView3                         = R.id.textView3;
    public static final int textView4                         = R.id.textView4;
    public static final int textView5                         = R.id.textView5;
    public static final int textView6                         = R.id.textView6;
    public static final int textView7                         = R.id.textView7;
    public static final int textView8                         = R.id.textView8;
    public static final int textView9                         = R.id.textView9;
    public static final int text_action                         = R.id.text_action;
    public static final int text_attendance                         = R.id.text_attendance;
    public static final int text_attendance_and_overtime                           = R.id.text_attendance_and_overtime;
    public static final int text_count                         = R.id.text_count;
    public static final int text_id                         = R.id.text_id;
    public static final int text_info                         = R.id.text_info;
    public static final int text_input_end_icon                         = R.id.text_input_end_icon;
    public static final int text_input_start_icon                         = R.id.text_input_start_icon;
    public static final int text_layout                         = R.id.text_layout;
    public static final int text_leave                         = R.id.text_leave;
    public static final int text_leave_and_leave_of_absence                          = R.id.text_leave_and_leave_of_absence;
    public static final int text_personal                         = R.id.text_personal;
    public static final int textinput_counter                         = R.id.textinput_counter;
    public static final int textinput_error                         = R.id.textinput_error;
    public static final int textinput_helper_text                         = R.id.textinput_helper_text;
    public static final int texture_view                         = R.id.texture_view;
    public static final int third_layout                         = R.id.third_layout;
    public static final int third_spacer                         = R.id.third_spacer;
    public static final int thursday                         = R.id.thursday;
    public static final int time                         = R.id.time;
    public static final int time_display                         = R.id.time_display;
    public static final int time_display_background                         = R.id.time_display_background;
    public static final int time_display_background_end                         = R.id.time_display_background_end;
    public static final int time_display_end                         = R.id.time_display_end;
    public static final int time_picker                         = R.id.time_picker;
    public static final int time_picker_dialog                         = R.id.time_picker_dialog;
    public static final int time_picker_end                         = R.id.time_picker_end;
    public static final int time_picker_header                         = R.id.time_picker_header;
    public static final int time_picker_header_end                         = R.id.time_picker_header_end;
    /**
     * time_seperator keeps this spelling because the right-hand side must name the resource
     * exactly as declared.
     */
    public static final int time_seperator                         = R.id.time_seperator;
    public static final int title                         = R.id.title;
    public static final int titleDividerNoCustom                         = R.id.titleDividerNoCustom;
    public static final int title_head                         = R.id.title_head;
    public static final int title_part                         = R.id.title_part;
    public static final int title_template                         = R.id.title_template;
    public static final int todoButton                         = R.id.todoButton;
    public static final int todo_root_layout                         = R.id.todo_root_layout;
    public static final int toggle_star                         = R.id.toggle_star;
    public static final int toolbar                         = R.id.toolbar;
    public static final int toolbar_attendance                         = R.id.toolbar_attendance;
    public static final int toolbar_claim                         = R.id.toolbar_claim;
    public static final int toolbar_inventory                         = R.id.toolbar_inventory;
    public static final int toolbar_leave                         = R.id.toolbar_leave;
    public static final int toolbar_loan                         = R.id.toolbar_loan;
    public static final int toolbar_location                         = R.id.toolbar_location;
    public static final int toolbar_payroll                         = R.id.toolbar_payroll;
    public static final int toolbar_pph21                         = R.id.toolbar_pph21;
    public static final int toolbar_profile                         = R.id.toolbar_profile;
    public static final int toolbar_shift                         = R.id.toolbar_shift;
    public static final int top                         = R.id.top;
    public static final int topPanel                         = R.id.topPanel;
    public static final int top_to_bottom                         = R.id.top_to_bottom;
    public static final int total_layout                         = R.id.total_layout;
    public static final int touch_outside                         = R.id.touch_outside;
    public static final int transition_current_scene                         = R.id.transition_current_scene;
    public static final int transition_layout_save                         = R.id.transition_layout_save;
    public static final int transition_position                         = R.id.transition_position;
    public static final int transition_scene_layoutid_cache                         = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform                         = R.id.transition_transform;
    public static final int tuesday                         = R.id.tuesday;
    public static final int turn_button                         = R.id.turn_button;
    public static final int tvDistance                         = R.id.tvDistance;
    public static final int tvForgotPassword                         = R.id.tvForgotPassword;
    public static final int tvJudul1                         = R.id.tvJudul1;
    public static final int tvLastNearestDistance                         = R.id.tvLastNearestDistance;

}
