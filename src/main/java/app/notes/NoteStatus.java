/*
 * Three note statuses; allValues returns a fresh array on each call.
 */
package app.notes;

public enum NoteStatus
{
  ALL,
  NORMAL,
  ARCHIVED;

  public static NoteStatus[] allValues()
  {
    return new NoteStatus[]{ALL,NORMAL,ARCHIVED};
  }
}
