// Notification core stand-in: a repository of the work_data rows, reached through its DAO.
package notifeedata

interface WorkDataRepository {
    val dao: Any?
}
