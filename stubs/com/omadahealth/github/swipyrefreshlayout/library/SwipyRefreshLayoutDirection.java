// Stands in for com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection (see
// SwipyRefreshLayout): the edge a refresh was pulled from.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
