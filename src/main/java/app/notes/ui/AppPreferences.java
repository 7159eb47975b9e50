/*
 * Stores and reads app settings as named entries through the PreferenceHelper singleton, which
 * every accessor fetches again on each call. Each setting has a key constant and a setter/getter
 * pair, and each getter asks for the same class its setter stores. Settings kept as strings are
 * turned into typed values by SettingsReader, the secret key feeds AesCipher, and widget entries
 * get one key per widget id.
 */
package app.notes.ui;

public class AppPreferences {

    /**
     * These strings are the stored entry names; changing one makes get look up a different entry,
     * so values saved under the old name are no longer read.
     */
    public static final String KEY_SECRET = "secret_key";
    public static final String KEY_DEFAULT_SCREEN = "default_screen_key";
    public static final String KEY_DEFAULT_FONT_SIZE = "default_font_size_key";
    public static final String KEY_DEFAULT_COLOR = "default_color_key";
    public static final String KEY_DEFAULT_LIST_ITEM_HEIGHT = "default_list_item_height_key";
    public static final String KEY_SAVE_SORT_TYPE = "save_sort_type_key";
    public static final String KEY_FIRST_DAY_OF_WEEK = "first_day_of_week_key";
    public static final String KEY_LUNAR_DATE = "lunar_date_key";
    public static final String KEY_EDIT_TITLE = "edit_title_key";
    public static final String KEY_USE_COLORDICT = "use_colordict_key";
    public static final String KEY_LIST_ITEM_DRAG = "list_item_drag_key";
    public static final String KEY_SORT_IN_COLOR = "sort_in_color_type_key";
    public static final String KEY_AUTO_SORT_STATUS = "auto_sort_status_key";
    public static final String KEY_SORT_TYPE = "sort_type_key";
    public static final String KEY_TUTORIAL = "tutorial_key";
    public static final String KEY_CALENDAR_ITEM_HEIGHT = "calendar_item_height";
    public static final String KEY_COLOR_SORT = "color_sort_key";
    /**
     * A prefix, not a full key: the widget id is appended, so widget 7 is stored under
     * prefix_widget_7 and each widget gets its own entry.
     */
    public static final String KEY_WIDGET_PREFIX = "prefix_widget_";

    public static final String KEY_THEME_TYPE = "theme_type_key";
    public static final String KEY_VIEW_TYPE = "view_type_key";
    public static final String KEY_RATED = "rated_key";
    public static final String KEY_LAST_TIME_SYNC = "last_time_sync";
    public static final String KEY_SYNC_NOTES = "sync_notes";

    public static void setThemeType(String value){
        PreferenceHelper.getInstance().put(KEY_THEME_TYPE, value);
    }

    /**
     * Stored as a long, matching the Long that getLastTimeSync requests.
     */
    public static void setLastTimeSync(long value){
        PreferenceHelper.getInstance().put(KEY_LAST_TIME_SYNC, value);
    }

    public static void setSyncNotes(int value){
        PreferenceHelper.getInstance().put(KEY_SYNC_NOTES, value);
    }

    public static void setViewType(String value){
        PreferenceHelper.getInstance().put(KEY_VIEW_TYPE, value);

    }

    public static void setRated(boolean value){
        PreferenceHelper.getInstance().put(KEY_RATED, value);
    }

    public static String getThemeType(){
        return PreferenceHelper.getInstance().get(KEY_THEME_TYPE, String.class);
    }

    public static String getViewType(){
        return PreferenceHelper.getInstance().get(KEY_VIEW_TYPE, String.class);
    }

    /**
     * The Long from get is unboxed on return and throws NullPointerException if get yields null;
     * the same holds for every getter here that returns an int, long or boolean taken from get.
     */
    public static long getLastTimeSync(){
        return PreferenceHelper.getInstance().get(KEY_LAST_TIME_SYNC, Long.class);
    }

    public static int getSyncNotes(){
        return PreferenceHelper.getInstance().get(KEY_SYNC_NOTES, Integer.class);
    }

    public static boolean isRated(){
        return PreferenceHelper.getInstance().get(KEY_RATED, Boolean.class);
    }

    /**
     * Use static method to get/set secret key to encrypt/decrypt data
     */
    public static String getSecretKey() {
        return PreferenceHelper.getInstance().get(KEY_SECRET, String.class);
    }

    /**
     * Changing this value changes the passphrase that AesCipher.encryptStored and decryptStored
     * hash, so text encrypted before no longer decrypts and decryptStored returns null for it.
     */
    public static void setSecretKey(String key) {
        PreferenceHelper.getInstance().put(KEY_SECRET, key);
    }

    /**
     * String settings like this one are parsed into typed values by SettingsReader, which falls
     * back to a fixed default when the getter returns null.
     */
    public static void setDefaultScreen(String key) {
        PreferenceHelper.getInstance().put(KEY_DEFAULT_SCREEN, key);
    }

    public static String getDefaultScreen() {
        return PreferenceHelper.getInstance().get(KEY_DEFAULT_SCREEN, String.class);
    }

    public static void setEditTitle(String key) {
        PreferenceHelper.getInstance().put(KEY_EDIT_TITLE, key);
    }

    public static String getEditTitle() {
        return PreferenceHelper.getInstance().get(KEY_EDIT_TITLE, String.class);
    }

    public static void setSaveSortType(boolean value) {
        PreferenceHelper.getInstance().put(KEY_SAVE_SORT_TYPE, value);
    }

    public static boolean getSaveSortType() {
        return PreferenceHelper.getInstance().get(KEY_SAVE_SORT_TYPE, Boolean.class);
    }

    public static void setUseColorDict(String key) {
        PreferenceHelper.getInstance().put(KEY_USE_COLORDICT, key);
    }

    public static String getUseColorDict() {
        return PreferenceHelper.getInstance().get(KEY_USE_COLORDICT, String.class);
    }

    public static void setDefaultFontSize(String key) {
        PreferenceHelper.getInstance().put(KEY_DEFAULT_FONT_SIZE, key);
    }

    public static String getDefaultFontSize() {
        return PreferenceHelper.getInstance().get(KEY_DEFAULT_FONT_SIZE, String.class);
    }

    /**
     * An int, read back unboxed through getDefaultColor; SettingsReader.getDefaultColor passes it
     * on with no default.
     */
    public static void setDefaultColor(int value) {
        PreferenceHelper.getInstance().put(KEY_DEFAULT_COLOR, value);
    }

    public static int getDefaultColor() {
        return PreferenceHelper.getInstance().get(KEY_DEFAULT_COLOR, Integer.class);
    }

    public static void setCalendarItemHeight(int height) {
        PreferenceHelper.getInstance().put(KEY_CALENDAR_ITEM_HEIGHT, height);
    }

    public static int getCalendarItemHeight() {
        return PreferenceHelper.getInstance().get(KEY_CALENDAR_ITEM_HEIGHT, Integer.class);
    }

    public static void setDefaultListItemHeight(String value) {
        PreferenceHelper.getInstance().put(KEY_DEFAULT_LIST_ITEM_HEIGHT, value);
    }

    public static String getDefaultListItemHeight() {
        return PreferenceHelper.getInstance().get(KEY_DEFAULT_LIST_ITEM_HEIGHT, String.class);
    }

    public static void setTutorial(boolean done) {
        PreferenceHelper.getInstance().put(KEY_TUTORIAL, done);
    }

    /**
     * Checks only whether the entry exists, not its value, so after setTutorial(false) this
     * returns true while getTutorial returns false.
     */
    public static boolean isTutorialDone() {
        return PreferenceHelper.getInstance().contains(KEY_TUTORIAL);
    }

    public static boolean getTutorial() {
        return PreferenceHelper.getInstance().get(KEY_TUTORIAL, Boolean.class);
    }

    public static void setAutoSortStatus(String key) {
        PreferenceHelper.getInstance().put(KEY_AUTO_SORT_STATUS, key);
    }

    public static String getAutoSortStatus() {
        return PreferenceHelper.getInstance().get(KEY_AUTO_SORT_STATUS, String.class);
    }

    public static void setSortInColorType(String value) {
        PreferenceHelper.getInstance().put(KEY_SORT_IN_COLOR, value);
    }

    public static String getSortInColorType() {
        return PreferenceHelper.getInstance().get(KEY_SORT_IN_COLOR, String.class);
    }

    public static void setSortType(String key) {
        PreferenceHelper.getInstance().put(KEY_SORT_TYPE, key);
    }

    public static String getSortType() {
        return PreferenceHelper.getInstance().get(KEY_SORT_TYPE, String.class);
    }

    public static void setLunarDate(String value) {
        PreferenceHelper.getInstance().put(KEY_LUNAR_DATE, value);
    }

    public static String getLunarDate() {
        return PreferenceHelper.getInstance().get(KEY_LUNAR_DATE, String.class);
    }

    public static void setFirstDayOfWeek(String key) {
        PreferenceHelper.getInstance().put(KEY_FIRST_DAY_OF_WEEK, key);
    }

    public static String getFirstDayOfWeek() {
        return PreferenceHelper.getInstance().get(KEY_FIRST_DAY_OF_WEEK, String.class);
    }

    public static void setListItemDrag(String value) {
        PreferenceHelper.getInstance().put(KEY_LIST_ITEM_DRAG, value);
    }

    public static String getListItemDrag() {
        return PreferenceHelper.getInstance().get(KEY_LIST_ITEM_DRAG, String.class);
    }

    public static void setColorSort(int value) {
        PreferenceHelper.getInstance().put(KEY_COLOR_SORT, value);
    }

    public static int getColorSort() {
        return PreferenceHelper.getInstance().get(KEY_COLOR_SORT, Integer.class);
    }

    /**
     * Lets callers check for a saved value before getColorSort unboxes it.
     */
    public static boolean isColorSortSet() {
        return PreferenceHelper.getInstance().contains(KEY_COLOR_SORT);
    }

    /**
     * Goes through remove2 on the same key that isColorSortSet checks.
     */
    public static void removeColorSort() {
        PreferenceHelper.getInstance().remove2(KEY_COLOR_SORT);
    }

    /**
     * Links a widget id to a note id; for example, widget 12 showing note 40 stores 40 under
     * prefix_widget_12.
     */
    public static void setWidgetNoteId(int widgetId, long noteId) {
        PreferenceHelper.getInstance().put(KEY_WIDGET_PREFIX + widgetId, noteId);
    }

    public static long getWidgetNoteId(int widgetId) {
        return PreferenceHelper.getInstance().get(KEY_WIDGET_PREFIX + widgetId, Long.class);
    }

    /**
     * Check this before getWidgetNoteId, whose long result is unboxed.
     */
    public static boolean isWidgetSet(int widgetId)  {
        return PreferenceHelper.getInstance().contains(KEY_WIDGET_PREFIX + widgetId);
    }

    public static void removeWidget(int widgetId) {
        PreferenceHelper.getInstance().remove2(KEY_WIDGET_PREFIX + widgetId);
    }
}
