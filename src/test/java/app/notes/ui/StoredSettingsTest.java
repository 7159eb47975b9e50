/*
 * Round-trips each setting through AppPreferences and SettingsReader. A stored enum name must read
 * back as that constant, and an empty string must fall back to the setting's default. The theme is
 * read as the raw stored string and turned into a ThemeMode with fromValue. Both passes write the
 * same keys, so the second pass replaces every value the first one set.
 */
package app.notes.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
import theme.ThemeMode;

@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

    /** Each value is read back from what AppPreferences stored: its name, or "" (also an unset key). */
    @Test
    public void storedNamesReadBackAndEmptyOrUnknownGivesTheDefault() {
        // Each name stored here is a non-default constant, so a reader that ignored storage and
        // always returned its default would fail the checks below.
        AppPreferences.setDefaultScreen("CALENDAR");
        AppPreferences.setDefaultFontSize("HUGE");
        AppPreferences.setDefaultListItemHeight("TINY");
        AppPreferences.setSortType("COLOR");
        AppPreferences.setSortInColorType("ALPHABETICALLY");
        AppPreferences.setFirstDayOfWeek("MONDAY");
        AppPreferences.setLunarDate("KOREA");
        AppPreferences.setEditTitle("TURN_OFF");
        AppPreferences.setUseColorDict("TURN_ON");
        AppPreferences.setAutoSortStatus("TURN_ON");
        AppPreferences.setListItemDrag("TURN_OFF");
        AppPreferences.setThemeType("PASTEL");
        assertEquals(HomeView.CALENDAR, SettingsReader.getDefaultScreen());
        assertEquals(FontSizeSetting.HUGE, SettingsReader.getDefaultFontSize());
        assertEquals(ListItemHeight.TINY, SettingsReader.getDefaultListItemHeight());
        assertEquals(SortMode.COLOR, SettingsReader.getSortType());
        assertEquals(SortInColorType.ALPHABETICALLY, SettingsReader.getSortInColor());
        assertEquals(FirstDay.MONDAY, SettingsReader.getFirstDayOfWeek());
        assertEquals(CalendarType.KOREA, SettingsReader.getLunarDate());
        assertEquals(EditTitleSetting.TURN_OFF, SettingsReader.getEditTitle());
        assertEquals(ColorDictSetting.TURN_ON, SettingsReader.getUseColorDict());
        assertEquals(AutoSortState.TURN_ON, SettingsReader.getAutoSortStatus());
        assertEquals(ChecklistState.TURN_OFF, SettingsReader.getListItemDrag());
        // Theme goes through ThemeMode.fromValue on the raw string from getThemeType, not through
        // SettingsReader.
        assertEquals(ThemeMode.PASTEL, ThemeMode.fromValue(AppPreferences.getThemeType()));

        // Sets every key written above to the empty string, so each assertion below shows one
        // setting's default.
        AppPreferences.setDefaultScreen("");
        AppPreferences.setDefaultFontSize("");
        AppPreferences.setDefaultListItemHeight("");
        AppPreferences.setSortType("");
        AppPreferences.setSortInColorType("");
        AppPreferences.setFirstDayOfWeek("");
        AppPreferences.setLunarDate("");
        AppPreferences.setEditTitle("");
        AppPreferences.setUseColorDict("");
        AppPreferences.setAutoSortStatus("");
        AppPreferences.setListItemDrag("");
        AppPreferences.setThemeType("");
        assertEquals(HomeView.NOTES, SettingsReader.getDefaultScreen());
        assertEquals(FontSizeSetting.MEDIUM, SettingsReader.getDefaultFontSize());
        assertEquals(ListItemHeight.SMALL, SettingsReader.getDefaultListItemHeight());
        assertEquals(SortMode.CREATE_TIME, SettingsReader.getSortType());
        assertEquals(SortInColorType.MODIFIED_TIME, SettingsReader.getSortInColor());
        assertEquals(FirstDay.SUNDAY, SettingsReader.getFirstDayOfWeek());
        assertEquals(CalendarType.OFF, SettingsReader.getLunarDate());
        // The on/off defaults differ from setting to setting: title editing and list dragging
        // default on, while the colour dictionary and auto sort default off. Each one has to be
        // checked on its own.
        assertEquals(EditTitleSetting.TURN_ON, SettingsReader.getEditTitle());
        assertEquals(ColorDictSetting.TURN_OFF, SettingsReader.getUseColorDict());
        assertEquals(AutoSortState.TURN_OFF, SettingsReader.getAutoSortStatus());
        assertEquals(ChecklistState.TURN_ON, SettingsReader.getListItemDrag());
        assertEquals(ThemeMode.DEFAULT, ThemeMode.fromValue(AppPreferences.getThemeType()));
        // Names are matched exactly.
        assertEquals(ThemeMode.DEFAULT, ThemeMode.fromValue("dark"));
        // "Calendar" differs from the constant's name only in case, yet it gives the default
        // NOTES. A mixed-case stored value is treated as unknown.
        assertEquals(HomeView.NOTES, HomeView.parse("Calendar"));
    }
}
