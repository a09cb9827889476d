// Yoga stand-in: a layout node (no native layout).
package com.facebook.yoga

open class YogaNodeJNIBase
