/*
 * Returns the view's parent if that parent is a View, otherwise null.
 */
package app.view.hierarchy

import android.view.View

object ParentViewFinder : (View) -> View? {
    override fun invoke(view: View): View? {
        return view.parent as? View
    }
}
