/*
 * Small stateless top-level helpers, each wrapping one or two calls on its receiver and arguments.
 * They cover integer arithmetic, string building, map insertion, provider registration, parameter
 * null checks and writing to a bundle.
 */
@file:JvmName("b_2")

package android.support.v4.media

import android.os.Bundle

import category.CategorySpinnerListener

import config.AppConfig

import dialog.DismissListener

import java.io.IOException
import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

import app.cast.ui.PlayerFragment
import player.PlayerFunction

import app.model.ResumeResponse

import runtime.Node
import runtime.Scope
import runtime.Slot

/**
 * Multiplies first, then adds, then scales: 2.a(3, 1, 4) gives (6 + 1) * 4 = 28.
 */
fun Int.a(multiplier: Int, addend: Int, factor: Int): Int =
    (this * multiplier + addend) * factor

fun String.b(shift: Int, factor: Int): Int =
    (hashCode() + shift) * factor

/**
 * Subtracts the position from value, so value 100 with position 30 gives 70.
 */
fun ResumeResponse.c(value: Int): Int =
    value - getPosition().toInt()

/**
 * Throws NullPointerException when the receiver is null, so a null result is never returned.
 */
fun Int?.d(other: Int): Int? = this!! - other

fun PlayerFragment.e(func: PlayerFunction): Any? = func.apply(this)

/**
 * Appends to whatever the builder already holds, so earlier content becomes part of the result.
 */
fun IOException.f(builder: StringBuilder): String {
    builder.append(message)
    return builder.toString()
}

fun Int.g(value: Int, listener: DismissListener, map: HashMap<Int?, CategorySpinnerListener>, key: Int?) {
    // Replaces any listener already stored under the same key, including a null key.
    map[key] = CategorySpinnerListener(this, value, listener)
}

fun h(builder: StringBuilder, prefix: String, suffix: String, provider: ConfigurableProvider, name: String) {
    builder.append(prefix)
    builder.append(suffix)
    // The algorithm value is the builder's prior content plus prefix and suffix.
    provider.addAlgorithm(name, builder.toString())
}

fun i(
    value1: Node?, name1: String?, value2: Scope?, name2: String?, value3: Slot?, name3: String?
) {
    // Checks run in order, so the first null parameter throws and the later ones are not checked.
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    Intrinsics.checkNotNullParameter(value3, name3)
}

fun AppConfig.j(bundle: Bundle, key: String) {
    bundle.putString(key, getSettings().getResolverKey())
}
