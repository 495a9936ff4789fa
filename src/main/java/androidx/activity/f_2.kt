/*
 * Stateless top-level helpers for string concatenation, reflective property references, warning
 * logs and parameter null checks. i() gives b_2's kind 7 branch its ClassCastException.
 */
@file:JvmName("f_2")

package androidx.activity

import com.google.protobuf.DescriptorProtos
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.measurement.internal.zzfr

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

import kotlin.reflect.KProperty

/**
 * Overflow wraps silently, following ordinary Int arithmetic.
 */
fun a(a: Int, b: Int, c: Int, d: Int): Int = (a + b + c + d)

/**
 * An index outside the message type list throws IndexOutOfBoundsException.
 */
fun b(index: Int): Any = DescriptorProtos.getDescriptor().messageTypes[index]

/**
 * Capacity only presizes the builder, so the result equals other.
 */
fun c(capacity: Int, other: String): String {
    return StringBuilder(capacity).append(other).toString()
}

fun String.d(other: Any?): String {
    // A null argument is appended as the text "null".
    return StringBuilder(this).append(other).toString()
}

fun String.e(other: String, other1: String): String {
    return "$this$other$other1"
}

fun Class<*>.f(name: String, signature: String, arity: Int): KProperty<*> {
    return Reflection.property1(PropertyReference1Impl(this, name, signature, arity))
}

/**
 * Always throws, whatever its arguments.
 */
fun Int.g(div: Int, other: Class<*>) {
    throw NullPointerException()
}

fun zzfr.h(message: String) {
    zzay().zzj().zza(message)
}

/**
 * Returns normally only for null, so a null receiver passes through silently.
 */
fun Any?.i() {
    if (this != null) {
        throw ClassCastException()
    }
}

fun String.j(suffix: String, tag: String) {
    Log.w(tag, StringBuilder(this).append(suffix).toString())
}

fun k(
    value1: String?, name1: String?, value2: String?, name2: String?,
    value3: String?, name3: String?, value4: String?, name4: String?
) {
    // The first null value throws, naming that parameter, and later values are left unchecked.
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    Intrinsics.checkNotNullParameter(value3, name3)
    Intrinsics.checkNotNullParameter(value4, name4)
}
