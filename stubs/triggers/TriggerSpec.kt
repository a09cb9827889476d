// Notification core stand-in: the timestamp trigger under the name the callbacks use.
package triggers

typealias TriggerSpec = requests.NotificationRequestBuilder
