/*
 * Holds one chat partner's ID, name and unread count as plain strings; the chat faculty list
 * adapter reads them to fill each row and to open that member's chat.
 */
package info.norvolor.orbitschool.chatfacultylist;

/**
 * One faculty member to chat with, and the count of its unread messages.
 */
public class FacultyItems {

    private String ID, Name, Count;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }
}
