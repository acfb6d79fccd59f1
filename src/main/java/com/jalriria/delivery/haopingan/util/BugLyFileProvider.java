/*
 * Behaves exactly like FileProvider; its own class name allows a separate manifest provider entry.
 */
package com.jalriria.delivery.haopingan.util;

import android.support.v4.content.FileProvider;

public class BugLyFileProvider extends FileProvider {
}
