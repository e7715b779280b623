/*
 * Carries one enquiry record (name, last and next follow-up, status and remark) as strings, which
 * Gson can fill from JSON and EnquiryAdapter reads through the getters to build its card text.
 */
package info.norvolor.orbitschool.admindailylogs.adminEnquiry;

import com.google.gson.annotations.SerializedName;

public class Enquiry
{

    String Name;
    String LastFollowup;
    String NextFollowup;
    String Status;

    public Enquiry(String name, String lastFollowup, String nextFollowup, String status, String follwupRemark) {
        Name = name;
        LastFollowup = lastFollowup;
        NextFollowup = nextFollowup;
        Status = status;
        FollwupRemark = follwupRemark;
    }

    /**
     * Gson matches this field to the JSON key Latest_Remarks instead of its own name; the other
     * four fields have no annotation, so their JSON keys must match the field names exactly, case
     * included.
     */
    @SerializedName("Latest_Remarks")
    String FollwupRemark;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLastFollowup() {
        return LastFollowup;
    }

    public void setLastFollowup(String lastFollowup) {
        LastFollowup = lastFollowup;
    }

    public String getNextFollowup() {
        return NextFollowup;
    }

    public void setNextFollowup(String nextFollowup) {
        NextFollowup = nextFollowup;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFollwupRemark() {
        return FollwupRemark;
    }

    public void setFollwupRemark(String follwupRemark) {
        FollwupRemark = follwupRemark;
    }
}
