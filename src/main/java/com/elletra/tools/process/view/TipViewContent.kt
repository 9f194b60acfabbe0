/*
 * Builds the process screen shown under a tip: a gray column with a memory gauge, unit and usage
 * text, then a white rounded panel with the background app list and a pinned bottom button. The
 * offset state is read to place TipView and written by the list's callback, so list updates move
 * the tip. The gauge's empty mode comes from a plain boolean reference.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixvodor.tools.R
import com.elletra.tools.process.ProcessViewModel

import kotlin.jvm.internal.Ref

/**
 * Holds the inputs for each composition: the shared tip offset state, a progress snapshot, the
 * view model passed to the list, and the gauge's empty flag.
 */
class TipViewContent(
    private val tipOffsetState: MutableState<Offset>,
    private val progressData: ProcessViewModel.ProgressData,
    private val viewModel: ProcessViewModel,
    private val tipFlagRef: Ref.BooleanRef,
) {
    @Composable
    operator fun invoke(scaffoldPadding: PaddingValues) {
        // Reading the offset state here subscribes this composition to it, so each value the list
        // callback writes recomposes and repositions TipView.
        TipView(tipOffsetState.value) {
            val context = LocalContext.current
            Column(
                Modifier
                    .background(Color(0xFFF3F4F6))
                    .fillMaxSize()
                , Arrangement.Top, Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(58.dp))
                // Recomputed on every recomposition from totalMem and useValues, since nothing
                // remembers it.
                val segments = determineGaugeSegments(
                    totalMemory = progressData.totalMem.toFloat(),
                    usedMemory = progressData.useValues
                )
                // Read once per composition; a BooleanRef is not snapshot state, so changing it
                // alone does not trigger recomposition.
                val tipFlag = tipFlagRef.element
                ProcessGauge(progressData.useMem.toFloat(), progressData.totalMem.toFloat(), segments, Modifier.padding(horizontal = 42.dp).height(150.dp), isEmpty = tipFlag)
                Spacer(Modifier.height(10.dp))
                Text(
                    stringResource(R.string.process_unit),
                    color = Color(0xFF4F5162),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.height(16.dp))
                Text(progressData.useText.toString(), fontSize = 48.sp, fontWeight = FontWeight.W600, lineHeight = 48.sp)
                Text(
                    stringResource(R.string.process_mem_used),
                    color = Color(0xFF4F5162),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Only the top corners are rounded, giving the white panel a sheet-like edge over
                // the gray background.
                Box(
                    modifier =
                        Modifier
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                            .fillMaxSize()
                            .background(Color.White)
                    ,
                    contentAlignment = Alignment.TopStart
                ){
                    // 后台运行应用列表
                    BackgroundAppsList(viewModel = viewModel, callbackSize = { tipOffsetState.value = it })
                    // Declared after the list in the same Box, so this 68dp bar aligned to the
                    // bottom draws over the list's last rows.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .shadow(
                                elevation = 2.dp,
                            ).background(Color.White)
                            .align(Alignment.BottomCenter)
                            .height(68.dp)
                        ,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The context is captured inside TipView's content lambda above, so the
                        // skip action receives it.
                        BottomGradientButton(onClick = SkipClickAction(context))
                    }
                }
            }
        }

    }
}
