package app.ids;

// View ID constants.
public final class ViewIds {

    /**
     * Each field takes its value once, when this class is initialized, and none reads another
     * field here, so lines can be reordered or regrouped freely. Where the right-hand side is a
     * compile-time constant, javac copies the number into every class that reads the field, so
     * those classes must be rebuilt when the number changes or they keep the old one.
     */
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_shutter = R.id.exo_shutter;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    public static final int exo_vr = R.id.exo_vr;
    public static final int fl_video_post = R.id.fl_video_post;
    public static final int fl_receipt_photo_attachment = R.id.fl_receipt_photo_attachment;
    public static final int file_name = R.id.file_name;
    public static final int fl_claim_photo_attachment = R.id.fl_claim_photo_attachment;
    public static final int fastOutLinearIn = R.id.fastOutLinearIn;
    public static final int fab = R.id.fab;
    public static final int fastOutSlowIn = R.id.fastOutSlowIn;
    public static final int fade = R.id.fade;
    public static final int et_name_popup_approval_leave_absence = R.id.et_name_popup_approval_leave_absence;
    public static final int et_nominal_popup_approver_claim = R.id.et_nominal_popup_approver_claim;
    public static final int et_periode_popup_approver_loan = R.id.et_periode_popup_approver_loan;
    public static final int et_phone_number = R.id.et_phone_number;
    public static final int et_position = R.id.et_position;
    /**
     * The trailing underscore is part of the identifier, so this field is distinct from
     * et_position on the line above. Both names must stay in step with the members they copy.
     */
    public static final int et_position_to_ = R.id.et_position_to_;
    public static final int et_personal_email = R.id.et_personal_email;
    public static final int et_reason_popup_approver_resign = R.id.et_reason_popup_approver_resign;
    public static final int et_resign_date = R.id.et_resign_date;
    public static final int et_period_start = R.id.et_period_start;
    public static final int et_sub_devision = R.id.et_sub_devision;
    public static final int et_office_geo_location = R.id.et_office_geo_location;
    public static final int et_overtime_letter_team_hour = R.id.et_overtime_letter_team_hour;
    public static final int et_overtime_letter_team_minute = R.id.et_overtime_letter_team_minute;
    public static final int et_overtime_letter_team_nama = R.id.et_overtime_letter_team_nama;
    // Assigned elsewhere in the class.
    public static final int et_start_date_business_trip;
    /**
     * The blank final just above has no initializer, so Java requires exactly one assignment to it
     * in a static initializer of this class, or the class does not compile. Code that reads it
     * while this class is still initializing, such as through a cycle of static initializers, sees
     * 0 instead.
     */
    public static final int et_overtime_minute = R.id.et_overtime_minute;
    public static final int et_overtime_date = R.id.et_overtime_date;
    public static final int et_type_popup_approval_leave_absence = R.id.et_type_popup_approval_leave_absence;
    public static final int et_type_popup_approver_loan = R.id.et_type_popup_approver_loan;
    public static final int et_share_file = R.id.et_share_file;
    public static final int et_overtime_letter_team_date = R.id.et_overtime_letter_team_date;
    /**
     * lang-style near-duplicates apply here too: et_overtime_letter_team_desce and
     * et_overtime_letter_team_description on the next line each copy their own member. Removing
     * either breaks every reader of that name.
     */
    public static final int et_overtime_letter_team_desce = R.id.et_overtime_letter_team_desce;
    public static final int et_overtime_letter_team_description = R.id.et_overtime_letter_team_description;
    public static final int et_type_approver_ot_dialog = R.id.et_type_approver_ot_dialog;
    public static final int et_type_popup_approver_claim = R.id.et_type_popup_approver_claim;
    public static final int et_type_popup_approver_leave = R.id.et_type_popup_approver_leave;
    public static final int et_overtime_hour= R.id.et_overtime_hour;
    public static final int et_spl_description = R.id.et_spl_description;
    public static final int et_notes_indicator = R.id.et_notes_indicator;
    public static final int et_social_media_name = R.id.et_social_media_name;
    public static final int et_name_profile = R.id.et_name_profile;
    public static final int et_office_code = R.id.et_office_code;
    public static final int et_office_description = R.id.et_office_description;
    public static final int et_start_year =R.id.et_start_year;
    public static final int et_start_date = R.id.et_start_date;
    public static final int et_start_date_approver_dialog = R.id.et_start_date_approver_dialog;
    public static final int et_training_name = R.id.et_training_name;
    public static final int et_office_distance = R.id.et_office_distance;

    public static final int et_office_address = R.id.et_office_address;
    public static final int et_postal_code = R.id.et_postal_code;
    public static final int et_username = R.id.et_username;
    public static final int et_postal_code_home = R.id.et_postal_code_home;
    public static final int et_place_of_birth = R.id.et_place_of_birth;
    public static final int et_notes = R.id.et_notes;

    public static final int et_myProfile_name = R.id.et_myProfile_name;
    public static final int et_myProfile_office_loc = R.id.et_myProfile_office_loc;
    public static final int et_myProfile_position = R.id.et_myProfile_position;
    public static final int et_myProfile_level = R.id.et_myProfile_level;
    public static final int et_myProfile_grade = R.id.et_myProfile_grade;
    public static final int et_myProfile_nik = R.id.et_myProfile_nik;
    public static final int et_myProfile_tax = R.id.et_myProfile_tax;
    public static final int et_myProfile_employee_status = R.id.et_myProfile_employee_status;
    public static final int et_myProfile_phone_number = R.id.et_myProfile_phone_number;
    public static final int et_myProfile_mobile_number = R.id.et_myProfile_mobile_number;
    public static final int et_myProfile_religion = R.id.et_myProfile_religion;
    /**
     * Written with a lowercase "p", unlike the et_myProfile_ fields above it. A caller following
     * the group's pattern and writing et_myProfile_gender will not compile.
     */
    public static final int et_myprofile_gender = R.id.et_myprofile_gender;

    public static final int et_new_subject_todo = R.id.et_new_subject_todo;
    public static final int et_new_description_todo = R.id.et_new_description_todo;
    public static final int et_new_dueDate_todo = R.id.et_new_dueDate_todo;

    public static final int filter_chip = R.id.filter_chip;
    public static final int fourth_layout = R.id.fourth_layout;
    public static final int frame_layout_video = R.id.frame_layout_video;
    public static final int forever = R.id.forever;
    public static final int foto_approval = R.id.foto_approval;
    public static final int has_played = R.id.has_played;
    public static final int hci_logo = R.id.hci_logo;
    public static final int hideable = R.id.hideable;
    public static final int hours = R.id.hours;
    public static final int hour_space = R.id.hour_space;
    public static final int hour_space_end = R.id.hour_space_end;
    public static final int hours_end = R.id.hours_end;
    public static final int img = R.id.img;
    public static final int img1 = R.id.img1;
    public static final int icon_group = R.id.icon_group;
    public static final int insentive_pager = R.id.insentive_pager;
    public static final int imageView3 = R.id.imageView3;
    public static final int imageView4 = R.id.imageView4;
    public static final int info = R.id.info;
    public static final int item_add_location = R.id.item_add_location;
    public static final int italic = R.id.italic;
    public static final int iv_url = R.id.iv_url;
    public static final int iv_self_photo_attendance = R.id.iv_self_photo_attendance;
    public static final int iv_plus_count = R.id.iv_plus_count;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_download = R.id.iv_download;
    public static final int il_overtime_minute = R.id.il_overtime_minute;
    public static final int labeled = R.id.labeled;
    public static final int lang_account_setting = R.id.lang_account_setting;
    public static final int lang_approval_date = R.id.lang_approval_date;
    public static final int lang_approval_name = R.id.lang_approval_name;
    public static final int lang_approver_name = R.id.lang_approver_name;
    public static final int lang_bank = R.id.lang_bank;
    public static final int lang_bank_param_name = R.id.lang_bank_param_name;
    public static final int lang_blood_type = R.id.lang_blood_type;
    public static final int lang_change_password = R.id.lang_change_password;
    public static final int lang_check_in = R.id.lang_check_in;
    /**
     * Names ending in "TL" are separate fields from the same name without the suffix, such as
     * lang_check_in on the line above. They are not aliases.
     */
    public static final int lang_check_inTL = R.id.lang_check_inTL;
    public static final int lang_check_out = R.id.lang_check_out;
    public static final int lang_check_outTL = R.id.lang_check_outTL;
    public static final int lang_citizen = R.id.lang_citizen;
    public static final int lang_company_setting= R.id.lang_company_setting;
    public static final int lang_amountTL = R.id.lang_amountTL;
    public static final int lang_end_date = R.id.lang_end_date;
    public static final int lang_addressTL = R.id.lang_addressTL;
    public static final int lang_business_trip_desTL = R.id.lang_business_trip_desTL;
    public static final int lang_company_address = R.id.lang_company_address;
    public static final int lang_commentTL = R.id.lang_commentTL;
    public static final int lang_cityTL = R.id.lang_cityTL;
    /**
     * Java names are case-sensitive, so lang_employe_nameTl here and lang_employe_nameTL a few
     * lines down are two separate fields copying two separate members. A rename or search that
     * ignores case will hit both.
     */
    public static final int lang_employe_nameTl = R.id.lang_employe_nameTl;
    public static final int lang_distance_is_mesure = R.id.lang_distance_is_mesure;
    public static final int lang_effecvite = R.id.lang_effecvite;
    /**
     * Differs from lang_employe_nameTl above only by the case of the final letter. Callers must
     * use the exact spelling of the one they mean.
     */
    public static final int lang_employe_nameTL = R.id.lang_employe_nameTL;
    /**
     * lang_employee_backupTL, lang_employe_backup and lang_employee_backup are three distinct
     * fields. The spelling with one "e" and the one with two are not aliases.
     */
    public static final int lang_employee_backupTL = R.id.lang_employee_backupTL;
    public static final int lang_attendanceTL = R.id.lang_attendanceTL;
    public static final int lang_dateTL = R.id.lang_dateTL;
    public static final int lang_amount_payroll = R.id.lang_amount_payroll;
    public static final int lang_desc = R.id.lang_desc;
    public static final int lang_assessment_date = R.id.lang_assessment_date;
    public static final int lang_assessment_location = R.id.lang_assessment_location;
    public static final int lang_assessment_status = R.id.lang_assessment_status;
    public static final int lang_Score = R.id.lang_Score;
    public static final int lang_assessment_score = R.id.lang_assessment_score;
    public static final int lang_employee = R.id.lang_employee;
    /**
     * The doubled "TLTL" is part of the name. This field is distinct from lang_descriptionTL on
     * the next line, and each needs its own member on the right-hand side.
     */
    public static final int lang_descriptionTLTL = R.id.lang_descriptionTLTL;
    public static final int lang_descriptionTL = R.id.lang_descriptionTL;
    public static final int lang_effecvite_date = R.id.lang_effecvite_date;
    public static final int lang_employeeTL = R.id.lang_employeeTL;
    public static final int lang_employee_status = R.id.lang_employee_status;
    public static final int lang_family_information = R.id.lang_family_information;
    public static final int lang_finish_date = R.id.lang_finish_date;
    public static final int lang_geo_locationTL = R.id.lang_geo_locationTL;
    public static final int lang_departement_name = R.id.lang_departement_name;
    public static final int lang_date_of_birth = R.id.lang_date_of_birth;
    public static final int lang_identity_name = R.id.lang_identity_name;
    public static final int lang_header_password = R.id.lang_header_password;
    public static final int lang_departement_suspension = R.id.lang_departement_suspension;
    public static final int lang_employe_name_suspension = R.id.lang_employe_name_suspension;
    public static final int lang_employee_code_suspension = R.id.lang_employee_code_suspension;
    public static final int lang_employee_grade= R.id.lang_employee_grade;
    public static final int lang_employee_level= R.id.lang_employee_level;
    public static final int lang_assessment_name= R.id.lang_assessment_name;
    public static final int lang_cycle= R.id.lang_cycle;
    public static final int lang_contract_number= R.id.lang_contract_number;
    public static final int lang_employe_pos = R.id.lang_employe_pos;
    public static final int lang_hobby = R.id.lang_hobby;
    public static final int lang_elearning = R.id.lang_elearning;
    public static final int lang_id_card_no = R.id.lang_id_card_no;
    public static final int lang_id_card_type = R.id.lang_id_card_type;
    public static final int lang_identity_card = R.id.lang_identity_card;
    public static final int lang_installment = R.id.lang_installment;
    public static final int lang_allowance_date = R.id.lang_allowance_date;
    public static final int lang_description = R.id.lang_description;
    public static final int lang_holiday = R.id.lang_holiday;
    public static final int lang_city_home = R.id.lang_city_home;
    public static final int lang_address = R.id.lang_address;
    public static final int lang_district_home= R.id.lang_district_home;
    public static final int lang_email = R.id.lang_email;
    public static final int lang_gender = R.id.lang_gender;
    public static final int lang_finalization_date = R.id.lang_finalization_date;
    public static final int lang_birth_date = R.id.lang_birth_date;
    public static final int lang_filter_tv = R.id.lang_filter_tv;
    public static final int lang_extra_meal = R.id.lang_extra_meal;
    public static final int lang_extra_mealtv = R.id.lang_extra_mealtv;
    public static final int lang_extra_mealtvb = R.id.lang_extra_mealtvb;
    public static final int lang_family = R.id.lang_family;
    public static final int image_type_history = R.id.image_type_history;
    public static final int image_view_history = R.id.image_view_history;
    public static final int image_view_details = R.id.image_view_details;
    public static final int item_view_detail = R.id.item_view_detail;
    public static final int iv_dashboard_profile   = R.id.iv_dashboard_profile;
    public static final int image_layout = R.id.image_layout;
    public static final int iv_change_photo = R.id.iv_change_photo;
    public static final int iv_download_photo = R.id.iv_download_photo;
    public static final int img3 = R.id.img3;
    public static final int img2 = R.id.img2;
    public static final int get_detail_payroll = R.id.get_detail_payroll;
    public static final int get_detail_pph21 = R.id.get_detail_pph21;
    public static final int get_photo = R.id.get_photo;
    public static final int get_photo_receipt = R.id.get_photo_receipt;
    public static final int get_photo_self = R.id.get_photo_self;
    public static final int group = R.id.group;
    public static final int group_divider = R.id.group_divider;
    public static final int group_lalala = R.id.group_lalala;
    public static final int group_uatma = R.id.group_uatma;
    public static final int groups = R.id.groups;
    public static final int grup = R.id.grup;
    public static final int fill_large_indicator = R.id.fill_large_indicator;
    public static final int fill_horizontal = R.id.fill_horizontal;
    public static final int filled = R.id.filled;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int ghost_view = R.id.ghost_view;
    public static final int guideline4 = R.id.guideline4;
    public static final int frameLayout14 = R.id.frameLayout14;
    public static final int home = R.id.home;
    public static final int form_subject = R.id.form_subject;
    public static final int imageView = R.id.imageView;
    public static final int imageView5 = R.id.imageView5;
    public static final int imageView6 = R.id.imageView6;
    public static final int img79 = R.id.img79;
    public static final int image_multi = R.id.image_multi;
    public static final int imageView2 = R.id.imageView2;
    public static final int img_profile_post = R.id.img_profile_post;
    public static final int iv_image_group = R.id.iv_image_group;
    public static final int iv_profile = R.id.iv_profile;
    public static final int image_no_data = R.id.image_no_data;
    public static final int image_break_time = R.id.image_break_time;
    public static final int img_company_logo = R.id.img_company_logo;
    public static final int et_nominal_balance = R.id.et_nominal_balance;
    public static final int et_office_name = R.id.et_office_name;
    public static final int et_nominal_claim = R.id.et_nominal_claim;
    public static final int ic_magnify = R.id.ic_magnify;
    public static final int input_search = R.id.input_search;

    public static final int img_leave_absence_full = R.id.img_leave_absence_full;
    public static final int iv_config = R.id.iv_config;

    public static final int et_name = R.id.et_name;
    public static final int et_name_group = R.id.et_name_group;
    public static final int et_period_expired = R.id.et_period_expired;
    public static final int et_post_write = R.id.et_post_write;
    public static final int et_shift_comment_approver_dialog = R.id.et_shift_comment_approver_dialog;
    public static final int et_shift_date_edit = R.id.et_shift_date_edit;
    public static final int et_shift_event_date = R.id.et_shift_event_date;
    public static final int et_shift_number_edit = R.id.et_shift_number_edit;
    public static final int et_shift_request_date_approver_dialog = R.id.et_shift_request_date_approver_dialog;
    public static final int et_shift_request_date_dialog_detail = R.id.et_shift_request_date_dialog_detail;
    public static final int et_shift_request_number_approver_dialog = R.id.et_shift_request_number_approver_dialog;
    public static final int et_shift_request_number_dialog_detail = R.id.et_shift_request_number_dialog_detail;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fabButtonTodo = R.id.fabButtonTodo;
    public static final int fabMenu = R.id.fabMenu;
    public static final int fab_compose = R.id.fab_compose;
    public static final int fill = R.id.fill;
    public static final int fill_vertical = R.id.fill_vertical;
    public static final int fit = R.id.fit;
    public static final int fitToContents = R.id.fitToContents;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int foto = R.id.foto;
    public static final int foto_tag = R.id.foto_tag;
    public static final int foto_tag_absen = R.id.foto_tag_absen;
    public static final int fragmentku = R.id.fragmentku;
    public static final int frame_inbox = R.id.frame_inbox;
    public static final int frame_layout = R.id.frame_layout;
    public static final int frame_layout_post = R.id.frame_layout_post;
    public static final int frame_notification = R.id.frame_notification;
    public static final int frame_todo = R.id.frame_todo;
    public static final int friday = R.id.friday;
    public static final int friend_layout = R.id.friend_layout;
    public static final int from_layout = R.id.from_layout;
    public static final int gone = R.id.gone;
    public static final int gv_video = R.id.gv_video;
    public static final int header = R.id.header;
    public static final int header_layout = R.id.header_layout;
    public static final int health_type_code = R.id.health_type_code;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int horizontal = R.id.horizontal;
    public static final int hs_radio = R.id.hs_radio;
    public static final int hybrid = R.id.hybrid;
    public static final int icon = R.id.icon;
    public static final int icon_only = R.id.icon_only;
    public static final int ifRoom = R.id.ifRoom;
    public static final int image = R.id.image;
    public static final int image1 = R.id.image1;
    public static final int image2 = R.id.image2;
    public static final int image3 = R.id.image3;
    public static final int image4 = R.id.image4;
    public static final int imageView7 = R.id.imageView7;
    public static final int image_company_detail = R.id.image_company_detail;
    public static final int image_id = R.id.image_id;
    public static final int image_no_data_notif = R.id.image_no_data_notif;
    public static final int image_no_data_raport = R.id.image_no_data_raport;
    public static final int image_no_data_receive = R.id.image_no_data_receive;
    public static final int image_no_data_review = R.id.image_no_data_review;
    public static final int image_no_data_training = R.id.image_no_data_training;
    public static final int image_sosmed = R.id.image_sosmed;
    public static final int image_training_info = R.id.image_training_info;
    public static final int img_capture_receipt_claim = R.id.img_capture_receipt_claim;
    public static final int img_capture_self_claim = R.id.img_capture_self_claim;
    public static final int img_card_profile_comment = R.id.img_card_profile_comment;
    public static final int img_check_list = R.id.img_check_list;
    public static final int img_file_icon_locker = R.id.img_file_icon_locker;
    public static final int img_leave_absence = R.id.img_leave_absence;
    public static final int img_menu_item = R.id.img_menu_item;
    public static final int img_play_button = R.id.img_play_button;
    public static final int img_post_upload_card = R.id.img_post_upload_card;
    public static final int img_profile_cv = R.id.img_profile_cv;
    public static final int img_profile_detail = R.id.img_profile_detail;
    public static final int img_profile_friend_list = R.id.img_profile_friend_list;
    public static final int img_profile_post_write = R.id.img_profile_post_write;
    public static final int img_sick_letter_photo = R.id.img_sick_letter_photo;
    public static final int img_team = R.id.img_team;
    public static final int img_upload = R.id.img_upload;
    public static final int img_video = R.id.img_video;
    public static final int inInputLayout = R.id.inInputLayout;
    public static final int inInputLayoutTime = R.id.inInputLayoutTime;
    public static final int inbox_root = R.id.inbox_root;
    public static final int inline = R.id.inline;
    public static final int input_layout = R.id.input_layout;
    public static final int invisible = R.id.invisible;
    public static final int item_approval_history = R.id.item_approval_history;
    public static final int item_approve_request = R.id.item_approve_request;
    public static final int item_inbox = R.id.item_inbox;
    public static final int item_search = R.id.item_search;
    public static final int iv_asc_icon = R.id.iv_asc_icon;
    public static final int iv_claim_photo_attachment = R.id.iv_claim_photo_attachment;
    public static final int iv_company_logo = R.id.iv_company_logo;
    public static final int iv_dashboard = R.id.iv_dashboard;
    public static final int iv_delete_notif = R.id.iv_delete_notif;
    public static final int iv_delete_photo = R.id.iv_delete_photo;
    public static final int iv_desc_icon = R.id.iv_desc_icon;
    public static final int iv_discussion_profile = R.id.iv_discussion_profile;
    public static final int iv_download_self_photo = R.id.iv_download_self_photo;
    public static final int iv_edit = R.id.iv_edit;
    public static final int iv_file = R.id.iv_file;
    public static final int iv_get_photo = R.id.iv_get_photo;
    public static final int iv_history = R.id.iv_history;
    public static final int iv_information_type = R.id.iv_information_type;
    public static final int iv_information_type_dialog = R.id.iv_information_type_dialog;
    public static final int iv_min_count = R.id.iv_min_count;
    public static final int iv_newFile = R.id.iv_newFile;
    public static final int iv_newFolder = R.id.iv_newFolder;
    public static final int iv_pic_profile = R.id.iv_pic_profile;
    public static final int iv_profile_comment = R.id.iv_profile_comment;
    public static final int iv_receipt_photo_attachment = R.id.iv_receipt_photo_attachment;
    public static final int iv_select_all_notif = R.id.iv_select_all_notif;
    public static final int iv_social_photo = R.id.iv_social_photo;
    public static final int iv_spin_post = R.id.iv_spin_post;
    public static final int iv_type_dialog = R.id.iv_type_dialog;
    public static final int iv_userPhoto_email = R.id.iv_userPhoto_email;
    public static final int keterangan = R.id.keterangan;
    public static final int l_atas = R.id.l_atas;
    public static final int lang_address_home = R.id.lang_address_home;
    public static final int lang_adjustment_code = R.id.lang_adjustment_code;
    public static final int lang_adjustment_type = R.id.lang_adjustment_type;
    public static final int lang_after_balanceTL = R.id.lang_after_balanceTL;
    /**
     * lang_amount and lang_amountTL, which appears earlier, are independent fields. Changing one
     * source member leaves the other field's value as it was.
     */
    public static final int lang_amount = R.id.lang_amount;
    public static final int lang_answer = R.id.lang_answer;
    public static final int lang_approval_status = R.id.lang_approval_status;
    public static final int lang_attendance_backdate_code = R.id.lang_attendance_backdate_code;
    public static final int lang_attendance_date = R.id.lang_attendance_date;
    /**
     * lang_attendance_date and lang_attendance_dateTL on the next line copy two different members
     * and can be used independently.
     */
    public static final int lang_attendance_dateTL = R.id.lang_attendance_dateTL;
    public static final int lang_auto_absen = R.id.lang_auto_absen;
    public static final int lang_bank_account = R.id.lang_bank_account;
    public static final int lang_bank_account_name = R.id.lang_bank_account_name;
    public static final int lang_bank_account_number = R.id.lang_bank_account_number;
    /**
     * The name is copied as spelled from the member on the right. Correcting the spelling on one
     * side only stops this line compiling.
     */
    public static final int lang_birrt_place = R.id.lang_birrt_place;
    public static final int lang_calc_type = R.id.lang_calc_type;
    public static final int lang_calc_typeTL = R.id.lang_calc_typeTL;
    public static final int lang_capture_receipt = R.id.lang_capture_receipt;
    public static final int lang_capture_receiptB = R.id.lang_capture_receiptB;
    public static final int lang_city = R.id.lang_city;
    public static final int lang_claim_date = R.id.lang_claim_date;
    public static final int lang_claim_photoB = R.id.lang_claim_photoB;
    public static final int lang_claim_type = R.id.lang_claim_type;
    public static final int lang_comment = R.id.lang_comment;
    public static final int lang_company = R.id.lang_company;
    public static final int lang_contact_number = R.id.lang_contact_number;
    public static final int lang_current_approver = R.id.lang_current_approver;
    public static final int lang_cut_off_date = R.id.lang_cut_off_date;
    public static final int lang_date = R.id.lang_date;
    public static final int lang_date_range_tv = R.id.lang_date_range_tv;
    public static final int lang_degree = R.id.lang_degree;
    /**
     * lang_departement and lang_department two lines down are separate fields with separate
     * sources, despite the near-identical spelling.
     */
    public static final int lang_departement = R.id.lang_departement;
    public static final int lang_departementTL = R.id.lang_departementTL;
    public static final int lang_department = R.id.lang_department;
    public static final int lang_district = R.id.lang_district;
    public static final int lang_divisi = R.id.lang_divisi;
    public static final int lang_due_dateTL = R.id.lang_due_dateTL;
    public static final int lang_education = R.id.lang_education;
    public static final int lang_effective_date = R.id.lang_effective_date;
    public static final int lang_emailTL = R.id.lang_emailTL;
    /**
     * Spelled with a single "e", unlike lang_employee_backup three lines down. Each copies its own
     * member, so they can hold different numbers.
     */
    public static final int lang_employe_backup = R.id.lang_employe_backup;
    /**
     * lang_employe_name and lang_employee_name are separate fields. Switching a caller from one to
     * the other changes which member's value it gets.
     */
    public static final int lang_employe_name = R.id.lang_employe_name;
    public static final int lang_employe_request_code = R.id.lang_employe_request_code;
    public static final int lang_employee_backup = R.id.lang_employee_backup;
    public static final int lang_employee_code = R.id.lang_employee_code;
    public static final int lang_employee_name = R.id.lang_employee_name;
    public static final int lang_employee_switch = R.id.lang_employee_switch;
    /**
     * Distinct from lang_end_date, which appears earlier. The "TL" suffix selects a different
     * source member.
     */
    public static final int lang_end_dateTL = R.id.lang_end_dateTL;
    public static final int lang_end_year = R.id.lang_end_year;
    public static final int lang_event_code = R.id.lang_event_code;
    public static final int lang_event_date = R.id.lang_event_date;
    public static final int lang_finalization_by = R.id.lang_finalization_by;
    public static final int lang_finalization_code = R.id.lang_finalization_code;
    public static final int lang_finalization_type = R.id.lang_finalization_type;
    public static final int lang_giver = R.id.lang_giver;
    public static final int lang_identity_number = R.id.lang_identity_number;
}
