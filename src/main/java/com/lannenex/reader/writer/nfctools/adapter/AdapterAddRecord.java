/*
 * Lists the add-record choices, one row per title string. Each row shows its title, the icon at
 * the same index in the add_record_icon resource array, and a separator below every row except the
 * last. The titles alone set the row count, and icons are looked up by position, so the icon array
 * needs an entry for each title.
 */
package com.lannenex.reader.writer.nfctools.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenex.reader.writer.nfctools.R;

public class AdapterAddRecord extends RecyclerView.Adapter<AdapterAddRecord.ViewHolder> {
    String[] arrayRecordTitle;
    TypedArray arrayRecordIcons;
    Context mContext;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView txtName;
        public View viewSeperator;

        public ViewHolder(View view) {
            super(view);
            this.viewSeperator = view.findViewById(R.id.viewSeperator);
            this.imgIcon = view.findViewById(R.id.imgIcon);
            this.txtName = view.findViewById(R.id.txtName);
        }
    }

    public AdapterAddRecord(Context context, String[] arrayRecordTitle) {
        this.mContext = context;
        this.arrayRecordTitle = arrayRecordTitle;
        // The typed array is read once here and kept for the adapter's life, so each bind only
        // indexes into it.
        this.arrayRecordIcons = this.mContext.getResources().obtainTypedArray(R.array.add_record_icon);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_add_rocord, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // -1 is the fallback returned when the entry at this index holds no resource reference.
        int resourceId = this.arrayRecordIcons.getResourceId(position, -1);
        viewHolder.txtName.setText(this.arrayRecordTitle[position]);
        viewHolder.imgIcon.setImageResource(resourceId);
        // The last row has no separator below it
        if (position == this.arrayRecordTitle.length - 1) {
            viewHolder.viewSeperator.setVisibility(View.GONE);
        } else {
            // A recycled holder that was the last row before still has its separator hidden, so it
            // is shown again here.
            viewHolder.viewSeperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes only from the titles, so a zero-length array gives an empty list
        // whatever the icon array holds.
        return this.arrayRecordTitle.length;
    }
}
