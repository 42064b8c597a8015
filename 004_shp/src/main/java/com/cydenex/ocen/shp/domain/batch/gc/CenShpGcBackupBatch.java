/*
 * Copies pending XML backups from the local CENSHP_GC_XML_BACKUP table into SCH_REGAS_PROGRAMS in
 * a second, externally configured database. start loads two properties resources into static
 * fields and then runs Backup. Backup reads every row with ENVIADO = 0, turns each XML CLOB into a
 * String through readClob, and keeps its key in a parallel list at the same index. backupExterno
 * inserts those strings on its own JDBC connection in one transaction, writing each one through
 * writeTextClob. Only after it returns does Backup mark the rows ENVIADO = 1 and commit the pooled
 * connection.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sql.CLOB;

public class CenShpGcBackupBatch {
	public String toString()
	{
	    return ObjectAnalyzer.toString(this, false, true);
	}
	
	
	
	/**
	 * Loads the configuration and runs one backup pass. backupExterno reads the static fields set
	 * here, so they stay empty strings if it is called without start. Any failure, including one
	 * rethrown by Backup, is logged and not rethrown, and the log is dumped in every case.
	 */
	public static void start()
	{
		try{
			_logInstance.trace("Dentro del Star");
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
			_Str_loginName = propiedades.getProperty(_CTE_LOGIN_NAME);
			_Str_language =  propiedades.getProperty(_CTE_LANGUAGE_CODE);
			_Str_country =  propiedades.getProperty(_CTE_COUNTRY_CODE);
			Properties externalBBDD = PropertiesLoader.getInstance().getProperties(_EXTERNALBBDD);
			_Str_urlExterna = externalBBDD.getProperty(_CTE_URL_CODE);
			_Str_userExterna = externalBBDD.getProperty(_CTE_USER_CODE);
			_Str_passExterna = externalBBDD.getProperty(_CTE_PASS_CODE);
			_Str_driverExterno = externalBBDD.getProperty(_CTE_DRIVER_CODE);
			Backup(_Str_loginName,_Str_language,_Str_country);
		}catch (Exception e){
			_logInstance.error("CenShpGcBackupBatch: " + e.getMessage());
		}
		finally
		{
    		_logInstance.dump();
		}        
	}
	
	/**
	 * Inserts each string of enviados as a new SCH_REGAS_PROGRAMS row with XML_LOADED = 0, on a
	 * DriverManager connection built from the fields filled by start. On failure it rolls back
	 * every insert of this call and rethrows, which is what keeps Backup from marking the source
	 * rows.
	 */
	public static void backupExterno(Vector enviados) throws SQLException, Exception {
		Connection connExterna = null;
		_logInstance.trace("INIT BackupExterno");
		try{
			String insercion = null;
			PreparedStatement result = null;
			ResultSet res = null;
			String str_select = null;
			Clob objeto = null;
			long id_new = 0;
			Class.forName(_Str_driverExterno).newInstance();
            connExterna = DriverManager.getConnection(_Str_urlExterna, _Str_userExterna, _Str_passExterna);
            // With autocommit off, all inserts of this call wait for the single commit after the
            // loop.
            connExterna.setAutoCommit(false);
            int _n_size = enviados.size();
            for(int i=0;i<_n_size;i++)
            {
            	// The new ID is one more than the current maximum, read in the same transaction,
            	// so rows inserted earlier in this loop count. With a maximum of 41, the first
            	// string gets 42 and the next gets 43; nvl makes an empty table start at 1.
            	str_select = "select nvl(max(ID),0) +1 as ID from SCH_REGAS_PROGRAMS";
    			result = connExterna.prepareStatement(str_select);
    			res = result.executeQuery();
    			if (res.next()){
    				id_new = res.getLong("ID");
    			}
    			insercion = "Insert into SCH_REGAS_PROGRAMS (ID,XML_DATA,XML_LOADED)VALUES (?,?,?)";
    			result = connExterna.prepareStatement(insercion);
    			result.setLong(1,id_new);
    			// The one-space placeholder creates the row with a CLOB. The SELECT ... FOR UPDATE
    			// below locks that row and returns the CLOB, so writeTextClob can put the real
    			// text into it.
    			result.setString(2, " ");
    			result.setInt(3, 0);
    			result.executeUpdate();
    			
    			insercion = "Select XML_DATA from SCH_REGAS_PROGRAMS where ID = ? for update";
    			result = connExterna.prepareStatement(insercion);
    			result.setLong(1, id_new);
    			res = result.executeQuery();
    			if (res.next()){
    				objeto = res.getClob(1);
    				if (objeto!=null && enviados.elementAt(i).toString()!=null) {
    					writeTextClob(objeto,enviados.elementAt(i).toString());
    	            }
    			}
            }
            connExterna.commit();
            _logInstance.trace("Commit BackupExterno");
            result.close();
            res.close();
		}catch(Exception e){
			_logInstance.trace(e.toString());
			e.printStackTrace();
			// A failed rollback is only traced, so the exception that is rethrown is the original
			// one.
			try {
				_logInstance.trace("Rollback backupExterno");
				connExterna.rollback();
			} catch (Exception e2) {
				_logInstance.trace(e2.toString());
			}
			throw e;
		}finally{
			connExterna.close();
			connExterna=null;
		}
		_logInstance.trace("END BackupExterno");
	}
	
	/**
	 * The cast means only an oracle.sql.CLOB can be written. A null Clob does nothing. Write
	 * errors are logged and rethrown unchecked, so the caller sees the failure.
	 */
	public static void writeTextClob (Clob objeto, String text){
		if (objeto==null) {
			return;
		}
		Writer w = null;
		try {
			w = ((CLOB)objeto).getCharacterOutputStream();
			w.write(text);
			w.flush();
			w.close();
		}catch (Exception e) {
			_logInstance.error(e.getMessage());
			throw new RuntimeException(e);
		} 
	}
	
	/**
	 * Appends chunks from the character stream until end of stream. The buffer is sized to the
	 * CLOB length, so one read usually fills it. Any exception, including a null clob, is traced
	 * and yields null.
	 */
	public static String readClob(Clob clob){
		String str_clob = null;
		try{
			Reader clobStream = clob.getCharacterStream();
			StringBuffer str_buffer = new StringBuffer();
			int nchars = 0;
			// at least one char, so an empty CLOB still reaches end of stream
			char[] buffer = new char[Math.max(1, Integer.parseInt(""+clob.length()))];
			while ((nchars = clobStream.read(buffer)) != -1){
				str_buffer.append(buffer, 0, nchars);
			}
			str_clob = str_buffer.toString();
			clobStream.close();
		}catch (Exception e){
			_logInstance.trace(e.toString());
		}
		return str_clob;
	}
	
	/**
	 * Source rows are marked only after backupExterno returns. When the external insert fails and
	 * rethrows, the rollback here leaves every row at 0 for the next run. With no pending rows the
	 * external database is never contacted. The pooled connection is freed in finally.
	 */
	private static void Backup (String _str_loginName, String _str_language,String _str_country) throws Exception,CenBusinessRuleException
	{
        Pool  dbPool = null;
		Connection conn = null;
		_logInstance.trace("INIT Backup");
		try
		{
			User user = new User();
			user.setName(_str_loginName);
			Language language=new Language();
			language.setLanguageCode(_str_language);
			Country country = new Country();
	        country.setCountryCode(_str_country);
	        Vector enviados = new Vector();
	        Vector ids = new Vector();
	        String str_clob = null;
			ResourceBundle errorBundle = null;
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(_str_language, _str_country) );
			dbPool   = Pool.getInstance();
			conn = dbPool.getConnection(CenShpShared.DB, new CenShpGcBackupBatch().getClass().getName());
			conn.setAutoCommit(false);
			PreparedStatement ps = null;
			ResultSet result = null;
			String qry = null;
			String update = null;
			qry = "select ID_GC_XML_BACKUP, XML from CENSHP_GC_XML_BACKUP where ENVIADO = ?";
			ps = conn.prepareStatement(qry);
			ps.setInt(1, 0);
			result = ps.executeQuery();
			while(result.next())
			{
				str_clob = readClob((CLOB)result.getClob("XML"));
				enviados.addElement(str_clob);				
				// ids holds each key at the same index as its text in enviados, and the marking
				// loop depends on that pairing.
				ids.addElement(new Long(result.getLong("ID_GC_XML_BACKUP")));
			}
			if(enviados.size()!=0)
				backupExterno(enviados);
			int _n_size = enviados.size();
            for(int i=0;i<_n_size;i++)
            {
            	update = "Update CENSHP_GC_XML_BACKUP set ENVIADO = 1 where ID_GC_XML_BACKUP = ?";
    			ps = conn.prepareStatement(update);
    			ps.setLong(1, ((Long) ids.elementAt(i)).longValue());
    			ps.executeUpdate();
            }
			ps.close();
			result.close();
			
			_logInstance.trace("PARTE NEGOCIO");
			
			_logInstance.trace("END addParameters");
			
			conn.commit();
			_logInstance.trace("Commit Backup");
		}catch (Exception e){
			_logInstance.error(e.toString());
			_logInstance.trace(e.toString());
			e.printStackTrace();
			
			try
			{
				_logInstance.trace("Rollback Backup");
				conn.rollback();
			}catch (Exception e2){
				_logInstance.trace(e2.toString());
			}
			throw e;
		}
		finally
		{
			dbPool.freeConnection(CenShpShared.DB, new CenShpGcBackupBatch().getClass().getName(), conn);
			conn = null;
		}
		_logInstance.trace("END Backup");
		
	}
	
	public static void main(String[] args) {
		start();
	}
	
	/**
	 * These are filled by start from the two resources named below; until then each holds the
	 * empty string.
	 */
	private static String			_Str_loginName = "";
	private static String			_Str_language = "";
	private static String			_Str_country = "";
	private static String 			_Str_urlExterna = "";
	private static String 			_Str_userExterna = "";
	private static String 			_Str_passExterna = "";
	private static String			_Str_driverExterno = "";
    private final static String _CTE_LOGIN_NAME    = "loginName";  
	private final static String _CTE_LANGUAGE_CODE = "languageCode";
	private final static String _CTE_COUNTRY_CODE = "countryCode";
	private final static String _CTE_URL_CODE = "urlBBDDexterna";
	private final static String _CTE_USER_CODE = "userBBDDexterna";
	private final static String _CTE_PASS_CODE = "passwordBBDDexterna";
	private final static String _CTE_DRIVER_CODE = "driverExterno";
	private final static String _SZFILEPROPERTIES= "ocen.shp.CenShpGcInterfacesXML.properties";
	private final static String _EXTERNALBBDD = "ocen.shp.InterfazPlanificacion.properties";
	
    private static Log			_logInstance   		  = Log.getInstance();
}
