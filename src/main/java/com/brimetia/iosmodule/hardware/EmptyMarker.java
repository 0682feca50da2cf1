/*
 * Declares an empty package-private class with no declared members.
 */
package com.brimetia.iosmodule.hardware;

class EmptyMarker {
}
