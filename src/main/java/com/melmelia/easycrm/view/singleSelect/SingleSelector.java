/*
 * Drop-down single-choice picker. The constructor inflates a popup that holds a background view
 * and a vertical RecyclerView of Item rows with dividers, and show() anchors that popup below the
 * given view. Tapping a row dismisses the popup first and then passes the chosen Item to the
 * OnItemSelected callback, if one is set. Tapping the background only dismisses the popup. The
 * item list is handed to the adapter once, at construction.
 */
package com.melmelia.easycrm.view.singleSelect;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

import java.util.List;

public class SingleSelector {
    private OnItemSelected onItemSelected;
    private View bg,locationView;
    private RecyclerView recyclerView;
    private SingleSelectorAdapter singleSelectorAdapter;
    private PopupWindow popupWindow;
    private Context context;
    private List<Item> items;

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public SingleSelector(Context context, View view, List<Item> items) {
        this.context = context;
        this.locationView = view;
        this.items = items;
        initPopWindow();
    }

    private void initPopWindow() {
        View rootView= LayoutInflater.from(context).inflate(R.layout.single_selector,null,false);
        // The final true makes the popup focusable. Together with a background drawable and
        // outside touches enabled, this lets a tap outside the popup dismiss it.
        popupWindow=new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(rootView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(()-> {
        });

        singleSelectorAdapter = new SingleSelectorAdapter( items );
        bg=rootView.findViewById(R.id.v_bg);
        recyclerView=rootView.findViewById(R.id.rv_single_selector);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(singleSelectorAdapter );
        DividerItemDecoration divider = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);

        singleSelectorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popupWindow.dismiss();
                // The result of getItem is cast to Item, using the position reported by the
                // adapter.
                Item i = (Item) singleSelectorAdapter.getItem(position);
                if(onItemSelected != null) onItemSelected.onSelected(i);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Tapping the background area inside the layout closes the popup without calling the
        // selection callback.
        bg.setOnClickListener(v->popupWindow.dismiss());
    }
    public void show() {
        // Offsets of 0,0 with Gravity.LEFT place the popup directly under locationView, starting
        // at its left edge.
        PopupWindowCompat.showAsDropDown( popupWindow,locationView,0,0, Gravity.LEFT );
    }

    public interface OnItemSelected {
        void onSelected(Item item);
    }

    public static class Item {
        public int id;
        public String text;

        public Item(int id, String text) {
            this.id = id;
            this.text = text;
        }
    }
}
