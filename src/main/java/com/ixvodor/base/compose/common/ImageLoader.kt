package com.ixvodor.base.compose.common

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder

/**
 * Loads the image at [url] with Glide, cropped to [modifier]'s size; [placeholder] shows while it
 * loads and when it fails; [lambda] adjusts the request.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageLoader(
    modifier: Modifier = Modifier,
    url: String,
    placeholder: Placeholder? = null,
    lambda: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }
) {
    GlideImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = placeholder,
        failure = placeholder,
        requestBuilderTransform = lambda
    )
}
