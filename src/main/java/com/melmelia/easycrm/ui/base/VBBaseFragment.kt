/*
 * Base fragment that inflates its layout with data binding from getLayoutId, makes the fragment
 * the binding's lifecycle owner, creates a LoadingDialog and then calls the subclass init once the
 * view exists. lazyInit runs on the first onResume after each view creation, because isLoaded is
 * reset in onDestroyView. fetchMoreData wraps a list adapter in a LoadMoreWrapper and sets it on
 * the RecyclerView. loadMoreEnabled uses that wrapper, so it must run after fetchMoreData or the
 * lateinit access throws.
 */
package com.melmelia.easycrm.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.recyclerview.LoadMoreWrapper

abstract class VBBaseFragment<VB : ViewDataBinding> : PDAFragment() {
    private var isLoaded = false
    lateinit var mBinding: VB
        protected set

    lateinit var loadingDialog: LoadingDialog

    lateinit var loadAdapter: LoadMoreWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the lifecycle owner lets LiveData used in the layout expressions update the
        // bound views.
        mBinding.lifecycleOwner = this
        loadingDialog = LoadingDialog(requireContext())
        init(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            lazyInit()
            isLoaded = true
        }
    }

    open fun lazyInit() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag makes lazyInit run again when the fragment gets a new view, for
        // example when it returns from the back stack.
        isLoaded = false
    }

    /**
     * 获取布局文id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     * @param savedInstanceState Bundle
     */
    abstract fun init(view: View, savedInstanceState: Bundle?)

    override fun scanResult(barcode: String) {

    }

    protected fun loadMoreEnabled(loadMoreEnabled: Boolean) {
        loadAdapter.setHaveMore(loadMoreEnabled)
    }

    protected fun fetchMoreData(
        rv: RecyclerView,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        f: () -> Unit
    ) {
        loadAdapter = LoadMoreWrapper(adapter)
        rv.adapter = loadAdapter
        loadAdapter.setLoadMoreView(R.layout.load_more)
        loadAdapter.setOnLoadMoreListener {
            f()
        }
    }
}
