package mapper

import com.solvira.mdm.dashboard.data.model.MDMDeviceDetailsResponseDto
import mdm.MDMDeviceItem

/** What the MDM server knows of this device; a field it leaves out shows as empty. */
fun MDMDeviceDetailsResponseDto.toDeviceDetails(): MDMDeviceItem = MDMDeviceItem(
    deviceName = deviceName.orEmpty(),
    displayName = displayName.orEmpty(),
    manufacturer = manufacturer.orEmpty(),
    model = model.orEmpty(),
    serialNumber = serialNumber.orEmpty(),
    os = os.orEmpty(),
    build = build.orEmpty(),
    enrollmentMode = enrollmentMode.orEmpty(),
    ownership = ownership.orEmpty(),
)
