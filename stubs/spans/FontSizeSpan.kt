// React Native stand-in: the absolute font size span of text.
package spans

class FontSizeSpan(size: Int) : android.text.style.AbsoluteSizeSpan(size)
