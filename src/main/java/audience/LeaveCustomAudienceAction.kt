/*
 * Leaves a custom audience by passing the stored request to the owner's manager; a null manager
 * throws NullPointerException.
 */
package audience

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest

/** Action that leaves a custom audience. */
internal class LeaveCustomAudienceAction
internal constructor(
  private val owner: CustomAudienceOwner,
  private val request: LeaveCustomAudienceRequest
) {

  suspend fun execute() = owner.manager!!.leaveCustomAudience(request)
}
