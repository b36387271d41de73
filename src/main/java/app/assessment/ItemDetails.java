/*
 * Plain holder for a code, title, description and note, set through the constructor. Only the
 * title and description can be changed afterwards, while the code and note stay as first given.
 */
package app.assessment;

public class ItemDetails {
    private String code;
    private String title;
    private String description;
    private String note;

    // the first argument is not stored
    public ItemDetails(String value, String code, String title,String description,String note) {
        this.code = code;
        this.title = title;
        this.description =description;
        this.note = note;
    }
    public String getTitle() {
        return title;
    }
    public String getCode() {return code;}
    public void setTitle(String title) {this.title = title;}
    public void setDescription(String description) {this.description = description;}
    public String getDescription() {return description;}
    public String getNote() {return note;}
}
