/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calrador.adapter;

class EmptyPlaceholderJ {
}
