// Notification core stand-in: the work_data repository under the name the callbacks use (app.ui.TypedHolder).
package storage

typealias WorkRepository = app.ui.TypedHolder
