/*
 * Reads every stored pending notification and turns each package's application icon into a bitmap,
 * using the bundled default icon when the lookup or cast fails, until six icons are gathered. The
 * full notification list and the icon list then go to NtfCleanTask on the main dispatcher, so
 * collect must run inside a coroutine.
 */
package app.cleanup

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.INtfCleanDataProvider
import com.elletra.notification.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MAX_CLEAN_BITMAP = 6

/**
 * 收集待清理通知对应的应用图标（最多 [MAX_CLEAN_BITMAP] 个），取不到时用默认图标，
 * 之后切到主线程启动或更新清理通知。
 */
class NtfIconCollector {
    suspend fun collect() {
        val packageManager = Global.cxt.packageManager
        val allNtf = INtfCleanDataProvider.get().queryAll()
        val bitmapList: MutableList<Bitmap?> = ArrayList()

        // Each iteration adds exactly one bitmap, so ten notifications yield six icons and three
        // yield three; reaching the cap falls through to break.
        for (i in allNtf.indices) {
            val ntf = allNtf[i]
            try {
                val pkgName = ntf.pkgName
                val appInfo = packageManager.getApplicationInfo(pkgName, 0)
                val drawable = packageManager.getApplicationIcon(appInfo)
                // An icon that is not a BitmapDrawable throws ClassCastException here and takes
                // the default-icon path.
                val bitmap = (drawable as BitmapDrawable).bitmap
                bitmapList.add(bitmap)
                if (bitmapList.size < MAX_CLEAN_BITMAP) {
                    continue
                }
            } catch (e: Exception) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(" ", "cant get app icon", null)
                }

                val drawable = Global.cxt.getDrawable(R.drawable.app_icon_default)
                val bitmap = (drawable as BitmapDrawable).bitmap
                bitmapList.add(bitmap)
                if (bitmapList.size < MAX_CLEAN_BITMAP) {
                    continue
                }
            }
            break
        }

        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                " ",
                "intercept nt size:" + allNtf.size + ",bmp size:" + bitmapList.size,
                null
            )
        }

        withContext(Dispatchers.Main) {
            NtfCleanTask(allNtf, bitmapList).execute()
        }
    }
}
