/*
 * Holds one overtime entry as twelve positional String fields, filled by the constructor from
 * thirteen named arguments. The setters and getters address the fields only by position, so a
 * reader must know which argument each position received. Every value is a String, even flags and
 * ids. That keeps the class Serializable without further work and leaves any parsing to the
 * caller.
 */
package app.overtime2;

import java.io.Serializable;

public class OvertimeDetail implements Serializable {

    /**
     * The fields have no meaning of their own: the constructor alone decides what each position
     * stores.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;
    private String eleventh;
    private String twelfth;

    //@formatter:off
    public OvertimeDetail(
        String identifier,
        String title,
        String createdAt,
        String description,
        String overtimeDate,
        String isExtraMealFee,
        String overtimeType,
        String overtimeCalculationType,
        String approvalStatus,
        String currentApprover,
        String isActive,
        String isHoliday,
        String letterId
    ) {
        // Positions follow argument order up to the eleventh. For example, getFifth returns
        // overtimeDate and getNinth returns approvalStatus.
        this.first = identifier;
        this.second = title;
        this.third = createdAt;
        this.fourth = description;
        this.fifth = overtimeDate;
        this.sixth = isExtraMealFee;
        this.seventh = overtimeType;
        this.eighth = overtimeCalculationType;
        this.ninth = approvalStatus;
        this.tenth = currentApprover;
        this.eleventh = isActive;
        // The twelfth field takes the last argument, letterId, so getTwelfth is the way to read
        // the letter id back.
        this.twelfth = letterId;
    }
    //@formatter:on

    public String getTenth() {
        return tenth;
    }

    /**
     * Setting a position replaces whatever the constructor stored there. Other positions are left
     * unchanged.
     */
    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public String getFifth() {
        return fifth;
    }

    public void setTwelfth(String twelfth) {
        this.twelfth = twelfth;
    }

    public String getTwelfth() {
        return twelfth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public String getNinth() {
        return ninth;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getEleventh() {
        return eleventh;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getEighth() {
        return eighth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public String getFourth() {
        return fourth;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public String getThird() { return third; }

    public void setSecond(String second) {
        this.second = second;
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
}
