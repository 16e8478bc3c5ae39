/*
 * Feeds ItemTouchHelper's drag events to an ItemTouchHelperAdapter and holds nothing but that
 * adapter. getMovementFlags sets the directions a held row may travel. onMove turns each hover
 * over another row into two binding-adapter positions, which the adapter first checks and then
 * applies. The selection callbacks tell the holder when its drag begins and ends. Because
 * long-press drag is off, a drag only begins through an explicit ItemTouchHelper.startDrag call.
 */
package com.melmelia.easycrm.view.rvdrag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for an adapter implementing {@link ItemTouchHelperAdapter}. Drags are started
 * by the adapter (through {@link OnStartDragListener}), not by a long press, and swiping is off.
 * A move the adapter forbids ({@code forbidMove} returns true) is refused. Holders implementing
 * {@link ItemTouchHelperViewHolder} are told when their drag starts and ends.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move check, every move and every dismissal this callback reports.
     */
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * A grid allows all four directions because a neighbour can sit beside a row as well as above
     * or below it. Any other layout manager, and a missing one (instanceof is false for null),
     * allows only up and down.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The swipe flags are 0, so no swipe direction is ever granted.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // These are indices into the adapter that bound each holder, so they stay correct when
        // that adapter is nested in a ConcatAdapter. NO_POSITION means the holder is being removed
        // or is waiting for a layout pass, and then the move is refused.
        int from = source.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false;
        // forbidMove is asked first, so a refused pair (say 2 to 0) never reaches onItemMove and
        // the list stays unchanged.
        if (mAdapter.forbidMove(from, to)) return false;
        // Passing true back tells ItemTouchHelper the move took place, and it then calls onMoved.
        return mAdapter.onItemMove(from, to);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getBindingAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) mAdapter.onItemDismiss(pos);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states notify the holder. At idle the holder passed in can be null, and
        // the instanceof test also rules that out.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the row's drag visuals first, and only then is the holder told the
        // interaction is over.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
