/*
 * Decides how reminder alarms are handled, based on calendar permissions and the reminder setting.
 * If either calendar permission is missing, it posts the grant-permission notification and then
 * runs the ScheduleAlarms stream. Otherwise it reads whether reminders are enabled, then either
 * reschedules all alarms or cancels them.
 */
package calendar

import android.Manifest
import app.streams.AlarmCancelUseCase
import app.streams.AlarmScheduler
import app.streams.PharmacyReminderStream
import app.streams.ScheduleAlarms
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase
import io.reactivex.Completable

class ScheduleAlarmsUseCaseImpl(
    private val hasPermissions: PermissionsChecker,
    private val cancelAllAlarmsUseCase: AlarmCancelUseCase,
    private val rescheduleRemindersUseCase: AlarmScheduler,
    private val userCanUseRemindersUseCase: PharmacyReminderStream,
    private val createGrantPermissionsNotification: GrantPermissionNotification,
    private val rescheduleRemindersInOneHourUseCase: ScheduleAlarms
) : ScheduleAlarmsUseCase {

    /**
     * Only delegates to the interface's default start.
     */
    override fun start(): Completable {
        return super.start()
    }

    override fun unscheduledStream(): Completable {
        // The permission check runs when unscheduledStream is called, not when the Completable is
        // subscribed. A stream kept and resubscribed later reuses the old result.
        return calendarPermissions
            .let { permissions -> hasPermissions.checkPermissions(*permissions) }
            .filter { (_, hasPermission) -> !hasPermission }
            .run {
                // Non-empty means at least one permission is denied. For example, READ granted and
                // WRITE denied leaves one pair, so this branch runs.
                if (isNotEmpty()) {
                    // andThen starts the second stream only after the notification completes, so a
                    // failed post skips it.
                    createGrantPermissionsNotification
                        .unscheduledStream()
                        .andThen(rescheduleRemindersInOneHourUseCase.unscheduledStream())
                } else {
                    userCanUseRemindersUseCase
                        .reminderEnabledStream()
                        .flatMapCompletable { enabled ->
                            if (enabled) {
                                rescheduleRemindersUseCase.unscheduledStream()
                            } else {
                                cancelAllAlarmsUseCase.unscheduledStream()
                            }
                        }
                }
            }
    }

    companion object {
        /**
         * Both permissions must be held for the reminder branch to run.
         */
        private val calendarPermissions =
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
    }
}
