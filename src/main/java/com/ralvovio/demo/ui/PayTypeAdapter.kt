/*
 * Lists pay types as one text row each, showing the type's name. A tapped row's type goes to the
 * single listener set with setListener, which may be replaced or cleared with null at any time.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.R
import com.ralvovio.presentation.bean.PayType

/** The pay types of the purchase dialog; a tap on a row selects its type. */
class PayTypeAdapter(context: Context) : AdapterPlus<PayType>(context) {
    interface OnTypeSelectedListener {
        fun onTypeSelected(type: PayType)
    }

    private var listener: OnTypeSelectedListener? = null

    fun setListener(listener: OnTypeSelectedListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, inflater: LayoutInflater?): BaseViewHolder<PayType> =
        object : BaseViewHolder<PayType>(inflateView(R.layout.item_pay_type, parent)) {
            init {
                // The holder's item is read at tap time, so the click reports whatever item was
                // last bound. A row with no item, or an adapter with no listener, does nothing.
                itemView.setOnClickListener { item?.let { listener?.onTypeSelected(it) } }
            }

            // The cast relies on item_pay_type's root being a TextView.
            override fun onBind(position: Int, item: PayType) {
                (itemView as TextView).text = item.name
            }
        }
}
