/*
 * Shows a full-width dialog with three choices and reports the tapped one to an optional listener.
 * onCreate inflates the binding, sizes the window and then wires the three views. Each click runs
 * the matching select method, which notifies the listener if one is set and dismisses the dialog
 * either way.
 */
package app.notes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ChooseNoteTypeDialogBinding;

public class ChooseNoteTypeDialog extends Dialog
{
  public interface ChooseNoteTypeListener
  {
    void onFirstChoice();

    void onSecondChoice();

    void onThirdChoice();
  }









  /**
   * May stay null; each select method checks it before calling.
   */
  public ChooseNoteTypeListener     listener;






  public ChooseNoteTypeDialogBinding binding;

  public ChooseNoteTypeDialog(@NonNull Context context)
  {
    super( context );
  }

  public ChooseNoteTypeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener)
  {
    super( context, cancelable, cancelListener );
  }




  public ChooseNoteTypeDialog(@NonNull Context context, int themeResId)
  {
    super( context, themeResId );
  }



  private void onClickSecond(View view)
  {
    selectSecond();
  }

  private void onClickFirst(View view)
  {
    selectFirst();
  }

  private void onClickThird(View view)
  {
    selectThird();
  }

  public final void selectFirst()
  {
    if (listener !=null){
      listener.onFirstChoice();
    }
    dismiss();
  }

  public final void selectSecond()
  {
    if (listener !=null){
      listener.onSecondChoice();
    }
    dismiss();
  }
  public final void selectThird()
  {
    if (listener !=null){
      listener.onThirdChoice();
    }
    dismiss();
  }

  /**
   * Needs the binding set by onCreate, since it is null before then. tvAll maps to the second
   * choice and tvText to the first.
   */
  public final void bindClickListeners()
  {
    binding.tvAll.setOnClickListener(v -> onClickSecond(v));
    binding.tvText.setOnClickListener(v -> onClickFirst(v));
    binding.tvChecklist.setOnClickListener(v -> onClickThird(v));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate( savedInstanceState );
    binding = ChooseNoteTypeDialogBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView( view );
    if (getWindow() != null)
    {
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // A color of 0 is fully transparent, so only the inflated layout shows.
      getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
    bindClickListeners();

  }

  /**
   * Can be set before or after showing, because it is read only when a choice is made.
   */
  public void setListener(ChooseNoteTypeListener listener)
  {
    this.listener = listener;
  }
}
