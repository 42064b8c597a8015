/*
 * Stand-in for isf.util.ftp.FTPClientFactory of the isf framework: hands out FTP clients, here
 * over Apache commons-net (passive mode, binary transfers by default).
 */
package isf.util.ftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FTPClientFactory
{
  private static final FTPClientFactory instance = new FTPClientFactory();

  private FTPClientFactory()
  {
  }

  public static FTPClientFactory getInstance()
  {
    return instance;
  }

  /** Un cliente nuevo, sin conectar. */
  public IFTPClient getFTPClient() throws UnavailableFTPClientException
  {
    try
    {
      return new NetClient(new FTPClient());
    }
    catch (LinkageError e)
    {
      throw new UnavailableFTPClientException("No hay cliente FTP (commons-net)", e);
    }
  }

  private static class NetClient implements IFTPClient
  {
    private final FTPClient ftp;

    NetClient(FTPClient ftp)
    {
      this.ftp = ftp;
    }

    private void check(boolean ok) throws IOException
    {
      if (!ok) throw new IOException(ftp.getReplyString().trim());
    }

    public void open(InetAddress host, int port) throws IOException
    {
      ftp.connect(host, port);
      ftp.enterLocalPassiveMode();
    }

    public void login(String user, String password) throws IOException
    {
      check(ftp.login(user, password));
      check(ftp.setFileType(FTP.BINARY_FILE_TYPE));
    }

    public void close() throws IOException
    {
      if (!ftp.isConnected()) return;
      try
      {
        ftp.logout();
      }
      finally
      {
        ftp.disconnect();
      }
    }

    public String getCurrentPath() throws IOException
    {
      String path = ftp.printWorkingDirectory();
      check(path != null);
      return path;
    }

    public void setCurrentPath(String path) throws IOException { check(ftp.changeWorkingDirectory(path)); }
    public void goCurrentPathUp() throws IOException { check(ftp.changeToParentDirectory()); }
    public void setModeAscii() throws IOException { check(ftp.setFileType(FTP.ASCII_FILE_TYPE)); }
    public void setModeBinary() throws IOException { check(ftp.setFileType(FTP.BINARY_FILE_TYPE)); }
    public void retrieve(String remote, OutputStream out) throws IOException { check(ftp.retrieveFile(remote, out)); }
    public void store(String remote, InputStream in) throws IOException { check(ftp.storeFile(remote, in)); }
    public void append(String remote, InputStream in) throws IOException { check(ftp.appendFile(remote, in)); }
    public void storeUnique(InputStream in) throws IOException { check(ftp.storeUniqueFile(in)); }
    public void delete(String remote) throws IOException { check(ftp.deleteFile(remote)); }
    public void removeDir(String remote) throws IOException { check(ftp.removeDirectory(remote)); }
    public void rename(String from, String to) throws IOException { check(ftp.rename(from, to)); }

    public String[] listNames(String path) throws IOException
    {
      String[] names = path == null ? ftp.listNames() : ftp.listNames(path);
      check(names != null);
      return names;
    }
  }
}
