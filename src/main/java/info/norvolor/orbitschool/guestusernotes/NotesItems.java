/*
 * Plain holder for one publication row: three strings that stay null until set. The guest notes
 * adapter shows Title and Desc and builds the attachment link from Description.
 */
package info.norvolor.orbitschool.guestusernotes;

/**
 * One publication. Desc holds the description text and Description the attachment file name
 * as the service sends it, without the base URL.
 */
public class NotesItems {

    private String Title,Desc,Description;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
