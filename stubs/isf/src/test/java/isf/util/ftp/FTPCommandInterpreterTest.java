package isf.util.ftp;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.junit.Test;

public class FTPCommandInterpreterTest
{
  @Test
  public void storesAFileAndReadsItBack() throws Exception
  {
    File home = Files.createTempDirectory("ftphome").toFile();
    File upload = Files.createTempDirectory("ftpup").toFile();
    File download = Files.createTempDirectory("ftpdown").toFile();
    Files.write(new File(upload, "alarmas.txt").toPath(), "A1;A2\n".getBytes("UTF-8"));

    FtpServer server = LocalFtpServer.start(0, home, "ocen", "ocen");
    try
    {
      FTPCommandInterpreter ftp = new FTPCommandInterpreter(FTPClientFactory.getInstance().getFTPClient());
      ftp.interpreteCommand("open localhost " + LocalFtpServer.port(server));
      ftp.interpreteCommand("login ocen ocen");
      ftp.interpreteCommand("lcd " + upload.getAbsolutePath());
      ftp.interpreteCommand("put alarmas.txt");
      ftp.interpreteCommand("lcd " + download.getAbsolutePath());
      ftp.interpreteCommand("mget alar*");
      ftp.interpreteCommand("bye");

      assertEquals("A1;A2\n", new String(Files.readAllBytes(new File(home, "alarmas.txt").toPath()), "UTF-8"));
      assertEquals("A1;A2\n", new String(Files.readAllBytes(new File(download, "alarmas.txt").toPath()), "UTF-8"));
    }
    finally
    {
      server.stop();
    }
  }
}
