/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.pos.pax.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
