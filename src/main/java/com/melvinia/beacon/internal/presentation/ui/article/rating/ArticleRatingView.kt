/*
 * Builds an article rating bar: positive and negative buttons backed by Lottie animations, a
 * question label and a hidden thanks message. The first init inflates the layout and fails fast if
 * any required view is absent; the second wires press, release and cancel callbacks through
 * RatingTouchHelper. A positive press cross-fades the rating content into the thanks message, and
 * a negative press opens a follow-up dialog unless the Beacon is docs-only. bind must run before a
 * negative press, because the dialog reads the handlers it stores. resetViews brings every part
 * back to its starting state.
 */
package com.melvinia.beacon.internal.presentation.ui.article.rating

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import binding.ArticleRatingViewBinding
import binding.ThanksBinding
import callbacks.PendingCallback
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.C1_2
import com.melvinia.beacon.ui.R
import delegates.BooleanValueDelegate
import dialogs.RatingFeedbackDialog
import extensions.Views
import k5.t_2
import rating.ClickHandlers
import rating.RatingTouchListener
import strings.StringResolver
import touch.RatingTouchHelper

@SuppressLint("ClickableViewAccessibility")
internal class ArticleRatingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0), Dh.a_2 {

    /**
     * Fetched from Koin on first access, which is normally onFinishInflate; the synchronized lazy
     * resolves it only once.
     */
    private val stringResolver: StringResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<StringResolver>()
    }

    /**
     * Assigned in the first init from the inflated layout, so the second init can use it.
     */
    private val binding: ArticleRatingViewBinding
    private lateinit var clickHandlers: ClickHandlers
    private var hasRated = false

    var feedbackAnimator: ViewPropertyAnimator? = null
    var thanksAnimator: ViewPropertyAnimator? = null
    /**
     * Cleared by resetViews.
     */
    var pendingCallback: PendingCallback? = null

    init {
        // Inflated without attaching, then added explicitly as a child of this layout.
        val view = Views.layoutInflater(this).inflate(R.layout.hs_beacon_view_article_rating_bar, this, false)
        addView(view)

        // Names the missing resource, so a layout that lacks a required id fails during
        // construction rather than on a later lookup.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animationSpace = C1_2.m(view, R.id.animationSpace) as Space? ?: missingView(R.id.animationSpace)
        val negativeButton = C1_2.m(view, R.id.btnNegativeRating) as ImageView?
            ?: missingView(R.id.btnNegativeRating)
        val positiveButton = C1_2.m(view, R.id.btnPositiveRating) as ImageView?
            ?: missingView(R.id.btnPositiveRating)
        val thanksView = C1_2.m(view, R.id.escalationFeedbackThanks) ?: missingView(R.id.escalationFeedbackThanks)
        val thanks = ThanksBinding.bind(thanksView)
        val negativeLottie = C1_2.m(view, R.id.negativeLottieRatingAnimation) as LottieAnimationView?
            ?: missingView(R.id.negativeLottieRatingAnimation)
        val positiveLottie = C1_2.m(view, R.id.positiveLottieRatingAnimation) as LottieAnimationView?
            ?: missingView(R.id.positiveLottieRatingAnimation)
        val ratingBarText = C1_2.m(view, R.id.ratingBarText) as TextView? ?: missingView(R.id.ratingBarText)
        // The three guidelines are only checked for presence and are not kept in the binding.
        C1_2.m(view, R.id.rating_guideline_bottom) as Guideline? ?: missingView(R.id.rating_guideline_bottom)
        C1_2.m(view, R.id.rating_guideline_end) as Guideline? ?: missingView(R.id.rating_guideline_end)
        C1_2.m(view, R.id.rating_guideline_start) as Guideline? ?: missingView(R.id.rating_guideline_start)
        val shadowTop = C1_2.m(view, R.id.ratingShadowTop) ?: missingView(R.id.ratingShadowTop)
        val contentGroup = C1_2.m(view, R.id.ratingViewContent) as Group? ?: missingView(R.id.ratingViewContent)

        binding = ArticleRatingViewBinding(
            animationSpace,
            negativeButton,
            positiveButton,
            thanks,
            negativeLottie,
            positiveLottie,
            ratingBarText,
            shadowTop,
            contentGroup
        )
    }

    /**
     * Declared before the second init block, and property initializers and init blocks run in the
     * order they are written, so the delegate exists before the touch callbacks are built.
     */
    private var docsOnly: Boolean by BooleanValueDelegate()

    /**
     * All four timings come from the platform animation-time config: the out delay uses the long
     * time, the out duration the medium time, and both in-delays the short time.
     */
    private val thanksFeedbackAnimOutDelay: Long by lazy {
        context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }
    private val thanksFeedbackAnimOutDuration: Long by lazy {
        context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    }
    private val thanksFeedbackAnimInDelay: Long by lazy {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }
    /**
     * Scaled by the release fraction, so with a 200 ms short time a fraction of 0.5 gives a 100 ms
     * delay.
     */
    private val revertAnimInDelay: Long by lazy {
        context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    init {
        val positiveTouchHelper = RatingTouchHelper(binding.positiveLottie)
        positiveTouchHelper.onPress = { showThanksFeedback() }
        // The button fades back in after a delay scaled by the given fraction
        positiveTouchHelper.onRelease = { fraction: Float ->
            d_2.j(binding.positiveButton, false, (revertAnimInDelay * fraction).toLong(), 0.0f, 11)
        }
        positiveTouchHelper.onCancel = { resetViews() }

        val negativeTouchHelper = RatingTouchHelper(binding.negativeLottie)
        // A new dialog is built for each press, and both dismiss and cancel call resetViews.
        negativeTouchHelper.onPress = {
            // Follow-up options are only offered when the Beacon is not limited to docs
            if (!docsOnly) {
                val dialog = RatingFeedbackDialog(context)
                // Reads the lateinit handlers, so a negative press before bind throws
                // UninitializedPropertyAccessException.
                val handlers = clickHandlers
                val onDismiss = { resetViews() }
                val primaryAction = handlers.primaryAction
                val secondaryAction = handlers.secondaryAction
                dialog.setOnDismissListener { onDismiss() }
                dialog.setOnCancelListener { onDismiss() }
                val dialogBinding = dialog.binding
                // Each option dismisses the dialog before it runs its own action from the handlers
                // captured at press time.
                dialogBinding.primaryOption.setOnClickListener {
                    dialog.dismiss()
                    primaryAction.invoke()
                }
                dialogBinding.secondaryOption.setOnClickListener {
                    dialog.dismiss()
                    secondaryAction.invoke()
                }
                dialog.show()
                d_2.e(this@ArticleRatingView)
            }
        }
        negativeTouchHelper.onRelease = { fraction: Float ->
            d_2.j(binding.negativeButton, false, (revertAnimInDelay * fraction).toLong(), 0.0f, 11)
        }
        negativeTouchHelper.onCancel = { resetViews() }

        binding.positiveButton.setOnTouchListener(RatingTouchListener(positiveTouchHelper))
        binding.negativeButton.setOnTouchListener(RatingTouchListener(negativeTouchHelper))
    }

    /**
     * Resets hasRated and restores the views each time, so a reused view starts clean; the two
     * click handlers are registered after the reset.
     */
    fun bind(isDocsOnly: Boolean, handlers: ClickHandlers) {
        docsOnly = isDocsOnly
        clickHandlers = handlers
        hasRated = false

        resetViews()
        d_2.h(binding.negativeButton) { handlers.onNegativeRating() }
        d_2.h(binding.positiveButton) { handlers.onPositiveRating() }
        d_2.y(this)
    }

    /**
     * Waits for the long animation time and runs over the medium time; the callback is passed
     * through with these values.
     */
    fun animateThanksFeedbackOut(callback: () -> Unit) {
        val outDelay = thanksFeedbackAnimOutDelay
        d_2.d(this, thanksFeedbackAnimOutDuration, outDelay, callback, 4)
    }

    override fun getKoin(): Ch.a_2 = t_2.a()

    /**
     * Cancels any animators stored in the two fields and sets every alpha back to 1, because
     * showThanksFeedback leaves the content group at alpha 0 and hidden.
     */
    fun resetViews() {
        pendingCallback = null

        // Both Lottie views are handled here so that neither one keeps its pressed state.
        binding.positiveLottie.a()
        binding.negativeLottie.a()

        thanksAnimator?.cancel()
        feedbackAnimator?.cancel()

        d_2.y(binding.contentGroup)
        d_2.y(binding.negativeButton)
        d_2.y(binding.positiveButton)
        // The thanks message is hidden again but its alpha is set to 1, so the next animateIn
        // starts from a known value.
        d_2.e(binding.thanks.root)
        alpha = 1f
        binding.contentGroup.alpha = 1f
        binding.thanks.root.alpha = 1f
    }

    /**
     * Both fades share the same delay and short duration, so the thanks message fades in while the
     * content fades out.
     */
    fun showThanksFeedback() {

        fun animateIn(delay: Long) {
            val thanksRoot = binding.thanks.root
            val contentGroup = binding.contentGroup
            val animDurationInMillis =
                thanksRoot.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

            thanksRoot.apply {
                // Alpha is zeroed before the message is made visible so it does not flash at full
                // opacity before the fade.
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f)
                    .setStartDelay(delay)
                    .setDuration(animDurationInMillis)
                    .setListener(null)
            }

            contentGroup.apply {
                animate().alpha(0f)
                    .setStartDelay(delay)
                    .setDuration(animDurationInMillis)
                    .setListener(object : AnimatorListenerAdapter() {
                        // Hides the rating content once it has faded out
                        override fun onAnimationEnd(animation: Animator) {
                            d_2.e(contentGroup)
                        }
                    })
            }
        }

        animateIn(delay = thanksFeedbackAnimInDelay)
    }

    /**
     * Each text falls back from the string resource to the config value and then to the literal
     * default.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.ratingBarText.text = stringResolver.resolve(
            R.string.hs_beacon_escalation_question_feedback,
            stringResolver.config.escalationQuestionFeedback,
            "Did this answer your question?"
        )

        binding.thanks.text.text = stringResolver.resolve(
            R.string.hs_beacon_escalation_thanks_feedback,
            stringResolver.config.escalationThanksFeedback,
            "Thanks for the feedback"
        )
    }
}
