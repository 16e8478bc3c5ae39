/*
 * Fragment base that inflates a data-binding layout chosen by getLayoutID and exposes it as
 * baseBind. The hooks run in a fixed order. initModel runs in onCreate after uuid, mActivity and
 * mContext are set. initView and initData run in onCreateView after binding. lazyInit runs on the
 * first onResume after each view creation. onCreate and onCreateView are final, so subclasses
 * cannot change this order.
 */
package com.melmelia.easycrm.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.UUID

abstract class BaseViewDataBindingFragment<Layout : ViewDataBinding> : BaseFragment() {

    /**
     * 布局绑定
     */
    lateinit var baseBind: Layout
        protected set
    private var isLoaded = false
    lateinit var mContext: Context
        protected set
    lateinit var mActivity: Activity
        protected set
    protected lateinit var rootView: View
    protected lateinit var uuid: String

    /**
     * Each instance gets a fresh uuid. Exceptions are printed and then rethrown, so a failing
     * initModel still stops creation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            uuid = UUID.randomUUID().toString()
            mActivity = requireActivity()
            mContext = requireContext()
            initModel()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // attachToParent is false because the fragment manager adds the returned view itself.
            baseBind = DataBindingUtil.inflate<Layout>(
                inflater,
                getLayoutID(),
                container,
                false
            ) as Layout
            rootView = baseBind.root
            initView()
            initData()
            return rootView
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 布局ID
     */
    abstract fun getLayoutID(): Int

    /**
     * 加载模块View
     */
    open fun initView() {}

    /**
     * 初始化model
     */
    open fun initModel() {}

    /**
     * 加载Data
     */
    open fun initData() {}

    /**
     * 首次可见时初始化
     */
    open fun lazyInit() {}

    /**
     * isLoaded is reset in onDestroyView, so lazyInit runs once per view. It runs again after the
     * view is recreated, but not on later resumes of the same view.
     */
    override fun onResume() {
        super.onResume()
        // 显示时候加载
        if (!isLoaded) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

}
