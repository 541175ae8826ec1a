package channels

import channel.MessageChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Java's form of `Channel(capacity)`: [defaults] is the Kotlin default-argument mask the DI
 * passes, and a null [onBufferOverflow] means suspend.
 */
object ChannelFactory {
    @JvmStatic
    fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MessageChannel<E> =
        object : MessageChannel<E>, Channel<E> by Channel(capacity, onBufferOverflow ?: BufferOverflow.SUSPEND) {}
}
