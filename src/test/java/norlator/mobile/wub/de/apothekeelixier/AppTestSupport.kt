package norlator.mobile.wub.de.apothekeelixier

/**
 * Robolectric creates a new [App] for every test in one process, while WorkManager keeps the instance that
 * the first one initialized in static fields, which `App.onCreate` may set only once: tests forget it after
 * they ran, as a new process would.
 */
fun forgetWorkManager() {
    val workManager = Class.forName("androidx.work.impl.WorkManagerImpl")
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
