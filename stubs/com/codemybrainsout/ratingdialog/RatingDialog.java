// Stand-in for the rating dialog library: counts app sessions and, on the chosen one, asks for stars;
// a rating at or above the threshold opens the store page, a lower one asks for feedback.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Builds its own plain layout of views, so the library's styling and icon are absent. The rating
 * flow follows the library: a rating at or above the threshold opens the store page, and a lower
 * one opens the feedback form.
 */
public class RatingDialog extends Dialog {
    final Builder builder;
    final LinearLayout ratingPart;
    final LinearLayout formPart;

    RatingDialog(Builder b) {
        super(b.context);
        builder = b;
        Context context = b.context;
        ratingPart = column(context);
        TextView title = new TextView(context);
        title.setText(b.title);
        title.setTextColor(context.getColor(b.titleColor));
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setProgressTintList(ColorStateList.valueOf(context.getColor(b.ratingBarColor)));
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> rated(rating));
        ratingPart.addView(title);
        ratingPart.addView(stars, new LinearLayout.LayoutParams(-2, -2));
        ratingPart.addView(button(context, b.negativeText, b.negativeColor, v -> dismiss()));
        ratingPart.addView(button(context, b.positiveText, b.positiveColor, v -> dismiss()));

        formPart = column(context);
        formPart.setVisibility(View.GONE);
        TextView formTitle = new TextView(context);
        formTitle.setText(b.formTitle);
        EditText feedback = new EditText(context);
        feedback.setHint(b.formHint);
        formPart.addView(formTitle);
        formPart.addView(feedback);
        formPart.addView(button(context, b.formSubmit, b.positiveColor, v -> {
            // Empty feedback is handed on here, whereas the library rejects it and shakes the
            // field.
            if (b.listener != null) b.listener.a(feedback.getText().toString());
            dismiss();
        }));
        formPart.addView(button(context, b.formCancel, b.negativeColor, v -> dismiss()));

        LinearLayout root = column(context);
        root.setPadding(24, 24, 24, 24);
        root.addView(ratingPart);
        root.addView(formPart);
        setContentView(root);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    static Button button(Context context, String text, int colorId, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(context.getColor(colorId));
        button.setOnClickListener(listener);
        return button;
    }

    void rated(float rating) {
        if (rating >= builder.threshold) {
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
            getContext().startActivity(store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            dismiss();
        } else {
            ratingPart.setVisibility(View.GONE);
            formPart.setVisibility(View.VISIBLE);
        }
    }

    /** Counts this app session and shows the dialog only when it is the chosen one. */
    @Override
    public void show() {
        SharedPreferences prefs = getContext().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE);
        int session = prefs.getInt("session_count", 0) + 1;
        prefs.edit().putInt("session_count", session).apply();
        // Shows only when the count reaches the chosen session exactly, so at most once. The
        // library always shows for session 1 and resets its count after showing, so its dialog
        // comes back after every that many sessions.
        if (session == builder.session) {
            super.show();
        }
    }

    public static class Builder {
        final Context context;
        float threshold;
        int session;
        String title, positiveText, negativeText, formTitle, formHint, formSubmit, formCancel;
        int titleColor, positiveColor, negativeColor, ratingBarColor;
        RatingDialogFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder d(int session) {
            this.session = session;
            return this;
        }

        public Builder g(String title) {
            this.title = title;
            return this;
        }

        public Builder f(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder e(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder d(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder b(String formHint) {
            this.formHint = formHint;
            return this;
        }

        public Builder c(String formSubmit) {
            this.formSubmit = formSubmit;
            return this;
        }

        public Builder a(String formCancel) {
            this.formCancel = formCancel;
            return this;
        }

        public Builder e(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder b(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder a(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder c(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        public Builder a(RatingDialogFormListener listener) {
            this.listener = listener;
            return this;
        }

        public RatingDialog a() {
            return new RatingDialog(this);
        }

        public interface RatingDialogFormListener {
            void a(String feedback);
        }
    }
}
