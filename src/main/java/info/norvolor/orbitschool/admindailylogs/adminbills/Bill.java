package info.norvolor.orbitschool.admindailylogs.adminbills;

/**
 * One bill entry of getBillData. No code reads a field of it yet.
 */
public class Bill {
}
