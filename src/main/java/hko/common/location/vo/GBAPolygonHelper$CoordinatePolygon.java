/*
 * Data holder pairing a type string with an untyped list of coordinates.
 */
package hko.common.location.vo;

import java.util.List;

import unnamed.BaseModel;

public final class GBAPolygonHelper$CoordinatePolygon extends BaseModel {
    String type;
    List<Object> coordinates;

}
