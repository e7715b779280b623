/*
 * Holds one cash entry as six strings that the constructor sets and the getters return. Each
 * setter replaces one of those values in place.
 */
package info.norvolor.orbitschool.admindailylogs.admincash;

public class Cash {
    /**
     * The amount and the record number are text too, so the search in AdminCashFragment matches
     * them as substrings: a query of 50 finds the amounts 150 and 500.
     */
    private String Rec_no,Std,Batch,Name,Amount,Status;

    public Cash(String rec_no, String std, String batch, String name, String amount, String status) {
        Rec_no = rec_no;
        Std = std;
        Batch = batch;
        Name = name;
        Amount = amount;
        Status = status;
    }

    public String getRec_no() {
        return Rec_no;
    }

    public void setRec_no(String rec_no) {
        Rec_no = rec_no;
    }

    public String getStd() {
        return Std;
    }

    public void setStd(String std) {
        Std = std;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
