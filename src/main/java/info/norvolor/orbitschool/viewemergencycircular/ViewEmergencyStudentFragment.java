/*
 * Changes only NoticeFragment's load: it asks GetCircular for "Student" circulars, passing the
 * inherited Head_ID, Subhead_ID, Std_ID and Batch_ID.
 */
package info.norvolor.orbitschool.viewemergencycircular;

import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

/**
 * Circulars published for students and parents ("Student", as EmerCircularNewFragment sends it),
 * listed as the notices are.
 */
public class ViewEmergencyStudentFragment extends NoticeFragment {

    public ViewEmergencyStudentFragment() {
        super("Circulars", "Emergencycount");
    }

    @Override
    protected String load(ServiceSetPara serv) {
        // Uses the ServiceSetPara the parent provides, unlike the faculty variant.
        return serv.JSONGETCIRCULAR("Student", Head_ID, Subhead_ID, Std_ID, Batch_ID, "GetCircular");
    }
}
