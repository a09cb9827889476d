// React Native stand-in: a task that reloads the React context (only passed along)
package tasks

class ReloadContextTask
