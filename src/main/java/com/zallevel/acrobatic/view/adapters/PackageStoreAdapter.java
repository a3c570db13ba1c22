/*
 * Lists the packs on sale in a RecyclerView, one card per pack with its name, description, price
 * and consulting minutes. The constructor loads the pack list from the service once. Each row's
 * buy button gets the single listener passed in. Binding tags that button with the row's pack so
 * the listener can tell which pack was chosen.
 */
package com.zallevel.acrobatic.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zallevel.acrobatic.MyApplication;
import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.service.PackageStoreService;

import java.util.ArrayList;

public class PackageStoreAdapter extends RecyclerView.Adapter<PackageStoreAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private PackageStoreService packageStoreService;
    /**
     * Starts empty so getItemCount is valid before loading; refreshItems then swaps in the
     * service's list.
     */
    private ArrayList<Pack> items = new ArrayList<>();
    /**
     * One listener shared by every row's buy button; it finds the chosen row through the button's
     * tag.
     */
    private View.OnClickListener onClickListener;


    public PackageStoreAdapter(PackageStoreService packageStoreService, View.OnClickListener onClickListener) {
        this.packageStoreService = packageStoreService;
        this.onClickListener = onClickListener;
        inflater = LayoutInflater.from(MyApplication.getContext());
        // Loads at construction, so the packs show without a separate refresh call.
        refreshItems();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies its layout params but leaves attaching
        // the row to the RecyclerView.
        View view = inflater.inflate(R.layout.item_store_package, parent, false);
        return new ViewHolder(view);
    }

    private void refreshItems(){
        items.clear();
        items = packageStoreService.getPacks();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Pack item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.tvDescription.setText(item.getDescription());
        // Joining with an empty string turns the price into text before it reaches setText.
        holder.tvPrice.setText("" + item.getPrice());
        holder.tvConsult.setText("Pacchetto prevede " + item.getConsultTime() + " minuti di consulenza.");
        // Set on every bind so a recycled holder reused for another position carries the right
        // pack.
        holder.btnBuy.setTag(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvDescription;
        private TextView tvPrice;
        private TextView tvConsult;
        private Button btnBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_store_tv_name);
            tvDescription = (TextView) itemView.findViewById(R.id.item_store_tv_description);
            tvPrice = (TextView) itemView.findViewById(R.id.item_store_tv_price);
            tvConsult = (TextView) itemView.findViewById(R.id.item_store_tv_consult);
            btnBuy = (Button) itemView.findViewById(R.id.item_store_btn_buy);
            // Wired once per holder rather than per bind, since every row uses the same listener.
            btnBuy.setOnClickListener(onClickListener);
        }
    }
}
