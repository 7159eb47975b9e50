package events

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * App-wide sort-changed signal. The settings screen emits true after a sort setting is saved, and
 * the note list, subscribed while it lives, re-reads the sort and redraws; false leaves it as is.
 */
class GlideRefreshBus {
    companion object {
        val subject: Subject<Boolean> = PublishSubject.create()
    }
}
