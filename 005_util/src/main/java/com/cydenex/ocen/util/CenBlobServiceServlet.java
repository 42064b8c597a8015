/*
 * Serves a small HTML tool that reads and writes database BLOB columns. A request that is not
 * multipart gets the request template, with the database profiles rendered as HTML options in
 * place of its %%dbProfiles%% placeholder. A multipart request is parsed into the instance map
 * hFormFileds and a byte buffer holding the uploaded file, then dispatched on blobOp. A blobOp of
 * 2 runs the submitted query and streams the BLOB back as a download; any other number runs the
 * submitted INSERT or UPDATE and fills the response template with a row count. doGet is
 * synchronized because every helper reads that one shared map.
 */
package com.cydenex.ocen.util;

import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.PropertiesManager;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class CenBlobServiceServlet extends HttpServlet {
	
	/**
	 * Profile names are read from this properties file; its name plus a dot is also stripped from
	 * each entry.
	 */
	private static final String zFILEPROPERTIES = "isf.db";				/*Properties file with db profiles*/
	/**
	 * Entries are kept when they contain this text anywhere, not only when they start with it.
	 */
	private static final String zTAG_DB_PROFILE_PREFIX = "dbc";			/*PREFIX profile*/
	private static final String zREQ_TEMPLATE = "CenBdiBlobsServiceRq.html";
	private static final String zRES_TEMPLATE = "CenBdiBlobsServiceRes.html";
	private static final String z_RES_T_SUBS = "%%TITLE%%";
	private static final String zRES_P_SUBS = "%%RESPONSE%%";
	private static final String zFORM_FIELD_DB_PROFILE = "dbProfile";
	private static final String zFORM_FIELD_DML = "textarea";
	private static final String zFORM_FIELD_BLOB_OP = "blobOp";
	private static final String zFORM_FIELD_NAME_FILE = "nomFichero";
	/**
	 * One trailing terminator is dropped from the submitted statement before it is run.
	 */
	private static final char zEND_DML = ';';
	private static final String zDELETE = "DELETE";
	private static final String zINSERT = "INSERT";
	private static final String zUPDATE = "UPDATE";
	private static final boolean zALLOW_DELETE = false;
	/**
	 * An INSERT or UPDATE containing this text, compared in upper case, runs as a plain statement
	 * with no bound upload.
	 */
	private static final String zEMPTY_BLOB = "EMPTY_BLOB()";
	
	/**
	 * Any request that is not multipart shows the form. Any exception from either path is caught
	 * and the response template is sent with its message. If that send fails as well, only the log
	 * receives the error.
	 */
	@Override
	public synchronized void doGet(HttpServletRequest request, HttpServletResponse response) {
		PrintWriter salida = null;
		boolean bMultiPart = false;
				
		try{
			// Autoflush is on, so each println reaches the client at once.
			salida = new PrintWriter(response.getOutputStream(),true);
			bMultiPart = ServletFileUpload.isMultipartContent(request);
						
			if(!bMultiPart){
				Log.getInstance().trace("Procesará la respuesta inicial");
				processInitialResponse(salida,getServerTemplatesPath());
			}
			else{
				Log.getInstance().trace("Procesará form multiparte");
				processFinalResponse(request,response,salida);				
			}
		}catch(Exception e1){
			e1.printStackTrace();
			try{
				Log.getInstance().warning("Intentamos enviar el template de respuesta para reflejar los errores encontrados");
				// An explicit error title is passed so the page does not show the default title.
				processFinalResponse(new PrintWriter(response.getOutputStream(),true)
						,getServerTemplatesPath()+zRES_TEMPLATE,e1.getMessage(),"ocen - blob service response error");
			}catch(Exception e2){
				Log.getInstance().error(Exception_helper.getStackTrace(e2));
			}
		}
	}
	
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response){		
		doGet(request,response);
	}
	
	/**
	 * Fills hFormFileds and the blob buffer from the multipart body, then dispatches. Errors are
	 * logged and rethrown so that doGet renders them.
	 */
	private void processFinalResponse(HttpServletRequest request,HttpServletResponse response,PrintWriter out) throws Exception{
		InputStream in = null;
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
				
		try{						
			in = processMultiPart(request,blob);
			checkBlobOp(response,blob,in);
			Log.getInstance().info("Petición procesada...");
		}catch(Exception e){
			Log.getInstance().error(String.format("Se ha producido un error inesperado [%s]", e.getMessage()));
			throw e;
		}
	}
	
	/**
	 * Returns null when no dbProfile field was sent, and each caller turns that into an exception.
	 * The pool singleton is fetched on first use and cached. Autocommit is turned off so that
	 * every operation commits or rolls back on its own.
	 */
	private Connection getConnection() throws Exception{
		Connection cone = null;
		String strDbProfile = getDBProfile();
		
		if(strDbProfile!=null && strDbProfile.length()>0){
			Log.getInstance().info("Intetamos configurar una nueva conexión para el perfil: "+strDbProfile);
			if(zDBPool==null)
				zDBPool = Pool.getInstance();
			cone= zDBPool.getConnection(strDbProfile,getClass().getName());
			cone.setAutoCommit(false);
		}
		
		return cone;
	}

	/**
	 * Returns the connection under the same profile and class-name key used to borrow it. The
	 * profile is read again from the form map, so the map must not change in between.
	 */
	private void freeConnection(Connection cone) throws Exception{
		Log.getInstance().info("Intentamos liberar la conexión");
		zDBPool.freeConnection(getDBProfile(),getClass().getName(),cone);		
	}
	
	private String getDBProfile() throws Exception{
		return hFormFileds.get(zFORM_FIELD_DB_PROFILE);
	}
	
	/**
	 * Without a blobOp field nothing is written. A value that is not an integer rethrows the
	 * NumberFormatException. For 2, the buffer is filled by the query and sent as
	 * application/octet-stream with its exact length. For any other value, the result of the
	 * statement goes into the HTML response template.
	 */
	private void checkBlobOp(HttpServletResponse res,ByteArrayOutputStream blob,InputStream in) throws Exception{				
		ServletOutputStream out = res.getOutputStream();	
		
		byte[] buffer = null;		
		int iOp = -1;
		String strOp = hFormFileds.get(zFORM_FIELD_BLOB_OP);
		String strFile = hFormFileds.get(zFORM_FIELD_NAME_FILE);
		
		if(strOp!=null){
			try{
				iOp = Integer.parseInt(strOp);	
			}catch(Exception e){
				Log.getInstance().error("Se ha producido un error inesperado al intentar recuperar la operativa");
				e.printStackTrace();
				throw e;
			}
			
			switch(iOp){
				case 2:	/* ONLY select*/
					Log.getInstance().trace("OP: select");
					selectOp(blob);
					
					if(blob!=null){
						buffer = blob.toByteArray();
						Log.getInstance().trace(String.format("Preparando la descarga de [%d] bytes",buffer.length));
						res.setContentType("application/octet-stream");
						res.setContentLength(buffer.length);
						
						// Without a file name, no Content-Disposition header is set.
						if(strFile!=null && strFile.length()>0){
							/* Se eliminan saltos de linea y comillas para no romper la cabecera */
							res.setHeader("Content-Disposition", "attachment; filename=\"" + strFile.replaceAll("[\\r\\n\"]", "") + "\"");
						}
						
						out.write(buffer);			
						// Closing the servlet stream ends the response after the bytes.
						out.close();
					}
					else{
						throw new Exception("NO ha sido posible recuperar el BLOB solicitado");
					}
					break;
				default:
					Log.getInstance().trace("OP: Insert, Delete, Update");
					
					res.setContentType("text/html");
					// nonSelectOp runs while the arguments are evaluated. If it throws, the
					// template is not written here, and doGet's error page is sent instead.
					processFinalResponse(new PrintWriter(res.getOutputStream(),true)
							,getServerTemplatesPath()+zRES_TEMPLATE,nonSelectOp(blob),null);
					
					break;
			}
		}
	}
	
	private void selectOp(ByteArrayOutputStream out) throws Exception{
		getBlob(out);				
	}
	
	/**
	 * Trims the statement, drops one trailing semicolon and classifies it by its upper-cased
	 * prefix. For example, " update t set b = ? where id = 1; " becomes "update t set b = ? where
	 * id = 1". That starts with UPDATE and has no EMPTY_BLOB(), so nonDeleteOp binds the upload to
	 * the ?. DELETE statements, and statements with any other prefix, throw.
	 */
	private String nonSelectOp(ByteArrayOutputStream out) throws Exception {
		String strDML = hFormFileds.get(zFORM_FIELD_DML);	
		String strFinalResponse = null;
		boolean bContinue = true;
				
		if(strDML!=null && strDML.length()!=0){						
			strDML = strDML.trim();
			if(strDML.endsWith(String.valueOf(zEND_DML))){
				// Because the string ends with ';', lastIndexOf finds that final character, so
				// only it is removed.
				strDML = strDML.substring(0,strDML.lastIndexOf(';'));
			}
			String strCmd = strDML.toUpperCase();
			Log.getInstance().info(String.format("Sentencia [%s]",strDML));
						
			if(strCmd.startsWith(zDELETE)){
				bContinue = false;
				throw new Exception("Operativa NO permitida!");
			}		
					
			if(bContinue && (strCmd.startsWith(zINSERT) || strCmd.startsWith(zUPDATE))){
				bContinue = false;

				if(strCmd.indexOf(zEMPTY_BLOB.toUpperCase())!=-1){
					strFinalResponse = nonDeleteEmptyOp(strDML,out);
				}
				else{
					strFinalResponse = nonDeleteOp(strDML,out);
				}
			}
			
			// Still true only when neither the DELETE check nor the INSERT/UPDATE branch matched.
			if (bContinue){
				throw new Exception(String.format("Operativa NO registrada para la DML asociada [%s]",strDML));
			}
		}
		else{
			throw new Exception("DML NO permitida");
		}
		
		return strFinalResponse;
	}
	
	/**
	 * Runs the statement unchanged with no parameters, commits, and reports the affected row count
	 * as rows deleted.
	 */
	private String deleteOp(String dml) throws Exception{
		String strFinalResponse = null;
		
		Connection cone = null;
		Statement st = null;
		int iResult = -1;		
		
		cone = getConnection();
		if(cone==null){
			throw new Exception("NO ha sido posible recuperar la conexión contra la BBDD");
		}		
		st = cone.createStatement();
		
		iResult = st.executeUpdate(dml);			
		strFinalResponse = String.format("[%d] Filas borradas",iResult);
		Log.getInstance().info(strFinalResponse);
		cone.commit();
		st.close();
		freeConnection(cone);				
		
		return strFinalResponse;
	}
	
	/**
	 * The statement needs a parameter at index 1, which receives the uploaded bytes as a stream.
	 * For 3 updated rows the result is "[3] Registros  actualizados", with two spaces. Any failure
	 * rolls back and rethrows. The finally returns the connection to the pool even if closing the
	 * statement throws.
	 */
	private String nonDeleteOp(String dml,ByteArrayOutputStream out) throws Exception{
		StringBuffer strBuff = new StringBuffer();
		Connection cone = null;
		PreparedStatement ps = null;
		int iResult = -1;
		
		cone = getConnection();
		if(cone==null){
			throw new Exception("NO ha sido posible recuperar la conexión contra la BBDD");
		}		
		try{
		ps = cone.prepareStatement(dml);
						
		ps.setBlob(1,new ByteArrayInputStream(out.toByteArray()));
		iResult = ps.executeUpdate();		
		
		strBuff.append(String.format("[%d] Registros ",iResult));
		
		if(dml.toUpperCase().startsWith(zINSERT)){
			strBuff.append(" insertados");
		}else{
			strBuff.append(" actualizados");
		}
		Log.getInstance().info(strBuff.toString());
		
		cone.commit();
		}catch(Exception e){
			try{ cone.rollback(); }catch(Exception e2){ Log.getInstance().error(e2.getMessage()); }
			throw e;
		}finally{
			try{
				if(ps!=null) ps.close();
			}finally{
				freeConnection(cone);
			}
		}
		
		return strBuff.toString();
	}
	
	/**
	 * Runs the statement as plain SQL, so the uploaded bytes are not used. It reports "Filas
	 * actualizadas" even for an INSERT. It commits, or rolls back and rethrows, as nonDeleteOp
	 * does.
	 */
	private String nonDeleteEmptyOp(String dml,ByteArrayOutputStream out) throws Exception{
		String strFinalResponse = null;		
		Connection cone = null;
		Statement st = null;
		int iResult = -1;
		
		cone = getConnection();
		if(cone==null){
			throw new Exception("NO ha sido posible recuperar la conexión contra la BBDD");
		}		
		try{
		st = cone.createStatement();
		iResult = st.executeUpdate(dml);
				
		strFinalResponse = String.format("[%d] Filas actualizadas",iResult);
		Log.getInstance().info(strFinalResponse);
		
		cone.commit();
		}catch(Exception e){
			try{ cone.rollback(); }catch(Exception e2){ Log.getInstance().error(e2.getMessage()); }
			throw e;
		}finally{
			try{
				if(st!=null) st.close();
			}finally{
				freeConnection(cone);
			}
		}
	
		return strFinalResponse;
	}
	
	/**
	 * Cleans the query the same way nonSelectOp does, but checks no prefix. setMaxRows(1) limits
	 * the result to one row, and column 1 of that row is taken. An empty result or a SQL NULL
	 * column throws. The bytes are copied while the result set and connection are still open,
	 * since the Blob is read through them.
	 */
	private void getBlob(ByteArrayOutputStream out) throws Exception{		
		Connection cone = null;
		ResultSet rs = null;
		Statement st = null;
		Blob blob = null;
		
		String strDML = hFormFileds.get(zFORM_FIELD_DML);
		String query = strDML;
		
		if(query!=null && query.length()!=0){						
			query = query.trim();
			if(query.endsWith(String.valueOf(zEND_DML))){
				query = query.substring(0,query.lastIndexOf(';'));
			}
			Log.getInstance().info(String.format("Sentencia [%s]",query));
			cone = getConnection();
			if(cone==null){
				throw new Exception("NO ha sido posible recuperar la conexión contra la BBDD");
			}		
			try{
			st = cone.createStatement();
			st.setMaxRows(1);
			rs = st.executeQuery(query);
		
			while(rs.next()){
				blob = rs.getBlob(1);
			}
		
			if(blob!=null){
				procHTTPFile(blob.getBinaryStream(),out);			
			}
			else{
				throw new Exception("NO ha sido posible recuperar el BLOB solicitado");
			}
		
			}finally{
				try{
					if(rs!=null) rs.close();
					if(st!=null) st.close();
				}finally{
					freeConnection(cone);
				}
			}
		}
		else{
			throw new Exception("NO ha sido posible recuperar la query contra la BBDD");
		}	
	}

	/**
	 * Builds a new form map on every request, so no field from an earlier request survives. Text
	 * fields go into the map, and a repeated name keeps its last value. Each file part is appended
	 * to out; closing a ByteArrayOutputStream has no effect, so several file parts are
	 * concatenated. The returned stream is opened again on the last file part. A request without
	 * any text field throws.
	 */
	@SuppressWarnings("unchecked")
	private InputStream processMultiPart(HttpServletRequest req,ByteArrayOutputStream out) throws Exception{
		DiskFileItemFactory dLocal = new DiskFileItemFactory();
		ServletFileUpload sUpload = new ServletFileUpload(dLocal);						
		hFormFileds = new Hashtable<String,String>();
		List<FileItem> lItems = sUpload.parseRequest(req);
		Iterator<FileItem> iFile = lItems.iterator();
		FileItem fileItem = null;		
		InputStream in = null;
						
		while(iFile.hasNext()){			
			fileItem = iFile.next();			
			Log.getInstance().info("Precesando Parametro: "+fileItem.getFieldName());						
			if(!fileItem.isFormField()){
				procHTTPFile(fileItem.getInputStream(),out);
				in = fileItem.getInputStream();
			}else{
				procFormField(fileItem.getFieldName(),fileItem.getString());
			}			
		}
				
		if(hFormFileds.size()<=0){
			throw new Exception("NO se han recuperado las claves necesarias para poder continuar con la operativa");
		}else{
			Log.getInstance().info(String.format("Procesadas [%d] claves",hFormFileds.size()));
		}

		return in;
	}
	
	private void procFormField(String fieldName, String fieldValue){
		hFormFileds.put(fieldName, fieldValue);
	}
	
	/*
	 * 	Copia el contenido del stream de entrada en el buffer de salida.
	 */
	private void procHTTPFile(InputStream in,ByteArrayOutputStream out) throws Exception{		
		// Copies in chunks of 1024 * 100 = 102400 bytes until read returns -1. The input stream is
		// left open.
		int tam = 1024,lenFile;
		byte[] buffer = new byte[tam*100];
		
		while((lenFile = in.read(buffer, 0, buffer.length))!= -1){
			out.write(buffer,0,lenFile);			
		}
		out.close();
	}
	
	/*
	 * 	Methods to retrieve initial context...
	 * 
	 * 	processInitialResponse(PrintWriter out,String strPath)
	 * 	getTemplateAsList(String strPath)
	 * 	translateBeforeServe(Hashtable<String,List<String>> hData,String strPending)
	 * 	retrieveInitialTranslations() 
	 * 	retrieveDBProfiles()
	 * 
	 */		
	private void processInitialResponse(PrintWriter out,String strPath) throws Exception{
		List<String> lData = null;
		Hashtable<String,List<String>> hData = null;
		
	
		lData = getTemplateAsList(strPath+zREQ_TEMPLATE);
		hData = retrieveInitialTranslations();
	
		if(lData!=null && !lData.isEmpty()){
			Log.getInstance().trace("Printing initial template...");
			for(String i:lData){
				out.println(translateBeforeServe(hData,i));
			}
			out.flush();
			out.close();
		}
		else{
			throw new Exception(String.format("NO ha sido posible procesar el template requerido [%s]"
					,strPath+ zREQ_TEMPLATE));
		}
	}
	
	/**
	 * Replaces %%TITLE%% with the given title, or the default when it is null. Replaces
	 * %%RESPONSE%% with the HTML-escaped response, where null becomes an empty string. A template
	 * with no lines writes nothing and does not throw.
	 */
	private void processFinalResponse(PrintWriter out,String strPath,String strResponse,String strTitle) throws Exception{
		String strDefTitle = "ocen - blob service response";
		List<String> lResponseTemplate = null;
		
		lResponseTemplate = getTemplateAsList(strPath);
		
		if(lResponseTemplate!=null && !lResponseTemplate.isEmpty()){
			List<String> lResponse	 = new ArrayList<String>();
			for(String i:lResponseTemplate){
				if(i.contains(z_RES_T_SUBS)){
					if(strTitle==null){
						strTitle = strDefTitle;
					}
					i = i.replace(z_RES_T_SUBS, strTitle);
				}
				
				if(i.contains(zRES_P_SUBS)){
					i = i.replace(zRES_P_SUBS,PreventiveMaintenanceServlet.escapeHtml(String_helper.nullToEmpty(strResponse)));
				}
				lResponse.add(i);
			}
			lResponseTemplate.clear();
			
			if(lResponse.isEmpty()){
				throw new Exception("NO ha sido posible cargar el template de respuesta");
			}
			
			Log.getInstance().trace("Printing final template...");
			for(String i:lResponse){
				out.println(i);
			}
			out.flush();
			out.close();
		}
	}
	
	/**
	 * strPath is a full URL, made of the reports URL and a template name. It is read line by line
	 * in the platform default charset, and line terminators are dropped.
	 */
	private List<String> getTemplateAsList(String strPath) throws Exception{
		URL url = new URL(strPath);
		List<String> lData = null;
		BufferedReader buff = null;
		String linea = null;

		lData = new ArrayList<String>();
		Log.getInstance().trace("Procesando [ "+url.getPath()+" ] template");
		buff = new BufferedReader(new InputStreamReader(url.openStream()));
		lData = new ArrayList<String>();
		
		linea = buff.readLine();
		while(linea!=null){
			lData.add(linea);
			linea = buff.readLine();
		}
		buff.close();

		return lData;
	}
	
	/**
	 * Finds the first map key whose %%key%% appears in the line. Every occurrence is replaced with
	 * that key's values, each followed by a newline, and the search then stops, so a line gets at
	 * most one key. For example, "<select>%%dbProfiles%%</select>" with options A and B becomes
	 * "<select>A\nB\n</select>". A null or empty list leaves the line unchanged.
	 */
	private String translateBeforeServe(Hashtable<String,List<String>> hData,String strPending) throws Exception{
		List<String> lTranslate = null;
	    StringBuffer strTranslation = null;
	    String strWildCard = "%%";	    
	    
	    Map.Entry<String,List<String>> iEntry = null;
	    Iterator<Map.Entry<String,List<String>>> iData = null;
	    
	    String strResult = strPending;
	    StringBuffer strBuff = null;
	   	  
	    
	    if(hData!=null && !hData.isEmpty() && strResult!=null && strResult.length()>0){
		    iData = hData.entrySet().iterator(); 
		    while(iData.hasNext()){
		    	iEntry = iData.next();
		    	if (strPending.contains(String.valueOf(strWildCard+ iEntry.getKey()+strWildCard))){
		    		
		    		lTranslate = iEntry.getValue();
		    		if(lTranslate!=null && !lTranslate.isEmpty()){	
		    			strTranslation = new StringBuffer();
		    			
		    			for(String i:lTranslate){
		    				strBuff = new StringBuffer();
		    				strBuff.append(i);
		    				strBuff.append('\n');
		    				strTranslation.append(strBuff.toString());
		    			}
		    			
		    			strResult = strPending.replace(String.valueOf(strWildCard+iEntry.getKey()+strWildCard), strTranslation.toString());		    			
		    		}
		    		break;
		    	}
		    }
	    }
	    
		return strResult;
	}
	

	/**
	 * Rewrites each profile name in place as an option element whose text is the name in upper
	 * case. For example, "dbcenope" becomes <option value="dbcenope">DBCENOPE</option>. The list
	 * is stored under "dbProfiles".
	 */
	private Hashtable<String, List<String>> retrieveInitialTranslations() throws Exception{		
		Hashtable<String,List<String>> hData = new Hashtable<String,List<String>>();
		List<String> lDataResults = null;
		hData = new Hashtable<String,List<String>>();
		StringBuffer strBuff = null;		
		
		lDataResults = retrieveDBProfiles();
		if(lDataResults!=null && !lDataResults.isEmpty()){
			String strData = null;
			for(int i =0;i<lDataResults.size();i++){
				strData = lDataResults.get(i);
				strBuff = new StringBuffer();
				strBuff.append("<option value=\"");
				strBuff.append(strData);
				strBuff.append("\">");				
				strBuff.append(strData.toUpperCase());
				strBuff.append("</option>");
				lDataResults.set(i, strBuff.toString());
			}
			hData.put("dbProfiles",lDataResults);
		}
		else{
			hData.put("dbProfiles",null);
		}		
		
		return hData;
	}	
	
	/**
	 * Removes every "isf.db." from each entry, drops an entry equal to "isf.db", and keeps entries
	 * containing "dbc". For example, "isf.db.dbcenope" becomes "dbcenope" and is kept. Any
	 * exception discards the names gathered so far and falls back to the fixed profiles.
	 */
	private List<String> retrieveDBProfiles(){				
		List<String> lResult = new ArrayList<String>();
		PropertiesManager manager = null;
		Enumeration properties = null;
		String strEntrada = null;
				
		try{
			manager = PropertiesManager.getInstance();
			properties = manager.browse(zFILEPROPERTIES);
			
			while (properties.hasMoreElements()) {
				strEntrada = properties.nextElement().toString();												
				strEntrada = strEntrada.replace(zFILEPROPERTIES+'.',"");
				if(!strEntrada.equalsIgnoreCase(zFILEPROPERTIES) && strEntrada.contains(zTAG_DB_PROFILE_PREFIX) ){
					lResult.add(strEntrada);
				}				
			}
		}catch(Exception e){
			Log.getInstance().warning("UNEXPECTED EXCEPTION! - Unable to load profiles");
			Log.getInstance().error(e.getMessage());
			lResult = retrieveStaticDBProfiles();
		}	
			
		return lResult;		
	}
		
	/**
	 * Copies the fixed array into a new list, and logs the fallback warning once, before the first
	 * name is added.
	 */
	private List<String> retrieveStaticDBProfiles(){
		String[] sProfiles = lSTATIC_DB_PROFILES;
		List<String> lProfiles = null;
				
		for(String profile: sProfiles){
			if(lProfiles==null){
				Log.getInstance().warning("Will retrieve with static DB profiles");
				lProfiles = new ArrayList<String>(); 
			}
			lProfiles.add(profile);			    
		};
		
		return lProfiles;
	}
	
	/**
	 * Template names are appended to this URL directly, so it must end with a path separator.
	 */
	private String getServerTemplatesPath() throws Exception{
		return ConfigurationManager.getInstance().getReportsURL().toString().trim();
	}
	
	/*
	 * 	Atributos encargados del procesamiento del Servlet
	 * 
	 * 	hFormFileds: Contendrá todos los componentes que se envian desde el cliente a excepcion de la imagen a guardar.
	 * 	lSTATIC_DB_PROFILES: Perfiles de conexión a BBDD.
	 *   
	 */	
	private Hashtable<String,String> hFormFileds = null;
	
	/**
	 * Fallback profiles, used when browsing the properties file fails.
	 */
	private static final String[] lSTATIC_DB_PROFILES = {"dbcenbdi",
		"dbcenmam",
		"dbcenman",
		"dbcenope"
	};
	
	/**
	 * Static, so every servlet instance shares the cached pool.
	 */
	private static Pool zDBPool = null;
}
