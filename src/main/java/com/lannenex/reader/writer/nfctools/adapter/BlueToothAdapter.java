/*
 * Shows a list of BlueTooth devices, each row with the same Bluetooth icon, the device's name and
 * its MAC address. A divider sits under every row but the last, and taps go to an OnRecordClick by
 * position. The row layout has three text slots; this adapter fills wifiName and level and hides
 * lanName.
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

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.BlueTooth;

import java.util.List;

public class BlueToothAdapter extends RecyclerView.Adapter<BlueToothAdapter.DataHolder> {
    Context context;
    List<BlueTooth> list;
    OnRecordClick onRecordClick;

    public class DataHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout llMain;
        ImageView imgs;
        public TextView lanName;
        public TextView level;
        public TextView wifiName;

        public DataHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
            this.llMain = view.findViewById(R.id.llMain);
            this.imgs = view.findViewById(R.id.imgs);
            this.lanName = view.findViewById(R.id.lanName);
            this.level = view.findViewById(R.id.level);
            this.wifiName = view.findViewById(R.id.wifiName);
        }
    }

    public BlueToothAdapter(Context context, List<BlueTooth> list, OnRecordClick onRecordClick) {
        this.context = context;
        this.list = list;
        this.onRecordClick = onRecordClick;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bluetooh, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        // lanName is hidden on every bind because these rows have no third line.
        dataHolder.lanName.setVisibility(View.GONE);
        // Every row gets the same icon; the drawable is loaded with a null theme, so no theme is
        // applied to it.
        dataHolder.imgs.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bluetooth, null));
        // The device name goes in the wifiName slot and the MAC address in level; these names
        // belong to the shared row layout, not to the content.
        dataHolder.wifiName.setText(this.list.get(position).getName());
        dataHolder.level.setText(this.list.get(position).getMacAddress());
        // The divider is hidden only for the last row and shown otherwise, so a recycled holder
        // that was last before gets it back; with 3 devices, only position 2 hides it.
        if (position == this.list.size() - 1) {
            dataHolder.view.setVisibility(View.GONE);
        } else {
            dataHolder.view.setVisibility(View.VISIBLE);
        }
        dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the index captured at bind time.
                BlueToothAdapter.this.onRecordClick.OnRecordClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
