package com.solvira.attachment.navigation

import attachment.Attachment
import com.google.gson.reflect.TypeToken

// Gson type token carrying the generic type of the attachment item
class AttachmentDetailNavigationAttachmentDetailsNavigationItemTypeClosure5x1 : TypeToken<Attachment>()
