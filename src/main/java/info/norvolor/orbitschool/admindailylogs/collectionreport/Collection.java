/*
 * Plain holder for one fee-collection record: text details, two integer receipt numbers and seven
 * float amounts, each with a getter and setter pair that stores or returns the value unchanged. No
 * amount is derived from another here, and nothing is validated. CollectionAdapter reads the name,
 * receipt number, type, month, class, batch and paid amount to fill each card.
 */
package info.norvolor.orbitschool.admindailylogs.collectionreport;

public class Collection {

    /**
     * Text fields are package-private and start as null until set, so a card that concatenates an
     * unset one shows the word "null", e.g. "Name : null".
     */
    String Name;
    String Month;
     String Type;
    String Date;
    String Std_Name;
    String Batch_Name;
    String Payment_Date;
    String Payment_Mode;
    String Financial_Year;
    String Status;
    String Remarks;
    String MasterReceiptNo;

    /**
     * Both receipt numbers are plain ints, so an unset one reads as 0 rather than null.
     */
    int Receipt_No;
    int Receipt_No_Txt;

    /**
     * Amounts are floats and nothing ties them together: Final_Amt is not computed from Total_Amt
     * minus Discount_Amt, nor Balance_Amt from the others, so whoever fills the record must supply
     * every figure. Unset amounts read as 0.0.
     */
    float Total_Amt;
    float Discount_Amt;
    float Final_Amt;
    float Paid_Amt;
    float Balance_Amt;
    float Late_Fee_Amt;
    float Amt_Received;

    /**
     * Like every accessor below, this only reads or writes the field, with no trimming, parsing or
     * null check.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStd_Name() {
        return Std_Name;
    }

    public void setStd_Name(String std_Name) {
        Std_Name = std_Name;
    }

    public String getBatch_Name() {
        return Batch_Name;
    }

    public void setBatch_Name(String batch_Name) {
        Batch_Name = batch_Name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPayment_Date() {
        return Payment_Date;
    }

    public void setPayment_Date(String payment_Date) {
        Payment_Date = payment_Date;
    }

    public String getPayment_Mode() {
        return Payment_Mode;
    }

    public void setPayment_Mode(String payment_Mode) {
        Payment_Mode = payment_Mode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFinancial_Year() {
        return Financial_Year;
    }

    public void setFinancial_Year(String financial_Year) {
        Financial_Year = financial_Year;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getMasterReceiptNo() {
        return MasterReceiptNo;
    }

    public void setMasterReceiptNo(String masterReceiptNo) {
        MasterReceiptNo = masterReceiptNo;
    }

    /**
     * Read by CollectionAdapter for the "Receipt No" line on each card.
     */
    public int getReceipt_No() {
        return Receipt_No;
    }

    public void setReceipt_No(int receipt_No) {
        Receipt_No = receipt_No;
    }

    public int getReceipt_No_Txt() {
        return Receipt_No_Txt;
    }

    public void setReceipt_No_Txt(int receipt_No_Txt) {
        Receipt_No_Txt = receipt_No_Txt;
    }

    public float getTotal_Amt() {
        return Total_Amt;
    }

    public void setTotal_Amt(float total_Amt) {
        Total_Amt = total_Amt;
    }

    public float getDiscount_Amt() {
        return Discount_Amt;
    }

    public void setDiscount_Amt(float discount_Amt) {
        Discount_Amt = discount_Amt;
    }

    public float getFinal_Amt() {
        return Final_Amt;
    }

    public void setFinal_Amt(float final_Amt) {
        Final_Amt = final_Amt;
    }

    public float getPaid_Amt() {
        return Paid_Amt;
    }

    public void setPaid_Amt(float paid_Amt) {
        Paid_Amt = paid_Amt;
    }

    public float getBalance_Amt() {
        return Balance_Amt;
    }

    public void setBalance_Amt(float balance_Amt) {
        Balance_Amt = balance_Amt;
    }

    public float getLate_Fee_Amt() {
        return Late_Fee_Amt;
    }

    public void setLate_Fee_Amt(float late_Fee_Amt) {
        Late_Fee_Amt = late_Fee_Amt;
    }

    /**
     * Held separately from Paid_Amt; setting one leaves the other as it was.
     */
    public float getAmt_Received() {
        return Amt_Received;
    }

    public void setAmt_Received(float amt_Received) {
        Amt_Received = amt_Received;
    }
}
