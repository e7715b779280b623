/*
 * Plain holder for one published feature's title and image URL, set and read through accessors;
 * both are null until set.
 */
package info.norvolor.orbitschool.overviewfeatures;

/**
 * One published item: its title and the full URL of its image.
 */
public class ModelClass_Our_Features {

    private String Title,Image;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
