/*
 * Turns a failed order call into an alert dialog. If the server's error body has a code and
 * message that PreorderErrorMessages recognises, the dialog shows the mapped title and text. Any
 * other failure gets a generic "order failed" dialog that offers a retry. showError parses the
 * error and checks whether it is known before it picks a dialog. It returns a Disposable so the
 * caller can close whichever dialog was shown.
 */
package reservation

import dialogs.styledAlertDialog as styledAlertDialogBuilder
import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.modules.preorder.domain.OrderErrorResponse
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import retrofit2.HttpException
import com.google.gson.Gson

class OrderErrorDialogHandler @Inject constructor(
        @ForActivity private val context: Context,
        private val gson: Gson,
        private val errorCodeMapper: PreorderErrorMessages
) {

    private fun createRetryDialog(onRetry: () -> Unit) =
            context.styledAlertDialogBuilder()
                    .setTitle(R.string.order_failed_title)
                    .setMessage(R.string.order_failed_msg)
                    .setNegativeButton(R.string.cancel_label, null)
                    .setPositiveButton(R.string.alert_dialog_retry) { _, _ -> onRetry() }
                    .show()

    /**
     * Returns null for any failure that is not an HttpException, or when Gson throws while reading
     * the error body. All of these cases then fall through to the retry dialog.
     */
    private fun parseErrorResponse(throwable: Throwable): OrderErrorResponse? {
        return if (throwable is HttpException) {
            val errorStream = throwable.response()?.errorBody()?.charStream()
            // reads the error body as an OrderErrorResponse
            try {
                gson.fromJson(errorStream, OrderErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }
        } else null
    }

    private fun hasKnownError(orderErrorResponse: OrderErrorResponse?) =
            if (orderErrorResponse == null) false else {
                with(orderErrorResponse) {
                    // The error counts as known if any single message in the list matches the
                    // code. A null message list counts as unknown.
                    message?.any { errorCodeMapper.isErrorKnown(code, it) } ?: false
                }
            }

    /**
     * onRetry runs only from the generic dialog. A recognised error shows an OK button that only
     * dismisses.
     */
    fun showError(throwable: Throwable, onRetry: () -> Unit): Disposable {
        val errorDialog = parseErrorResponse(throwable)
                .takeIf { hasKnownError(it) }
                ?.toCodeAndMessage()
                ?.let {
                    context.styledAlertDialogBuilder()
                            .setTitle(errorCodeMapper.getErrorTitle(it.first, it.second))
                            .setMessage(errorCodeMapper.getErrorMessage(it.first, it.second))
                            .setNegativeButton(R.string.cancel_label, null)
                            .setPositiveButton(R.string.ok_label) { dialog, _ -> dialog.dismiss() }
                            .show()
                }
                ?: createRetryDialog(onRetry)
        // disposing dismisses the dialog
        return Disposables.fromRunnable { errorDialog.dismiss() }
    }

    /**
     * Pairs the code with the first message only, or with "" when the list is null or empty. For
     * example, messages [a, b] give (code, a), even if b was the one recognised.
     */
    private fun OrderErrorResponse.toCodeAndMessage() =
            code to (message?.firstOrNull() ?: "")
}
