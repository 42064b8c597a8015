/*
 * Serves a maintenance page that runs an uploaded file of database commands through a stored
 * procedure and shows the outcome. A plain request gets the form template with a list of database
 * profiles filled in. A multipart submission passes each line of the uploaded file as one element
 * of an Oracle collection to the procedure, then renders the file name, the commands and the
 * returned lines into a result template. It can also store an uploaded file as a BLOB, using an
 * SQL statement taken from the returned lines. Templates come from the configured reports URL, and
 * their %%key%% placeholders are filled by translateBeforeServe.
 */
package com.cydenex.ocen.util;

import isf.db.BasicPool;
import isf.db.Pool;
import isf.domain.gcrs.ConfigurationManager;
import isf.util.PathNotFoundException;
import isf.util.PropertiesManager;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;

public class PreventiveMaintenanceServlet extends HttpServlet {

	/**
	 * Hash of the pooled connection last taken in getPoolCone, read back by freeConnection to
	 * delete that connection; since one servlet instance serves all requests, launcher is
	 * synchronized to keep this pairing intact.
	 */
	private int iPrivateHash = -1;
	/**
	 * Property path browsed by retrieveDBProfiles; its own entry is excluded from the profile
	 * list.
	 */
	private static final String SZFILEPROPERTIES = "isf.db";
	private static final String TAG_DB_PROFILE_PREFIX = "dbc";
	/**
	 * Oracle collection type used both for the input array and for the registered output parameter
	 * in launcher.
	 */
	private static final String TAG_DB_GEN_TABLE_OBJECT_PREFIX = "CENBDT_T_PREVMAIN";
	private static final String TAG_DB_GEN_PROC_PREFIX = "CENBDT_P_PREVMAIN";
	private static final String TAG_UNWRAPPED_CLASS = "oracle.jdbc.OracleConnection";
	private static final String TAG_TEMPLATE_INIT_RESPONSE = "PMHttpReq.html";
	private static final String TAG_TEMPLATE_FINAL_RESPONSE = "PMHttpRes.html";
	/**
	 * Marks the returned line where the BLOB statement text begins; preparesNewBlob strips it
	 * before building the SQL.
	 */
	private static final String TAG_BLOB_DML = "[BLOB] - ";
	private static final String EMPTY_STRING = "";
	
	
	/**
	 * Failures are logged and not rethrown, so the client only receives whatever was already
	 * written.
	 */
	public void doGet (HttpServletRequest request, HttpServletResponse response){
		try {
			response.getOutputStream();
	        processFile(request, response);
		} catch (IOException e) {
			e.printStackTrace();
			Log.getInstance().error(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Log.getInstance().error(e.getMessage());
		}		
	}
	public void doPost (HttpServletRequest request, HttpServletResponse response){
		doGet(request,response);
	}
	/**
	 * Routes on content type: a non-multipart request gets the empty form, and a multipart one is
	 * the form submission.
	 */
	private void processFile (HttpServletRequest request, HttpServletResponse response) {

		String strTemplatePath = null;
		PrintWriter out = null;
		boolean isMultipart = ServletFileUpload.isMultipartContent(request);
		try {
			response.setContentType("text/html;charset=iso-8859-15");
			out = new PrintWriter(response.getOutputStream(),true);
			// Template names are appended to this value by plain concatenation, so the configured
			// URL must end with a path separator for the templates to resolve.
			strTemplatePath = ConfigurationManager.getInstance().getReportsURL().toString().trim();
			if (!isMultipart) {
				processInitialResponse(out,strTemplatePath);
			} else {
				processFinalResponse(request,out,strTemplatePath);
			}
		} catch (Exception e) {
			Log.getInstance().error("Errors found!\n"+Exception_helper.getStackTrace(e));
			return;
		} finally {
			Log.getInstance().trace("End");
			out.close();
		}
	}
	
	/**
	 * Reads the form field "dbProfile", the command file "fichero" and the optional BLOB file
	 * "newFile"; if a field occurs twice, the later item wins.
	 */
	private void processFinalResponse (HttpServletRequest request,PrintWriter out,String strPath) throws Exception{

		DiskFileItemFactory dLocal = null;
		ServletFileUpload sUpload = null;
		List<FileItem> lItems = null;
		Iterator<FileItem> iFichero = null;
		FileItem fiFichero = null;
		String strDBProfile = null;
		String strFileName = null;
		String strDBProfileTag = "dbProfile";
		BufferedReader buff = null;
		String linea = null;
		List<String> lData = null;
		String []commands = null;
		Vector<Object> vData = null;
		String strDmlFileTag = "fichero";
		String strNewFileTag = "newFile";
		String strNewFileName = null;
		InputStream iNewFile = null;
		
		Log.getInstance().trace("Processing pending Request");
		dLocal = new DiskFileItemFactory();
		sUpload = new ServletFileUpload(dLocal);
		lItems = sUpload.parseRequest(request);
		iFichero = lItems.iterator();
		while (iFichero.hasNext()) {
			fiFichero = iFichero.next();
			if (fiFichero.isFormField()) {
				if (fiFichero.getFieldName().equals(strDBProfileTag)) {
					strDBProfile = fiFichero.getString();
				}
			}
	    // Form fields fail this test, so each item is handled by exactly one of the two branches.
	    if (!fiFichero.isFormField()){
		    if (fiFichero.getFieldName().equals(strDmlFileTag)) {
		    	//the DML file to run
		     if (fiFichero.getName()!=null && fiFichero.getName().length() > 0) {
		   		// The reader uses the platform default charset, not the ISO-8859-15 set on the
		   		// response.
		   		buff = new BufferedReader(new InputStreamReader(fiFichero.getInputStream()));
		    	strFileName = fiFichero.getName();
			    // vData keeps a fixed layout: index 0 is the file name, index 1 the command array,
			    // index 2 the procedure results; retrieveFinalTranslation maps these positions to
			    // template keys.
			    vData = new Vector<Object>();
			    vData.add(strFileName);
		     }
		    } else if (fiFichero.getFieldName().equals(strNewFileTag)){
		     if (fiFichero.getName() != null && fiFichero.getName().length() != 0) {
		      iNewFile = fiFichero.getInputStream();
		      strNewFileName = fiFichero.getName();
		      Log.getInstance().trace("Will try to upload: "+strNewFileName + " blob");
		     }else {
		      Log.getInstance().trace("No BLOBs will be updated");
		     } 
		    }
	    } 
		}
		// Both a non-empty profile and a command file are required; otherwise the form is shown
		// again.
		if (strDBProfile != null &&
			strDBProfile.length() > 0 &&
			buff != null) {
			Log.getInstance().trace("Let's process "+strFileName + " - DML stream");
			lData = new ArrayList<String>();
			// Each line becomes one command as is; lines are not split or joined on statement
			// terminators.
			linea = buff.readLine();
			while (linea != null) {
				lData.add(linea);
				linea = buff.readLine();
			}
			buff.close();
			// An empty command file renders neither template, so the response body stays empty.
			if (lData != null && !lData.isEmpty()) {
				commands = new String[lData.size()];
				for (int i=0;i<lData.size();i++){
					commands[i] = lData.get(i);
				}
				if (vData == null ||
					vData.isEmpty()){
					vData = new Vector<Object>();
					vData.add(null);
				}
				vData.add(commands);
				// launcher returns null on failure or when the procedure returns no rows, and that
				// null is stored at index 2.
				lData = launcher(strDBProfile,commands);
				vData.add(lData);
				printFinalResponse(out,strPath,vData,strDBProfile,iNewFile);
			}
		} else {
			Log.getInstance().trace("Nothing to process here....");
			processInitialResponse(out,strPath);
		}
	}
	/**
	 * Loads the result template, stores the optional BLOB, then fills and prints the template.
	 */
	private void printFinalResponse (PrintWriter out,String strPath,Vector<Object> vData,String strDBProfile,InputStream iNewFile) throws Exception {
		URL url = new URL(strPath+TAG_TEMPLATE_FINAL_RESPONSE);
		Hashtable<String,List<String>> hData = null;
		List<String> lData = new ArrayList<String>();
		String linea = null;
		BufferedReader buff = null;
		
		
		Log.getInstance().trace("Processing [ "+url.getPath() + " ] template");
		buff = new BufferedReader(new InputStreamReader(url.openStream()));
		lData = new ArrayList<String>();
		linea = buff.readLine();
		while (linea != null) {
			lData.add(linea);
			linea = buff.readLine();
		}
		buff.close();
		// The BLOB is saved before the translation is built, so the status line that saveBlob
		// appends to the result list also appears in the page.
		if (iNewFile != null) {
			if (vData != null &&
				vData.size() >= 2) {
				preparesNewBlob(strDBProfile,(List<String>)vData.get(2),iNewFile);
			}
		}
		if (lData != null && !lData.isEmpty()) {
			if (vData != null &&
				!vData.isEmpty()){
				hData = retrieveFinalTranslation(vData);
			}
			for (String i:lData) {
				// print drops the template's own line breaks; only substituted values carry the
				// '\n' added by translateBeforeServe.
				out.print(translateBeforeServe(hData,i));
			}
			out.flush();
		}

	}
	/**
	 * Scans the result lines in order and stops at the first null or empty line, or when the first
	 * line is "-1". From the first line containing the marker onward, every line has the marker
	 * removed and is concatenated without a separator. For example, "[BLOB] - UPDATE t SET c = ?"
	 * followed by " WHERE id = 1" gives "UPDATE t SET c = ? WHERE id = 1". Lines before the marker
	 * are only logged.
	 */
	private boolean preparesNewBlob (String strDBProFile,List<String> lData , InputStream iNewFile) throws Exception  {
		boolean bResult = false;
		StringBuffer strBuff = null;
		String strValue = null;
		int iContador = 0;
		boolean bStoreDml = false;
		if (lData != null &&
			!lData.isEmpty()) {
			for (String i:lData) {
					if (i == null ||
						i.length() <= 0 ||
						(iContador == 0 && i.equals("-1"))) {
						break;
					} else if (i.contains(TAG_BLOB_DML) ||
							   bStoreDml) {
						if (strBuff == null) {
							strBuff = new StringBuffer();
						}
						bStoreDml = true;
						strBuff.append(i.replace(TAG_BLOB_DML,EMPTY_STRING));
					} else {
						Log.getInstance().trace("Data: "+i);
					}
					iContador++;
			}
			if (bStoreDml &&
				strBuff != null) {
				Log.getInstance().trace("New Query: "+strBuff.toString());
				bResult = saveBlob(strDBProFile,iNewFile,strBuff.toString(),lData);
			}else {
				Log.getInstance().warning("Impossible to process blob...");
			}
				
		}
		return(bResult);
	}
	
	/**
	 * Runs strDML with the whole uploaded stream, read into memory, bound as the single BLOB
	 * parameter at index 1. It commits only when at least one row changed and reports the outcome
	 * by appending a line to lData.
	 */
	private boolean saveBlob (String strDBProfile,InputStream iBlob,String strDML,List<String> lData) throws Exception {
		Pool dbPool = Pool.getInstance();
        Connection conn = null;
        PreparedStatement ps = null;
        boolean bResult = false;
        ByteArrayOutputStream baos =  new ByteArrayOutputStream();
        // The list size taken here lets the finally block tell whether the success line was added;
        // if not, the failure line is appended instead.
        int iDataSize = lData.size();
        try {
        	conn = dbPool.getConnection(strDBProfile,this.getClass().getName());
        	conn.setAutoCommit(false);
        	ps = conn.prepareStatement(strDML);
        	IOUtils.copy(iBlob, baos);
        	iBlob.close();
        	ps.setBlob(1, new ByteArrayInputStream(baos.toByteArray()),baos.toByteArray().length);
        	if (ps.executeUpdate()!=0) {
        		conn.commit();
        		bResult = true;
        		lData.add("  --> New Blob Avaliable :)");
        		Log.getInstance().trace("Blob Saved");
        	}
			
		} catch (Exception e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
		} finally {
			try {
				if (iDataSize == lData.size()) {
	        		lData.add("  --> Mistaken Blob :(");
				}
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					// Runs on every path: after a commit there is nothing left to undo, and after
					// a failure it discards the update before the connection goes back to the
					// pool.
					conn.rollback();
					dbPool.freeConnection(strDBProfile,this.getClass().getName(),conn);
				}
			} catch (Exception e2) {
				Log.getInstance().error(Exception_helper.getStackTrace(e2));
			}
		
		}
		return(bResult);

	}
	/**
	 * Key "fichero" receives the escaped file name, "comandos" each escaped command plus "<br/>",
	 * and "resultados" the procedure lines, escaped and given "<br/>" in place in the list taken
	 * from vData.
	 */
	private Hashtable<String,List<String>>  retrieveFinalTranslation (Vector<Object> vData) {
		Hashtable<String,List<String>> hData = new Hashtable<String,List<String>>();
		List<String> lData = null;
		String strKey = null;
		String strBR = "<br/>";
		for (int i = 0;i<vData.size();i++) {
			switch (i) {
			 case 0:
				 	strKey = "fichero";
				 	lData = new ArrayList<String>();
					lData.add(escapeHtml((String)vData.get(i)));
					break;
			 case 1:
				    String []commands = (String[])vData.get(i);
				    strKey="comandos";
				    lData = new ArrayList<String>();
				    if (commands != null && commands.length > 0) {
				    	for (int j=0;j<commands.length;j++) {
				    		lData.add(escapeHtml(commands[j])+strBR);
				    	}
				    }
					break;
			 case 2:
					strKey = "resultados";
					lData = new ArrayList<String>();
					lData = (List<String>)vData.get(i);
					if (lData != null &&
						!lData.isEmpty()) {
						for (int j = 0;j<lData.size();j++) {
							lData.set(j,escapeHtml(lData.get(j))+strBR);
						}
					}
					break;
			}
			hData.put(strKey, lData);
		}
		return(hData);
	}
	
	/**
	 * Replaces the five HTML-special characters with entities and returns null for null input; for
	 * example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
	 */
	static String escapeHtml (String strText) {
		if (strText == null) {
			return null;
		}
		StringBuffer strBuff = new StringBuffer(strText.length());
		for (int i = 0; i < strText.length(); i++) {
			char c = strText.charAt(i);
			switch (c) {
			 case '&': strBuff.append("&amp;"); break;
			 case '<': strBuff.append("&lt;"); break;
			 case '>': strBuff.append("&gt;"); break;
			 case '"': strBuff.append("&quot;"); break;
			 case '\'': strBuff.append("&#39;"); break;
			 default: strBuff.append(c);
			}
		}
		return strBuff.toString();
	}
	
	/**
	 * Uses println, unlike printFinalResponse, so the form template keeps its line structure.
	 */
	private void processInitialResponse (PrintWriter out,String strPath) throws Exception {
		URL url = new URL(strPath+TAG_TEMPLATE_INIT_RESPONSE);
		List<String> lData = null;
		BufferedReader buff = null;
		String linea = null;
		lData = new ArrayList<String>();
		
		Hashtable<String,List<String>> hData = null;
		Log.getInstance().trace("Processing [ "+url.getPath() + " ] template");
		buff = new BufferedReader(new InputStreamReader(url.openStream()));
		lData = new ArrayList<String>();
		linea = buff.readLine();
		while (linea != null) {
			lData.add(linea);
			linea = buff.readLine();
		}
		buff.close();
		hData = retrieveInitialTranslations();
		if (lData != null && !lData.isEmpty()) {
			for (String i:lData) {
				out.println(translateBeforeServe(hData,i));
			}
			out.flush();
		}
	}	
	
	/**
	 * Turns each profile name into an option element with the name as its value and the
	 * upper-cased name as its label; for example, dbc_prod becomes <option
	 * value="dbc_prod">DBC_PROD</option>.
	 */
	private Hashtable<String,List<String>> retrieveInitialTranslations () throws Exception {
		Hashtable<String,List<String>> hData = new Hashtable<String,List<String>>();
		List<String> lDataResults = null;
		hData= new Hashtable<String , List<String>>();
		StringBuffer strBuff = null;
			lDataResults = retrieveDBProfiles();	
			if (lDataResults != null &&
				!lDataResults.isEmpty()) {
				for (int i = 0;i<lDataResults.size();i++) {
					String strData = lDataResults.get(i);
					strBuff = new StringBuffer();
					strBuff.append("<option value=\"");
					strBuff.append(strData);
					strBuff.append("\">");
					strBuff.append(strData.toUpperCase());
					strBuff.append("</option>");
					lDataResults.set(i, strBuff.toString());
				}
			hData.put("dbProfiles", lDataResults);
			}else {
				hData.put("dbProfiles", null);
			}
		return(hData);
	}
	
	/**
	 * For the first key whose %%key%% occurs in the line, replaces every occurrence with the list
	 * items joined, each followed by '\n'. For example, "<td>%%fichero%%</td>" with ["a.sql"]
	 * gives "<td>a.sql\n</td>". A null or empty list leaves the placeholder in place. Hashtable
	 * order is unspecified, so which key is handled when a line holds several is not fixed.
	 */
	private String translateBeforeServe(Hashtable<String,List<String>> hData,String strPending) throws Exception {
		List<String> lTranslate = null;
		StringBuffer strTranslation = null;
		String strWildCard = "%%";
		Iterator<Map.Entry<String,List<String>>> iData = null;
		Map.Entry<String,List<String>> iEntry;
		String strResult = strPending;
		StringBuffer strBuff = null;
	
	if (hData != null &&
		!hData.isEmpty() &&
		strResult != null &&
		strResult.length() > 0) {
		iData = hData.entrySet().iterator();
		// only the first %%key%% placeholder found in the line is replaced
		while(iData.hasNext()) {
			iEntry = iData.next();
			if (strPending.contains(String.valueOf(strWildCard+iEntry.getKey()+strWildCard))) {
				lTranslate = iEntry.getValue();
				if (lTranslate != null &&
					!lTranslate.isEmpty()) {
					strTranslation = new StringBuffer();
					for (String i:lTranslate) {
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
	return(strResult);
	}
	
	/**
	 * Deletes the pooled connection identified by iPrivateHash instead of returning it for reuse.
	 */
	private void freeConnection(String strDBProfile,boolean bOpera) throws Exception {
		BasicPool pool = BasicPool.getInstance();
		pool.deleteConnection(iPrivateHash,strDBProfile, bOpera);
	}

	/**
	 * Records the hash of the pooled connection before unwrapping it, because the unwrapped
	 * OracleConnection needed by ArrayDescriptor and ARRAY is a different object; returns null
	 * when the connection does not wrap one.
	 */
	private Connection getPoolCone (String strDBProfile, String strClass) throws Exception {
		Connection cone = null;
		BasicPool pool = null;
		Class<OracleConnection> unwrapClass =
						(Class<OracleConnection>)
							Class.forName(
									TAG_UNWRAPPED_CLASS);
		cone = BasicPool.getInstance().getConnection(strDBProfile,strClass);
		iPrivateHash = cone.hashCode();
		if (cone.isWrapperFor(unwrapClass)) {
			cone = cone.unwrap(unwrapClass);
			cone.setAutoCommit (false);
		}else cone = null;
		return cone;
	}
	
	
	/**
	 * Sends the commands as the IN collection, reads the OUT collection of the same type and
	 * copies it into a list. Any error is logged and yields null, as does an empty result. The
	 * finally block closes the statement, deletes the pooled entry and closes the unwrapped
	 * connection.
	 */
	public synchronized List<String> launcher (String strDBProfile, String [] datos) {
		Connection cone = null;
		CallableStatement st = null;
		ArrayDescriptor des = null;
		ARRAY array = null;
		String[] resultado = null;
		List<String> lResultado = null;
		String strGenObject = TAG_DB_GEN_TABLE_OBJECT_PREFIX;
		String strCall = "call "+TAG_DB_GEN_PROC_PREFIX+"(?,?)";
		
		try {
			cone = getPoolCone(strDBProfile,this.getClass().getName());
			des = ArrayDescriptor.createDescriptor (strGenObject, cone);
			array = new ARRAY (des, cone, datos);
			st = cone.prepareCall (strCall);
			st.setArray (1, array);
			st.registerOutParameter(2, OracleTypes.ARRAY, strGenObject);
			st.execute ();
			array = ((OracleCallableStatement)st).getARRAY(2);
			resultado = (String[]) array.getArray ();
			if (resultado != null &&
				resultado.length > 0) {
				for(int i=0;i<resultado.length;i++){
					if (lResultado == null){
						lResultado = new ArrayList<String>();
					}
					lResultado.add(resultado[i]);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			Log.getInstance().error(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Log.getInstance().error(e.getMessage());
		} finally{
			try {
				if (st != null &&
					!st.isClosed()) {
					st.close();
				}
				freeConnection(strDBProfile,false);
				if (cone != null &&
					!cone.isClosed()) {
					cone.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.getInstance().error(e.getMessage());
			}
		}
		return(lResultado);
	}
	
	/**
	 * Collects names under the isf.db path with "isf.db." removed, keeping only those containing
	 * "dbc"; for example, isf.db.dbc_prod becomes dbc_prod. A missing path is logged and yields an
	 * empty list.
	 */
	private List<String> retrieveDBProfiles (){
		List<String> lResult = new ArrayList<String>();
		PropertiesManager manager = PropertiesManager.getInstance();
		Enumeration properties = null;
		String strEntrada = null;
		try {
			properties = manager.browse(SZFILEPROPERTIES);
			while (properties.hasMoreElements()){
				strEntrada = (properties.nextElement()).toString();
				strEntrada = strEntrada.replace("isf.db.","");
					if (!strEntrada.equalsIgnoreCase(SZFILEPROPERTIES) &&
						strEntrada.contains(TAG_DB_PROFILE_PREFIX)) {	
						lResult.add(strEntrada);
				}			
			}
		} catch(PathNotFoundException e) {
			Log.getInstance().error(e.getMessage());
		}
		return(lResult);
	}

}
