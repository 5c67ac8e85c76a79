/*
 * Declares an empty public class with no fields or methods.
 */
package com.garberex.aks.models;

public class DmPriceModel {
}
