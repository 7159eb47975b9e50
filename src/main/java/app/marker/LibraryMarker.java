/*
 * Empty marker interface, restricted by RestrictTo to the same library group.
 */
package app.marker;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryMarker
{

}
