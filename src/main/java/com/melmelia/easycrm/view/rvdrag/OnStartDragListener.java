/*
 * Callback a list row uses to ask its owner to start dragging the given ViewHolder. The owner
 * decides how the drag actually begins and how the row moves.
 */
package com.melmelia.easycrm.view.rvdrag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ----------Dragon be here!----------/
 * 　　　┏┓　　　┏┓
 * 　　┏┛┻━━━┛┻┓
 * 　　┃　　　　　　　┃
 * 　　┃　　　━　　　┃
 * 　　┃　┳┛　┗┳　┃
 * 　　┃　　　　　　　┃
 * 　　┃　　　┻　　　┃
 * 　　┃　　　　　　　┃
 * 　　┗━┓　　　┏━┛
 * 　　　　┃　　　┃
 * 　　　　┃　　　┃
 * 　　　　┃　　　┗━━━┓
 * 　　　　┃　　　　　　　┣┓
 * 　　　　┃　　　　　　　┏┛
 * 　　　　┗┓┓┏━┳┓┏┛
 * 　　　　　┃┫┫　┃┫┫
 * 　　　　　┗┻┛　┗┻┛
 *
 * @RecyclerView拖拽开启接口;
 */
public interface OnStartDragListener {
  void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
