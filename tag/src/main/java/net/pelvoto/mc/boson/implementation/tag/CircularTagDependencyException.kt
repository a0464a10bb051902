/*
 * Unchecked exception whose message names a tag that depends, circularly, on itself.
 */
package net.pelvoto.mc.boson.implementation.tag

import net.pelvoto.mc.boson.api.id.NameSpacedString

internal class CircularTagDependencyException(name: NameSpacedString) : RuntimeException(
        "The tag $name specifies a circular dependency on itself: this cannot be resolved")
