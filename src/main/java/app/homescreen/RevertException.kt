/*
 * Unchecked failure that carries the files to roll back.
 */
package app.homescreen

import java.io.File

class RevertException(
    private val toRevert: List<File>,
    message: String
) : RuntimeException(message)
