package net.pelvoto.mc.boson.api.id

/**
 * A name made of a namespace and a path, written `namespace:path`.
 */
class NameSpacedString(val nameSpace: String, val path: String) {
    override fun toString() = "$nameSpace:$path"
}
