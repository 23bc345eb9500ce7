/*
 * Lists record types from three parallel lists matched by index: titles, icon resource ids and
 * descriptions. A separator sits under every row but the last, and row taps go to an OnRecordClick
 * by position. The row count comes from titleList. iconList and descList therefore need at least
 * as many entries, or binding a later row throws IndexOutOfBoundsException.
 */
package com.lannenex.reader.writer.nfctools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.DataHolder> {
    Context context;
    List<String> descList;
    List<Integer> iconList;
    LayoutInflater inflater;
    OnRecordClick onRecordClick;
    List<String> titleList;

    public class DataHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView icon;
        View viewSeperator;
        public TextView title;
        public TextView desc;

        public DataHolder(View view) {
            super(view);
            this.viewSeperator = view.findViewById(R.id.viewSeperator);
            this.llMain = view.findViewById(R.id.llMain);
            this.icon = view.findViewById(R.id.icon);
            this.title = view.findViewById(R.id.title);
            this.desc = view.findViewById(R.id.desc);
        }
    }

    public RecordAdapter(Context context, List<String> titleList, List<Integer> iconList, List<String> descList, OnRecordClick onRecordClick) {
        this.context = context;
        this.titleList = titleList;
        this.iconList = iconList;
        this.descList = descList;
        this.onRecordClick = onRecordClick;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        dataHolder.title.setText(this.titleList.get(position));
        // Glide treats the Integer as a drawable resource id and loads it into icon
        // asynchronously.
        Glide.with(this.context).load(this.iconList.get(position)).into(dataHolder.icon);
        dataHolder.desc.setText(this.descList.get(position));
        dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the row is bound and is passed unchanged on each tap.
                RecordAdapter.this.onRecordClick.OnRecordClick(position);
            }
        });
        // This checks titleList, the same list that getItemCount uses; with 4 titles, only
        // position 3 hides its separator, and the else branch restores it on recycled holders.
        if (position == this.titleList.size() - 1) {
            dataHolder.viewSeperator.setVisibility(View.GONE);
        } else {
            dataHolder.viewSeperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty titleList gives no rows, so the other two lists are then never read.
        return this.titleList.size();
    }
}
