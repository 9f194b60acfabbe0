/*
 * Builds a Compose process-manager screen: a list of running apps with a kill button per row, a
 * half-circle memory gauge, a tip bubble and a snackbar showing a count from the view model.
 * ProcessManagerScreen collects the view model's progress and snackbar flows, asks for fresh
 * progress on each resume, and hands a remembered Offset state to TipViewContent. Each list row's
 * callbackSize receives the root position of the first row's button. determineGaugeSegments splits
 * a 178° budget into three arc segments from the total memory, and ProcessGauge animates the used
 * fraction that is drawn with them.
 */
package com.elletra.tools.process.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.tools.R
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.bean.RunningAppInfo
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Subtracted twice from 180° in determineGaugeSegments, so the segments share 178° and 2° stay
 * free.
 */
const val GAP_ANGLE = 1f // 间隙角度（每个间隙的角度）

/**
 * Lays out one app as icon, name and kill button. The icon is skipped when null, and the name
 * takes the remaining width through weight(1f), cut to one ellipsized line so a long name cannot
 * push the button off the row.
 */
@Composable
fun BackgroundAppItem(
    viewModel: ProcessViewModel, index: Int, app: RunningAppInfo, callbackSize: (Offset) -> Unit
) {
    val icon = app.icon
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let { iconBitmap ->
            Image(
                bitmap = iconBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
        Text(
            text = app.appName.toString(),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        val context = LocalContext.current
        // 仅第一项上报按钮位置，用于定位提示气泡
        val itemModifier =
            Modifier.wrapContentSize()
                .wrapContentWidth()
                .onGloballyPositioned { coordinates ->
                    if (index == 0) {
                        // onGloballyPositioned fires again whenever the button's global position
                        // changes, for example when the list scrolls, so the caller keeps
                        // receiving the current top-left corner in root coordinates.
                        callbackSize(coordinates.positionInRoot())
                    }
                }

        // A click builds a StopProcessAction for this app and invokes it at once. Once
        // app.isRemove is true, the button is disabled and its border and label switch to grey and
        // the killed text.
        OutlinedButton(
            onClick = {
                StopProcessAction(viewModel, context, app)()
            }, // 点击时的回调，仅当按钮启用时才会被调用
            modifier = itemModifier,
            border = BorderStroke(
                1.dp, color = if (app.isRemove) {
                    Color(0xFFE4E4E4)
                } else {
                    Color(0xFF4CCD61)
                }
            ),
            enabled = !app.isRemove
        ) {
            AutoResizeText(
                text = if (app.isRemove) {
                    stringResource(R.string.process_killed)
                } else {
                    stringResource(R.string.process_kill_button)
                },
                color = if (app.isRemove) {
                    Color(0xFFE4E4E4)
                } else {
                    Color(0xFF4CCD61)
                },
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 后台应用列表
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BackgroundAppsList(
    viewModel: ProcessViewModel,
    callbackSize: (Offset) -> Unit
) {
    // Both values come from StateFlows, so every new emission recomposes the list.
    val appList = viewModel.sumRunningAppList.collectAsState().value
    val processCountTip = viewModel.snackBarState.collectAsState().value
    // This runs on every recomposition and stores the list size minus snackBarState's value; for
    // example, 12 apps with a value of 3 store 9.
    PrefHelper.write("process_count", appList.size.minus(processCountTip))
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Because the key is Unit, the effect starts once when the list enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // Loads the list; ON_RESUME then refreshes it, so apps closed while the screen was in the
        // background drop out on return.
        RunningAppsRefreshEffect(lifecycle, viewModel).refresh()
    }
    // 使用 LazyColumn 显示应用列表
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Rows receive their index, so only row 0 reports its button position.
        LazyColumn {
            itemsIndexed(appList) { index, app ->
                BackgroundAppItem(viewModel, index, app, callbackSize)
            }
        }
    }
}

/**
 * Fills all the space its parent gives it with a transparent container, so whatever the parent
 * draws shows behind the label. The label defaults to the done string.
 */
@Composable
fun BottomGradientButton(
    text: String = stringResource(R.string.process_background_running_app_done),
    onClick: () -> Unit
) {
    Button(
        onClick = onClick, modifier = Modifier
            .fillMaxSize(), colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Text(text = text)
    }
}

@Preview
@Composable
fun CustomDrawingScreenPreview() {
    ProcessManagerScreen()
}

/**
 * The animated target is the used fraction clamped to 0..1, or 0 when isEmpty is set or
 * totalMemory is not positive, which also avoids dividing by zero. For example, 3 of 4 gives 0.75
 * and 5 of 4 gives 1. Changes move over 300 ms.
 */
@Composable
fun ProcessGauge(
    usedMemory: Float,
    totalMemory: Float,
    segments: List<GaugeSegment>,
    modifier: Modifier = Modifier,
    maxMarkers: Int = 10,
    isEmpty: Boolean = false
) {
    val animateUsedMemory = animateFloatAsState(
        targetValue = if (isEmpty || totalMemory <= 0f) 0f else (usedMemory / totalMemory).coerceIn(
            0f,
            1f
        ),
        animationSpec = tween(300)
    )

    // ProcessGaugeCanvas runs inside onDraw and receives the State object rather than its value,
    // so any read of the value there happens while drawing.
    Canvas(modifier = modifier.fillMaxSize(), onDraw = {
        ProcessGaugeCanvas(
            segments, totalMemory, maxMarkers, isEmpty,animateUsedMemory
        )
    })
}


@Preview
@Composable
fun ProcessGaugePreview() {
    // 5.368709E9 is 5 × 1024³ bytes, so determineGaugeSegments sees 5.0 and falls into the default
    // band. With 0.6 giving a usage of 60, it returns sweeps of 89°, 35.6° and 53.4°.
    val totalMemory = 5.368709E9f // 总内存 5GB
    val segments = determineGaugeSegments(totalMemory, 0.6f)
    Box(
        modifier = Modifier
            .size(300.dp)
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // The gauge is given 0.8 used out of 8 total, so its animated fraction targets 0.1.
        ProcessGauge(0.8f, 8f, segments, Modifier.fillMaxSize())
    }
}

@Composable
fun ProcessManagerScreen(viewModel: ProcessViewModel = viewModel()) {
    val progress = viewModel.progressFlow.collectAsState().value
    val processCountTip = viewModel.snackBarState.collectAsState().value
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // This Offset starts at Offset.Zero and survives recomposition before it is passed to
    // TipViewContent.
    val size = remember { mutableStateOf(Offset.Zero) }
    val resetPoint = progress.resetPoint
    // Because the key is Unit, the observer is added once and removed on dispose, so getProgress
    // runs on every ON_RESUME without observers piling up. When the lifecycle is already resumed,
    // adding the observer delivers ON_RESUME right away.
    DisposableEffect(key1 = Unit) {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onCreate() {
                viewModel.getProgress()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The message is formatted with processCountTip during composition, so the effect below shows
    // text that matches the current value.
    val showSnackBar = stringResource(
        R.string.process_background_running_app_count, processCountTip
    )
    // The effect restarts whenever processCountTip changes, including the first composition, so a
    // snackbar appears on entry and after each change. The launch runs in the remembered scope, so
    // a restart does not cancel a snackbar already queued, and each showSnackbar call waits for
    // the one before it.
    LaunchedEffect(key1 = processCountTip) {
        scope.launch {
            snackbarHostState.showSnackbar(showSnackBar)
        }
    }
    // A new Ref.BooleanRef holding resetPoint is created on each recomposition, and
    // TipViewContent's result is invoked with the scaffold's inner padding.
    Scaffold(snackbarHost = {
        SnackbarHost(hostState = snackbarHostState)
    }) { innerPadding ->
        TipViewContent(size, progress, viewModel, Ref.BooleanRef().apply { element = resetPoint })(innerPadding)
    }
}

@Composable
fun TipBubble(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The pointer square is declared before the card, so the card is drawn over it. With the
    // card's 12dp bottom padding and the 45° turn, only the square's lower corner shows below the
    // card, moved 30dp back from the end edge.
    Box(
        modifier = modifier, contentAlignment = Alignment.Companion.TopStart
    ) {
        // 小三角形
        Box(
            modifier = Modifier.Companion
                .align(Alignment.Companion.BottomEnd)
                .offset(x = (-30).dp, y = -6.dp)
                .size(16.dp)
                .rotate(45f)
                .background(Color(0xFF4CD964))
        )

        // 气泡卡片
        Card(
            onClick = onClick, modifier = Modifier.Companion
                .widthIn(max = 255.dp)
                .padding(bottom = 12.dp), shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(
                containerColor = Color(0xFF4CD964)
            )
        ) {
            Text(
                "Use right of your finger to click Close button.",
                modifier = Modifier.Companion.padding(8.dp),
                color = Color.Companion.White
            )
        }
    }
}

@Composable
fun TipView(
    anchor: Offset,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // shouldShow starts from the "tip_shown" preference, with true as the default, and turns false
    // on any tap in the box or on the bubble.
    var shouldShow by remember { mutableStateOf(PrefHelper.read("tip_shown", true)) }
    // pointerInput is keyed on shouldShow, so the tap detector restarts after a dismissal.
    // fillMaxSize lets taps anywhere on the screen reach it.
    val mod = Modifier.pointerInput(shouldShow) {
        detectTapGestures {
            shouldShow = false
        }
    }.fillMaxSize()
    // The content is emitted first and the bubble after it, so the bubble is drawn above the
    // content.
    Box(modifier = mod, contentAlignment = Alignment.TopStart) {
        content.invoke()
        val size = remember { mutableStateOf(IntSize.Zero) }
        // The current layout direction is wrapped in a Ref and passed to TipOffsetCalculator
        // together with the anchor and the bubble's measured size.
        val direction = Ref.ObjectRef<LayoutDirection>().apply { element = LocalLayoutDirection.current }
        if (shouldShow) {
            // The size is recorded before the offset applies. An offset does not change size, so
            // the value is the bubble's own. On the first frame it is still IntSize.Zero.
            TipBubble(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    size.value = coordinates.size
                }.offset(TipOffsetCalculator(direction, anchor, size)), onClick = {
                    shouldShow = false
                }
            )
        }
    }
}

fun calculateTickStep(totalMemoryGb: Float, totalTicks: Int = 10): Float {
    // Divides by totalTicks and then by 1024³, whose Int product of 1,073,741,824 stays under
    // Int.MAX_VALUE. For example, 8 × 1024³ with 10 ticks gives 0.8. Because this is Float
    // division, 0 ticks gives Infinity or NaN instead of throwing.
    return totalMemoryGb / totalTicks / (1024 * 1024 * 1024) // 按 1024³ 换算
}

/**
 * 确定要绘制的分段
 */
fun determineGaugeSegments(
    totalMemory: Float,
    usedMemory: Float
): List<GaugeSegment> {
    val segments = mutableListOf<GaugeSegment>()
    // The three sweeps in every branch add up to 100% of this 178°, so together with the two
    // reserved gap degrees they cover 180°.
    val totalSpace = 180f - 2 * GAP_ANGLE
    val rawValue = totalMemory / (1024 * 1024 * 1024)
    // The total is converted to GiB and rounded to one decimal: 2.96 GiB gives round(29.6) = 30,
    // which becomes 3.0.
    val roundedForRange = round(rawValue * 10) / 10 // 1 位小数
    // usedMemory is multiplied by 100, so it is treated as a fraction: 0.6 becomes 60.
    val usage = usedMemory * 100

    // Bands are checked in order and both ranges include their ends, so exactly 3.0 lands in the
    // first band and 4.0 in the second. Anything below 2.0 or above 4.0 takes the default band.
    when {
        // In this band every usage case builds the same sweeps: 70%, 15% and 15% of 178°, which is
        // 124.6°, 26.7° and 26.7°.
        roundedForRange in 2f..3f -> {
            when {
                usage < 70f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.7f))
                    segments.add(
                        GaugeSegment(
                            color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f
                        )
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.15f)
                    )
                }
                usage < 85f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.7f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.15f)
                    )
                }
                else -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.7f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.15f)
                    )
                }
            }
        }
        // Every usage case here gives 60%, 15% and 25%, which is 106.8°, 26.7° and 44.5°.
        roundedForRange in 3f..4f -> {
            when {
                usage < 60f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.6f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.25f)
                    )
                }
                usage < 75f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.6f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.25f)
                    )
                }
                else -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.6f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.15f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.25f)
                    )
                }
            }
        }

        else -> {
            // 默认分段（其他内存容量）
            when {
                // Every usage case here gives 50%, 20% and 30%, which is 89°, 35.6° and 53.4°.
                usage < 50f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.5f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.2f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.3f)
                    )
                }
                usage < 70f -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.5f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.2f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.3f)
                    )
                }
                else -> {
                    segments.add(
                        GaugeSegment(color = Color(0xFF4CAF50), sweepAngle = totalSpace * 0.5f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFFFEB3B), sweepAngle = totalSpace * 0.2f)
                    )
                    segments.add(
                        GaugeSegment(color = Color(0xFFF44336), sweepAngle = totalSpace * 0.3f)
                    )
                }
            }
        }
    }
    // Every path adds exactly three segments in the same colour order to a new list.
    return segments
}
