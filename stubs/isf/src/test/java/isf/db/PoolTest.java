package isf.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class PoolTest
{
  @BeforeClass
  public static void settings() throws Exception
  {
    DbSettings.install();
  }

  @Test
  public void freedConnectionIsRolledBackAndLentAgain() throws Exception
  {
    Pool pool = Pool.getInstance();
    Connection a = pool.getConnection("db", "a");
    assertFalse(a.getAutoCommit());
    a.createStatement().execute("CREATE TABLE IF NOT EXISTS POOLT (ID NUMBER)");
    a.createStatement().execute("INSERT INTO POOLT VALUES (1)");
    Connection b = pool.getConnection("db", "b");
    assertNotSame(a, b);
    assertEquals(2, pool.getProfileStatistics("db").setAssigned.size());
    pool.freeConnection("db", "a", a);
    pool.freeConnection("db", "b", b);
    assertEquals(1, pool.getProfileStatistics("db").setFree.size());
    Connection c = pool.getConnection();
    assertSame(a, c);
    ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM POOLT");
    rs.next();
    assertEquals(0, rs.getInt(1));
    pool.freeConnection(c);
  }

  @Test
  public void sequenceComesFromTheDefaultGenerator() throws Exception
  {
    Pool pool = Pool.getInstance();
    Connection c = pool.getConnection();
    c.createStatement().execute("CREATE SEQUENCE IF NOT EXISTS TEST_SEQ START WITH 5");
    pool.freeConnection(c);
    long first = pool.getSequence("PoolTest");
    assertEquals(first + 1, pool.getSequence("PoolTest"));
  }
}
