/*
 * Rebuilds objects from an Android Parcel for twenty Parcelable types. The constructor argument
 * kind picks which type createFromParcel builds and which typed array newArray allocates. Kinds 0,
 * 1, 3, 14, 15 and 18 read values in a fixed sequence, and kinds 2 and 17 hand the parcel to the
 * target's own constructor. The other kinds read a tagged layout: a header call yields an end
 * position, and then each field starts with an int whose low 16 bits name it, so fields may come
 * in any order. Both methods share the same kind-to-type mapping, and any kind outside 0 to 18
 * maps to GoogleSignInAccount in each.
 */
package app.parcel3

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.bundle.BundleWrapper
import app.flag.FlagHolder
import app.holder.IntentGroup
import app.holder.IntentHolder
import app.holder.ListHolder
import app.keyvalue.KeyValueMap
import app.measurement.AppMetadata
import app.measurement.BundleEvent
import app.measurement.BundleTarget
import app.measurement.EventParams
import app.measurement.EventRecord
import app.measurement.MeasurementEvent
import app.measurement.PermissionChecker
import app.parcel.ParcelItem
import app.result.ActivityResult
import app.result.IntentSenderRequest
import app.source.ParcelSource
import app.state.StateInfo
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.common.util.concurrent.UiParcelHelpers

/** Creator shared by several parcelable types; [kind] selects the type that is read. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The when is evaluated once per call, and every branch reads from the parcel's current cursor
     * and leaves it after the object it built. That matters when this object sits inside a larger
     * parcel or is one element of a typed array, because the next reader starts exactly there.
     * Negative kinds and kinds above 18 fall through to the final branch.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // There is no header or length here. The writer must have put exactly one string and then
        // one int, in this order, or every later read in the parcel is misaligned.
        0 -> TransitionHolder().apply {
            p = parcel.readString()
            q = parcel.readInt()
        }
        1 -> TransitionState().apply {
            // These eight values are read strictly by position. The typed array and typed lists
            // are read through their element types' creators, so each element follows that type's
            // own layout.
            p = parcel.createStringArrayList()
            q = parcel.createStringArrayList()
            r = parcel.createTypedArray(TransitionItem.CREATOR)
            s = parcel.readInt()
            t = parcel.readString()
            u = parcel.createStringArrayList()
            v = parcel.createTypedArrayList(ClearEvent.CREATOR)
            w = parcel.createTypedArrayList(TransitionHolder.CREATOR)
        }
        // ParcelPayload's constructor receives the parcel at the current cursor and does its own
        // reading; nothing is consumed here first.
        2 -> ParcelPayload(parcel)
        3 -> {
            // The cast to String throws if the parcel holds a null string at this point, so the
            // first value and every key and value must be non-null.
            val first = parcel.readString() as String
            val count = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were read. A negative count makes this
            // constructor throw before any pair is read, whereas a count of zero yields an empty
            // map.
            val entries = LinkedHashMap<String, String>(count)
            for (index in 0 until count) {
                val key = parcel.readString() as String
                val value = parcel.readString() as String
                // A repeated key replaces the earlier value. For example, count 3 with keys a, b,
                // a produces two entries, and a holds the third value.
                entries[key] = value
            }
            KeyValueMap(first, entries)
        }
        4 -> {
            // Each local starts at a default (null, 0 or false) and keeps it when its field id
            // never appears in the parcel.
            var eventId: String? = null
            var origin: String? = null
            var parcelable: PermissionChecker? = null
            var value2: String? = null
            var params: EventParams? = null
            var params2: EventParams? = null
            var params3: EventParams? = null
            var number: Long = 0
            var number2: Long = 0
            var number3: Long = 0
            var flag: Boolean = false
            // The returned value is used as the end bound of this object's data, since the loop
            // below runs until the cursor reaches it.
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            // Each pass reads one field header int, dispatches on it, and lets the matching helper
            // read the field's body. A field id seen twice overwrites the first value, so the last
            // occurrence wins.
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // toChar keeps only the low 16 bits of the header int. For example, 0x00080005
                // becomes char 5, so that field is read into number by readLongField.
                when (field.toChar()) {
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0003' -> origin = UiParcelHelpers.readString(field, parcel)
                    '\u0004' -> parcelable = UiParcelHelpers.readParcelable(parcel, field, PermissionChecker.CREATOR) as PermissionChecker?
                    '\u0005' -> number = UiParcelHelpers.readLongField(field, parcel)
                    '\u0006' -> flag = UiParcelHelpers.readBooleanField(field, parcel)
                    '\u0007' -> value2 = UiParcelHelpers.readString(field, parcel)
                    '\b' -> params = UiParcelHelpers.readParcelable(parcel, field, EventParams.CREATOR) as EventParams?
                    '\t' -> number2 = UiParcelHelpers.readLongField(field, parcel)
                    '\n' -> params2 = UiParcelHelpers.readParcelable(parcel, field, EventParams.CREATOR) as EventParams?
                    '\u000b' -> number3 = UiParcelHelpers.readLongField(field, parcel)
                    '\f' -> params3 = UiParcelHelpers.readParcelable(parcel, field, EventParams.CREATOR) as EventParams?
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            // The loop exits only once the cursor is at or past the end position, and this call
            // then receives that end position together with the parcel.
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The arguments follow field id order 2 through 12, which differs from the order the
            // locals are declared above.
            MeasurementEvent(
                eventId,
                origin,
                parcelable,
                number,
                flag,
                value2,
                params,
                number2,
                params2,
                number3,
                params3
            )
        }
        5 -> {
            var nullableField: Bundle? = null
            // Only field id 1 is kept for this kind; every other id is skipped, and the Bundle
            // stays null if id 1 is absent.
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                if (field.toChar() == '\u0001') {
                    nullableField = UiParcelHelpers.readBundle(field, parcel)
                } else {
                    UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            BundleEvent(nullableField)
        }
        6 -> {
            var nullableField: Bundle? = null
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // This kind keeps its Bundle under field id 2, unlike kind 5, which uses id 1. A
                // writer that used the other id would leave the field null.
                if (field.toChar() == '\u0002') {
                    nullableField = UiParcelHelpers.readBundle(field, parcel)
                } else {
                    UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            BundleTarget(nullableField)
        }
        7 -> {
            var eventId: String? = null
            var nullableField: BundleTarget? = null
            var origin: String? = null
            var number: Long = 0
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0003' -> nullableField = UiParcelHelpers.readParcelable(parcel, field, BundleTarget.CREATOR) as BundleTarget?
                    '\u0004' -> origin = UiParcelHelpers.readString(field, parcel)
                    '\u0005' -> number = UiParcelHelpers.readLongField(field, parcel)
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The arguments follow field id order 2, 3, 4, 5.
            EventParams(
                eventId,
                nullableField,
                origin,
                number
            )
        }
        8 -> {
            var eventId: String? = null
            var scalarField: Long = 0
            var scalarField2: Int = 0
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // Three ids are recognised: 1 is a string, 2 is a long, and 3 is an int; all other
                // ids are skipped.
                when (field.toChar()) {
                    '\u0001' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0002' -> scalarField = UiParcelHelpers.readLongField(field, parcel)
                    '\u0003' -> scalarField2 = UiParcelHelpers.readIntField(field, parcel)
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The constructor takes the values in reverse id order: the id 3 int, then the id 2
            // long, then the id 1 string.
            EventRecord(scalarField2, scalarField, eventId)
        }
        9 -> {
            var scalarField: Int = 0
            var eventId: String? = null
            var d: Long? = null
            var float: Float? = null
            var value2: String? = null
            var value3: String? = null
            var double: Double? = null
            var scalarField3: Long = 0
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> scalarField = UiParcelHelpers.readIntField(field, parcel)
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0003' -> scalarField3 = UiParcelHelpers.readLongField(field, parcel)
                    '\u0004' -> {
                        // For these nullable boxed fields, a header size of 0 means null and
                        // nothing further is read. Otherwise the size is checked against the
                        // value's byte width before the value is read. For example, size 0 leaves
                        // d null, and size 8 reads one long.
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        d = if (size == 0) null else {
                            UiParcelHelpers.validateParcelSize(parcel, size, 8)
                            parcel.readLong()
                        }
                    }
                    '\u0005' -> {
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        float = if (size == 0) null else {
                            // The 4 is the byte width of the float read next.
                            UiParcelHelpers.validateParcelSize(parcel, size, 4)
                            parcel.readFloat()
                        }
                    }
                    '\u0006' -> value2 = UiParcelHelpers.readString(field, parcel)
                    '\u0007' -> value3 = UiParcelHelpers.readString(field, parcel)
                    '\b' -> {
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        double = if (size == 0) null else {
                            // The 8 is the byte width of the double read next.
                            UiParcelHelpers.validateParcelSize(parcel, size, 8)
                            parcel.readDouble()
                        }
                    }
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The arguments follow field id order 1 through 8.
            PermissionChecker(
                scalarField,
                eventId,
                scalarField3,
                d,
                float,
                value2,
                value3,
                double
            )
        }
        10 -> {
            var eventId: String? = null
            var nullableField: String? = null
            var nullableField2: String? = null
            var nullableField3: String? = null
            var scalarField: Long = 0
            var scalarField2: Long = 0
            var nullableField4: String? = null
            // Not every default is zero or null: this flag starts true, so it stays true when
            // field id 9 is missing.
            var scalarField3: Boolean = true
            var scalarField4: Boolean = false
            // Int.MIN_VALUE is widened to the Long -2147483648, and that value remains if field id
            // 11 is absent.
            var scalarField6: Long = Int.MIN_VALUE.toLong()
            var nullableField5: String? = null
            var scalarField7: Long = 0
            var scalarField8: Long = 0
            var scalarField9: Int = 0
            var scalarField10: Boolean = true
            var scalarField11: Boolean = false
            var nullableField6: String? = null
            var nullableField7: Boolean? = null
            var scalarField12: Long = 0
            var nullableField8: ArrayList<String>? = null
            var nullableField9: String? = null
            // Fields 25, 26, 31 and 36 start non-null and keep these starting values unless their
            // ids appear.
            var nullableField10: String? = ""
            var nullableField11: String? = ""
            var nullableField12: String? = null
            var scalarField13: Boolean = false
            var scalarField14: Long = 0
            // With no field id 30 in the parcel, scalarField15 stays 100.
            var scalarField15: Int = 100
            var nullableField13: String? = ""
            var scalarField16: Int = 0
            var scalarField17: Long = 0
            var nullableField14: String? = null
            var nullableField15: String? = ""
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // The character literals near the end are ids by char code: space is 32, '"' is
                // 34, '#' is 35 and '$' is 36. Ids 17, 20 and 33 have no case, so like any other
                // unlisted id they go to skipField.
                when (field.toChar()) {
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0003' -> nullableField = UiParcelHelpers.readString(field, parcel)
                    '\u0004' -> nullableField2 = UiParcelHelpers.readString(field, parcel)
                    '\u0005' -> nullableField3 = UiParcelHelpers.readString(field, parcel)
                    '\u0006' -> scalarField = UiParcelHelpers.readLongField(field, parcel)
                    '\u0007' -> scalarField2 = UiParcelHelpers.readLongField(field, parcel)
                    '\b' -> nullableField4 = UiParcelHelpers.readString(field, parcel)
                    '\t' -> scalarField3 = UiParcelHelpers.readBooleanField(field, parcel)
                    '\n' -> scalarField4 = UiParcelHelpers.readBooleanField(field, parcel)
                    '\u000b' -> scalarField6 = UiParcelHelpers.readLongField(field, parcel)
                    '\f' -> nullableField5 = UiParcelHelpers.readString(field, parcel)
                    '\r' -> scalarField7 = UiParcelHelpers.readLongField(field, parcel)
                    '\u000e' -> scalarField8 = UiParcelHelpers.readLongField(field, parcel)
                    '\u000f' -> scalarField9 = UiParcelHelpers.readIntField(field, parcel)
                    '\u0010' -> scalarField10 = UiParcelHelpers.readBooleanField(field, parcel)
                    '\u0012' -> scalarField11 = UiParcelHelpers.readBooleanField(field, parcel)
                    '\u0013' -> nullableField6 = UiParcelHelpers.readString(field, parcel)
                    '\u0015' -> {
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        // Size 0 gives null. Otherwise four bytes are read as an int, and any
                        // nonzero int gives true, so 2 also reads as true.
                        nullableField7 = if (size == 0) null else {
                            UiParcelHelpers.validateParcelSize(parcel, size, 4)
                            parcel.readInt() != 0
                        }
                    }
                    '\u0016' -> scalarField12 = UiParcelHelpers.readLongField(field, parcel)
                    '\u0017' -> {
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        // The start position is recorded so that the cursor can be placed by the
                        // header size rather than by however much createStringArrayList consumed.
                        val start = parcel.dataPosition()
                        nullableField8 = if (size == 0) null else {
                            val temp = parcel.createStringArrayList()
                            // This jumps to the exact end of the field. For example, start 200
                            // with size 36 puts the cursor at 236 for the next header.
                            parcel.setDataPosition(start + size)
                            temp
                        } as ArrayList<String>?
                    }
                    '\u0018' -> nullableField9 = UiParcelHelpers.readString(field, parcel)
                    '\u0019' -> nullableField10 = UiParcelHelpers.readString(field, parcel)
                    '\u001a' -> nullableField11 = UiParcelHelpers.readString(field, parcel)
                    '\u001b' -> nullableField12 = UiParcelHelpers.readString(field, parcel)
                    '\u001c' -> scalarField13 = UiParcelHelpers.readBooleanField(field, parcel)
                    '\u001d' -> scalarField14 = UiParcelHelpers.readLongField(field, parcel)
                    '\u001e' -> scalarField15 = UiParcelHelpers.readIntField(field, parcel)
                    '\u001f' -> nullableField13 = UiParcelHelpers.readString(field, parcel)
                    ' ' -> scalarField16 = UiParcelHelpers.readIntField(field, parcel)
                    '"' -> scalarField17 = UiParcelHelpers.readLongField(field, parcel)
                    '#' -> nullableField14 = UiParcelHelpers.readString(field, parcel)
                    '$' -> nullableField15 = UiParcelHelpers.readString(field, parcel)
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The arguments follow field id order 2 through 36, skipping the ids that have no
            // case.
            AppMetadata(
                eventId,
                nullableField,
                nullableField2,
                nullableField3,
                scalarField,
                scalarField2,
                nullableField4,
                scalarField3,
                scalarField4,
                scalarField6,
                nullableField5,
                scalarField7,
                scalarField8,
                scalarField9,
                scalarField10,
                scalarField11,
                nullableField6,
                nullableField7,
                scalarField12,
                nullableField8,
                nullableField9,
                nullableField10,
                nullableField11,
                nullableField12,
                scalarField13,
                scalarField14,
                scalarField15,
                nullableField13,
                scalarField16,
                scalarField17,
                nullableField14,
                nullableField15
            )
        }
        11 -> {
            var nullableField: Intent? = null
            var scalarField: Int = 0
            var scalarField2: Int = 0
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // Ids 1 and 2 are ints and id 3 is an Intent read through Intent.CREATOR; the
                // constructor below takes them in that id order.
                when (field.toChar()) {
                    '\u0001' -> scalarField = UiParcelHelpers.readIntField(field, parcel)
                    '\u0002' -> scalarField2 = UiParcelHelpers.readIntField(field, parcel)
                    '\u0003' -> nullableField = UiParcelHelpers.readParcelable(parcel, field, Intent.CREATOR) as Intent?
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            IntentHolder(scalarField, scalarField2, nullableField)
        }
        12 -> {
            var eventId: String? = null
            var nullableField: ArrayList<String>? = null
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> {
                        // This uses the same sized-list read as field 23 of kind 10: size 0 gives
                        // null, and otherwise the cursor is reset to start plus size after the
                        // list is built.
                        val size = UiParcelHelpers.readHeaderSize(field, parcel)
                        val start = parcel.dataPosition()
                        nullableField = if (size == 0) null else {
                            val temp = parcel.createStringArrayList()
                            parcel.setDataPosition(start + size)
                            temp
                        } as ArrayList<String>?
                    }
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // ListHolder receives the id 2 string before the id 1 list, the reverse of the id
            // order.
            ListHolder(eventId, nullableField)
        }
        13 -> {
            var scalarField: Int = 0
            var nullableField: ParcelItem? = null
            var nullableField2: StateInfo? = null
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // Id 1 is an int, and ids 2 and 3 are nested objects read through their own
                // creators; the constructor below takes them in this id order.
                when (field.toChar()) {
                    '\u0001' -> scalarField = UiParcelHelpers.readIntField(field, parcel)
                    '\u0002' -> nullableField = UiParcelHelpers.readParcelable(parcel, field, ParcelItem.CREATOR) as ParcelItem?
                    '\u0003' -> nullableField2 = UiParcelHelpers.readParcelable(parcel, field, StateInfo.CREATOR) as StateInfo?
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            IntentGroup(
                scalarField,
                nullableField,
                nullableField2
            )
        }
        14 -> {
            // The int is read first. The next int is a presence marker: 0 means no Intent follows,
            // and any other value means an Intent is read inline.
            val first = parcel.readInt()
            val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            // The constructor takes the Intent before the int, although the parcel holds them in
            // the opposite order.
            ActivityResult(intent, first)
        }
        // Each parcelable is read with its own class's class loader. A null IntentSender makes the
        // !! throw a NullPointerException, while the Intent may be null. Two ints follow, in
        // order.
        15 -> IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable<Intent>(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )
        16 -> {
            var nullableField: Bundle? = null
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                // This kind has the same layout as kind 6: only id 2 is read as a Bundle, and
                // other ids are skipped.
                if (field.toChar() == '\u0002') {
                    nullableField = UiParcelHelpers.readBundle(field, parcel)
                } else {
                    UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            BundleWrapper(nullableField)
        }
        // ParcelSource's constructor reads its own data from the parcel at the current cursor.
        17 -> ParcelSource(parcel)
        // The constructor first consumes whatever it reads, and the single byte for p is taken
        // after that. Any nonzero byte gives true, so 1 gives true and 0 gives false.
        18 -> FlagHolder(parcel).apply {
            p = parcel.readByte() != 0.toByte()
        }
        else -> {
            // This branch handles every unmatched kind and reads twelve tagged ids into a
            // GoogleSignInAccount.
            var scalarField: Int = 0
            var eventId: String? = null
            var uri: Uri? = null
            var value2: String? = null
            var value3: String? = null
            var parameters: String? = null
            var target: String? = null
            var index: String? = null
            var nullableField: List<Scope>? = null
            var title: String? = null
            var longValue: String? = null
            var scalarField2: Long = 0
            val parcelStart = UiParcelHelpers.readObjectHeader(parcel)
            while (parcel.dataPosition() < parcelStart) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> scalarField = UiParcelHelpers.readIntField(field, parcel)
                    '\u0002' -> eventId = UiParcelHelpers.readString(field, parcel)
                    '\u0003' -> title = UiParcelHelpers.readString(field, parcel)
                    '\u0004' -> longValue = UiParcelHelpers.readString(field, parcel)
                    '\u0005' -> value2 = UiParcelHelpers.readString(field, parcel)
                    '\u0006' -> uri = UiParcelHelpers.readParcelable(parcel, field, Uri.CREATOR) as Uri?
                    '\u0007' -> value3 = UiParcelHelpers.readString(field, parcel)
                    '\b' -> scalarField2 = UiParcelHelpers.readLongField(field, parcel)
                    '\t' -> index = UiParcelHelpers.readString(field, parcel)
                    '\n' -> nullableField = UiParcelHelpers.readTypedArrayList(parcel, field, Scope.CREATOR)
                    '\u000b' -> target = UiParcelHelpers.readString(field, parcel)
                    '\f' -> parameters = UiParcelHelpers.readString(field, parcel)
                    else -> UiParcelHelpers.skipField(field, parcel)
                }
            }
            UiParcelHelpers.enforceParcelEnd(parcelStart, parcel)
            // The arguments follow field id order 1 through 12, so title and longValue carry ids 3
            // and 4 despite where they are declared.
            GoogleSignInAccount(
                scalarField,
                eventId,
                title,
                longValue,
                value2,
                uri,
                value3,
                scalarField2,
                index,
                nullableField,
                target,
                parameters
            )
        }
    }

    /**
     * This must stay in step with the mapping in createFromParcel. arrayOfNulls creates an array
     * of nulls typed to its element class. The cast to Array<Any?> succeeds because JVM arrays are
     * covariant, but the array keeps its runtime element type, so storing a different type throws
     * ArrayStoreException. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<TransitionHolder>(size) as Array<Any?>
        1 -> arrayOfNulls<TransitionState>(size) as Array<Any?>
        2 -> arrayOfNulls<ParcelPayload>(size) as Array<Any?>
        3 -> arrayOfNulls<KeyValueMap>(size) as Array<Any?>
        4 -> arrayOfNulls<MeasurementEvent>(size) as Array<Any?>
        5 -> arrayOfNulls<BundleEvent>(size) as Array<Any?>
        6 -> arrayOfNulls<BundleTarget>(size) as Array<Any?>
        7 -> arrayOfNulls<EventParams>(size) as Array<Any?>
        8 -> arrayOfNulls<EventRecord>(size) as Array<Any?>
        9 -> arrayOfNulls<PermissionChecker>(size) as Array<Any?>
        10 -> arrayOfNulls<AppMetadata>(size) as Array<Any?>
        11 -> arrayOfNulls<IntentHolder>(size) as Array<Any?>
        12 -> arrayOfNulls<ListHolder>(size) as Array<Any?>
        13 -> arrayOfNulls<IntentGroup>(size) as Array<Any?>
        14 -> arrayOfNulls<ActivityResult>(size) as Array<Any?>
        15 -> arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
        16 -> arrayOfNulls<BundleWrapper>(size) as Array<Any?>
        17 -> arrayOfNulls<ParcelSource>(size) as Array<Any?>
        18 -> arrayOfNulls<FlagHolder>(size) as Array<Any?>
        else -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
    }
}
