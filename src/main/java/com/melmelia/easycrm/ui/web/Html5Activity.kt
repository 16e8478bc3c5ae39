/*
 * Shows one web page in a web view built entirely in code, set up from intent extras. onCreate
 * calls getArgs first, then builds the layout with rootView, then loads the url, because rootView
 * reads the title and header flag that getArgs stores. Without a header the window is switched to
 * full screen. The back key walks the page history before closing the screen, and onDestroy
 * releases the web view.
 */
package com.melmelia.easycrm.ui.web

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melmelia.easycrm.R
import com.melmelia.easycrm.view.BaseWebView
import com.melmelia.modulebase.utils.ColorUtils
import com.melmelia.modulebase.utils.SizeUtils

class Html5Activity : AppCompatActivity() {

    /**
     * These three fields are filled by getArgs from the intent; the defaults hold only until it
     * runs.
     */
    private var hasHeader = false
    private var title = ""
    private var url = ""

    /**
     * Created on first access, which happens in rootView when it is added to the root; the plain
     * WebViewClient makes links open inside this view instead of being handed to another app.
     */
    private val webView: BaseWebView by lazy {
        BaseWebView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            webViewClient = WebViewClient()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since rootView captures title and hasHeader at build
        // time; a missing url throws here, before any view exists.
        getArgs()
        setContentView(rootView(this))

        webView.loadUrl(url)

    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }


    /**
     * Builds a white vertical column with the optional header on top and the web view below it.
     */
    private fun rootView(context: Context): View {
        val root = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            background = ColorDrawable(Color.WHITE)
        }

        val headerContainer = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            background = ColorDrawable(Color.WHITE)
            // A small elevation casts a shadow that separates the header from the page content.
            elevation = 2f
        }

        val titleView = TextView(context).apply {
            text = title
            setTextColor(ColorUtils.getColor(R.color.main_text_color))
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        headerContainer.addView(titleView)

        val backView = TextView(context).apply {
            text = "返回"
            setTextColor(ColorUtils.getColor(R.color.main_text_color))
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            // Ten dp converted to pixels pads every side of the label, which enlarges its tap
            // area.
            val dp10 = SizeUtils.dp2px(10f)
            setPadding(dp10, dp10, dp10, dp10)
        }

        headerContainer.addView(backView)

        // Tapping the label closes the activity at once, without stepping back through the page
        // history the way the back key does.
        backView.setOnClickListener {
            finish()
        }

        // The header views are built in both cases but attached only when hasHeader is true;
        // otherwise the window goes full screen instead.
        if (hasHeader) {
            root.addView(headerContainer)
        } else {
            makeWindowFullScreen()
        }

        root.addView(webView)

        return root
    }

    private fun getArgs() {
        // url is required and throws IllegalArgumentException when absent, while hasHeader falls
        // back to false and title to an empty string.
        url = intent.getStringExtra(TARGET_URL) ?: throw IllegalArgumentException("缺少参数")
        hasHeader = intent.getBooleanExtra(HAS_HEADER, false)
        title = intent.getStringExtra(TITLE) ?: ""
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the page has history, each back press goes back one page; once canGoBack is false,
        // the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears the translucent status flag, lets the window draw the system bar backgrounds, and
     * hides the status bar; it runs from rootView, before the content view is set.
     */
    private fun makeWindowFullScreen() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /**
     * Intent extra keys read by getArgs; a caller must at least put a url under TARGET_URL.
     */
    companion object {
        const val TARGET_URL = "target_url"
        const val HAS_HEADER = "has_header"
        const val TITLE = "title"
    }
}
