/*
 * Holds the employee's profile as one Realm row: each field below is a persisted column, and every
 * getter or setter shown reads or writes exactly one field. The alias methods listed in the class
 * comment go to a shared field, so a value written under one name is read back under the others,
 * and the later of two writes to that field wins. Columns that only look alike, such as phone,
 * phoneNumber, handphone and mobileNumber, have separate fields and stay independent. As with any
 * Realm object, setters on a managed row need an open write transaction.
 */
package com.apps.HumanCloudz.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in employee, stored as the single row with id 1. Screens read their profile
 * details from it, and the dashboard refreshes it from the server. Where the screens and the
 * dashboard use two names for one value, both names read and write one column: nik and nim are
 * the employee number, tax the tax status, bank and bankParamName the bank name,
 * homeAddressDetail the home address, accountHolder the bank account name,
 * bankAccount the bank account number, endDate the resign date. email is the account's sign-in
 * email, apart from workEmail and personalEmail.
 */
public class EmployeeProfile extends RealmObject {

    /**
     * Realm keeps at most one row per primary-key value, which is what makes a single profile row
     * possible.
     */
    @PrimaryKey
    private int id;
    /**
     * absenceDistance and absenceHome are stored exactly as set; the class does no parsing or
     * range check on them.
     */
    private String absenceDistance;
    private String absenceHome;
    private String accountType;
    /**
     * address is a column of its own: setAddress never touches homeAddress, ktpAddress or
     * officeAddress, and their setters never touch it.
     */
    private String address;
    /**
     * avatarUrl, imagePath, imageUrl, photo, photoFile, photoName and photoUrl are seven separate
     * columns; setting one leaves the others as they were, so a reader must use the same one the
     * writer filled.
     */
    private String avatarUrl;
    /**
     * Shared by setAccountHolder and setBankAccountName and read by getBankAccountName. For
     * example, setAccountHolder("A") makes getBankAccountName() return "A", and a later
     * setBankAccountName("B") replaces that with "B".
     */
    private String bankAccountName;
    /**
     * Written by both setBankAccount and setBankAccountNumber and read by getBankAccountNumber; it
     * is separate from bankNumber, which has its own setter and getter.
     */
    private String bankAccountNumber;
    private String bankBranch;
    private String bankCode;
    /**
     * setBankName is the only writer, while getBank, getBankName and getBankParamName all return
     * this field, so the three getters always agree.
     */
    private String bankName;
    private String bankNumber;
    private String birthCityId;
    private String birthCountry;
    /**
     * The date-like columns (birthDate, date, effectiveDate, expiredDate, healthAssessmentDate,
     * joinDate, resignDate) are plain strings; the class neither checks nor converts their format.
     */
    private String birthDate;
    private String birthPlace;
    private String bloodType;
    private String bloodTypeId;
    private String branch;
    /**
     * citizen, citizenship and citizenshipId are three independent columns; none of their setters
     * copies a value into another.
     */
    private String citizen;
    private String citizenship;
    private String citizenshipId;
    private String city;
    private String code;
    private String companyCode;
    /**
     * companyId, companyCode and companyLogoPath each hold their own string; setting the id does
     * not fill the code or the logo path.
     */
    private String companyId;
    private String companyLogoPath;
    private String date;
    private String department;
    private String district;
    private String division;
    private String educationLevel;
    private String educationName;
    private String effectiveDate;
    private String email;
    private String employeeCode;
    private String employeeId;
    private String employeeName;
    /**
     * The single column behind getEmployeeNo, getNik and getNim; setEmployeeNo is its only writer,
     * so those three getters always return the same value, which is null until it is set.
     */
    private String employeeNo;
    private String employeeStatus;
    private String ethnicity;
    private String expiredDate;
    private String firstName;
    /**
     * name, employeeName, fullName, firstName and nickname are five columns; setting one leaves
     * the rest unchanged, and no getter falls back to another when its own column is null.
     */
    private String fullName;
    /**
     * gender, genderId and sex are independent: setGender does not update sex or genderId, so each
     * has to be set on its own.
     */
    private String gender;
    private String genderId;
    private String grade;
    private String handphone;
    private String healthAssessmentDate;
    private String hobby;
    /**
     * Read by both getHomeAddress and getHomeAddressDetail and written only by setHomeAddress.
     */
    private String homeAddress;
    /**
     * The home* columns mirror the ktp* columns field by field: city, district and sub-district
     * with their ids, state, province id, postal code, location and address. This class never
     * copies one set into the other.
     */
    private String homeCity;
    private String homeCityId;
    private String homeDistrict;
    private String homeDistrictId;
    private String homeLocation;
    private String homePostalCode;
    private String homeProvinceId;
    private String homeState;
    private String homeSubDistrict;
    private String homeSubDistrictId;
    private String idSite;
    private String identityName;
    private String identityNo;
    private String imagePath;
    private String imageUrl;
    private String joinDate;
    /**
     * In the ktp* set, names and ids are separate columns too: setting ktpCityId leaves ktpCity as
     * it was, and the same holds for district, sub-district and province.
     */
    private String ktpAddress;
    private String ktpCity;
    private String ktpCityId;
    private String ktpDistrict;
    private String ktpDistrictId;
    private String ktpLocation;
    private String ktpPostalCode;
    private String ktpProvinceId;
    private String ktpState;
    private String ktpSubDistrict;
    private String ktpSubDistrictId;
    private String languageId;
    private String level;
    private String maritalStatus;
    private String mobileNumber;
    private String name;
    private String nickname;
    private String officeAddress;
    private String officeLocation;
    private String payrollAccount;
    private String personalEmail;
    /**
     * getPhone returns only this column; it does not fall back to phoneNumber, handphone or
     * mobileNumber when it is null.
     */
    private String phone;
    private String phoneNumber;
    private String photo;
    private String photoFile;
    private String photoName;
    private String photoUrl;
    private String position;
    private String positionCode;
    /**
     * postalCode is a separate column from homePostalCode and ktpPostalCode.
     */
    private String postalCode;
    private String religion;
    private String religionId;
    /**
     * Written by both setResignDate and setEndDate and read by getResignDate; whichever setter
     * runs last decides the value, and passing null to either clears it under both names.
     */
    private String resignDate;
    private String sex;
    private String spouseAddress;
    private String spouseBirthDate;
    private String spouseBirthPlace;
    private String spouseEmail;
    private String spouseId;
    private String spouseJob;
    private String spouseMobile;
    private String spouseName;
    private String state;
    private String status;
    private String subDistrict;
    private String subsidiary;
    private String taxNumber;
    /**
     * Behind both getTax and getTaxStatus; setTaxStatus writes it, and taxNumber is a different
     * column.
     */
    private String taxStatus;
    /**
     * userId and employeeId are separate string columns, and neither of them is the integer
     * primary key id.
     */
    private String userId;
    private String userSetting;
    private String workEmail;

    public String getAbsenceDistance() {
        return absenceDistance;
    }

    public String getAbsenceHome() {
        return absenceHome;
    }

    /**
     * An alias writer: it stores into bankAccountName rather than a column of its own, so it
     * overwrites any value set by setBankAccountName.
     */
    public void setAccountHolder(String accountHolder) {
        this.bankAccountName = accountHolder;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns bankName, the same value that getBankName and getBankParamName give.
     */
    public String getBank() {
        return bankName;
    }

    /**
     * An alias writer for bankAccountNumber; whichever of this method and setBankAccountNumber
     * runs last decides the stored value.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccountNumber = bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankParamName() {
        return bankName;
    }

    public String getBirthCityId() {
        return birthCityId;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCitizen() {
        return citizen;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getCitizenshipId() {
        return citizenshipId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public String getDate() {
        return date;
    }

    public String getDepartment() {
        return department;
    }

    public String getDistrict() {
        return district;
    }

    public String getDivision() {
        return division;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeStatus() {
        return employeeStatus;
    }

    /**
     * An alias writer: it sets resignDate, so getResignDate returns what was passed here; there is
     * no separate end-date column.
     */
    public void setEndDate(String endDate) {
        this.resignDate = endDate;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderId() {
        return genderId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHandphone() {
        return handphone;
    }

    public String getHealthAssessmentDate() {
        return healthAssessmentDate;
    }

    public void setHealthAssessmentDate(String healthAssessmentDate) {
        this.healthAssessmentDate = healthAssessmentDate;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Reads the same field as getHomeAddress; there is no separate detail column, so both return
     * the value last given to setHomeAddress.
     */
    public String getHomeAddressDetail() {
        return homeAddress;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getHomeCityId() {
        return homeCityId;
    }

    public String getHomeDistrict() {
        return homeDistrict;
    }

    public String getHomeDistrictId() {
        return homeDistrictId;
    }

    public String getHomeLocation() {
        return homeLocation;
    }

    public void setHomeLocation(String homeLocation) {
        this.homeLocation = homeLocation;
    }

    public String getHomePostalCode() {
        return homePostalCode;
    }

    public String getHomeProvinceId() {
        return homeProvinceId;
    }

    public String getHomeState() {
        return homeState;
    }

    public String getHomeSubDistrict() {
        return homeSubDistrict;
    }

    public String getHomeSubDistrictId() {
        return homeSubDistrictId;
    }

    public String getIdSite() {
        return idSite;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getKtpAddress() {
        return ktpAddress;
    }

    public void setKtpAddress(String ktpAddress) {
        this.ktpAddress = ktpAddress;
    }

    public String getKtpCity() {
        return ktpCity;
    }

    public String getKtpCityId() {
        return ktpCityId;
    }

    public String getKtpDistrict() {
        return ktpDistrict;
    }

    public String getKtpDistrictId() {
        return ktpDistrictId;
    }

    public String getKtpLocation() {
        return ktpLocation;
    }

    public void setKtpLocation(String ktpLocation) {
        this.ktpLocation = ktpLocation;
    }

    public String getKtpPostalCode() {
        return ktpPostalCode;
    }

    public String getKtpProvinceId() {
        return ktpProvinceId;
    }

    public String getKtpState() {
        return ktpState;
    }

    public String getKtpSubDistrict() {
        return ktpSubDistrict;
    }

    public String getKtpSubDistrictId() {
        return ktpSubDistrictId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns employeeNo, as getNim and getEmployeeNo do; before setEmployeeNo has been called,
     * all three return null.
     */
    public String getNik() {
        return employeeNo;
    }

    public String getNim() {
        return employeeNo;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public void setPayrollAccount(String payrollAccount) {
        this.payrollAccount = payrollAccount;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoFile() {
        return photoFile;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getReligion() {
        return religion;
    }

    public String getReligionId() {
        return religionId;
    }

    public String getResignDate() {
        return resignDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSpouseAddress(String spouseAddress) {
        this.spouseAddress = spouseAddress;
    }

    public void setSpouseBirthDate(String spouseBirthDate) {
        this.spouseBirthDate = spouseBirthDate;
    }

    public void setSpouseBirthPlace(String spouseBirthPlace) {
        this.spouseBirthPlace = spouseBirthPlace;
    }

    public void setSpouseEmail(String spouseEmail) {
        this.spouseEmail = spouseEmail;
    }

    public void setSpouseId(String spouseId) {
        this.spouseId = spouseId;
    }

    public void setSpouseJob(String spouseJob) {
        this.spouseJob = spouseJob;
    }

    public void setSpouseMobile(String spouseMobile) {
        this.spouseMobile = spouseMobile;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getState() {
        return state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public void setSubsidiary(String subsidiary) {
        this.subsidiary = subsidiary;
    }

    /**
     * Returns taxStatus, the same value that getTaxStatus gives.
     */
    public String getTax() {
        return taxStatus;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSetting() {
        return userSetting;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Writes name only; getEmployeeName and getFullName keep returning their own columns.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes the same field as setEndDate, so the later of the two calls wins.
     */
    public void setResignDate(String resignDate) {
        this.resignDate = resignDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setEmployeeStatus(String employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public void setOfficeAddress(String officeAddress) {
        this.officeAddress = officeAddress;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    /**
     * Writes sex only; gender and genderId keep their values.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public void setCitizen(String citizen) {
        this.citizen = citizen;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setCitizenshipId(String citizenshipId) {
        this.citizenshipId = citizenshipId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setHandphone(String handphone) {
        this.handphone = handphone;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    public void setKtpState(String ktpState) {
        this.ktpState = ktpState;
    }

    public void setKtpCity(String ktpCity) {
        this.ktpCity = ktpCity;
    }

    public void setKtpDistrict(String ktpDistrict) {
        this.ktpDistrict = ktpDistrict;
    }

    public void setKtpSubDistrict(String ktpSubDistrict) {
        this.ktpSubDistrict = ktpSubDistrict;
    }

    public void setKtpProvinceId(String ktpProvinceId) {
        this.ktpProvinceId = ktpProvinceId;
    }

    /**
     * Changes the id only; ktpCity, the value getKtpCity returns, is neither looked up nor updated
     * from it.
     */
    public void setKtpCityId(String ktpCityId) {
        this.ktpCityId = ktpCityId;
    }

    public void setKtpDistrictId(String ktpDistrictId) {
        this.ktpDistrictId = ktpDistrictId;
    }

    public void setKtpSubDistrictId(String ktpSubDistrictId) {
        this.ktpSubDistrictId = ktpSubDistrictId;
    }

    public void setKtpPostalCode(String ktpPostalCode) {
        this.ktpPostalCode = ktpPostalCode;
    }

    public void setHomeState(String homeState) {
        this.homeState = homeState;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public void setHomeDistrict(String homeDistrict) {
        this.homeDistrict = homeDistrict;
    }

    public void setHomeSubDistrict(String homeSubDistrict) {
        this.homeSubDistrict = homeSubDistrict;
    }

    public void setHomeProvinceId(String homeProvinceId) {
        this.homeProvinceId = homeProvinceId;
    }

    public void setHomeCityId(String homeCityId) {
        this.homeCityId = homeCityId;
    }

    public void setHomeDistrictId(String homeDistrictId) {
        this.homeDistrictId = homeDistrictId;
    }

    public void setHomeSubDistrictId(String homeSubDistrictId) {
        this.homeSubDistrictId = homeSubDistrictId;
    }

    public void setHomePostalCode(String homePostalCode) {
        this.homePostalCode = homePostalCode;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    /**
     * Writes bankNumber, which getBankNumber returns; this is not the account number that
     * setBankAccount and setBankAccountNumber store.
     */
    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    /**
     * Shares its field with setAccountHolder, so whichever of the two is called last sets the
     * account name.
     */
    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setAbsenceHome(String absenceHome) {
        this.absenceHome = absenceHome;
    }

    public void setAbsenceDistance(String absenceDistance) {
        this.absenceDistance = absenceDistance;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        this.companyLogoPath = companyLogoPath;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoFile(String photoFile) {
        this.photoFile = photoFile;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Writes avatarUrl only; photoUrl and imageUrl keep their own values.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
