/*
 * Turns each NavigateTo request either into a fragment move through the attached
 * NavigationController or into an Android Intent started from the activity. setNavigator has to be
 * called before fragment targets do anything; until then navigator is null and those branches
 * silently do nothing, while the Intent-based targets still run. Each branch matches on the
 * target's string value and reads data as the type that branch expects. Most Intent launches that
 * can fail are wrapped so the exception is logged through Preconditions, with some falling back to
 * the system settings screen.
 */
package app.navigation.impl

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.navigation2.NavigateTo
import app.support.RequestConfigFactory
import androidutil.inputMethodManager
import com.google.android.play.core.review.ReviewManagerFactory
import fragment.BaseFragment
import io.selvimex.android.support.SupportController
import io.selvimex.fonts.R
import logging.Logger
import navhost.NavigationController
import navigation.InputMethodNavData
import navigation.NavTarget
import navigation.MelraLiaNavData
import router.Navigation
import util.Preconditions
import zendesk.support.guide.HelpCenterActivity

class NavigationHandler(val activity: Activity, val supportController: SupportController) : Navigation {

    @JvmField
    var navigator: NavigationController? = null

    override fun navigate(navigateTo: NavigateTo) {
        Logger.log("Navigate to: ${navigateTo.target}")

        // Matching is on value strings, so a value with no branch here does nothing; if two
        // targets shared a value, only the first matching branch would run.
        when (navigateTo.target.value) {
            NavTarget.BACK.value -> navigator?.goBack()
            // data must be a Boolean here; any other type makes the as-cast throw
            // ClassCastException.
            NavTarget.ONBOARDING.value -> navigator?.navigate(
                    R.id.onboardingFragment,
                    bundleOf(
                            "debug" to navigateTo.data as Boolean
                    )
            )

            // debug is fixed to false on this path, and data (cast to Boolean) only controls the
            // pop-up windows permission flag.
            NavTarget.HOW_TO_ROOT.value -> navigator?.navigate(
                    R.id.rootHowToFragment,
                    bundleOf(
                            "debug" to false,
                            "show_pop_up_windows_permission" to (navigateTo.data as Boolean)
                    )
            )

            // step is passed uncast, so bundleOf throws IllegalArgumentException if data is of a
            // type a Bundle cannot hold.
            NavTarget.HOW_TO_DEBUG.value -> navigator?.navigate(
                    R.id.howToFragment,
                    bundleOf(
                            "debug" to true,
                            "step" to navigateTo.data
                    )
            )

            NavTarget.SUCCESS_ROOT.value -> navigator?.navigate(
                    R.id.rootSuccessFragment,
                    null
            )

            NavTarget.SHARE.value -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://applink.example/share")
                    type = "text/plain"
                }

                // The chooser wraps the plain-text send intent, so the user picks the target app
                // each time.
                val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_with_friends))
                activity.startActivity(shareIntent)
            }

            NavTarget.MORE_INFO.value -> navigator?.navigate(
                    R.id.moreInfoFragment,
                    null
            )

            NavTarget.HOW_TO_USE.value -> navigator?.navigate(
                    R.id.howToUseFragment,
                    null
            )

            // The fragment receives a fixed two-entry id array rather than anything from data.
            NavTarget.MORE_APPS.value -> navigator?.navigate(
                    R.id.moreAppsFragment,
                    bundleOf(
                            "more_apps_ids" to arrayOf("FLTR", "INPREVIEW")
                    )
            )
            NavTarget.MORE_APPS_URL.value -> {
                // data must be a String for this target, or the cast throws.
                openUrl(navigateTo.data as String)
            }
            // The help center request config is built from the support controller's product name
            // and user id.
            NavTarget.SUPPORT.value -> HelpCenterActivity.builder().show(
                    activity,
                    RequestConfigFactory().buildRequestConfig(activity, supportController.productName, supportController.userId)
            )

            NavTarget.PRIVACY_POLICY.value -> {
                openUrl("https://company.example/privacy-policy")
            }

            NavTarget.TERMS_OF_USE.value -> {
                openUrl("https://company.example/terms-of-use")
            }

            NavTarget.DEV_MENU.value -> {
                navigator?.navigate(R.id.devMenuFragment, null)
            }
            NavTarget.APP_SETTINGS.value -> {
                try {
                    // Opens this app's own details page by passing the package name as a package
                    // URI; on failure the exception is logged and the general settings screen is
                    // opened.
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity.packageName, null)
                    }

                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Preconditions.logException(e, true)
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            NavTarget.INPUT_METHOD_SETTINGS.value -> {
                try {
                    // Same log-then-fallback pattern as APP_SETTINGS, but for the input method
                    // settings screen.
                    val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Preconditions.logException(e, true)
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }

            }
            NavTarget.INPUT_METHOD_PICKER.value -> {
                activity.inputMethodManager().showInputMethodPicker()
            }
            NavTarget.RESTART_ACTIVITY.value -> {
                // Starts a fresh instance of the same activity class; CLEAR_TOP removes activities
                // above an existing instance in the task, and the current activity is not finished
                // explicitly.
                activity.startActivity(Intent(activity, activity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }

            NavTarget.RATE_APP_POSITIVE.value -> {
                // Enable the Play Core dialog wrapper activity, then request the in-app review flow
                val activityContext: Context = activity
                Preconditions.setComponentEnabledState(
                        activityContext.packageManager,
                        ComponentName(
                                activityContext.packageName,
                                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                        ),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                )

                // Uses applicationContext for the ReviewManager, falling back to the activity
                // itself when that is null; launchReviewFlow below still takes the activity.
                val context = activityContext.applicationContext ?: activityContext

                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()

                // The listener is attached before dispatch so the completion result is not missed.
                // A granted request opens the review flow over this activity.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
                }
            }

            NavTarget.RATE_APP_NEGATIVE.value -> {
                navigator?.let {
                    // InputMethodNavData supplies its debug flag, a bare Boolean is used directly,
                    // and any other data navigates with no arguments.
                    val param = when (navigateTo.data) {
                        is InputMethodNavData -> bundleOf("debug" to navigateTo.data.debug)
                        is Boolean -> bundleOf("debug" to navigateTo.data)
                        else -> null
                    }

                    it.navigate(R.id.rateUsNegativeFragment, param)
                }
            }

            // Only finishes this activity; other activities in the task are left alone.
            NavTarget.CLOSE_APP.value -> activity.finish()

            // The InputMethodNavData bundle carries no debug flag, unlike
            // MelraLiaNavData.
            NavTarget.SUBSCRIPTIONS_MAIN.value -> navigator?.let {
                // Bundle reads are by key, so the differing key order has no effect; data of any
                // other type opens the screen with no arguments.
                val params = when (navigateTo.data) {
                    is InputMethodNavData -> bundleOf(
                            "placement" to navigateTo.data.analyticPlacement,
                            "modal" to navigateTo.data.modal
                    )
                    is MelraLiaNavData -> bundleOf(
                            "modal" to navigateTo.data.modal,
                            "placement" to navigateTo.data.analyticPlacement,
                            "debug" to navigateTo.data.debug,
                    )
                    else -> null
                }

                it.navigate(R.id.melraLiaFragment, params)
            }

            NavTarget.POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION.value -> {
                try {
                    // Targets a vendor-specific permission editor by explicit class name and
                    // passes this package name as an extra; there is no fallback screen.
                    val intentOption = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intentOption.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    intentOption.putExtra("extra_pkgname", activity.packageName)
                    activity.startActivity(intentOption)
                } catch (e: Exception) {
                    Preconditions.logException(e, true)
                } catch (e: Error) {
                    Preconditions.logError(e)
                }
            }
        }
    }

    override fun setNavigator(navigator: NavigationController) {
        // Must be called before any fragment target can navigate; a later call replaces the
        // previous controller.
        this.navigator = navigator
    }

    override fun getCurrentFragmentFlag(): Boolean? {
        // Reads the last child of the primary navigation fragment and asks its dismissable view
        // model; any missing link in the chain yields null, including when that fragment is not a
        // BaseFragment.
        return (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.primaryNavigationFragment
                ?.childFragmentManager
                ?.fragments
                ?.lastOrNull()
                ?.let { (it as? BaseFragment) }
                ?.dismissableViewModel()
                ?.isDismissable()
    }

    fun openUrl(url: String) {
        try {
            // Uri.parse does not validate the string, so a malformed URL only fails at
            // startActivity, where the exception is logged and nothing else happens.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)

            activity.startActivity(intent)
        } catch (e: Exception) {
            Preconditions.logException(e, true)
        }
    }
}
