/*
 * An empty subclass of androidx FileProvider, so it has all of FileProvider's behaviour.
 */
package com.solvira.commons.camera

import androidx.core.content.FileProvider

class ComposeFileProvider : FileProvider()
