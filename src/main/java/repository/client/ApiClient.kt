/*
 * Bundles the client DAO, the location DAO and the MdmApi service in one holder.
 */
package repository.client

import mdm.data.dao.ClientDao
import mdm.data.dao.LocationDao
import app.network2.MdmApi

class ApiClient(
    val clientDao: ClientDao,
    val locationDao: LocationDao,
    val service: MdmApi,
)
