// material3 stand-in: a shape token
package material

class ShapeSpec
