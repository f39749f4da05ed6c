/*
 * Declares the one method through which a ColorFavoriteFragment receives its injected fields.
 */
package com.selrono.oneapp.control.lighting.favorites;

public interface ColorFavoriteFragment_GeneratedInjector {
  void injectColorFavoriteFragment(ColorFavoriteFragment colorFavoriteFragment);
}
