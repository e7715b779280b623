/*
 * Plain holder for one post's title, description, poster and date. NoticeFragment fills it from
 * the service reply, and the notice adapter reads it back.
 */
package info.norvolor.orbitschool.notice;

/**
 * One post of the student's lists (notice, circular, note, homework): its title, text, who posted
 * it and its date.
 */
public class NoticeItems {

    /**
     * Values are kept as received; the adapter adds the "Posted By: " and "Date: " labels when it
     * shows them.
     */
    private String Title, Description, Posted, Date;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPosted() {
        return Posted;
    }

    public void setPosted(String posted) {
        Posted = posted;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
