package info.norvolor.orbitschool.notice;

/**
 * One notice of the notice screen. Other screens only declare lists of it; its fields come with
 * that screen.
 */
public class NoticeItems {
}
