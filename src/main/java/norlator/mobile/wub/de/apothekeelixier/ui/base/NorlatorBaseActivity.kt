package norlator.mobile.wub.de.apothekeelixier.ui.base

import androidx.annotation.LayoutRes

/**
 * Base of the activities that show an issue of the magazine.
 */
abstract class NorlatorBaseActivity(@LayoutRes contentLayoutId: Int = 0) : BaseActivity(contentLayoutId)
