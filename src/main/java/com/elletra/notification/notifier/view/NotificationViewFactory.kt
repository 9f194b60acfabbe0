/*
 * Builds the on-screen forms of a notification Message, picking layout, colors and click handling
 * from its messageType. create returns an AbstractNotificationView for the full-size form.
 * createMiddle returns a smaller variant with small button animations, only for the tool and game
 * types, and null for all others. createFloatingView inflates a view binding, fills it and wires
 * two listeners, then returns the plain root View. The object holds no state, and setSpan is the
 * shared helper that colors a keyword inside the floating titles.
 */
package com.elletra.notification.notifier.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixvodor.base.ext.dp
import com.ixvodor.base.utils.ImageLoader
import com.elletra.notification.R
import com.elletra.notification.databinding.LayoutFloatingGameViewBinding
import com.elletra.notification.databinding.LayoutFloatingNewsViewBinding
import com.elletra.notification.databinding.LayoutFloatingQuestionViewBinding
import com.elletra.notification.databinding.LayoutFloatingToolsViewBinding
import com.elletra.notification.message.BrowserClear
import com.elletra.notification.message.DeviceState
import com.elletra.notification.message.GameBlockElimination
import com.elletra.notification.message.KillDomainProcess
import com.elletra.notification.message.Message
import com.elletra.notification.message.NetSpeedState
import com.elletra.notification.message.News
import com.elletra.notification.message.PowerBank
import com.elletra.notification.message.PowerSaver
import com.elletra.notification.message.Question
import com.elletra.notification.message.Video

object NotificationViewFactory {

    // Colors every occurrence of toSpan inside source with the given color resource.
    private fun setSpan(context: Context, source: String, toSpan: String, highlightColorId: Int): Spannable {
        // SpannableString.valueOf wraps the text so spans can be attached without changing the
        // characters.
        val returnedResult = SpannableString.valueOf(source)
        var index = source.indexOf(toSpan, 0)
        // Each match gets its own span. For example, source "a b a" with toSpan "a" colors [0,1),
        // then the search resumes at 1 and colors [4,5), then indexOf returns -1 and the loop
        // ends.
        while (index != -1) {
            returnedResult.setSpan(
                ForegroundColorSpan(
                    context.resources.getColor(highlightColorId)
                ), index, index + toSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The search resumes after the end of the current match, so matches never overlap:
            // "aaa" with toSpan "aa" colors only [0,2).
            index = source.indexOf(toSpan, index + toSpan.length)
        }
        // If toSpan never occurs, the result carries the source text with no spans.
        return returnedResult
    }

    /**
     * This when is used as an expression and has no else branch, so the compiler requires a branch
     * for every messageType value. News and Video share the news view, and Question gets its own
     * view.
     */
    fun create(context: Context, message: Message): AbstractNotificationView {
        return when (message.messageType) {
            News, Video -> {
                CustomRemoteNewsView(
                    context,
                    message
                )
            }
            KillDomainProcess -> {
                // Positional arguments here are, in order: the highlight words, a color resource,
                // a background shape drawable and the button text, with btnAnim last. The other
                // tool branches skip the text and pass btnAnim by name, so they fall back to the
                // parameter's default text.
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.programs)),
                    R.color.col_ff3535,
                    R.drawable.shape_battery_saving,
                    context.getString(R.string.scan_now),
                    R.drawable.anim_notification_button_red
                )
            }
            PowerSaver -> {
                // No button text is passed here, unlike KillDomainProcess, so the constructor's
                // default applies.
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.low)),
                    R.color.col_ff3535,
                    R.drawable.shape_battery_saving,
                    btnAnim = R.drawable.anim_notification_button_red,
                )
            }
            Question -> {
                CustomRemoteQuestionView(
                    context,
                    message
                )
            }

            PowerBank -> {
                // Two words are passed here, so both "slowly" and "slow" strings are handed to the
                // view as highlight candidates.
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.slowly), context.getString(R.string.slow)),
                    com.ixvodor.base.R.color.col_00CD5C,
                    R.drawable.shape_battery_put,
                    btnAnim = R.drawable.anim_notification_button_green
                )
            }

            BrowserClear -> {
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.protect)),
                    com.ixvodor.base.R.color.col_F52F14,
                    R.drawable.shape_browser_clear,
                    btnAnim = R.drawable.anim_notification_button_red
                )
            }

            DeviceState -> {
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.cpu_status)),
                    com.ixvodor.base.R.color.col_00CD5C,
                    R.drawable.shape_battery_put,
                    btnAnim = R.drawable.anim_notification_button_green
                )
            }

            NetSpeedState -> {
                CustomRemoteToolsView(
                    context,
                    message,
                    listOf(context.getString(R.string.speed)),
                    com.ixvodor.base.R.color.col_5787FF,
                    R.drawable.shape_browser_clear,
                    btnAnim = R.drawable.anim_notification_button_blue
                )
            }

            GameBlockElimination -> {
                // The game type needs no extra parameters, so an anonymous subclass with the game
                // layout is built inline. Its init runs after the AbstractNotificationView
                // constructor, so the layout exists before the image is set.
                object: AbstractNotificationView(context, message, R.layout.layout_custom_remote_game_view) {
                    init {
                        // When largeCoverBitmapRes is null the leading image is left as the layout
                        // defines it. Otherwise its value is converted to an Int resource id.
                        message.largeCoverBitmapRes?.let { setImageViewResource(R.id.leading, it.toInt()) }
                    }
                }
            }

        }
    }

    /**
     * Returns an unattached view for an in-app floating window. onClose is bound to each
     * closeWindow, and `continue` (a keyword, hence the backticks) is bound to the root and, in
     * tool layouts, to flBtn. The when has no else, so every messageType must be covered here as
     * well.
     */
    fun createFloatingView(context: Context, message: Message, onClose: View.OnClickListener, `continue`: View.OnClickListener): View {
        // Each binding is inflated with this inflater only and no parent, so the roots carry no
        // layout params unless a branch sets them.
        val inflater = LayoutInflater.from(context)
        return when (message.messageType) {
            News, Video -> {
                LayoutFloatingNewsViewBinding.inflate(inflater).apply {
                    // If message.bitmap is present it is shown directly. The elvis runs only when
                    // bitmap is null, and then Glide loads remoteCoverImageUrl as a bitmap, with a
                    // 0.1-size thumbnail shown first.
                    message.bitmap?.let { leading.setImageBitmap(it) } ?: Glide.with(context).asBitmap().load(message.remoteCoverImageUrl).thumbnail(0.1f).into(leading)
                    title.text = message.title
                    closeWindow.setOnClickListener(onClose)
                    // Tapping anywhere on the card counts as continuing; only closeWindow
                    // dismisses.
                    root.setOnClickListener(`continue`)
                }.root
            }
            KillDomainProcess -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    // Only the programs string inside the title is colored, with the same red used
                    // for the tint below.
                    title.text = setSpan(context, message.title, context.getString(R.string.programs), R.color.col_ff3535)
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.col_ff3535))
                    // The animated background is only attempted on API 28 (P) and up. runCatching
                    // swallows any exception, leaving just the tinted ivBg in that case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_red, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    submit.text = context.getString(R.string.scan_now)
                    // flBtn and root share one listener, so the button and the card body act the
                    // same.
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
            BrowserClear -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    title.text = setSpan(context ,message.title, context.getString(R.string.protect), com.ixvodor.base.R.color.col_F52F14)
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(com.ixvodor.base.R.color.col_F52F14))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_red, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    submit.text = context.getString(R.string.view_now)
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
            DeviceState -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    // DeviceState and NetSpeedState titles are set as plain text, with no
                    // highlighted word.
                    title.text = message.title
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(com.ixvodor.base.R.color.col_4acc60))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_green, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    submit.text = context.getString(R.string.view_now)
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
            NetSpeedState -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    title.text =  message.title
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(com.ixvodor.base.R.color.col_5787FF))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_blue, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    submit.text = context.getString(R.string.test_now)
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
            GameBlockElimination -> {
                // The game card shows only the layout's own content. No title or image from the
                // message is applied.
                LayoutFloatingGameViewBinding.inflate(inflater).apply {
                    closeWindow.setOnClickListener(onClose)
                    root.setOnClickListener(`continue`)
                }.root
            }
            Question -> {
                LayoutFloatingQuestionViewBinding.inflate(inflater).apply {
                    // The question card shows subTitle, not title.
                    content.text = message.subTitle
                    closeWindow.setOnClickListener(onClose)
                    root.setOnClickListener(`continue`)
                    // This is the only branch that sets layout params: full width and a fixed
                    // height of 210.dp. The other roots have none until their container assigns
                    // them.
                    root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210.dp)
                }.root
            }
            PowerSaver -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    title.text = setSpan(context, message.title, context.getString(R.string.low), R.color.col_ff3535)
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.col_ff3535))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_red, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    // submit.text is not set for PowerSaver or PowerBank, so the button keeps
                    // whatever text the layout defines.
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
            PowerBank -> {
                LayoutFloatingToolsViewBinding.inflate(inflater).apply {
                    message.largeCoverBitmapRes?.let { leading.setImageResource(it.toInt()) }
                    // Only the first PowerBank word, "slowly", is highlighted here, although
                    // create passes both words. The color used is col_4acc60 rather than the
                    // col_00CD5C used in create.
                    title.text = setSpan(context, message.title, context.getString(R.string.slowly), com.ixvodor.base.R.color.col_4acc60)
                    ivBg.backgroundTintList = ColorStateList.valueOf(context.getColor(com.ixvodor.base.R.color.col_4acc60))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) runCatching { ImageLoader.loadGif(R.drawable.bg_notification_button_anim_green, ivBg) }
                    closeWindow.setOnClickListener(onClose)
                    flBtn.setOnClickListener(`continue`)
                    root.setOnClickListener(`continue`)
                }.root
            }
        }
    }

    /**
     * Mirrors create for the smaller form, but News, Video and Question fall to the else branch
     * and return null, so callers must handle null. Tool branches use CustomRemoteToolsMiddleView
     * with the _small button animations.
     */
    fun createMiddle(context: Context, message: Message): AbstractNotificationView? {
        return when (message.messageType) {
            GameBlockElimination -> {
                // Same anonymous game view as in create, but the image comes from
                // middleCoverBitmapRes, and is skipped when that is null.
                object: AbstractNotificationView(context, message, R.layout.layout_custom_remote_game_view) {
                    init {
                        message.middleCoverBitmapRes?.let { setImageViewResource(R.id.leading, it.toInt()) }
                    }
                }
            }

            KillDomainProcess -> {
                // KillDomainProcess is the only middle branch with explicit button text, and it
                // uses the shorter scan string instead of scan_now.
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.programs)),
                    R.color.col_ff3535,
                    R.drawable.shape_battery_saving,
                    context.getString(R.string.scan),
                    R.drawable.anim_notification_button_red_small
                )
            }

            PowerSaver -> {
                // The highlight words, colors and shapes in the branches below match those in
                // create; only the button animations switch to the _small drawables.
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.low)),
                    R.color.col_ff3535,
                    R.drawable.shape_battery_saving,
                    btnAnim = R.drawable.anim_notification_button_red_small
                )
            }


            PowerBank -> {
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.slowly), context.getString(R.string.slow)),
                    com.ixvodor.base.R.color.col_00CD5C,
                    R.drawable.shape_battery_put,
                    btnAnim = R.drawable.anim_notification_button_green_small
                )
            }

            BrowserClear -> {
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.protect)),
                    com.ixvodor.base.R.color.col_F52F14,
                    R.drawable.shape_browser_clear,
                    btnAnim = R.drawable.anim_notification_button_red_small
                )
            }

            DeviceState -> {
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.cpu_status)),
                    com.ixvodor.base.R.color.col_00CD5C,
                    R.drawable.shape_battery_put,
                    btnAnim = R.drawable.anim_notification_button_green_small
                )
            }

            NetSpeedState -> {
                CustomRemoteToolsMiddleView(
                    context,
                    message,
                    listOf(context.getString(R.string.speed)),
                    com.ixvodor.base.R.color.col_5787FF,
                    R.drawable.shape_browser_clear,
                    btnAnim = R.drawable.anim_notification_button_blue_small
                )
            }

            else -> null
        }
    }


}
