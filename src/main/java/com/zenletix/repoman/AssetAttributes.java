/*
 * Holds one vehicle asset's id, licence, make, model, name, state, VIN and a selection position,
 * all as strings exposed both as public fields and through accessors.
 */
package com.zenletix.repoman;

public class AssetAttributes {

    public String AssetId;
    public String License;
    public String Make;
    public String Model;
    public String VehicleName;
    public String State;
    public String Vin;
    public String selectpos;

    public String getAssetId() {
        return AssetId;
    }
    /**
     * Pairs with setselectedpos rather than a setter of matching name; both read and write the
     * selectpos field.
     */
    public String getselectpos() {
        return selectpos;
    }

    public String getLicense() {
        return License;
    }

    public String getMake() {
        return Make;
    }

    public String getModel() {
        return Model;
    }

    /**
     * getName and setName read and write VehicleName, so the name here is the vehicle's name
     * field.
     */
    public String getName() {
        return VehicleName;
    }

    public String getState() {
        return State;
    }

    public String getVin() {
        return Vin;
    }

    /**
     * Lower-case setter name; it writes AssetId, which getAssetId returns.
     */
    public void setassetId(String assetid) {
        AssetId = assetid;
    }
    public void setselectedpos(String Selectpos) {
        selectpos = Selectpos;
    }

    public void setLicense(String license) {
        License = license;
    }

    public void setMake(String make) {
        Make = make;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setName(String vehiclename) {
        VehicleName = vehiclename;
    }

    public void setState(String state) {
        State = state;
    }

    public void setVin(String vin) {
        Vin = vin;
    }

}
