package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elrelin.freenote.R;

/**
 * Asks the user to rate the app. "Rate now" opens the app's store page and reports onRatingDone;
 * "Later" and cancel report onRatingLater and onRatingCancel. The answers go to the host activity,
 * which must implement OnItemClickListener.Callback.
 */
public class RatingDialog extends DialogFragment {

    public static final String KEY_PACKAGE_NAME = "package_name";

    public OnItemClickListener.Callback callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        callback = (OnItemClickListener.Callback) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.menu_item_rate)
                .setMessage(R.string.message_rate_app)
                .setPositiveButton(R.string.rate_now, this::onRateClicked)
                .setNeutralButton(R.string.rate_later, this::onLaterClicked)
                .setNegativeButton(R.string.cancel, this::onCancelClicked)
                .create();
    }

    private void onRateClicked(DialogInterface dialog, int which) {
        String packageName = requireArguments().getString(KEY_PACKAGE_NAME);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        callback.onRatingDone();
    }

    private void onLaterClicked(DialogInterface dialog, int which) {
        callback.onRatingLater();
    }

    private void onCancelClicked(DialogInterface dialog, int which) {
        callback.onRatingCancel();
    }

    /**
     * Back or a tap outside the dialog counts as cancel.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        callback.onRatingCancel();
    }

    public static class Factory {

        /**
         * @param packageName the application id whose store page "Rate now" opens
         */
        public static RatingDialog create(String packageName) {
            RatingDialog dialog = new RatingDialog();
            Bundle args = new Bundle();
            args.putString(KEY_PACKAGE_NAME, packageName);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
