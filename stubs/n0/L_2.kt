// androidx.collection stand-in: a scatter set's storage, 8 metadata bytes per Long (a byte below 0x80 marks a full slot) and its elements
package n0

class L_2(val a: LongArray, val b: Array<Any?>)
