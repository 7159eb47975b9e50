/*
 * Wraps the settings screen layout (R.layout.activity_settings) so callers reach each widget
 * through a typed final field instead of repeated findViewById calls. inflate and
 * inflateWithParent both inflate the layout and then call bind; callers can also call bind
 * directly on a tree they already inflated. bind checks the ids in a fixed order and stops at the
 * first one it cannot find, throwing with that id's name. It calls the constructor only when every
 * lookup succeeds, so an instance built this way never holds a null view. Four fields are nested
 * bindings, each built by passing a found view to another binding's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;

/**
 * Holds a final reference to the root plus one final reference per looked-up id. Nothing is
 * reassigned after construction, so the fields always point into the tree that was passed to bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout. bind casts it, so a layout whose root is
   * another view class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The CheckBox, LinearLayout, TextView, NestedScrollView and Toolbar fields are filled by id
   * through findChildViewById. Its result is cast to the variable's type, so a view of an
   * unrelated class under the same id throws ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox checkboxAllDayReminder;

  @NonNull
  public final CheckBox checkboxAutoBackup;

  @NonNull
  public final CheckBox checkboxSecured;

  @NonNull
  public final CheckBox checkboxShowCountReminder;

  /**
   * A nested binding rather than a view. Its own views are reached through its fields, which
   * AutoLinkLayoutBinding.bind filled from the view found under R.id.layoutAutoLink.
   */
  @NonNull
  public final AutoLinkLayoutBinding layoutAutoLink;

  /**
   * Built the same way as layoutAutoLink, from the view under R.id.layoutCheckListEditor. The id's
   * capitalisation differs from the class name LayoutChecklistEditorBinding.
   */
  @NonNull
  public final LayoutChecklistEditorBinding layoutCheckListEditor;

  @NonNull
  public final LayoutMoreSettingsBinding layoutMoreSettings;

  @NonNull
  public final LayoutTextEditorBinding layoutTextEditor;

  @NonNull
  public final LinearLayout llAutoBackup;

  @NonNull
  public final LinearLayout llDefaultColor;

  @NonNull
  public final LinearLayout llDefaultFontSize;

  @NonNull
  public final LinearLayout llDefaultListItemHeight;

  @NonNull
  public final LinearLayout llDefaultNoteSort;

  @NonNull
  public final LinearLayout llDefaultScreen;

  @NonNull
  public final LinearLayout llDefaultSortInColor;

  @NonNull
  public final LinearLayout llFirstDayOfWeek;

  @NonNull
  public final LinearLayout llMasterPassword;

  @NonNull
  public final LinearLayout llSecuredBackup;

  @NonNull
  public final LinearLayout llShowAllDay;

  @NonNull
  public final LinearLayout llShowCountWidget;

  @NonNull
  public final LinearLayout llShowLunarDate;

  @NonNull
  public final LinearLayout llWidgetTransparency;

  /**
   * This is the androidx NestedScrollView, so the layout must declare that class or a subclass of
   * it for the cast in bind to succeed.
   */
  @NonNull
  public final NestedScrollView nScrollViewSetting;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. The view under R.id.toolbarSettings
   * must be the androidx class, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAutoLink;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvCheckListEditor;

  @NonNull
  public final TextView tvDefaultColor;

  @NonNull
  public final TextView tvDefaultFontSize;

  @NonNull
  public final TextView tvDefaultNoteSortOrder;

  @NonNull
  public final TextView tvFirstDayOfWeek;

  @NonNull
  public final TextView tvListItemHeight;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvSecondSecured;

  @NonNull
  public final TextView tvShowLunarDate;

  /**
   * bind looks this up under R.id.tvSortOderInColor, spelled exactly as the field is.
   */
  @NonNull
  public final TextView tvSortOderInColor;

  @NonNull
  public final TextView tvTextEditor;

  @NonNull
  public final TextView tvTitleSecured;

  @NonNull
  public final TextView tvTypeDefaultScreen;

  @NonNull
  public final TextView tvWidgetTransparency;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxAllDayReminder, @NonNull CheckBox checkboxAutoBackup,
      @NonNull CheckBox checkboxSecured, @NonNull CheckBox checkboxShowCountReminder,
      @NonNull AutoLinkLayoutBinding layoutAutoLink,
      @NonNull LayoutChecklistEditorBinding layoutCheckListEditor,
      @NonNull LayoutMoreSettingsBinding layoutMoreSettings,
      @NonNull LayoutTextEditorBinding layoutTextEditor, @NonNull LinearLayout llAutoBackup,
      @NonNull LinearLayout llDefaultColor, @NonNull LinearLayout llDefaultFontSize,
      @NonNull LinearLayout llDefaultListItemHeight, @NonNull LinearLayout llDefaultNoteSort,
      @NonNull LinearLayout llDefaultScreen, @NonNull LinearLayout llDefaultSortInColor,
      @NonNull LinearLayout llFirstDayOfWeek, @NonNull LinearLayout llMasterPassword,
      @NonNull LinearLayout llSecuredBackup, @NonNull LinearLayout llShowAllDay,
      @NonNull LinearLayout llShowCountWidget, @NonNull LinearLayout llShowLunarDate,
      @NonNull LinearLayout llWidgetTransparency, @NonNull NestedScrollView nScrollViewSetting,
      @NonNull Toolbar toolbarSettings, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAutoLink, @NonNull TextView tvBackup,
      @NonNull TextView tvCheckListEditor, @NonNull TextView tvDefaultColor,
      @NonNull TextView tvDefaultFontSize, @NonNull TextView tvDefaultNoteSortOrder,
      @NonNull TextView tvFirstDayOfWeek, @NonNull TextView tvListItemHeight,
      @NonNull TextView tvMoreSettings, @NonNull TextView tvSecondSecured,
      @NonNull TextView tvShowLunarDate, @NonNull TextView tvSortOderInColor,
      @NonNull TextView tvTextEditor, @NonNull TextView tvTitleSecured,
      @NonNull TextView tvTypeDefaultScreen, @NonNull TextView tvWidgetTransparency) {
    this.rootView = rootView;
    this.checkboxAllDayReminder = checkboxAllDayReminder;
    this.checkboxAutoBackup = checkboxAutoBackup;
    this.checkboxSecured = checkboxSecured;
    this.checkboxShowCountReminder = checkboxShowCountReminder;
    this.layoutAutoLink = layoutAutoLink;
    this.layoutCheckListEditor = layoutCheckListEditor;
    this.layoutMoreSettings = layoutMoreSettings;
    this.layoutTextEditor = layoutTextEditor;
    this.llAutoBackup = llAutoBackup;
    this.llDefaultColor = llDefaultColor;
    this.llDefaultFontSize = llDefaultFontSize;
    this.llDefaultListItemHeight = llDefaultListItemHeight;
    this.llDefaultNoteSort = llDefaultNoteSort;
    this.llDefaultScreen = llDefaultScreen;
    this.llDefaultSortInColor = llDefaultSortInColor;
    this.llFirstDayOfWeek = llFirstDayOfWeek;
    this.llMasterPassword = llMasterPassword;
    this.llSecuredBackup = llSecuredBackup;
    this.llShowAllDay = llShowAllDay;
    this.llShowCountWidget = llShowCountWidget;
    this.llShowLunarDate = llShowLunarDate;
    this.llWidgetTransparency = llWidgetTransparency;
    this.nScrollViewSetting = nScrollViewSetting;
    this.toolbarSettings = toolbarSettings;
    this.tvAppVersion = tvAppVersion;
    this.tvAutoLink = tvAutoLink;
    this.tvBackup = tvBackup;
    this.tvCheckListEditor = tvCheckListEditor;
    this.tvDefaultColor = tvDefaultColor;
    this.tvDefaultFontSize = tvDefaultFontSize;
    this.tvDefaultNoteSortOrder = tvDefaultNoteSortOrder;
    this.tvFirstDayOfWeek = tvFirstDayOfWeek;
    this.tvListItemHeight = tvListItemHeight;
    this.tvMoreSettings = tvMoreSettings;
    this.tvSecondSecured = tvSecondSecured;
    this.tvShowLunarDate = tvShowLunarDate;
    this.tvSortOderInColor = tvSortOderInColor;
    this.tvTextEditor = tvTextEditor;
    this.tvTitleSecured = tvTitleSecured;
    this.tvTypeDefaultScreen = tvTypeDefaultScreen;
    this.tvWidgetTransparency = tvWidgetTransparency;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to LinearLayout, so a caller can use
   * LinearLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required view under rootView in field order and builds the binding only if all
   * are found. findChildViewById searches the children of rootView and their descendants, not
   * rootView itself, so rootView must be the top of an activity_settings tree.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Failures leave this labeled block through break, with id still holding the id that failed.
    // Success returns from inside the block, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.checkboxAllDayReminder;
      CheckBox checkboxAllDayReminder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllDayReminder == null) {
        break missingId;
      }

      id = R.id.checkboxAutoBackup;
      CheckBox checkboxAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAutoBackup == null) {
        break missingId;
      }

      id = R.id.checkboxSecured;
      CheckBox checkboxSecured = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecured == null) {
        break missingId;
      }

      id = R.id.checkboxShowCountReminder;
      CheckBox checkboxShowCountReminder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShowCountReminder == null) {
        break missingId;
      }

      // For the nested layouts the lookup result is kept as plain View, because it is only handed
      // on to another bind and not stored directly.
      id = R.id.layoutAutoLink;
      View layoutAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoLink == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id is checked. Any exception from
      // AutoLinkLayoutBinding.bind therefore propagates from here, and the remaining lookups never
      // run.
      AutoLinkLayoutBinding bindingLayoutAutoLink = AutoLinkLayoutBinding.bind(layoutAutoLink);

      id = R.id.layoutCheckListEditor;
      View layoutCheckListEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckListEditor == null) {
        break missingId;
      }
      LayoutChecklistEditorBinding bindingLayoutCheckListEditor = LayoutChecklistEditorBinding.bind(layoutCheckListEditor);

      id = R.id.layoutMoreSettings;
      View layoutMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreSettings == null) {
        break missingId;
      }
      LayoutMoreSettingsBinding bindingLayoutMoreSettings = LayoutMoreSettingsBinding.bind(layoutMoreSettings);

      id = R.id.layoutTextEditor;
      View layoutTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEditor == null) {
        break missingId;
      }
      LayoutTextEditorBinding bindingLayoutTextEditor = LayoutTextEditorBinding.bind(layoutTextEditor);

      id = R.id.llAutoBackup;
      LinearLayout llAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (llAutoBackup == null) {
        break missingId;
      }

      // Example: if the tree lacks llDefaultColor, the four checkboxes, the four nested layouts
      // and llAutoBackup are found first. id is then set to R.id.llDefaultColor, the lookup
      // returns null and break leaves id at that value, so the exception names llDefaultColor.
      // Only the first missing id is reported, even when several are absent.
      id = R.id.llDefaultColor;
      LinearLayout llDefaultColor = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultColor == null) {
        break missingId;
      }

      id = R.id.llDefaultFontSize;
      LinearLayout llDefaultFontSize = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultFontSize == null) {
        break missingId;
      }

      id = R.id.llDefaultListItemHeight;
      LinearLayout llDefaultListItemHeight = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultListItemHeight == null) {
        break missingId;
      }

      id = R.id.llDefaultNoteSort;
      LinearLayout llDefaultNoteSort = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultNoteSort == null) {
        break missingId;
      }

      id = R.id.llDefaultScreen;
      LinearLayout llDefaultScreen = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultScreen == null) {
        break missingId;
      }

      id = R.id.llDefaultSortInColor;
      LinearLayout llDefaultSortInColor = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultSortInColor == null) {
        break missingId;
      }

      id = R.id.llFirstDayOfWeek;
      LinearLayout llFirstDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (llFirstDayOfWeek == null) {
        break missingId;
      }

      id = R.id.llMasterPassword;
      LinearLayout llMasterPassword = ViewBindings.findChildViewById(rootView, id);
      if (llMasterPassword == null) {
        break missingId;
      }

      id = R.id.llSecuredBackup;
      LinearLayout llSecuredBackup = ViewBindings.findChildViewById(rootView, id);
      if (llSecuredBackup == null) {
        break missingId;
      }

      id = R.id.llShowAllDay;
      LinearLayout llShowAllDay = ViewBindings.findChildViewById(rootView, id);
      if (llShowAllDay == null) {
        break missingId;
      }

      id = R.id.llShowCountWidget;
      LinearLayout llShowCountWidget = ViewBindings.findChildViewById(rootView, id);
      if (llShowCountWidget == null) {
        break missingId;
      }

      id = R.id.llShowLunarDate;
      LinearLayout llShowLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (llShowLunarDate == null) {
        break missingId;
      }

      id = R.id.llWidgetTransparency;
      LinearLayout llWidgetTransparency = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetTransparency == null) {
        break missingId;
      }

      id = R.id.nScrollViewSetting;
      NestedScrollView nScrollViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (nScrollViewSetting == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAutoLink;
      TextView tvAutoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLink == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvCheckListEditor;
      TextView tvCheckListEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckListEditor == null) {
        break missingId;
      }

      id = R.id.tvDefaultColor;
      TextView tvDefaultColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultColor == null) {
        break missingId;
      }

      id = R.id.tvDefaultFontSize;
      TextView tvDefaultFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFontSize == null) {
        break missingId;
      }

      id = R.id.tvDefaultNoteSortOrder;
      TextView tvDefaultNoteSortOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultNoteSortOrder == null) {
        break missingId;
      }

      id = R.id.tvFirstDayOfWeek;
      TextView tvFirstDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvListItemHeight;
      TextView tvListItemHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemHeight == null) {
        break missingId;
      }

      id = R.id.tvMoreSettings;
      TextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }

      id = R.id.tvSecondSecured;
      TextView tvSecondSecured = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSecured == null) {
        break missingId;
      }

      id = R.id.tvShowLunarDate;
      TextView tvShowLunarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLunarDate == null) {
        break missingId;
      }

      id = R.id.tvSortOderInColor;
      TextView tvSortOderInColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOderInColor == null) {
        break missingId;
      }

      id = R.id.tvTextEditor;
      TextView tvTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEditor == null) {
        break missingId;
      }

      id = R.id.tvTitleSecured;
      TextView tvTitleSecured = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecured == null) {
        break missingId;
      }

      id = R.id.tvTypeDefaultScreen;
      TextView tvTypeDefaultScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDefaultScreen == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every variable declared in the
      // block is non-null, which the constructor's @NonNull parameters assume.
      id = R.id.tvWidgetTransparency;
      TextView tvWidgetTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTransparency == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A ViewGroup root of another class that
      // contains every id fails with ClassCastException at this point, not with the missing-view
      // message.
      return new ActivitySettingsBinding((LinearLayout) rootView, checkboxAllDayReminder,
          checkboxAutoBackup, checkboxSecured, checkboxShowCountReminder, bindingLayoutAutoLink,
          bindingLayoutCheckListEditor, bindingLayoutMoreSettings, bindingLayoutTextEditor,
          llAutoBackup, llDefaultColor, llDefaultFontSize, llDefaultListItemHeight,
          llDefaultNoteSort, llDefaultScreen, llDefaultSortInColor, llFirstDayOfWeek,
          llMasterPassword, llSecuredBackup, llShowAllDay, llShowCountWidget, llShowLunarDate,
          llWidgetTransparency, nScrollViewSetting, toolbarSettings, tvAppVersion, tvAutoLink,
          tvBackup, tvCheckListEditor, tvDefaultColor, tvDefaultFontSize, tvDefaultNoteSortOrder,
          tvFirstDayOfWeek, tvListItemHeight, tvMoreSettings, tvSecondSecured, tvShowLunarDate,
          tvSortOderInColor, tvTextEditor, tvTitleSecured, tvTypeDefaultScreen,
          tvWidgetTransparency);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, for example one ending in id/tvBackup, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller that catches only other
    // exception types will not intercept them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates activity_settings, optionally adds the root to parent, then binds it. Passing parent
   * with attachToRoot false lets the inflater build the root's layout params from parent without
   * adding it, so the root's layout_ attributes are kept. Attaching is then done explicitly below.
   */
  @NonNull
  public static ActivitySettingsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. A missing id therefore throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater ignores the root's
   * layout_ attributes from the XML, and the caller supplies layout params when it adds the root
   * somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
