/*
 * Reads FTP commands from a text stream line by line, resolves each command word to a handler, and
 * runs it against a FilesFTPClient that wraps the given IFTPClient and a local root directory. The
 * constructor fills mapCommands with names and aliases pointing at anonymous AbstractCommand
 * handlers. process and interpreteCommand both go through processCommand, which splits the line,
 * finds a handler with locateCommand and passes it the remaining words. The handlers share the
 * client, the output stream, the interactive-mode flag and the debug stream's enabled flag, so one
 * command's state (connection, remote path, transfer mode) carries over to the next.
 */
package com.cydenex.ocen.util;

import isf.util.ftp.FTPClientFactory;
import isf.util.ftp.FTPCommandInterpreter;
import isf.util.ftp.FilesFTPClient;
import isf.util.ftp.IFTPClient;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CenFTPCommandInterpreter {

  /**
   * Wraps a PrintStream and rewrites lines that start with "SEND " or "RECV ". It strips the
   * prefix plus one more character, and also the last character. Sent lines are printed only while
   * enabled; received lines are always printed.
   */
  private class DebugStream extends PrintStream {
    private final PrintStream printer;
    private boolean bEnabled;
    private final static String SEND = "SEND ";
    private final static String RECV = "RECV ";

    public void setEnabled(boolean on) {
      this.bEnabled = on;
    }

    public boolean isEnabled() {
      return this.bEnabled;
    }

    /**
     * Example: "SEND [PWD]" has 6 characters removed from the front and 1 from the end, which
     * prints "---> PWD" when enabled.
     */
    public void println(String s) {
      if (s.startsWith(SEND)) {
        if (this.bEnabled) {
          printer.println("---> " + s.substring(SEND.length() + 1, s.length() - 1));
        }
      }
      else if (s.startsWith(RECV)) {
        printer.println(s.substring(RECV.length() + 1, s.length() - 1));
      }
      else {
        printer.println(s);
      }
    }

    public void print(String s) {
      if (s.startsWith(SEND)) {
        if (this.bEnabled) {
          printer.print(s.substring(SEND.length() + 1, s.length() - 1));
        }
      }
      else if (s.startsWith(RECV)) {
        printer.print(s.substring(RECV.length() + 1, s.length() - 1));
      }
      else {
        printer.print(s);
      }
    }

    public DebugStream(PrintStream printer) {
      super(printer);
      this.bEnabled = false;
      this.printer = printer;
    }
  }

  /**
   * Extends InvalidCommandException, so a caller that catches the invalid-command type also
   * catches ambiguous prefixes.
   */
  class AmbiguousCommandException extends InvalidCommandException {
    public AmbiguousCommandException(String sMessage) {
      super(sMessage);
    }

    public AmbiguousCommandException() {
      super();
    }

  }

  class InvalidCommandException extends IOException {
    public InvalidCommandException(String sMessage) {
      super(sMessage);
    }

    public InvalidCommandException() {
      super();
    }
  }

  /**
   * Contract each command handler meets: help text comes from getDescription and getUsage, and
   * execute gets the words after the command name.
   */
  private interface ICommandResolver {
    String getDescription();

    String getUsage();

    void execute(String[] args) throws IOException;
  }

  /**
   * Holds the fixed description and usage strings so each handler only has to supply execute.
   */
  private abstract class AbstractCommand implements ICommandResolver {
    private final String strDescription;
    private final String strUsage;

    public String getDescription() {
      return this.strDescription;
    }

    public String getUsage() {
      return this.strUsage;
    }

    public abstract void execute(String[] args) throws IOException;

    protected AbstractCommand(String strDescription, String strUsage) {
      this.strDescription = strDescription;
      this.strUsage = strUsage;
    }
  }

  /**
   * Set only by the prompt command and printed back to the user.
   */
  private boolean bInteractiveMode = true;
  private final DebugStream debugStream;
  private final PrintStream outpuStream;
  private final FilesFTPClient client;
  /**
   * Keys are command names and aliases; values are the shared ICommandResolver instances. Several
   * keys share one handler, e.g. "bye" and "quit", "get" and "recv", "put" and "send", "login" and
   * "user", "help" and "?".
   */
  private final Map mapCommands;

  /**
   * Uses the JVM working directory as the local root and System.out for output.
   */
  public CenFTPCommandInterpreter(IFTPClient ftp_client) {
    this(ftp_client, new File(System.getProperty("user.dir")), System.out);
  }

  public CenFTPCommandInterpreter(IFTPClient ftp_client, PrintStream outpuStream) {
    this(ftp_client, new File(System.getProperty("user.dir")), outpuStream);
  }

  /**
   * The COMMAND_* fields are instance initializers, so they already hold their handlers when this
   * body runs and the map never stores null.
   */
  public CenFTPCommandInterpreter(IFTPClient ftp_client, File local_root, PrintStream outpuStream) {
    mapCommands = new HashMap();
    mapCommands.put("append", COMMAND_APPEND);
    mapCommands.put("ascii", COMMAND_ASCII);
    mapCommands.put("binary", COMMAND_BINARY);
    mapCommands.put("bye", COMMAND_QUIT);
    mapCommands.put("cd", COMMAND_CD);
    mapCommands.put("cdup", COMMAND_CDUP);
    mapCommands.put("close", COMMAND_CLOSE);
    mapCommands.put("delete", COMMAND_DELETE);
    mapCommands.put("dir", COMMAND_DIR);
    mapCommands.put("get", COMMAND_GET);
    mapCommands.put("lcd", COMMAND_LCD);
    mapCommands.put("login", COMMAND_LOGIN);
    mapCommands.put("user", COMMAND_LOGIN);
    mapCommands.put("ls", COMMAND_LS);
    mapCommands.put("mdelete", COMMAND_MDELETE);
    mapCommands.put("mdir", COMMAND_MDIR);
    mapCommands.put("mget", COMMAND_MGET);
    mapCommands.put("mput", COMMAND_MPUT);
    mapCommands.put("open", COMMAND_OPEN);
    mapCommands.put("prompt", COMMAND_PROMPT);
    mapCommands.put("put", COMMAND_PUT);
    mapCommands.put("pwd", COMMAND_PWD);
    mapCommands.put("quit", COMMAND_QUIT);
    mapCommands.put("recv", COMMAND_GET);
    mapCommands.put("rename", COMMAND_RENAME);
    mapCommands.put("rmdir", COMMAND_RMDIR);
    mapCommands.put("send", COMMAND_PUT);
    mapCommands.put("uput", COMMAND_UPUT);
    mapCommands.put("help", COMMAND_HELP);
    mapCommands.put("?", COMMAND_HELP);
    mapCommands.put("debug", COMMAND_DEBUG);

    this.outpuStream = outpuStream;
    // Local-side paths for get, put, ls output files and lcd are resolved by FilesFTPClient
    // against local_root.
    this.client = new FilesFTPClient(ftp_client, local_root);
    debugStream = new DebugStream(outpuStream);
  }

  public CenFTPCommandInterpreter(IFTPClient ftp_client, File local_root) {
    this(ftp_client, local_root, System.out);
  }

  /**
   * Runs until the input ends, a line holding only "." is read, or a quit command runs. Empty
   * lines are skipped. Any IOException from a command, including an invalid or ambiguous name,
   * leaves this method and stops processing.
   */
  public void process(InputStream in) throws IOException {
    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    boolean bEof = true;
    do {
      String line = br.readLine();
      bEof = line != null;
      if (bEof && line.length() > 0) {
        // A lone "." closes the client and ends the loop. A failure while closing is only logged.
        if (line.equals(".")) {
          try {
            client.close();
          }
          catch (IOException ioe) {
            Log.getInstance().error("Can't close input stream. " + ioe.toString());
          }
          bEof = false;
        }
        else {
          bEof = processCommand(line);
        }
      }
    }
    while (bEof);
  }

  /**
   *
   * @param line String
   * @throws IOException
   * @return boolean
   */
  private boolean processCommand(String line) throws IOException {
    boolean bEOF = true;

    String[] aWords = null;
    String command = null;
    String[] aState = null;

    // Splits the line into words with String_helper; the first word is the command and the rest
    // become its arguments.
    aWords = String_helper.translateCommandline(line);

    if (aWords.length > 0) {
      command = aWords[0];
      // For a one-word line such as "pwd", the argument array is empty, and each handler treats
      // that as its no-argument case.
      aState = new String[aWords.length - 1];
      System.arraycopy(aWords, 1, aState, 0, aWords.length - 1);
      Map.Entry entry = locateCommand(command);
      ICommandResolver fnc = (ICommandResolver)entry.getValue();
      fnc.execute(aState);
      // Only the handler behind "bye" and "quit" (or a prefix that resolves to one of them) stops
      // the loop; "close" ends the session but keeps reading.
      bEOF = fnc != COMMAND_QUIT;
    }

    return bEOF;
  }

  /**
   *
   * @param line String
   * @throws IOException
   * @return boolean
   */
  public boolean interpreteCommand(String line) throws IOException {
    // Public entry for running one line; returns false when the line was a quit command.
    boolean bEOF = true;

    bEOF = processCommand(line);

    return bEOF;
  }


  /**
   *
   * @param command String
   * @throws InvalidCommandException
   * @return Entry
   */
    private Map.Entry locateCommand(String command) throws InvalidCommandException {
        // An exact key match always wins. Otherwise the command may be any prefix that only one
        // key starts with: "pw" resolves to "pwd", while "re" matches both "recv" and "rename" and
        // throws AmbiguousCommandException.
        Map.Entry entry_ambiguous = null;
        Map.Entry entry_exact = null;

        // The scan stops as soon as an exact match is found; a second prefix match seen before
        // that throws at once.
        for (Iterator iter = mapCommands.entrySet().iterator(); iter.hasNext() &&
             entry_exact == null;) {
            Map.Entry entryAux = (Map.Entry) iter.next();
            if (((String) entryAux.getKey()).equals(command)) {
                entry_exact = entryAux;
            }
            else if (((String) entryAux.getKey()).startsWith(command)) {
                if (entry_ambiguous != null) {
                    throw new AmbiguousCommandException();
                }
                entry_ambiguous = entryAux;
            }
        }

        entry_exact = entry_exact != null ? entry_exact : entry_ambiguous;

        // No exact or prefix match, e.g. "xyz", raises InvalidCommandException with the command in
        // its message.
        if (entry_exact == null) {
            throw new InvalidCommandException("Invalid command " + command);
        }

        return entry_exact;
    }

  private void println(String s) {
    outpuStream.println(s);
  }

  /**
   * Writes a transfer summary after a get.
   */
  private void printRate(long iBytes, long iMilis) {
    // Seconds come from integer division: 2500 ms gives 2500 / 10 / 100 = 2.
    String smsg = Long.toString(iBytes) + " bytes received in " + iMilis / 10 / 100 + " seconds";
    if (iMilis > 0) {
      // iBytes / iMilis is long division done before the double conversion, so the rate is bytes
      // per millisecond truncated. Example: 5000 bytes in 2000 ms gives 2, and (long)(100 * 2.0) /
      // 100 prints "2 Kbytes/sec". The rate is omitted when iMilis is 0.
      double dfactor = iBytes / iMilis;
      smsg += "(" + (long)(100 * dfactor) / 100 + " Kbytes/sec)";
    }
    println(smsg);
  }

  /**
   * Each argument is fetched on its own through client.getFile, so "get a b" fetches both a and b;
   * the byte count adds up the local file lengths.
   */
  private ICommandResolver COMMAND_GET = new AbstractCommand("receive file", "<remote file> [<local file>]") {
    public void execute(String[] aState) throws IOException {
      long iBytes = 0;
      long iTicks = System.currentTimeMillis();

      for (int i = 0; i < aState.length; i++) {
        File file = client.getFile(aState[i]);
        iBytes += file.length();
      }

      iTicks = System.currentTimeMillis() - iTicks;
      printRate(iBytes, iTicks);
    }
  };

  private ICommandResolver COMMAND_PUT = new AbstractCommand("send one file", "<local file> [<remote file>]") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.put(aState[i]);
      }
    }
  };

  /**
   * Same action as close; processCommand compares handlers by identity with this instance to end
   * the loop.
   */
  private ICommandResolver COMMAND_QUIT = new AbstractCommand("terminate ftp session and exit", "") {
    public void execute(String[] aState) throws IOException {
      client.close();
    }
  };

  private ICommandResolver COMMAND_CLOSE = new AbstractCommand("terminate ftp session", "") {
    public void execute(String[] aState) throws IOException {
      client.close();
    }
  };

  private ICommandResolver COMMAND_DELETE = new AbstractCommand("delete remote file", "<remote file>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.delete(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_PWD = new AbstractCommand("print working directory on remote machine", "") {
    public void execute(String[] aState) throws IOException {
      String ret = client.getCurrentPath();
      println("\"" + ret + "\" is current directory.");
    }
  };

  /**
   * Each argument is passed to client.getMultiple, so one argument can name several remote files.
   */
  private ICommandResolver COMMAND_MGET = new AbstractCommand("get multiple files", "<remote files...>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.getMultiple(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_CDUP = new AbstractCommand("change remote working directory to parent directory", "") {
    public void execute(String[] aState) throws IOException {
      client.goCurrentPathUp();
    }
  };

  /**
   * The first argument picks the remote path to list. If a second argument is given, the names are
   * written to that local file instead of the output stream, and that file is closed afterwards.
   */
  private ICommandResolver COMMAND_LS = new AbstractCommand("nlist contents of remote directory (just filenames)", "[<remote dir/file> [<local file>]]") {
    public void execute(String[] aState) throws IOException {
      String[] asWorks;
      if (0 >= aState.length) {
        asWorks = client.listPath();
      }
      else {
        asWorks = client.listPath(aState[0]);
      }

      PrintStream out = aState.length <= 1 ? outpuStream : new PrintStream(new FileOutputStream(new File(aState[1])));
      for (int i = 0; i < asWorks.length; i++) {
        out.println(asWorks[i]);
      }

      // Only a stream opened here is closed; the shared output stream stays open.
      if (out != outpuStream) {
        out.close();
      }
    }
  };

  /**
   * Prints each File returned for the remote path through its toString.
   */
  private ICommandResolver COMMAND_DIR = new AbstractCommand("list contents of remote directory (detailed)", "[<remote dir>]") {
    public void execute(String[] aState) throws IOException {
      File[] aFiles;
      if (0 >= aState.length) {
        aFiles = client.listFilesInPath();
      }
      else {
        aFiles = client.listFilesInPath(aState[0]);
      }
      for (int i = 0; i < aFiles.length; i++) {
        println(aFiles[i].toString());
      }

    }
  };

  /**
   * Does the same listing as ls, including the optional local output file in the second argument.
   */
  private ICommandResolver COMMAND_MDIR = new AbstractCommand("list contents of multiple remote directories", "<remote file> [<local file>]") {
    public void execute(String[] aState) throws IOException {
      String[] asWorks;
      if (0 >= aState.length) {
        asWorks = client.listPath();
      }
      else {
        asWorks = client.listPath(aState[0]);
      }

      PrintStream out = aState.length <= 1 ? outpuStream : new PrintStream(new FileOutputStream(new File(aState[1])));
      for (int i = 0; i < asWorks.length; i++) {
        out.println(asWorks[i]);
      }

      if (out != outpuStream) {
        out.close();
      }
    }
  };

  /**
   * With two arguments the second is parsed with Integer.parseInt as the port, so a non-numeric
   * port throws NumberFormatException. With no argument, aState[0] throws
   * ArrayIndexOutOfBoundsException.
   */
  private ICommandResolver COMMAND_OPEN = new AbstractCommand("connect to remote tftp", "<host-name> [<port>]") {
    public void execute(String[] aState) throws IOException {
      if (1 < aState.length) {
        client.open(InetAddress.getByName(aState[0]), Integer.parseInt(aState[1]));
      }
      else {
        client.open(InetAddress.getByName(aState[0]));
      }
    }
  };

  /**
   * Needs both user and password; with fewer than two arguments the array indexing throws
   * ArrayIndexOutOfBoundsException.
   */
  private ICommandResolver COMMAND_LOGIN = new AbstractCommand("login into the current remote host", "<user> <password>") {
    public void execute(String[] aState) throws IOException {
      client.login(aState[0], aState[1]);
    }
  };

  /**
   * With one argument it appends the local file under the same remote name; with two it also
   * passes the second name to putAppend.
   */
  private ICommandResolver COMMAND_APPEND = new AbstractCommand("append to a file", "") {
    public void execute(String[] aState) throws IOException {
      if (1 < aState.length) {
        client.putAppend(aState[0], aState[1]);
      }
      else {
        client.putAppend(aState[0]);
      }
    }
  };

  /**
   * Each argument is handed to putMultipleByExt, so one argument can cover a group of local files.
   */
  private ICommandResolver COMMAND_MPUT = new AbstractCommand("send multiple files", "<local files>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.putMultipleByExt(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_MDELETE = new AbstractCommand("delete multiple files", "<remote files>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.deleteMultiple(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_UPUT = new AbstractCommand("send file with unique name", "<local files>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.putUnique(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_RMDIR = new AbstractCommand("remove directory on the remote machine", "<dir name>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.removeDir(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_RENAME = new AbstractCommand("rename file", "<from-name> <to-name>") {
    public void execute(String[] aState) throws IOException {
      client.rename(aState[0], aState[1]);
    }
  };

  /**
   * Each argument is applied in turn, so "cd a b" ends in whatever path b resolves to after a.
   */
  private ICommandResolver COMMAND_CD = new AbstractCommand("change remote working directory", "<remote directory>") {
    public void execute(String[] aState) throws IOException {
      for (int i = 0; i < aState.length; i++) {
        client.setCurrentPath(aState[i]);
      }
    }
  };

  private ICommandResolver COMMAND_ASCII = new AbstractCommand("set ascii transfer type", "") {
    public void execute(String[] aState) throws IOException {
      client.setModeAscii();
    }
  };

  private ICommandResolver COMMAND_BINARY = new AbstractCommand("set binary transfer type", "") {
    public void execute(String[] aState) throws IOException {
      client.setModeBinary();
    }
  };

  /**
   * With no argument it only shows the current local root. With one it changes the root first.
   * With more than one it does nothing.
   */
  private ICommandResolver COMMAND_LCD = new AbstractCommand("change local working directory", "<local-directory>") {
    public void execute(String[] aState) throws IOException {
      if (aState.length == 0) {
        println("Local directory now " + client.getLocalRoot().getAbsolutePath());
      }
      else if (aState.length == 1) {
        client.setLocalRoot(new File(aState[0]));
        println("Local directory now " + client.getLocalRoot().getAbsolutePath());
      }
    }
  };

  /**
   * No argument or "on" turns the mode on; any other word, not only "off", turns it off.
   */
  private ICommandResolver COMMAND_PROMPT = new AbstractCommand("force interactive prompting on multiple commands", "<on|off>") {
    public void execute(String[] aState) throws IOException {
      if (aState.length == 0) {
        bInteractiveMode = true;
      }
      else if (aState[0].equals("on")) {
        bInteractiveMode = true;
      }
      else {
        bInteractiveMode = false;
      }
      println("Interactive mode " + (bInteractiveMode ? "on" : "off"));
    }
  };

  /**
   * Sets the debug stream's enabled flag, which decides whether SEND lines are echoed. Any
   * argument other than "on" disables it; both branches print an "Interactive mode" line before
   * the debugging state.
   */
  private ICommandResolver COMMAND_DEBUG = new AbstractCommand("toggle debugging mode", "") {
    public void execute(String[] aState) throws IOException {
      if (aState.length == 0) {
        debugStream.setEnabled(true);
        println("Interactive mode on.");
      }
      else if (aState[0].equals("on")) {
        debugStream.setEnabled(true);
        println("Interactive mode on.");
      }
      else {
        debugStream.setEnabled(false);
        println("Interactive mode off.");
      }
      println("Debugging " + (debugStream.isEnabled() ? "on" : "off"));
    }
  };

  /**
   * With arguments, each name goes through locateCommand, so prefixes work and an unknown name
   * throws instead of printing. Without arguments, every map entry is listed in HashMap order,
   * with aliases on separate lines.
   */
  private ICommandResolver COMMAND_HELP = new AbstractCommand("print local help information", "[<command>]") {
    public void execute(String[] aState) throws IOException {
      if (aState.length > 0) {
        for (int i = 0; i < aState.length; i++) {
          String command = aState[i];
          Map.Entry entry = locateCommand(command);
          if (entry == null) {
            println("?Invalid help command " + command);
          }
          else {
            ICommandResolver fnc = (ICommandResolver)entry.getValue();
            println(command + "\t" + fnc.getDescription() + "\t" + fnc.getUsage());
          }
        }
      }
      else {
        for (Iterator iter = mapCommands.entrySet().iterator(); iter.hasNext(); ) {
          Map.Entry entry = (Map.Entry)iter.next();
          ICommandResolver fnc = (ICommandResolver)entry.getValue();
          println( (String)entry.getKey() + "\t" + fnc.getDescription() + "\t" + fnc.getUsage());
        }
      }
    }
  };

  /*
   * args[0] = optional file with the commands to process.
   */
  public static void main(String[] args) throws Throwable {
    // "-?" or "/?" as the first argument logs the usage line and exits without connecting.
    if (0 < args.length && (args[0].equals("-?") || args[0].equals("/?"))) {
      Log.getInstance().error("Usage: [<file.input>]");
    }
    else {
      /* instance the inputstream */
      int argi = 0;
      // An optional first argument names a command file; otherwise commands are read from standard
      // input.
      InputStream in = (argi >= args.length) ? System.in : new FileInputStream(args[argi++]);

      /* Instance and Process */
      IFTPClient fc = FTPClientFactory.getInstance().getFTPClient();

      // Processing is done by the library's FTPCommandInterpreter with the factory's client, not
      // by an instance of this class.
      FTPCommandInterpreter last = new FTPCommandInterpreter(fc);

      // The client is closed even when processing throws, and the exception then propagates out of
      // main.
      try {
        last.process(in);
      }
      finally {
        fc.close();
      }

      // Reached only after normal processing; exits with status 0.
      System.exit(0);
    }
  }
}
