/*
 * A compound view that holds a begin date and an end date and shows a label for the range. The
 * user changes the range in one of two ways: by picking each date in its own dialog, or by
 * choosing a preset from a drop-down list. Both ways update the same two date fields and the three
 * text views, then call the registered listener so the host can read getSelectTime. setDate lets
 * the host push dates in, and it picks the label by comparing those dates with the date helpers.
 * The two dialogs and the popup are created on the first click and reused after that.
 */
package com.melmelia.easycrm.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.orderList.ReportTimePopAdapter
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.getLast2MonthFirst
import com.melmelia.easycrm.util.getLastMonthFirst
import com.melmelia.easycrm.util.getLastMonthLast
import com.melmelia.easycrm.util.getMondayOfLastWeek
import com.melmelia.easycrm.util.getMondayOfThisWeek
import com.melmelia.easycrm.util.getSundayOfLastWeek
import com.melmelia.easycrm.util.getSundayOfThisWeek
import com.melmelia.easycrm.util.getThisMonthFirst
import com.melmelia.easycrm.util.getThisMonthLast
import com.melmelia.easycrm.util.getToday
import com.melmelia.easycrm.util.getYesterday
import com.melmelia.easycrm.util.setFilterTime
import com.melmelia.easycrm.view.easyNavigation.NavigationUtil

/**
 *开始时间。结束时间。 时间控制控件
 */
class TimeSelectView : RelativeLayout {
    /**
     * Read from the first styleable attribute. When true, initView tints all the text, the icons
     * and the divider white.
     */
    private var white = false
    private lateinit var tvBegin: TextView
    private lateinit var tvEnd: TextView
    private lateinit var tvTime: TextView
    /**
     * Both dates start as today's date string, which matches the today label that initView sets.
     */
    private var beginDate = getToday()
    private var endDate = getToday()
    private var beginDatePickerDialog: CustomizeDatePickerDialog? = null
    private var endDatePickerDialog: CustomizeDatePickerDialog? = null
    private var popupWindow: PopupWindow? = null
    private lateinit var rlTime: RelativeLayout
    /**
     * Called after every change the user makes through the UI. It does nothing until setListener
     * replaces it.
     */
    private var mListen: (() -> Unit) = {}
    constructor(context: Context) : this(context,null)
    constructor(context: Context,attrs: AttributeSet?): this(context,attrs,0)
    /**
     * The call order matters. The attribute must be read before initView applies colours, and the
     * views must be bound before initEvent attaches listeners to them.
     */
    constructor(context: Context,attrs:AttributeSet?,defStyleAttr: Int) : super(context,attrs,defStyleAttr,0){
        initCustomAttrs(context,attrs)
        initView(context)
        initEvent()
    }

    private fun initCustomAttrs(context: Context,attrs: AttributeSet?) {
        val ta  = context.obtainStyledAttributes(attrs, R.styleable.TimeSelectView)
        white = ta.getBoolean(0,false)
        ta.recycle()
    }
    private fun initView(context: Context){
        // The layout is inflated unattached and then added, so its root layout params are built
        // against this RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.time_select, this,false)
        addView(view)
        tvBegin = view.findViewById(R.id.tv_begin_date)
        tvEnd = view.findViewById(R.id.tv_end_date)
        tvTime = view.findViewById(R.id.tv_time)
        rlTime = view.findViewById(R.id.rl_time_select)
        if(white){
            val color = ContextCompat.getColor(context, R.color.white)
            tvBegin.setTextColor(color)
            tvEnd.setTextColor(color)
            tvTime.setTextColor(color)
            view.findViewById<ImageView>(R.id.report_time_select_img).imageTintList = ColorStateList.valueOf(color)
            view.findViewById<ImageView>(R.id.iv_arrow1).imageTintList = ColorStateList.valueOf(color)
            view.findViewById<ImageView>(R.id.iv_arrow2).imageTintList = ColorStateList.valueOf(color)
            view.findViewById<ImageView>(R.id.iv_arrow3).imageTintList = ColorStateList.valueOf(color)
            view.findViewById<View>(R.id.vm_line).setBackgroundColor(color)
        }
        tvBegin.text = beginDate
        tvEnd.text = endDate
        tvTime.text = "今日"
    }
    private fun initEvent(){
        tvBegin.setOnClickListener {
            // The dialog is built once with the current beginDate. Later clicks only move it to
            // the latest beginDate, which the preset list or setDate may have changed in the
            // meantime.
            if (beginDatePickerDialog == null) beginDatePickerDialog = CustomizeDatePickerDialog(context,beginDate){
                beginDate = it
                tvBegin.text = it
                // Picking a date by hand switches the label to the custom-date text, the same text
                // as CUSTOM_DATE.str.
                tvTime.text = "自定义时间"
                mListen()
            }else beginDatePickerDialog?.updateTime(beginDate)
            beginDatePickerDialog?.show()
        }
        tvEnd.setOnClickListener {
            // Mirrors the begin-date handler, but for endDate and tvEnd.
            if(endDatePickerDialog == null)endDatePickerDialog =  CustomizeDatePickerDialog(context,endDate){
                endDate = it
                tvEnd.text = it
                tvTime.text = "自定义时间"
                mListen()
            }else  endDatePickerDialog?.updateTime(endDate)
            endDatePickerDialog?.show()
        }
        rlTime.setOnClickListener{
            if(popupWindow == null){
                LayoutInflater.from(context).inflate(R.layout.report_time_select_item,null).apply {
                    val listView = this.findViewById<ListView>(R.id.report_time_select_listView)
                    val list = arrayListOf("今日","昨日","本周","上周","本月","上月","近三个月")
                    val adapter = ReportTimePopAdapter(list, context)
                    listView.adapter = adapter
                    // The popup is 120dp wide and focusable. The zero-colour drawable makes its
                    // own background transparent.
                    popupWindow = PopupWindow(this, NavigationUtil.dip2px(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT,true)
                    popupWindow?.setBackgroundDrawable(ColorDrawable(0))
                    popupWindow?.isOutsideTouchable = false
                    //设置ListView点击监听
                    listView.setOnItemClickListener{_,_, position, _ ->
                        tvTime.text = list[position]
                        // setFilterTime maps the chosen label to a pair. Its first value becomes
                        // the begin date and its second the end date, in both the views and the
                        // stored state.
                        setFilterTime(list[position]).apply {
                            tvBegin.text = first
                            tvEnd.text = second
                            beginDate = first
                            endDate = second
                        }
                        popupWindow?.dismiss()
                        // The listener runs after the state and the views are updated, so a
                        // callback that reads getSelectTime sees the new range.
                        mListen()
                    }
                }
            }
            PopupWindowCompat.showAsDropDown(popupWindow!!, rlTime, 0, 0, 5)
        }
    }

    fun setListener(listener:(()->Unit)){
        mListen = listener
    }

    /*
    获取Ui上开始时间和结束时间 开始时间
     */
    fun getSelectTime() = Pair(beginDate,endDate)

    /**
     * Without this JvmName, the property's getter and the explicit getSelectTime function would
     * both compile to getSelectTime on the JVM.
     */
    @get:JvmName("selectTimeProperty")
    val selectTime get() = getSelectTime()

    /**
     * Returns the preset label, or an empty string when the label is the custom one. This lets
     * callers tell a preset range from hand-picked dates.
     */
    fun getSelectTimeText() = tvTime.text.toString().let {
        if("自定义时间" == it) "" else it
    }

    /**
     * If either string is empty, the call is ignored and the state is left unchanged. This method
     * never calls the listener.
     */
    fun setDate(beginDate:String,endDate:String){
        if(beginDate.isNotEmpty() && endDate.isNotEmpty()){
            this.beginDate = beginDate
            this.endDate = endDate
            tvBegin.text = beginDate
            tvEnd.text = endDate
            tvTime.text = getDateType(beginDate,endDate).str
        }
    }

    /**
     * Checks the presets in order and returns the first one whose begin and end both equal the
     * helper results. A range that matches none of them gives CUSTOM_DATE. For example,
     * setDate(getToday(), getToday()) gives TODAY, while a begin of today with an end of yesterday
     * gives CUSTOM_DATE.
     */
    private fun getDateType(beginDate:String,endDate:String):DateType{
       return when{
            (beginDate == getToday() &&  endDate==getToday()) ->{//今日
                DateType.TODAY
            }
            (beginDate == getYesterday() &&  endDate==getYesterday()) ->{//昨日
                DateType.YESTERDAY
            }
            (beginDate == getMondayOfThisWeek() &&  endDate==getSundayOfThisWeek()) ->{//本周
                DateType.THIS_WEEK
            }
            (beginDate == getMondayOfLastWeek() &&  endDate==getSundayOfLastWeek()) ->{//上周
                DateType.LAST_WEEK
            }
            (beginDate == getThisMonthFirst() &&  endDate==getThisMonthLast()) ->{//本月
                DateType.THIS_MONTH
            }
           (beginDate == getLastMonthFirst() &&  endDate==getLastMonthLast()) ->{//上月
               DateType.LAST_MONTH
           }
            (beginDate == getLast2MonthFirst() &&  endDate==getThisMonthLast()) ->{//近三个月
                DateType.THREE_MONTH
            }
           else -> DateType.CUSTOM_DATE
        }
    }

    /**
     * Each str is the exact label shown in tvTime. The preset labels match the popup list entries,
     * so getSelectTimeText returns the same text whichever way a preset was chosen.
     */
    private enum class DateType(val str:String){
        TODAY("今日"),
        YESTERDAY("昨日"),
        THIS_WEEK("本周"),
        LAST_WEEK("上周"),
        THIS_MONTH("本月"),
        LAST_MONTH("上月"),
        THREE_MONTH("近三个月"),
        CUSTOM_DATE("自定义时间")
    }
}
