/*
 * Binds a mixed list of record models to item_record rows. onBindViewHolder picks an icon key, a
 * label and a content string by the runtime class of each entry, loads the icon with Glide and
 * hides the separator under the last row. The list is held by reference, so changes the owner
 * makes show after a notify call. A tap passes only the bound position to OnRecordClick.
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
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.listeners.OnRecordClick;
import com.lannenex.reader.writer.nfctools.model.ContactModel;
import com.lannenex.reader.writer.nfctools.model.EmergencyModel;
import com.lannenex.reader.writer.nfctools.model.MailModel;
import com.lannenex.reader.writer.nfctools.model.ModelCustomData;
import com.lannenex.reader.writer.nfctools.model.ModelLink;
import com.lannenex.reader.writer.nfctools.model.PhoneModel;
import com.lannenex.reader.writer.nfctools.model.SmsModel;
import com.lannenex.reader.writer.nfctools.model.TextModal;
import com.lannenex.reader.writer.nfctools.model.WifiModel;

import java.util.ArrayList;

/**
 * One row per pending record: its icon, its kind and its content, named as the action sheet of
 * WriteTagActivity names them. A tap reports only the position.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.DataHolder> {
    Context context;
    /**
     * Every entry must be one of the model classes tested in onBindViewHolder; anything else
     * reaches the final branch, which casts to WifiModel and throws ClassCastException.
     */
    ArrayList<Object> list;
    OnRecordClick onRecordClick;

    /**
     * Looks up the row's views once per inflated row, so binding does no lookups.
     */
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

    public TagAdapter(Context context, ArrayList<Object> list, OnRecordClick onRecordClick) {
        this.context = context;
        this.list = list;
        this.onRecordClick = onRecordClick;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new DataHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, final int position) {
        Object item = this.list.get(position);
        // icon key of Utils.getDrawable, kind, content
        String[] row;
        if (item instanceof ContactModel) {
            row = new String[]{"contact", "Contact :", ((ContactModel) item).getDetail()};
        } else if (item instanceof PhoneModel) {
            row = new String[]{"phone", "Phone number :", ((PhoneModel) item).getPhone()};
        } else if (item instanceof SmsModel) {
            row = new String[]{"sms", "Sms :", ((SmsModel) item).getSms()};
        } else if (item instanceof MailModel) {
            row = new String[]{"mail", "Mail :", ((MailModel) item).getMail()};
        } else if (item instanceof ModelLink) {
            row = new String[]{"uri", "Uri :", ((ModelLink) item).getUrl()};
        } else if (item instanceof TextModal) {
            // The type selects the row: 0 gives Text and 2 gives Application, and any other value
            // gives Bluetooth, so type 1 shows "Bluetooth :".
            int type = ((TextModal) item).getType();
            String data = ((TextModal) item).getData();
            if (type == 0) {
                row = new String[]{"text", "Text :", data};
            } else if (type == 2) {
                row = new String[]{"application", "Application :", data};
            } else {
                row = new String[]{"bluetooth", "Bluetooth :", data};
            }
        } else if (item instanceof ModelCustomData) {
            ModelCustomData model = (ModelCustomData) item;
            // The label joins the two MIME parts, so type1 "text" and type2 "plain" show
            // "text/plain" with the text icon.
            row = new String[]{"text", model.getType1() + "/" + model.getType2(), model.getData()};
        } else if (item instanceof EmergencyModel) {
            row = new String[]{"emergency", "Emergency :", ((EmergencyModel) item).getEmergencyDetail()};
        } else {
            row = new String[]{"wifi", "Wifi :", ((WifiModel) item).getSSID()};
        }
        // row[0] is turned into an image by Utils.getDrawable, and Glide loads that image into the
        // icon.
        Glide.with(this.context).load(Utils.getDrawable(row[0])).into(dataHolder.icon);
        dataHolder.title.setText(row[1]);
        dataHolder.desc.setText(row[2]);
        // Both branches set visibility because rows are recycled; a row that was last and is
        // reused mid-list must show its separator again.
        if (position == this.list.size() - 1) {
            dataHolder.viewSeperator.setVisibility(View.GONE);
        } else {
            dataHolder.viewSeperator.setVisibility(View.VISIBLE);
        }
        dataHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound with.
                TagAdapter.this.onRecordClick.OnRecordClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }
}
