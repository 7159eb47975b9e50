/*
 * Turns setting strings saved through AppPreferences into typed setting values. Each getter passes
 * a non-null stored string to that type's parse method and returns a fixed default when the stored
 * value is null. The defaults here therefore decide how the app behaves before the user changes a
 * setting.
 */
package app.notes.ui;

import adapter.SortMode;
import setting.AutoSortState;
import setting.CalendarType;
import setting.ChecklistState;
import setting.ColorDictSetting;
import setting.EditTitleSetting;
import setting.FirstDay;
import setting.ListItemHeight;
import setting.FontSizeSetting;
import setting.HomeView;
import setting.SortInColorType;

public class SettingsReader {

  public static AutoSortState getAutoSortStatus() {
    String key = AppPreferences.getAutoSortStatus();
    // Only null triggers the default; any non-null string, including an empty one, goes to parse
    // unchanged.
    return key != null ? AutoSortState.parse(key) : AutoSortState.TURN_OFF;
  }

  /**
   * Default font size of notes
   */
  public static FontSizeSetting getDefaultFontSize() {
    String key = AppPreferences.getDefaultFontSize();
    return key != null ? FontSizeSetting.parse(key) : FontSizeSetting.MEDIUM;
  }

  /**
   * Default screen to open when app is launch
   */
  public static HomeView getDefaultScreen() {
    String key = AppPreferences.getDefaultScreen();
    return key != null ? HomeView.parse(key) : HomeView.NOTES;
  }

  public static EditTitleSetting getEditTitle() {
    String key = AppPreferences.getEditTitle();
    return key != null ? EditTitleSetting.parse(key) : EditTitleSetting.TURN_ON;
  }

  /**
   * Choose first day of week
   */
  public static FirstDay getFirstDayOfWeek() {
    String key = AppPreferences.getFirstDayOfWeek();
    return key != null ? FirstDay.parse(key) : FirstDay.SUNDAY;
  }

  public static ChecklistState getListItemDrag() {
    String key = AppPreferences.getListItemDrag();
    return key != null ? ChecklistState.parse(key) : ChecklistState.TURN_ON;
  }

  /**
   * Default height of items in list mode
   */
  public static ListItemHeight getDefaultListItemHeight() {
    String key = AppPreferences.getDefaultListItemHeight();
    return key != null ? ListItemHeight.parse(key) : ListItemHeight.SMALL;
  }

  public static CalendarType getLunarDate() {
    String key = AppPreferences.getLunarDate();
    return key != null ? CalendarType.parse(key) : CalendarType.OFF;
  }

  public static SortInColorType getSortInColor() {
    String key = AppPreferences.getSortInColorType();
    return key != null ? SortInColorType.parse(key) : SortInColorType.MODIFIED_TIME;
  }

  public static SortMode getSortType() {
    String key = AppPreferences.getSortType();
    // Defaults to CREATE_TIME, while the color sort order in getSortInColor defaults to
    // MODIFIED_TIME.
    return key != null ? SortMode.parse(key) : SortMode.CREATE_TIME;
  }

  public static ColorDictSetting getUseColorDict() {
    String key = AppPreferences.getUseColorDict();
    return key != null ? ColorDictSetting.parse(key) : ColorDictSetting.TURN_OFF;
  }

  /**
   * Get user default color
   */
  public static int getDefaultColor() {
    // No default is applied here: the int from AppPreferences is returned as it is, after that
    // method's unboxing.
    return AppPreferences.getDefaultColor();
  }
}
