/*
 * Declares the GET endpoints of an ASMX web service that the app reads school data from; each
 * method returns a Retrofit Call whose body is turned into a list of model objects by the
 * converter set where the Retrofit instance is built. Callers get an implementation from Retrofit,
 * then execute or enqueue the Call. Seven methods send the same headid, date and type query
 * parameters to the same path, GetDashboardList, and differ only in element type, so the type
 * value a caller passes must suit the model class that method parses into.
 */
package info.norvolor.orbitschool.RetrofitAccessService;

import info.norvolor.orbitschool.admindailylogs.DashboardContent;
import info.norvolor.orbitschool.admindailylogs.adminEnquiry.Enquiry;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.Admissions;
import info.norvolor.orbitschool.admindailylogs.adminbills.Bill;
import info.norvolor.orbitschool.admindailylogs.admincash.Cash;
import info.norvolor.orbitschool.admindailylogs.admincheque.Cheque;
import info.norvolor.orbitschool.admindailylogs.adminvoucher.Voucher;
import info.norvolor.orbitschool.admindailylogs.collectionreport.Collection;
import info.norvolor.orbitschool.admindailylogs.studentAttendenceView.StudentAttModel;
import info.norvolor.orbitschool.slider.SliderModel;
import info.norvolor.orbitschool.studentlist.StandardListModel;
import info.norvolor.orbitschool.studentlist.StudentListModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitInterface {

    /**
     * Org_Id is appended to the URL as a query parameter, and Retrofit leaves out a query
     * parameter whose value is null.
     */
    @GET("orbitadmin.asmx/Studentdetails1")
    Call<List<StudentListModel>> getStudentListData(@Query("Org_Id") String orgId);

    /**
     * Unlike the student list, this endpoint is keyed by headid rather than Org_Id.
     */
    @GET("orbitadmin.asmx/GetData")
    Call<List<StandardListModel>> getStandardAndBatch(@Query("headid") String headID);

    @GET("orbitadmin.asmx/GetDashboardCount")
    Call<List<DashboardContent>> getDashboardContent(@Query("headid") String headid, @Query("date") String date);

    @GET("orbitadmin.asmx/GetAttendanceData")
    Call<List<StudentAttModel>> getStudentsAtt(@Query("headid") String headID, @Query("date") String date);

    /**
     * No parameters, so the request is the bare path resolved against the base URL.
     */
    @GET("orbitadmin.asmx/GetBannerDetails")
    Call<List<SliderModel>> getSliderImages();

    /*
     All Dashboard Contents Fragments Data->
     */

    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Enquiry>> getFragmentData(@Query("headid") String headID, @Query("date") String date,
                                        @Query("type") String type);


    /**
     * Same path and parameters as getFragmentData; only the list type the response is parsed into
     * differs.
     */
    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Admissions>> getAdmissionData(@Query("headid") String headID, @Query("date") String date,
                                        @Query("type") String type);

    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Voucher>> getVoucherData(@Query("headid") String headID, @Query("date") String date,
                                         @Query("type") String type);

    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Bill>> getBillData(@Query("headid") String headID, @Query("date") String date,
                                       @Query("type") String type);

    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Cash>> getCashData(@Query("headid") String headID, @Query("date") String date,
                                 @Query("type") String type);

    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Cheque>> getChequeData(@Query("headid") String headID, @Query("date") String date,
                                 @Query("type") String type);

    /**
     * Like the other GetDashboardList methods, this fixes nothing in the type parameter, so the
     * caller supplies it.
     */
    @GET("orbitadmin.asmx/GetDashboardList")
    Call<List<Collection>> getCollectionData(@Query("headid") String headID, @Query("date") String date,
                                     @Query("type") String type);


}
