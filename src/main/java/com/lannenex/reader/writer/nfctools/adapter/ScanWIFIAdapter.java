/*
 * Lists scanned Wi-Fi networks held as Rete objects, each row showing the SSID, the BSSID and the
 * authentication type. A divider sits under every row but the last, and taps go to an
 * OnRecordClick by position. The adapter keeps no Context; onCreateViewHolder takes the inflater
 * from the parent view instead.
 */
package com.lannenex.reader.writer.nfctools.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.Rete;

import java.util.ArrayList;

public class ScanWIFIAdapter extends RecyclerView.Adapter<ScanWIFIAdapter.DataHolder> {
    OnRecordClick onRecordClick;
    ArrayList<Rete> wifiListData;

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

    public ScanWIFIAdapter(ArrayList<Rete> wifiListData, OnRecordClick onRecordClick) {
        // The list is kept by reference, so rows added to it later appear only after a notify
        // call.
        this.wifiListData = wifiListData;
        this.onRecordClick = onRecordClick;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wifi, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        // The entry is read once and used for all three text fields.
        Rete rete = this.wifiListData.get(position);
        dataHolder.wifiName.setText(rete.getSSID());
        // The BSSID goes in the lanName slot and the authentication type in level; these slot
        // names come from the row layout, not the content.
        dataHolder.lanName.setText(rete.getBSSID());
        dataHolder.level.setText(rete.getAuthenticationType());
        // With 6 networks, only position 5 hides the divider; the else branch shows it again on a
        // recycled holder that was last before.
        if (position == this.wifiListData.size() - 1) {
            dataHolder.view.setVisibility(View.GONE);
        } else {
            dataHolder.view.setVisibility(View.VISIBLE);
        }
        dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the position captured at bind time.
                ScanWIFIAdapter.this.onRecordClick.OnRecordClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.wifiListData.size();
    }
}
