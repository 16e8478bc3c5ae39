/*
 * Shows product images full screen, one per page. The URL list is copied from the intent into
 * urls, which both the pager adapter and the page indicator read. Each page is a new ImageView
 * that Glide fills, with a placeholder while loading and an error image on failure; the view is
 * removed again when its page is destroyed. The indicator shows a one-based "n/total" text, and a
 * tap on any image closes the screen.
 */
package com.melmelia.easycrm.ui.commodity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseActivity

/**
 * 图片浏览：左右滑动查看商品图片，点击图片关闭。
 * Extras: "EXTRA_IMAGE_URLS" (ArrayList<String>) and "EXTRA_CURRENT_ITEM" (Int).
 */
class PictureViewPagerActivity : BaseActivity() {

    private val urls = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_view_pager)
        // A missing extra is treated the same as an empty list.
        urls.addAll(intent.getStringArrayListExtra(EXTRA_IMAGE_URLS) ?: arrayListOf())
        // With no URLs there is nothing to show, and the coerceIn below would throw, because the
        // range 0..-1 is empty.
        if (urls.isEmpty()) {
            finish()
            return
        }
        // An out-of-range start index is clamped. For example, 7 with 3 URLs becomes 2, and the
        // indicator reads "3/3".
        val current = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0).coerceIn(0, urls.size - 1)

        val indicator = findViewById<TextView>(R.id.tv_indicator)
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.adapter = ImagePagerAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${urls.size}"
            }
        })
        pager.currentItem = current
        // The indicator is also set directly, because selecting page 0, where the pager starts,
        // raises no page change.
        indicator.text = "${current + 1}/${urls.size}"
    }

    private inner class ImagePagerAdapter : PagerAdapter() {

        override fun getCount(): Int = urls.size

        /**
         * Each page's key object is the ImageView itself, so an identity check matches a view to
         * its page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { finish() }
            // Tying Glide to the activity ties each load to the activity's lifecycle.
            Glide.with(this@PictureViewPagerActivity)
                .load(urls[position])
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.no_photo)
                .into(imageView)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the ImageView that instantiateItem returned for this page.
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val EXTRA_IMAGE_URLS = "EXTRA_IMAGE_URLS"
        const val EXTRA_CURRENT_ITEM = "EXTRA_CURRENT_ITEM"
    }
}
