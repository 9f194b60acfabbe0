/*
 * Builds the browser's bottom-sheet menu in Compose: a two-column grid of shortcut cards, a block
 * of switch rows, an about row and a close button. On click, cards and rows pass the current
 * Context to top-level action functions such as dispatchMenuAction, openAboutPage and
 * requestDefaultBrowser, while the sheet itself calls onDismiss only from its close button. Switch
 * rows choose which switch to show by matching their title against resource strings. Each switch
 * reads its on/off state from a helper or preference during composition, so the picture reflects
 * the value seen at the last composition.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import kotlin.jvm.internal.Ref
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.base.utils.stringRes
import com.ixvodor.browser.R
import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.guide.canShowFloatWindowFunction

/**
 * 菜单项数据模型
 */
data class MenuItem(val title: String, val iconResId: Int)

/**
 * Stacks the sections in a fixed order: grid, divider, switch rows, divider, about row, close
 * button. This composable invokes onDismiss only from the close button and leaves every other
 * click to the item composables below.
 */
@Composable
fun MenuBottomSheet(onDismiss: () -> Unit) {
    /**
     * Padding comes after background, so the light grey fill reaches the sheet edges while content
     * sits 20 dp inside. Grid items are keyed by title, so titles in MenuItems.bottomMenuItems
     * must be unique. Each card receives only a title and an icon, and its click action is later
     * resolved from that title.
     */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFF8F8F8))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 菜单项网格
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = {
                items(MenuItems.bottomMenuItems, key = { it.item.title }) { item ->
                    SettingsCard(item.item.title, item.item.iconResId)
                }
            }
        )

        // 分隔线
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 14.dp),
            thickness = 1.dp,
            color = Color.Gray.copy(alpha = 0.3f)
        )

        // 设置区域
        Column {
            // 设为默认
            SettingsToggleItem(stringResource(R.string.popup_set_default), R.drawable.ic_pop_df_home)

            // 网络流量
            SettingsToggleItem(stringResource(R.string.network_traffic), R.drawable.ic_pop_net_tra_home)

            // 悬浮窗（Android 10 以上）
            if (Build.VERSION.SDK_INT >= 29){
                // This row is added only from API 29 up. Even then it gets a switch only when
                // canShowFloatWindowFunction() is true inside SettingsToggleItem.
                SettingsToggleItem(stringResource(R.string.floating_window), R.drawable.ic_pop_fw_home)
            }

            // 通知清理
            SettingsToggleItem(stringResource(com.ixvodor.base.R.string.notify_clean), R.drawable.ic_pop_noti_home)
        }

        // 分隔线
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 14.dp),
            thickness = 1.dp,
            color = Color.Gray.copy(alpha = 0.3f)
        )

        // 关于
        SettingsItem(stringResource(R.string.popup_about), R.drawable.ic_pop_about_home)

        // 关闭按钮
        Spacer(modifier = Modifier.height(20.dp))
        // Filling the width and aligning to BottomCenter centres the close button horizontally.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Background precedes padding, so the white rounded pill also covers the 10 dp
            // horizontal padding around the icon.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(vertical = 0.dp, horizontal = 10.dp),
                content = {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            )
        }
    }
}

/**
 * Renders one grid card. A click passes the displayed title to dispatchMenuAction, so the action
 * taken depends on that exact string.
 */
@Composable
fun SettingsCard(title: String, iconResId: Int) {
    // The Context is read at composition and captured by the click lambda.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .height(46.dp)
            .clickable(
                onClick = { dispatchMenuAction(context, title) },
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The title may wrap to two lines. includeFontPadding = false drops the extra platform
            // font padding, keeping text tighter inside the fixed 46 dp card height.
            Text(
                text = title,
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                maxLines = 2,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * Row for the about entry. Whatever title and icon it gets, its click always calls openAboutPage.
 */
@Composable
fun SettingsItem(title: String, iconResId: Int) {
    val context = LocalContext.current
    // Clickable comes after padding, so the 10 dp horizontal inset lies outside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 0.dp, horizontal = 10.dp)
            .clickable(onClick = { openAboutPage(context) }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.W600
        )
    }
}

/**
 * Row with icon, label and an optional trailing switch. The switch kind is chosen by comparing
 * title with four resource strings in turn, and the first match wins. A title matching none leaves
 * the row without a switch, so callers must pass the resolved resource text, as MenuBottomSheet
 * does with stringResource.
 */
@Composable
fun SettingsToggleItem(
    title: String,
    iconResId: Int
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.W600
        )
        // The weight takes all leftover width and pushes the switch to the end, which leaves
        // SpaceBetween no spare space to distribute.
        Spacer(modifier = Modifier.weight(1f))
        // Shows checked when BrowserHelper reports this app as the default browser, and tapping
        // calls requestDefaultBrowser.
        if (title == R.string.popup_set_default.stringRes()) {
            Image(
                painter = painterResource(
                    if (BrowserHelper.defaultBrowserIsMySelf()) R.drawable.ic_switch_checked_home else R.drawable.ic_switch_unchecked_home
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clickable(onClick = { requestDefaultBrowser(context) })
            )
        } else if (title == R.string.network_traffic.stringRes()) {
            // The stored flag defaults to true, so the switch shows on until the preference holds
            // false.
            val networkTrafficOpen = PrefHelper.read("network_traffic", true)
            // The click handler is a NetworkTrafficToggle built around a mutable BooleanRef seeded
            // with the value just read. This gives the handler a holder for the state that
            // outlives this composition.
            Image(
                painter = painterResource(
                    if (networkTrafficOpen) R.drawable.ic_switch_checked_home else R.drawable.ic_switch_unchecked_home
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clickable(
                    onClick = NetworkTrafficToggle(Ref.BooleanRef().apply { element = networkTrafficOpen })
                )
            )
        } else if (title == R.string.floating_window.stringRes()) {
            // When canShowFloatWindowFunction() is false, the row keeps its icon and label but
            // gets no switch.
            if (canShowFloatWindowFunction()){
                // 悬浮窗权限处理
                val hasFloatPermission = NotificationPermUtil.allowFloatingPermission(context)
                // Checked mirrors whether floating-window permission is granted at composition
                // time, and the click passes that same value to requestFloatingPermission.
                Image(
                    painter = painterResource(
                        if (hasFloatPermission) R.drawable.ic_switch_checked_home else R.drawable.ic_switch_unchecked_home
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(onClick = { requestFloatingPermission(context, hasFloatPermission) })
                )
            }
        } else if (title == com.ixvodor.base.R.string.notify_clean.stringRes()) {
            // Checked reflects whether notification listener access is enabled. The click only
            // opens the listener settings, so the switch image changes only when this row
            // recomposes and reads the state again.
            val isNotifyEnabled = NotificationPermUtil.isNotificationServiceEnabled(context)
            Image(
                painter = painterResource(
                    if (isNotifyEnabled) R.drawable.ic_switch_checked_home else R.drawable.ic_switch_unchecked_home
                ),
                contentDescription = null,
                modifier = Modifier.size(40.dp).clickable(onClick = { openNotificationListenerSettings(context) })
            )
        }
    }
}
