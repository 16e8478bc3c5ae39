/*
 * A settings menu screen: it inflates the settings layout and makes each row open a sub-setting
 * screen. Most rows call the base class's startFragment with a fragment class, while the PDA and
 * password rows call their own companion helpers. Every row listener is wrapped in
 * ThrottleOnClickListener. The back text closes the host activity, and the QR code row appears
 * only when admin() returns true.
 */
package com.melmelia.easycrm.ui.usersetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.admin
import com.melmelia.easycrm.view.TextViewAndEditText

class UserSettingFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here too would give the view a parent twice.
        return inflater.inflate(R.layout.fragment_user_setting,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_back).setOnClickListener {
            // This finishes the whole host activity instead of popping a back stack entry; the ?.
            // skips the call when the fragment has no activity.
            activity?.finish()
        }
        view.findViewById<TextViewAndEditText>(R.id.te_setting).setOnClickListener(ThrottleOnClickListener{
            startFragment(OrderTitleSettingFragment::class)
        })
        view.findViewById<TextViewAndEditText>(R.id.te_create_setting).setOnClickListener(ThrottleOnClickListener{
            startFragment(CreateOrderSettingFragment::class)
        })
        view.findViewById<TextViewAndEditText>(R.id.te_pda_setting).setOnClickListener(ThrottleOnClickListener{
            // The PDA and password screens are launched through their own companion startFragment,
            // which takes this fragment, instead of through the base class helper.
            PDASettingFragment.startFragment(this)
        })
        view.findViewById<TextViewAndEditText>(R.id.te_password_setting).setOnClickListener(ThrottleOnClickListener{
            PasswordSettingFragment.startFragment(this)
        })
        view.findViewById<TextViewAndEditText>(R.id.te_batch_info_warning).setOnClickListener(ThrottleOnClickListener{
            startFragment(BatchInfoWarningSettingFragment::class)
        })
        // QR code settings are only available to administrators
        view.findViewById<TextViewAndEditText>(R.id.te_qr_code).apply {
            // GONE removes the row from the layout so no gap is left. The listener is still
            // attached, but a gone view gets no clicks.
            visibility = if (admin()) View.VISIBLE else View.GONE
            setOnClickListener(ThrottleOnClickListener{
                startFragment(QRCodeSettingFragment::class)
            })
        }
    }
}
