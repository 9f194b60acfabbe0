package callbacks

/** Function that always returns null. */
internal object EmptyCallback : () -> Any? {
    /**
     * Returns null with no side effects, so repeated calls are harmless.
     */
    override fun invoke() = null
}
