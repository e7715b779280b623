/*
 * Has no setters: Gson writes the private fields by reflection, matching each JSON key to its
 * field through @SerializedName.
 */
package info.norvolor.orbitschool.slider;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped banner from orbitadmin.asmx/GetBannerDetails: the full URL of its image and an
 * optional caption. Absent keys stay null.
 */
public class SliderModel {

    @SerializedName("Title")
    private String Title;
    @SerializedName("ImageUrl")
    private String ImageUrl;

    public String getTitle() {
        return Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
