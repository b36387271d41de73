package app.hr;

/**
 * Values the manual attendance form sends for what it does not ask: no location is known, so
 * location_in and location_out are sent as "-".
 */
class AttendanceDefaults {
    static final String DEFAULT_VALUE = "-";
}
