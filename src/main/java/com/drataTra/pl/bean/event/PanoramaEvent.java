package com.drataTra.pl.bean.event;

/**
 * success: the point has a street panorama; result: its pid.
 */
public class PanoramaEvent extends BaseMessageEvent {
}
