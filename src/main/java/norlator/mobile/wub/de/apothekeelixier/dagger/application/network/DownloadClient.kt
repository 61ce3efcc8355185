/*
 * Runtime-retained qualifier that may sit on properties, fields, functions and parameters, marking
 * one binding apart from same-typed ones.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER)
annotation class DownloadClient
