// Compose runtime stand-in: the composable lambda type, g1's under its descriptive name
package composables

typealias ComposableLambda = g1.d_2
