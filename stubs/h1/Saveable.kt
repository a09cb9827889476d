// Compose runtime saveable stand-in: a saveable-state registry and holder (only passed along)
package h1

interface f_2

interface d_2
