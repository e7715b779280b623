/*
 * Three string fields with a getter and a setter each; values are stored as given, with no
 * trimming, parsing or checks, so readers get back exactly what the caller supplied.
 */
package info.norvolor.orbitschool.remarks;

/**
 * One remark: its text, who posted it and when. Every field is null until its setter runs.
 */
public class RemarksItems {

    private String Description,Posted,Uploaded;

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

    public String getUploaded() {
        return Uploaded;
    }

    public void setUploaded(String uploaded) {
        Uploaded = uploaded;
    }
}
