/*
 * Shows business conditions as a graph or as a list in one container, switching between them by
 * hiding and showing so that each keeps its state. curType records which child is visible. init
 * either restores curType or adds both children with the list shown, and switchFragment flips
 * curType together with the visibility.
 */
package com.melmelia.easycrm.ui.report.situation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentBusinessConditionsContainerBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.modulebase.utils.ColorUtils

class BusinessConditionsContainerFragment : VBBaseFragment<FragmentBusinessConditionsContainerBinding>() {

    /**
     * The lazy lookup by tag returns the child the manager restored, if there is one; a new
     * instance is made only when none exists, and init then adds it.
     */
    private val graphFragment by lazy {
        childFragmentManager.findFragmentByTag(TAG_GRAPH) as? BusinessConditionsGraphFragment
            ?: BusinessConditionsGraphFragment()
    }

    private val listFragment by lazy {
        childFragmentManager.findFragmentByTag(TAG_LIST) as? BusinessConditionsListFragment
            ?: BusinessConditionsListFragment()
    }

    private companion object {
        const val TAG_GRAPH = "business_conditions_graph"
        const val TAG_LIST = "business_conditions_list"
    }

    /**
     * This must name the visible child, since switchFragment decides which child to hide from this
     * value alone; init overwrites the Graph default.
     */
    private var curType: Type = Type.Graph

    private enum class Type {
        Graph, List
    }

    override fun getLayoutId(): Int = R.layout.fragment_business_conditions_container

    override fun init(view: View, savedInstanceState: Bundle?) {
        init()
        onClick()
    }

    private fun init() {
        // The list is shown first; the graph is added hidden
        curType = Type.List
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        // isAdded is true only for a restored child; both children are then already in the
        // container, so they are not added again.
        if (listFragment.isAdded) {
            // Restored children keep their own hidden state
            curType = if (listFragment.isHidden) Type.Graph else Type.List
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction
            .add(R.id.fragment_container, graphFragment, TAG_GRAPH)
            .add(R.id.fragment_container, listFragment, TAG_LIST)
            .hide(graphFragment)
            .show(listFragment)
        transaction.commit()
    }

    private fun onClick() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_switch).setOnClickListener {
            switchFragment()
        }
    }

    private fun switchFragment() {
        val transaction = childFragmentManager.beginTransaction()
        when (curType) {
            Type.Graph -> {
                curType = Type.List
                transaction
                    .hide(graphFragment)
                    .show(listFragment)
                    .commit()
            }

            Type.List -> {
                curType = Type.Graph
                transaction
                    .hide(listFragment)
                    .show(graphFragment)
                    .commit()
            }
        }
    }
}
