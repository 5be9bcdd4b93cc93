// Stand-in for BaseRecyclerViewAdapterHelper 2.x (ItemDragAndSwipeCallback): ItemTouchHelper callback that drags the adapter's data rows.
package com.chad.library.adapter.base.callback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter mAdapter;
    private RecyclerView.ViewHolder dragging;

    public ItemDragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
        this.mAdapter = adapter;
    }

    private boolean isDataRow(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        return type != BaseQuickAdapter.HEADER_VIEW && type != BaseQuickAdapter.FOOTER_VIEW
                && type != BaseQuickAdapter.EMPTY_VIEW && type != BaseQuickAdapter.LOADING_VIEW;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mAdapter.isItemDraggable();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is always off in this stub. The library returns the adapter's swipe setting, and
        // its onSwiped forwards to the adapter, while the onSwiped here does nothing.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!isDataRow(viewHolder)) {
            return makeMovementFlags(0, 0);
        }
        // This stub drags only vertically unless the layout is a grid. The library's default drag
        // flags allow all four directions under any layout manager.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            drag |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
                        RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        mAdapter.onItemDragMoving(source, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && isDataRow(viewHolder)) {
            dragging = viewHolder;
            mAdapter.onItemDragStart(viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragging == viewHolder) {
            dragging = null;
            mAdapter.onItemDragEnd(viewHolder);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
