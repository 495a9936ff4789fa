// Stand-in for the Facebook SDK: the response of a Graph API request.
package com.facebook;

public class GraphResponse {
}
