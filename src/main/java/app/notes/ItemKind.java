/*
 * Three item kinds; allValues returns a fresh array on each call.
 */
package app.notes;

public enum ItemKind
{
  ALL,
  NOTE,
  CALENDAR;

  public static ItemKind[] allValues()
  {
    return new ItemKind[]{ALL,NOTE,CALENDAR};
  }
}
