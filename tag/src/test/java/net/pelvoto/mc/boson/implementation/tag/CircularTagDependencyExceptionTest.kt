/*
 * Checks that the error for a circular tag dependency opens its message with the tag written as
 * namespace:path, here boson:ores.
 */
package net.pelvoto.mc.boson.implementation.tag

import net.pelvoto.mc.boson.api.id.NameSpacedString
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CircularTagDependencyExceptionTest {
    @Test
    fun messageNamesTheTag() {
        val message = CircularTagDependencyException(NameSpacedString("boson", "ores")).message!!
        assertTrue(message.startsWith("The tag boson:ores specifies a circular dependency"), message)
    }
}
