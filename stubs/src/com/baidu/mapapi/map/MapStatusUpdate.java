// Stand-in for the Baidu map SDK's status update: a new status, or a zoom step from the current one.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        if (status == null) {
            return new MapStatus(current.target, current.zoom + zoomBy);
        }
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
