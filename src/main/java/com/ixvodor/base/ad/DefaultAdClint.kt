/*
 * A do-nothing ad client: load and cancel have no effect, and it never reports being loaded or
 * shown.
 */
package com.ixvodor.base.ad

import android.app.Activity
import android.app.Application

class DefaultAdClint : IAdClient {


    override fun load(context: Application) {

    }

    override fun loaded(): Boolean {
        return false
    }

    override fun show(activity: Activity?): Boolean {
        return false
    }

    override fun cancel() {

    }
}
