/*
 * Lets activities open any fragment class inside ContainerActivity, passing the class name under
 * the "fragment" extra and its arguments under the "bundle" extra.
 */
package com.melmelia.easycrm.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.ui.ContainerActivity
import kotlin.reflect.KClass

open class BaseActivity : AppCompatActivity() {

    protected fun startFragment(fragment: KClass<out Fragment>, bundle: Bundle = Bundle()) {
        val intent = Intent(this, ContainerActivity::class.java).apply {
            putExtra("fragment", fragment.java.name)
            putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

}
