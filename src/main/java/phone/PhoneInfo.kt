package phone

/**
 * The phone's telephony type ([android.telephony.TelephonyManager.getPhoneType]); 0 (PHONE_TYPE_NONE) on a
 * device that can't place calls, where support numbers are offered to copy instead of dial.
 */
class PhoneInfo(val deviceType: Int)
