/*
 * Stand-in for isf.db.IPool of the isf framework: a pool of JDBC connections by profile name,
 * each connection lent to an owner (the caller's class name) until it is freed.
 */
package isf.db;

import java.sql.Connection;
import java.util.Map;
import java.util.Set;

public interface IPool
{
  Connection getConnection(String profile, String owner);

  void freeConnection(String profile, String owner, Connection conn);

  PoolProfileStatistics getProfileStatistics(String profile);

  /** Foto del estado de un perfil: conexiones prestadas (con su propietario) y libres */
  class PoolProfileStatistics
  {
    public final String profile;
    public final Set setAssigned;
    public final Set setFree;
    /** Connection -> propietario, de las conexiones prestadas */
    public final Map mapOwners;

    public PoolProfileStatistics(String profile, Set setAssigned, Set setFree, Map mapOwners)
    {
      this.profile = profile;
      this.setAssigned = setAssigned;
      this.setFree = setFree;
      this.mapOwners = mapOwners;
    }
  }
}
