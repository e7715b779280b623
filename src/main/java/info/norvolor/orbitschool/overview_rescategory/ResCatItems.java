/*
 * Holds one result category's name for a list; Title stays null until setTitle runs.
 */
package info.norvolor.orbitschool.overview_rescategory;

/**
 * One result category; Title holds the category name shown in the list.
 */
public class ResCatItems {

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
