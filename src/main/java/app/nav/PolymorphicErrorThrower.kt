/*
 * A no-argument function object that always throws IllegalArgumentException, usable wherever a ()
 * -> Nothing callback is expected, to reject a polymorphic serializer.
 */
package app.nav

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.capturedKClass

class PolymorphicErrorThrower(
    val serializer: KSerializer<*>,
    val mode: Int,
) : () -> Nothing {
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(): Nothing {
        // Mode 0 reports the serializer itself for argument generation; every other value,
        // including negatives, names the captured class for route patterns.
        when (mode) {
            0 -> throw IllegalArgumentException(
                "Cannot generate NavArguments for polymorphic serializer $serializer. " +
                        "Arguments can only be generated from concrete classes or objects."
            )

            else -> throw IllegalArgumentException(
                "Cannot generate route pattern from polymorphic class ${serializer.descriptor.capturedKClass?.simpleName}. " +
                        "Routes can only be generated from concrete classes or objects."
            )
        }
    }
}
