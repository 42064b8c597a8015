package com.cydenex.ocen.util;

import isf.util.log.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.filefilter.WildcardFileFilter;

/**
 * Esta clase es una clase de utilidad para realizar las tareas de compresión y división
 * de los archivos.
 *
 */
public class CenZipHelper
	{
	/**
	 * Prueba la operación de comprimir y dividir el fichero.
	 * @param args
	 */
	public static void main(final String[] args)
		{
		try
			{
			final File file = new File("c:\\springDefinitivo"); 
			// Manual run that zips one folder with a 130985-byte limit per file.
			CenZipHelper.makeZip(file, new Long(130985).longValue(), "c:\\demo", true);
			}
		catch (FileNotFoundException e)
			{
			e.printStackTrace();			
			}
		catch (IOException e)
			{
 			e.printStackTrace();
			}
		catch (ZipException ex)
			{
			ex.printStackTrace();
			}
		}

	/**
	 * Comprime el fichero o directorio pasado por parametro en un .zip dentro de urlTemp y, si el .zip resultante
	 * es mayor que maxSize, lo divide en partes con la API de zip4j. Devuelve la lista de ficheros generados.
	 *  
	 * @param file Es el fichero a comprimir.
	 * @param maxSize Es el tamaño máximo de los archivos comprimidos.
	 * @param urlTemp Ruta donde se generarán los archivos comprimidos.
	 * @param appendDate Pone al final el tiempo en ms de 1970 para evitar que se solapen nombres.
	 * @return List Lista de ficheros, pudiendo ser solo uno si no se divide.
	 * @throws IOException (Excepciones derivadas de entrada/salida).
	 * @throws ZipException (Excepciones derivadas de la compresión de los archivos).
	 */    
	public static List makeZip(final File file, final long maxSize, final String urlTemp, final Boolean appendDate)
		throws IOException, ZipException
		{
		List listFiles = null;
		ZipOutputStream zos = null;
		final File folder = new File(urlTemp);
        String fileName   = "";
        Date hora=null;
        String baseDir=null;
        
		try
			{
			Log.getInstance().detail("Comprimiendo archivo: "+file.getName());
            if (!folder.exists())
                {
                // mkdir creates only the last level, so the parent of urlTemp must already exist.
                folder.mkdir();
                }
            if(appendDate)
            	{
            	hora=new Date();
            	// Milliseconds are appended to avoid name clashes, e.g. "data" becomes
            	// "data123.zip" when the time is 123.
            	fileName   = file.getName()+hora.getTime()+".zip";	
            	}
            else
            	fileName   = file.getName()+".zip";
            
            final File fileTemp = new File(urlTemp, fileName);

			zos = new ZipOutputStream(new FileOutputStream(fileTemp));
			
			// For a directory, entry names keep the path after the parent's path. For example,
			// baseDir "c:\x" and file "c:\x\dir\a.txt" give "\dir\a.txt". A single file uses only
			// its name.
			if(file.isDirectory())
				baseDir=(file.getParentFile()!=null)?file.getParentFile().getPath():"";
			
			recurseFiles(file, zos, baseDir);
			// Se cierra el zip para que esté completo en disco antes de medirlo o dividirlo
			zos.close();
			// The zip is split only when it is strictly larger than maxSize. A zip of exactly
			// maxSize stays whole.
			if ((fileTemp.length() > maxSize))
				{
				// The part base name reuses the same timestamp, without ".zip".
				if(appendDate)
					fileName   = file.getName()+hora.getTime();	
					else
					fileName   = file.getName();
				listFiles = partZip(fileTemp, maxSize, urlTemp, fileName);
				}
			else
				{
				listFiles = new ArrayList();
				listFiles.add(fileTemp);
				Log.getInstance().detail("Nombre del archivo comprimido:" +fileTemp.getName());
				}
			}
		finally
			{
			if (zos != null)
				{
				// Covers exceptions thrown before the first close. A second close on a
				// ZipOutputStream has no effect.
				zos.close();
				}
			}

		return listFiles;
		}

	/**
	 * Utiliza para dividir el fichero comprimido la API de zip4j.
	 * Borra al finalizar el fichero original, se queda solo con las partes. 
	 * @param fileTemp Es el fichero comprimido a dividir.
	 * @param maxSize Es el tamaño máximo de los archivos comprimidos.
	 * @param urlTemp Ruta donde se generarán los archivos comprimidos.
	 * @param name Nombre base de las partes.
	 * @return List Lista de ficheros generados.
	 * @throws ZipException (Excepciones derivadas de la compresión de los archivos).
	 */    
	private static List partZip(final File fileTemp, final long maxSize, final String urlTemp, final String name)
		throws ZipException
		{
		Log.getInstance().detail("Dividiendo el fichero: "+ name);
		List listFiles = null;
		final File folder = new File(urlTemp);

		// The path is joined with the platform separator.
		final String urlZip = urlTemp + File.separator + name + "part.zip";
		final ZipFile zipFile = new ZipFile(urlZip);

		final ZipParameters parameters = new ZipParameters();
		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
		parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
		
		// zip4j writes a split archive with parts of at most maxSize bytes. The unsplit zip is
		// then deleted, so only the parts remain.
		zipFile.createZipFile(fileTemp, parameters, true, maxSize);
		fileTemp.delete();
		
		if(folder.isDirectory())
			{
			// Parts are collected as every file in urlTemp starting with the base name, so other
			// files with that prefix are returned too. The order is whatever File.list gives.
			final String[] fileNames=folder.list(new WildcardFileFilter(name + "*"));
			if (fileNames!=null)
				{
		  		listFiles = new ArrayList();
		  		for (int i = 0; i < fileNames.length; i++)
		  			{
		  			listFiles.add(new File(folder,fileNames[i]));
		  			}
				}	  		
			}

		Log.getInstance().detail("Se ha dividido el archivo comprimido en "+ listFiles.size() +" partes");
		for (int i = 0; i < listFiles.size(); i++)
			Log.getInstance().detail(((File) listFiles.get(i)).getName());
	  		
		return listFiles;
		}

	/**
	 * Utiliza la API JavaZip para recorrer los archivos y subdirectorios del fichero a comprimir.
	 * @param file Es el fichero físico a comprimir.
	 * @param zos Es el fichero/directorio a comprimir por entradas.
	 * @param baseDir Ruta que se quita del nombre de las entradas, o null para usar solo el nombre del fichero.
	 * @throws IOException (Excepciones derivadas de entrada/salida).
	 */    
	private static void recurseFiles(final File file, final ZipOutputStream zos, final String baseDir) throws IOException
		{
		BufferedInputStream in = null;
		try
			{
			if (file.isDirectory())
				{
				// An empty directory adds no entry.
				final String[] fileNames = file.list();
				if (fileNames != null)
					{
					for (int i = 0; i < fileNames.length; i++)
						{
						recurseFiles(new File(file, fileNames[i]), zos, baseDir);
						}
					}
				}
			else
			  {
			  final byte[] buf = new byte[1024];
			  String entryName=file.getName();
			  if(baseDir!=null)
			  	entryName=file.toString().substring(baseDir.length());
			  final ZipEntry zipEntry = new ZipEntry(entryName);

			  in = new BufferedInputStream(new FileInputStream(file));

			  // The file is opened before the entry starts, so an unreadable file fails before an
			  // empty entry is written.
			  zos.putNextEntry(zipEntry);
			  for (int len = in.read(buf); len >= 0; len = in.read(buf))
				   zos.write(buf, 0, len);

			  zos.closeEntry();
			  }
			}
		finally
			{
			// Each input file is closed even when copying it fails.
			if (in != null)
				in.close();
			}
		}  	
	}
