// Stand-in for the support RecyclerView: a scrolling ListView that creates and binds one row per item
// through the adapter's view holders, and hands each new row to the item animator.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Rows come from a ListView, so no layout manager is needed, unlike the support RecyclerView,
 * which lays out nothing without one.
 */
public class RecyclerView extends ListView {
    ItemAnimator itemAnimator;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void setAdapter(Adapter<?> adapter) {
        setAdapter(new Rows<>(this, adapter));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        Rows<VH> rows;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (rows != null) rows.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemAnimator {
        /** A row has just been created and bound. */
        public abstract void animateAdd(ViewHolder holder);
    }

    static class Rows<VH extends ViewHolder> extends BaseAdapter {
        final RecyclerView list;
        final Adapter<VH> adapter;

        Rows(RecyclerView list, Adapter<VH> adapter) {
            this.list = list;
            this.adapter = adapter;
            adapter.rows = this;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder = convertView == null ? null : (VH) convertView.getTag();
            boolean created = holder == null;
            if (created) {
                // View type is always 0 here; the support RecyclerView passes the adapter's
                // getItemViewType.
                holder = adapter.onCreateViewHolder(parent, 0);
                holder.itemView.setTag(holder);
            }
            adapter.onBindViewHolder(holder, position);
            if (created && list.itemAnimator != null) list.itemAnimator.animateAdd(holder);
            return holder.itemView;
        }
    }
}
