/*
 * Holds one message parsed from the FacultyChats reply, with all four values kept as strings.
 * RecyclerAdapter compares the sender id with the signed-in user's id to choose the side of the
 * row.
 */
package info.norvolor.orbitschool.adminchatdisplay;

/**
 * One chat message.
 */
public class ChatItems {

    private String Sender_ID, Sender_Name, Message, Sent_On;

    public String getSender_ID() {
        return Sender_ID;
    }

    public void setSender_ID(String sender_ID) {
        Sender_ID = sender_ID;
    }

    public String getSender_Name() {
        return Sender_Name;
    }

    public void setSender_Name(String sender_Name) {
        Sender_Name = sender_Name;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSent_On() {
        return Sent_On;
    }

    public void setSent_On(String sent_On) {
        Sent_On = sent_On;
    }
}
