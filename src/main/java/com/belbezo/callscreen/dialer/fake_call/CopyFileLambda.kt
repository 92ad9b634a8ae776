/*
 * Copies one file to another as a suspending function object, returning true when the copy
 * finishes and false when it throws an IOException.
 */
package com.belbezo.callscreen.dialer.fake_call

import com.yalantis.ucrop.util.FileUtils

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope

class CopyFileLambda(private val sourceFile: File,private val destinationFile: File): suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return try {
            FileUtils.copyFile(sourceFile.absolutePath,destinationFile.absolutePath)
            true
        } catch (e: IOException) {
            false
        }
    }
}
