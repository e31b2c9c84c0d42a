package com.drataTra.pl.net.constants;

/**
 * Paid features; a user's features list holds their names.
 */
public enum FeatureEnum {
    MAP_VR
}
