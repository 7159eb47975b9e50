package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.ColorView;

import annotations.o0_2;
import annotations.q0_2;
import r4.b_2;
import r4.c_2;

/**
 * Binding for an archived note card: twelve child views found inside a CardView root.
 */
public final class ItemArchiveNoteBinding implements b_2 {
  @o0_2
  public final CardView rootView;

  @o0_2
  public final ConstraintLayout containerItemNote;

  @o0_2
  public final ImageView imgBgArchive;

  @o0_2
  public final ImageView imgCheckText;

  @o0_2
  public final ImageView imgLockNote;

  @o0_2
  public final ImageView imgLongClick;

  @o0_2
  public final ImageView imgPriority;

  @o0_2
  public final ImageView imgPushPin;

  @o0_2
  public final ImageView imgRepeatItemNote;

  @o0_2
  public final ImageView imgTypeReminder;

  @o0_2
  public final ColorView noteColor;

  @o0_2
  public final TextView timeText;

  @o0_2
  public final TextView titleText;

  /**
   * Eight ImageView arguments sit side by side, so swapped positions still compile. The order must
   * match the call in bind.
   */
  public ItemArchiveNoteBinding(@o0_2 CardView rootView,
      @o0_2 ConstraintLayout containerItemNote, @o0_2 ImageView imgBgArchive,
      @o0_2 ImageView imgCheckText, @o0_2 ImageView imgLockNote,
      @o0_2 ImageView imgLongClick, @o0_2 ImageView imgPriority,
      @o0_2 ImageView imgPushPin, @o0_2 ImageView imgRepeatItemNote,
      @o0_2 ImageView imgTypeReminder, @o0_2 ColorView noteColor,
      @o0_2 TextView timeText, @o0_2 TextView titleText) {
    this.rootView = rootView;
    this.containerItemNote = containerItemNote;
    this.imgBgArchive = imgBgArchive;
    this.imgCheckText = imgCheckText;
    this.imgLockNote = imgLockNote;
    this.imgLongClick = imgLongClick;
    this.imgPriority = imgPriority;
    this.imgPushPin = imgPushPin;
    this.imgRepeatItemNote = imgRepeatItemNote;
    this.imgTypeReminder = imgTypeReminder;
    this.noteColor = noteColor;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @o0_2
  public CardView getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemArchiveNoteBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemArchiveNoteBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only provides layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_archive_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemArchiveNoteBinding bind(@o0_2 View rootView) {
    int id;
    // A break exits with id set to the first view that was not found. No later views are looked
    // up.
    missingId: {
      id = R.id.containerItemNote;
      ConstraintLayout containerItemNote = (ConstraintLayout) c_2.a(rootView, id);
      if (containerItemNote == null) {
        break missingId;
      }

      // This ID is in snake case, unlike the others, but the field is still imgBgArchive.
      id = R.id.img_bg_archive;
      ImageView imgBgArchive = (ImageView) c_2.a(rootView, id);
      if (imgBgArchive == null) {
        break missingId;
      }

      id = R.id.imgCheckText;
      ImageView imgCheckText = (ImageView) c_2.a(rootView, id);
      if (imgCheckText == null) {
        break missingId;
      }

      id = R.id.imgLockNote;
      ImageView imgLockNote = (ImageView) c_2.a(rootView, id);
      if (imgLockNote == null) {
        break missingId;
      }

      // The resource ID is spelled imgLongCLick and differs in case from the field. A rename must
      // keep the layout ID and this reference together.
      id = R.id.imgLongCLick;
      ImageView imgLongClick = (ImageView) c_2.a(rootView, id);
      if (imgLongClick == null) {
        break missingId;
      }

      id = R.id.imgPriority;
      ImageView imgPriority = (ImageView) c_2.a(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgPushPin;
      ImageView imgPushPin = (ImageView) c_2.a(rootView, id);
      if (imgPushPin == null) {
        break missingId;
      }

      id = R.id.imgRepeatItemNote;
      ImageView imgRepeatItemNote = (ImageView) c_2.a(rootView, id);
      if (imgRepeatItemNote == null) {
        break missingId;
      }

      id = R.id.imgTypeReminder;
      ImageView imgTypeReminder = (ImageView) c_2.a(rootView, id);
      if (imgTypeReminder == null) {
        break missingId;
      }

      id = R.id.noteColor;
      ColorView noteColor = (ColorView) c_2.a(rootView, id);
      if (noteColor == null) {
        break missingId;
      }

      // tvTime and tvTitle feed timeText and titleText.
      id = R.id.tvTime;
      TextView timeText = (TextView) c_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to CardView here. A different root type throws ClassCastException rather
      // than the missing-ID error.
      return new ItemArchiveNoteBinding((CardView) rootView, containerItemNote, imgBgArchive,
          imgCheckText, imgLockNote, imgLongClick, imgPriority, imgPushPin, imgRepeatItemNote,
          imgTypeReminder, noteColor, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
