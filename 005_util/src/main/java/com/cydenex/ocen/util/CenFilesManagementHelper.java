/*
 * Static helpers that list, create, read, write, rename and copy files and rework file names.
 * Reading goes through readFileContent, which picks a fixed-width or a separator parser by the
 * type constant. Both parsers return one flat list in which each accepted line adds its fields and
 * then the optional addon values. Writing goes through writeFileContent, which cuts a flat value
 * list into lines of iNumFields values, fits or joins them, and ends lines as an Options instance
 * directs. No state is kept between calls.
 */
package com.cydenex.ocen.util;

import com.cydenex.ocen.bdi.comun.helper.CenBdiNameFilter;

import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CenFilesManagementHelper
{
  /**
   * Type code passed to readFileContent and writeFileContent to pick the fixed-width format; any
   * code other than the two constants gives an empty list on read and writes nothing.
   */
  public static final int _FIXED_LENGTH_FILE_TYPE = 1;
  public static final int _FIELD_SEPARATORS_FILE_TYPE = 2;
  /**
   * Padding appended by fillField to fixed-width values shorter than their width.
   */
  public static final char _FILLER_CHAR = ' ';

  public CenFilesManagementHelper()
  {
  }

  /**
   * Returns bare names, without the directory, of the regular files directly inside szHostPath
   * that the CenBdiNameFilter built from szIniFileName accepts; subfolders are not searched.
   */
  public static List obtainFileNamesFromPathByBeginning(String szHostPath, String szIniFileName)
  {
    List lstFiles = null;
    List lstFileNames = null;

    lstFiles = obtainFilesFromPath(szHostPath, new CenBdiNameFilter(szIniFileName), false);

    lstFileNames = new ArrayList(lstFiles.size());
    for (int i = 0; i < lstFiles.size(); i++)
    {
      lstFileNames.add(((File) lstFiles.get(i)).getName());
    }

    return lstFileNames;
  }

  public static List obtainFilesFromPathByBeginning(String szHostPath, String szIniFileName)
  {
    return obtainFilesFromPath(szHostPath, new CenBdiNameFilter(szIniFileName), false);
  }

  /**
   * A path that is not a readable directory yields an empty list. The filter is applied to
   * directory names as well, so with bSubFolders set a subfolder is descended only when its own
   * name passes the filter. Order follows File.list, which has no fixed order.
   */
  public static List obtainFilesFromPath(String szHostPath, FilenameFilter objFilter, boolean bSubFolders)
  {
    ArrayList lstFoundFiles = null;
    File fileFolder = null;
    File fileTempTarget = null;
    String[] szFoundFiles = null;
    int iNumFilesFound = 0;

    fileFolder = new File(szHostPath);
    szFoundFiles = fileFolder.list(objFilter);

    // File.list returns null when the path is not a directory or cannot be read.
    if (szFoundFiles != null)
    {
      iNumFilesFound = szFoundFiles.length;
    }
    else
    {
      iNumFilesFound = 0;
    }
    lstFoundFiles = new ArrayList(iNumFilesFound);

    for (int iFilePtr = 0; iFilePtr < iNumFilesFound; iFilePtr++)
    {
      fileTempTarget = new File(szHostPath, szFoundFiles[iFilePtr]);
      if (fileTempTarget.isFile())
      {
        lstFoundFiles.add(fileTempTarget);
      }
      else if (bSubFolders && fileTempTarget.isDirectory())
      {
        lstFoundFiles.addAll(obtainFilesFromPath(fileTempTarget.getPath(), objFilter, bSubFolders));
      }
    }
    return lstFoundFiles;
  }

  /**
   * Same listing as obtainFilesFromPath, with a CenFileFilterDate built from name, fecha and
   * boParameter as the filter.
   */
  public static List obtainFilesFromPathDate(String szHostPath, String name, Date fecha, boolean boParameter, boolean boSubFolders)
  {
    List lstFiles = null;

    CenFileFilterDate filterName = new CenFileFilterDate(name, fecha, boParameter);
    lstFiles = obtainFilesFromPath(szHostPath, filterName, boSubFolders);

    return lstFiles;
  }

  /**
   * Missing parent directories are created first; the mkdirs result is not checked. If
   * createNewFile returns false because the file exists, it is deleted and created again so the
   * caller gets an empty file.
   */
  public static File createFileIntoPath(String szHostPath, String szFileName) throws IOException
  {
    File dirNew = null, fileNew = null;

    dirNew = new File(szHostPath);
    fileNew = new File(szHostPath, szFileName);

    if (!dirNew.exists())
    {
      dirNew.mkdirs();
    }

    if (!fileNew.createNewFile())
    {
      fileNew.delete();
      fileNew.createNewFile();
    }

    return fileNew;
  }

  public static List readFileContent(File fileRead, List lstFieldDefiners, int iNumFields, int iFieldType)
      throws IOException
  {
    return readFileContent(fileRead, lstFieldDefiners, iNumFields, iFieldType, null);
  }

  /**
   * iNumFields is used only by the separator parser; the fixed-width parser takes its field count
   * from the size of lstFieldDefiners. The result is flat, so callers regroup it by fields plus
   * addon size: with three fields and addon [X], two lines give [a,b,c,X,d,e,f,X].
   */
  public static List readFileContent(File fileRead, List lstFieldDefiners, int iNumFields, int iFieldType,
      List lstLineAddon) throws IOException
  {
    List lstResult = null;

    if (iFieldType == _FIXED_LENGTH_FILE_TYPE)
    {
      lstResult = parseFileByLength(fileRead, lstFieldDefiners, lstLineAddon);
    }
    else if (iFieldType == _FIELD_SEPARATORS_FILE_TYPE)
    {
      lstResult = parseFileBySeparator(fileRead, lstFieldDefiners, lstLineAddon, iNumFields);
    }
    else
    {
      lstResult = new ArrayList();
    }

    return lstResult;
  }

  public static void writeFileContent(File fileWritten, List lstInputData, List lstFieldDefiners, int iNumFields,
      int iFieldType, boolean bLineFeedEOF) throws IOException
  {
    // A fresh Options keeps its default empty line feed, so non-final lines end with the platform
    // separator via println.
    Options opts = new Options();
    opts.setLineFeedEOF(bLineFeedEOF);
    writeFileContent(fileWritten, lstInputData, lstFieldDefiners, iNumFields, iFieldType, opts);
  }

  /**
   * With an unrecognised iFieldType nothing is opened, so the file is left untouched.
   */
  public static void writeFileContent(File fileWritten, List lstInputData, List lstFieldDefiners, int iNumFields,
      int iFieldType, Options opts) throws IOException
  {

    if (iFieldType == _FIXED_LENGTH_FILE_TYPE)
    {
      formatFileByLength(fileWritten, lstInputData, lstFieldDefiners, opts);

    }
    else if (iFieldType == _FIELD_SEPARATORS_FILE_TYPE)
    {
      formatFileBySeparator(fileWritten, lstInputData, lstFieldDefiners, iNumFields, opts);

    }

  }

  /**
   * Widths arrive as strings and parseInt throws NumberFormatException on a bad one. A width of 0
   * takes the rest of the line. With widths 3,5,0 the total is 8, and "ABCDEFGHIJ" gives
   * "ABC","DEFGH","IJ"; lines shorter than the total are skipped and their line numbers logged.
   */
  private static List parseFileByLength(File fileRead, List lstFieldLengths, List lstLineAddon) throws IOException
  {
    FileReader objFileReader = null;
    BufferedReader objBufferReader = null;
    int iNumFields = 0;
    int[] iFieldLengths = null;
    long lTotFieldsLength = 0;
    String szReadLine = null;
    int iIniStringPtr = 0, iEndStringPtr = 0;
    ArrayList aInvalidLines = new ArrayList();
    long lLineCount = 0;

    List lstAddedValues = null;
    List lstTempReadData = null;
    List lstReadData = null;

    objFileReader = new FileReader(fileRead);
    objBufferReader = new BufferedReader(objFileReader);
    lstReadData = new ArrayList();

    if (lstLineAddon == null)
      lstAddedValues = new ArrayList();
    else
      lstAddedValues = lstLineAddon;

    iNumFields = lstFieldLengths.size();
    iFieldLengths = new int[iNumFields];

    for (int iFieldLengthPtr = 0; iFieldLengthPtr < iNumFields; iFieldLengthPtr++)
    {
      iFieldLengths[iFieldLengthPtr] = Integer.parseInt((String) lstFieldLengths.get(iFieldLengthPtr));
      lTotFieldsLength += iFieldLengths[iFieldLengthPtr];
    }

    // One buffer is reused for every line; addAll copies its elements into the result before the
    // next clear.
    lstTempReadData = new ArrayList(iNumFields);

    while ((szReadLine = objBufferReader.readLine()) != null)
    {
      lLineCount++;
      iIniStringPtr = 0;
      iEndStringPtr = 0;
      lstTempReadData.clear();

      if (szReadLine.length() < lTotFieldsLength)
      {
        aInvalidLines.add(new Long(lLineCount));
        continue;
      }
      else if ((szReadLine.length() == lTotFieldsLength) && (iFieldLengths[iNumFields - 1] == 0))
      {
        aInvalidLines.add(new Long(lLineCount));
        continue;
      }

      for (int iFieldPtr = 0; iFieldPtr < iNumFields; iFieldPtr++)
      {
        if (iFieldLengths[iFieldPtr] == 0)
        {
          lstTempReadData.add(szReadLine.substring(iIniStringPtr).trim());
        }
        else
        {
          iEndStringPtr = iIniStringPtr + iFieldLengths[iFieldPtr];
          lstTempReadData.add(szReadLine.substring(iIniStringPtr, iEndStringPtr).trim());
          iIniStringPtr = iEndStringPtr;
        }
      }

      if (lstTempReadData.size() == iNumFields)
      {
        lstReadData.addAll(lstTempReadData);
        // The same addon values are appended after every accepted line.
        lstReadData.addAll(lstAddedValues);
      }
    }

    // Line numbers in the warning count from 1 and include every line rejected by the length
    // checks.
    if (!aInvalidLines.isEmpty())
    {
      Log.getInstance().warning(
          "El fichero contiene lineas erroneas que no se han analizado: Fichero [" + fileRead.getName() + "], Lineas ["
              + aInvalidLines.toString() + "]");
    }

    objBufferReader.close();
    objFileReader.close();

    return lstReadData;
  }

  /**
   * Values must be Strings. Each chunk of iNumFields values is truncated or space-padded to its
   * width. With widths 2,4 and values ["ABC","D","E"] the lines are "ABD   " and "E ", so the last
   * chunk may be shorter. Empty input still leaves the file emptied by FileWriter.
   */
  private static void formatFileByLength(File fileWrite, List lstInputData, List lstFieldLengths, Options opts)
      throws IOException
  {
    FileWriter objFileWriter = null;
    BufferedWriter objBufferedWriter = null;
    PrintWriter objPrintWriter = null;

    int iNumFields = 0;
    int[] iFieldLengths = null;
    boolean bLastLine = false;

    List lstNotAddedData = null;
    List lstNextLineData = null;
    StringBuffer szLine = new StringBuffer();

    lstNotAddedData = new ArrayList();
    lstNextLineData = new ArrayList();

    objFileWriter = new FileWriter(fileWrite);
    objBufferedWriter = new BufferedWriter(objFileWriter);
    objPrintWriter = new PrintWriter(objBufferedWriter);

    iNumFields = lstFieldLengths.size();
    iFieldLengths = new int[iNumFields];

    for (int iFieldLengthPtr = 0; iFieldLengthPtr < iNumFields; iFieldLengthPtr++)
    {
      iFieldLengths[iFieldLengthPtr] = Integer.parseInt((String) lstFieldLengths.get(iFieldLengthPtr));
    }

    // Chunks are cut from this copy, so the caller's list is not changed by the subList clears.
    lstNotAddedData.addAll(lstInputData);

    while (!lstNotAddedData.isEmpty())
    {
      lstNextLineData.clear();

      // Strict comparison: when exactly iNumFields values remain, that chunk is taken as the last
      // line.
      if (lstNotAddedData.size() > iNumFields)
      {
        lstNextLineData.addAll(lstNotAddedData.subList(0, iNumFields));
        lstNotAddedData.subList(0, iNumFields).clear();
        bLastLine = false;
      }
      else
      {
        lstNextLineData.addAll(lstNotAddedData.subList(0, lstNotAddedData.size()));
        lstNotAddedData.subList(0, lstNotAddedData.size()).clear();
        bLastLine = true;
      }

      for (int i = 0; i < lstNextLineData.size(); i++)
      {
        String szField = (String) lstNextLineData.get(i);

        // A width of 0 truncates the value to an empty string.
        if (szField.length() > iFieldLengths[i])
          szField = szField.substring(0, iFieldLengths[i]);

        else if (szField.length() < iFieldLengths[i])
          szField = fillField(szField, iFieldLengths[i], _FILLER_CHAR);

        szLine.append(szField);
      }

      // Only the final line may be left without a terminator, and only when getLineFeedEOF is
      // false.
      if (bLastLine && !opts.getLineFeedEOF())
      {
        objPrintWriter.print(szLine.toString());
      }
      else
      {
        // getLineFeed never returns null; a non-empty value replaces the platform separator that
        // println would add.
        if (!"".equals(opts.getLineFeed()))
        {
          szLine.append(opts.getLineFeed());
          objPrintWriter.print(szLine.toString());
        }
        else
          objPrintWriter.println(szLine.toString());
      }

      // A new buffer per line keeps text from the previous line out of the next.
      szLine = new StringBuffer();
    }

    objPrintWriter.close();
    objBufferedWriter.close();
    objFileWriter.close();
  }

  /**
   * Only the first element of lstSeparatorTokens is used. Each field ends at the next separator
   * and is trimmed. With ";" and 3 fields, "a;b;c;d" gives a,b,c, the rest being ignored, while
   * "a;b" yields only two fields and is dropped.
   */
  private static List parseFileBySeparator(File fileRead, List lstSeparatorTokens, List lstLineAddon, int iNumFields)
      throws IOException
  {
    FileReader objFileReader = null;
    BufferedReader objBufferReader = null;
    long lTotFieldsLength = 0;
    String szSeparatorToken = null;
    int iTokenFoundPtr = 0;
    String szReadLine = null;
    int iIniStringPtr = 0, iEndStringPtr = 0;
    ArrayList aInvalidLines = new ArrayList();
    long lLineCount = 0;

    List lstAddedValues = null;
    List lstTempReadData = null;
    List lstReadData = null;

    objFileReader = new FileReader(fileRead);
    objBufferReader = new BufferedReader(objFileReader);
    lstReadData = new ArrayList();

    if (lstLineAddon == null)
      lstAddedValues = new ArrayList();
    else
      lstAddedValues = lstLineAddon;

    szSeparatorToken = (String) lstSeparatorTokens.get(0);
    // Minimum line length is one separator between each pair of fields: with ";" and 4 fields, 3
    // characters.
    lTotFieldsLength = szSeparatorToken.length() * (iNumFields - 1);

    lstTempReadData = new ArrayList(iNumFields);

    while ((szReadLine = objBufferReader.readLine()) != null)
    {
      lLineCount++;
      iIniStringPtr = 0;
      iEndStringPtr = 0;
      lstTempReadData.clear();

      if (szReadLine.length() < lTotFieldsLength)
      {
        aInvalidLines.add(new Long(lLineCount));
        continue;
      }

      for (int iFieldPtr = 0; iFieldPtr < iNumFields; iFieldPtr++)
      {
        iTokenFoundPtr = szReadLine.indexOf(szSeparatorToken, iIniStringPtr);
        iEndStringPtr = iTokenFoundPtr;

        // With no further separator the rest of the line becomes the final field found and the
        // scan stops, possibly short of iNumFields.
        if (iTokenFoundPtr == -1)
        {
          lstTempReadData.add(szReadLine.substring(iIniStringPtr, szReadLine.length()).trim());
          break;
        }

        lstTempReadData.add(szReadLine.substring(iIniStringPtr, iEndStringPtr).trim());
        iIniStringPtr = iEndStringPtr + szSeparatorToken.length();
      }

      // Lines with too few separators fail here and are dropped without being added to the logged
      // list.
      if (lstTempReadData.size() == iNumFields)
      {
        lstReadData.addAll(lstTempReadData);
        lstReadData.addAll(lstAddedValues);
      }
    }

    if (!aInvalidLines.isEmpty())
    {
      Log.getInstance().warning(
          "El fichero contiene lineas erroneas que no se han analizado: Fichero [" + fileRead.getName() + "], Lineas ["
              + aInvalidLines.toString() + "]");
    }

    objBufferReader.close();
    objFileReader.close();

    return lstReadData;
  }

  /**
   * Values are joined with the first separator token and no separator follows the last value;
   * separators inside values are not escaped. Chunking and line endings follow the same rules as
   * formatFileByLength.
   */
  private static void formatFileBySeparator(File fileWrite, List lstInputData, List lstSeparatorTokens, int iNumFields,
      Options opts) throws IOException
  {
    FileWriter objFileWriter = null;
    BufferedWriter objBufferedWriter = null;
    PrintWriter objPrintWriter = null;
    boolean bLastLine = false;

    List lstNotAddedData = null;
    List lstNextLineData = null;
    StringBuffer szLine = new StringBuffer();

    lstNotAddedData = new ArrayList();
    lstNextLineData = new ArrayList();

    String szSeparator = (String) lstSeparatorTokens.get(0);

    objFileWriter = new FileWriter(fileWrite);
    objBufferedWriter = new BufferedWriter(objFileWriter);
    objPrintWriter = new PrintWriter(objBufferedWriter);

    lstNotAddedData.addAll(lstInputData);

    while (!lstNotAddedData.isEmpty())
    {
      lstNextLineData.clear();

      if (lstNotAddedData.size() > iNumFields)
      {
        lstNextLineData.addAll(lstNotAddedData.subList(0, iNumFields));
        lstNotAddedData.subList(0, iNumFields).clear();
        bLastLine = false;
      }
      else
      {
        lstNextLineData.addAll(lstNotAddedData.subList(0, lstNotAddedData.size()));
        lstNotAddedData.subList(0, lstNotAddedData.size()).clear();
        bLastLine = true;
      }

      for (int i = 0; i < lstNextLineData.size(); i++)
      {
        String szField = (String) lstNextLineData.get(i);

        szLine.append(szField);
        if (i < lstNextLineData.size() - 1)
          szLine.append(szSeparator);
      }
      if (bLastLine && !opts.getLineFeedEOF())
      {
        objPrintWriter.print(szLine.toString());
      }
      else
      {
        if (!"".equals(opts.getLineFeed()))
        {
          szLine.append(opts.getLineFeed());
          objPrintWriter.print(szLine.toString());
        }
        else
          objPrintWriter.println(szLine.toString());
      }
      szLine = new StringBuffer();
    }

    objPrintWriter.close();
    objBufferedWriter.close();
    objFileWriter.close();
  }

  /**
   * The new name stays in the same directory. Returns the renamed File, or null when renameTo
   * fails.
   */
  public static File addPrefixToFileName(File fileChange, String szPrefix)
  {
    File fileRenamed = null;

    fileRenamed = new File(fileChange.getParent(), szPrefix + fileChange.getName());

    if (fileChange.renameTo(fileRenamed))
      return fileRenamed;
    else
      return null;
  }

  /**
   * The last dot in the whole string marks the extension: "a.b.txt" with "csv" gives "a.b.csv",
   * and "file" gives "file.csv". A leading dot is added when missing.
   */
  public static String replaceExtension(String szFileName, String szNewExtension)
  {
    String szNewFileName = null;
    int pointPosition = -1;

    for (int i = 0; i < szFileName.length(); i++)
    {
      if (szFileName.charAt(i) == '.')
        pointPosition = i;
    }

    if (!szNewExtension.startsWith("."))
      szNewExtension = "." + szNewExtension;

    if (pointPosition == -1)
      szNewFileName = szFileName + szNewExtension;
    else
      szNewFileName = szFileName.substring(0, pointPosition) + szNewExtension;

    return szNewFileName;
  }

  /**
   * Cuts at the last dot: "a.b.txt" gives "a.b"; a name without a dot is returned unchanged.
   */
  public static String removeExtension(String szFileName)
  {
    String szNewFileName = null;
    int pointPosition = -1;

    for (int i = 0; i < szFileName.length(); i++)
    {
      if (szFileName.charAt(i) == '.')
        pointPosition = i;
    }

    if (pointPosition == -1)
      szNewFileName = szFileName;
    else
      szNewFileName = szFileName.substring(0, pointPosition);

    return szNewFileName;
  }

  /**
   * Inserts the formatted date before the last extension, so "report.csv" becomes "report" plus
   * the "_yyyyMMdd" or "_yyyyMMdd_HH" text plus ".csv"; with no dot the date goes at the end. A
   * null date means the current time, formatted in the default time zone.
   */
  public static String concatFechaInName(String szFileName, boolean bConcatFechaHora, Date datParameter)
  {
    String szNewFileName = null;
    int pointPosition = -1;
    String szdateFormat = null;
    String szDateFormatString = null;

    if (datParameter == null)
      datParameter = new Date();

    if (bConcatFechaHora)
      szDateFormatString = "_yyyyMMdd_HH";
    else
      szDateFormatString = "_yyyyMMdd";

    SimpleDateFormat dtFormat = new SimpleDateFormat(szDateFormatString);

    szdateFormat = dtFormat.format(datParameter);

    for (int i = 0; i < szFileName.length(); i++)
    {
      if (szFileName.charAt(i) == '.')
        pointPosition = i;
    }

    if (pointPosition == -1)
      szNewFileName = szFileName + szdateFormat;
    else
      szNewFileName = szFileName.substring(0, pointPosition) + szdateFormat + szFileName.substring(pointPosition);

    return szNewFileName;
  }

  public static void copyFileInPath(File src, File pathDst) throws IOException
  {
    // The copy keeps the source's name inside the pathDst directory.
    File dst = new File(pathDst, src.getName());
    copyFile(src, dst);
  }

  public static void copyFileInPath(String src, String pathDst) throws IOException
  {
    File srcFile = new File(src);
    File dst = new File(pathDst, srcFile.getName());
    copyFile(srcFile, dst);
  }

  /**
   * src is a bare name looked up in pathOrg and written under the same name in pathDst.
   */
  public static void copyFileInPath(String src, String pathOrg, String pathDst) throws IOException
  {
    File srcFile = new File(pathOrg, src);
    File dstFile = new File(pathDst, src);

    copyFile(srcFile, dstFile);
  }

  /**
   * Copies bytes in 1 KB blocks; FileOutputStream creates or overwrites dst. The loop ends when
   * read returns -1 at end of stream.
   */
  public static void copyFile(File src, File dst) throws IOException
  {
    int len = 0;
    InputStream in = new FileInputStream(src);
    OutputStream out = new FileOutputStream(dst);

    // Transfer bytes from in to out
    byte[] buf = new byte[1024];
    while ((len = in.read(buf)) > 0)
    {
      out.write(buf, 0, len);
    }

    in.close();
    out.close();
  }

  /**
   * Pads on the right up to iSize; values already that long are returned as they are.
   */
  private static String fillField(String szField, int iSize, char filled)
  {
    StringBuffer filledString = null;

    filledString = new StringBuffer(szField);

    while (filledString.length() < iSize)
    {
      filledString.append(filled);
    }

    return filledString.toString();
  }

  /**
   * Sorts the caller's array in place, oldest first by lastModified, and returns the newest file,
   * or null for an empty array. The sort is stable, so among equal times the one latest in the
   * input wins.
   */
  public static File getLastModifiedFile(File[] files)
  {
    File f = null;

    if (files.length > 0)
    {
      Arrays.sort(files, new Comparator()
      {
        public int compare(Object f1, Object f2)
        {
          return new Long(((File) f1).lastModified()).compareTo(new Long(((File) f2).lastModified()));
        }
      });

      f = files[files.length - 1];
    }

    return f;
  }
  
  /**
   * Splits after the last File.separator, keeping it on the directory part: with "/" as separator,
   * "/a/b.txt" gives "/a/" and "b.txt". Without a separator the directory part is "" and the whole
   * path is the file part.
   */
  public static String[] splitPathInDirAndFile(String szPath)
  {
    String path[] = new String[2];
  	int iIndex = 0;
  
  	iIndex = szPath.lastIndexOf(File.separator)+1;
  	path[0] = szPath.substring(0,iIndex);
  	path[1] = szPath.substring(iIndex);
  	
  	return path;
  }
  
  /**
   * Appends content as-is, with no line break added. A directory path or null content returns
   * quietly after logging; a missing file is created first. The writer is closed in finally even
   * when printing fails.
   */
  public static void appendContent(String fileAbsolutePath, String content) throws IOException
  {
  	File file = null;
  	PrintWriter writer = null;

  	try
  	{
  		Log.getInstance().detail("Writting to file:" + fileAbsolutePath);
  		file = new File(fileAbsolutePath);
  		if (file.isDirectory() || content == null)
  			return;
  		if (!file.exists())
  			file.createNewFile();
  		writer = new PrintWriter(new BufferedWriter(new FileWriter(file.getAbsolutePath(), true)));
  		writer.print(content);
  	}
  	finally
  	{
  		if (writer != null)
  			writer.close();
  	}
  	
  }
  
  public static void setReadable(File file)
  {
	  try
	  {
		  // Looked up by reflection so a runtime without File.setReadable(boolean, boolean) only
		  // logs a warning. Arguments (true, false) grant the permission to all users rather than
		  // only the owner, and the boolean result is ignored.
		  Method method = file.getClass().getMethod("setReadable", new Class[]{boolean.class, boolean.class});
		  method.invoke(file, new Object[]{true, false});
	  }
	  catch(Exception e)
	  {
		  Log.getInstance().warning("Error while setting permissions: " + e.toString());
	  }
 }
  
  public static void setWritable(File file)
  {
	  try
	  {
		  // Same reflective call as setReadable, for write permission to all users; failures are
		  // only logged.
		  Method method = file.getClass().getMethod("setWritable", new Class[]{boolean.class, boolean.class});
		  method.invoke(file, new Object[]{true, false});
	  }
	  catch(Exception e)
	  {
		  Log.getInstance().warning("Error while setting permissions: " + e.toString());
	  }
 }
  
  public static void setExecutable(File file)
  {
	  try
	  {
		  // Same reflective call as setReadable, for execute permission to all users; failures are
		  // only logged.
		  Method method = file.getClass().getMethod("setExecutable", new Class[]{boolean.class, boolean.class});
		  method.invoke(file, new Object[]{true, false});
	  }
	  catch(Exception e)
	  {
		  Log.getInstance().warning("Error while setting permissions: " + e.toString());
	  }
 }

  /**
   * Line-ending settings for the writers: by default every line, the last included, gets a
   * terminator, and the empty line feed means the platform separator from println.
   */
  public static class Options {
	private boolean bLineFeedEOF = true;
	private String  sLineFeed  =""; 
	/**
	 * @return Returns the {@link #bLineFeedEOF}.
	 */
	public boolean getLineFeedEOF() {
		return bLineFeedEOF;
	}
	/**
	 * @param lineFeedEOF The {@link #bLineFeedEOF} to set.
	 */
	public void setLineFeedEOF(boolean lineFeedEOF) {
		this.bLineFeedEOF = lineFeedEOF;
	}
	/**
	 * @return Returns the {@link #sLineFeed}.
	 */
	public String getLineFeed() {
		// A null line feed is reported as "", so the writers fall back to println instead of
		// appending "null".
		return sLineFeed==null?"":sLineFeed;
	}
	/**
	 * @param lineFeed The {@link #sLineFeed} to set.
	 */
	public void setLineFeed(String lineFeed) {
		this.sLineFeed = lineFeed;
	}
  }

}
