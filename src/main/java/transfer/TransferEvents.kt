package transfer

/*
 * The transfer events, all posted on EventBus.getDefault(). Both phones use the same classes.
 */

/** The sender and the receiver are connected (and the receiver knows what comes). */
class SocketConnectEvent

/** The sender lost its connection to the receiver. */
class SocketDisconnectEvent

/** A progress screen closed; the search page behind it closes too. */
class SendFinishedEvent(val time: Long)

/** The sender's session ended before every file was sent. */
class TransferDoneEvent

/** The receiver learned the list of files the sender announced. */
class SourcesRefreshEvent(val time: Long)

/** The new phone's address was resolved over NSD. */
class ServiceResolvedEvent(val time: Long)
