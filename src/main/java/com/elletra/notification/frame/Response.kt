/*
 * Pairs a Request with its outcome flags; the two extensions build the unsuccessful outcomes,
 * canceled or plainly failed, both leaving floating false.
 */
package com.elletra.notification.frame

data class Response(
	val request: Request,
	val success: Boolean,
	val canceled: Boolean,
	var floating: Boolean = false
) {
	override fun toString(): String {
		return "Response(request=$request, success=$success, canceled=$canceled, floating=$floating)"
	}
}

fun Request.canceled(): Response {
	return Response(this, success = false, canceled = true)
}

fun Request.failed(): Response {
	return Response(this, success = false, canceled = false)
}
