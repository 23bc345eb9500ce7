/*
 * Shows a list of AppModal entries, each row with the app's name, its package and an icon loaded
 * through Glide. Row taps are reported to an OnRecordClick by adapter position. The list passed in
 * is held under both dataList and filterAppList, and binding and counting read filterAppList. A
 * change to that list therefore needs a RecyclerView notify call before the rows reflect it.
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
import com.lannenex.reader.writer.nfctools.model.AppModal;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.DataHolder> {
    Context context;
    List<AppModal> dataList;
    List<AppModal> filterAppList;
    LayoutInflater inflater;
    OnRecordClick onRecordClick;

    public class DataHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView imgApp;
        public TextView title;
        public TextView desc;

        public DataHolder(View view) {
            super(view);
            this.llMain = view.findViewById(R.id.llMain);
            this.imgApp = view.findViewById(R.id.imgApp);
            this.title = view.findViewById(R.id.title);
            this.desc = view.findViewById(R.id.desc);
        }
    }

    public AppAdapter(Context context, List<AppModal> filterAppList, OnRecordClick onRecordClick) {
        this.context = context;
        this.filterAppList = filterAppList;
        // Both fields point to the same list object, so a change made through either is seen
        // through the other.
        this.dataList = filterAppList;
        this.onRecordClick = onRecordClick;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        dataHolder.title.setText(this.filterAppList.get(position).getAppName());
        // Glide loads the icon asynchronously into imgApp; on a recycled holder the new request
        // replaces the one for the row it showed before.
        Glide.with(this.context).load(this.filterAppList.get(position).getAppIcon()).into(dataHolder.imgApp);
        dataHolder.desc.setText(this.filterAppList.get(position).getAppPackage());
        dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was last bound, not looked up at
                // tap time.
                AppAdapter.this.onRecordClick.OnRecordClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.filterAppList.size();
    }
}
