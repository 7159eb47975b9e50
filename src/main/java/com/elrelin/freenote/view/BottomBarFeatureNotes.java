/*
 * A bottom action bar for a single note: it inflates its own layout, turns taps on five labelled
 * buttons and three popup-menu items into calls on a listener, and restyles its buttons from the
 * note's state. Callers push state in through setArchived, setIsCheck, setActionsEnabled and
 * updateMenu. The fields checked and archived then decide icons, labels and which listener method
 * a tap reaches. Every notify method calls the listener directly, so setListener has to run before
 * the user can tap anything.
 */
package com.elrelin.freenote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import androidx.annotation.Nullable;

import app.binding.LayoutFeatureNotesBinding;

import app.notes.ui.ActivityHelper;

import com.elrelin.freenote.R;

public class BottomBarFeatureNotes extends LinearLayout {
    /**
     * Receives every button tap and menu choice; it is read without a null check, so a tap before
     * setListener throws.
     */
    public BottomBarFeatureNotesListener listener;

    public LayoutFeatureNotesBinding binding;
    public Animation blinkAnimation;

    public PopupMenu menu;
    /**
     * Set only through setIsCheck and read by both updateCheckState variants to choose the icon;
     * updateMenu's parameter of the same name shadows it and leaves it unchanged.
     */
    public boolean checked;
    /**
     * Set to true only by setArchived and never cleared here; it changes the reminder slot's icon
     * in setActionsEnabled and which listener method notifyCheckToggle calls.
     */
    public boolean archived;

    public BottomBarFeatureNotes(Context context) {
        super(context);
        initView(context);
    }

    public BottomBarFeatureNotes(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBarFeatureNotes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The layout is inflated into this view, and the binding is built from the returned root,
        // so all later binding fields are children of this bar.
        binding = LayoutFeatureNotesBinding.bind(inflate(context, R.layout.layout_feature_notes, this));

        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.animation);
        blinkAnimation.setRepeatCount(Animation.INFINITE); // make animation repeat
        // The popup is anchored to the more button; setArchived and updateMenu use menu without
        // checking it, so it has to be created here first.
        if (getContext() != null) {
            menu = new PopupMenu(getContext(), binding.moreFeatureText);
            menu.inflate(R.menu.menu_more_note);
            menu.setOnMenuItemClickListener(this::onMenuItemSelected);
        }

        setClickListeners();
    }

    public interface BottomBarFeatureNotesListener {
        void onArchive();

        void onReminder();

        void onTrash();

        void onCheck();

        void onUncheck();

        void onMore();

        void onLock();

        void onSend();
    }

    private void onArchiveClick(View v) {
        notifyArchive();
    }

    private void onTrashClick(View v) {
        notifyTrash();
    }

    private void onReminderClick(View v) {
        notifyReminder();
    }

    private void onCheckClick(View v) {
        notifyCheckToggle();
    }

    private void onMoreClick(View v) {
        notifyMore();
    }

    /**
     * One Animation instance is shared by all five buttons, so they blink in step.
     */
    public void startAnimations() {
        binding.moreFeatureText.startAnimation(blinkAnimation);
        binding.reminderFeatureText.startAnimation(blinkAnimation);
        binding.archiveFeatureText.startAnimation(blinkAnimation);
        binding.colorFeatureText.startAnimation(blinkAnimation);
        binding.deleteFeatureText.startAnimation(blinkAnimation);
    }

    /**
     * Only the more and reminder buttons are switched. When enabled they get the theme text color
     * and normal icons; when disabled they get gray_700 and gray icons. An archived note shows its
     * check-state icon in the reminder slot instead of a bell; the enabled path also resets that
     * slot's label, while the gray path changes only the icon.
     */
    public void setActionsEnabled(boolean isEnable) {
        if (isEnable) {
            binding.moreFeatureText.setTextColor(ActivityHelper.getThemeColor(getContext(), R.attr.colorText));
            binding.moreFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more, 0, 0);

            if (archived) {
                updateCheckState();
            } else {
                binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_menu_bell, 0, 0);
            }
            binding.reminderFeatureText.setTextColor(ActivityHelper.getThemeColor(getContext(), R.attr.colorText));
            binding.moreFeatureText.setEnabled(true);
            binding.reminderFeatureText.setEnabled(true);
        } else {
            binding.moreFeatureText.setTextColor(getResources().getColor(R.color.gray_700));
            binding.moreFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_more_gray_24dp, 0, 0);

            binding.reminderFeatureText.setTextColor(getResources().getColor(R.color.gray_700));
            if (archived) {
                updateCheckStateGray();
            } else {
                binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bell_gray, 0, 0);
            }
            binding.moreFeatureText.setEnabled(false);
            binding.reminderFeatureText.setEnabled(false);
        }
    }

    /**
     * Turns the reminder slot into the check toggle and hides the menu's check item, so checking
     * is offered in one place only. The label reads check until setIsCheck or updateCheckState
     * runs.
     */
    public void setArchived() {
        archived = true;
        binding.archiveFeatureText.setText(R.string.un_archive);
        menu.getMenu().findItem(R.id.itemCheck).setVisible(false);
        binding.reminderFeatureText.setText(R.string.check);
    }

    /**
     * Stores the flag, then redraws the reminder slot's icon and label to offer the opposite
     * action.
     */
    public void setIsCheck(boolean isCheck) {
        checked = isCheck;
        updateCheckState();
    }

    /**
     * The color button reports onReminder and the reminder button goes through notifyCheckToggle,
     * so the listener method a button reaches differs from its binding name.
     */
    public final void setClickListeners() {
        binding.archiveFeatureText.setOnClickListener(this::onArchiveClick);
        binding.deleteFeatureText.setOnClickListener(this::onTrashClick);
        binding.colorFeatureText.setOnClickListener(this::onReminderClick);
        binding.reminderFeatureText.setOnClickListener(this::onCheckClick);
        binding.moreFeatureText.setOnClickListener(this::onMoreClick);
    }

    /**
     * A checked note shows the uncheck icon and label, and an unchecked one shows check.
     */
    public final void updateCheckState() {
        if (checked) {
            binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_uncheck, 0, 0);
            binding.reminderFeatureText.setText(R.string.uncheck);
        } else {
            binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_checkbox, 0, 0);
            binding.reminderFeatureText.setText(R.string.check);
        }
    }

    public final void updateCheckStateGray() {
        if (checked) {
            binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_un_check_gray, 0, 0);
        } else {
            binding.reminderFeatureText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_check_box_gray, 0, 0);
        }
    }

    /**
     * Builds the menu titles from the passed flags, not the fields: a locked note offers unlock
     * and has send disabled, and a checked note offers uncheck. The popup is then shown, so each
     * call opens it.
     */
    public void updateMenu( boolean locked, boolean checked) {
        if (locked) {
            menu.getMenu().findItem(R.id.itemLock).setTitle(getResources().getString(R.string.unlock));
            menu.getMenu().findItem(R.id.itemSend).setEnabled(false);
        } else {
            menu.getMenu().findItem(R.id.itemLock).setTitle(getResources().getString(R.string.lock));
            menu.getMenu().findItem(R.id.itemSend).setEnabled(true);
        }

        if (checked) {
            menu.getMenu().findItem(R.id.itemCheck).setTitle(getResources().getString(R.string.uncheck));
        } else {
            menu.getMenu().findItem(R.id.itemCheck).setTitle(getResources().getString(R.string.check));
        }
        menu.show();
    }

    /**
     * Returning true consumes the click for the check, lock and send items; any other id returns
     * false so the popup can handle it.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.itemCheck) {
            listener.onCheck();
            return true;
        } else if (itemId == R.id.itemLock) {
            listener.onLock();
            return true;
        } else if (itemId == R.id.itemSend) {
            listener.onSend();
            return true;
        }
        return false;
    }

    public final void notifyArchive() {
        listener.onArchive();
    }

    public final void notifyReminder() {
        listener.onReminder();
    }

    /**
     * The choice depends only on archived: an archived note calls onCheck and any other note calls
     * onUncheck, whatever the checked field holds.
     */
    public final void notifyCheckToggle() {
        if (archived) {
            listener.onCheck();
        } else {
            listener.onUncheck();
        }
    }

    public final void notifyTrash() {
        listener.onTrash();
    }

    public final void notifyMore() {
        listener.onMore();
    }

    public void setListener(BottomBarFeatureNotesListener listener) {
        this.listener = listener;
    }
}
