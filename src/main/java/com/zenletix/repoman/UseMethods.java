/*
 * Helpers for an Android app: a network check that scans every interface for a connected Wi-Fi or
 * mobile one, lenient number parsing, reshaping of tab-separated address text for display, an
 * OK-only error dialog, and a timestamp for a number of days before now. The methods share no
 * state and can be called in any order; only haveNetworkConnection is static.
 */
package com.zenletix.repoman;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class UseMethods {
    public static boolean haveNetworkConnection(Context mcontext) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) mcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                // Type names are compared ignoring case; one connected interface of either type is
                // enough for true, and a null manager gives false.
                if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected()) {
                    haveConnectedWifi = true;
                }
                if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    void freememory() {
        Runtime.getRuntime().gc();
        System.gc();
    }

    public double covertStringtodouble(String str) {
        double temp = 0.0d;
        try {
            // The pattern does not limit precision when parsing, and parsing stops at the first
            // unfit character, so "12.345km" gives 12.345; unparsable or null input lands in the
            // catch and returns 0.0.
            DecimalFormat dF = new DecimalFormat("0.00");
            Number num = dF.parse(str);
            temp = num.doubleValue();
            return temp;
        } catch (Exception e) {
            return temp;
        }
    }

    public String forAddressfield(String str) {
        String tempstr = "";
        if (!str.equals("")) {
            // Each non-empty tab-separated piece becomes its own line, so "A\t\tB" yields
            // "A\nB\n"; empty input returns "", and null input throws at the equals call.
            String[] spilt_address_array = str.split("\t");
            for (int i = 0; i < spilt_address_array.length; i++) {
                if (spilt_address_array[i].length() > 0) {
                    tempstr = tempstr + spilt_address_array[i] + "\n";
                }
            }
            Log.v("", "^^^^^^afterall=" + tempstr);
        }
        return tempstr;
    }

    public String forshowonpopupAddress(String str) {
        String tempstr;
        Log.v("", "^^^^^^strat str=" + str);
        if (!str.equals("")) {
            // Only one leading tab is dropped, then doubled tabs collapse, so "\tA\t\tB" becomes
            // "A\tB".
            if (str.startsWith("\t")) {
                Log.v("", "yes in stratwith=" + str);
                tempstr = str.replaceFirst("\t", "");
            } else {
                tempstr = str;
            }
            str = tempstr.replace("\t\t", "\t");
        }
        Log.v("", "^^^^^^str=" + str);
        return str;
    }

    public void showInfoMessageDialog(String meaasge, Context mcontext) {
        AlertDialog alertDialog = new AlertDialog.Builder(mcontext).create();
        // The title is fixed whatever the message, and the only button just cancels the dialog.
        alertDialog.setTitle("Network Error");
        alertDialog.setMessage(meaasge);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    public String beforedayofDate(String str) {
        int tempday = Integer.parseInt(str);
        Log.v("ssss", "tempstr" + tempday);
        Date date = new Date(System.currentTimeMillis());
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        // str must be a whole number or parseInt throws; subtracting calendar days keeps the time
        // of day, so "7" gives now minus seven days, and a negative count moves forward.
        gc.add(Calendar.DATE, -tempday);
        long dateinmills = gc.getTimeInMillis();
        Date dateBefore = new Date(dateinmills);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newtime = dateFormat.format(dateBefore);
        System.out.println(date);
        System.out.println(dateBefore);
        return newtime;
    }
}
