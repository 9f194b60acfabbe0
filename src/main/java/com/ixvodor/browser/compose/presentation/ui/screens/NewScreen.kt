package com.ixvodor.browser.compose.presentation.ui.screens

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bumptech.glide.integration.compose.placeholder
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.compose.common.ImageLoader
import com.ixvodor.base.compose.theme.textColor
import com.ixvodor.browser.R
import com.ixvodor.browser.compose.presentation.ui.components.TransitionScaffoldBackground
import com.ixvodor.browser.compose.presentation.viewmodle.NewsViewModel
import com.ixvodor.browser.database.entity.NewsEntity
import java.net.URLDecoder

@Composable
fun NewHeader(
    modifier: Modifier = Modifier
) {
    // The status bar inset is applied before the height, so the 74dp header area sits below the
    // status bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(74.dp)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.news),
            modifier = Modifier.align(Alignment.CenterStart),
            color = textColor,
            fontSize = 28.sp,
            fontWeight = FontWeight.W800
        )
    }
}

@Composable
fun NewsCard(
    newsItem: NewsEntity
) {
    val context = LocalContext.current
    
    // clickable comes before padding, so the padded area is also part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { 
                // A null url ignores the tap without feedback. A blank url shows the copy_fail
                // toast and returns before any jump event is emitted.
                val url = newsItem.url ?: return@clickable
                if (url.isBlank()) {
                    Toast.makeText(context, context.getString(R.string.copy_fail), Toast.LENGTH_SHORT).show()
                    return@clickable
                }
                // 跳转浏览器
                GlobalEvent.emit(
                    GlobalEventData(event = GlobalEventType.JUMP_BROWSER, data = newsItem)
                )
            }
            .padding(horizontal = 20.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 左侧文本内容
        Column(
            modifier = Modifier.Companion.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title or date renders as empty text, keeping the card layout intact.
            Text(
                text = newsItem.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                fontWeight = FontWeight.W600,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = newsItem.createData ?: "",
                color = Color(0xFF7A7A7C),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // 右侧图片
        val imagePlaceholder = placeholder(painterResource(R.drawable.ic_news_placehodler))
        // Logs only when OPEN_LOGGER is true. The decoded URL goes to the log only, and a missing
        // thumbnail logs an empty string.
        BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
            Log.e("News_list_image_load", URLDecoder.decode(newsItem.thumbImage?.firstOrNull()?.url ?: ""), null)
        }
        // Only the first thumbnail is shown. The loader gets the raw, undecoded URL, or an empty
        // string when the list is null or empty.
        val imageUrl = newsItem.thumbImage?.firstOrNull()?.url ?: ""
        ImageLoader(
            modifier = Modifier
                .size(86.dp)
                .clip(RoundedCornerShape(12.dp)),
            url = imageUrl,
            placeholder = imagePlaceholder,
            lambda = remember(imageUrl) { { it } }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun NewsCardPreview() {
    NewsCard(
        newsItem = NewsEntity(
            title = "Manguiers,tigres du Bengale et dahl : notrre video ExperimentalGlid sur vo arbres en lndee",
            createData = "26 Jun",
        )
    )
}


@Composable
fun NewsListView(
    modifier: Modifier,
    state: LazyListState,
    list: List<NewsEntity>,
    model: NewsViewModel,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
    ) {
        NewsListItems(list, model)
    }
}


@Composable
fun NewsScreen(modifier: Modifier = Modifier, model: NewsViewModel = viewModel()) {
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Reading .value here recomposes the screen whenever pageState emits a new state.
    val stateView = model.pageState.collectAsState().value
    val context = LocalContext.current
    LaunchedEffect(context) { GlobalEvent.events.collect { GlobalEvent.handle(context, it) } }

    // The header value of 74.dp matches the height set in NewHeader and should change with it.
    TransitionScaffoldBackground(
        lazyListState = state,
        fadeDistance = 74.dp,
        content = {
            NewsScreenContent(modifier, stateView, state, model, scope)
        })
}


@Preview
@Composable
fun PreViewNewsHeader() {
    return NewHeader()
}


@Preview
@Composable
fun PreviewNewsScreen() {
    // The preview builds NewsViewModel directly instead of going through viewModel().
    NewsScreen(
        model = NewsViewModel()
    )
}
