/*
 * Shows a titled, swipeable strip of main-function cards for the home screen, fed by the view
 * model's mainFunctionLiveData. The list is split into chunks of three, and each chunk becomes one
 * pager page holding a LazyRow of cards. The same PagerState drives both the HorizontalPager and
 * the dot indicator in the header row, so swiping moves the filled dot. Card clicks go to the
 * caller's itemClick with the item's ModuleType.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixvodor.browser.AppResources
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType

/**
 * 预览界面
 */
@Preview
@Composable
fun BannerLayoutShow() {
    // The preview gets its view model through the Compose viewModel() lookup rather than taking
    // one as a parameter.
    val model = viewModel<HomeScreenViewModel>()
    MaterialTheme {
        // The empty lambda means card clicks in the preview do nothing.
        BannerLayoutWithIndicator(viewModel = model) {}
    }
}


/**
 * Emits nothing while the LiveData has no value yet or holds an empty list.
 */
@Composable
fun BannerLayoutWithIndicator(viewModel: HomeScreenViewModel, itemClick: (moduleType: ModuleType) -> Unit) {
    // observeAsState gives null until the LiveData first emits, so the let block below is skipped
    // and nothing is drawn.
    val mainFunctionLiveData = viewModel.mainFunctionLiveData.observeAsState()
    mainFunctionLiveData.value?.let { mainFunctions ->
        if (mainFunctions.isEmpty()) {
            // Because let is inline, this return leaves the whole composable, not just the lambda.
            return
        }
        // Pages are capped at three. For example, 7 items give chunks of 3, 3 and 1, so there are
        // 3 pages. With 12 items there are 4 chunks, but still only 3 pages, so only the first
        // nine items appear.
        val totalPages = minOf(3, mainFunctions.chunked(3).size)
        // pageCount is passed as a lambda that reads totalPages.
        val pageState = rememberPagerState(pageCount = { totalPages })
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 50.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the title at the start and the dots at the end, 20dp in from the
            // right edge.
            Row(
                Modifier
                    .padding(end = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = AppResources.string.home_main_function_desc),
                    color = Color(0xff151515),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W800
                )
                // This shares pageState with the pager below, so the filled dot follows the
                // settled page.
                HorizontalPagerIndicator(
                    pagerState = pageState,
                    activeColor = Color(0xff141414),
                    inactiveColor = Color.Transparent,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    indicatorSpacing = 8.dp,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            val visibleItems = 3.5f // 同时显示的卡片数量
            val spacing = 16.dp // 卡片间隔
            val paddingEnd = 0.dp // 每页右侧留出空间以显示算法滑动的效果
            val horizontalPadding = 0.dp
            // The width comes from the whole screen's configuration, not from the width this
            // composable is given.
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            // On a 360dp screen: 360 minus 16 times 2.5 is 320. That divided by 3.5 is about 91.4,
            // and minus 10 gives about 81.4dp per card.
            val itemWidth = (screenWidth - (spacing * (visibleItems - 1))) / visibleItems - 10.dp

            // The end content padding of half a card shows part of the next page. The negative
            // page spacing, about -8.1dp on a 360dp screen, pulls pages slightly over each other.
            HorizontalPager(
                state = pageState,
                modifier = Modifier
                    .padding(end = paddingEnd)
                    .fillMaxWidth()
                    .height(220.dp),
                contentPadding = PaddingValues(
                    start = horizontalPadding,
                    end = itemWidth / 2
                ),
                pageSpacing = -itemWidth * 0.1f, // 调整为适当的负值
            ) { page ->
                LazyRow(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                ) {
                    // The index is always in range because page is below totalPages, which never
                    // exceeds the chunk count. moduleType must be unique within a chunk, since a
                    // LazyRow rejects duplicate keys.
                    items(
                        items = mainFunctions.chunked(3)[page],
                        key = { it.moduleType },
                    ) { item ->
                        // 计算当前卡片在一页中的位置
                        val pageNumber = 0
                        // pageNumber is fixed at 0, so offset is always minus the page index. For
                        // example, page 2 gives -2.0.
                        val offset = pageNumber.toFloat() - page.toFloat()
                        BannerLayoutShowContent(
                            item = item,
                            contentPadding = 0.dp,
                            itemWidth = itemWidth,
                            offset = offset,
                            itemClick = itemClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * 自定义 Pager 指示器组件
 * @param pagerState PagerState - 分页状态
 * @param modifier Modifier - 自定义修饰符
 * @param activeColor Color - 活动指示器颜色
 * @param inactiveColor Color - 非活动指示器颜色
 * @param indicatorWidth Dp - 每个指示器的宽度
 * @param indicatorHeight Dp - 每个指示器的高度
 * @param indicatorSpacing Dp - 指示器之间的间隔
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Black,
    inactiveColor: Color = Color.LightGray,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = 8.dp,
    indicatorSpacing: Dp = 4.dp,
) {
    // Reading currentPage here makes the dots recompose when the pager moves to another page.
    val currentPage = pagerState.currentPage
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The number of dots follows pageCount, so it is one per chunk here, at most three. Every
        // dot keeps a 1dp border in activeColor, so a transparent inactive colour still draws a
        // ring.
        repeat(pagerState.pageCount) { index ->
            Box(
                modifier = Modifier
                    .size(indicatorWidth, indicatorHeight)
                    .border(BorderStroke(1.dp, activeColor), CircleShape)
                    .background(
                        color = if (currentPage == index) activeColor else inactiveColor,
                        shape = CircleShape
                    )
            )
            // Each dot is followed by a gap of half the spacing, including the last dot. With 8dp
            // this gives 4dp between dots and 4dp of trailing space.
            Spacer(modifier = Modifier.width(indicatorSpacing / 2))
        }
    }
}
