/*
 * Runs the alarm scheduling use case once the device finishes booting. Dependencies are injected
 * from the application component on each broadcast, and any other intent action is ignored.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business.reboot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import norlator.mobile.wub.de.apothekeelixier.App
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ScheduleAlarmsUseCase

import javax.inject.Inject

class RebootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var scheduleAlarmsUseCase: ScheduleAlarmsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).component.inject(this)
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // onErrorComplete turns a failure into completion, so no error reaches subscribe
            // without a handler.
            scheduleAlarmsUseCase.start()
                    .onErrorComplete()
                    .subscribe()
        }
    }
}
