/*
 * Empty holder class with no members in this package.
 */
package com.garnonor.ecommerce;

public final class Manifest {
}
