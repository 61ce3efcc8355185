@file:JvmName("u_2")

package com.squareup.moshi

import java.lang.reflect.Type

/** Returns this type's raw (base) type. */
val Type.rawType: Class<*>
        get() = Types.getRawType(this)
