/*
 * Holds an admin's id, which opens the chat, and a display name joined from first and last name.
 */
package info.norvolor.orbitschool.chatadminlist;

/**
 * One admin of the branch that the faculty member can write to.
 */
public class AdminItems {

    private String ID, Name;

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
}
