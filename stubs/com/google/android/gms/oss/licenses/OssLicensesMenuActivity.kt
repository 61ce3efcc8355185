// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses, not served by the registry).
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

/** Lists the open source libraries the app is built with and their licences. */
class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entries = LIBRARIES.map { (library, licence) -> "$library\n$licence" }
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@OssLicensesMenuActivity, android.R.layout.simple_list_item_1, entries)
        })
    }

    private companion object {
        const val APACHE_2 = "Apache License, Version 2.0"

        /**
         * The list here is fixed. The library's activity instead lists the entries its Gradle
         * plugin generates at build time and opens a licence's text when it is tapped.
         */
        val LIBRARIES = listOf(
            "Android Jetpack (AndroidX)" to APACHE_2,
            "Material Components for Android" to APACHE_2,
            "Kotlin Standard Library" to APACHE_2,
            "kotlinx.coroutines" to APACHE_2,
            "RxJava" to APACHE_2,
            "RxAndroid" to APACHE_2,
            "RxRelay" to APACHE_2,
            "Dagger" to APACHE_2,
            "Retrofit" to APACHE_2,
            "OkHttp" to APACHE_2,
            "Moshi" to APACHE_2,
            "Gson" to APACHE_2,
            "Picasso" to APACHE_2,
            "Glide" to "BSD, part MIT and Apache License, Version 2.0",
            "ORMLite" to "ISC License",
            "Simple XML" to APACHE_2,
            "ThreeTenABP" to APACHE_2,
            "ThreeTen backport" to "BSD 3-Clause License",
            "Apache Commons Compress" to APACHE_2,
            "Apache Commons IO" to APACHE_2,
            "OpenCV" to APACHE_2,
            "Lottie" to APACHE_2,
            "MaterialDrawer" to APACHE_2,
            "Materialize" to APACHE_2,
            "Android-Iconics" to APACHE_2,
            "FastAdapter" to APACHE_2,
            "Dexter" to APACHE_2,
            "RxLocation" to APACHE_2,
            "Maps SDK for Android Utility Library" to APACHE_2,
            "Google Play services and Firebase" to "Android Software Development Kit License"
        )
    }
}
