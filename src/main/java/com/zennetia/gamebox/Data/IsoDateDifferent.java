/*
 * Computes the gap between two ISO-style "date T time" timestamps and returns it as a
 * days:hours:minutes:seconds string.
 */
package com.zennetia.gamebox.Data;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IsoDateDifferent {
    Date d1 = null;
    Date d2 = null;
    long elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds;

    public String main(String start, String end) {
        // The T separator becomes a space and only the first 19 characters are kept, which drops
        // any fraction or zone suffix, so both times are read in the device's default zone. Input
        // shorter than 19 characters throws here, before the try block.
        start = start.replace("T", " ").substring(0,19);
        end = end.replace("T", " ").substring(0,19);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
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
            // On a parse failure the trace is printed, and the result reuses the fields' prior
            // values, which are zeros on a new instance.
            e.printStackTrace();
        }

        return elapsedDays + ":" + elapsedHours + ":" + elapsedMinutes + ":" + elapsedSeconds;
    }
}
