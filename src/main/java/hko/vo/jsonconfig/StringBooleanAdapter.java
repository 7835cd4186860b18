/*
 * A Moshi adapter that reads a boolean written either as a JSON boolean or as a string, and writes
 * Boolean values back as JSON booleans.
 */
package hko.vo.jsonconfig;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;

public final
class StringBooleanAdapter extends JsonAdapter {
	
	/**
	 * Trims and lower-cases the text first. So " TRUE " and "1" give TRUE, "0" gives FALSE, and
	 * other text such as "yes", or null, gives null.
	 */
	private
	Boolean parseBoolean(String booleanAsString) {
		if (booleanAsString != null) {
			String normalized = booleanAsString.trim().toLowerCase();
			if (normalized.equals("true") || normalized.equals("1") ) {
				return Boolean.TRUE;
			}
			else if (normalized.equals("false") || normalized.equals("0")) {
				return Boolean.FALSE;
			}
		}
		return null;
	}
	
	@Override
	@FromJson
	public
	Boolean fromJson(JsonReader reader) throws IOException {
		// Only BOOLEAN and STRING tokens are read as values. Any other token, such as a JSON null or
		// a number, is consumed and null is returned.
		JsonReader.Token token = reader.peek();
		if (token != null) {
			if (token == JsonReader.Token.BOOLEAN) {
				return reader.nextBoolean();
			}
			else if (token == JsonReader.Token.STRING) {
				return parseBoolean(reader.nextString());
			}
			else if (token == JsonReader.Token.NULL) {
				return reader.nextNull();
			}
			else {
				reader.skipValue();
			}
		}
		return null;
	}
	
	@Override
	public
	void toJson(JsonWriter writer, Object value) throws IOException {
		// The raw JsonAdapter entry point casts to Boolean, so a value that is not a Boolean
		// throws ClassCastException.
		this.toJson(writer, (Boolean)value);
	}
	
	@ToJson
	public
	void toJson(JsonWriter writer, Boolean value) throws IOException {
		// Moshi's value(Boolean) writes a JSON null when the value is null.
		writer.value(value);
	}
	
}
