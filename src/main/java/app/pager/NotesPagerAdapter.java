package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.annotation.NonNull;

import app.colorpicker.ColorPickerFragment;

/**
 * Supplies the three pages of NoteOptionsDialog.
 */
public class NotesPagerAdapter extends FragmentPagerAdapter {
   /**
    * Must agree with getItem: page 0 holds SortOptionsFragment, page 1 ViewOptionsFragment and
    * page 2 ColorPickerFragment.
    */
   public static final int PAGE_COUNT = 3;
   @Override
   @NonNull
   public Fragment getItem(int position) {
      if (position == 0) {
         return new SortOptionsFragment();
      } else if (position == 1) {
         return new ViewOptionsFragment();
      } else {
         return new ColorPickerFragment();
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
