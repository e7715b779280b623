package info.norvolor.orbitschool.notice;

/**
 * List adapter of the notice screen. Other screens only declare fields of this type; it is
 * written with that screen.
 */
public class RecyclerAdapter {
}
