/*
 * Parses, formats, shifts and compares java.util.Date values through Calendar and
 * SimpleDateFormat, in the default locale and time zone. The DEFAULT_DATE_FORMAT pattern backs one
 * lazily built SimpleDateFormat that formatDate(Date) and BundleHelper's date get and put share,
 * so text written by one side reads back through the other. Methods taking a Context format with
 * the device's own date and time settings and return null for a null date. The methods that read
 * Calendar fields call setTime on their dates directly, so they need non-null dates.
 */
package pt.ixvilix.common.helper;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Helper to parse, format and compare dates
 * @see StringHelper
 */

public class DateHelper {

    /**
     * Z writes the zone as a signed four-digit offset, and parsing expects every part of the
     * pattern, so text without the .SSS milliseconds fails with ParseException.
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Null until getDefaultDateFormat first runs, then kept for the life of the process.
     */
    private static SimpleDateFormat defaultDateFormat = null;


    public static java.util.Date parseDate(String dateStr) throws ParseException {
        return parseDate(dateStr, DEFAULT_DATE_FORMAT, Locale.getDefault());
    }

    public static java.util.Date parseDate(String dateStr, String format) throws ParseException {
        return parseDate(dateStr, format, Locale.getDefault());
    }

    /**
     * A fresh SimpleDateFormat is built on each call, so the pattern and locale apply only to this
     * parse; DateFormat.parse reads from the start of the string and can leave trailing text
     * unread.
     */
    public static java.util.Date parseDate(String dateStr, String format, Locale locale) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        return dateFormat.parse(dateStr);
    }


    public static String formatDate(java.util.Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String formatDate(java.util.Date date) {
        return getDefaultDateFormat().format(date);
    }

    public static java.util.Date getDatePlusDays(java.util.Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_YEAR carries into month and year: 3 days after day 30 of a 31-day month
        // gives day 2 of the next month, and a negative count moves backwards.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    public static java.util.Date getDatePlusMonths(java.util.Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day when the target month is shorter: day 31 plus one month into
        // a 30-day month gives day 30, and the time of day is kept.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static String getDateLocaleString(Context context, java.util.Date date) {
        String result = null;
        if (date != null) {
            // Uses the short numeric date order the device is set to, so the same date can read
            // differently on another device.
            java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
            result = dateFormat.format(date);
        }
        return result;
    }

    public static String getLongDateLocaleString(Context context, java.util.Date date) {
        String result = null;
        if (date != null) {
            java.text.DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
            result = dateFormat.format(date);
        }
        return result;
    }

    public static String getTimeString(Context context, java.util.Date date) {
        String result = null;
        if (date != null) {
            java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
            result = timeFormat.format(date);
        }
        return result;
    }

    public static java.util.Date getCurrentDateWithoutTime() {
        return getDateWithoutTime(new java.util.Date());
    }

    public static java.util.Date getDateWithoutTime(java.util.Date date) {
        java.util.Date result = null;
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Rebuilding from year, month and day alone gives midnight at the start of the same
            // calendar day in the default time zone, and returns a new Date instead of changing
            // the one passed in.
            result = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).getTime();
        }
        return result;
    }

    public static int getYear(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    public static int getDayOfMonth(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfYear(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_YEAR);
    }

    public static int getDayOfWeek(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar numbers the days from Sunday as 1 to Saturday as 7.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static int getMonth(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Zero-based, as Calendar.MONTH defines: January is 0 and December is 11.
        return c.get(Calendar.MONTH);
    }

    public static String getShortMonthName(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
    }

    public static String getLongMonthName(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Builds the shared formatter on first call; every caller gets this same instance, so a change
     * made to it, such as setTimeZone, affects all later formatting and parsing that goes through
     * it.
     */
    public static SimpleDateFormat getDefaultDateFormat() {
        if (defaultDateFormat == null) {
            defaultDateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.getDefault());
        }
        return defaultDateFormat;
    }


    /**
     * Dates match when their long locale strings match ignoring case, so two times on the same
     * calendar day are equal. A null date1 throws NullPointerException, because the helper returns
     * null for it, while a null date2 alone gives false.
     */
    public static boolean areEquals(Context context, java.util.Date date1, java.util.Date date2) {
        return getLongDateLocaleString(context, date1).equalsIgnoreCase(getLongDateLocaleString(context, date2));
    }

    /**
     * Compares a single Calendar field only; with Calendar.MONTH, the same month in two different
     * years counts as equal.
     */
    public static boolean areEquals(Context context, java.util.Date date1, java.util.Date date2, int calendarField) {
        Calendar previousCalendar = Calendar.getInstance();
        Calendar nextCalendar = Calendar.getInstance();
        previousCalendar.setTime(date1);
        nextCalendar.setTime(date2);

        return previousCalendar.get(calendarField) == nextCalendar.get(calendarField);
    }

    /**
     * Year is checked along with MONTH so that the same month of different years does not match.
     */
    public static boolean isSameMonth(java.util.Date date1, java.util.Date date2) {
        Calendar previousCalendar = Calendar.getInstance();
        Calendar nextCalendar = Calendar.getInstance();
        previousCalendar.setTime(date1);
        nextCalendar.setTime(date2);

        return    previousCalendar.get(Calendar.YEAR) == nextCalendar.get(Calendar.YEAR)
                && previousCalendar.get(Calendar.MONTH) == nextCalendar.get(Calendar.MONTH);

    }

    /**
     * Year plus DAY_OF_YEAR identifies one calendar day, so any two times on that day match, while
     * the same day number in another year does not.
     */
    public static boolean isSameDay(java.util.Date date1, java.util.Date date2) {
        Calendar previousCalendar = Calendar.getInstance();
        Calendar nextCalendar = Calendar.getInstance();
        previousCalendar.setTime(date1);
        nextCalendar.setTime(date2);

        return    previousCalendar.get(Calendar.YEAR) == nextCalendar.get(Calendar.YEAR)
                && previousCalendar.get(Calendar.DAY_OF_YEAR) == nextCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Both ends are exclusive: a betweenDate equal to startDate or endDate gives false.
     */
    public static boolean isBetween(java.util.Date startDate, java.util.Date betweenDate, java.util.Date endDate) {
        return betweenDate.after(startDate) && betweenDate.before(endDate);
    }

    /**
     * Strict comparison, so two equal dates give false.
     */
    public static boolean isBefore(java.util.Date startDate, java.util.Date endDate) {
        return startDate.before(endDate);
    }

}
