/*
 * Formats the current moment using whatever pattern, locale and time zone the caller's formatter
 * already carries.
 */
package app.quiz2;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatUtil {

    // Static utility method
    public static String formatNow(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }
}
