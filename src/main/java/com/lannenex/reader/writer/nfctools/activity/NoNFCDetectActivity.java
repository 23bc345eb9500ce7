/*
 * Shows the activity_no_nfc layout; onCreate sets the content view before ButterKnife.bind so that
 * the imgNfcNotFound lookup can find its view, and only then runs setupUI.
 */
package com.lannenex.reader.writer.nfctools.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenex.reader.writer.nfctools.BaseActivity;
import com.lannenex.reader.writer.nfctools.R;

public class NoNFCDetectActivity extends BaseActivity {

    @BindView(R.id.imgNfcNotFound)
    ImageView imgNfcNotFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_nfc);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
    }
}
