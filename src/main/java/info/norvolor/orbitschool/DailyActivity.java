/*
 * Shows a three-tab screen in which each selected tab swaps in a fresh DailyFragment that fetches
 * one kind of post. The tab's label travels as the "Tab" argument, and DailyFragment.load reads it
 * to choose which service call to make. The listener must be registered before the tabs are added,
 * because adding the selected tab is what fires the first onTabSelected and loads the starting
 * list.
 */
package info.norvolor.orbitschool;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;

import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.Arrays;
import java.util.List;

/**
 * Homework, classwork and assignments, one tab each; the "Tab" extra picks the tab it opens on.
 */
public class DailyActivity extends AppCompatActivity {
    /**
     * The order here fixes tab positions, and the labels double as the argument values that load
     * compares against.
     */
    static final List<String> TABS = Arrays.asList("Homework", "Classwork", "Assignment");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DailyFragment fragment = new DailyFragment();
                Bundle args = new Bundle();
                // The visible label is the key, so renaming a tab in TABS without changing load
                // sends that tab to the Homework branch.
                args.putString("Tab", tab.getText().toString());
                fragment.setArguments(args);
                // replace drops the previous tab's fragment, so only one list lives in daily_frame
                // at a time.
                getSupportFragmentManager().beginTransaction().replace(R.id.daily_frame, fragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With no "Tab" extra (drawer, home tile) it opens on Homework.
        int selected = Math.max(0, TABS.indexOf(getIntent().getStringExtra("Tab")));
        for (int i = 0; i < TABS.size(); i++) {
            // Exactly one index is passed true and is selected as it is added; a "Classwork" extra
            // gives selected 1, so the second tab fires onTabSelected.
            tabLayout.addTab(tabLayout.newTab().setText(TABS.get(i)), i == selected);
        }
    }

    /** One tab's list: the posts of its kind for the student's class. */
    public static class DailyFragment extends NoticeFragment {

        public DailyFragment() {
            super("Daily", "Dailycount");
        }

        @Override
        protected String load(ServiceSetPara serv) {
            // Any label other than Classwork or Assignment, Homework included, falls through to
            // the homework call.
            String tab = getArguments().getString("Tab");
            if (tab.equals("Classwork")) {
                return serv.JSONGETCLASSWORK(Head_ID, Subhead_ID, Std_ID, Batch_ID, "Classwork");
            } else if (tab.equals("Assignment")) {
                return serv.JSONGETASSIGNMENT(Head_ID, Subhead_ID, Std_ID, Batch_ID, "Assignment");
            }
            return serv.JSONGETHOMEWORK(Head_ID, Subhead_ID, Std_ID, Batch_ID, "Homework");
        }
    }
}
