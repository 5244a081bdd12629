package com.zenletix.repoman;

public class Histroydata {

    public String Date;
    public String Lastaddress;
    public String langtitude;
    public String longtitude;

    public String getLastaddress() {
        return Lastaddress;
    }

    public void setLastaddress(String lastaddress) {
        Lastaddress = lastaddress;
    }

    public void setData(String date) {
        Date = date;
    }
    public void setLangtiutde(String Langtitude) {
        langtitude = Langtitude;
    }
    public void setLongtitude(String Longtitude) {
        longtitude = Longtitude;
    }
    public String getLangtitude(){
        return langtitude;
    }

    public String getLongtitude(){
        return longtitude;
    }

    public String getDate() {
        return Date;
    }
}
