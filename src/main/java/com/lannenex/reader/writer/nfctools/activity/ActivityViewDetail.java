/*
 * Shows the details of one NFC record and lets the user share them as plain text. The record is a
 * parcelable DetailModal passed under the "MODAL" extra. onCreate inflates the layout, binds the
 * views and fills them in setupUI. The share menu item reads the same detailModal field later, so
 * sharing does something only after setupUI has stored a record.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.common.Utils;
import com.lannenex.reader.writer.nfctools.model.DetailModal;

import java.io.UnsupportedEncodingException;

public class ActivityViewDetail extends BaseActivity {

    @BindView(R.id.txtData)
    TextView txtData;

    @BindView(R.id.txtPayloadByte)
    TextView txtPayloadByte;

    @BindView(R.id.txtPayloadUtf)
    TextView txtPayloadUtf;

    @BindView(R.id.txtPayloadAscii)
    TextView txtPayloadAscii;

    @BindView(R.id.txtByteCount)
    TextView txtByteCount;

    @BindView(R.id.txtFormat)
    TextView txtFormat;

    @BindView(R.id.txtType)
    TextView txtType;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Stays null when the activity starts without a "MODAL" extra; onOptionsItemSelected then
     * shares nothing.
     */
    DetailModal detailModal = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_nfc_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and setupUI needs the fields to be set.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // Without the extra, every text view keeps what the layout gives it.
            if (getIntent().hasExtra("MODAL")) {

                detailModal = getIntent().getParcelableExtra("MODAL");
                // Counts the unmodified UTF-8 payload, spaces included, while the strings handed
                // to the views below have their spaces stripped: for "a b" the label reads 3
                // bytes. If byteCount throws here, the catch skips every setText in this block.
                txtByteCount.setText("payload (" + byteCount(detailModal.getPayloadUtf8()) + " bytes)");
                txtPayloadByte.setText(detailModal.getPayloadInByte());
                String payloadAscii = detailModal.getPayloadAscii().replace(" ", "");
                txtPayloadUtf.setText(Utils.getEscapeString(detailModal.getPayloadUtf8().replace(" ", "")));
                txtPayloadAscii.setText(Utils.getEscapeString(payloadAscii));
                txtData.setText(detailModal.getData());
                txtFormat.setText(detailModal.getFormat());
                txtType.setText(detailModal.getType());

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_save, menu);
        MenuItem menuItem = menu.findItem(R.id.action_save);
        menuItem.setIcon(R.drawable.ic_share_new);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            // With no record loaded, the tap is still consumed (true) but nothing is shared.
            if (detailModal != null) {

                // Builds labelled sections separated by blank lines, using the payload strings
                // with their spaces kept, unlike the on-screen copies.
                StringBuilder sb = new StringBuilder();
                sb.append("▪▪DATA▪▪");
                sb.append("\n");
                sb.append(detailModal.getData());
                sb.append("\n\n");
                sb.append("▪▪FORMAT▪▪");
                sb.append("\n");
                sb.append(detailModal.getFormat());
                sb.append("\n\n");
                sb.append("▪▪TYPE▪▪");
                sb.append("\n");
                sb.append(detailModal.getType());

                // Only the byte count is guarded, so a throw leaves this heading cut short after
                // its opening parenthesis while the rest of the text is still built.
                try {
                    sb.append("\n\n");
                    sb.append("▪▪PAYLOAD (");
                    sb.append(byteCount(detailModal.getPayloadUtf8()));
                    sb.append(" Bytes)▪▪");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                sb.append("\n");
                sb.append(detailModal.getPayloadInByte());
                sb.append("\n\n");
                sb.append("▪▪PAYLOAD (UTF-8)▪▪");
                sb.append("\n");
                sb.append(detailModal.getPayloadUtf8());
                sb.append("\n\n");
                sb.append("▪▪PAYLOAD (ASCII)▪▪");
                sb.append("\n");
                sb.append(detailModal.getPayloadAscii());

                // Sends the text through the system chooser, so the user picks the receiving app.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns the string's length in UTF-8 bytes: "abc" gives 3 and "é" gives 2. Every Java
     * platform must support UTF-8, so the checked exception is declared but not expected. A null
     * string throws NullPointerException.
     */
    public int byteCount(String str) throws UnsupportedEncodingException {
        return str.getBytes("UTF-8").length;
    }


}
