/*
 * Sets a transparent system bar, then renders the bottom navigation bar built from
 * bottomNavItems() with the caller's modifier.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixvodor.base.compose.common.LocalNavController
import com.ixvodor.base.compose.common.NavigationController
import com.ixvodor.base.compose.common.SetSystemStateBarColor

@Composable
fun MainScreenContent(
    navController: NavigationController,
    modifier: Modifier = Modifier
) {
    SetSystemStateBarColor(Color.Transparent, true)
    // Descendants of the bar read navController from LocalNavController instead of taking it as a
    // parameter.
    CompositionLocalProvider(
        LocalNavController provides navController,
    ) {
        BottomNavigationBar(modifier = modifier, bottomNavItems = bottomNavItems())
    }
}
