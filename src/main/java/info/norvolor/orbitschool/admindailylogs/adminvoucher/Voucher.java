/*
 * Holds one voucher as strings only; Gson sets the private fields by reflection, so each field
 * name must match its JSON key exactly, case included.
 */
package info.norvolor.orbitschool.admindailylogs.adminvoucher;

/**
 * One voucher entry from getVoucherData. Gson fills the fields from the keys of the same names.
 */
public class Voucher {
    private String Receiver, Id, Amount, Particulars, V_No;

    public String getReceiver() {
        return Receiver;
    }

    public String getId() {
        return Id;
    }

    public String getAmount() {
        return Amount;
    }

    public String getParticulars() {
        return Particulars;
    }

    public String getV_No() {
        return V_No;
    }
}
