/*
 * Runs a zero-argument callback whose behaviour is picked by index and whose single captured
 * object is cast to the type that branch expects. Most branches read one property or run one
 * stored action and return its value or Unit. Four branches do more: decoding a bitmap with
 * sampling, density scaling and EXIF orientation (5), grouping entries by key (10), resuming a
 * frame-clock waiter under a lock (11), and copying constructors through a type substitution (17).
 * Both fields are fixed at construction, so an instance always runs the same branch, and a
 * captured value of the wrong type fails with ClassCastException. Any index without its own
 * branch, negatives included, falls to the ViewModelActionRef branch.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableScatterMap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.viewModelScope
import app.auth.util.ComposeUtils
import app.builtins.JvmBuiltInsHolder
import app.cache.CachedLoader
import app.cache.DensityMetadata
import app.cache.ExifInputStream
import app.cache.ExifOrientation
import app.cache.ExifSupport
import app.cache.ImageDecoding
import app.cache.ImageResult
import type.system.DefaultInstance
import app.collect.AnnotationDefaults
import app.collect.FlowSource
import app.common.util.FrameClockHolder
import app.common.util.GroupResult
import app.common.util.GroupedEntries
import app.common.util.PairKey
import app.common.util.RecomposerState
import app.decode.ExceptionCatchingSource
import app.descriptors.ModalityHolder
import app.descriptors.ProviderHolder
import app.descriptors.impl.ClassDescriptorHolder
import app.descriptors.impl.DescriptorCopy
import app.descriptors.impl.FlowHolder
import app.descriptors.impl.KindHolder
import app.descriptors.impl.ReceiverParameter
import app.deserialized.AliasDescriptor
import app.display.DisplaySize
import app.emailupdate.FunctionReferenceAdapter
import app.form.picker.ViewModelActionRef
import app.geometry.ColorValue
import app.knowledgebase.presentation.KnowledgeBaseViewModel
import app.knowledgebase.search.StateHolderRef
import app.location.tracking.LocationHandler
import app.mdm.session.EnvironmentManager
import app.names.Name
import app.names.NameConstants
import app.navigation.NavigationHostHolder
import app.receivers.AnnotatedHolder
import app.receivers.ImplicitContextReceiver
import app.resolve.ReceiverHolder
import app.text.style.ShaderHolder
import app.textinput.ViewHolderRef
import app.types.SubstitutorFactory
import app.types.TypeOps
import app.types.Variance
import app.ui.compose7.CredentialStore
import app.ui.content2.ScreenState2
import app.viewmodel.CcActionFunction
import com.google.gson.Gson
import com.solvira.knowledge_base.presentation.search.KnowledgeBaseSearchItemType
import knowledgebase.KnowledgeBaseListViewModel
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okio.buffer
import sessionui.SessionViewModel

// Zero-argument callback shared by many call sites; [index] selects what [invoke] does with [captured].
class MenuItemCallback(
    @JvmField val captured: Any?,
    @JvmField val index: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Action-only branches return Unit explicitly, so every path yields a value of type Any?.
     */
    override fun invoke(): Any? {
        return when (index) {
            0  -> (captured as EnvironmentManager).baseUrl
            1  -> { (captured as ViewModelActionRef).invoke(); Unit }
            2  -> (captured as CredentialStore).invoke()
            3  -> (captured as ScreenState2).lazyState.value
            4  -> { (captured as LocationHandler).refresh(); Unit }
            5  -> {
                // Decodes the image, honouring EXIF orientation and the requested size.
                val options = BitmapFactory.Options()
                val loader = captured as CachedLoader
                val cache = loader.cache
                val safeSource = ExceptionCatchingSource(cache.source())
                val data = safeSource.buffer()
                // This is a bounds-only pass: BitmapFactory fills outWidth, outHeight, outMimeType
                // and outConfig without allocating pixels. Reading through peek leaves the
                // buffered bytes in place for the full decode later.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(data.peek().inputStream(), null, options)
                // Any exception held by the wrapping source after the bounds pass is rethrown
                // before the options are switched to a full decode.
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType

                // Mode ordinal 0 never reads EXIF, ordinal 1 reads it only for MIME types listed
                // in ExifSupport.supportedTypes, and ordinal 2 always reads it.
                val readExif = when (loader.mode.ordinal) {
                    0 -> false
                    1 -> outMimeType != null && ExifSupport.supportedTypes.contains(outMimeType)
                    2 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                val exif = if (readExif) {
                    // EXIF is read from a second peek, so the final decode still starts at the
                    // first byte.
                    val exifInterface = ExifInterface(ExifInputStream(data.peek().inputStream()))
                    ExifOrientation(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    ExifOrientation.DEFAULT
                }
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val request = loader.request
                request.colorSpace?.let { options.inPreferredColorSpace = it }
                options.inPremultiplied = true

                val rotation = exif.rotation
                val flip = exif.flip
                val hasExifChange = flip || rotation > 0
                var safeConfig = request.config
                // A flip or rotation is applied by drawing onto a new bitmap through a Canvas,
                // which needs a software config. A missing or HARDWARE config is therefore
                // replaced with ARGB_8888.
                if (hasExifChange && (safeConfig == null || safeConfig == Bitmap.Config.HARDWARE)) {
                    safeConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG data and only when the request allows
                // it; JPEG carries no alpha channel.
                if (request.allowRgb565 && safeConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    safeConfig = Bitmap.Config.RGB_565
                }
                // An RGBA_F16 source keeps F16 unless HARDWARE was chosen; otherwise the config
                // chosen above is used.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && safeConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else safeConfig

                val metadata = cache.metadata()
                val context = request.context
                val size = request.size

                // Density-tagged data with no requested size is not sampled. Instead the platform
                // scales it from the source density to the screen density.
                if (metadata is DensityMetadata && size == DisplaySize.DEFAULT) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    // For a 90 or 270 degree rotation the source dimensions are swapped, so they
                    // are compared with the target in their displayed orientation.
                    val outW = if (rotation == 90 || rotation == 270) options.outHeight else options.outWidth
                    val outH = if (rotation == 90 || rotation == 270) options.outWidth else options.outHeight
                    val dstW = if (size == DisplaySize.DEFAULT) outW else ComposeUtils.toPixels(size.width, request.sampleSize)
                    val dstH = if (size == DisplaySize.DEFAULT) outH else ComposeUtils.toPixels(size.height, request.sampleSize)

                    // Each ratio is rounded down to a power of two. For dstW 1000, an outW of 4000
                    // gives highestOneBit(4) = 4 and an outW of 3000 gives highestOneBit(3) = 2. A
                    // source smaller than the target gives 0.
                    val inW = java.lang.Integer.highestOneBit(outW / dstW)
                    val inH = java.lang.Integer.highestOneBit(outH / dstH)
                    // Ordinal 0 takes the smaller ratio, so the sampled image still covers the
                    // target in both dimensions. Ordinal 1 takes the larger ratio, so the image
                    // fits inside the target.
                    val sampleSize = when (request.sampleSize.ordinal) {
                        0 -> kotlin.math.min(inW, inH)
                        1 -> kotlin.math.max(inW, inH)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A ratio of 0, from a source smaller than the target, is clamped to 1,
                    // meaning no sampling.
                    val finalSampleSize = if (sampleSize < 1) 1 else sampleSize

                    options.inSampleSize = finalSampleSize
                    // This is the scale still needed after sampling. For example, outW 3000 with a
                    // sample of 2 and dstW 1000 gives 1000 / 1500 ≈ 0.667.
                    val scaleW = dstW / (outW / finalSampleSize.toDouble())
                    val scaleH = dstH / (outH / finalSampleSize.toDouble())
                    // The choice mirrors the sample size. Ordinal 0 takes the larger factor so the
                    // result fills the target, and ordinal 1 takes the smaller so it fits.
                    val scaleFactor = when (request.sampleSize.ordinal) {
                        0 -> kotlin.math.max(scaleW, scaleH)
                        1 -> kotlin.math.min(scaleW, scaleH)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // When allowConversion is set, upscaling is dropped and the factor is capped
                    // at 1.0.
                    val finalFactor = if (request.allowConversion && scaleFactor > 1.0) 1.0 else scaleFactor

                    val isScaled = finalFactor != 1.0
                    options.inScaled = isScaled
                    if (isScaled) {
                        if (finalFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and pinning one
                            // side at Integer.MAX_VALUE gives the finest integer ratio. For a
                            // factor of 2.0, inDensity is round(2147483647 / 2) = 1073741824
                            // against MAX_VALUE, which doubles the size.
                            options.inDensity = (java.lang.Integer.MAX_VALUE / finalFactor).roundToInt()
                            options.inTargetDensity = java.lang.Integer.MAX_VALUE
                        } else {
                            options.inDensity = java.lang.Integer.MAX_VALUE
                            // For a factor of 0.5, inTargetDensity is round(2147483647 × 0.5) =
                            // 1073741824 against MAX_VALUE, which halves the size.
                            options.inTargetDensity = (java.lang.Integer.MAX_VALUE * finalFactor).roundToInt()
                        }
                    }
                }

                // This read consumes the bytes that both peeks left in place, and use closes the
                // buffered source afterwards.
                val decoded = data.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.exception?.let { throw it }
                val bitmap = decoded
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

                // The bitmap is tagged with the screen density, so the BitmapDrawable built from
                // the same resources does not rescale it again.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // The flip is applied first and the rotation second, both about the bitmap centre.
                val finalBitmap = if (flip || rotation > 0) {
                    val matrix = Matrix()
                    val cx = bitmap.width / 2f
                    val cy = bitmap.height / 2f

                    if (flip) matrix.postScale(-1f, 1f, cx, cy)
                    if (rotation > 0) matrix.postRotate(rotation.toFloat(), cx, cy)

                    val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // mapRect gives the transformed bounds. Turning a 400×200 bitmap 90 degrees
                    // about its centre (200,100) gives a rectangle from (100,-100) to (300,300),
                    // so the translation of (-100,100) moves the result to the origin.
                    matrix.mapRect(rect)

                    if (rect.left != 0f || rect.top != 0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }

                    val width = if (rotation == 90 || rotation == 270) bitmap.height else bitmap.width
                    val height = if (rotation == 90 || rotation == 270) bitmap.width else bitmap.height
                    // A bitmap whose config is null is redrawn as ARGB_8888.
                    val config = bitmap.config ?: android.graphics.Bitmap.Config.ARGB_8888

                    val transformedBitmap = Bitmap.createBitmap(width, height, config)
                    Canvas(transformedBitmap).drawBitmap(bitmap, matrix, ImageDecoding.paint)
                    // The source bitmap is recycled because only the transformed copy is returned.
                    bitmap.recycle()
                    transformedBitmap
                } else {
                    bitmap
                }

                // isSampled is also true in the density-tagged branch, because that branch sets
                // inScaled.
                ImageResult(
                    drawable = BitmapDrawable(context.resources, finalBitmap),
                    isSampled = options.inSampleSize > 1 || options.inScaled
                )
            }
            6  -> { (captured as ViewModelActionRef).invoke(); Unit }
            7  -> { (captured as ViewModelActionRef).invoke(); Unit }
            8  -> {
                val holder = captured as JvmBuiltInsHolder
                // The initializer runs once: it is cleared only after it returns. A second call
                // then finds null and throws the AssertionError, while an initializer that throws
                // stays set.
                val init = holder.initializer ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val result = init.invoke()
                holder.initializer = null
                result
            }
            9  -> {
                val holder = captured as ProviderHolder
                // The creator receives the shared DefaultInstance.instance.
                holder.creator.invoke(DefaultInstance.instance)
            }
            10 -> {
                // Groups entries by key; a repeated key collects its entries in a list.
                val grouped = captured as GroupedEntries
                // The initial capacity is the entry count, which is the largest number of groups
                // possible.
                val groupBuilder = MutableScatterMap<Any, Any>(grouped.entries.size)
                val entries = grouped.entries
                for (i in 0 until entries.size) {
                    val entry = entries[i]
                    // Entries that have an objectKey are keyed by a PairKey of both keys, so
                    // entries with an equal key but different objectKeys stay in separate groups.
                    val key: Any = if (entry.objectKey != null) PairKey(entry.key, entry.objectKey) else entry.key
                    // The first entry for a key is stored bare, the second turns the slot into a
                    // list [first, second], and later entries are appended. For example, keys a,
                    // b, a give a → [e1, e3] and b → e2.
                    groupBuilder.compute(key) { _, existing ->
                        if (existing != null) {
                            if (existing is MutableList<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val existingList = existing as MutableList<Any>
                                existingList.add(entry)
                                existingList
                            } else {
                                val newList = mutableListOf(existing, entry)
                                newList
                            }
                        } else {
                            entry
                        }
                    }
                }
                GroupResult(groupBuilder)
            }
            11 -> {
                val recomposer = captured as FrameClockHolder
                var cont: CancellableContinuation<Unit>? = null
                // The pending continuation is taken and the state is checked under the lock. The
                // resume below then runs without holding the lock.
                synchronized(recomposer.lock) {
                    cont = recomposer.pendingContinuation()
                    // A state at or below ShuttingDown throws a CancellationException that carries
                    // closeCause, so in that case no continuation is resumed.
                    if (recomposer.state.value <= RecomposerState.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause)
                    }
                }
                cont?.resume(Unit)
                Unit
            }
            12 -> {
                val host = captured as NavigationHostHolder
                val view = host.view as View
                // The InputMethodManager comes from the context of the host's view.
                view.context.getSystemService("input_method") as InputMethodManager
            }
            // The connection is created with fullEditor set to false.
            13 -> BaseInputConnection((captured as ViewHolderRef).view, false)
            14 -> { (captured as CcActionFunction).invoke(); Unit }
            15 -> { (captured as CcActionFunction).invoke(); Unit }
            16 -> {
                val flowSource = captured as FlowSource
                // The key is looked up in the provider and the result is resolved on each call.
                flowSource.provider.lookup(flowSource.key).resolve()
            }
            17 -> {
                // Copies the aliased class' constructors with the alias' type substitution applied.
                val descriptor = captured as ClassDescriptorHolder
                val alias = descriptor as AliasDescriptor
                val cls0 = alias.classDescriptor
                // When the alias has no class descriptor, there are no constructors to copy and an
                // empty list is returned.
                if (cls0 == null) {
                    emptyList<Any>()
                } else {
                    val expandedConstructors = ArrayList<DescriptorCopy>()
                    for (ctor in cls0.constructors) {
                        val storageManager = descriptor.storageManager
                        val substitutor = if (alias.classDescriptor != null) {
                            // A constructor is skipped when no substitutor can be built from the
                            // alias' expanded type.
                            SubstitutorFactory.create(alias.expandedType()) ?: continue
                        } else {
                            continue
                        }
                        // A constructor that does not survive substitution is skipped.
                        val expandedCtor = ctor.substitute(substitutor) ?: continue

                        // The copy is owned by the alias descriptor and keeps the constructor's
                        // annotations and kind, but takes the alias' source.
                        val member = DescriptorCopy(storageManager, descriptor, expandedCtor, null, (ctor as AnnotatedHolder).annotations, (ctor as KindHolder).kind, descriptor.source)

                        // Value parameters go through the same substitutor; a null result skips
                        // the constructor.
                        val valueParams = KindHolder.substituteValueParameters(member, (ctor as KindHolder).valueParameters, substitutor, false, false, null) ?: continue

                        // The return type is the normalized return type of the substituted
                        // constructor, combined with the alias' default type.
                        val returnType = TypeOps.combine(TypeOps.normalize((expandedCtor as KindHolder).returnTypeRef.unwrap()), alias.defaultType())
                        val receiverParam = (ctor as KindHolder).receiverParameter
                        val emptyAnnotations = AnnotationDefaults.empty
                        // The extension receiver type is substituted with INVARIANT variance, and
                        // its annotations are left empty.
                        val extReceiver = if (receiverParam != null) ReceiverHolder.createReceiver(member, substitutor.substitute(receiverParam.type, Variance.INVARIANT), emptyAnnotations) else null
                        val owner = alias.classDescriptor
                        val contextParams: List<ReceiverParameter> = if (owner != null) {
                            (ctor as KindHolder).contextReceiverParameters.mapIndexed { index, param ->
                                val type = substitutor.substitute(param.type, Variance.INVARIANT)
                                val label = (param.receiverValue as ImplicitContextReceiver).labelName()
                                // Context receivers are renamed by position, so index 0 becomes
                                // receiverPrefix + "_0".
                                ReceiverParameter(owner, ImplicitContextReceiver(owner, type, label), emptyAnnotations, Name.identifier(NameConstants.receiverPrefix + "_" + index))
                            }
                        } else emptyList()

                        // Each copy is FINAL and takes the alias' type parameters and visibility.
                        member.initialize(extReceiver, null, contextParams, descriptor.typeParameters(), valueParams, returnType, ModalityHolder.FINAL, descriptor.visibility)
                        expandedConstructors.add(member)
                    }
                    expandedConstructors
                }
            }
            18 -> (captured as FlowHolder).items.value
            19 -> {
                val viewModel = captured as KnowledgeBaseViewModel
                // The load is launched on viewModelScope, so this call returns at once and the
                // work is cancelled together with the ViewModel's scope.
                viewModel.viewModelScope.launch { viewModel.load() }
                Unit
            }
            20 -> { (captured as ViewModelActionRef).invoke(); Unit }
            21 -> {
                val holder = captured as ShaderHolder
                // A shader is built only when the packed size differs from this constant and
                // ColorValue.isEmpty reports it as non-empty; otherwise the result is null.
                if (holder.sizeState.value.packedValue != 9205357640488583168L) {
                    val sizeState = holder.sizeState
                    if (!ColorValue.isEmpty(sizeState.value.packedValue)) {
                        holder.brush.createShader(sizeState.value.packedValue)
                    } else null
                } else null
            }
            22 -> {
                val viewModel = captured as KnowledgeBaseListViewModel
                // The refresh runs in viewModelScope, which ties the work to the ViewModel's
                // lifetime rather than to this callback.
                viewModel.viewModelScope.launch { viewModel.refresh() }
                Unit
            }
            // The callback only flips the shown state to true; it never resets it.
            23 -> { val func = captured as SessionViewModel; func.shown.value = true; Unit }
            24 -> (captured as ViewModelStoreOwner).savedStateHandlesVM
            25 -> { (captured as FunctionReferenceAdapter).invoke(); Unit }
            26 -> { (captured as FunctionReferenceAdapter).invoke(); Unit }
            27 -> {
                val field = captured as StateHolderRef
                // A missing saved value becomes an empty string. Gson returns null for empty
                // input, and the fallback below turns that into an empty list.
                val raw = field.savedState.get<String>("KNOWLEDGE_BASE_LIST_ARG") ?: ""
                // The list element type comes from KnowledgeBaseSearchItemType, so Gson can build
                // typed elements instead of untyped maps.
                val type = KnowledgeBaseSearchItemType().type
                val json = Gson().fromJson<List<*>>(raw, type)
                json ?: emptyList<Any>()
            }
            28 -> { (captured as ViewModelActionRef).invoke(); Unit }
            else -> { (captured as ViewModelActionRef).invoke(); Unit }
        }
    }
}
