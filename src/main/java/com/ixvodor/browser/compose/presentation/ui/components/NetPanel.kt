/*
 * Draws a floating network-traffic widget: a draggable pill that shows this app's upload and
 * download byte counts, with a round green ball at its start that shows the total. Position and
 * mode live in top-level Compose state (ballOffset, hideOnRight, showThumbnail), so every NetPanel
 * reads and writes the same values and recomposes when they change. NetBall and NetSpeedInfo each
 * collect TrafficListenManager's flow on their own. Tapping the pill or the ball goes through
 * jumpToTrafficPage, which opens the traffic screen and logs a click event.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import com.ixvodor.base.compose.theme.col_46C35A
import com.ixvodor.base.compose.theme.col_7a7a7c
import com.ixvodor.base.compose.theme.col_CFCFCF
import com.ixvodor.base.compose.theme.col_D9D9D9
import com.ixvodor.base.compose.theme.col_f4f4f4
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.dp2px
import com.ixvodor.base.net.TrafficInfoEntity
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.elletra.tools.traffic.TrafficActivity

/**
 * Diameter of the ball in dp; the 56 dp spacer in NetSpeedInfo leaves room for it at the pill's
 * start.
 */
const val netBallSize = 52
/**
 * Width of the pill in dp, also used through dp2px to place the widget flush with the screen's
 * right edge.
 */
val contentWidth = 108

/**
 * Top-left corner of the widget in pixels, shared by both modes. It starts with the pill's right
 * edge on the screen's right edge and its top at 80% of the screen height; for a 1080×2400 screen
 * where dp2px(108) gives 324, that is (756, 1920).
 */
var ballOffset by mutableStateOf(
    Offset((Global.screenWidth - dp2px(contentWidth)).toFloat() , Global.screenHeight * 0.8f)
)
/**
 * Set when a drag ends: true when the widget's left edge lies past the middle of the screen.
 */
var hideOnRight by mutableStateOf(true)
/**
 * Chooses between the full pill (false) and the ball alone (true) in NetPanel.
 */
var showThumbnail by mutableStateOf(false)
@Composable
fun NetBall(modifier: Modifier = Modifier, click: (() -> Unit)?=null) {

    // Starts from an empty TrafficInfoEntity, so the ball draws before the flow first emits.
    val netInfo = TrafficListenManager.getFlow().collectAsState(initial = TrafficInfoEntity())

    Box(
        modifier = modifier
            .size(netBallSize.dp)
            .background(
                color = col_46C35A,
                shape = CircleShape
            )
            .clickable { click?.invoke() },
        contentAlignment = Alignment.TopCenter
    ) {
        Image(painterResource(id = R.drawable.ic_net_traffic_float_mask), contentDescription = null)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // formatBytes returns a pair; the first part goes in the large line and the second in
            // the small line under it.
            val formattedSpeed = TrafficListenManager.formatBytes(netInfo.value.myAppTotalBytes, true)
            //加上顶部间距
            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
            // Turning off font padding keeps both lines tight inside the 52 dp circle.
            Text(
                text = formattedSpeed.first,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.W500,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Text(
                text = formattedSpeed.second,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.W500,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }

    }
}

@Composable
fun NetPanel() {
    // Screen size in pixels from Global, the same units as ballOffset.
    val screenSize = Offset(Global.screenWidth.toFloat(), Global.screenHeight.toFloat())
    val context = LocalContext.current
    //判断当前布局方向
    val isRtl: Boolean = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Full mode draws the pill with the ball over its start; thumbnail mode draws only the ball,
    // at the same offset.
    if (!showThumbnail) {
        Box(
            modifier = Modifier
                .offset {
                    // Reading ballOffset inside the offset lambda re-places the widget in the
                    // layout phase, so each drag step moves it without rebuilding its content.
                    ballOffset.round()
                }
                .pointerInput(Unit) {
                    detectDragGestures(
                        onDragEnd = {
                            // remember which half of the screen the panel was dropped on
                            hideOnRight = ballOffset.x > screenSize.x / 2
                        }
                    ) { change, dragAmount ->
                        change.consume()
                        // offset is mirrored in RTL layouts
                        val dx = if (isRtl) -dragAmount.x else dragAmount.x
                        // Example: in RTL a finger moving 10 px right gives dx = -10, so
                        // ballOffset.x drops by 10.
                        ballOffset += Offset(dx, dragAmount.y)
                    }
                }
                .clickable {
                    // Taps on the pill outside the ball land here; taps on the ball hit NetBall's
                    // own clickable, which opens the same page.
                    jumpToTrafficPage(context)
                },
            contentAlignment = Alignment.CenterStart
        ) {

            // Pill body: 108×34 dp with fully rounded ends, a diagonal gray gradient and a 1 dp
            // border. The ball is drawn after it, so it sits on top at the start edge.
            Box(
                modifier = Modifier
                    .size(contentWidth.dp, 34.dp)
                    .clip(RoundedCornerShape(100.dp, 100.dp, 100.dp, 100.dp))
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(col_D9D9D9, col_f4f4f4),
                            start = Offset.Zero,
                            end = Offset.Infinite
                        )
                    )
                    .border(
                        1.dp,
                        col_CFCFCF,
                        RoundedCornerShape(100.dp, 100.dp, 100.dp, 100.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                NetSpeedInfo()
            }
            NetBall(click = {
                jumpToTrafficPage(context)
            })
        }

    } else {
        // The thumbnail ball has no drag handler, so only a tap changes it.
        NetBall(
            modifier = Modifier
                .offset {
                    ballOffset.round()
                },
            {
                // expand the thumbnail back into the full panel at the screen edge
                showThumbnail = false
                // Keeps the current height and moves x back so the pill's right edge meets the
                // screen's right edge, as at start.
                ballOffset = Offset(screenSize.x - dp2px(contentWidth), ballOffset.y)
            }
        )

    }

}

@Composable
fun NetSpeedInfo() {
    // A separate collection of the same flow, also starting from an empty entity.
    val netInfo = TrafficListenManager.getFlow().collectAsState(initial = TrafficInfoEntity())

    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        // 56 dp is the 52 dp ball plus 4 dp, so the text starts just past the ball.
        Spacer(modifier = Modifier.width(56.dp))
        Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start) {
            // Each value joins the two parts of the formatBytes pair with no space between them;
            // unlike NetBall, formatBytes is called here without its second argument.
            val netUp =
                TrafficListenManager.formatBytes(netInfo.value.myAppTxBytes).let { "%s%s".format(it.first, it.second) }
            val netDown =
                TrafficListenManager.formatBytes(netInfo.value.myAppRxBytes).let { "%s%s".format(it.first, it.second) }
            // The 4 dp spacers above, between and below the two rows set the vertical spacing
            // inside the 34 dp pill.
            Spacer(modifier = Modifier.height(4.dp))
            // The upload row shows myAppTxBytes; the download row below shows myAppRxBytes.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_upload_traffic),
                    contentDescription = null
                )
                Text(
                    text = netUp,
                    fontSize = 9.sp,
                    color = col_7a7a7c,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_download_traffic),
                    contentDescription = null
                )
                Text(
                    text = netDown,
                    fontSize = 9.sp,
                    color = col_7a7a7c,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            Spacer(modifier = Modifier.height(4.dp))

        }

    }
}

@Preview
@Composable
fun PreviewNetPanel() {
    // Renders from whatever the shared top-level state holds, so the preview shows the current
    // mode and position.
    NetPanel()
}


/**
 * Both the pill and the ball route here: it opens TrafficActivity with the tag "home", then logs
 * the "network_traffic_click" event.
 */
fun jumpToTrafficPage(curContext: Context) {
    TrafficActivity.start(curContext,"home")
    //点击事件
    IEventLoggerManager.get().firebaseEvent("network_traffic_click")
}
