/*
 * Holds one device record as nine strings, compared and copied by value as a data class.
 */
package mdm

data class MDMDeviceItem(
    val deviceName: String,
    val displayName: String,
    val manufacturer: String,
    val model: String,
    val serialNumber: String,
    val os: String,
    val build: String,
    val enrollmentMode: String,
    val ownership: String
)
