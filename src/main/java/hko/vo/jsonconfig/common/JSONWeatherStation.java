/*
 * Models one weather station that Jackson reads: its id, coordinates, names in three languages, a
 * function list and a graph map. Stations sort by English name through compareTo. Names are read
 * and written per language code. deepCopy makes a separate instance by writing the station to JSON
 * and reading it back.
 */
package hko.vo.jsonconfig.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils3;

@SuppressWarnings({"NullableProblems", "unused"})
public final
class JSONWeatherStation extends ExtensibleJsonModel
	implements Comparable<JSONWeatherStation> {

	// These defaults apply only when a key is absent: empty strings for the id and names, and 0
	// for the coordinates. An explicit JSON null still sets the field to null.
	@JsonProperty("id")
	private String id = "";
	@JsonProperty("lat")
	private Double Latitude = 0d;
	@JsonProperty("long")
	private Double Longitude = 0d;
	@JsonProperty("station_name_tc")
	private String name_tc = "";
	@JsonProperty("station_name_en")
	private String name_en = "";
	@JsonProperty("station_name_sc")
	private String name_sc = "";
	// The function list and the graph map have no defaults and stay null when their keys are
	// absent.
	@JsonProperty("function")
	private List<String> functionList;
	@JsonProperty("graph")
	private Map<String, String[]> graphMap;

	// Orders by English name when both stations have a non-empty one. Stations with an empty or
	// missing English name compare equal to each other and sort before named ones. A null
	// argument returns -1.
	@Override
	public
	int compareTo(JSONWeatherStation another) {
		if (another != null) {
			boolean thisEmpty = StringUtils3.isNullOrEmpty(this.name_en);
			boolean anotherEmpty = StringUtils3.isNullOrEmpty(another.name_en);
			if (!thisEmpty) {
				if (!anotherEmpty) {
					// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha" because
					// uppercase letters come first.
					return name_en.compareTo(another.name_en);
				}
				return 1;
			}
			return anotherEmpty ? 0 : -1;
		}
		return -1;
	}

	public
	List<String> getFunctionList() {
		return functionList;
	}

	public
	Map<String, String[]> getGraphMap() {
		return graphMap;
	}

	public
	String getId() {
		return id;
	}

	public
	Double getLatitude() {
		return Latitude;
	}

	public
	Double getLongitude() {
		return Longitude;
	}

	public
	String getName(String langId) {
		// Any code other than tc, en or sc returns the English name. A null code throws
		// NullPointerException from the String switch.
		switch (langId) {
			case "tc":
				return name_tc;
			case "en":
				return name_en;
			case "sc":
				return name_sc;
			default:
				return name_en;
		}

	}

	public
	void setFunctionList(List<String> functionList) {
		this.functionList = functionList;
	}

	public
	void setGraphMap(Map<String, String[]> graphMap) {
		this.graphMap = graphMap;
	}

	public
	void setId(String id) {
		this.id = id;
	}

	public
	void setLatitude(Double latitude) {
		Latitude = latitude;
	}

	public
	void setLongitude(Double longitude) {
		Longitude = longitude;
	}

	public
	void setName(String langId, String name) {
		// Uses the same mapping as getName, so an unknown code overwrites the English name.
		switch (langId) {
			case "tc":
				this.name_tc = name;
				break;
			case "en":
				this.name_en = name;
				break;
			case "sc":
				this.name_sc = name;
				break;
			default:
				this.name_en = name;
		}

	}

	/**
	 * An independent copy (through JSON), extra properties included.
	 */
	public
	JSONWeatherStation deepCopy() {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Only the properties Jackson writes are copied. Any write or read failure is rethrown
			// as an unchecked IllegalStateException, so callers need no try block.
			return mapper.readValue(mapper.writeValueAsString(this), JSONWeatherStation.class);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

}
