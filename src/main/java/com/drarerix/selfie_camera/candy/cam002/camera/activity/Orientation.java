/*
 * Two-value choice: vertical or horizontal.
 */
package com.drarerix.selfie_camera.candy.cam002.camera.activity;

public enum Orientation {
	VERTICAL, HORIZONTAL;
}
