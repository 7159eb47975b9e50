package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o_2;

import androidx.annotation.NonNull;

/**
 * Supplies the two pages of NoteOptionsDialog.
 */
public class NotesPagerAdapter extends o_2 {
   /**
    * Must agree with getItem: page 0 holds SortOptionsFragment, and any other position holds
    * ViewOptionsFragment.
    */
   public static final int PAGE_COUNT = 2;
   @Override
   @NonNull
   public Fragment getItem(int position) {
      if (position == 0) {
         return new SortOptionsFragment();
      } else {
         return new ViewOptionsFragment();
      }
   }
   public NotesPagerAdapter(@NonNull FragmentManager fm) {
      // behavior 1: only the current fragment is resumed
      super(fm, 1);
   }
   @Override
   public int getCount() {
      return PAGE_COUNT;
   }
}
