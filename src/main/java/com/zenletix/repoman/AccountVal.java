/*
 * Holds an account's id, name and subaccount flag, reachable through its public fields or through
 * the matching getters and setters.
 */
package com.zenletix.repoman;

public class AccountVal {

    public String Id;

    public String Name;
    /**
     * Stored as a string, not a boolean, so any true or false meaning is left to whoever reads it.
     */
    public String hasSubaccount;

    public String getHasSubaccount() {
        return hasSubaccount;
    }

    public void setHasSubaccount(String hasSubaccount) {
        this.hasSubaccount = hasSubaccount;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

}
