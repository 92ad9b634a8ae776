/*
 * Wraps one file copy as a coroutine lambda over a CoroutineScope: it copies sourceFile to
 * destinationFile by absolute path with FileUtils.copyFile and returns that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.belbezo.callscreen.dialer.fake_call

import com.yalantis.ucrop.util.FileUtils
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class FakeCallAudioListActivityCopyFile2(val sourceFile: File, val destinationFile : File, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Builds a fresh instance through create and runs it at once with a success result of
        // Unit.
        return (create(scope, completion) as FakeCallAudioListActivityCopyFile2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Rethrows if resumed with a failure, before any copying starts.
        `$result`.getOrThrow()
        return FileUtils.copyFile(sourceFile.absolutePath, destinationFile.absolutePath
        )
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FakeCallAudioListActivityCopyFile2(sourceFile,destinationFile,completion as Continuation<Any?>)
    }

}
