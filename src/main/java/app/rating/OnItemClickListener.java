package app.rating;

/**
 * Holds the answers of the rating dialog.
 */
public interface OnItemClickListener {

    /**
     * Implemented by the activity that shows RatingDialog. Only the rating itself needs an answer;
     * "later" and cancel leave everything as it is unless the host overrides them.
     */
    interface Callback {
        void onRatingDone();

        default void onRatingLater() {
        }

        default void onRatingCancel() {
        }
    }
}
