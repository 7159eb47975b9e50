package app.notes.ui;

import setting.AutoSortStatus;
import setting.DefaultScreen;
import setting.EditTitle;
import setting.FirstDayOfWeek;
import setting.FontSize;
import setting.ListItemDrag;
import setting.ListItemHeight;
import setting.LunarDate;
import setting.SortInColor;
import setting.UseColorDict;
import sort.SortType;

public class SettingsReader {

  public static AutoSortStatus getAutoSortStatus() {
    String key = AppPreferences.getAutoSortStatus();
    return key != null ? AutoSortStatus.parse(key) : AutoSortStatus.TURN_OFF;
  }

  /**
   * Default font size of notes
   */
  public static FontSize getDefaultFontSize() {
    String key = AppPreferences.getDefaultFontSize();
    return key != null ? FontSize.parse(key) : FontSize.MEDIUM;
  }

  /**
   * Default screen to open when app is launch
   */
  public static DefaultScreen getDefaultScreen() {
    String key = AppPreferences.getDefaultScreen();
    return key != null ? DefaultScreen.parse(key) : DefaultScreen.NOTES;
  }

  public static EditTitle getEditTitle() {
    String key = AppPreferences.getEditTitle();
    return key != null ? EditTitle.parse(key) : EditTitle.TURN_ON;
  }

  /**
   * Choose first day of week
   */
  public static FirstDayOfWeek getFirstDayOfWeek() {
    String key = AppPreferences.getFirstDayOfWeek();
    return key != null ? FirstDayOfWeek.parse(key) : FirstDayOfWeek.SUNDAY;
  }

  public static ListItemDrag getListItemDrag() {
    String key = AppPreferences.getListItemDrag();
    return key != null ? ListItemDrag.parse(key) : ListItemDrag.TURN_ON;
  }

  /**
   * Default height of items in list mode
   */
  public static ListItemHeight getDefaultListItemHeight() {
    String key = AppPreferences.getDefaultListItemHeight();
    return key != null ? ListItemHeight.parse(key) : ListItemHeight.SMALL;
  }

  public static LunarDate getLunarDate() {
    String key = AppPreferences.getLunarDate();
    return key != null ? LunarDate.parse(key) : LunarDate.OFF;
  }

  public static SortInColor getSortInColor() {
    String key = AppPreferences.getSortInColorType();
    return key != null ? SortInColor.parse(key) : SortInColor.MODIFIED_TIME;
  }

  public static SortType getSortType() {
    String key = AppPreferences.getSortType();
    return key != null ? SortType.parse(key) : SortType.CREATE_TIME;
  }

  public static UseColorDict getUseColorDict() {
    String key = AppPreferences.getUseColorDict();
    return key != null ? UseColorDict.parse(key) : UseColorDict.TURN_OFF;
  }

  /**
   * Get user default color
   */
  public static int getDefaultColor() {
    return AppPreferences.getDefaultColor();
  }
}
