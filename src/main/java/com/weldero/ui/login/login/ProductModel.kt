/*
 * A slider adapter that builds each page in code: a full-size, center-cropped image with a title
 * pinned to its bottom edge. Items come from the list given to setItems, and pictures load through
 * Glide.
 */
package com.weldero.ui.login.login

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.smarteist.autoimageslider.SliderViewAdapter
import slider.SliderItem

/** The login slider's pages: each item's picture with its title over it. */
class ProductModel : SliderViewAdapter<ProductModel.Holder>() {

    private var items: List<SliderItem> = emptyList()

    fun setItems(items: List<SliderItem>) {
        this.items = items
        // Replaces the whole list and redraws every page; the list is kept as given, not copied.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup): Holder {
        val page = FrameLayout(parent.context)
        val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // The padding values are pixels, not dp.
        val title = TextView(parent.context).apply { setPadding(24, 12, 24, 12) }
        page.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        page.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return Holder(page, image, title)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        val item = items[position]
        viewHolder.title.text = item.title
        // Glide.with(view) ties the load to the view's lifecycle, and loading into a recycled
        // image view cancels the load it had before.
        Glide.with(viewHolder.image).load(item.imageUrl).into(viewHolder.image)
    }

    class Holder(page: FrameLayout, val image: ImageView, val title: TextView) : SliderViewAdapter.ViewHolder(page)
}
