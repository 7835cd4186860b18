/*
 * Decodes the source string with the CityMapData serializer into a table of column names and rows,
 * then builds one City per row and returns them keyed by id in row order. A null source or any
 * decoding exception gives an empty map instead of an error. The column names are indexed by
 * position first, and each row's five fields are then looked up by name through that index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CityMapParser {

	public static LinkedHashMap parseCities(String sourceMap) {
		LinkedHashMap cityMap = new LinkedHashMap<>();
		CityMapData mapData;

		if (sourceMap != null) {
			try {
				o52 json = n62.a;
				mapData = (CityMapData) json.a((d82) n30.l(CityMapData.Companion.serializer()), sourceMap);
			} catch (Exception ignored) {
				mapData = null;
			}
		} else {
			mapData = null;
		}

		if (mapData != null) {
			Iterable cities = mapData.cities;
			ArrayList indexedColumns = new ArrayList<>(o30.B(cities, 10));

			int rowIndex = 0;
			int columnIndex = 0;

			// Map each column name to its position
			for (Object item : cities) {
				int nextIndex = columnIndex + 1;
				if (columnIndex < 0) {
					n30.y();
					throw null;
				}

				String columnName = (String) item;
				Integer position = columnIndex;
				indexedColumns.add(new lc3(columnName, position));
				columnIndex = nextIndex;
			}

			// Each row below becomes one City, with its five fields looked up through
			// columnPositions by column name.
			Map columnPositions = cp2.W(indexedColumns);
			Iterable rows = mapData.rows;
			ArrayList cityList = new ArrayList<>(o30.B(rows, 10));

			for (List row : (Iterable<List>) rows) {
				cityList.add(new City(
						CityMapData.extractValue(columnPositions, row, "cityId"),
						CityMapData.extractValue(columnPositions, row, "tc"),
						CityMapData.extractValue(columnPositions, row, "en"),
						CityMapData.extractValue(columnPositions, row, "sc"),
						CityMapData.extractValue(columnPositions, row, "memId")
				));
			}

			int size = cityList.size();
			while (rowIndex < size) {
				Object item = cityList.get(rowIndex);
				rowIndex++;

				City city = (City) item;
				// A repeated id replaces the earlier City but keeps the key where it was first
				// inserted, because LinkedHashMap orders by first insertion.
				cityMap.put(city.id, city);
			}
		}

		return cityMap;
	}

	public final d82 serializer() {
		return CityMapSerializer.INSTANCE;
	}
}
