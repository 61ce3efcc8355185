/*
 * Models a connection outcome: connected, failed with a Play services result, or suspended.
 */
package app.status

import com.google.android.gms.common.ConnectionResult

sealed class ConnectionState {
    object Connected : ConnectionState()
    data class ConnectionError(val result: ConnectionResult) : ConnectionState()
    data class Suspended(val status: Int) : ConnectionState()
}
