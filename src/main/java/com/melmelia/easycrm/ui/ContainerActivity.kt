/*
 * Hosts one fragment chosen at run time. The companion starters put the fragment's class name and
 * an argument Bundle into the Intent. onCreate reads them back, places the fragment in R.id.fr and
 * keeps it in the fragment field. Results delivered to the activity are then passed on to that
 * fragment.
 */
package com.melmelia.easycrm.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseActivity

import kotlin.reflect.KClass

/**
 * Fragment 容器
 */
class ContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏文字颜色为黑色，背景为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            window.statusBarColor = resources.getColor(R.color.white)
        }
        setContentView(R.layout.activity_container)
        val bundle = intent.getBundleExtra(BUNDLE)
        val fragmentName = intent.getStringExtra(FRAGMENT)
        // Without a class name there is nothing to host, so the activity closes at once.
        if (fragmentName == null || fragmentName.isEmpty()) {
            finish()
            return
        }
        // After recreation the FragmentManager has already restored the earlier fragment into
        // R.id.fr; reusing it avoids stacking a second copy and keeps its state.
        val restored = if (savedInstanceState != null) supportFragmentManager.findFragmentById(R.id.fr) else null
        if (restored != null) {
            fragment = restored
            return
        }
        // FragmentFactory builds the class by name, so the target needs a public no-argument
        // constructor. The Bundle extra becomes its arguments and is null if the extra is absent.
        fragment = FragmentFactory().instantiate(classLoader, fragmentName)
        fragment.arguments = bundle
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fr, fragment)
        fragmentTransaction.commit()
    }

    /**
     * Set in onCreate, either to the restored fragment or to a newly built one.
     */
    lateinit var fragment: Fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the hosted fragment, including results for requests started
        // through startFragmentForResult.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val FRAGMENT: String = "fragment"
        const val BUNDLE: String = "bundle"

        @JvmStatic
        fun startFragment(activity: Activity, fragment: KClass<out Fragment>, bundle: Bundle) {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra(FRAGMENT, fragment.java.name)
            intent.putExtra(BUNDLE, bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startFragmentForResult(fragment: Fragment, target: KClass<out Fragment>, bundle: Bundle, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra(FRAGMENT, target.java.name)
            intent.putExtra(BUNDLE, bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
