/*
 * Holds a flat set of text values that Gson fills from one JSON object, with each private String
 * field bound to one snake_case key by its @SerializedName and read back through a no-argument
 * getter. Data takes one path: Gson creates the object, writes the fields whose keys appear in the
 * payload, and callers then only read. The class declares no constructor and no setters, so after
 * parsing a value changes only if Gson or reflection writes it again. A key that is absent or JSON
 * null leaves its field, and the matching getter's result, at null. Keys the class does not
 * declare are skipped.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and assigns fields by
 * reflection, so Java field names may differ from the JSON keys and only the annotation strings
 * have to match the payload. Gson rejects a class that declares the same serialized name twice, so
 * a new key must be unique within this class. The class does not override equals, hashCode or
 * toString, so two instances parsed from identical JSON compare unequal under equals.
 */
public class LocalizedStrings {

    /**
     * Key office_location fills officeLocation. Renaming the Java field does not change parsing,
     * but editing the annotation string changes which key is read, and a mismatch leaves the field
     * null without any error.
     */
    @SerializedName("office_location")
    @Expose
    private String officeLocation;
    /**
     * The account_* keys (account_setting, account_detail, account_info, account_information) and
     * plain account are separate keys with separate fields. Filling one never fills another, so a
     * caller that reads the wrong getter gets null instead of a near match.
     */
    @SerializedName("account_setting")
    @Expose
    private String accountSetting;
    /**
     * Key job is separate from job_level and job_grade further down. Gson matches whole key
     * strings only, so a payload that has job_level does not affect this field.
     */
    @SerializedName("job")
    @Expose
    private String job;
    /**
     * Plain warning is separate from warning_letter and warning_number. Each of the three is read
     * only from its own key.
     */
    @SerializedName("warning")
    @Expose
    private String warning;
    /**
     * share is matched exactly, so shared_with_me and share_and_update_your_post go into their own
     * fields. Gson does not match on prefixes.
     */
    @SerializedName("share")
    @Expose
    private String share;
    @SerializedName("tax_status")
    @Expose
    private String taxStatus;
    /**
     * finalization_by is one of four finalization_* keys (type, code and date are the others),
     * each with its own field and getter. Missing keys in that group stay null independently of
     * one another.
     */
    @SerializedName("finalization_by")
    @Expose
    private String finalizationBy;
    /**
     * checked_out and check_out are different keys and map to different fields, checkedOut and
     * checkOut. The same holds for checked_in and check_in, so a payload that sends only one
     * spelling leaves the other getter at null.
     */
    @SerializedName("checked_out")
    @Expose
    private String checkedOut;
    @SerializedName("review_date")
    @Expose
    private String reviewDate;
    @SerializedName("order_no")
    @Expose
    private String orderNo;
    @SerializedName("company_setting")
    @Expose
    private String companySetting;
    @SerializedName("degree")
    @Expose
    private String degree;
    @SerializedName("inbox")
    @Expose
    private String inbox;
    @SerializedName("bank_account")
    @Expose
    private String bankAccount;
    @SerializedName("finalization_type")
    @Expose
    private String finalizationType;
    /**
     * Pairs with checked_out above. The two values are set independently, and the class does not
     * check that both or neither are present.
     */
    @SerializedName("checked_in")
    @Expose
    private String checkedIn;
    @SerializedName("day")
    @Expose
    private String day;
    /**
     * Separate from personal_information further down. The payload may fill one, both or neither,
     * and getPersonalInfo reads only this key.
     */
    @SerializedName("personal_info")
    @Expose
    private String personalInfo;
    @SerializedName("software_information")
    @Expose
    private String softwareInformation;
    @SerializedName("institution")
    @Expose
    private String institution;
    @SerializedName("sent")
    @Expose
    private String sent;
    @SerializedName("grade")
    @Expose
    private String grade;
    /**
     * take_a_break and taking_a_break are distinct keys held in takeABreak and takingABreak.
     * Neither getter falls back to the other when its own key is missing.
     */
    @SerializedName("take_a_break")
    @Expose
    private String takeABreak;
    @SerializedName("mandatory_hour")
    @Expose
    private String mandatoryHour;
    /**
     * Sibling of personal_info. Gson accepts both because their serialized names differ, but
     * changing either annotation to the other's string would make Gson reject the class.
     */
    @SerializedName("personal_information")
    @Expose
    private String personalInformation;
    /**
     * Key log_out, with an underscore between the words, fills logOut. A payload key logout
     * without the underscore would be ignored and leave this null.
     */
    @SerializedName("log_out")
    @Expose
    private String logOut;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("form_leave")
    @Expose
    private String formLeave;
    @SerializedName("draft")
    @Expose
    private String draft;
    /**
     * Plain level is separate from employee_level, job_level and jon_level. Each is filled only
     * from its exact key.
     */
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("back_to_work")
    @Expose
    private String backToWork;
    @SerializedName("training_hour")
    @Expose
    private String trainingHour;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * phone is one of several phone-like keys (phone_number, handphone, handphone_number,
     * mobile_phone, mobile_number, home_phone, phone_area). Each has its own field, so code that
     * needs any of them must choose which getter to read.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * sosial and social further down are different JSON keys with separate fields. Gson accepts
     * both because the strings differ, but making either annotation equal to the other would make
     * Gson throw when it builds its adapter for this class.
     */
    @SerializedName("sosial")
    @Expose
    private String sosial;
    @SerializedName("period")
    @Expose
    private String period;
    @SerializedName("approval_leave")
    @Expose
    private String approvalLeave;
    @SerializedName("setting")
    @Expose
    private String setting;
    @SerializedName("birth")
    @Expose
    private String birth;
    @SerializedName("change_photo")
    @Expose
    private String changePhoto;
    @SerializedName("my_profile")
    @Expose
    private String myProfile;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("leave_balance")
    @Expose
    private String leaveBalance;
    @SerializedName("set_location")
    @Expose
    private String setLocation;
    /**
     * handphone_number and plain handphone at its own field are read independently. A payload that
     * carries only one leaves the other getter null.
     */
    @SerializedName("handphone_number")
    @Expose
    private String handphoneNumber;
    /**
     * phone_number is not filled from phone or any other phone-like key. Only an exact
     * phone_number key sets it.
     */
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("shift")
    @Expose
    private String shift;
    @SerializedName("id_card_type")
    @Expose
    private String idCardType;
    @SerializedName("leave_type_name")
    @Expose
    private String leaveTypeName;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    /**
     * Despite a name that reads like a flag, disable is a String. A JSON boolean false arrives as
     * the text "false", which is non-null and non-empty, so code must compare the text rather than
     * test for null.
     */
    @SerializedName("disable")
    @Expose
    private String disable;
    /**
     * Plain edit is separate from edit_office and edit_account, each with its own field.
     */
    @SerializedName("edit")
    @Expose
    private String edit;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("attendance")
    @Expose
    private String attendance;
    @SerializedName("id_card_no")
    @Expose
    private String idCardNo;
    @SerializedName("approval")
    @Expose
    private String approval;
    @SerializedName("office_code")
    @Expose
    private String officeCode;
    @SerializedName("personal_email")
    @Expose
    private String personalEmail;
    @SerializedName("mark_all_read")
    @Expose
    private String markAllRead;
    @SerializedName("education")
    @Expose
    private String education;
    @SerializedName("picture")
    @Expose
    private String picture;
    /**
     * leave is matched only exactly, so the many leave_* keys (leave_balance, leave_count,
     * leave_remaining, leave_absence and others) never touch this field.
     */
    @SerializedName("leave")
    @Expose
    private String leave;
    @SerializedName("change_language")
    @Expose
    private String changeLanguage;
    /**
     * loan_type, loan, left_loan, loan_description and loan_view_detail are five distinct keys and
     * five distinct fields.
     */
    @SerializedName("loan_type")
    @Expose
    private String loanType;
    /**
     * office_address_geo is read as text like every other field here. If the payload sends a JSON
     * object or array under this key instead of a string, Gson fails the whole parse rather than
     * skipping the field.
     */
    @SerializedName("office_address_geo")
    @Expose
    private String officeAddressGeo;
    @SerializedName("citizen")
    @Expose
    private String citizen;
    @SerializedName("read_all_notification")
    @Expose
    private String readAllNotification;
    /**
     * The Java name does not follow the key here: key shift_switch_request fills weldaVioRequest
     * and is read through getWeldaVioRequest. Searching the code for the key text finds only this
     * annotation, not the getter.
     */
    @SerializedName("shift_switch_request")
    @Expose
    private String weldaVioRequest;
    @SerializedName("update_status_receiver")
    @Expose
    private String updateStatusReceiver;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("loan")
    @Expose
    private String loan;
    @SerializedName("interest")
    @Expose
    private String interest;
    /**
     * Stored as a String even though the key names a distance. A JSON number is kept as its text,
     * so 100 becomes "100", and a caller must parse it before comparing. A JSON boolean such as
     * true becomes "true".
     */
    @SerializedName("max_absence_distance")
    @Expose
    private String maxAbsenceDistance;
    @SerializedName("hobby")
    @Expose
    private String hobby;
    /**
     * read_all and read_all_notification are separate keys. Neither getter reads the other's
     * value.
     */
    @SerializedName("read_all")
    @Expose
    private String readAll;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("position_group")
    @Expose
    private String positionGroup;
    @SerializedName("shift_name")
    @Expose
    private String shiftName;
    @SerializedName("start_period")
    @Expose
    private String startPeriod;
    @SerializedName("edit_office")
    @Expose
    private String editOffice;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("todo")
    @Expose
    private String todo;
    /**
     * Pairs with select_shift_switch_number below. The two keys are set independently, and the
     * second one is held in a field whose name does not echo its key.
     */
    @SerializedName("select_shift_number")
    @Expose
    private String selectShiftNumber;
    @SerializedName("cycle")
    @Expose
    private String cycle;
    @SerializedName("employee_type")
    @Expose
    private String employeeType;
    @SerializedName("preference")
    @Expose
    private String preference;
    @SerializedName("payroll")
    @Expose
    private String payroll;
    @SerializedName("clock_in_out")
    @Expose
    private String clockInOut;
    /**
     * tenor holds text only. Any count or duration the payload sends as a number arrives as its
     * digits in string form, for example 12 becomes "12".
     */
    @SerializedName("tenor")
    @Expose
    private String tenor;
    @SerializedName("add_office")
    @Expose
    private String addOffice;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("form_submission")
    @Expose
    private String formSubmission;
    @SerializedName("shift_date_switch")
    @Expose
    private String shiftDateSwitch;
    @SerializedName("reviewer")
    @Expose
    private String reviewer;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("profile")
    @Expose
    private String profile;
    @SerializedName("inventory")
    @Expose
    private String inventory;
    /**
     * manual_absen and manual_attendance are two separate keys, held in manualAbsen and
     * manualAttendance. A payload that sends only one leaves the other null.
     */
    @SerializedName("manual_absen")
    @Expose
    private String manualAbsen;
    /**
     * amount is one of several amount-like keys (total_amount, amount_year, amount_month,
     * yearly_amount, monthly_amount), each held separately as text. amount_year and yearly_amount
     * are distinct keys, not aliases.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("elearning")
    @Expose
    private String elearning;
    @SerializedName("sub_district")
    @Expose
    private String subDistrict;
    /**
     * Key select_shift_switch_number fills selectWeldaVioNumber, read through
     * getSelectWeldaVioNumber. The field name does not follow the key, so find it by the
     * annotation string.
     */
    @SerializedName("select_shift_switch_number")
    @Expose
    private String selectWeldaVioNumber;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("recruitment_bmi")
    @Expose
    private String recruitmentBmi;
    @SerializedName("leave_remaining")
    @Expose
    private String leaveRemaining;
    @SerializedName("history")
    @Expose
    private String history;
    @SerializedName("learn")
    @Expose
    private String learn;
    @SerializedName("postal_code")
    @Expose
    private String postalCode;
    @SerializedName("office_name_in")
    @Expose
    private String officeNameIn;
    /**
     * shift_number and shift_number_switch are separate keys. Only an exact match fills each.
     */
    @SerializedName("shift_number")
    @Expose
    private String shiftNumber;
    @SerializedName("review_status")
    @Expose
    private String reviewStatus;
    /**
     * Long keys are matched character for character like short ones. A single changed letter in
     * exceed_non_minus_day_count_leave on either side leaves this field null without any error.
     */
    @SerializedName("exceed_non_minus_day_count_leave")
    @Expose
    private String exceedNonMinusDayCountLeave;
    @SerializedName("recruitment_candidate")
    @Expose
    private String recruitmentCandidate;
    @SerializedName("leave_and_leave_of_absence")
    @Expose
    private String leaveAndLeaveOfAbsence;
    @SerializedName("form_overtime_letter")
    @Expose
    private String formOvertimeLetter;
    @SerializedName("employee_address")
    @Expose
    private String employeeAddress;
    @SerializedName("office_name_out")
    @Expose
    private String officeNameOut;
    @SerializedName("employee_switch")
    @Expose
    private String employeeSwitch;
    @SerializedName("assessment_status")
    @Expose
    private String assessmentStatus;
    @SerializedName("failed_upload_list")
    @Expose
    private String failedUploadList;
    @SerializedName("recruitment_event")
    @Expose
    private String recruitmentEvent;
    @SerializedName("attendance_and_overtime")
    @Expose
    private String attendanceAndOvertime;
    @SerializedName("overtime_letter")
    @Expose
    private String overtimeLetter;
    @SerializedName("claim_type")
    @Expose
    private String claimType;
    @SerializedName("course_session")
    @Expose
    private String courseSession;
    @SerializedName("state_home")
    @Expose
    private String stateHome;
    @SerializedName("attendance_description")
    @Expose
    private String attendanceDescription;
    @SerializedName("shift_number_switch")
    @Expose
    private String shiftNumberSwitch;
    @SerializedName("edit_account")
    @Expose
    private String editAccount;
    @SerializedName("fax")
    @Expose
    private String fax;
    @SerializedName("recruitment_test_item")
    @Expose
    private String recruitmentTestItem;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("form_leave_of_absence")
    @Expose
    private String formLeaveOfAbsence;
    @SerializedName("claim_date")
    @Expose
    private String claimDate;
    @SerializedName("city_home")
    @Expose
    private String cityHome;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    /**
     * Key approval_shift_switch fills approvalWeldaVio, read through getApprovalWeldaVio. It is
     * the third field in this class whose Java name departs from its key in the same way.
     */
    @SerializedName("approval_shift_switch")
    @Expose
    private String approvalWeldaVio;
    @SerializedName("family_information")
    @Expose
    private String familyInformation;
    /**
     * fax, fax_area and fax_number are three independent keys. Nothing here combines them into one
     * value.
     */
    @SerializedName("fax_area")
    @Expose
    private String faxArea;
    @SerializedName("religion")
    @Expose
    private String religion;
    @SerializedName("installment")
    @Expose
    private String installment;
    @SerializedName("leave_of_absence")
    @Expose
    private String leaveOfAbsence;
    @SerializedName("claim_photo")
    @Expose
    private String claimPhoto;
    @SerializedName("district_home")
    @Expose
    private String districtHome;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approval_adjustment_parameter")
    @Expose
    private String approvalAdjustmentParameter;
    @SerializedName("training_information")
    @Expose
    private String trainingInformation;
    @SerializedName("fax_number")
    @Expose
    private String faxNumber;
    @SerializedName("resign_date")
    @Expose
    private String resignDate;
    /**
     * left_loan and remaining_debt are separate keys held as text. Any arithmetic on them happens
     * outside this class after parsing.
     */
    @SerializedName("left_loan")
    @Expose
    private String leftLoan;
    @SerializedName("form_business_trip")
    @Expose
    private String formBusinessTrip;
    @SerializedName("claim_photo_attach")
    @Expose
    private String claimPhotoAttach;
    /**
     * remaining_debt arrives as text. A JSON number like 2500 is stored as "2500", and a JSON null
     * leaves the field null.
     */
    @SerializedName("remaining_debt")
    @Expose
    private String remainingDebt;
    @SerializedName("sub_district_home")
    @Expose
    private String subDistrictHome;
    @SerializedName("adjustment_code")
    @Expose
    private String adjustmentCode;
    @SerializedName("add_another")
    @Expose
    private String addAnother;
    @SerializedName("save")
    @Expose
    private String save;
    @SerializedName("mutation")
    @Expose
    private String mutation;
    @SerializedName("business_trip_history")
    @Expose
    private String businessTripHistory;
    @SerializedName("payroll_period")
    @Expose
    private String payrollPeriod;
    @SerializedName("loan_view_detail")
    @Expose
    private String loanViewDetail;
    @SerializedName("postal_code_home")
    @Expose
    private String postalCodeHome;
    @SerializedName("payroll_parameter")
    @Expose
    private String payrollParameter;
    @SerializedName("identity_card")
    @Expose
    private String identityCard;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("promotion")
    @Expose
    private String promotion;
    @SerializedName("approval_attendance")
    @Expose
    private String approvalAttendance;
    @SerializedName("transfer_date")
    @Expose
    private String transferDate;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("employee_address_home")
    @Expose
    private String employeeAddressHome;
    @SerializedName("adjustment_type")
    @Expose
    private String adjustmentType;
    @SerializedName("expired_period")
    @Expose
    private String expiredPeriod;
    @SerializedName("warning_letter")
    @Expose
    private String warningLetter;
    @SerializedName("approval_leave_absence")
    @Expose
    private String approvalLeaveAbsence;
    @SerializedName("payment_period")
    @Expose
    private String paymentPeriod;
    @SerializedName("approval_recruitment")
    @Expose
    private String approvalRecruitment;
    @SerializedName("identity_number")
    @Expose
    private String identityNumber;
    @SerializedName("form_resign")
    @Expose
    private String formResign;
    @SerializedName("approval_overtime")
    @Expose
    private String approvalOvertime;
    /**
     * allowance_date, allowance_start_date and allowance_end_date are three separate keys. Dates
     * stay as whatever text the payload sends, because no date parsing happens here.
     */
    @SerializedName("allowance_date")
    @Expose
    private String allowanceDate;
    @SerializedName("date_range")
    @Expose
    private String dateRange;
    @SerializedName("event_code")
    @Expose
    private String eventCode;
    @SerializedName("resignation")
    @Expose
    private String resignation;
    @SerializedName("approval_business_trip")
    @Expose
    private String approvalBusinessTrip;
    @SerializedName("payroll_detail")
    @Expose
    private String payrollDetail;
    @SerializedName("multi_location")
    @Expose
    private String multiLocation;
    @SerializedName("profile_change_approval")
    @Expose
    private String profileChangeApproval;
    @SerializedName("global_param")
    @Expose
    private String globalParam;
    @SerializedName("select_city")
    @Expose
    private String selectCity;
    @SerializedName("approval_resignation")
    @Expose
    private String approvalResignation;
    @SerializedName("automation_absence")
    @Expose
    private String automationAbsence;
    @SerializedName("amount_year")
    @Expose
    private String amountYear;
    @SerializedName("company_detail")
    @Expose
    private String companyDetail;
    /**
     * approval_status_name and approve_status_name differ only in approval versus approve. Gson
     * treats them as unrelated keys and fills approvalStatusName and approveStatusName separately.
     */
    @SerializedName("approval_status_name")
    @Expose
    private String approvalStatusName;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("skin")
    @Expose
    private String skin;
    @SerializedName("approval_employee_request")
    @Expose
    private String approvalEmployeeRequest;
    @SerializedName("amount_month")
    @Expose
    private String amountMonth;
    @SerializedName("form_overtime_letter_team")
    @Expose
    private String formOvertimeLetterTeam;
    /**
     * training_info and training_information are distinct keys held in trainingInfo and
     * trainingInformation. Each getter returns null if only the other key was sent.
     */
    @SerializedName("training_info")
    @Expose
    private String trainingInfo;
    @SerializedName("finish_date")
    @Expose
    private String finishDate;
    @SerializedName("account_info")
    @Expose
    private String accountInfo;
    @SerializedName("handphone")
    @Expose
    private String handphone;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * out is a plain identifier in Java, so the field keeps the key's own name, as does in further
     * down.
     */
    @SerializedName("out")
    @Expose
    private String out;
    @SerializedName("receive")
    @Expose
    private String receive;
    @SerializedName("overtime_letter_team_code")
    @Expose
    private String overtimeLetterTeamCode;
    @SerializedName("social_media")
    @Expose
    private String socialMedia;
    @SerializedName("delete_data")
    @Expose
    private String deleteData;
    @SerializedName("approval_training")
    @Expose
    private String approvalTraining;
    @SerializedName("account_information")
    @Expose
    private String accountInformation;
    @SerializedName("home_phone")
    @Expose
    private String homePhone;
    @SerializedName("sort")
    @Expose
    private String sort;
    @SerializedName("employee_position")
    @Expose
    private String employeePosition;
    @SerializedName("self_photo")
    @Expose
    private String selfPhoto;
    @SerializedName("item_code")
    @Expose
    private String itemCode;
    @SerializedName("overtime_letter_team")
    @Expose
    private String overtimeLetterTeam;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("business_trip_approval")
    @Expose
    private String businessTripApproval;
    @SerializedName("training_code")
    @Expose
    private String trainingCode;
    @SerializedName("add")
    @Expose
    private String add;
    @SerializedName("identity_card_number")
    @Expose
    private String identityCardNumber;
    @SerializedName("special_need")
    @Expose
    private String specialNeed;
    /**
     * employee_grade is separate from grade, job_grade and jon_grade. Each is filled only from its
     * exact key.
     */
    @SerializedName("employee_grade")
    @Expose
    private String employeeGrade;
    @SerializedName("check_in")
    @Expose
    private String checkIn;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("submission")
    @Expose
    private String submission;
    @SerializedName("identity_name")
    @Expose
    private String identityName;
    @SerializedName("approve_all")
    @Expose
    private String approveAll;
    @SerializedName("open_payroll_menu")
    @Expose
    private String openPayrollMenu;
    @SerializedName("add_to_todo_list")
    @Expose
    private String addToTodoList;
    /**
     * index is text like the rest. A numeric JSON value such as 3 becomes "3", and no range is
     * checked.
     */
    @SerializedName("index")
    @Expose
    private String index;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("employee_level")
    @Expose
    private String employeeLevel;
    @SerializedName("check_out")
    @Expose
    private String checkOut;
    /**
     * The qty_* keys (begin, in, out, end, stock, receive) are held as text. A JSON number 10 is
     * stored as "10", so summing them needs parsing first.
     */
    @SerializedName("qty_begin")
    @Expose
    private String qtyBegin;
    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("company_number")
    @Expose
    private String companyNumber;
    @SerializedName("approval_attendance_backdate")
    @Expose
    private String approvalAttendanceBackdate;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("information_type")
    @Expose
    private String informationType;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("division")
    @Expose
    private String division;
    /**
     * distance_is_measured is a String, so JSON true arrives as "true" rather than a boolean. A
     * null result only means the key was absent or null.
     */
    @SerializedName("distance_is_measured")
    @Expose
    private String distanceIsMeasured;
    @SerializedName("qty_in")
    @Expose
    private String qtyIn;
    /**
     * Key e_training fills eTraining. The field and its getter name keep the single lowercase
     * letter before the capital.
     */
    @SerializedName("e_training")
    @Expose
    private String eTraining;
    @SerializedName("deduction_number")
    @Expose
    private String deductionNumber;
    @SerializedName("attendance_backdate_code")
    @Expose
    private String attendanceBackdateCode;
    @SerializedName("address_information")
    @Expose
    private String addressInformation;
    /**
     * is_active is declared String, not boolean. JSON true becomes "true", JSON false becomes
     * "false", and a missing key gives null, so callers must distinguish three outcomes.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("state_code")
    @Expose
    private String stateCode;
    @SerializedName("blood_type")
    @Expose
    private String bloodType;
    @SerializedName("attendance_date")
    @Expose
    private String attendanceDate;
    @SerializedName("qty_out")
    @Expose
    private String qtyOut;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("deduction_name")
    @Expose
    private String deductionName;
    /**
     * The longest key names are still plain string fields. Gson applies no case folding or
     * trimming, so the payload key must match exactly.
     */
    @SerializedName("do_you_want_to_replace_your_previous_photo")
    @Expose
    private String doYouWantToReplaceYourPreviousPhoto;
    @SerializedName("all")
    @Expose
    private String all;
    /**
     * jon_grade and job_grade are different strings, so both are accepted and held apart. Changing
     * this annotation to job_grade would duplicate the key used for jobGrade and make Gson reject
     * the class.
     */
    @SerializedName("jon_grade")
    @Expose
    private String jonGrade;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("office_address")
    @Expose
    private String officeAddress;
    @SerializedName("approval_history")
    @Expose
    private String approvalHistory;
    @SerializedName("qty_end")
    @Expose
    private String qtyEnd;
    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("training_name")
    @Expose
    private String trainingName;
    @SerializedName("claim_code")
    @Expose
    private String claimCode;
    @SerializedName("back_title")
    @Expose
    private String backTitle;
    /**
     * jon_level differs from job_level by one letter. The two fields coexist only because their
     * serialized names are distinct.
     */
    @SerializedName("jon_level")
    @Expose
    private String jonLevel;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("job_level")
    @Expose
    private String jobLevel;
    @SerializedName("overtime_type")
    @Expose
    private String overtimeType;
    @SerializedName("inventory_transaction_code")
    @Expose
    private String inventoryTransactionCode;
    @SerializedName("digital_locker")
    @Expose
    private String digitalLocker;
    @SerializedName("institution_name")
    @Expose
    private String institutionName;
    @SerializedName("claim_name")
    @Expose
    private String claimName;
    @SerializedName("close_details")
    @Expose
    private String closeDetails;
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("task")
    @Expose
    private String task;
    @SerializedName("office")
    @Expose
    private String office;
    @SerializedName("overtime_date")
    @Expose
    private String overtimeDate;
    @SerializedName("inventory_transaction_date")
    @Expose
    private String inventoryTransactionDate;
    @SerializedName("assessment")
    @Expose
    private String assessment;
    /**
     * username is held as received. No trimming or case change is applied, so surrounding spaces
     * in the payload stay in the returned text.
     */
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("claim_nominal")
    @Expose
    private String claimNominal;
    /**
     * cut_off_start_date, cut_off_end_date and cut_off_date are separate keys. None is derived
     * from the others.
     */
    @SerializedName("cut_off_start_date")
    @Expose
    private String cutOffStartDate;
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("tasks")
    @Expose
    private String tasks;
    @SerializedName("effective_date")
    @Expose
    private String effectiveDate;
    /**
     * is_holiday is a String. JSON true is stored as "true", and a caller testing it must compare
     * text.
     */
    @SerializedName("is_holiday")
    @Expose
    private String isHoliday;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("recruitment")
    @Expose
    private String recruitment;
    @SerializedName("unfriend")
    @Expose
    private String unfriend;
    @SerializedName("claim_description")
    @Expose
    private String claimDescription;
    @SerializedName("cut_off_end_date")
    @Expose
    private String cutOffEndDate;
    @SerializedName("change_password")
    @Expose
    private String changePassword;
    /**
     * message and messages are different keys. A payload that sends only the plural leaves
     * getMessage returning null.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("template")
    @Expose
    private String template;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("calc_type")
    @Expose
    private String calcType;
    @SerializedName("giver")
    @Expose
    private String giver;
    @SerializedName("manual_attendance")
    @Expose
    private String manualAttendance;
    @SerializedName("add_friend")
    @Expose
    private String addFriend;
    @SerializedName("approval_claim")
    @Expose
    private String approvalClaim;
    @SerializedName("allowance_start_date")
    @Expose
    private String allowanceStartDate;
    @SerializedName("choose_to_be_download")
    @Expose
    private String chooseToBeDownload;
    @SerializedName("messages")
    @Expose
    private String messages;
    @SerializedName("test_status")
    @Expose
    private String testStatus;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("overtime_hour")
    @Expose
    private String overtimeHour;
    @SerializedName("receiver")
    @Expose
    private String receiver;
    @SerializedName("business_trip")
    @Expose
    private String businessTrip;
    @SerializedName("work_history")
    @Expose
    private String workHistory;
    @SerializedName("leave_count")
    @Expose
    private String leaveCount;
    @SerializedName("allowance_end_date")
    @Expose
    private String allowanceEndDate;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("mobile_phone")
    @Expose
    private String mobilePhone;
    @SerializedName("todo_list")
    @Expose
    private String todoList;
    @SerializedName("submit")
    @Expose
    private String submit;
    @SerializedName("overtime_minute")
    @Expose
    private String overtimeMinute;
    @SerializedName("project_from")
    @Expose
    private String projectFrom;
    @SerializedName("leave_absence")
    @Expose
    private String leaveAbsence;
    /**
     * new is a reserved word in Java and cannot name a field, so the value of key new is held in
     * newLabel and read through getNewLabel. The annotation keeps the JSON key unchanged.
     */
    @SerializedName("new")
    @Expose
    private String newLabel;
    @SerializedName("after_balance")
    @Expose
    private String afterBalance;
    @SerializedName("yearly_amount")
    @Expose
    private String yearlyAmount;
    @SerializedName("city_code")
    @Expose
    private String cityCode;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("update")
    @Expose
    private String update;
    @SerializedName("approval_status")
    @Expose
    private String approvalStatus;
    /**
     * is_extra_meal_fee is a String, not a boolean. JSON true arrives as "true", so checking only
     * for non-null would treat "false" as set.
     */
    @SerializedName("is_extra_meal_fee")
    @Expose
    private String isExtraMealFee;
    @SerializedName("project_to")
    @Expose
    private String projectTo;
    @SerializedName("overtime")
    @Expose
    private String overtime;
    /**
     * old and newLabel hold the keys old and new. Only new needed a different field name, because
     * old is a legal identifier.
     */
    @SerializedName("old")
    @Expose
    private String old;
    @SerializedName("leave_absence_description")
    @Expose
    private String leaveAbsenceDescription;
    @SerializedName("monthly_amount")
    @Expose
    private String monthlyAmount;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("upload")
    @Expose
    private String upload;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("add_task")
    @Expose
    private String addTask;
    @SerializedName("overtime_team")
    @Expose
    private String overtimeTeam;
    @SerializedName("suspension_final")
    @Expose
    private String suspensionFinal;
    @SerializedName("loan_description")
    @Expose
    private String loanDescription;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("close")
    @Expose
    private String close;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("view_all")
    @Expose
    private String viewAll;
    @SerializedName("resign_reason")
    @Expose
    private String resignReason;
    @SerializedName("upload_photo")
    @Expose
    private String uploadPhoto;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Key shift_switch fills weldaVio, read through getWeldaVio. It sits beside the other
     * shift_switch keys, whose fields use the same departing name.
     */
    @SerializedName("shift_switch")
    @Expose
    private String weldaVio;
    @SerializedName("history_details")
    @Expose
    private String historyDetails;
    @SerializedName("approval_loan")
    @Expose
    private String approvalLoan;
    @SerializedName("raport")
    @Expose
    private String raport;
    @SerializedName("confirm_password")
    @Expose
    private String confirmPassword;
    @SerializedName("new_password")
    @Expose
    private String newPassword;
    @SerializedName("view_details")
    @Expose
    private String viewDetails;
    @SerializedName("employee_request_code")
    @Expose
    private String employeeRequestCode;
    @SerializedName("leave_absence_date")
    @Expose
    private String leaveAbsenceDate;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("attendance_backdate")
    @Expose
    private String attendanceBackdate;
    @SerializedName("approval_date")
    @Expose
    private String approvalDate;
    @SerializedName("employee_backup")
    @Expose
    private String employeeBackup;
    @SerializedName("training_method")
    @Expose
    private String trainingMethod;
    @SerializedName("contact")
    @Expose
    private String contact;
    /**
     * no and yes are ordinary identifiers in Java, so these fields carry the keys' own names.
     */
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("work_location")
    @Expose
    private String workLocation;
    @SerializedName("leave_absence_type")
    @Expose
    private String leaveAbsenceType;
    @SerializedName("finish")
    @Expose
    private String finish;
    @SerializedName("employee_request")
    @Expose
    private String employeeRequest;
    @SerializedName("job_grade")
    @Expose
    private String jobGrade;
    @SerializedName("overtime_description")
    @Expose
    private String overtimeDescription;
    @SerializedName("register")
    @Expose
    private String register;
    @SerializedName("contact_information")
    @Expose
    private String contactInformation;
    /**
     * no_data_available and no_data_available_text are independent keys. One being present does
     * not fill the other.
     */
    @SerializedName("no_data_available")
    @Expose
    private String noDataAvailable;
    @SerializedName("yes")
    @Expose
    private String yes;
    /**
     * moree and more further down are different keys, and each fills only its own field. If the
     * payload sends only more, getMoree returns null.
     */
    @SerializedName("moree")
    @Expose
    private String moree;
    @SerializedName("current_approver")
    @Expose
    private String currentApprover;
    @SerializedName("new_file")
    @Expose
    private String newFile;
    @SerializedName("adjustment_parameter")
    @Expose
    private String adjustmentParameter;
    @SerializedName("warning_number")
    @Expose
    private String warningNumber;
    @SerializedName("view_account_detail")
    @Expose
    private String viewAccountDetail;
    @SerializedName("open")
    @Expose
    private String open;
    @SerializedName("content_not_found_text")
    @Expose
    private String contentNotFoundText;
    /**
     * The companion of no_data_available. Keys ending in _text and _title elsewhere
     * (content_not_found, not_authorized, not_your_locker, file_not_found, data_empty) also come
     * in separately filled pairs.
     */
    @SerializedName("no_data_available_text")
    @Expose
    private String noDataAvailableText;
    @SerializedName("you_have")
    @Expose
    private String youHave;
    @SerializedName("more_information")
    @Expose
    private String moreInformation;
    @SerializedName("business_trip_description")
    @Expose
    private String businessTripDescription;
    @SerializedName("new_folder")
    @Expose
    private String newFolder;
    @SerializedName("suspension")
    @Expose
    private String suspension;
    @SerializedName("suspension_code")
    @Expose
    private String suspensionCode;
    @SerializedName("overtime_letter_team_name")
    @Expose
    private String overtimeLetterTeamName;
    @SerializedName("learning_path")
    @Expose
    private String learningPath;
    @SerializedName("content_not_found_title")
    @Expose
    private String contentNotFoundTitle;
    @SerializedName("not_authorized_text")
    @Expose
    private String notAuthorizedText;
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    /**
     * contact_period and contract_type, contract_number and contract are separate keys that differ
     * by a few letters. Each is read only from its exact spelling.
     */
    @SerializedName("contact_period")
    @Expose
    private String contactPeriod;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("training")
    @Expose
    private String training;
    @SerializedName("suspension_date")
    @Expose
    private String suspensionDate;
    @SerializedName("overtime_letter_team_description")
    @Expose
    private String overtimeLetterTeamDescription;
    @SerializedName("subject_path")
    @Expose
    private String subjectPath;
    @SerializedName("contract_type")
    @Expose
    private String contractType;
    @SerializedName("not_authorized_title")
    @Expose
    private String notAuthorizedTitle;
    @SerializedName("my_locker")
    @Expose
    private String myLocker;
    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("approve")
    @Expose
    private String approve;
    @SerializedName("shared_with_me")
    @Expose
    private String sharedWithMe;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("detail_count")
    @Expose
    private String detailCount;
    @SerializedName("take_quiz")
    @Expose
    private String takeQuiz;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("not_your_locker_text")
    @Expose
    private String notYourLockerText;
    /**
     * Plain more. It is separate from moree above and from more_information.
     */
    @SerializedName("more")
    @Expose
    private String more;
    @SerializedName("work_experience")
    @Expose
    private String workExperience;
    @SerializedName("approve_all_list")
    @Expose
    private String approveAllList;
    @SerializedName("recent")
    @Expose
    private String recent;
    @SerializedName("search")
    @Expose
    private String search;
    @SerializedName("suspension_type")
    @Expose
    private String suspensionType;
    @SerializedName("approve_count")
    @Expose
    private String approveCount;
    @SerializedName("subject_session")
    @Expose
    private String subjectSession;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("not_your_locker_title")
    @Expose
    private String notYourLockerTitle;
    @SerializedName("friend")
    @Expose
    private String friend;
    @SerializedName("id_card")
    @Expose
    private String idCard;
    @SerializedName("approver_name")
    @Expose
    private String approverName;
    @SerializedName("starred")
    @Expose
    private String starred;
    @SerializedName("view_work_history")
    @Expose
    private String viewWorkHistory;
    @SerializedName("suspension_status")
    @Expose
    private String suspensionStatus;
    @SerializedName("reject_count")
    @Expose
    private String rejectCount;
    @SerializedName("quiz")
    @Expose
    private String quiz;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    /**
     * notification and notifications are distinct keys, held in notification and notifications.
     */
    @SerializedName("notification")
    @Expose
    private String notification;
    @SerializedName("following")
    @Expose
    private String following;
    @SerializedName("contract_number")
    @Expose
    private String contractNumber;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("trash")
    @Expose
    private String trash;
    @SerializedName("terms_and_condition")
    @Expose
    private String termsAndCondition;
    @SerializedName("finalization_code")
    @Expose
    private String finalizationCode;
    /**
     * break is a reserved word in Java, so key break is held in breakLabel and read through
     * getBreakLabel. It is separate from take_a_break, taking_a_break and total_break_time.
     */
    @SerializedName("break")
    @Expose
    private String breakLabel;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("dashboard")
    @Expose
    private String dashboard;
    @SerializedName("notifications")
    @Expose
    private String notifications;
    @SerializedName("follower")
    @Expose
    private String follower;
    @SerializedName("relation_status")
    @Expose
    private String relationStatus;
    @SerializedName("reject")
    @Expose
    private String reject;
    @SerializedName("exit")
    @Expose
    private String exit;
    @SerializedName("account_detail")
    @Expose
    private String accountDetail;
    @SerializedName("finalization_date")
    @Expose
    private String finalizationDate;
    @SerializedName("last_nearest_distance")
    @Expose
    private String lastNearestDistance;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * data_empty_text pairs with data_empty_title below, and the two are filled independently.
     */
    @SerializedName("data_empty_text")
    @Expose
    private String dataEmptyText;
    @SerializedName("data_empty_title")
    @Expose
    private String dataEmptyTitle;
    @SerializedName("are_you_sure")
    @Expose
    private String areYouSure;
    /**
     * delete is not reserved in Java, so the field keeps the key's name. It is separate from
     * delete_data and delete_photo.
     */
    @SerializedName("delete")
    @Expose
    private String delete;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    @SerializedName("file_not_found_title")
    @Expose
    private String fileNotFoundTitle;
    @SerializedName("please_enter_your_new_password")
    @Expose
    private String pleaseEnterYourNewPassword;
    @SerializedName("delete_photo")
    @Expose
    private String deletePhoto;
    @SerializedName("no_course_found")
    @Expose
    private String noCourseFound;
    @SerializedName("no_session_in_this_course")
    @Expose
    private String noSessionInThisCourse;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * password, password_confirm, confirm_password, new_password and current_password are five
     * distinct keys. password_confirm and confirm_password differ only in word order and are not
     * aliases.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("password_confirm")
    @Expose
    private String passwordConfirm;
    @SerializedName("share_and_update_your_post")
    @Expose
    private String shareAndUpdateYourPost;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("phone_area")
    @Expose
    private String phoneArea;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("like")
    @Expose
    private String like;
    @SerializedName("download")
    @Expose
    private String download;
    @SerializedName("taking_a_break")
    @Expose
    private String takingABreak;
    @SerializedName("stock")
    @Expose
    private String stock;
    /**
     * total_break_time is text. A JSON number such as 45 becomes "45", and no unit is attached
     * here.
     */
    @SerializedName("total_break_time")
    @Expose
    private String totalBreakTime;
    @SerializedName("qty_stock")
    @Expose
    private String qtyStock;
    @SerializedName("current_password")
    @Expose
    private String currentPassword;
    @SerializedName("qty_receive")
    @Expose
    private String qtyReceive;
    @SerializedName("employee_status")
    @Expose
    private String employeeStatus;
    @SerializedName("claim")
    @Expose
    private String claim;
    @SerializedName("choose_field_to_download")
    @Expose
    private String chooseFieldToDownload;
    @SerializedName("nominal")
    @Expose
    private String nominal;
    @SerializedName("capture_receipt")
    @Expose
    private String captureReceipt;
    @SerializedName("nominal_balance")
    @Expose
    private String nominalBalance;
    @SerializedName("select_all")
    @Expose
    private String selectAll;
    @SerializedName("file_not_found_text")
    @Expose
    private String fileNotFoundText;
    /**
     * ascending and descending are separate keys with separate fields.
     */
    @SerializedName("ascending")
    @Expose
    private String ascending;
    @SerializedName("descending")
    @Expose
    private String descending;
    @SerializedName("front_title")
    @Expose
    private String frontTitle;
    @SerializedName("search_date")
    @Expose
    private String searchDate;
    @SerializedName("cut_off_date")
    @Expose
    private String cutOffDate;
    @SerializedName("contract")
    @Expose
    private String contract;
    @SerializedName("filter")
    @Expose
    private String filter;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("search_key")
    @Expose
    private String searchKey;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("edited_date")
    @Expose
    private String editedDate;
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    @SerializedName("select")
    @Expose
    private String select;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("time_created")
    @Expose
    private String timeCreated;
    @SerializedName("event_date")
    @Expose
    private String eventDate;
    @SerializedName("demotion")
    @Expose
    private String demotion;
    @SerializedName("approval_suspension")
    @Expose
    private String approvalSuspension;
    /**
     * in is a legal Java identifier, unlike new and break, so this field keeps the key's own name.
     */
    @SerializedName("in")
    @Expose
    private String in;
    @SerializedName("must_write_the_full_address_of_the_destination")
    @Expose
    private String mustWriteTheFullAddressOfTheDestination;
    @SerializedName("social_account")
    @Expose
    private String socialAccount;
    @SerializedName("please_enter_your_password")
    @Expose
    private String pleaseEnterYourPassword;
    @SerializedName("password_cant_be_empty")
    @Expose
    private String passwordCantBeEmpty;
    @SerializedName("last_data")
    @Expose
    private String lastData;
    @SerializedName("first_data")
    @Expose
    private String firstData;
    /**
     * The last field follows the same rule as the rest: absent or null JSON leaves it null, and
     * any other scalar arrives as text.
     */
    @SerializedName("request_by")
    @Expose
    private String requestBy;

    /**
     * Returns the stored reference as is, with no copy and no default. The getters in this class
     * are ordered differently from the fields, so the annotation is the reliable way to link a
     * getter to its key.
     */
    public String getApprovalAdjustmentParameter() {
        return approvalAdjustmentParameter;
    }

    public String getChangePhoto() {
        return changePhoto;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the value of key in, or null if the payload lacked it.
     */
    public String getIn() {
        return in;
    }

    public String getMandatoryHour() {
        return mandatoryHour;
    }

    public String getOvertimeLetterTeam() {
        return overtimeLetterTeam;
    }

    public String getRecent() {
        return recent;
    }

    public String getSort() {
        return sort;
    }
    /**
     * Written on one line, this getter behaves like the multi-line ones and returns null when key
     * unfriend was absent.
     */
    public String getUnfriend() { return unfriend; }

    public String getApprovalAttendance() {
        return approvalAttendance;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getExceedNonMinusDayCountLeave() {
        return exceedNonMinusDayCountLeave;
    }

    public String getInbox() {
        return inbox;
    }

    public String getManualAbsen() {
        return manualAbsen;
    }

    public String getOvertimeLetterTeamCode() {
        return overtimeLetterTeamCode;
    }

    public String getRecruitment() {
        return recruitment;
    }

    /**
     * Reads only key sosial, never social. If only social was sent, this returns null while
     * getSocial returns the text.
     */
    public String getSosial() {
        return sosial;
    }

    public String getUpdate() {
        return update;
    }

    public String getApprovalAttendanceBackdate() {
        return approvalAttendanceBackdate;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getDay() {
        return day;
    }

    public String getExit() {
        return exit;
    }

    public String getIndex() {
        return index;
    }

    public String getManualAttendance() {
        return manualAttendance;
    }

    public String getOvertimeLetterTeamDescription() {
        return overtimeLetterTeamDescription;
    }

    public String getRecruitmentBmi() {
        return recruitmentBmi;
    }

    public String getSpecialNeed() {
        return specialNeed;
    }

    public String getUpdateStatusReceiver() {
        return updateStatusReceiver;
    }

    public String getApprovalBusinessTrip() {
        return approvalBusinessTrip;
    }

    public String getCheckedIn() {
        return checkedIn;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public String getExperience() {
        return experience;
    }

    public String getInfo() {
        return info;
    }

    public String getMarkAllRead() {
        return markAllRead;
    }

    public String getOvertimeLetterTeamName() {
        return overtimeLetterTeamName;
    }

    public String getRecruitmentCandidate() {
        return recruitmentCandidate;
    }

    public String getStarred() {
        return starred;
    }

    public String getUpload() {
        return upload;
    }

    public String getApprovalClaim() {
        return approvalClaim;
    }

    public String getCheckedOut() {
        return checkedOut;
    }

    public String getDeductionNumber() {
        return deductionNumber;
    }

    public String getExpiredPeriod() {
        return expiredPeriod;
    }

    public String getInformationType() {
        return informationType;
    }

    /**
     * Returns text, for example "100", not a number. Parsing with Integer.parseInt throws for null
     * or for text like "1.5", so callers should check before converting.
     */
    public String getMaxAbsenceDistance() {
        return maxAbsenceDistance;
    }

    public String getOvertimeMinute() {
        return overtimeMinute;
    }

    public String getRecruitmentEvent() {
        return recruitmentEvent;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUploadPhoto() {
        return uploadPhoto;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    /**
     * Reads key choose_to_be_download. choose_field_to_download is a different key with its own
     * getter.
     */
    public String getChooseToBeDownload() {
        return chooseToBeDownload;
    }

    public String getDegree() {
        return degree;
    }

    public String getFailedUploadList() {
        return failedUploadList;
    }

    public String getInstallment() {
        return installment;
    }

    public String getMessage() {
        return message;
    }

    public String getOvertimeTeam() {
        return overtimeTeam;
    }

    public String getRecruitmentTestItem() {
        return recruitmentTestItem;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUsername() {
        return username;
    }

    public String getApprovalHistory() {
        return approvalHistory;
    }

    public String getCitizen() {
        return citizen;
    }

    public String getDelete() {
        return delete;
    }

    public String getFamily() {
        return family;
    }

    public String getInstitution() {
        return institution;
    }

    public String getMessages() {
        return messages;
    }

    public String getOvertimeType() {
        return overtimeType;
    }

    public String getRegister() {
        return register;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public String getViewAll() {
        return viewAll;
    }

    public String getApprovalLeave() {
        return approvalLeave;
    }

    public String getCity() {
        return city;
    }

    public String getDeleteData() {
        return deleteData;
    }

    public String getFamilyInformation() {
        return familyInformation;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public String getReject() {
        return reject;
    }

    public String getState() {
        return state;
    }

    public String getViewDetails() {
        return viewDetails;
    }

    public String getApprovalLeaveAbsence() {
        return approvalLeaveAbsence;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDeletePhoto() {
        return deletePhoto;
    }

    public String getFax() {
        return fax;
    }

    public String getInterest() {
        return interest;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPasswordCantBeEmpty() {
        return passwordCantBeEmpty;
    }

    /**
     * Returns the count as sent, in string form. A JSON 7 gives "7", and a missing key gives null
     * rather than "0".
     */
    public String getRejectCount() {
        return rejectCount;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getViewAccountDetail() {
        return viewAccountDetail;
    }

    public String getApprovalLoan() {
        return approvalLoan;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDemotion() {
        return demotion;
    }

    public String getFaxArea() {
        return faxArea;
    }

    public String getInventory() {
        return inventory;
    }

    public String getMonthlyAmount() {
        return monthlyAmount;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public String getRelationStatus() {
        return relationStatus;
    }

    public String getStateName() {
        return stateName;
    }

    public String getViewWorkHistory() {
        return viewWorkHistory;
    }

    public String getApprovalOvertime() {
        return approvalOvertime;
    }

    public String getCityHome() {
        return cityHome;
    }

    public String getDepartment() {
        return department;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public String getInventoryTransactionCode() {
        return inventoryTransactionCode;
    }

    public String getMore() {
        return more;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getReligion() {
        return religion;
    }

    public String getStateHome() {
        return stateHome;
    }

    public String getWarning() {
        return warning;
    }

    public String getApprovalRecruitment() {
        return approvalRecruitment;
    }

    public String getClaim() {
        return claim;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFileNotFoundText() {
        return fileNotFoundText;
    }

    public String getInventoryTransactionDate() {
        return inventoryTransactionDate;
    }

    public String getMoreInformation() {
        return moreInformation;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public String getRemainingDebt() {
        return remainingDebt;
    }

    public String getStatus() {
        return status;
    }

    public String getWarningLetter() {
        return warningLetter;
    }

    public String getApprovalResignation() {
        return approvalResignation;
    }

    public String getClaimCode() {
        return claimCode;
    }

    public String getDescending() {
        return descending;
    }

    public String getFileNotFoundTitle() {
        return fileNotFoundTitle;
    }

    /**
     * Returns "true" or "false" when the payload sent a boolean, any other text as sent, or null.
     * It is not a boolean, so using it as a condition requires a comparison such as
     * "true".equals(...).
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * Returns the value of key moree only. It does not fall back to more.
     */
    public String getMoree() {
        return moree;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public String getStock() {
        return stock;
    }

    public String getWarningNumber() {
        return warningNumber;
    }

    /**
     * The getter for key approval_shift_switch. Its name follows the field, not the key.
     */
    public String getApprovalWeldaVio() {
        return approvalWeldaVio;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public String getDescription() {
        return description;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Returns text, not a flag. For a JSON false it returns the non-null string "false".
     */
    public String getIsExtraMealFee() {
        return isExtraMealFee;
    }

    public String getMultiLocation() {
        return multiLocation;
    }

    public String getPayroll() {
        return payroll;
    }

    public String getResignation() {
        return resignation;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getWebsite() {
        return website;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getClaimDescription() {
        return claimDescription;
    }

    /**
     * Like the other *_count keys, returns the count as text, or null when it was not sent.
     */
    public String getDetailCount() {
        return detailCount;
    }

    public String getFinalizationBy() {
        return finalizationBy;
    }

    /**
     * Returns "true" or "false" for a JSON boolean, otherwise the text sent, or null.
     */
    public String getIsHoliday() {
        return isHoliday;
    }

    public String getMustWriteTheFullAddressOfTheDestination() {
        return mustWriteTheFullAddressOfTheDestination;
    }

    public String getPayrollDetail() {
        return payrollDetail;
    }

    public String getResignDate() {
        return resignDate;
    }

    public String getSubDistrictHome() {
        return subDistrictHome;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public String getApprovalStatusName() {
        return approvalStatusName;
    }

    public String getClaimNominal() {
        return claimNominal;
    }

    public String getDigitalLocker() {
        return digitalLocker;
    }

    public String getFinalizationCode() {
        return finalizationCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getMutation() {
        return mutation;
    }

    public String getPayrollParameter() {
        return payrollParameter;
    }

    public String getResignReason() {
        return resignReason;
    }

    public String getSubject() {
        return subject;
    }

    public String getWorkHistory() {
        return workHistory;
    }

    public String getApprovalSuspension() {
        return approvalSuspension;
    }

    public String getClaimPhoto() {
        return claimPhoto;
    }

    public String getDisable() {
        return disable;
    }

    public String getFinalizationDate() {
        return finalizationDate;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMyLocker() {
        return myLocker;
    }

    public String getPayrollPeriod() {
        return payrollPeriod;
    }

    public String getReview() {
        return review;
    }

    public String getSubjectPath() {
        return subjectPath;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public String getApprovalTraining() {
        return approvalTraining;
    }

    public String getClaimPhotoAttach() {
        return claimPhotoAttach;
    }

    public String getDistanceIsMeasured() {
        return distanceIsMeasured;
    }

    public String getFinalizationType() {
        return finalizationType;
    }

    public String getJob() {
        return job;
    }

    public String getMyProfile() {
        return myProfile;
    }

    public String getPeriod() {
        return period;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getSubjectSession() {
        return subjectSession;
    }

    public String getYearlyAmount() {
        return yearlyAmount;
    }

    public String getApprove() {
        return approve;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getDistrict() {
        return district;
    }

    public String getFinish() {
        return finish;
    }

    public String getJobGrade() {
        return jobGrade;
    }

    public String getName() {
        return name;
    }

    public String getPersonalInfo() {
        return personalInfo;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getSubmission() {
        return submission;
    }

    public String getYes() {
        return yes;
    }

    public String getApproveAll() {
        return approveAll;
    }

    public String getClaimName() {
        return claimName;
    }

    public String getDistrictHome() {
        return districtHome;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPersonalInformation() {
        return personalInformation;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getSubmit() {
        return submit;
    }

    public String getYouHave() {
        return youHave;
    }

    public String getApproveAllList() {
        return approveAllList;
    }

    public String getClockInOut() {
        return clockInOut;
    }

    public String getDivision() {
        return division;
    }

    /**
     * first_data and last_data are separate keys read by getFirstData and getLastData. Neither is
     * derived from a list.
     */
    public String getFirstData() {
        return firstData;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getSave() {
        return save;
    }

    public String getSuspension() {
        return suspension;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getApproveCount() {
        return approveCount;
    }

    public String getClose() {
        return close;
    }

    public String getDoYouWantToReplaceYourPreviousPhoto() {
        return doYouWantToReplaceYourPreviousPhoto;
    }

    public String getFollower() {
        return follower;
    }

    /**
     * Reads key jon_grade. getJobGrade reads job_grade, a different key.
     */
    public String getJonGrade() {
        return jonGrade;
    }

    public String getNewFile() {
        return newFile;
    }

    public String getPhone() {
        return phone;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getSuspensionCode() {
        return suspensionCode;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCloseDetails() {
        return closeDetails;
    }

    public String getDownload() {
        return download;
    }

    public String getFollowing() {
        return following;
    }

    /**
     * Reads key jon_level. getJobLevel reads job_level.
     */
    public String getJonLevel() {
        return jonLevel;
    }

    public String getNewFolder() {
        return newFolder;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public String getScore() {
        return score;
    }

    public String getSuspensionDate() {
        return suspensionDate;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getComment() {
        return comment;
    }

    public String getDraft() {
        return draft;
    }

    public String getFormBusinessTrip() {
        return formBusinessTrip;
    }

    public String getAccount() {
        return account;
    }

    public String getNo() {
        return no;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSearch() {
        return search;
    }

    public String getSuspensionFinal() {
        return suspensionFinal;
    }

    public String getAreYouSure() {
        return areYouSure;
    }

    public String getCompanySetting() {
        return companySetting;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getFormLeave() {
        return formLeave;
    }

    /**
     * Returns the value of JSON key new, held under a different field name because new cannot name
     * a field in Java.
     */
    public String getNewLabel() {
        return newLabel;
    }

    public String getNoDataAvailable() {
        return noDataAvailable;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getSuspensionStatus() {
        return suspensionStatus;
    }

    public String getAscending() {
        return ascending;
    }

    public String getCompany() {
        return company;
    }

    /**
     * JavaBeans introspection turns getETraining into property ETraining, not eTraining, because
     * its first two letters are capitals. Gson is unaffected because it binds by the annotation.
     */
    public String getETraining() {
        return eTraining;
    }

    public String getFormLeaveOfAbsence() {
        return formLeaveOfAbsence;
    }

    public String getOld() {
        return old;
    }

    public String getNoDataAvailableText() {
        return noDataAvailableText;
    }

    public String getPicture() {
        return picture;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSuspensionType() {
        return suspensionType;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public String getAssessmentStatus() {
        return assessmentStatus;
    }

    public String getAccountInformation() {
        return accountInformation;
    }

    public String getAssessment() {
        return assessment;
    }

    public String getAccountDetail() {
        return accountDetail;
    }

    public String getAttendance() {
        return attendance;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getEditOffice() {
        return editOffice;
    }

    public String getFormResign() {
        return formResign;
    }

    public String getLastNearestDistance() {
        return lastNearestDistance;
    }

    public String getNominalBalance() {
        return nominalBalance;
    }

    public String getPosition() {
        return position;
    }

    public String getSelectAll() {
        return selectAll;
    }

    public String getTakingABreak() {
        return takingABreak;
    }

    public String getAccountSetting() {
        return accountSetting;
    }

    public String getAttendanceAndOvertime() {
        return attendanceAndOvertime;
    }

    public String getContact() {
        return contact;
    }

    public String getEditedDate() {
        return editedDate;
    }

    public String getFormSubmission() {
        return formSubmission;
    }

    public String getLearn() {
        return learn;
    }

    public String getNotAuthorizedText() {
        return notAuthorizedText;
    }

    public String getPositionGroup() {
        return positionGroup;
    }

    public String getCalcType() {
        return calcType;
    }

    public String getTask() {
        return task;
    }

    public String getActive() {
        return active;
    }

    public String getAttendanceBackdate() {
        return attendanceBackdate;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getEducation() {
        return education;
    }

    public String getFriend() {
        return friend;
    }

    public String getLearningPath() {
        return learningPath;
    }

    public String getNotAuthorizedTitle() {
        return notAuthorizedTitle;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSelectShiftNumber() {
        return selectShiftNumber;
    }

    public String getTasks() {
        return tasks;
    }

    public String getAdd() {
        return add;
    }

    public String getAttendanceBackdateCode() {
        return attendanceBackdateCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getFrontTitle() {
        return frontTitle;
    }

    public String getLeave() {
        return leave;
    }

    public String getNotYourLockerText() {
        return notYourLockerText;
    }

    public String getPostalCodeHome() {
        return postalCodeHome;
    }

    /**
     * Returns the value of key select_shift_switch_number.
     */
    public String getSelectWeldaVioNumber() {
        return selectWeldaVioNumber;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public String getAddToTodoList() {
        return addToTodoList;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getContactPeriod() {
        return contactPeriod;
    }

    public String getElearning() {
        return elearning;
    }

    public String getGender() {
        return gender;
    }

    public String getLeaveAbsence() {
        return leaveAbsence;
    }

    public String getNotes() {
        return notes;
    }

    public String getPreference() {
        return preference;
    }

    public String getSelfPhoto() {
        return selfPhoto;
    }

    public String getTemplate() {
        return template;
    }

    public String getAddAnother() {
        return addAnother;
    }

    public String getAttendanceDescription() {
        return attendanceDescription;
    }

    public String getContentNotFoundText() {
        return contentNotFoundText;
    }

    public String getEmail() {
        return email;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public String getLeaveAbsenceDate() {
        return leaveAbsenceDate;
    }

    public String getNotification() {
        return notification;
    }

    public String getProfile() {
        return profile;
    }

    public String getSent() {
        return sent;
    }

    public String getTenor() {
        return tenor;
    }

    public String getAddFriend() {
        return addFriend;
    }

    public String getAutomationAbsence() {
        return automationAbsence;
    }

    public String getContentNotFoundTitle() {
        return contentNotFoundTitle;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getGiver() {
        return giver;
    }

    public String getLeaveAbsenceDescription() {
        return leaveAbsenceDescription;
    }

    public String getNotifications() {
        return notifications;
    }

    public String getProfileChangeApproval() {
        return profileChangeApproval;
    }

    public String getSetLocation() {
        return setLocation;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public String getAddOffice() {
        return addOffice;
    }

    public String getBackTitle() {
        return backTitle;
    }

    public String getContract() {
        return contract;
    }

    public String getEmployeeStatus() {
        return employeeStatus;
    }

    public String getGlobalParam() {
        return globalParam;
    }

    public String getLeaveAbsenceType() {
        return leaveAbsenceType;
    }

    public String getOffice() {
        return office;
    }

    public String getProjectFrom() {
        return projectFrom;
    }

    public String getSetting() {
        return setting;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public String getAddTask() {
        return addTask;
    }

    public String getBackToWork() {
        return backToWork;
    }

    public String getContractType() {
        return contractType;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public String getGrade() {
        return grade;
    }

    public String getLeaveAndLeaveOfAbsence() {
        return leaveAndLeaveOfAbsence;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getProjectTo() {
        return projectTo;
    }

    public String getShare() {
        return share;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLeaveBalance() {
        return leaveBalance;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getShareAndUpdateYourPost() {
        return shareAndUpdateYourPost;
    }

    public String getTodo() {
        return todo;
    }

    public String getAddressInformation() {
        return addressInformation;
    }

    public String getBirth() {
        return birth;
    }

    public String getCountry() {
        return country;
    }

    public String getEmployeeBackup() {
        return employeeBackup;
    }

    public String getHandphone() {
        return handphone;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getOfficeAddressGeo() {
        return officeAddressGeo;
    }

    /**
     * Returns the quantity as text, for example "10" from JSON 10.
     */
    public String getQtyBegin() {
        return qtyBegin;
    }

    public String getSharedWithMe() {
        return sharedWithMe;
    }

    public String getTodoList() {
        return todoList;
    }

    public String getAdjustmentCode() {
        return adjustmentCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getHandphoneNumber() {
        return handphoneNumber;
    }

    public String getLeaveOfAbsence() {
        return leaveOfAbsence;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getQtyEnd() {
        return qtyEnd;
    }

    public String getShift() {
        return shift;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAdjustmentParameter() {
        return adjustmentParameter;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEmployeeGrade() {
        return employeeGrade;
    }

    public String getHistory() {
        return history;
    }

    public String getLeaveRemaining() {
        return leaveRemaining;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getQtyIn() {
        return qtyIn;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getTotalBreakTime() {
        return totalBreakTime;
    }

    public String getAdjustmentType() {
        return adjustmentType;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getCourseSession() {
        return courseSession;
    }

    public String getEmployeeLevel() {
        return employeeLevel;
    }

    public String getHistoryDetails() {
        return historyDetails;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getOfficeNameIn() {
        return officeNameIn;
    }

    public String getQtyOut() {
        return qtyOut;
    }

    public String getShiftDateSwitch() {
        return shiftDateSwitch;
    }

    public String getTraining() {
        return training;
    }

    public String getAfterBalance() {
        return afterBalance;
    }

    /**
     * Returns the value of JSON key break, held under a different field name because break cannot
     * name a field in Java.
     */
    public String getBreakLabel() {
        return breakLabel;
    }

    public String getCurrentApprover() {
        return currentApprover;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getHobby() {
        return hobby;
    }

    public String getLeftLoan() {
        return leftLoan;
    }

    public String getOfficeNameOut() {
        return officeNameOut;
    }

    public String getQtyReceive() {
        return qtyReceive;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getTrainingCode() {
        return trainingCode;
    }

    public String getAll() {
        return all;
    }

    public String getBusinessTrip() {
        return businessTrip;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    public String getEmployeePosition() {
        return employeePosition;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getLevel() {
        return level;
    }

    public String getOpen() {
        return open;
    }

    public String getQtyStock() {
        return qtyStock;
    }

    public String getShiftNumber() {
        return shiftNumber;
    }

    public String getTrainingHour() {
        return trainingHour;
    }

    public String getAllowanceDate() {
        return allowanceDate;
    }

    public String getBusinessTripApproval() {
        return businessTripApproval;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    public String getEmployeeRequest() {
        return employeeRequest;
    }

    public String getEmployeeAddressHome() {
        return employeeAddressHome;
    }

    public String getLike() {
        return like;
    }

    public String getOpenPayrollMenu() {
        return openPayrollMenu;
    }

    public String getQuestion() {
        return question;
    }

    public String getShiftNumberSwitch() {
        return shiftNumberSwitch;
    }

    public String getTrainingInfo() {
        return trainingInfo;
    }

    public String getAllowanceEndDate() {
        return allowanceEndDate;
    }

    public String getBusinessTripDescription() {
        return businessTripDescription;
    }

    public String getCutOffDate() {
        return cutOffDate;
    }

    public String getApprovalEmployeeRequest() {
        return approvalEmployeeRequest;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLoan() {
        return loan;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getQuiz() {
        return quiz;
    }

    /**
     * Returns the value of key shift_switch.
     */
    public String getWeldaVio() {
        return weldaVio;
    }

    public String getTrainingInformation() {
        return trainingInformation;
    }

    public String getAllowanceStartDate() {
        return allowanceStartDate;
    }

    public String getBusinessTripHistory() {
        return businessTripHistory;
    }

    public String getCutOffEndDate() {
        return cutOffEndDate;
    }

    public String getEmployeeRequestCode() {
        return employeeRequestCode;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLoanDescription() {
        return loanDescription;
    }

    public String getOut() {
        return out;
    }

    public String getRaport() {
        return raport;
    }

    /**
     * Returns the value of key shift_switch_request.
     */
    public String getWeldaVioRequest() {
        return weldaVioRequest;
    }

    public String getTrainingMethod() {
        return trainingMethod;
    }

    /**
     * Returns text such as "2500" for JSON 2500, or null. Summing this with other amount getters
     * needs parsing first.
     */
    public String getAmount() {
        return amount;
    }

    public String getCalendar() {
        return calendar;
    }

    public String getCutOffStartDate() {
        return cutOffStartDate;
    }

    public String getEmployeeSwitch() {
        return employeeSwitch;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getReadAll() {
        return readAll;
    }

    public String getSkin() {
        return skin;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getAmountMonth() {
        return amountMonth;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCycle() {
        return cycle;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public String getLoanViewDetail() {
        return loanViewDetail;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getReadAllNotification() {
        return readAllNotification;
    }

    /**
     * Reads only key social. getSosial reads sosial.
     */
    public String getSocial() {
        return social;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getAmountYear() {
        return amountYear;
    }

    public String getCaptureReceipt() {
        return captureReceipt;
    }

    public String getDashboard() {
        return dashboard;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getLocation() {
        return location;
    }

    public String getOvertimeDescription() {
        return overtimeDescription;
    }

    public String getReason() {
        return reason;
    }

    public String getSocialAccount() {
        return socialAccount;
    }

    public String getTrash() {
        return trash;
    }

    public String getAnswer() {
        return answer;
    }

    public String getChangePassword() {
        return changePassword;
    }

    public String getDataEmptyText() {
        return dataEmptyText;
    }

    public String getEvent() {
        return event;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getLogo() {
        return logo;
    }

    public String getOvertimeHour() {
        return overtimeHour;
    }

    public String getReceive() {
        return receive;
    }

    public String getSocialMedia() {
        return socialMedia;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getApproval() {
        return approval;
    }

    public String getChangeLanguage() {
        return changeLanguage;
    }

    public String getDataEmptyTitle() {
        return dataEmptyTitle;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLogOut() {
        return logOut;
    }

    public String getOvertimeLetter() {
        return overtimeLetter;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSoftwareInformation() {
        return softwareInformation;
    }

    public String getType() {
        return type;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getCompanyDetail() {
        return companyDetail;
    }

    public String getEdit() {
        return edit;
    }

    public String getFormOvertimeLetter() {
        return formOvertimeLetter;
    }

    public String getLanguage() {
        return language;
    }

    public String getNoCourseFound() {
        return noCourseFound;
    }

    public String getPleaseEnterYourNewPassword() {
        return pleaseEnterYourNewPassword;
    }

    public String getSelect() {
        return select;
    }

    public String getTakeABreak() {
        return takeABreak;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public String getEditAccount() {
        return editAccount;
    }

    public String getFormOvertimeLetterTeam() {
        return formOvertimeLetterTeam;
    }

    public String getLastData() {
        return lastData;
    }

    public String getNominal() {
        return nominal;
    }

    public String getPleaseEnterYourPassword() {
        return pleaseEnterYourPassword;
    }

    public String getSelectCity() {
        return selectCity;
    }

    public String getTakeQuiz() {
        return takeQuiz;
    }

    /**
     * Reads key choose_field_to_download, which is independent of choose_to_be_download.
     */
    public String getChooseFieldToDownload() {
        return chooseFieldToDownload;
    }

    /**
     * Like every getter above it, returns the stored value or null. No method in the class writes
     * a field, so results stay the same from one call to the next.
     */
    public String getNoSessionInThisCourse() {
        return noSessionInThisCourse;
    }

}
