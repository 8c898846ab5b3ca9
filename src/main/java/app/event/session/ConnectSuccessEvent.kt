/*
 * Reports a successful connection along with the platform's CloudType value.
 */
package app.event.session

import app.cloud.CloudType

data class ConnectSuccessEvent(val platformType: CloudType)
