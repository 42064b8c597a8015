package isf.domain.gcls;

import static org.junit.Assert.assertEquals;

import isf.db.DbSettings;
import isf.db.Pool;
import isf.servlets.gcls.ResultLockRegisterDOMImp;

import java.sql.Connection;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class GclsRegisterBlockTest
{
  private static String indLocked(String userId, String timeOut) throws Exception
  {
    ResultLockRegisterDOMImp rs = (ResultLockRegisterDOMImp) new GclsRegisterBlock().lockRegister(
      "ENTITY", "ID1", timeOut, userId, "user" + userId, "test", Locale.getDefault(), bundle());
    return rs.getDocument().getElementsByTagName("indLocked").item(0).getTextContent();
  }

  private static ResourceBundle bundle()
  {
    return ResourceBundle.getBundle("isf.domain.gcls.GclsRegisterBlockBundle", new Locale("es", "ES"));
  }

  @Test
  public void lockIsRefusedToOtherUsersUntilFreedOrExpired() throws Exception
  {
    DbSettings.install();
    Connection conn = Pool.getInstance().getConnection();
    conn.createStatement().execute("CREATE TABLE IF NOT EXISTS GCGC_LOCK (COD_ENTITY VARCHAR2(100), ENTITY_ID VARCHAR2(100),"
      + " LOCK_USER_ID VARCHAR2(20), LOCK_USERNAME VARCHAR2(100), TIME_OUT NUMBER, CREATE_DATE TIMESTAMP, UPDATE_PROGRAM VARCHAR2(100))");
    Pool.getInstance().freeConnection(conn);
    assertEquals("true", indLocked("1", "100000"));
    assertEquals("false", indLocked("2", "100000"));
    assertEquals("true", indLocked("1", "0"));
    Thread.sleep(5);
    assertEquals("true", indLocked("2", "100000"));
    new GclsRegisterBlock().unlockRegister("ENTITY", "ID1", "2", bundle());
    assertEquals("true", indLocked("3", "100000"));
  }
}
