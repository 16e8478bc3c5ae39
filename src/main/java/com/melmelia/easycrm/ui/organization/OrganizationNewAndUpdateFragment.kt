/*
 * Shows a form that creates, edits, or adds a child under a business unit, depending on the
 * operateType argument. initData fills the form from a BTypeEntity argument and asks the view
 * model for a number. The chosen parent (pID, parUserCode) and defaultETypeId change when the
 * picker screens return through onActivityResult, and save() reads them later. When the view model
 * emits a saved bType, the fragment returns it to its caller and finishes.
 */
package com.melmelia.easycrm.ui.organization

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentOrganizationNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.parent.OrganizationParentListFragment
import com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.snack

class OrganizationNewAndUpdateFragment : VBBaseFragment<FragmentOrganizationNewAndUpdateBinding>(){


    /**
     * Argument keys and mode values: the caller passes one mode under BUNDLE_TYPE_KEY, and the
     * result Intent carries a flag under ADD_NEXT_LEVEL_RESULT_BOOLEAN_KEY.
     */
    companion object{
        const val BUNDLE_TYPE_KEY="operateType"
        const val ADD_NEXT_LEVEL_RESULT_BOOLEAN_KEY="addNextLevelResultKey"
        //新建
        const val CREATE_NEW=0
        //修改
        const val MODIFY_TYPE=1
        //添加下级
        const val ADD_NEXT_LEVEL=2

    }

    //操作类型：新建 ，修改，下级 ，
    private var operateType:Int=0

    /**
     * The same view model is bound to the layout in init, so bound views share its state.
     */
    private val viewModel by viewModels<OrganizationParentNewAndUpdateVM>()

    /**
     * With no parent chosen, these starting values are the root sent to getCode and save; they are
     * replaced in modify mode or after a parent is picked.
     */
    private  var pID = "00000" //上级单位ID
    private  var parUserCode = "000000000"
    /**
     * Empty for new units; only modify mode sets it from the edited entity.
     */
    private  var bTypeID=""
    private  var  defaultETypeId=""

    /**
     * Request code for the SelectFragment picker, kept apart from 1000, which is used for parent
     * selection.
     */
    private  val requestEType=2000

    override fun getLayoutId(): Int =R.layout.fragment_organization_new_and_update

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
        observe()
    }

    private fun initData(){
        val bundle=arguments
        val itemBType:BTypeEntity? = bundle?.getParcelable<BTypeEntity>("BType")
        val type = bundle?.getInt(BUNDLE_TYPE_KEY,CREATE_NEW)?:0
       // A modify or add-child mode with no BType argument falls through to the create branch, so
       // the screen acts as a new top-level unit.
       if(type==MODIFY_TYPE&&itemBType!=null){//修改单位
            operateType=MODIFY_TYPE
            mBinding.tvTitle.text="修改往来单位"
            pID=itemBType.parID
            bTypeID=itemBType.bTypeID
            parUserCode=itemBType.bUserCode
            defaultETypeId=itemBType.defaultInput
            // The parent row is hidden while editing, so the parent cannot be changed.
            mBinding.rlParentClass.visibility=View.GONE
            mBinding.teNum.setText(itemBType.bUserCode)
            mBinding.teName.setText(itemBType.bFullName)
            mBinding.teAddress.setText(itemBType.area)
            mBinding.tePhone.setText(itemBType.telAndAddress)
            mBinding.tePerson.setText(itemBType.person)
            mBinding.teMobile.setText(itemBType.moPhone)
            mBinding.etRemark.setText(itemBType.bComment)
            mBinding.tvDefaultEType.setText(itemBType.defaultInputName)
        }else if(type==ADD_NEXT_LEVEL&&itemBType!=null){
           operateType=ADD_NEXT_LEVEL
           mBinding.tvParentClass.text=itemBType.bFullName
           parUserCode=itemBType.bUserCode
           // The selected unit becomes the parent, so its bTypeID is the new unit's pID.
           pID=itemBType.bTypeID
           viewModel.getCode(pID,parUserCode)

        }else{
           mBinding.tvParentClass.text="全部单位"
       }

        // Every mode except modify asks for a fresh number based on the current parent.
        if(operateType!= MODIFY_TYPE){//新建，下级单位
            viewModel.getCode(pID,parUserCode)
        }


    }

    private fun initEvent(){
        mBinding.tvBack.setOnClickListener { activity?.finish() }
        mBinding.tvSave.setThrottleOnClickListener { save() }
        mBinding.tvGetCode.setThrottleOnClickListener { viewModel.getCode(pID,parUserCode) }
        mBinding.rlDefaultEType.setThrottleOnClickListener {
            startFragmentResult(SelectFragment::class,requestEType, bundleOf("Type" to SelectFragment.Select_EType,"IsStop" to 1))
        }
        mBinding.rlParentClass.setOnClickListener{
            // When adding a child the parent is fixed, so tapping does not open the picker.
            if(this.operateType!= ADD_NEXT_LEVEL){ //添加下级单位，上级单位写死
                startFragmentResult(OrganizationParentListFragment::class,1000)
            }
        }
    }

    private fun observe(){
        viewModel.loading.observe(this){
            if(it)loadingDialog.showLoading()
            else loadingDialog.dismiss()
        }
        viewModel.bType.observe(this){
            it?.let {
                val data= Intent()
                data.putExtra("BType",it)
                // Tells the caller whether the saved unit was added as a child.
                data.putExtra(ADD_NEXT_LEVEL_RESULT_BOOLEAN_KEY,operateType== ADD_NEXT_LEVEL)
                setResultAndFinish(1000,data)
            }
        }
        viewModel.num.observe(this){
            // An empty or null number keeps whatever the user already typed.
            if(!it.isNullOrEmpty())
                mBinding.teNum.setText(it)
        }
    }

    private fun save(){
        val bUserCode = mBinding.teNum.text//获取输入内容
        val bFullName =mBinding.teName.text
        val area =mBinding.teAddress.text
        val telAndAddress =mBinding.tePhone.text
        val person =mBinding.tePerson.text
        val  moPhone =mBinding.teMobile.text
        val comment =mBinding.etRemark.text.toString()

        // pID normally has the root default, so this check mostly guards against an empty number
        // or name.
        if(pID.isNotEmpty()&&bUserCode.isNotEmpty()&&bFullName.isNotEmpty()){
            viewModel.save(0,bTypeID,pID,bFullName,bUserCode,area,telAndAddress,person,moPhone,comment,defaultETypeId)
        }else{
            snack("编号或名称不能为空")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no returned Intent there is nothing to apply for either request code.
        if(data==null)return
        if(requestCode ==1000){
            val itemData=data.getParcelableExtra<GetParentBtypeRv>("BType") ?:return

            mBinding.tvParentClass.text=itemData.bTypeName
            pID=itemData.bTypeID
            parUserCode=itemData.bUserCode
            // A new parent changes the number prefix, so the number is requested again.
            viewModel.getCode(pID,parUserCode)
        }

        if (requestCode == requestEType ) {
            val item = data.getParcelableExtra<SelectData>("Data")
            // The default value stays unchanged unless the picker returns an item.
            if(item!=null){
                mBinding.tvDefaultEType.text = item.name
                defaultETypeId = item.id
            }
        }
    }



}
