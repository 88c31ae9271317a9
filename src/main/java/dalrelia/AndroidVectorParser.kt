/*
 * Wraps an XmlResourceParser while vector-drawable attributes are read and accumulates, in
 * changingConfigurations, the configuration-change flags of each TypedArray read through
 * getNamedFloat. That method reads the float only when the current XML element declares the named
 * attribute; otherwise it yields the default, and in both cases it merges the array's flags.
 * Equality and hashing cover the parser and that mask, so two wrappers on the same parser differ
 * once their masks differ.
 */
package dalrelia

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
    var changingConfigurations = 0
    val tempBuffer = PathParser()

    fun getNamedFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        val hasAttr = TypedArrayUtils.hasAttribute(this.xmlParser, name)
        val value = if (hasAttr) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        addChangingConfigurations(array.changingConfigurations)
        return value
    }

    fun addChangingConfigurations(config: Int) {
        // OR only adds bits, so the mask never loses a flag: 0x1 followed by 0x4 gives 0x5.
        this.changingConfigurations = this.changingConfigurations or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        val xmlParser = other.xmlParser
        if (this.xmlParser != xmlParser) return false
        return this.changingConfigurations == other.changingConfigurations
    }

    override fun hashCode(): Int {
        return 31 * this.xmlParser.hashCode() + changingConfigurations
    }

    override fun toString(): String {
        return StringBuilder().append("AndroidVectorParser(xmlParser=")
            .append(this.xmlParser).append(", config=")
            .append(this.changingConfigurations).append(")").toString()
    }
}
