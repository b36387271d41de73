package app.ids;

/**
 * View resource ids for the tv_, txt, view and related layout elements.
 * The business trip ids are assigned in a static block.
 */
public final class ViewIds {

  /**
   * The literal ids rise by one per field in declaration order, which is also alphabetical order
   * of the names. For example, tv_lang_religion is 0x7f090b19 and tv_lang_social_media is
   * 0x7f090b1a. Because these are compile-time constants, code that reads them holds its own copy
   * of the number, so changing a value here only reaches that code after it is recompiled. Every
   * value is below 0x80000000, so each stays positive as an int.
   */
  public static final int tv_lang_religion=0x7f090b19;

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

  /**
   * The trailing underscore makes this a separate field from tv_office_geo_setting_location, one
   * value higher. tv_suspension_date_ and view__ follow the same pattern.
   */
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

  /**
   * tv_payroll_ammount at 0x7f090ba0 and tv_payroll_amount at 0x7f090ba1 are separate fields
   * despite the similar spelling. The same applies to tv_payroll_desc and tv_payroll_description.
   */
  public static final int tv_payroll_amount=0x7f090ba1;

  public static final int tv_payroll_cut_off=0x7f090ba2;

  public static final int tv_payroll_desc=0x7f090ba3;

  public static final int tv_payroll_description=0x7f090ba4;

  public static final int tv_payroll_effective_date=0x7f090ba5;

  public static final int tv_payroll_parameter=0x7f090ba6;

  public static final int tv_payroll_period=0x7f090ba7;

  public static final int tv_payroll_transfer_date=0x7f090ba8;

  /**
   * tv_payroll_work_location, tv_work_location and tv_work_location_request are three separate
   * ids, at 0x7f090ba9, 0x7f090c2c and 0x7f090c2d.
   */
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

  public static final int txtFoto=0x7f090c31;

  public static final int txtPassword=0x7f090c32;

  public static final int txtPassword_confirm=0x7f090c33;

  public static final int txtPassword_old=0x7f090c34;

  public static final int txtPassword_payroll=0x7f090c35;

  public static final int txtUserName=0x7f090c36;

  /**
   * txtUserName above and txtUsername here differ only in letter case. Java treats them as
   * separate fields with different values, 0x7f090c36 and 0x7f090c37, so choosing the wrong one
   * points to a different view.
   */
  public static final int txtUsername=0x7f090c37;

  public static final int txt_bobot_score=0x7f090c38;

  public static final int txt_notif_badge=0x7f090c39;

  public static final int txt_result=0x7f090c3a;

  public static final int txt_result_desc=0x7f090c3b;

  public static final int txt_score=0x7f090c3c;

  public static final int txt_title_menu_item=0x7f090c3d;

  public static final int txt_todo_badge=0x7f090c3e;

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

  /**
   * versionText at 0x7f090c4b and version_text here at 0x7f090c4d are different ids.
   * version_layout sits between them at 0x7f090c4c.
   */
  public static final int version_text=0x7f090c4d;

  public static final int vertical=0x7f090c4e;

  public static final int video_decoder_gl_surface_view=0x7f090c4f;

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
   * This step jumps from 0x7f090c5f to 0x7f090c61, skipping 0x7f090c60, because that value belongs
   * to view_history_business_trip in the static block. Apart from this one gap, each literal field
   * is one above the field before it.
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

  /**
   * youtube_view at 0x7f090c84 and youtube_view_id at 0x7f090c85 are distinct ids, even though the
   * second name adds only a suffix.
   */
  public static final int youtube_view_id=0x7f090c85;

  public static final int zoom=0x7f090c86;

  public static final int zoom_image=0x7f090c87;

  /**
   * This is the last literal id. 0x7f090c88 minus 0x7f090b19 is 0x16f, so the run covers 368
   * values. There are 367 literal fields because 0x7f090c60 is left out. Inserting a field in the
   * middle with its own value would break this count and the ascending order.
   */
  public static final int zoom_image_dialog=0x7f090c88;

  /**
   * The fields from here on are blank finals set in the static block below, so they are not
   * compile-time constants. Unlike the literal fields above, they cannot be used as switch case
   * labels or in annotation values, and other classes read them at run time instead of copying the
   * number in when they compile. Reading any of them makes the JVM initialize this class first,
   * which runs the static block. Giving one of them an initializer here would clash with its
   * assignment below and fail to compile.
   */
  public static final int btn_date_range_history_business_trip;

  public static final int btn_reset_history_business_trip;

  public static final int btn_submit_business_trip;

  public static final int et_end_date_business_trip;

  public static final int et_start_date_business_trip;

  public static final int layout_see_more_history_business_trip;

  public static final int lv_history_business_trip;

  public static final int pb_history_business_trip;

  public static final int rl_reload_history_business_trip;

  public static final int sp_sort_by_history_business_trip;

  public static final int srl_history_business_trip;

  public static final int sv_history_business_trip;

  public static final int tv_date_range_history_business_trip;

  public static final int view_history_business_trip;

  static {
    // Java requires each blank final above to be assigned exactly once, and only here. Leaving one
    // out or assigning it twice is a compile error, so a field added to or removed from that group
    // needs its line here added or removed too. All but the last value fall below 0x7f090b19,
    // outside the run of literal ids in this file, so none of them repeats a literal above.
    btn_date_range_history_business_trip=0x7f0900d8;
    btn_reset_history_business_trip=0x7f09015f;
    btn_submit_business_trip=0x7f090184;
    et_end_date_business_trip=0x7f090305;
    et_start_date_business_trip=0x7f090361;
    layout_see_more_history_business_trip=0x7f0905a8;
    lv_history_business_trip=0x7f090629;
    pb_history_business_trip=0x7f09071a;
    rl_reload_history_business_trip=0x7f0907a4;
    sp_sort_by_history_business_trip=0x7f090877;
    srl_history_business_trip=0x7f0908d3;
    sv_history_business_trip=0x7f0908ff;
    tv_date_range_history_business_trip=0x7f090a25;
    // 0x7f090c60 is the one value missing from the literal run, between view_demotion_expand at
    // 0x7f090c5f and view_history_expand at 0x7f090c61. Moving view_history_business_trip to
    // another number, or giving 0x7f090c60 to a literal field, would break the one-value-per-field
    // rule this file keeps.
    view_history_business_trip=0x7f090c60;
  }
}
