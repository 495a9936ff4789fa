// Stand-in for the Criteo SDK (internal): an object the dependency factories create.
package com.criteo.publisher.n0.b_2;

public class f_2 {
}
