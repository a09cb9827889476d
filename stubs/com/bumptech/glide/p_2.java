// Glide stand-in: a request manager.
package com.bumptech.glide;

public class p_2 {
}
