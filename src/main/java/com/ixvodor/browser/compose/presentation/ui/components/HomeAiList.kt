/*
 * Renders the home screen's grid of AI tools with Compose. AIToolsList observes the view model's
 * aiListLiveData and, once it holds a non-empty list, stacks one AIToolsSection per entry inside a
 * white rounded card. Each section shows its title, splits its items into rows of three, and wraps
 * each AIToolItem in a clickable tile whose action comes from AiToolClickHandler. Only the first
 * section shows an expand or collapse icon, which reads aiListIsExpanded and calls toggleExpanded
 * on the shared view model. YourScreen is a preview entry that gets the view model through
 * viewModel().
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ixvodor.browser.R
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AITool
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AIToolsSectionData

/// 每一个AI工具图标和名称的UI
@Composable
fun AIToolItem(tool: AITool, modifier: Modifier = Modifier) {
    // The row ignores the modifier parameter and fills whatever space the enclosing tile gives it.
    // Padding comes before background, so the grey rounded fill is inset 10 dp on each side.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp, vertical = 0.dp)
            .background(Color(0xfff8f8f8),
                RoundedCornerShape(8.dp)
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription hides the icon from accessibility services, so the tool name
        // next to it is the only label.
        Image(
            painter = painterResource(tool.iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
        )
        Text(
            text = tool.name,
            color = Color(0xff151515),
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 13.sp
        )
    }
}

// 每一个AI工具类的UI页面
@Composable
fun AIToolsList(
    viewModel: HomeScreenViewModel
) {
    // observeAsState yields null until the LiveData emits, so the first composition can draw
    // nothing.
    val aiToolsListBeanList by viewModel.aiListLiveData.observeAsState()
    val sections = aiToolsListBeanList
    // Both a null value and an empty list skip the card entirely.
    if(sections != null){
        if(sections!!.isNotEmpty()){
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp)
                    .background(Color(Color.White.value),
                        RoundedCornerShape(8.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The loop passes the position so that only section 0 draws the toggle icon.
                for (i in sections!!.indices) {
                    val section = sections!![i]
                    AIToolsSection(
                        index = i,
                        title = section.title,
                        items = section.items,
                        viewModel = viewModel
                    )
                }
                // This spacer adds 8 dp below the last section, inside the white card.
                Spacer(modifier = Modifier
                    .height(8.dp))
            }
        }

    }
}

@Composable
fun AIToolsSection(index : Int = 1, title: String, items: List<AITool>, viewModel: HomeScreenViewModel) {
    // Every section collects the shared expanded flag, but only the section with index 0 reads it,
    // to pick its icon.
    val isExpanded by viewModel.aiListIsExpanded.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight(800)
            )
            // The default index of 1 means a caller that omits index gets no toggle.
            if(index == 0){
                // A click calls toggleExpanded. The new value comes back through collectAsState
                // and recomposes this icon, which switches between the unexpand and expand
                // drawables.
                Image(
                    painter = painterResource(
                        if (isExpanded)
                            R.drawable.ic_main_ai_list_unexpand // 收起图标
                        else R.drawable.ic_main_ai_list_expand // 展开图标
                    ),
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { viewModel.toggleExpanded() } // 添加点击事件
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(3) splits, for example, 7 items into rows of 3, 3 and 1.
            items.chunked(3).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tile's weight(1f) is shared only among the tiles present in its row, so
                    // a lone item in the last row takes the full row width. aspectRatio(3f) then
                    // makes the tile's height one third of its width.
                    rowItems.forEach { item ->
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(3f)
                                .wrapContentSize()
                                .background(Color(0xfff8f8f8),
                                    RoundedCornerShape(8.dp)
                                )
                                .clickable(onClick = AiToolClickHandler(item, context)),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AIToolItem(tool = item)
                        }
                    }
                }
            }
        }
    }
}

// 在你的页面中使用
@Preview
@Composable
fun YourScreen() {
    // viewModel() gets or creates the instance scoped to the nearest ViewModelStoreOwner. Every
    // section receives this same instance.
    val viewModel: HomeScreenViewModel = viewModel()
    AIToolsList(viewModel)
}
