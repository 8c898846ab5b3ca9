/*
 * Converts between the stored GameAccount row and the GameAccountInfo model. The row id and gameId
 * carry the same value, so a round trip keeps the account's key. Name, icon, account and password
 * are copied unchanged in both directions.
 */
package app.mapper

import app.core.entity.GameAccount
import com.lorvirix.leplay.core.model.user.GameAccountInfo

object GameAccountMapper {
    fun toDomain(entity: GameAccount): GameAccountInfo {
        return GameAccountInfo(
            gameId = entity.id,
            gameName = entity.gameName,
            gameIcon = entity.gameIcon,
            account = entity.account,
            password = entity.password,
        )
    }
    fun toEntity(domain: GameAccountInfo):GameAccount{
        return GameAccount(
            id = domain.gameId,
            gameName = domain.gameName,
            gameIcon = domain.gameIcon,
            account = domain.account,
            password = domain.password
        )
    }
}
