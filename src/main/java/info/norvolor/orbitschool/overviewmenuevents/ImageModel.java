/*
 * Plain holder for one event picture's caption and image URL, set and read through accessors; both
 * start as null.
 */
package info.norvolor.orbitschool.overviewmenuevents;

/**
 * One event picture: the name shown under it and the full URL it is loaded from.
 */
public class ImageModel {

    private String Name,Url;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
