/*
 * Holds the nine values of one overtime request as positional String fields, in the order the
 * constructor receives them. Two sets of getters read the same fields: named ones such as
 * getOvertimeHour, and positional ones such as getSixth. A setter on a position therefore changes
 * what its named getter returns too. No value is parsed or checked, so numbers and flags stay as
 * the text they were given.
 */
package app.overtime2;

public class OvertimeInfo {

    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;

    /**
     * Argument order is the whole contract. Swapping the sixth and seventh arguments would make
     * getOvertimeHour return the minutes and getOvertimeMinute the hours.
     */
    public OvertimeInfo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }

    // Named reads of the positions, in the order the team form sends them.
    public String getEmployeeId() { return first; }
    /**
     * Each named getter returns the field for one fixed position. For example, getOvertimeTypeId
     * reads second, the same value getSecond returns.
     */
    public String getOvertimeTypeId() { return second; }
    public String getOvertimeDate() { return third; }
    public String getIsHoliday() { return fourth; }
    public String getCalcTypeId() { return fifth; }
    public String getOvertimeHour() { return sixth; }
    public String getOvertimeMinute() { return seventh; }
    public String getIsExtraMeal() { return eighth; }
    public String getDescription() { return ninth; }

    /**
     * Same value as getCalcTypeId, since both read the fifth field.
     */
    public String getFifth() {
        return fifth;
    }

    public String getNinth() {
        return ninth;
    }

    public String getFirst() {
        return first;
    }

    public String getEighth() {
        return eighth;
    }

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public String getSixth() {
        return sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public String getSecond() {
        return second;
    }

    /**
     * The ninth position has a setter too, so both getDescription and getNinth reflect any change
     * made here.
     */
    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
