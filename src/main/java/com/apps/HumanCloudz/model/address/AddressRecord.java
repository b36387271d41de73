/*
 * Persists one employee's personal details and two parallel address blocks as a Realm row of plain
 * strings, keyed by an int primary key. Every value passes through its accessor unchanged. Nothing
 * here parses dates or numbers, validates input, or keeps a display name in step with its matching
 * id. Most lookup values come as a pair, such as religion and religionId. The identity-card (ktp)
 * address and the home address share the same layout. On a managed instance Realm routes the
 * accessors to the database, so reads see stored data and writes need an open write transaction.
 */
package com.apps.HumanCloudz.model.address;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Draft copy of the logged-in employee's personal and address details (the single row with
 * id 1): seeded from EmployeeProfile by UpdateProfileActivity, edited by the personal and
 * address screens and sent back on submit.
 */
public class AddressRecord extends RealmObject {

    /**
     * Realm primary key, so no two stored rows share an id, and copyToRealmOrUpdate overwrites the
     * row holding the same value rather than adding another. An int cannot be null and defaults to
     * 0. This class offers no accessor for it, so the key is given through Realm calls that take
     * it directly, such as createObject(AddressRecord.class, 1).
     */
    @PrimaryKey
    private int id;
    /**
     * String fields start as null and Realm stores null as is, so getters return null for anything
     * never set; callers reading these into views or requests must handle that.
     */
    private String fullName;
    private String nickname;
    private String email;
    private String workEmail;
    private String mobileNumber;
    private String phoneNumber;
    /**
     * sex holds the text and genderId the lookup id; they are set by separate calls, so a caller
     * that changes one must also set the other or the pair disagrees.
     */
    private String sex;
    private String genderId;
    private String birthPlace;
    /**
     * Dates are free-form strings: no format or range is checked, so any text is stored exactly as
     * passed.
     */
    private String birthDate;
    private String birthCityId;
    private String religion;
    private String religionId;
    private String bloodType;
    private String bloodTypeId;
    private String citizenship;
    private String citizenshipId;
    private String identityNo;
    private String identityName;
    /**
     * effectiveDate and expiredDate are never compared, so an expiry earlier than the start date
     * is accepted.
     */
    private String effectiveDate;
    private String expiredDate;
    private String maritalStatus;
    private String employeeId;
    private String employeeCode;
    private String employeeName;
    private String hobby;
    /**
     * First of two address blocks with matching layout: street text and postal code, then
     * province, city, district and sub-district each as an id plus a name, then a location string.
     * The home block below mirrors it field for field.
     */
    private String ktpAddress;
    private String ktpPostalCode;
    /**
     * The province id pairs with ktpState as its display name, not with a field named after
     * provinces.
     */
    private String ktpProvinceId;
    private String ktpState;
    /**
     * Setting a new city id leaves the district and sub-district fields as they were, so clearing
     * a stale lower level after a higher one changes is up to the caller.
     */
    private String ktpCityId;
    private String ktpCity;
    private String ktpDistrictId;
    private String ktpDistrict;
    private String ktpSubDistrictId;
    private String ktpSubDistrict;
    private String ktpLocation;
    /**
     * The home block is stored apart from the ktp block, so copying one address to the other means
     * setting each home field from its ktp counterpart.
     */
    private String homeAddress;
    private String homePostalCode;
    private String homeProvinceId;
    private String homeState;
    private String homeCityId;
    private String homeCity;
    private String homeDistrictId;
    private String homeDistrict;
    private String homeSubDistrictId;
    private String homeSubDistrict;
    private String homeLocation;
    /**
     * homeAbsence and maxDistance are stored as raw strings; any conversion to a flag or number,
     * and the handling of null or non-numeric text, happens in the code that reads them.
     */
    private String homeAbsence;
    private String maxDistance;

    /**
     * On a managed object this getter is served by Realm's generated proxy and reads the current
     * stored value; on an unmanaged copy it returns the field.
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * On a managed object the setter writes to the database and throws IllegalStateException
     * outside a write transaction; on an unmanaged object it only changes the field until the
     * object is copied into Realm.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * workEmail has a setter but no getter, so once set it is persisted but cannot be read back
     * through this class.
     */
    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGenderId() {
        return genderId;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthCityId() {
        return birthCityId;
    }

    public void setBirthCityId(String birthCityId) {
        this.birthCityId = birthCityId;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getReligionId() {
        return religionId;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBloodTypeId() {
        return bloodTypeId;
    }

    public void setBloodTypeId(String bloodTypeId) {
        this.bloodTypeId = bloodTypeId;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getCitizenshipId() {
        return citizenshipId;
    }

    public void setCitizenshipId(String citizenshipId) {
        this.citizenshipId = citizenshipId;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    /**
     * maritalStatus and employeeId, below, are setter-only as well: they are persisted but have no
     * getter here.
     */
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getKtpAddress() {
        return ktpAddress;
    }

    public void setKtpAddress(String ktpAddress) {
        this.ktpAddress = ktpAddress;
    }

    public String getKtpPostalCode() {
        return ktpPostalCode;
    }

    public void setKtpPostalCode(String ktpPostalCode) {
        this.ktpPostalCode = ktpPostalCode;
    }

    public String getKtpProvinceId() {
        return ktpProvinceId;
    }

    public void setKtpProvinceId(String ktpProvinceId) {
        this.ktpProvinceId = ktpProvinceId;
    }

    public String getKtpState() {
        return ktpState;
    }

    public void setKtpState(String ktpState) {
        this.ktpState = ktpState;
    }

    public String getKtpCityId() {
        return ktpCityId;
    }

    public void setKtpCityId(String ktpCityId) {
        this.ktpCityId = ktpCityId;
    }

    public String getKtpCity() {
        return ktpCity;
    }

    public void setKtpCity(String ktpCity) {
        this.ktpCity = ktpCity;
    }

    public String getKtpDistrictId() {
        return ktpDistrictId;
    }

    public void setKtpDistrictId(String ktpDistrictId) {
        this.ktpDistrictId = ktpDistrictId;
    }

    public String getKtpDistrict() {
        return ktpDistrict;
    }

    public void setKtpDistrict(String ktpDistrict) {
        this.ktpDistrict = ktpDistrict;
    }

    public String getKtpSubDistrictId() {
        return ktpSubDistrictId;
    }

    public void setKtpSubDistrictId(String ktpSubDistrictId) {
        this.ktpSubDistrictId = ktpSubDistrictId;
    }

    public String getKtpSubDistrict() {
        return ktpSubDistrict;
    }

    public void setKtpSubDistrict(String ktpSubDistrict) {
        this.ktpSubDistrict = ktpSubDistrict;
    }

    public String getKtpLocation() {
        return ktpLocation;
    }

    public void setKtpLocation(String ktpLocation) {
        this.ktpLocation = ktpLocation;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getHomePostalCode() {
        return homePostalCode;
    }

    public void setHomePostalCode(String homePostalCode) {
        this.homePostalCode = homePostalCode;
    }

    public String getHomeProvinceId() {
        return homeProvinceId;
    }

    public void setHomeProvinceId(String homeProvinceId) {
        this.homeProvinceId = homeProvinceId;
    }

    public String getHomeState() {
        return homeState;
    }

    public void setHomeState(String homeState) {
        this.homeState = homeState;
    }

    public String getHomeCityId() {
        return homeCityId;
    }

    public void setHomeCityId(String homeCityId) {
        this.homeCityId = homeCityId;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public String getHomeDistrictId() {
        return homeDistrictId;
    }

    public void setHomeDistrictId(String homeDistrictId) {
        this.homeDistrictId = homeDistrictId;
    }

    public String getHomeDistrict() {
        return homeDistrict;
    }

    public void setHomeDistrict(String homeDistrict) {
        this.homeDistrict = homeDistrict;
    }

    /**
     * homeSubDistrictId is setter-only, unlike its ktp counterpart, so the home sub-district can
     * be read back through this class only as the name from getHomeSubDistrict.
     */
    public void setHomeSubDistrictId(String homeSubDistrictId) {
        this.homeSubDistrictId = homeSubDistrictId;
    }

    public String getHomeSubDistrict() {
        return homeSubDistrict;
    }

    public void setHomeSubDistrict(String homeSubDistrict) {
        this.homeSubDistrict = homeSubDistrict;
    }

    public String getHomeLocation() {
        return homeLocation;
    }

    public void setHomeLocation(String homeLocation) {
        this.homeLocation = homeLocation;
    }

    public String getHomeAbsence() {
        return homeAbsence;
    }

    public void setHomeAbsence(String homeAbsence) {
        this.homeAbsence = homeAbsence;
    }

    /**
     * Returns the raw stored text with no default substituted, so a never-set value comes back as
     * null.
     */
    public String getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }
}
