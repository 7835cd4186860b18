/*
 * Moshi adapter that reads a boolean from a JSON boolean or a true/false string. Null, other
 * tokens and unrecognised strings read as false. It writes a nullable Boolean back as a JSON
 * boolean or null.
 */
package hko.common.moshi

import java.util.Locale
import unnamed.FromJson
import unnamed.JsonReader
import unnamed.JsonToken
import unnamed.JsonWriter
import unnamed.ParseErrors
import unnamed.ToJson

class StringBooleanAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Boolean {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.STRING -> {
                // "true" and "false" are accepted in any letter case
                val trimmed = reader.nextString().trim()
                // Example: ' TRUE ' trims to 'TRUE', lowercases to 'true' and returns true; 'yes'
                // is reported and returns false.
                val value = trimmed.lowercase(Locale.ENGLISH)
                when (value) {
                    "true" -> true
                    "false" -> false
                    else -> {
                        ParseErrors.report("Cannot parse '$trimmed' as boolean")
                        false
                    }
                }
            }
            JsonToken.NULL -> {
                reader.nextNull<Unit>()
                false
            }
            else -> {
                // Numbers, objects and arrays are consumed whole, so the reader is left at the
                // next value.
                reader.skipValue()
                false
            }
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Boolean?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value)
        }
    }

}
