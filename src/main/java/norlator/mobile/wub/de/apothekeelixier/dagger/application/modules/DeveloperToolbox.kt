package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

/**
 * This annotation marks classes is only for the toolbox
 * to enable/disable relevant code
 */
@Target(AnnotationTarget.CLASS,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD)
/**
 * RUNTIME retention keeps the marker visible to reflection at run time, on classes, members and
 * parameters alike.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DeveloperToolbox
