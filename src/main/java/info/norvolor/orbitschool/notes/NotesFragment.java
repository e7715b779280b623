/*
 * Shows the class's notes by reusing NoticeFragment with the "Notes" title, the "Notescount"
 * counter and the notes service call.
 */
package info.norvolor.orbitschool.notes;

import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

/**
 * Notes published for the student's class, listed as the notices are.
 */
public class NotesFragment extends NoticeFragment {

    public NotesFragment() {
        super("Notes", "Notescount");
    }

    @Override
    protected String load(ServiceSetPara serv) {
        // Uses the same class fields as notices; only the service method and its "Notes" name
        // differ.
        return serv.JSONGETNOTES(Head_ID, Subhead_ID, Std_ID, Batch_ID, "Notes");
    }
}
