package text

import app.user.UserInfo
import com.solvira.settings.data.model.UserInfoDto

object TextStyleFactory {
    /** Maps the account response to the user shown in settings; absent fields read as empty. */
    fun toUserInfo(dto: UserInfoDto): UserInfo = UserInfo(
        id = dto.id ?: 0,
        uid = dto.uid.orEmpty(),
        firstName = dto.firstName.orEmpty(),
        lastName = dto.lastName.orEmpty(),
        displayName = dto.displayName.orEmpty(),
        email = dto.email.orEmpty(),
        phone = dto.phone.orEmpty(),
    )
}
