/*
 * Declares what onboarding screens call: choosing the next navigation destination, streams of
 * purchases and completed purchases along with calls that pass them on, session and launch
 * bookkeeping, and adding or removing CoroutineScope listeners for update events. Sending user
 * info may throw NameNotFoundException.
 */
package app.onboarding

import android.content.pm.PackageManager
import billing2.BillingPurchase
import billing2.BillingPurchaseCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface OnboardingController {
    fun nextDestination(): Int
    fun observeEvents(): Flow<Unit>
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun sendUserInfo()
    fun observeAnswers(): Flow<BillingPurchase>
    suspend fun saveAnswer(answer: BillingPurchase)
    suspend fun clearProgress()
    fun recordLaunch()
    suspend fun saveSelection(selection: BillingPurchaseCompleted)
    fun observeSelections(): Flow<BillingPurchaseCompleted>
    fun addListener(listener: CoroutineScope)
    fun removeListener(listener: CoroutineScope)
    fun closeSession()
    suspend fun resetOnboarding()
}
