/*
 * A multipurpose holder: each constructor sets type and fills payload and flag. Most methods cast
 * payload to the one class they work on, so a method only works on holders built with that
 * payload. Key sets and maps are filled and then frozen by buildSet or build. A DiskCache payload
 * drives a file-tree walk that keeps only current cache entries. A TextBuilder payload receives
 * numbers and quoted, escaped strings, and a synchronized list tracks capture request futures for
 * cancelling or combining. Other methods open DRM sessions with retries, close menus, judge text
 * direction and look for root tools.
 */
package app.callbacks

import android.content.pm.PackageManager
import android.hardware.camera2.CameraCaptureSession
import android.location.Location
import android.os.Build
import android.media.UnsupportedSchemeException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray

import bidi.DirectionAlgorithm

import bitmaps.RecycleCallback
import bitmaps.Recyclable

import capture.CompositeCaptureCallback

import com.facebook.imagepipeline.nativecode.b_2
import com.facebook.react.bridge.ReactApplicationContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import common.Checks

import config.ConfigHolder

import datasource.SourceFactory

import diskcache.DiskCache

import drm.DrmException
import drm.DrmManager
import drm.DrmProvider
import drm.DrmWrapper

import drmconfig.DrmConfig

import drmsupport.DrmProviderAdapter

import executors.CameraExecutors

import filetree.TreeVisitor

import functions.FunctionAdapter

import holders.CompositeHolder

import jsonescape.EscapeTable

import media.KeySet

import mediautil.DeviceInfo
import mediautil.MediaChecks

import menus.MenuCallback
import menus.MenuModel

import ranges.Progressions

import rootcheck.SuPaths

import support.ErrorPolicy
import support.TextBuilder

import windowing.ActionMenuHost

import java.io.File
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.UUID

open class VariantHolder : TreeVisitor, MenuCallback {
    @JvmField var type: Int = 0
    @JvmField var payload: Any? = null
    /**
     * Its meaning depends on the mode: map open for putEntry, key set frozen, recycle in progress,
     * inside the cache version directory, request monitoring on, menu close in progress, force DRM
     * level L3, default text direction, or horizontal reversal in toString.
     */
    @JvmField var flag: Boolean = false
    companion object {

        /**
         * Checks every base path from SuPaths.all() for a file named s. It logs each hit and keeps
         * checking, returning true if any path has the file.
         */
        @JvmStatic
        fun detectBinary(s: String): Boolean {
            val rootPaths = SuPaths.all()
            var result = false
            for (basePath in rootPaths) {
                val path = basePath + s
                if (File(basePath, s).exists()) {
                    b_2.C("$path binary detected!")
                    result = true
                }
            }
            return result
        }
    }
    /**
     * The second argument is not read; payload stays null and flag false.
     */
    constructor(type: Int, unused: Boolean) {
        this.type = type
    }
    constructor(payload: Any?, type: Int) {
        this.type = type
        this.payload = payload
    }
    /**
     * marker is not read; this form always starts with flag set.
     */
    constructor(payload: Any?, type: Int, marker: Boolean) {
        this.type = type
        this.payload = payload
        this.flag = true
    }
    constructor(payload: Any?, flag: Boolean, type: Int) {
        this.type = type
        this.flag = flag
        this.payload = payload
    }

    /**
     * Type 4 leaves payload empty and type 13 starts a key set for addKey. Any other type gets a
     * main-looper Handler used by recycleLater.
     */
    constructor(type: Int) {
        this.type = type
        when(type){
            4 -> {
                this.payload = null
                this.flag = false
            }
            13 -> {
                this.payload = SparseBooleanArray()
            }
            else -> {
                this.payload = Handler(Looper.getMainLooper(), RecycleCallback(0))
            }
        }
    }

    /**
     * The synchronized list holds the request futures used by wrapCaptureCallback, cancelAll and
     * combineAll. flag decides whether wrapCaptureCallback monitors at all.
     */
    constructor(monitoring: Boolean) {
        this.type = 0
        this.payload = Collections.synchronizedList(ArrayList<Any?>())
        this.flag = monitoring
    }
    constructor(algorithm: DirectionAlgorithm, flag: Boolean) {
        this.type = 3
        this.payload = algorithm
        this.flag = flag
    }
    constructor(flag: Boolean, text: String) {
        this.type = 8
        this.flag = flag
        this.payload = text
    }

    constructor(config: ConfigHolder) {
        this.type = 9
        this.flag = false
        this.payload = config
    }
    /**
     * Accepted only while flag is true. build clears flag, so a put after build throws.
     */
    fun putEntry(key: Any?, value: Serializable?) {
        if (!this.flag)
            throw IllegalStateException("Underlying map has already been built")
        (payload as HashMap<Any?, Any?>).put(key, value)
    }
    fun onIdle() {}
    /**
     * flag marks a recycle in progress. A nested call from the same thread during
     * resource.recycle, or any call with deferred set, posts message 1 to the main-thread Handler
     * instead of recycling inline.
     */
    @Synchronized
    fun recycleLater(resource: Recyclable, deferred: Boolean) {
        if (this.flag || deferred) {
            (this.payload as Handler).obtainMessage(1, resource).sendToTarget()
            return
        }
        this.flag = true
        resource.recycle()
        this.flag = false
    }
    /**
     * Cancels from a copy, so changes to payload made by listeners while futures are cancelled do
     * not disturb the loop.
     */
    fun cancelAll() {
        val list = LinkedList<Any>(payload as List<Any>)
        while (!list.isEmpty()) {
            (list.poll() as ListenableFuture<*>).cancel(true)
        }
    }
    fun onRelease() {}
    /**
     * Keys are rejected once buildSet has set flag, so the KeySet never sees later additions;
     * buildSet itself may run only once.
     */
    fun addKey(key: Int) {
        MediaChecks.checkState(!flag)
            (payload as SparseBooleanArray).append(key, true)
    }
    /**
     * Hands the map out once: build clears flag, so a second build or a later putEntry throws.
     */
    fun build(): HashMap<*, *> {
        if (!this.flag)
            throw IllegalStateException("Underlying map has already been built")
        this.flag = false
        return payload as HashMap<*, *>
    }
    fun buildSet(): KeySet {
        MediaChecks.checkState(!this.flag)
        this.flag = true
        return KeySet(payload as SparseBooleanArray)
    }

    /**
     * flag guards against reentry. If dismissing popups or the panel-closed callback closes the
     * menu again, the nested call does nothing.
     */
    override fun onMenuClosed(menu: MenuModel, closeAll: Boolean) {
        if (!flag) {
            flag = true
            val host = (payload as ActionMenuHost)
            host.toolbar.decor.dismissPopupMenus()
            host.windowCallback.onPanelClosed(108, menu)
            flag = false
        }
    }

    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        (payload as ActionMenuHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Returns null below API 18. A DrmException, including those thrown while creating DrmWrapper,
     * sets flag and is rethrown without a retry. Any other exception retries with flag set, and
     * flag makes the next try request securityLevel L3. Starting from attempt 0, up to four tries
     * run before the last failure is thrown as DrmException 1.
     */
    fun openDrmSession(uuid: UUID, config: DrmConfig, attempt: Int): DrmProvider? {
        if (DeviceInfo.sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return null
        }
        var exception: Exception? = null
        try {
            val callback = CompositeHolder(config.licenseUrl, payload as SourceFactory?)
            val headers = config.headers
            // headers alternates names and values. For size 4, last is 2, so pairs (0,1) and (2,3)
            // are set. For size 0, last is -2 and nothing is set; a name without a value is left out.
            val last = Progressions.lastElement(0, headers.size - 2, 2)
            if (last >= 0) {
                var index = 0
                while (true) {
                    callback.setRequestProperty(headers[index], headers[index + 1])
                    if (index == last) {
                        break
                    }
                    index += 2
                }
            }
            val drm: DrmWrapper
            try {
                drm = DrmWrapper(uuid)
            } catch (e: UnsupportedSchemeException) {
                // An unsupported scheme becomes DrmException 1 and any other construction failure
                // becomes 2; both skip the retry path.
                throw DrmException(1, e)
            } catch (e: Exception) {
                throw DrmException(2, e)
            }
            if (flag) {
                drm.mediaDrm.setPropertyString("securityLevel", "L3")
            }
            val hashMap = HashMap<Any?, Any?>()
            val useDrmSessionsForClearContentTrackTypes = IntArray(0)
            val errorPolicy = ErrorPolicy(-1, 1)
            val provider = DrmProviderAdapter(drm, 1)
            hashMap.clear()
            val multiSession = config.multiSession
            return DrmManager(uuid, provider, callback, hashMap, multiSession, useDrmSessionsForClearContentTrackTypes, true, errorPolicy)
        } catch (e: DrmException) {
            flag = true
            throw e
        } catch (e: Exception) {
            exception = e
        }
        if (attempt >= 3) {
            throw DrmException(1, exception)
        }
        flag = true
        return openDrmSession(uuid, config, attempt + 1)
    }

    /**
     * Inside the version directory, a parsed .cnt entry is kept, and a parsed .tmp entry is kept
     * while younger than DiskCache.tempFileLifetime ms. Checks.check requires any other parsed
     * type to be .cnt. Every other file is deleted, including unparsable ones and all files
     * outside the version directory. Example: a .tmp file modified longer ago than the lifetime
     * falls through to delete.
     */
    override fun visitFile(file: File) {

        if (flag) {
            val cache = payload as DiskCache
            val parsed = DiskCache.parseEntry(cache, file)
            if (parsed != null) {
                val fileType = parsed.type as String
                // File types are shared constants and compared by identity.
                if (fileType !== ".tmp") {
                    Checks.check(fileType === ".cnt")
                    return
                }
                val lastModified = file.lastModified()
                if (lastModified > System.currentTimeMillis() - DiskCache.tempFileLifetime) {
                    return
                }
            }
        }
        file.delete()
        return
    }

    /**
     * Sets flag on entering the version directory; flag then stays set for directories nested
     * below it.
     */
    override fun enterDirectory(file: File) {
        if (!flag) {
            val cache = payload as DiskCache
            if (file == cache.versionDirectory) {
                flag = true
            }
        }
    }

    /**
     * Directories left outside the version directory are deleted, except the root; File.delete
     * only removes a directory that is empty by then. Leaving the version directory clears flag
     * and keeps it.
     */
    override fun leaveDirectory(file: File) {

        val cache = payload as DiskCache
        if (cache.rootDirectory != file && !flag) {
            file.delete()
        }
        if (flag && file == cache.versionDirectory) {
            flag = false
        }
    }

    /**
     * When monitoring, the listener's future joins the list, and RequestDoneTask is registered on
     * it with the direct executor. The capture then uses a CompositeCaptureCallback of the
     * listener and the caller's callback. Without monitoring, the callback is returned unchanged.
     */
    fun wrapCaptureCallback(
        callback: CameraCaptureSession.CaptureCallback
    ): CameraCaptureSession.CaptureCallback {
        if (this.flag) {
            val listener = CaptureRequestListener(0)
            val requests = payload as MutableList<Any?>
            val future = listener.future
            requests.add(future)
            Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
            val doneTask =
                RequestDoneTask(this, listener, future, 0)
            future.addListener(doneTask, CameraExecutors.direct())
            return CompositeCaptureCallback(
                Arrays.asList<CameraCaptureSession.CaptureCallback>(
                    listener,
                    callback
                )
            )
        } else {
            return callback
        }
    }

    /**
     * Each element must be a String package name. getPackageInfo throws NameNotFoundException for
     * missing packages, so a return means installed; every name is checked and each hit is logged.
     */
    fun detectRootApps(list: ArrayList<*>): Boolean {
        val packageManager: PackageManager = (payload as ReactApplicationContext).packageManager
        var result = false
        for (s in list) {
            try {
                packageManager.getPackageInfo(s as String, 0)
                val root = "$s ROOT management app detected!"
                b_2.g(root)
                result = true
            } catch (ignored: PackageManager.NameNotFoundException) {
                // Package is not installed.
            }

        }
        return result
    }

    /**
     * Throws for null text or a start outside 0..s.length. The method scans characters before
     * start and stops at the first strongly directional one: right-to-left kinds give true,
     * left-to-right kinds false. With no such character, or no algorithm in payload, flag is the
     * answer. Example: for "1a" with start 2, '1' is not strong so state stays 2, then 'a' sets 1
     * and the result is false.
     */
    fun isRtlText(s: CharSequence?, start: Int): Boolean {
        if (s == null || start < 0 || s.length - start < 0) {
            throw IllegalArgumentException()
        }
        if (payload as DirectionAlgorithm? == null) {
            return getFlag()
        }
        var state = 2
        for (i in 0 until start) {
            if (state != 2) {
                break
            }
            when (Character.getDirectionality(s[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> state = 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> state = 0
                else -> state = 2
            }
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> getFlag()
        }
    }

    /**
     * Appends the decimal text; writeInt and writeShort do the same after widening to Long.
     */
    fun writeByte(value: Byte) {
        val builder = payload as TextBuilder
        val text = value.toLong().toString()
        builder.append(text)
    }

    /**
     * Only type 1 has its own form: flag is printed as the horizontal reversal and payload as a
     * nullable Location.
     */
    override fun toString(): String {
        return when(type){
            1 -> "Metadata{mIsReversedHorizontal=" + flag + ", mIsReversedVertical=" + "false" + ", mLocation=" + (payload as Location?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Reserves room for one char at length, then stores it directly and advances length.
     */
    fun writeChar(ch: Char) {
        val builder = payload as TextBuilder
        builder.ensureCapacity(builder.length, 1)
        builder.chars[builder.length++] = ch
    }
    fun writeInt(value: Int) {
        val builder = payload as TextBuilder
        val string = value.toLong().toString()
        builder.append(string)
    }
    fun writeLong(value: Long) {
        (payload as TextBuilder).append(value.toString())
    }
    /**
     * Reserves value.length + 2 chars, writes the opening quote, copies value raw and scans the
     * copy. A char needs no escape when its code is beyond EscapeTable.flags or its flag is 0.
     * Without escapes, the closing quote goes right after the copy. Example: "ab" written at
     * length 5 fills positions 5 to 8 with quote, a, b, quote and sets length 9.
     */
    fun writeQuotedString(value: String) {
        val builder = payload as TextBuilder
        builder.ensureCapacity(builder.length, value.length + 2)
        val chars = builder.chars
        val start = builder.length
        val firstChar = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, firstChar, 0, length)
        val end = length + firstChar
        var i = firstChar
        while (i < end) {
            val ch = chars[i]
            val flags = EscapeTable.flags
            if (ch.code >= flags.size || flags[ch.code].toInt() == 0) {
                i++
                continue
            }
            // A character needs escaping: rewrite the rest of the value from here on.
            for (index in i - firstChar until value.length) {
                builder.ensureCapacity(i, 2)
                val current = value[index]
                val table = EscapeTable.flags
                if (current.code < table.size) {
                    val escape = table[current.code]
                    if (escape.toInt() != 0) {
                        if (escape.toInt() == 1) {
                            val replacement = EscapeTable.replacements[current.code]!!
                            builder.ensureCapacity(i, replacement.length)
                            replacement.toCharArray(builder.chars, i, 0, replacement.length)
                            i += replacement.length
                            builder.length = i
                            continue
                        }
                        val target = builder.chars
                        target[i] = '\\'
                        target[i + 1] = escape.toInt().toChar()
                        i += 2
                        builder.length = i
                        continue
                    }
                }
                builder.chars[i] = current
                i++
            }
            builder.ensureCapacity(i, 1)
            builder.chars[i] = '"'
            builder.length = i + 1
            return
        }
        chars[end] = '"'
        builder.length = end + 1
    }
    fun writeShort(value: Short) {
        (payload as TextBuilder).append(value.toLong().toString())
    }
    fun writeString(v: String) {
        (this.payload as TextBuilder).append(v)
    }

    fun getFlag(): Boolean {
        return flag
    }

    fun setFlag() {
        flag = true
    }
    fun clearFlag() {
        flag = false
    }
    fun resetFlag() {
        flag = false
    }

    /**
     * An empty list gives a finished null future. Otherwise successfulAsList waits on a snapshot,
     * giving null for inputs that fail, and the result is mapped through ResultMapper. The
     * returned future does not pass cancellation back to the inputs.
     */
    fun combineAll(): ListenableFuture<*> {
        val futures = payload as List<ListenableFuture<*>>
        if (futures.isEmpty()) {
            return Futures.immediateFuture(null)
        }
        val future = Futures.successfulAsList(ArrayList(futures))
        val mapper = ResultMapper(0)
        val executor = CameraExecutors.direct()
        val transform = Futures.transform(future, FunctionAdapter(mapper, 9), executor)
        return Futures.nonCancellationPropagating(transform)
    }

    /**
     * While flag is false, the cast throws unless payload is a ConfigHolder; once flag is set,
     * nothing is checked.
     */
    fun ensureInitialized() {
        if (!this.flag) {
            // Fails when no configuration holder is set.
            payload as ConfigHolder
        }
    }

}
