/*
 * Builds and fires implicit intents for email, web URLs, phone dialing and map directions. Most
 * actions come as a pair: a method that starts the activity at once and shows a Toast when no app
 * can handle it, and a create method that only returns the intent for the caller to start. The
 * overloads that take resource ids look up each string through the Context's resources and then
 * hand off to the String overloads. isIntentAvailable lets a caller check for a handler before
 * offering an action.
 */
package pt.ixvilix.app.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class IntentHelper {

    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(action);
        // Only activities that accept CATEGORY_DEFAULT are matched, since those are the ones an
        // implicit startActivity can reach. The probe intent sets only the action, and an empty
        // result list gives false.
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public static void sendEmail(Context context, Integer toResxId, Integer subjectResxId
            , Integer contentResxId, Integer chooserTitleResxId, Integer noClientInstalledResxId) {

        // A null id becomes a null string instead of being looked up, so any of these fields may
        // be left out of the email.
        String to = toResxId == null ? null : context.getResources().getString(toResxId);
        String subject = subjectResxId == null ? null : context.getResources().getString(subjectResxId);
        String content = contentResxId == null ? null : context.getResources().getString(contentResxId);
        String chooserTitle = chooserTitleResxId == null ? null : context.getResources().getString(chooserTitleResxId);
        String noClientInstalled = noClientInstalledResxId == null ? null : context.getResources().getString(noClientInstalledResxId);

        sendEmail(context, to, subject, content, chooserTitle, noClientInstalled);
    }

    public static void sendEmail(Context context, String to, String subject, String content, String chooserTitle, String noClientInstalled) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The text/html MIME type decides which apps appear in the chooser. The body itself still
        // goes in as a plain EXTRA_TEXT string.
        emailIntent.setType("text/html");

        // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in one. A null to
        // gives a one-element array that holds null.
        String aEmailList[] = { to };

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        try {
            // The chooser wrapper shows an app picker titled chooserTitle every time, instead of
            // going straight to a default app.
            context.startActivity(Intent.createChooser(emailIntent, chooserTitle));

        } catch (android.content.ActivityNotFoundException ex) {
            // Reached when no installed app can take the intent; the user sees the
            // noClientInstalled text instead of the app crashing.
            Toast.makeText(context, noClientInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    public static Intent createEmail(Context context, Integer toResxId, Integer subjectResxId, Integer contentResxId, Integer chooserTitleResxId) {
        String to = toResxId == null ? null : context.getResources().getString(toResxId);
        String subject = subjectResxId == null ? null : context.getResources().getString(subjectResxId);
        String content = contentResxId == null ? null : context.getResources().getString(contentResxId);
        String chooserTitle = chooserTitleResxId == null ? null : context.getResources().getString(chooserTitleResxId);

        return createEmail(context, to, subject, content, chooserTitle);
    }

    public static Intent createEmail(Context context, String to, String subject, String content, String chooserTitle) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");

        String aEmailList[] = { to };

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);

        // The chooser intent is returned without being started. The caller must call startActivity
        // itself and handle ActivityNotFoundException.
        return Intent.createChooser(emailIntent, chooserTitle);
    }

    public static void openUrl(Context context, int urlResx, Integer noClientInstalledResxId) {
        // urlResx is a plain int with no null case, so it must name an existing string resource.
        // Only the message id is optional.
        openUrl(context, context.getResources().getString(urlResx), noClientInstalledResxId);
    }

    public static void openUrl(Context context, String url, Integer noClientInstalledResxId) {
        // The fallback message is resolved before launching, so it is ready when the catch block
        // needs it.
        String noClientInstalled = noClientInstalledResxId == null ? null : context.getResources().getString(noClientInstalledResxId);

        final Intent i = new Intent(Intent.ACTION_VIEW);
        // The URL's scheme, such as https, decides which apps can view it.
        i.setData(Uri.parse(url));

        try {
            context.startActivity(i);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, noClientInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    public static Intent createUrl(Context context, int urlResx) {
        return createUrl(context, context.getResources().getString(urlResx));
    }

    public static Intent createUrl(Context context, String url) {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        return i;
    }

    public static void dial(Context context, String phoneNumber, String noClientInstalled) {

        // The number is trimmed before the tel: scheme is added, so " 912 " becomes "tel:912".
        // phoneNumber must not be null, because trim is called on it. ACTION_DIAL only opens the
        // dialer with the number filled in; it does not place the call.
        String uri = "tel:" + phoneNumber.trim();
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));

        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, noClientInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    public static void dial(Context context, String phoneNumber, int noClientInstalledRexId) {

        String uri = "tel:" + phoneNumber.trim();
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));

        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            // This Toast overload takes a string resource id and looks the text up itself.
            Toast.makeText(context, noClientInstalledRexId, Toast.LENGTH_SHORT).show();
        }
    }

    public static Intent createDial(Context context, String phoneNumber) {
        // Builds the same tel: URI as dial but leaves starting the intent to the caller.
        String uri = "tel:" + phoneNumber.trim();
        final Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));

        return intent;
    }

    public static void directions(Context context, Double sourceLat, Double sourceLong, double destinationLat, double destinationLong, String noClientInstalled) {
        String geoUri = "http://maps.google.com/maps?";
        if (sourceLat != null && sourceLong != null) {
            // The source is added only when both coordinates are present. For example, source
            // 38.7,-9.1 and destination 41.1,-8.6 give maps?saddr=38.7,-9.1&daddr=41.1,-8.6.
            // Without a source the URL is maps?daddr=41.1,-8.6.
            geoUri += String.format("saddr=%s,%s&", sourceLat, sourceLong);
        }
        // %s uses Double.toString, so the decimal point stays a dot whatever the device locale.
        geoUri += String.format("daddr=%s,%s", destinationLat, destinationLong);

        Uri uri = Uri.parse(geoUri);

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {

            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(context, noClientInstalled, Toast.LENGTH_SHORT).show();
        }
    }

    public static void directions(Context context, Double sourceLat, Double sourceLong, double destinationLat, double destinationLong, int noClientInstalledRexId) {
        String geoUri = "http://maps.google.com/maps?";
        // The URL is built exactly as in the String overload; only the fallback Toast, which takes
        // a resource id, differs.
        if (sourceLat != null && sourceLong != null) {
            geoUri += String.format("saddr=%s,%s&", sourceLat, sourceLong);
        }
        geoUri += String.format("daddr=%s,%s", destinationLat, destinationLong);

        Uri uri = Uri.parse(geoUri);

        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {

            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(context, noClientInstalledRexId, Toast.LENGTH_SHORT).show();
        }
    }


    public static Intent createDirections(Context context, Double sourceLat, Double sourceLong, double destinationLat, double destinationLong) {
        String geoUri = "http://maps.google.com/maps?";
        if (sourceLat != null && sourceLong != null) {
            geoUri += String.format("saddr=%s,%s&", sourceLat, sourceLong);
        }
        geoUri += String.format("daddr=%s,%s", destinationLat, destinationLong);

        Uri uri = Uri.parse(geoUri);

        // The intent is returned unstarted, and the caller must handle a missing map or browser
        // app.
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
