/*
 * Reuses the bus routes' list screen, setting its title, row keys and empty message in the
 * constructor and overriding only the service call.
 */
package info.norvolor.orbitschool.meal;

import info.norvolor.orbitschool.bus.BusFragment;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

/**
 * The meal calendar of the student's branch ("Meal Calendar" notification). Each row is a month
 * and its menu, in the bus routes' list: a tap opens that month's calendar.
 */
public class MealFragment extends BusFragment {

    public MealFragment() {
        title = "Meal Calendar";
        titleKey = "Month";
        textKey = "Menu";
        empty = "The Meal Calendar Has Not Been Published By School";
    }

    @Override
    protected String load(ServiceSetPara serv) {
        // Sends the inherited UID, B_Code and Medium fields. Each row of the reply fills its title
        // from the Month key and its text from the Menu key.
        return serv.JSONGETMEALCALENDAR(UID, B_Code, Medium, "MealCalendar");
    }
}
