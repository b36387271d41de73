package model;

/**
 * An employee picked in ChoiceEmployeeActivity (EmployeeAdapter) and kept in
 * AttendanceCacheFragment.items; the id is kept as text.
 */
public class AttendanceRecord {
    private final String employeeCode;
    private final String employeeName;
    private final String departmentName;
    private final String jobLevelName;
    private final String employeeId;

    public AttendanceRecord(String employeeCode, String employeeName, String departmentName, String jobLevelName, String employeeId) {
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
        this.departmentName = departmentName;
        this.jobLevelName = jobLevelName;
        this.employeeId = employeeId;
    }

    public String getEmployeeId() {
        return employeeId;
    }
}
