/*
 * Stand-in for isf.domain.gcls.GclsRegisterBlock of the isf framework: locks a register
 * (entity code + entity id) for one user in the table GCGC_LOCK (see
 * isf.persistence.gcls.GcgcLock), on a connection of the default profile of isf.db.Pool.
 * lockRegister answers a ResultLockRegisterDOMImp whose indLocked is true when the lock is now
 * the caller's (taken, or already held by the same user id, which renews it) and false when
 * another user holds it. A lock older than its timeout (milliseconds) no longer counts.
 */
package isf.domain.gcls;

import isf.db.Pool;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.gcls.ResultLockRegisterDOMImp;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class GclsRegisterBlock
{
  public Result lockRegister(String codEntity, String entityId, String timeOut, String userId, String userName,
                             String program, Locale locale, ResourceBundle bundle) throws InvalidResult
  {
    Pool pool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = pool.getConnection();
      boolean bLocked = true;
      PreparedStatement ps = conn.prepareStatement(
        "SELECT LOCK_USER_ID, LOCK_USERNAME, TIME_OUT, CREATE_DATE FROM GCGC_LOCK WHERE COD_ENTITY = ? AND ENTITY_ID = ?");
      ps.setString(1, codEntity);
      ps.setString(2, entityId);
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
        boolean bExpired = rs.getTimestamp("CREATE_DATE").getTime() + rs.getLong("TIME_OUT") < System.currentTimeMillis();
        if (!bExpired && !userId.equals(rs.getString("LOCK_USER_ID")))
        {
          bLocked = false;
          Log.getInstance().trace(MessageFormat.format(bundle.getString("registerLocked"), codEntity, entityId,
                                                       rs.getString("LOCK_USERNAME")));
        }
      }
      ps.close();
      if (bLocked)
      {
        update(conn, "DELETE FROM GCGC_LOCK WHERE COD_ENTITY = ? AND ENTITY_ID = ?", codEntity, entityId, null);
        ps = conn.prepareStatement("INSERT INTO GCGC_LOCK (COD_ENTITY, ENTITY_ID, LOCK_USER_ID, LOCK_USERNAME, TIME_OUT,"
                                   + " CREATE_DATE, UPDATE_PROGRAM) VALUES (?, ?, ?, ?, ?, ?, ?)");
        ps.setString(1, codEntity);
        ps.setString(2, entityId);
        ps.setString(3, userId);
        ps.setString(4, userName);
        ps.setLong(5, Long.parseLong(timeOut.trim()));
        ps.setTimestamp(6, new Timestamp(System.currentTimeMillis()));
        ps.setString(7, program);
        ps.executeUpdate();
        ps.close();
        conn.commit();
      }
      ResultLockRegisterDOMImp result = new ResultLockRegisterDOMImp();
      result.setIndLocked(bLocked);
      return result;
    }
    catch (SQLException e)
    {
      throw new InvalidResult(MessageFormat.format(bundle.getString("errLockRegister"), codEntity, entityId, e.toString()));
    }
    finally
    {
      if (conn != null) pool.freeConnection(conn);
    }
  }

  /** Quita el bloqueo del registro si es de userId */
  public void unlockRegister(String codEntity, String entityId, String userId, ResourceBundle bundle)
    throws InvalidResult
  {
    Pool pool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = pool.getConnection();
      update(conn, "DELETE FROM GCGC_LOCK WHERE COD_ENTITY = ? AND ENTITY_ID = ? AND LOCK_USER_ID = ?",
             codEntity, entityId, userId);
      conn.commit();
    }
    catch (SQLException e)
    {
      throw new InvalidResult(MessageFormat.format(bundle.getString("errUnlockRegister"), codEntity, entityId, e.toString()));
    }
    finally
    {
      if (conn != null) pool.freeConnection(conn);
    }
  }

  private static void update(Connection conn, String sql, String codEntity, String entityId, String userId)
    throws SQLException
  {
    PreparedStatement ps = conn.prepareStatement(sql);
    try
    {
      ps.setString(1, codEntity);
      ps.setString(2, entityId);
      if (userId != null) ps.setString(3, userId);
      ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }
}
