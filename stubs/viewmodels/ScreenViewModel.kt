// Library stand-in: a screen's view model
package viewmodels

class ScreenViewModel
