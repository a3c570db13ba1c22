/*
 * Shows the user's packages as clickable cards, or a single placeholder card when there are none.
 * The constructor loads nothing, so callers must call refreshItems to fetch the list from the
 * service it creates. The empty flag chooses between real and placeholder binding. Each card's tag
 * carries either the package key or the marker "empty" for the shared click listener.
 */
package com.zallevel.acrobatic.view.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallevel.acrobatic.MyApplication;
import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.service.UserPackService;

import java.util.ArrayList;

public class UserPackagesAdapter extends RecyclerView.Adapter<UserPackagesAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private UserPackService userPackService;
    private ArrayList<UserPack> items = new ArrayList<>();
    private View.OnClickListener onClickListener;

    /**
     * True when there are no packages; onBindViewHolder reads it to pick the placeholder text and
     * tag.
     */
    private boolean empty = false;


    public UserPackagesAdapter(View.OnClickListener onClickListener) {
        userPackService = new UserPackService();
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(MyApplication.getContext());

    }

    /**
     * Public because nothing is fetched at construction; until it is called the list stays empty
     * and only the placeholder row appears.
     */
    public void refreshItems() {
        items.clear();
        items = userPackService.getUserPacks();
        empty = items.size() == 0;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!empty) {
            holder.packageName.setText(items.get(position).getPack().getName());
            // The listener receives the package key from the tag, not the whole entity.
            holder.card.setTag(items.get(position).getKey());
        } else {
            holder.packageName.setText("Non hai pacchetti");
            holder.card.setTag("empty");
        }
    }

    @Override
    public int getItemCount() {
        // With no packages, a single placeholder row is shown
        int count = 1;
        if (items.size() == 0) {
            // Also set here, so the placeholder branch applies even before refreshItems runs: with
            // no items the count is 1 and position 0 binds the "Non hai pacchetti" row.
            empty = true;
        } else {
            count = items.size();
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView packageName;
        private CardView card;

        public ViewHolder(View itemView) {
            super(itemView);
            packageName = (TextView) itemView.findViewById(R.id.item_user_package_tv);
            card = (CardView) itemView.findViewById(R.id.item_user_package_card);
            card.setOnClickListener(onClickListener);
        }
    }
}
