package carousel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.subscriptions.MelraLiaInfoItem
import app.subscriptions.MelraLiaItem
import app.subscriptions.SubscriptionType
import io.selvimex.fonts.R

/**
 * The paywall's form: the info pages that scroll by themselves, the products to buy and the
 * loading flag. The binding reads the first names; the view model and its jobs write through the
 * second ones (items = purchases, position = scrollPosition, progress = infoPosition).
 */
class InfoCarousel : BaseObservable() {
    @JvmField val loading = ObservableBoolean()
    @JvmField val scrollPosition = ObservableInt()
    @JvmField val infoPosition = ObservableInt()
    @JvmField val purchases = ObservableArrayList<MelraLiaItem>()

    /** The fixed info pages: the Fonts Plus card first, then one line per benefit. */
    val infoPages: List<MelraLiaInfoItem> = listOf(
        MelraLiaInfoItem(0, R.drawable.ic_subscriptions_main_info_plus, null, SubscriptionType.PRIMARY, null),
        MelraLiaInfoItem(1, R.drawable.ic_subscriptions_main_info_fonts, R.string.subscriptions_main_info_all_fonts, SubscriptionType.SECONDARY, null),
        MelraLiaInfoItem(2, R.drawable.ic_subscriptions_main_info_keyboard, R.string.subscriptions_main_info_any_app, SubscriptionType.SECONDARY, null),
    )
    @JvmField val info = ObservableArrayList<MelraLiaInfoItem>().apply { addAll(infoPages) }

    val items get() = purchases
    val position get() = scrollPosition
    val progress get() = infoPosition

    /** The product the list shows as current; reset with progress for each new view. */
    val currentPackState = ObservableInt()
}
