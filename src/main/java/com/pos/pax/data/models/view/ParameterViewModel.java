/*
 * Declares an empty view-model class with no fields or methods.
 */
package com.pos.pax.data.models.view;

public class ParameterViewModel {
}
