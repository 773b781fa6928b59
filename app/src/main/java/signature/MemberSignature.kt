/*
 * Two kinds of member signature render as text. A method shows as its name followed by its
 * descriptor, such as "get()I". A field shows as name, colon, descriptor, and toString always
 * returns format().
 */
package signature

sealed class MemberSignature {
    abstract val name: String
    abstract val desc: String
    abstract fun format(): String

    final override fun toString(): String = format()

    data class MethodSignature(
        override val name: String,
        override val desc: String
    ) : MemberSignature() {
        override fun format(): String = name + desc
    }

    data class FieldSignature(
        override val name: String,
        override val desc: String
    ) : MemberSignature() {
        override fun format(): String = "$name:$desc"
    }
}
