// Stand-in for Material Components' colour utilities (material 1.9+, newer than the 1.4.0 that links
// here): a dynamic colour scheme.
package com.google.android.material.color.utilities;

public class DynamicScheme {
}
