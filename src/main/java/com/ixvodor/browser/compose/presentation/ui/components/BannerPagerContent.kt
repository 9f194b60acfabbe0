/*
 * Renders one page of a horizontal pager from a shared list of function entries, three entries per
 * page. It takes the page's slice of the list and places the entries left to right, each as an
 * icon above a one-line label, with the given spacing between them. A tap on an entry passes that
 * entry to onItemClick. If the last page has fewer than three entries, icon-sized spacers fill the
 * empty slots.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvodor.browser.compose.presentation.viewmodle.entity.FunctionIconEntity
import kotlin.math.min

/**
 * 轮播页内容，供 HorizontalPager 的 pageContent 调用。
 */
@Composable
fun PagerScope.BannerPagerContent(
    page: Int,
    functionList: ArrayList<FunctionIconEntity>,
    spacing: Dp,
    onItemClick: (FunctionIconEntity) -> Unit,
    iconSize: Dp
) {
    // Page p covers indices 3p up to min(3p+3, size). For example, with 7 entries page 2 gets only
    // index 6. subList returns a view backed by functionList rather than a copy. The page must
    // satisfy 3*page <= size, otherwise subList throws because fromIndex would exceed toIndex.
    val pageList = functionList.subList(page * 3,
        min((page + 1) * 3, functionList.size)
    )

    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // 每页的内容，从左开始排列
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 显示当前页的项目（最多3个）
            pageList.forEachIndexed { index, item ->
                // 功能图标和文字
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable {
                            onItemClick(item)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Crop scales the drawable to fill the square iconSize box and trims any
                    // overflow instead of leaving empty bands.
                    Image(
                        painter = painterResource(item.iconResId),
                        contentDescription = null,
                        modifier = Modifier.width(iconSize).height(iconSize),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The label is exactly as wide as the icon, so a long name is cut to one
                    // ellipsized line rather than widening the column.
                    Text(
                        text = item.name,
                        modifier = Modifier.width(iconSize),
                        color = Color(0xFF151515),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(800),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // 如果当前页不足3个，添加占位空间
            val remainingSlots = 3 - pageList.size
            // remainingSlots is 0 on a full page. With one entry it is 2, which adds two spacers,
            // and each spacer also takes a spacing gap from spacedBy.
            repeat(remainingSlots) {
                Spacer(modifier = Modifier.width(iconSize).height(iconSize))
            }
        }
    }
}
