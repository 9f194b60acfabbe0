/*
 * Joins a custom audience by passing the stored request to the owner's manager; a null manager
 * throws NullPointerException.
 */
package audience

import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest

/** Action that joins a custom audience. */
internal class JoinCustomAudienceAction
internal constructor(
  private val owner: CustomAudienceOwner,
  private val request: JoinCustomAudienceRequest
) {

  suspend fun execute() = owner.manager!!.joinCustomAudience(request)
}
