package app.core;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Create LayoutInflater for recycler view with adapter extending this class
 *
 * @param <VH> view holder class used in RecyclerView
 */
public abstract class InflaterRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. It is null outside that span, so use it only between the two
     * calls.
     */
    protected LayoutInflater inflater;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        inflater = null;
    }

}
