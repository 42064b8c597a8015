/*
 * Reads the whole body of an HTTP request through the servlet input stream. The body is kept in a
 * caller's byte buffer or in a FileCache, which holds it in memory or in a temporary file. The
 * constructors pick the target and read the body at once, so the stream is consumed before any
 * other call. saveFileData later copies cached data to a file, with isInsideFolder checking that
 * the path stays in the target folder. closeAll closes cache streams and deletes temporary files.
 */
package com.cydenex.ocen.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/**
 *  Lee el cuerpo de una request y lo guarda en memoria o en un fichero temporal.
 *  Necesario para poder usar las request con datos de tipo bytes.
 */
public class MultipartRequest {

	private HttpServletRequest servletRequest;
	private ServletInputStream servletInputStream;
	/**
	 * The constructors that take a name add at most one cache, and none when the name is null.
	 */
	private Vector vFileCacheVector = new Vector();
	private boolean bTempFileCache = false;
	private File tempFileDir = null;
	private OutputStream out = null;
	private boolean bGivePermissions = false;
	
	/* Coge el cuerpo de la peticion y lo escribe en el buffer recibido */
	public MultipartRequest(HttpServletRequest httpRequest, ByteArrayOutputStream outputStream) throws java.io.IOException {
		servletRequest = httpRequest;
        servletInputStream = servletRequest.getInputStream();
        out = outputStream;
        // The body goes straight into the caller's buffer and no FileCache is created, so
        // saveFileData writes nothing for this instance.
        this.readFileData(outputStream);
	}
	
	public MultipartRequest(HttpServletRequest request, String nameFile) 
		throws java.io.IOException, IllegalArgumentException {

		servletRequest = request;
        servletInputStream = servletRequest.getInputStream();
        this.readRequest(nameFile);
	}

	public MultipartRequest(HttpServletRequest request, boolean tempFileCache, String tempDir, String nameFile) 
		throws java.io.IOException, IllegalArgumentException {

		tempFileDir = new File(tempDir);
		if (!tempFileDir.exists()) {
			tempFileDir.mkdirs();
		}
		servletRequest = request;
        servletInputStream = servletRequest.getInputStream();
        // Must be set before readRequest, because the FileCache constructor reads this flag to
        // choose a temp file or memory.
        bTempFileCache = tempFileCache;
        this.readRequest(nameFile);
	}
	
	public void setGivePermissions(boolean bGivePermissions) {
		this.bGivePermissions = bGivePermissions;
	}

	private void readRequest(String strFilename) 
		throws java.io.IOException {
		
		String strFileAux = null;
    	// Obtenemos el NAME del FILE 
    	if (strFilename != null) {
			// The name is trimmed, spaces become underscores and plus signs become hyphens: " my
			// file+v2.txt " becomes "my_file-v2.txt".
			strFileAux = strFilename.substring(0);
			strFileAux = strFileAux.trim().replace(' ', '_');
			strFileAux = strFileAux.replace('+', '-');
        	
			FileCache fcache = new FileCache(strFileAux);
			vFileCacheVector.addElement(fcache);

			// Leemos los datos del fichero
			this.readFileData(fcache);
    	}
	}
      
    private String readLine() throws java.io.IOException {
    	
        byte[] buf = new byte[8 * 1024];
        StringBuffer sbuf = new StringBuffer();
        int iResult;

        do {
            iResult = servletInputStream.readLine(buf, 0, buf.length); 
            if (iResult != -1) sbuf.append(new String(buf, 0, iResult, "ISO-8859-1"));
        }	while (iResult == buf.length);
        
        if (sbuf.length() == 0) return null;  // nada leído

        sbuf.setLength(sbuf.length() - 2); // quita el \r\n final
        
        return sbuf.toString();
    }

    private void readFileData(ByteArrayOutputStream out) throws java.io.IOException {
    	
    	byte[] bbuf = new byte[100 * 1024];
    	
		boolean rnflag = false;
		
		int iResult;
		
        // readLine stops after each \n or when the buffer fills. A trailing \r\n is held back and
        // written only when another chunk follows, so the final line break is dropped:
        // "ab\r\ncd\r\n" is stored as "ab\r\ncd".
        while ((iResult = servletInputStream.readLine(bbuf, 0, bbuf.length)) != -1) {

			if (rnflag) {
				out.write('\r'); out.write('\n');
				rnflag = false;
			}
			// comprobamos si viene un \r\n al final y si es así informamos el rnflag y guardamos todo menos este fin
			if (iResult >= 2 && bbuf[iResult - 2] == '\r' && bbuf[iResult - 1] == '\n') { // linea termina en \r\n
				out.write(bbuf, 0, iResult - 2); // escribe menos los 2 últimos (\r\n)
	
				rnflag = true; // olvida el \r\n que está apareciendo al final
			}
			else {
	            out.write(bbuf, 0, iResult); // no hubo \r\n
	        }
        }
		out.flush();
    }

    private void readFileData(FileCache fc) throws java.io.IOException, IllegalArgumentException  {
    	BufferedOutputStream out = fc.getOutputStream();
    	byte[] bbuf = new byte[100 * 1024];
    	
		boolean rnflag = false;
		
		int iResult;
		
        while ((iResult = servletInputStream.readLine(bbuf, 0, bbuf.length)) != -1) {

        	// Linea que empieza por -- (posible marca de boundary); se lee pero no se trata
			if (iResult > 2 && bbuf[0] == '-' && bbuf[1] == '-') {
				String s = new String(bbuf, 0, iResult, "ISO-8859-1");
				
			}
			
			if (rnflag) {
				out.write('\r'); out.write('\n');
				rnflag = false;
			}

			// comprobamos si viene un \r\n al final y si es así informamos el rnflag y guardamos todo menos este fin
			if (iResult >= 2 && bbuf[iResult - 2] == '\r' && bbuf[iResult - 1] == '\n') { // linea termina en \r\n
				out.write(bbuf, 0, iResult - 2); // escribe menos los 2 últimos (\r\n)
	
				rnflag = true; // olvida el \r\n que está apareciendo al final
			} else {
	            out.write(bbuf, 0, iResult); // no hubo \r\n
	        }
        }
		out.flush();
		// Closing finishes a temp-file write; in memory mode the bytes stay readable, since a
		// ByteArrayOutputStream still returns them after close.
		out.close();
		fc.cleanOutStream();
    }

    /**
     * 
     * Clase contenedor de los datos del fichero de la request,
     * en memoria o en un fichero temporal
     */
    public class FileCache {
    	private String strFileName = null;
    	private ByteArrayOutputStream bout = null;
    	private ByteArrayInputStream bis = null;
    	private File tempFile = null;
    	private FileOutputStream fos = null;
    	private FileInputStream fis = null;
    	
    	public FileCache(String strFileName) throws java.io.IOException {
    		this.strFileName = strFileName;
    		if (bTempFileCache) {
    			tempFile = File.createTempFile("uploadFile", ".temp", tempFileDir);
    			fos = new FileOutputStream(tempFile);
    		}
    		else {
    			bout = new ByteArrayOutputStream();    			
    		}
    	}
    	
    	public void cleanOutStream() throws java.io.IOException {
    		if (bTempFileCache && fos != null) {
    			fos.close(); 
    		}
    	}
    	
    	public void cleanInputStream() throws java.io.IOException {
    		if (bTempFileCache) {
    			if (fis != null) fis.close(); 
    		}
    		else {
    			if (bout != null) bout.close();
    			if (bis != null) bis.close(); 
    		}
    	}
    	
    	public BufferedOutputStream getOutputStream() 
    		throws java.io.IOException {

    		if (bTempFileCache) {
    			return new BufferedOutputStream(fos);
    		}
			return new BufferedOutputStream(bout);
    	}
    	
    	public BufferedInputStream getInputStream() 
    		throws java.io.IOException {
    		
    		if (bTempFileCache) {
    			// Each call opens a new stream from the start of the data: the temp file, or a
    			// copy of the buffer.
    			fis = new FileInputStream(tempFile);
    			return new BufferedInputStream(fis);
    		}
			bis = new ByteArrayInputStream(bout.toByteArray());
	
			return new BufferedInputStream(bis);
    	}

    	public String getFileName() {
    		return this.strFileName;
    	}
    	
    	public void setFileName(String fileName) {
    		this.strFileName = fileName;
    	}
    	
    	public void deleteFile() {
    		if (tempFile != null && tempFile.exists()) {
    			tempFile.delete();
    		}
    	}
    }
    
    public void closeAll() {
    	
    	Enumeration enumValue = vFileCacheVector.elements();
		while (enumValue.hasMoreElements()) {
			FileCache fc = (FileCache) enumValue.nextElement();
			// Each close is tried separately and failures are only printed, so the temp file is
			// still deleted and later caches are still handled.
			try {
				fc.cleanInputStream();
			} catch (java.io.IOException ex) {
				ex.printStackTrace();
			}
			try {
				fc.cleanOutStream();
			} catch (java.io.IOException ex) {
				ex.printStackTrace();
			}
			fc.deleteFile();
		}
    }
     
    public String saveFileData(String strFilepath) throws java.io.IOException {
    	
		return this.saveFileData(strFilepath, null);
    }
    
    public String saveFileData(String strFilepath, String strFileName) throws java.io.IOException {
    	
    	Enumeration enumValue = vFileCacheVector.elements();
    	BufferedInputStream bis = null;
    	BufferedOutputStream bos = null;
    	String realFilepath = null;
    	String fileName = null;
    	File file;
    	@SuppressWarnings("unused")
		int iCont = 0;
    	
		while (enumValue.hasMoreElements()) {
			FileCache fc = (FileCache) enumValue.nextElement();
    		bis = fc.getInputStream();
    		// Empty caches are skipped and leave fileName unchanged; if all are empty the method
    		// returns null.
    		if (bis.available() == 0) {
    			continue;
    		}
    		file = new File(strFilepath);
    		file.mkdirs();
    		if (strFileName == null) {
    			fileName = fc.getFileName();
    		}
    		else {
    			// A given name replaces the stored one as is, without the sanitizing done in
    			// readRequest.
    			fc.setFileName(strFileName);
    			fileName = fc.getFileName();
    		}
    		
    		if ((fc.getFileName() != null) && (!fc.getFileName().equals(""))) {
        		// The path is plain concatenation: "/data/up/" plus "a.txt" gives
        		// "/data/up/a.txt", inside the folder only because of the trailing separator.
        		realFilepath = strFilepath + fileName;
        		File saveFile = new File(realFilepath);
        		// Names that leave the folder are rejected before anything is written: "../x"
        		// under "/data/up/" resolves to "/data/x" and raises IOException.
        		if (!isInsideFolder(strFilepath, saveFile)) {
        			throw new IOException("Invalid file name: " + fileName);
        		}
        		// Sino existe creo la carpeta necesaria
        		if (!saveFile.getParentFile().exists())
        			saveFile.getParentFile().mkdirs();    			        			
        		// An existing file of the same name is overwritten.
        		bos = new BufferedOutputStream(new FileOutputStream(saveFile));
        		// Escribimos el nuevo fichero
        		byte[] buff = new byte[10 * 1024];
        		int i;
        		while (true) {
        			i = bis.read(buff);
        			if (i == -1) {
        				break;
        			}
        			bos.write(buff,0,i);
        		}
        		bos.close();
        		bis.close();
        		fc.cleanInputStream();
        		// Permissions are changed only after setGivePermissions(true).
        		if(this.bGivePermissions){
        			CenFilesManagementHelper.setReadable(saveFile);
        			CenFilesManagementHelper.setWritable(saveFile);
        		}

	    	} // @if (fc.getFileName() != null
    	} // @while (enumValue.hasMoreElements())
		
		// Returns the name used for the last cache written.
		return fileName;
    	
    }
     
     public HttpServletRequest getRealRequest() {
        return servletRequest;   
     }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A folder path without a
     * trailing separator is treated as a file, so its parent becomes the base: for "/data/up" the
     * base is "/data/". The appended separator keeps "/data/up" from matching "/data/upload/x".
     */
    private static boolean isInsideFolder(String strFilepath, File saveFile) throws IOException {
    	File base = new File(strFilepath);
    	if (strFilepath.length() > 0 && !strFilepath.endsWith("/") && !strFilepath.endsWith(File.separator)) {
    		base = base.getAbsoluteFile().getParentFile();
    	}
    	String basePath = base.getCanonicalPath();
    	if (!basePath.endsWith(File.separator)) {
    		basePath = basePath + File.separator;
    	}
    	return saveFile.getCanonicalPath().startsWith(basePath);
    }
}
