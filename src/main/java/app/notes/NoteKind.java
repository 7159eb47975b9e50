/*
 * Three note kinds; allValues returns a fresh array on each call.
 */
package app.notes;

public enum NoteKind
{
  ALL,
  TEXT,
  CHECKLIST;

  public static NoteKind[] allValues()
  {
    return new NoteKind[]{ALL,TEXT,CHECKLIST};
  }
}
