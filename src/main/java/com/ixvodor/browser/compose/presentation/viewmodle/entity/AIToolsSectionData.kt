package com.ixvodor.browser.compose.presentation.viewmodle.entity

// 板块数据
 data class AIToolsSectionData(
     val title: String,
     val items: List<AITool>
)
