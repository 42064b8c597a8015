/*
 * Stand-in for isf.util.ftp.FTPCommandInterpreter of the isf framework: runs text commands of a
 * command-line FTP client over a FilesFTPClient (local root: the user.dir folder). A command may
 * be abbreviated to any prefix that names only one command. Commands: open <host> [<port>],
 * login|user <user> <password>, cd, cdup, pwd, lcd [<dir>], ascii, binary, get|recv, put|send,
 * mget, mput, append <local> [<remote>], uput, delete, mdelete, rmdir, rename <from> <to>,
 * ls|mdir [<dir> [<local file>]], dir [<dir>], prompt [on|off], help|?, close, bye|quit.
 */
package isf.util.ftp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FTPCommandInterpreter
{
  private static final String[] COMMANDS = {"append", "ascii", "binary", "bye", "cd", "cdup", "close",
      "delete", "dir", "get", "help", "lcd", "login", "ls", "mdelete", "mdir", "mget", "mput", "open",
      "prompt", "put", "pwd", "quit", "recv", "rename", "rmdir", "send", "uput", "user", "?"};

  private final FilesFTPClient client;
  private final PrintStream out = System.out;
  private boolean interactive = true;

  public FTPCommandInterpreter(IFTPClient client)
  {
    this.client = new FilesFTPClient(client, new File(System.getProperty("user.dir")));
  }

  /**
   * Lee un comando por linea hasta el final, una linea con "." (que cierra la sesion) o bye/quit.
   */
  public void process(InputStream in) throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    String line;
    while ((line = reader.readLine()) != null)
    {
      if (line.trim().equals("."))
      {
        client.close();
        return;
      }
      if (!interpreteCommand(line)) return;
    }
  }

  /**
   * Ejecuta un comando.
   * @return false si el comando termina la sesion (bye/quit)
   */
  public boolean interpreteCommand(String line) throws IOException
  {
    String[] words = split(line);
    if (words.length == 0) return true;
    String command = locate(words[0]);
    String[] a = new String[words.length - 1];
    System.arraycopy(words, 1, a, 0, a.length);

    if (command.equals("open"))
    {
      if (a.length > 1) client.open(InetAddress.getByName(a[0]), Integer.parseInt(a[1]));
      else client.open(InetAddress.getByName(a[0]));
    }
    else if (command.equals("login") || command.equals("user")) client.login(a[0], a[1]);
    else if (command.equals("cd")) for (int i = 0; i < a.length; i++) client.setCurrentPath(a[i]);
    else if (command.equals("cdup")) client.goCurrentPathUp();
    else if (command.equals("pwd")) out.println("\"" + client.getCurrentPath() + "\" is current directory.");
    else if (command.equals("lcd"))
    {
      if (a.length == 1) client.setLocalRoot(new File(a[0]));
      out.println("Local directory now " + client.getLocalRoot().getAbsolutePath());
    }
    else if (command.equals("ascii")) client.setModeAscii();
    else if (command.equals("binary")) client.setModeBinary();
    else if (command.equals("get") || command.equals("recv")) for (int i = 0; i < a.length; i++) client.getFile(a[i]);
    else if (command.equals("put") || command.equals("send")) for (int i = 0; i < a.length; i++) client.put(a[i]);
    else if (command.equals("mget")) for (int i = 0; i < a.length; i++) client.getMultiple(a[i]);
    else if (command.equals("mput")) for (int i = 0; i < a.length; i++) client.putMultipleByExt(a[i]);
    else if (command.equals("append"))
    {
      if (a.length > 1) client.putAppend(a[0], a[1]);
      else client.putAppend(a[0]);
    }
    else if (command.equals("uput")) for (int i = 0; i < a.length; i++) client.putUnique(a[i]);
    else if (command.equals("delete")) for (int i = 0; i < a.length; i++) client.delete(a[i]);
    else if (command.equals("mdelete")) for (int i = 0; i < a.length; i++) client.deleteMultiple(a[i]);
    else if (command.equals("rmdir")) for (int i = 0; i < a.length; i++) client.removeDir(a[i]);
    else if (command.equals("rename")) client.rename(a[0], a[1]);
    else if (command.equals("ls") || command.equals("mdir"))
    {
      String[] names = a.length == 0 ? client.listPath() : client.listPath(a[0]);
      PrintStream target = a.length > 1 ? new PrintStream(new FileOutputStream(a[1])) : out;
      for (int i = 0; i < names.length; i++) target.println(names[i]);
      if (target != out) target.close();
    }
    else if (command.equals("dir"))
    {
      File[] files = a.length == 0 ? client.listFilesInPath() : client.listFilesInPath(a[0]);
      for (int i = 0; i < files.length; i++) out.println(files[i]);
    }
    else if (command.equals("prompt"))
    {
      interactive = a.length == 0 || a[0].equals("on");
      out.println("Interactive mode " + (interactive ? "on" : "off"));
    }
    else if (command.equals("help") || command.equals("?")) out.println(Arrays.asList(COMMANDS));
    else
    {
      client.close();  // close, bye, quit
      return !(command.equals("bye") || command.equals("quit"));
    }
    return true;
  }

  /** El comando que es command o el unico que empieza por command. */
  private static String locate(String command) throws IOException
  {
    String found = null;
    for (int i = 0; i < COMMANDS.length; i++)
    {
      if (COMMANDS[i].equals(command)) return command;
      if (COMMANDS[i].startsWith(command))
      {
        if (found != null) throw new IOException("Ambiguous command " + command);
        found = COMMANDS[i];
      }
    }
    if (found == null) throw new IOException("Invalid command " + command);
    return found;
  }

  /** Palabras de la linea; las comillas dobles agrupan palabras con blancos. */
  private static String[] split(String line)
  {
    List words = new ArrayList();
    StringBuffer word = null;
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++)
    {
      char c = line.charAt(i);
      if (c == '"') { quoted = !quoted; if (word == null) word = new StringBuffer(); }
      else if (Character.isWhitespace(c) && !quoted)
      {
        if (word != null) words.add(word.toString());
        word = null;
      }
      else (word == null ? (word = new StringBuffer()) : word).append(c);
    }
    if (word != null) words.add(word.toString());
    return (String[])words.toArray(new String[words.size()]);
  }
}
