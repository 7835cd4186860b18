/*
 * Fluent builder over one WidgetData instance. Each setter writes straight into it and returns the
 * builder, and build returns that same instance, so setter calls made after build still change it.
 */
package hko.widget.vo;

public final class WidgetDataBuilder {
    public final WidgetData widgetData;

    public WidgetDataBuilder() {
        widgetData = new WidgetData();
    }

    public WidgetData build() {
        return widgetData;
    }

    public WidgetDataBuilder setIsFromGPS(boolean isFromGPS) {
        widgetData.setIsFromGPS(isFromGPS);
        return this;
    }

    public WidgetDataBuilder setLocationName(String locationName) {
        widgetData.setLocationName(locationName);
        return this;
    }

    public WidgetDataBuilder setUpdateTime(String updateTime) {
        widgetData.setUpdateTime(updateTime);
        return this;
    }
}
