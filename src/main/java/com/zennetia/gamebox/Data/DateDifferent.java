/*
 * Parses two day/month/year hour:minute:second timestamps and returns the time between them as a
 * days:hours:minutes:seconds string.
 */
package com.zennetia.gamebox.Data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDifferent {
    Date d1 = null;
    Date d2 = null;
    long elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds;

    public String main(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            d1 = format.parse(start);
            d2 = format.parse(end);

            // in milliseconds
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            elapsedDays = diffDays;
            elapsedHours = diffHours;
            elapsedMinutes = diffMinutes;
            elapsedSeconds = diffSeconds;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return elapsedDays + ":" + elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds;
    }
}
