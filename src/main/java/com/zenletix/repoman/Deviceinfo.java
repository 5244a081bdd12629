/*
 * Carries one tracking device's record: its ids, status, install and uninstall dates, position,
 * heading, last address, customer and cost, all as plain strings with no parsing or validation.
 * Several accessors are named for a different field than the one they touch, so check each mapping
 * before renaming anything.
 */
package com.zenletix.repoman;

public class Deviceinfo {

    public String AssetId;
    public String Status;
    public String installdate;
    public String DeviceID;
    public String Esn;
    public String Geoposition;
    public String DeviceName;
    public String Configcost;
    public String uninstalldate;
    public String Heading;
    public String getConfigcost() {
        return Configcost;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getEsn() {
        return Esn;
    }

    public String getAirid() {
        return Airid;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Airid and Description are declared after their getters, as are customername and Lastaddress;
     * where a field sits in the class makes no difference to its use.
     */
    public String Airid;
    public String Description;

    public String getInstallDate() {return installdate;}
    public String getUninstalldate() {
        return uninstalldate;
    }

    public String getCustomer() {
        return customername;
    }

    public String customername;
    public String getGeoposition() {
        return Geoposition;
    }
    public String getHeading() {
        return Heading;
    }
    /**
     * getId and setId read and write AssetId, not DeviceID; getDeviceID returns the device's own
     * id.
     */
    public String getId() {
        return AssetId;
    }
    public String getLastaddress() {
        return Lastaddress;
    }

    public String Lastaddress;

    /**
     * getName and setName map to the DeviceName field.
     */
    public String getName() {
        return DeviceName;
    }

    public String getStatus() {
        return Status;
    }


    /**
     * Lower-case setter for Configcost, paired with getConfigcost.
     */
    public void setconfigcost(String configcost) {
        Configcost = configcost;
    }

    public void setDeviceID(String deviceid) {
        DeviceID = deviceid;
    }

    public void setAirid(String airid) {
        Airid = airid;
    }

    public void setEsn(String esn) {Esn = esn;}

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * setInstallDate and getInstallDate use the lower-case installdate field.
     */
    public void setInstallDate(String insalldate){installdate = insalldate;}

    public void setUninstalldate(String uninstalldate) {
        this.uninstalldate = uninstalldate;
    }

    /**
     * setCustomer and getCustomer map to the customername field.
     */
    public void setCustomer(String customer) {
        customername = customer;
    }

    public void setGeoposition(String geoposition) {
        Geoposition = geoposition;
    }

    public void setHeading(String heading) {
        Heading= heading;
    }


    public void setId(String assetid) {
        AssetId = assetid;
    }

    public void setLastaddress(String lastaddress) {
        Lastaddress = lastaddress;
    }

    public void setName(String devicename) {
        DeviceName = devicename;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
