package info.norvolor.orbitschool.adminviewlectures;

import info.norvolor.orbitschool.lecturedaywise.LecturelistFragment;

/**
 * Dialog with the lectures of the date under "DateLect". LectStudentsFragment fills the same
 * LectureDaywise cache that the student lecture screen fills, so the student dialog serves as is.
 */
public class LecturelistStudentsFragment extends LecturelistFragment {
}
