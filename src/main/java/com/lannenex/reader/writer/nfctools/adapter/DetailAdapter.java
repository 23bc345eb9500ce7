/*
 * Shows DetailModal entries, each with a header, a data line and a type icon, and sends taps to an
 * OnPopupClick with an anchor view and the position. Each row's flags pick one of three states.
 * Clickable rows show the menu button and the icon. Non-clickable rows that are copied show only
 * the copy button. All other rows show neither and have no row listener. The row, the menu button
 * and the copy button all report through the same callback, so the receiver tells them apart by
 * the view it gets: imgMenu for row and menu taps, imgCopy for copy taps.
 */
package com.lannenex.reader.writer.nfctools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.listeners.OnPopupClick;
import com.lannenex.reader.writer.nfctools.model.DetailModal;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DataHolder> {
    Context context;
    LayoutInflater inflater;
    List<DetailModal> modalList;
    OnPopupClick onPopupClick;

    public class DataHolder extends RecyclerView.ViewHolder {
        public View view;
        public CardView imgCopy;
        public CardView imgMenu;
        public LinearLayout llMain;
        public ImageView imgType;
        public TextView txtHeader;
        public TextView txtdetail;

        public DataHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            this.imgMenu = view.findViewById(R.id.imgMenu);
            this.llMain = view.findViewById(R.id.llMain);
            this.imgType = view.findViewById(R.id.imgType);
            this.imgCopy = view.findViewById(R.id.imgCopy);
            this.txtHeader = view.findViewById(R.id.txtHeader);
            this.txtdetail = view.findViewById(R.id.txtdetail);
        }
    }

    public DetailAdapter(Context context, List<DetailModal> modalList, OnPopupClick onPopupClick) {
        this.context = context;
        this.modalList = modalList;
        this.onPopupClick = onPopupClick;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final DataHolder dataHolder, final int position) {
        dataHolder.txtHeader.setText(this.modalList.get(position).getTagHeader());
        dataHolder.txtdetail.setText(this.modalList.get(position).getData());
        // The icon is loaded for every row, even when the branch below hides imgType.
        Glide.with(this.context).load(this.modalList.get(position).getIcon()).into(dataHolder.imgType);
        // isClickable is tested first, so a row that is both clickable and copied shows the menu
        // and never the copy button.
        if (this.modalList.get(position).isClickable()) {
            dataHolder.imgMenu.setVisibility(View.VISIBLE);
            dataHolder.imgType.setVisibility(View.VISIBLE);
            dataHolder.imgCopy.setVisibility(View.GONE);
        } else {
            dataHolder.imgMenu.setVisibility(View.GONE);
            dataHolder.imgType.setVisibility(View.GONE);
            if (this.modalList.get(position).isCopied()) {
                dataHolder.imgCopy.setVisibility(View.VISIBLE);
            } else {
                dataHolder.imgCopy.setVisibility(View.GONE);
                // Clearing the listener matters for recycled holders, which may still carry one
                // from an earlier clickable or copied row.
                dataHolder.llMain.setOnClickListener(null);
            }
        }
        // With 5 entries, only position 4 hides its divider; the else branch restores it on
        // holders that were last before.
        if (position == this.modalList.size() - 1) {
            dataHolder.view.setVisibility(View.GONE);
        } else {
            dataHolder.view.setVisibility(View.VISIBLE);
        }
        // Both a row tap and a menu tap pass imgMenu as the view, so a popup anchored on it opens
        // at the menu button whichever was tapped. A row with no action keeps no row listener.
        if (this.modalList.get(position).isClickable() || this.modalList.get(position).isCopied()) {
            dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DetailAdapter.this.onPopupClick.OnPopupClick(dataHolder.imgMenu, position);
                }
            });
        }
        // The menu and copy listeners are set on every bind, even when the button is hidden; a
        // GONE view is not shown, so it cannot be tapped.
        dataHolder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailAdapter.this.onPopupClick.OnPopupClick(dataHolder.imgMenu, position);
            }
        });
        dataHolder.imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing imgCopy rather than imgMenu is what lets the receiver treat this tap as
                // a copy action.
                DetailAdapter.this.onPopupClick.OnPopupClick(dataHolder.imgCopy, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the count of the list passed in, which is held by reference, so later changes to
        // it show after a notify call.
        return this.modalList.size();
    }
}
