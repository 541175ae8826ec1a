package channel

import kotlinx.coroutines.channels.Channel

/**
 * The DI's name for a kotlinx Channel of requests waiting to be sent.
 */
interface MessageChannel<E> : Channel<E>
