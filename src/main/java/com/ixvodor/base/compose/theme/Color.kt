package com.ixvodor.base.compose.theme

import androidx.compose.ui.graphics.Color

/** The app's main colour (buttons, progress, selection). */
val primary60 = Color(0xFF2F80ED)

/** Body text. */
val textColor = Color(0xFF222222)

// Named by their values, as the screens use them.
val col_46C35A = Color(0xFF46C35A)
val col_7a7a7c = Color(0xFF7A7A7C)
val col_CFCFCF = Color(0xFFCFCFCF)
val col_D9D9D9 = Color(0xFFD9D9D9)
val col_f4f4f4 = Color(0xFFF4F4F4)
