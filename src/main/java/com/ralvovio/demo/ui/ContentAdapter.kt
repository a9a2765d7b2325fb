/*
 * Adapts strings of the form type-text into rows that show an icon looked up from the type and the
 * text as the title.
 */
package com.ralvovio.demo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvovio.common.widget.recyclerview.adapter.AdapterPlus
import com.ralvovio.demo.IconUrl
import com.ralvovio.demo.ImageLoader
import com.ralvovio.demo.ItemStorePlanContentBinding
import com.ralvovio.demo.BaseViewHolder
import com.ralvovio.demo.R

class ContentAdapter(context: Context) : AdapterPlus<String>(context) {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, inflater: LayoutInflater?): BaseViewHolder<String> {
        return ContentViewHolder(inflateView(R.layout.item_store_plan_content, parent))
    }


    class ContentViewHolder(private val view: View) : BaseViewHolder<String>(view) {

        private val binding = ItemStorePlanContentBinding.bind(view)
        override fun onBind(position: Int, data: String) {
            // For "vip-Ad-free mode" the split gives three parts, the type is "vip" and the title
            // is "Ad-free mode". A string without any dash fails the size check and leaves the
            // row's icon and title untouched.
            val list = data.split("-")
            if(list.size>=2){
                val type = list[0]
                // Only the leading "type-" is removed; the same text later in the content stays.
                val content = data.removePrefix("$type-")
                ImageLoader.load(context, binding.icon, IconUrl.of(type), R.color.transparent, R.color.transparent)
                binding.title.text = content
            }
        }
    }
}
