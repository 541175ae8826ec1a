// Stand-in for the com.selnodex purchase SDK (no package is served): its purchaser-info listener.
package com.selnodex.listeners

import com.selnodex.models.PurchaserInfoModel

interface OnPurchaserInfoUpdatedListener {
    fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel)
}
