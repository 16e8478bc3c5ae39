/*
 * Hosts a pager of detail pages for a list of products, lets the user step through them and drop
 * entries, and returns the rest as the result. Order settings and permissions are read from the
 * arguments in onViewCreated. The product list arrives separately as a sticky EventBus event once
 * the fragment is started. pageIndexes maps each page to an index in pTypes, so deleting a page
 * only removes that mapping, and sure() rebuilds the list from the indexes that remain.
 */
package com.melmelia.easycrm.ui.create.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_ptype_select_detail_parent.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PTypeSelectDetailParentFragment: BaseFragment() {
    /**
     * Argument keys read by initData.
     */
    companion object {
        const val ORDER_TYPE = "OrderType"
        const val POSITION = "Position"
        const val BTYPE_ID = "BTypeID"
        const val KTYPE_ID = "KTypeID"
        const val KTYPE_NAME = "KTypeName"
        const val AUTH = "Auth"
        const val GIFT_AUTH = "GiftAuth"
        const val PRICE_MODIFY_AUTH = "PriceModifyAuth"
        const val DISCOUNT_MODIFY_AUTH = "DiscountModifyAuth"
        const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"
    }
    private var tabPagerAdapter: PagerAdapter? = null
    private var pos = 0
    /**
     * Maps page position to index in pTypes; it shrinks on delete while pTypes stays whole, so
     * each child page keeps pointing at its original entry.
     */
    private val pageIndexes = arrayListOf<Int>()
    var vChTypeID = 0
    var pTypes: ArrayList<PType> = arrayListOf()
    var kTypeID = ""
    var kTypeName = ""
    var bTypeID = ""
    var auth = 0
    var giftAuth = 0
    var priceModifyAuth = true
    var discountModifyAuth = true
    var disassemblyType = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ptype_select_detail_parent, container, false)

    override fun onStart() {
        super.onStart()
        // Registering here delivers any pending sticky product list at once, on the main thread as
        // the subscription asks.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receviceMessage(eventData : EventData<ArrayList<PType>>?) {
        if (eventData?.data != null) {
            // Removing the sticky event means it is handled once; otherwise registering again in a
            // later onStart would add the same products a second time.
            EventBus.getDefault().removeStickyEvent(eventData)
            pTypes.addAll(eventData.data)
            showContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // Bundle.getInt and getString give 0 or null for an absent key, so the fallbacks after ?:
        // mostly cover a missing bundle.
        pos = arguments?.getInt(POSITION) ?: 0
        vChTypeID = arguments?.getInt(ORDER_TYPE) ?: 0
        bTypeID = arguments?.getString(BTYPE_ID) ?: ""
        kTypeID = arguments?.getString(KTYPE_ID) ?: ""
        kTypeName = arguments?.getString(KTYPE_NAME) ?: ""
        auth = arguments?.getInt(AUTH) ?: 0
        giftAuth = arguments?.getInt(GIFT_AUTH) ?: 0
        priceModifyAuth = arguments?.getBoolean(PRICE_MODIFY_AUTH) ?: true
        discountModifyAuth = arguments?.getBoolean(DISCOUNT_MODIFY_AUTH) ?: true
        disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0
    }

    private fun initEvent() {
        iv_pre.setOnClickListener {
            val index = vp.currentItem - 1
            // On the first page the button does nothing.
            if (index >= 0) {
                vp.currentItem = index
            }
        }
        iv_next.setOnClickListener {
            val index = vp.currentItem + 1
            if (index <= pageIndexes.size) {
                vp.currentItem = index
            }
        }
        tv_finish.setOnClickListener {
            sure()
        }
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // The counter is 1-based, e.g. position 0 of 3 pages shows 1/3.
                tv_num.text = "${position + 1}/${pageIndexes.size}"
            }

        })
    }

    /**
     * Removes the current page's mapping and installs a fresh adapter so the pager drops stale
     * pages, then returns to the same position, e.g. deleting page 2 of 4 leaves 3 pages with the
     * former third shown as 2/3.
     */
    fun deleteItem() {
        val pos = vp.currentItem
        pageIndexes.removeAt(pos)
        tabPagerAdapter = null
        tabPagerAdapter = PagerAdapter(childFragmentManager)
        vp.adapter = tabPagerAdapter
        vp.currentItem = pos
        if (pageIndexes.size == 0) {
            tv_num.text = "0/0"
        } else {
            tv_num.text = "${(vp.currentItem+1).toString()}/${pageIndexes.size}"
        }
    }


    /**
     * Collects the products still listed, in page order, and hands them back under the key PType.
     */
    private fun sure() {
        val selectedPTypes = arrayListOf<PType>()
        pageIndexes.forEach {
            selectedPTypes.add(pTypes[it])
        }
        setResultAndFinish(bundleOf("PType" to selectedPTypes))
    }

    /**
     * Maps each page to the product at the same index, e.g. 3 products give pageIndexes 0, 1, 2,
     * then opens at the position from the arguments.
     */
    private fun showContent() {
        (0 until pTypes.size).forEach {
            pageIndexes.add(it)
        }
        tabPagerAdapter = PagerAdapter(childFragmentManager)
        vp.adapter = tabPagerAdapter
        vp.currentItem = pos
        tv_num.text = "${pos+1}/${pTypes.size}"
    }

    /**
     * Creates pages on demand; each page gets an index into pTypes rather than the product itself.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return pageIndexes.size
        }

        fun remove(pos: Int) {
            pageIndexes.removeAt(pos)
            notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            return PTypeSelectDetailFragment.newInstance(pageIndexes[position])
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getItemPosition(`object`: Any): Int {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages stay
            // in step with pageIndexes after a removal.
            return POSITION_NONE
        }
    }

}
