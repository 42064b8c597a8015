package isf.db;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

/** Writes the pool, query-system and report settings of the tests (an in-memory H2) to a folder named by isf.config.dir
 * (also the folder of the report templates). */
public class DbSettings
{
  public static synchronized void install() throws Exception
  {
    if (System.getProperty("isf.test.db") != null) return;
    File dir = Files.createTempDirectory("isf-db").toFile();
    FileWriter w = new FileWriter(new File(dir, BasicPool.FILE_PROPERTIES));
    w.write("default=db\nsequence=TEST_SEQ\n"
            + "db.driver=org.h2.Driver\ndb.url=jdbc:h2:mem:isf;MODE=Oracle;DB_CLOSE_DELAY=-1\n"
            + "db.user=sa\ndb.password=\ndb.size=1\n");
    w.close();
    w = new FileWriter(new File(dir, "isf.gcqs.properties"));
    w.write("packages=isf.nothing.qs,isf.domain.gcqs\n");
    w.close();
    w = new FileWriter(new File(dir, "isf.gcrs.properties"));
    w.write("reportsURL=" + dir.toURI() + "\n");
    w.close();
    System.setProperty("isf.config.dir", dir.getPath());
    System.setProperty("isf.test.db", "1");
  }
}
