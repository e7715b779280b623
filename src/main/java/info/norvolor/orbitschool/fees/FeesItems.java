/*
 * Plain data holder for one payment entry of a fees log, with every value, the amount included,
 * kept as a string as received. It has no logic: each getter returns exactly what its setter
 * stored, so any parsing or formatting of numbers and dates is left to the code that displays it.
 */
package info.norvolor.orbitschool.fees;

/**
 * One payment of the fees log. Every field is null until its setter runs.
 */
public class FeesItems {

    /**
     * Amt_received is a String, so sums or comparisons need the caller to parse it; a value never
     * set stays null.
     */
    private String Srno,Date,Receipt_no,Type_book_tution,Status,Status_by,Cheque_no,Bank_name,Cheque_status,Amt_received;

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getReceipt_no() {
        return Receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        Receipt_no = receipt_no;
    }

    public String getType_book_tution() {
        return Type_book_tution;
    }

    public void setType_book_tution(String type_book_tution) {
        Type_book_tution = type_book_tution;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatus_by() {
        return Status_by;
    }

    public void setStatus_by(String status_by) {
        Status_by = status_by;
    }

    public String getCheque_no() {
        return Cheque_no;
    }

    public void setCheque_no(String cheque_no) {
        Cheque_no = cheque_no;
    }

    public String getBank_name() {
        return Bank_name;
    }

    public void setBank_name(String bank_name) {
        Bank_name = bank_name;
    }

    public String getCheque_status() {
        return Cheque_status;
    }

    public void setCheque_status(String cheque_status) {
        Cheque_status = cheque_status;
    }

    public String getAmt_received() {
        return Amt_received;
    }

    public void setAmt_received(String amt_received) {
        Amt_received = amt_received;
    }
}
