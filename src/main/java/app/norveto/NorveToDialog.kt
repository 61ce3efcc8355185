package app.norveto

import android.view.ViewGroup
import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import preorder2.CartSummary

class NorveToDialog {

  class Builder {

    class HolderFactory(
        private val index: Int,
        clazz: Class<CartSummary>,
        private val dialog: NorveToDialog) :
        ViewHolderFactory<CartSummary>(clazz) {

      override fun createViewHolder(parent: ViewGroup): TypedViewHolder<CartSummary> {
        return SummaryViewHolder(index, parent, dialog)
      }
    }
  }
}
