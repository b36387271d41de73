/*
 * Plain string pair built in code rather than by Gson. The key is fixed at construction, while
 * setValue lets the value be replaced.
 */
package app.healthassessment2;

public class KeyValue {

    private String key;

    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
