/*
 * Plain holder of four strings in constructor order, with no null checks. Only the second and
 * third values have setters, so first and fourth keep their constructor values for the object's
 * life.
 */
package app.recruitment;

public class StringQuad {
    private String first;
    private String second;
    private String third;
    private String fourth;

    public StringQuad(String first,String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }
}
