/*
 * Builds one inbox-style notification that lists reminders, one line each, and opens the reminders
 * screen of MainActivity when tapped. The constructor prepares the tap intent, channel and icons.
 * setGroup and setSound can be chained in, each addReminder appends a line and raises a counter,
 * and build sets a pluralized title from that counter and returns the Notification. The same
 * builder and style are reused, so lines added before one build remain in any later build.
 */
package app.reminders.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.NotificationCompat;

import de.wortundbildverlag.mobil.torvania.R;

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders.ReminderTextFormatter;
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity;
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation;

public class ReminderNotificationBuilder {
    private final Context context;
    private final NotificationCompat.Builder builder;
    private final NotificationCompat.InboxStyle style;
    private final ReminderTextFormatter dosageFormatter;
    /**
     * Counts addReminder calls and drives the plural form of the title. It is never reset.
     */
    private int notificationCount = 0;

    public ReminderNotificationBuilder(Context context) {
        this.context = context;
        this.dosageFormatter = new ReminderTextFormatter(context);

        // Request code 100 with FLAG_CANCEL_CURRENT cancels an earlier matching PendingIntent
        // before creating this one, so only the newest stays valid. FLAG_IMMUTABLE stops other
        // apps from altering the intent; recent Android versions require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                100,
                createContentIntent(context),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later the notification appears only if a channel with this id is
        // registered. Auto-cancel removes the notification once it is tapped.
        this.builder = new NotificationCompat.Builder(context, "REMINDER_NOTIFICATION_CHANNEL")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);

        style = new NotificationCompat.InboxStyle();
    }

    private Intent createContentIntent(Context context) {
        // setFlags replaces, rather than adds to, any flags the created intent already had.
        // NEW_TASK is needed to start an activity from outside an activity, and CLEAR_TOP reuses
        // an existing MainActivity by removing the activities above it.
        return MainActivity.createIntent(context, context.getString(AppNavigation.REMINDERS.getIntentNavigationUri()), true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public ReminderNotificationBuilder setGroup(String groupKey) {
        builder.setGroup(groupKey);

        return this;
    }

    /**
     * On Android 8 and later the channel's sound setting is used instead of this one.
     */
    public ReminderNotificationBuilder setSound(Uri sound) {
        builder.setSound(sound);

        return this;
    }

    public ReminderNotificationBuilder addReminder(ReminderNotificationData reminder) {
        notificationCount += 1;

        SpannableStringBuilder text = new SpannableStringBuilder(reminder.getDrugName());

        if (reminder.getDosage() != null) {
            // getDosage is nullable, so it is checked above, then unboxed and narrowed to float
            // for the formatter. For example, drug "Aspirin" with dosage 2.0 gives "Aspirin "
            // followed by the formatted quantity.
            double dosage = reminder.getDosage();
            text.append(" ");
            text.append(dosageFormatter.formatQuantityWithUnit((float) dosage, false));
        }

        int length = reminder.getDrugName().length();
        // Only the drug name, the first length characters, is colored black. For "Aspirin" that is
        // 0 to 7, leaving the dosage in the default color. EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at its edges.
        text.setSpan(new ForegroundColorSpan(android.graphics.Color.BLACK), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.addLine(text);

        return this;
    }

    public Notification build() {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // After three addReminder calls the quantity-3 form is used with 3 filled in; with no
        // reminders the quantity is 0.
        builder.setContentTitle(
                context.getResources().getQuantityString(R.plurals.notification_reminder_title, notificationCount, notificationCount));
        builder.setStyle(style);
        return builder.build();
    }
}
