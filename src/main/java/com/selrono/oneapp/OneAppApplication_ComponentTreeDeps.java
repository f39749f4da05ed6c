/*
 * An empty package-private class with no members; nothing in it runs.
 */
package com.selrono.oneapp;

class OneAppApplication_ComponentTreeDeps {
  
}
