/*
 * Runs two read-only queries as one executor method. The first lists the own-data definitions for
 * an ID_RELA_EV_ACT value, with translated type, enumeration and unit labels. The second reads one
 * row of CENOPE_COMUN_PARAMETROS. Arguments come from init or from execute(strMethod, ...).
 * execute first closes earlier statements and the pooled connection; prepare then opens a dbcenope
 * connection and builds both statements, and executeQuerys binds the two argument blocks and
 * stores each ResultSet paired with its query name for getResultSet. A connection given through
 * setConnection is used as is and is never returned to the pool by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_RELA_OBT_DATOS_PROPIOS implements IExecutorMethod
{
	// Error list
	private String strError = null;
	
	// Method name
	private String strMethodName = null;
	
	// List of arguments
	private Vector vArguments = null;
	
	// Resulset
	private Vector vResultSet = null;
	
	// Connection set externally?
	private boolean bSetConnection = false;
	
	// Current user language
	private String strLanguageUser = null;
	
	// Prepared statements
	private PreparedStatement psDatosPropios = null;
	/**
	 * Both statements are built by prepare and are closed and set to null by closeStatements
	 * before each run.
	 */
	private PreparedStatement psParamUnico = null;
	
	// Connection pool
	private Pool refPool = Pool.getInstance();
	
	// Connections
	private Connection conndbcenope = null;
 
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	strMethodName = strMethod;
		// The language is uppercased and each single quote is doubled, because replaceLanguage
		// pastes this value inside quoted SQL literals such as 'LAN_i18N'; for example "es"
		// becomes ES.
		strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
		vArguments = vArgumentValues;  
    }
  
	/**
	 * Releases any pool connection this object held, then adopts the caller's connection.
	 * bSetConnection stays true from then on, so openConnections and closeConnections skip all
	 * pool work and the caller keeps the duty to close it. A null argument changes nothing.
	 */
	public void setConnection(Connection conn)
	{
		// If we already had a connection close it.
		if (conn != null) 
		{
			// The connection is set so it can be shared
			// if we are running in the context of another SQL group.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}
  
	public Vector getMaxNumberOfRecords()
	{
		// One zero per query, in the same order as the result vector: position 0 for the own-data
		// query and 1 for the parameter query.
		Vector vMaxNumberOfRecords = new Vector(2);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		return vMaxNumberOfRecords;
	}
  
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
    	// Reads the pairs stored by executeQuerys, where each entry is [name, ResultSet]: index 0
    	// holds the own-data query and index 1 the parameter query. Results exist only after a
    	// successful execute.
    	if (strQueryName.equals("CENOPE_QRY_RELA_OBT_DATOS_PROPIOS"))
    	{
      		// Get the corresponding resultset
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
    	else if (strQueryName.equals("CENOPE_QRY_COMUN_PARAM_UNICO"))
    	{
      		// Get the corresponding resultset
			return (ResultSet)((Vector)vResultSet.get(1)).get(1);
		}
		else
		{
			// The query does not exist
			throw new NameNotFoundException(13L, strQueryName);
		}
	}
	
  	public boolean execute() throws GcqsQuerySystemException
	{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}
  
	/**
	 * Earlier statements and the pooled connection are closed before preparing again, so
	 * ResultSets from a previous run are closed too, since JDBC closes a statement's ResultSet
	 * with it. GcqsQuerySystemException passes through unchanged; SQL errors, including failures
	 * to close or to open the connection, become code -1.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
	{
		try
		{
			// Initialize statements
	      	// Close previous statements
	      	closeStatements();
	      	
	      	this.prepare(nBrowseMode);
	      
	      	// Execute all queries
	      	return executeQuerys();
	    }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
  
	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException
	{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}
  
	/**
	 * Follows the same sequence as execute(int), but stores the new method name and argument
	 * blocks after the old statements are closed and before prepare validates them.
	 */
	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException
	{
	  	try
	  	{
	  		// Close previous statements
	      	closeStatements();
	      
	      	// Arguments values
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
	      
	      	// Initialize statements
	      	prepare(nBrowseMode);
	      
	      	// Execute all queries
	      	return executeQuerys();
	    }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}
  
	public Vector getResults()
	{
		return vResultSet;
	}
	
	public void closeStatements() throws SQLException
	{
		strError = new String();
		
        boolean bError = false;
        
        // Each statement is closed in its own try, so a failure on the first still lets the second
        // close. Messages accumulate in strError, and each reference is set to null either way.
        try
        {
            if (psDatosPropios != null)
            	psDatosPropios.close();
            
        }
        catch (SQLException sqlex)
		{
        	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psDatosPropios = null;
        
        try
        {
            if (psParamUnico != null)
            	psParamUnico.close();
            
        }
        catch (SQLException sqlex)
		{
        	strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		
		psParamUnico = null;
        
        // closeConnections resets strError, so the statement messages are saved here and placed
        // before any connection message, then both travel in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || (bConnOk == false))
			throw new SQLException(strError);
	}
	
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly two argument blocks are required, one per query in executeQuerys. This is
		// checked before any connection is opened and fails with code 6.
		if (vArguments.size() != 2 )
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		
		// Open all necessary connections
		if (openConnections() == false)
			throw new SQLException(strError);
		
		// The two ? placeholders, in text order, are ID_APUNTES_ESTADOS in the IND_MODIFICABLE
		// subquery and then ID_RELA_EV_ACT. The (+) outer joins keep rows that have no enumeration
		// or unit, and the COD_IDIOMA IS NULL test keeps the unitless ones. IND_MODIFICABLE falls
		// back to 0 when no state row matches. Each XMLAGG subquery joins the related profile ids
		// or descriptions into a comma list, and RTRIM drops the trailing comma.
		String sQueryDatosPropios = "SELECT ID_RELA_DATOS_PROPIOS AS ID_RELA_DATOS_PROPIOS ,    " +
									"CENOPE_RELA_DATOS_PROPIOS.OPTIMIST_LOCK AS OPTIMIST_LOCK ,    " +
									"NUM_ORDEN AS NUM_ORDEN ,    " +
									"DES_CAMPO_PROPIO AS DES_CAMPO_PROPIO ,    " +
									"COD_TIPO_CAMPO AS COD_TIPO_CAMPO ,    " +
									"(CENBDT_TRASLATE_VIEWID('I02', 'DES', " +
									"CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_CAMPO, 'LAN_i18N')) AS DES_TIPO_CAMPO ,    COD_TIPO_ENUM AS COD_TIPO_ENUM ,    CENBDT_TRASLATE_TEXT (CENBDT_V_TIPOS_ENUMERADOS.DESCRIPCION, 'LAN_i18N') AS DES_TIPO_ENUM ,    CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD AS COD_UNIDAD ,    CENBDT_UNIDAD_IDIOMA.ARV_UNIDAD AS DES_UNIDAD ,    CENOPE_RELA_DATOS_PROPIOS.IND_DESCRIPCION AS IND_DESCRIPCION," +
									"    CENOPE_RELA_DATOS_PROPIOS.IND_OBLIGATORIO," +
									"    NVL((SELECT IND_MODIFICABLE" +
									"    FROM CENOPE_RELA_CONF_DATOS_ESTADOS" +
									"    WHERE TIPO_DATO = 'P'" +
									"    AND ID_RELA_DATOS = ID_RELA_DATOS_PROPIOS" +
									"    AND ID_APUNTES_ESTADOS = ? ), 0) AS IND_MODIFICABLE," +
									"    (SELECT RTRIM (XMLAGG (XMLELEMENT (E," +
									"ID_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') ID_PERFIL_NODE" +
									"    FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL" +
									"    WHERE" +
									"    PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS) AS ID_PERFIL_NODE," +
									"    (SELECT RTRIM (XMLAGG (XMLELEMENT (E," +
									"DES_PERFIL_NODE || ',')).EXTRACT ('//text()'), ',') DES_PERFIL_NODE" +	
									"    FROM CENOPE_RELA_DATO_PROPIO_PERFIL PERFIL, CENBDT_SYP_PERFIL_NODE" +
									"    WHERE" +
									"    PERFIL.ID_RELA_DATOS_PROPIOS = CENOPE_RELA_DATOS_PROPIOS.ID_RELA_DATOS_PROPIOS" +										
									"    AND CENBDT_SYP_PERFIL_NODE.ID_PERFIL_NODE = PERFIL.ID_PERFIL_NODE) AS DES_PERFIL_NODE," +
									"   IN_REPERIBILITA, CENOPE_RELA_DATOS_PROPIOS.NAME_SGM, CENOPE_RELA_DATOS_PROPIOS.IND_CODIGO, ORDEN_DEPENDIENTE" +
									"    FROM CENOPE_RELA_DATOS_PROPIOS ,    CENBDT_V_TIPOS_ENUMERADOS ,    CENBDT_UNIDAD_IDIOMA    WHERE ID_RELA_EV_ACT = ?   " +
									" AND CENOPE_RELA_DATOS_PROPIOS.COD_TIPO_ENUM = CENBDT_V_TIPOS_ENUMERADOS.CODIGO ( + )    " +
									"AND CENOPE_RELA_DATOS_PROPIOS.COD_UNIDAD = CENBDT_UNIDAD_IDIOMA.COD_UNIDAD ( + )    AND" +
									" (CENBDT_UNIDAD_IDIOMA.COD_IDIOMA IS NULL OR CENBDT_UNIDAD_IDIOMA.COD_IDIOMA = 'LAN_i18N')  " +
									" ORDER BY NUM_ORDEN";
		
		// Every LAN_i18N token becomes the user's language inside its quotes; for example
		// 'LAN_i18N' becomes 'ES'.
		sQueryDatosPropios = replaceLanguage(sQueryDatosPropios, "LAN_i18N", strLanguageUser);
        psDatosPropios = conndbcenope.prepareStatement(sQueryDatosPropios, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC a max rows of 0 means no row limit.
		psDatosPropios.setMaxRows(0);
		
		// String para el parámetro de configuración
        String sQueryParamUnico = "SELECT " +
        		"        ID_COMUN_PARAMETROS, OPTIMIST_LOCK, " + 
        		"             DES_PARAMETRO1, DES_PARAMETRO2, DES_PARAMETRO3" +
        		"            FROM CENOPE_COMUN_PARAMETROS" +
        		"            WHERE ID_COMUN_MODULOS = ?" +
        		"       AND COD_PARAMETRO = ?";
        
        // This query contains no LAN_i18N token, so the call returns it unchanged.
        sQueryParamUnico = replaceLanguage(sQueryParamUnico, "LAN_i18N", strLanguageUser);
        psParamUnico = conndbcenope.prepareStatement(sQueryParamUnico, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		psParamUnico.setMaxRows(0);
	}
	
	/**
	 * Replaces every non-overlapping occurrence, scanning left to right. For example, "a X b X"
	 * with X replaced by ES appends "a ", ES, " b ", ES and then the empty tail, giving "a ES b
	 * ES".
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) 
	{
		// Si el pattern está vacío
		if (aOldPattern.equals(""))
		{
			// An empty pattern would match at startIdx on every pass without advancing, so the
			// input is returned as it is.
			return aInput;
		}
   
       StringBuffer result = new StringBuffer();
       
       //startIdx = la posición de partida ; idxOld = la posición que se encuentra actualmente
       int startIdx = 0;
       int idxOld = 0;
       
       while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) 
       {
         // Se añade el substring desde el lugar  hasta la parte justa en la que comienza aOldPattern
         result.append( aInput.substring(startIdx, idxOld) );
         
         result.append( aNewPattern );
         
         // Se suma a startIdx la suma de que donde comienza aOldPattern (idxOld) + su longitud (aOldPattern.length())
         startIdx = idxOld + aOldPattern.length();
       } 
       
       // Appends the text after the last match, or the whole input when nothing matched.
       result.append( aInput.substring(startIdx) );
       
       return result.toString();
     }
	
	/**
	 * Takes a pool connection only when none is held and none was given by setConnection. A
	 * failure is reported through strError and false, which prepare turns into an SQLException.
	 */
	private boolean openConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		
        // If the connection was not set externally
		if (!bSetConnection)
		{
	        try
	        {
	            if (conndbcenope == null) 
	                conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PROPIOS");
	        }
	        catch (Exception excp)
	        {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
	        }
		}
        return bOk;
	}
	
	private boolean closeConnections()
	{
		boolean bOk = true;
		
		strError = new String();
		
		// If the connection was not set externally
		if (!bSetConnection)
		{
	        try
	        {
	            if (conndbcenope != null) 
	                refPool.freeConnection("dbcenope", "CENOPE_MET_RELA_OBT_DATOS_PROPIOS", conndbcenope);
	        }
	        catch (Exception excp)
	        {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
	        }
	        // The reference is cleared even when freeing fails, so the next openConnections asks
	        // the pool for a fresh connection.
	        conndbcenope = null;
		}
        return bOk;
	}
	
	private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			Vector vResultSetAux = new Vector(2);
			// Block 0 must hold two numeric strings. Element 0 binds the state id to the first ?,
			// and element 1 binds ID_RELA_EV_ACT to the second.
			Vector vQueryArgument = (Vector)vArguments.get(0);
	      
			if (vQueryArgument.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			// Parsing through Double accepts decimal text and drops the fraction, so "42.7" binds
			// 42. Non-numeric text raises NumberFormatException and a non-String element fails the
			// cast; both are reported as code -2.
			psDatosPropios.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
			
			psDatosPropios.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
	      
			// Execute the query and store the resultset
			Vector vResultSetQuery = new Vector(2);
	      
			vResultSetQuery.add(0, "CENOPE_QRY_RELA_OBT_DATOS_PROPIOS");
			vResultSetQuery.add(1, psDatosPropios.executeQuery());
			
			vResultSetAux.add(0, vResultSetQuery);
			
			// In block 1, element 0 is the module id, parsed like the values above, and element 1
			// is the parameter code, bound as text.
			Vector vQueryArgumentParam = (Vector)vArguments.get(1);
	      
			if (vQueryArgumentParam.size() != 2)
				throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
			
			psParamUnico.setLong(1, (new Double((String)vQueryArgumentParam.get(0))).longValue());
			
			psParamUnico.setString(2, ((String)vQueryArgumentParam.get(1)));
	      
			// Execute the query and store the resultset
			Vector vResultSetQuery1 = new Vector(2);
	      
			vResultSetQuery1.add(0, "CENOPE_QRY_COMUN_PARAM_UNICO");
			vResultSetQuery1.add(1, psParamUnico.executeQuery());
			
			// vResultSet is replaced only after both queries have executed, so a failure leaves
			// the previous value in place.
			vResultSetAux.add(1, vResultSetQuery1);
			
			// Store the complete resultset
	      	vResultSet = vResultSetAux;
	      
	      	return true;
    	}
		catch(SQLException sqlex)
		{
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		}
		catch(GcqsQuerySystemException ex)
		{
			// This catch comes before the generic one, so argument errors keep code 1 instead of
			// becoming -2.
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
		
	}
}
