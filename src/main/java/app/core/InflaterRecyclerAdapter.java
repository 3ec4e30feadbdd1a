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
     * Set in b and cleared in g. It is null outside that span, so use it only between the two
     * calls.
     */
    protected LayoutInflater inflater;

    @Override
    public void b(RecyclerView recyclerView) {
        super.b(recyclerView);
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public void g(RecyclerView recyclerView) {
        super.g(recyclerView);
        inflater = null;
    }

}
