/*
 * Shows a configurable rating dialog built through its Builder. build hands the builder itself to
 * the dialog, which reads it in onCreate and in the rating callback. show() gates display on a
 * session counter and a "never" flag kept in a private SharedPreferences file. onCreate styles the
 * views and, for a low rating, swaps the rating view for a feedback form.
 */
package com.lannenex.reader.writer.nfctools.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.lannenex.reader.writer.nfctools.R;
import com.lannenex.reader.writer.nfctools.common.Utils;

/**
 * Asks for a star rating. A rating at or above the threshold opens the store page; a lower one
 * turns the dialog into a feedback form whose text goes to the form listener.
 */
public class RatingDialog extends AppCompatDialog {

    /**
     * The counter and flag live in this preferences file, so they persist across app starts and
     * across dialog instances.
     */
    private static final String PREFS = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";
    private static final String SHOW_NEVER = "show_never";

    private final Activity activity;
    private final Builder builder;
    private final SharedPreferences sharedPreferences;

    /**
     * Only reachable through Builder.build.
     */
    private RatingDialog(Activity activity, Builder builder) {
        super(activity);
        this.activity = activity;
        this.builder = builder;
        this.sharedPreferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the title bar is removed.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rating);

        TextView tvTitle = findViewById(R.id.dialog_rating_title);
        ImageView ivIcon = findViewById(R.id.dialog_rating_icon);
        RatingBar ratingBar = findViewById(R.id.dialog_rating_rating_bar);
        LinearLayout ratingButtons = findViewById(R.id.dialog_rating_buttons);
        TextView tvNegative = findViewById(R.id.dialog_rating_button_negative);
        TextView tvPositive = findViewById(R.id.dialog_rating_button_positive);
        TextView tvFeedback = findViewById(R.id.dialog_rating_feedback_title);
        EditText etFeedback = findViewById(R.id.dialog_rating_feedback);
        LinearLayout feedbackButtons = findViewById(R.id.dialog_rating_feedback_buttons);
        TextView tvSubmit = findViewById(R.id.dialog_rating_button_feedback_submit);
        TextView tvCancel = findViewById(R.id.dialog_rating_button_feedback_cancel);

        // Every colour field must hold a valid colour resource id, because color() resolves each
        // one through ContextCompat.getColor.
        tvTitle.setText(builder.title);
        tvTitle.setTextColor(color(builder.titleTextColor));
        ivIcon.setImageDrawable(builder.icon);
        tvNegative.setText(builder.negativeText);
        tvNegative.setTextColor(color(builder.negativeTextColor));
        tvPositive.setTextColor(color(builder.positiveTextColor));
        tvFeedback.setText(builder.formTitle);
        etFeedback.setHint(builder.formHint);
        tvSubmit.setText(builder.formSubmitText);
        tvCancel.setText(builder.formCancelText);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color(builder.ratingBarColor)));
        ratingBar.setProgressBackgroundTintList(ColorStateList.valueOf(color(builder.ratingBarBackgroundColor)));

        // With threshold 4, a rating of 3.5 opens the feedback form and 4 opens the store URL;
        // with the default threshold of 1, any rating of 1 or more goes to the store.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                dismiss();
                Utils.openUrl(activity, builder.playstoreUrl);
            } else {
                // Swaps the rating views for the feedback form inside the same dialog, which stays
                // open.
                tvTitle.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                ratingButtons.setVisibility(View.GONE);
                tvFeedback.setVisibility(View.VISIBLE);
                etFeedback.setVisibility(View.VISIBLE);
                feedbackButtons.setVisibility(View.VISIBLE);
            }
        });
        // "Never" stops the dialog for good; "Maybe later" only closes it.
        tvNegative.setOnClickListener(v -> {
            // The flag takes effect from the next show() call on.
            sharedPreferences.edit().putBoolean(SHOW_NEVER, true).apply();
            dismiss();
        });
        tvPositive.setOnClickListener(v -> dismiss());
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            // Trimmed, so text made only of whitespace counts as empty and shows the field error
            // instead of being submitted.
            String feedback = etFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                etFeedback.setError(activity.getString(R.string.empty_field));
            } else {
                // A form listener must have been set on the builder before feedback can be
                // submitted.
                builder.ratingDialogFormListener.onFormSubmitted(feedback);
                dismiss();
            }
        });
    }

    private int color(int colorRes) {
        // Resolves a colour resource id to a colour int through the activity.
        return ContextCompat.getColor(activity, colorRes);
    }

    /**
     * Counts the calls in preferences and shows the dialog from the session-th call on, unless
     * "Never" was chosen.
     */
    @Override
    public void show() {
        if (sharedPreferences.getBoolean(SHOW_NEVER, false)) {
            return;
        }
        // Counts every call that passes the never check, including calls that show nothing; with
        // session 3, the first two calls store 1 and 2 and stay hidden, the third shows, and so
        // does every later call, since nothing here resets the count.
        int count = sharedPreferences.getInt(SESSION_COUNT, 0) + 1;
        sharedPreferences.edit().putInt(SESSION_COUNT, count).apply();
        if (count >= builder.session) {
            super.show();
        }
    }

    public static class Builder {

        public interface RatingDialogFormListener {
            /**
             * Receives the trimmed, non-empty feedback text.
             */
            void onFormSubmitted(String feedback);
        }

        private final Activity activity;
        /**
         * Defaults: the dialog shows on the first call, and any rating of 1 or more counts as
         * positive.
         */
        private int session = 1, threshold = 1;
        private String title, negativeText, formTitle, formHint, formSubmitText, formCancelText, playstoreUrl;
        private Drawable icon;
        private int titleTextColor, positiveTextColor, negativeTextColor, ratingBarColor, ratingBarBackgroundColor;
        private RatingDialogFormListener ratingDialogFormListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder session(int session) {
            this.session = session;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder threshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder negativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder positiveButtonTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder negativeButtonTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder formHint(String formHint) {
            this.formHint = formHint;
            return this;
        }

        public Builder formSubmitText(String formSubmitText) {
            this.formSubmitText = formSubmitText;
            return this;
        }

        public Builder formCancelText(String formCancelText) {
            this.formCancelText = formCancelText;
            return this;
        }

        public Builder ratingBarColor(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        public Builder ratingBarBackgroundColor(int ratingBarBackgroundColor) {
            this.ratingBarBackgroundColor = ratingBarBackgroundColor;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener ratingDialogFormListener) {
            this.ratingDialogFormListener = ratingDialogFormListener;
            return this;
        }

        public RatingDialog build() {
            // Passes the builder itself rather than a copy, so setter calls made after build still
            // apply if they happen before the dialog is first shown.
            return new RatingDialog(activity, this);
        }
    }
}
