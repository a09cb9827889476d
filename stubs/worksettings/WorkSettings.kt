// WorkManager stand-in: its configuration (only passed along).
package worksettings

class WorkSettings
