/*
 * Holds direct references to the views of the activity_add_text_note layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from R.layout.activity_add_text_note
 * and passes its root to bind. bind finds each required child by id in a fixed order, wraps the
 * view found under fr_background in a BottomBackgroundBinding, and passes everything to the
 * constructor. Every field is final and set once. getRoot returns the ConstraintLayout the caller
 * puts on screen. bind can also be called on a tree inflated elsewhere, provided its root is a
 * ConstraintLayout and every id is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrelin.freenote.R;
import com.elrelin.freenote.view.LinedEditText;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while screen code
 * uses the public final fields directly.
 */
public final class ActivityAddTextNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other view field was found somewhere inside this tree.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnChangeBg;

  @NonNull
  public final EditText edtTitleAdd;

  @NonNull
  public final EditText edtUseColorDict;

  @NonNull
  public final FrameLayout flFeatureTextNote;

  /**
   * Unlike the other fields this is a nested binding object, not a view, built by
   * BottomBackgroundBinding.bind from the view carrying fr_background.
   */
  @NonNull
  public final BottomBackgroundBinding frBackground;

  @NonNull
  public final ImageView imgAddPhoto;

  @NonNull
  public final ImageView imgApplyTextNote;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgPriority;

  @NonNull
  public final ImageView imgRedoTextNote;

  @NonNull
  public final ImageView imgUndoTextNote;

  /**
   * Typed as the app's LinedEditText, so the view with id lEditAddNote in the layout must be that
   * class or a subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final LinedEditText lEditAddNote;

  @NonNull
  public final LinearLayout llColorDict;

  @NonNull
  public final LinearLayout llFutureAdd;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final RecyclerView rcPhoto;

  /**
   * Typed as LinearLayout, so bind requires the view with this id to be a LinearLayout whatever
   * its name suggests.
   */
  @NonNull
  public final LinearLayout scrollViewAddNotes;

  @NonNull
  public final Toolbar toolbarAdd;

  @NonNull
  public final TextView tvTimeCurrentAddNote;

  @NonNull
  public final TextView tvTutorialOne;

  @NonNull
  public final TextView tvTutorialTwo;

  @NonNull
  public final View viewDividerAdd;

  /**
   * Only stores the references and makes no null or type checks of its own. A caller other than
   * bind must supply the non-null views the annotations ask for.
   */
  public ActivityAddTextNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnChangeBg,
      @NonNull EditText edtTitleAdd, @NonNull EditText edtUseColorDict,
      @NonNull FrameLayout flFeatureTextNote, @NonNull BottomBackgroundBinding frBackground,
      @NonNull ImageView imgAddPhoto, @NonNull ImageView imgApplyTextNote,
      @NonNull AppCompatImageView imgBackground, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgPriority, @NonNull ImageView imgRedoTextNote,
      @NonNull ImageView imgUndoTextNote, @NonNull LinedEditText lEditAddNote,
      @NonNull LinearLayout llColorDict, @NonNull LinearLayout llFutureAdd,
      @NonNull LinearLayout llTutorial, @NonNull LinearLayout lyLoading,
      @NonNull RecyclerView rcPhoto, @NonNull LinearLayout scrollViewAddNotes,
      @NonNull Toolbar toolbarAdd, @NonNull TextView tvTimeCurrentAddNote,
      @NonNull TextView tvTutorialOne, @NonNull TextView tvTutorialTwo,
      @NonNull View viewDividerAdd) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangeBg = btnChangeBg;
    this.edtTitleAdd = edtTitleAdd;
    this.edtUseColorDict = edtUseColorDict;
    this.flFeatureTextNote = flFeatureTextNote;
    this.frBackground = frBackground;
    this.imgAddPhoto = imgAddPhoto;
    this.imgApplyTextNote = imgApplyTextNote;
    this.imgBackground = imgBackground;
    this.imgCalendar = imgCalendar;
    this.imgPriority = imgPriority;
    this.imgRedoTextNote = imgRedoTextNote;
    this.imgUndoTextNote = imgUndoTextNote;
    this.lEditAddNote = lEditAddNote;
    this.llColorDict = llColorDict;
    this.llFutureAdd = llFutureAdd;
    this.llTutorial = llTutorial;
    this.lyLoading = lyLoading;
    this.rcPhoto = rcPhoto;
    this.scrollViewAddNotes = scrollViewAddNotes;
    this.toolbarAdd = toolbarAdd;
    this.tvTimeCurrentAddNote = tvTimeCurrentAddNote;
    this.tvTutorialOne = tvTutorialOne;
    this.tvTutorialTwo = tvTutorialTwo;
    this.viewDividerAdd = viewDividerAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is always handed to the inflater with attach set to false, which lets it supply
   * layout params while this method decides about attaching. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAddTextNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_text_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are already in the parent when the lookups
    // happen.
    return bind(root);
  }

  /**
   * Resolves ids one at a time inside the labelled block. The first lookup that returns null
   * breaks out with id still holding that id, and the code after the block turns it into an error.
   * The only successful exit is the return at the end of the block, so a returned object has every
   * field filled.
   */
  @NonNull
  public static ActivityAddTextNoteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it survives the break and names the id that failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns its result through an unchecked generic type. A view that has
      // this id but is not an AppCompatImageView or subclass therefore throws ClassCastException
      // on assignment, rather than taking the null path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if appBarLayout is found but btn_change_bg is not, the break comes from this
      // check, id equals R.id.btn_change_bg, and the thrown message ends with id/btn_change_bg.
      id = R.id.btn_change_bg;
      ImageView btnChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBg == null) {
        break missingId;
      }

      id = R.id.edtTitleAdd;
      EditText edtTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (edtTitleAdd == null) {
        break missingId;
      }

      id = R.id.edtUseColorDict;
      EditText edtUseColorDict = ViewBindings.findChildViewById(rootView, id);
      if (edtUseColorDict == null) {
        break missingId;
      }

      id = R.id.flFeatureTextNote;
      FrameLayout flFeatureTextNote = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureTextNote == null) {
        break missingId;
      }

      // Only the presence of fr_background is checked here. BottomBackgroundBinding.bind then
      // resolves its inner views before the later ids are tried.
      id = R.id.fr_background;
      View frBackground = ViewBindings.findChildViewById(rootView, id);
      if (frBackground == null) {
        break missingId;
      }
      BottomBackgroundBinding bindfrBackground = BottomBackgroundBinding.bind(frBackground);

      id = R.id.img_add_photo;
      ImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.imgApplyTextNote;
      ImageView imgApplyTextNote = ViewBindings.findChildViewById(rootView, id);
      if (imgApplyTextNote == null) {
        break missingId;
      }

      id = R.id.img_background;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_priority;
      ImageView imgPriority = ViewBindings.findChildViewById(rootView, id);
      if (imgPriority == null) {
        break missingId;
      }

      id = R.id.imgRedoTextNote;
      ImageView imgRedoTextNote = ViewBindings.findChildViewById(rootView, id);
      if (imgRedoTextNote == null) {
        break missingId;
      }

      id = R.id.imgUndoTextNote;
      ImageView imgUndoTextNote = ViewBindings.findChildViewById(rootView, id);
      if (imgUndoTextNote == null) {
        break missingId;
      }

      id = R.id.lEditAddNote;
      LinedEditText lEditAddNote = ViewBindings.findChildViewById(rootView, id);
      if (lEditAddNote == null) {
        break missingId;
      }

      id = R.id.llColorDict;
      LinearLayout llColorDict = ViewBindings.findChildViewById(rootView, id);
      if (llColorDict == null) {
        break missingId;
      }

      id = R.id.llFutureAdd;
      LinearLayout llFutureAdd = ViewBindings.findChildViewById(rootView, id);
      if (llFutureAdd == null) {
        break missingId;
      }

      id = R.id.llTutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.rc_photo;
      RecyclerView rcPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcPhoto == null) {
        break missingId;
      }

      id = R.id.scrollViewAddNotes;
      LinearLayout scrollViewAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAddNotes == null) {
        break missingId;
      }

      id = R.id.toolbarAdd;
      Toolbar toolbarAdd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAdd == null) {
        break missingId;
      }

      id = R.id.tvTimeCurrentAddNote;
      TextView tvTimeCurrentAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrentAddNote == null) {
        break missingId;
      }

      id = R.id.tvTutorialOne;
      TextView tvTutorialOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialOne == null) {
        break missingId;
      }

      id = R.id.tvTutorialTwo;
      TextView tvTutorialTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTwo == null) {
        break missingId;
      }

      id = R.id.viewDividerAdd;
      View viewDividerAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAdd == null) {
        break missingId;
      }

      // The cast is why the layout's outermost view must be a ConstraintLayout. The nested
      // binding, not the raw fr_background view, is what gets stored.
      return new ActivityAddTextNoteBinding((ConstraintLayout) rootView, appBarLayout,
          btnChangeBg, edtTitleAdd, edtUseColorDict, flFeatureTextNote, bindfrBackground,
          imgAddPhoto, imgApplyTextNote, imgBackground, imgCalendar, imgPriority, imgRedoTextNote,
          imgUndoTextNote, lEditAddNote, llColorDict, llFutureAdd, llTutorial, lyLoading, rcPhoto,
          scrollViewAddNotes, toolbarAdd, tvTimeCurrentAddNote, tvTutorialOne, tvTutorialTwo,
          viewDividerAdd);
    }
    // getResourceName gives the full package:type/entry form, so the message pinpoints which
    // required view is absent. Throwing here, instead of returning null, keeps the method's
    // non-null return contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
