/*
 * Shows the text of each TestsItems on an examcard_copy card and, when a mode is given, makes each
 * card open the next screen for that exam. A tap reads the exam name back from the card's text
 * view and replaces R.id.frame. Mode "Results" opens UserFragment for that exam; any other mode
 * opens a new ExamFragment with the mode and the exam, which then loads the exam's timetable or
 * syllabus. The context must be a MainActivity.
 */
package info.norvolor.orbitschool.exam;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.norvolor.orbitschool.MainActivity;
import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.Tests.TestsItems;
import info.norvolor.orbitschool.userselection.UserFragment;

import java.util.List;

/**
 * Binds exam names (or syllabus lines) to cards. A tap on an exam replaces the R.id.frame fragment
 * with that exam's results (Forward "Results") or its timetable or syllabus (the other modes); with
 * Forward null the cards are not tappable.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    Context context;
    String Forward;
    private List<TestsItems> examList;

    public RecyclerAdapter(String f, Context context, List<TestsItems> examList) {
        this.Forward = f;
        this.context = context;
        this.examList = examList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.examcard_copy, null);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        holder.tv1.setText(examList.get(position).getExam());
        // Syllabus lines are bound with Forward null, so they get no listener and cannot be
        // tapped.
        if (Forward != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is taken from the bound text, so it is whatever the card shows when
                    // it is tapped, even after the holder has been rebound to another position.
                    String exam = holder.tv1.getText().toString();
                    FragmentTransaction fragmentTransaction = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
                    if (Forward.equals("Results")) {
                        fragmentTransaction.replace(R.id.frame, UserFragment.newInstance(exam));
                    } else {
                        // No addToBackStack is called here, so Back does not return to this exam
                        // list.
                        fragmentTransaction.replace(R.id.frame, ExamFragment.newInstance(Forward, exam));
                    }
                    fragmentTransaction.commit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }
}
