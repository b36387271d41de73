/*
 * Plain label/value pair in which the label is fixed at construction and only the value can be
 * replaced through setValue.
 */
package app.assessment;

public class KeyValue {
    private String label;
    private String value;

    public KeyValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
    public String getLabel() {
        return label;
    }

    public void setValue(String value) {this.value = value;}
}
