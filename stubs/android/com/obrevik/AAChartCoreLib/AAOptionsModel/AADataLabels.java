// Stand-in for AAChartCore: data-label options of a pie series (kept, not rendered as HTML).
package com.obrevik.AAChartCoreLib.AAOptionsModel;

public class AADataLabels {

    public Boolean enabled;
    public Boolean useHTML;
    public Float distance;
    public String format;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AADataLabels distance(Float distance) {
        this.distance = distance;
        return this;
    }

    public AADataLabels format(String format) {
        this.format = format;
        return this;
    }
}
