package model;

/**
 * One entry of the manual attendance location spinners: an office (id is the office location id)
 * or one of the employee's home addresses (type "home").
 */
public class OfficeLocation {
    private final String name;
    private final String id;
    private final String address;
    private final String type;

    public OfficeLocation(String name, String id, String address, String type) {
        this.name = name;
        this.id = id;
        this.address = address;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
