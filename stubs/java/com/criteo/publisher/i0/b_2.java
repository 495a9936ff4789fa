// Stand-in for the Criteo SDK (internal): an object the dependency factories create.
package com.criteo.publisher.i0;

public class b_2 {
}
