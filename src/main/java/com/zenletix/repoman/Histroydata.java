/*
 * Holds one history point: a date, an address and a latitude and longitude pair, all kept as
 * strings exactly as set.
 */
package com.zenletix.repoman;

public class Histroydata {

    public String Date;
    public String Lastaddress;
    public String latitude;
    public String longitude;

    public String getLastaddress() {
        return Lastaddress;
    }

    public void setLastaddress(String lastaddress) {
        Lastaddress = lastaddress;
    }

    public void setDate(String date) {
        Date = date;
    }
    /**
     * Latitude and longitude stay strings, so the caller must parse them before any numeric use.
     */
    public void setLatitude(String Latitude) {
        latitude = Latitude;
    }
    public void setLongitude(String Longitude) {
        longitude = Longitude;
    }
    public String getLatitude(){
        return latitude;
    }

    public String getLongitude(){
        return longitude;
    }

    public String getDate() {
        return Date;
    }
}
