// Stand-in for the document viewer (com.prilaria.render.DocViewerActivity), whose office/PDF renderer
// is outside this project and is not rebuilt: it shows the file's name and type, an image file as
// the image, a text file's text, and a plain message for any other type.
package com.prilaria.render

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows the document at the intent's data. */
class DocViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doc_viewer_stand_in)
        val uri = intent.data ?: return finish()
        val name = displayName(uri)
        val type = contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"
        findViewById<TextView>(R.id.doc_name).text = name
        findViewById<TextView>(R.id.doc_type).text = type
        val content = findViewById<TextView>(R.id.doc_content)
        when {
            type.startsWith("image/") -> findViewById<ImageView>(R.id.doc_image).apply {
                visibility = View.VISIBLE
                setImageBitmap(contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream))
            }
            type.startsWith("text/") -> content.text = contentResolver.openInputStream(uri)?.use { it.reader().readText() }
            else -> content.text = getString(R.string.doc_viewer_no_preview)
        }
        findViewById<View>(R.id.doc_back).setOnClickListener { finish() }
    }

    private fun displayName(uri: Uri): String =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()

    companion object {
        /** Opens [uri] in the viewer. */
        fun launch(activity: Activity, uri: Uri) {
            activity.startActivity(Intent(activity, DocViewerActivity::class.java).setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        }
    }
}
