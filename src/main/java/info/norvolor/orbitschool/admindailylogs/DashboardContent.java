/*
 * Holds seven dashboard values as strings, set once through the constructor and then read or
 * replaced through paired getters and setters. No value is parsed or checked, so numeric ones such
 * as the cash amount stay text and a null passes through unchanged.
 */
package info.norvolor.orbitschool.admindailylogs;

public class DashboardContent {
    private String Enquiry;
    private String Admission;
    private String Cash;
    private String Cheque;
    private String Voucher;
    private String Bill;
    private String CashAmount;

    /**
     * Arguments are assigned by position, so callers must pass them in the declared order;
     * swapping cash and cashAmount, both strings, would still compile.
     */
    public DashboardContent(String enquiry, String admission, String cash, String cheque, String voucher, String bill, String cashAmount) {
        Enquiry = enquiry;
        Admission = admission;
        Cash = cash;
        Cheque = cheque;
        Voucher = voucher;
        Bill = bill;
        CashAmount = cashAmount;
    }

    public String getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(String cashAmount) {
        CashAmount = cashAmount;
    }

    public String getEnquiry() {
        return Enquiry;
    }

    public void setEnquiry(String enquiry) {
        Enquiry = enquiry;
    }

    public String getAdmission() {
        return Admission;
    }

    public void setAdmission(String admission) {
        Admission = admission;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String cash) {
        Cash = cash;
    }

    public String getCheque() {
        return Cheque;
    }

    public void setCheque(String cheque) {
        Cheque = cheque;
    }

    public String getVoucher() {
        return Voucher;
    }

    public void setVoucher(String voucher) {
        Voucher = voucher;
    }

    public String getBill() {
        return Bill;
    }

    public void setBill(String bill) {
        Bill = bill;
    }
}
