/*
 * Runs four read-only lookups for one historical special-operation record: its detail row and its
 * FUGA_VENTEO, LIMITACION and OTROS child rows, each keyed by the record's id. Callers pass four
 * argument blocks through init or execute. Each execute closes the previous statements, opens or
 * reuses a connection, prepares the SQL with the requested scroll mode, binds the blocks and
 * stores four named result sets. Results are read back with getResults, or by query name with
 * getResultSet. A connection given through setConnection is used as-is and never returned to the
 * pool, while one taken from the pool is freed on the next closeStatements.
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

public class CENOPE_MET_OPER_ESP_HCO_DETAILS implements IExecutorMethod
{
	/**
	 * Collects error text from openConnections, closeConnections and closeStatements; each resets
	 * it at the start, so it holds only the latest call's messages.
	 */
	private String          strError					= null;

	private String          strMethodName           = null;
    private Vector          vArguments              = null;
    private Vector          vResultSet              = null;
    /**
     * True once setConnection has supplied an external connection; from then on openConnections
     * and closeConnections leave conndbcenope untouched.
     */
    private boolean         bSetConnection          = false;
    /**
     * Upper-cased language code that replaces the LAN_i18N placeholder in the SQL text.
     */
    private String			strLanguageUser			= null;

    //Consultas preparadas
	private PreparedStatement detailStatement		= null;
	private PreparedStatement fugaStatement		= null;
	private PreparedStatement limitStatement		= null;
	private PreparedStatement otrosStatement		= null;

    //BDD
    private Pool            refPool                 = Pool.getInstance();
    private Connection      conndbcenope            = null;

    public CENOPE_MET_OPER_ESP_HCO_DETAILS()
    {}
  	/**
  	 * Stores the argument blocks and language for a later no-argument execute; strLanguage must be
  	 * non-null because it is upper-cased here, and the user, profile and country values are not
  	 * kept.
  	 */
  	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
        strMethodName       = strMethod;
    	strLanguageUser 	= strLanguage.toUpperCase();
		vArguments 			= vArgumentValues;
    }
    /**
     * A null conn is ignored; otherwise any pooled connection is freed first (bSetConnection is
     * still false during that call, so it goes back to the pool) before the external one is
     * adopted.
     */
    public void setConnection(java.sql.Connection conn)
    {
        if (conn != null)
        {
	        closeConnections();
	        conndbcenope  = conn;
            bSetConnection  = true;
        }
    }
    /**
     * One entry per query, in the same order as the result vector, each set to 0.
     */
    public java.util.Vector getMaxNumberOfRecords()
    {
        Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0));
        vMaxNumberOfRecords.add(1, new Integer(0));
        vMaxNumberOfRecords.add(2, new Integer(0));
        vMaxNumberOfRecords.add(3, new Integer(0));
        return vMaxNumberOfRecords;
    }
    /**
     * Returns the ResultSet stored at index 1 of the matching pair; only meaningful after a
     * successful execute, since vResultSet stays null until then, and unknown names raise
     * NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
        if (strQueryName.equals("CENOPE_QRY_OPER_ESP_HCO_DETAIL"))
            return (ResultSet)((Vector)(vResultSet.get(0))).get(1);
        if (strQueryName.equals("CENOPE_QRY_OPER_ESP_FUGA_VENTEO_HCO_LIST"))
            return (ResultSet)((Vector)(vResultSet.get(1))).get(1);
        if (strQueryName.equals("CENOPE_QRY_OPER_ESP_LIMIT_HCO_LIST"))
            return (ResultSet)((Vector)(vResultSet.get(2))).get(1);
        if (strQueryName.equals("CENOPE_QRY_OPER_ESP_OTROS_HCO_LIST"))
            return (ResultSet)((Vector)(vResultSet.get(3))).get(1);
        throw new NameNotFoundException(13, strQueryName);
    }
    /**
     * Defaults to a forward-only cursor.
     */
    public boolean execute() throws GcqsQuerySystemException{
 	    return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Reuses the blocks set by init; closing first releases the previous run's statements and any
     * pooled connection before new ones are prepared, and SQL failures surface as
     * GcqsQuerySystemException code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
  	    try
        {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1 , ex.toString());
		}
    }
    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
   	    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Same as execute(int), but replaces the stored method name and argument blocks before
     * preparing.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
  	    try
        {
			closeStatements();
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(SQLException ex)
		{
			throw new GcqsQuerySystemException(-1 , ex.toString());
		}
    }
    public Vector getResults(){
        return vResultSet;
    }
	/**
	 * Each statement is closed in its own try, so one failure does not stop the others, and every
	 * field is nulled either way.
	 */
	public void	closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

	    // Cerrar detailStatement
	    try {
	      if (detailStatement != null) detailStatement.close ();
	    } catch (SQLException sqlex) {
	      strError += "Msg=" + sqlex.getMessage()     + ", " +
	                  "Error code=" + sqlex.getErrorCode() + ", " +
	                  "State=" + sqlex.getSQLState()       + "\r\n";
	      bError = true;
	    }
	    detailStatement = null;

	    // Cerrar fugaStatement
	    try {
	      if (fugaStatement != null) fugaStatement.close ();
	    } catch (SQLException sqlex) {
	      strError += "Msg=" + sqlex.getMessage()     + ", " +
	                  "Error code=" + sqlex.getErrorCode() + ", " +
	                  "State=" + sqlex.getSQLState()       + "\r\n";
	      bError = true;
	    }
	    fugaStatement = null;

	    // Cerrar limitStatement
	    try {
	      if (limitStatement != null) limitStatement.close ();
	    } catch (SQLException sqlex) {
	      strError += "Msg=" + sqlex.getMessage()     + ", " +
	                  "Error code=" + sqlex.getErrorCode() + ", " +
	                  "State=" + sqlex.getSQLState()       + "\r\n";
	      bError = true;
	    }
	    limitStatement = null;

	    // Cerrar otrosStatement
	    try {
	      if (otrosStatement != null) otrosStatement.close ();
	    } catch (SQLException sqlex) {
	      strError += "Msg=" + sqlex.getMessage()     + ", " +
	                  "Error code=" + sqlex.getErrorCode() + ", " +
	                  "State=" + sqlex.getSQLState()       + "\r\n";
	      bError = true;
	    }
	    otrosStatement = null;

	    // Cerrar conexiones
	    String strStmtError = strError;
	    // closeConnections resets strError, so the statement messages are saved first and put back
	    // in front of any connection message.
	    boolean bConnOk = closeConnections();
	    strError = strStmtError + strError;
	    // Throws only after every statement field is nulled and the connection handled, so a
	    // failed close still leaves the object ready for the next prepare.
	    if (bError || (!bConnOk))
	      throw new SQLException(strError);
	}
	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
		// Exactly four argument blocks are needed, one per query; otherwise code 6 is raised
		// before any connection is opened.
		if (vArguments.size() != 4)
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");

		// Abrir conexion
	    if (! openConnections())
	      throw new SQLException(strError);

	    // Two placeholders: the first, inside the DESC_CT subquery, takes the element id whose
	    // COD_FUNCIONAL must be the parent of the CT element; the second selects the record by
	    // ID_OPER_ESP_HCO.
	    String sqlDetail = "SELECT ID_OPER_ESP_HCO,   OPTIMIST_LOCK,   " +
"ESTADO,   CODIGO,   VERSION,   POSICION,   " +
"(SELECT COD_FUNCIONAL || '-' || NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = OESP.POSICION) AS DES_POSICION,   " +
"TLF_POSICION,   CT,   " +
"(SELECT NOM_FUNCIONAL AS CENTRO   " +
"FROM    CENBDE_ELEMENTOS   " +
"WHERE    COD_FUNCIONAL_PADRE =    " +
"(SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = ? ) AND ID_SECUENCIAL_ELEMENTOS = OESP.CT) AS DESC_CT,   " +
"DESCRIPCION,   " +
"(SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.USUARIO) AS USUARIO,   " +
"FEC_INI_PREVISTA,   FEC_FIN_PREVISTA,   FEC_INI_REAL,   FEC_FIN_REAL,   " +
"TIPO_INFRAEST,   " +
"(SELECT (CENBDT_TRASLATE_VIEWID(\'I00\', \'DES\', CENBDE_INVENTARIO.COD_CLASE_ELEMENTO, \'LAN_i18N\')) AS TIPO_INFRA " +
"from CENBDE_INVENTARIO WHERE COD_CLASE_ELEMENTO = OESP.TIPO_INFRAEST GROUP BY COD_CLASE_ELEMENTO) AS TIPO_INFRA_DESC   " +
"FROM CENOPE_OPER_ESP_HCO OESP WHERE ID_OPER_ESP_HCO = ?" ;

	    // Only this query contains LAN_i18N: with language "es" it becomes 'ES' as the last
	    // argument of CENBDT_TRASLATE_VIEWID, while the three calls below leave their SQL
	    // unchanged.
	    sqlDetail = replaceLanguage(sqlDetail, "LAN_i18N", strLanguageUser);
	    detailStatement = conndbcenope.prepareStatement(sqlDetail, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // JDBC treats 0 as no row limit.
	    detailStatement.setMaxRows(0);

	    String sqlFuga = "SELECT ID_FUGA_VENTEO_HCO,   OPTIMIST_LOCK,   " +
"ID_FUGA_VENTEO,   FECHA_INICIO,   FECHA_FIN,   " +
"TIPO,   PRESION,   PCS,   CANTIDAD,   DURACION,   " +
"(SELECT NAME FROM GCSS_USER WHERE USER_ID = CENOPE_OPER_ESP_HCO_FUGA_VENT.UPDATE_USER) AS USUARIO,   CENOPE_OPER_ESP_HCO_FUGA_VENT.UPDATE_USER AS ID_USUARIO   " +
"FROM CENOPE_OPER_ESP_HCO_FUGA_VENT WHERE ID_OPER_ESP_HCO = ?" ;
	    sqlFuga = replaceLanguage(sqlFuga, "LAN_i18N", strLanguageUser);
	    fugaStatement = conndbcenope.prepareStatement(sqlFuga, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    fugaStatement.setMaxRows(0);

	    String sqlLimit = "SELECT ID_LIMITACION_HCO,   OPTIMIST_LOCK,   " +
"ID_LIMITACION,   FECHA_INICIO,   FECHA_FIN,   " +
"ID_SERVICIO,   " +
"(SELECT DESC_SERVICIO FROM CENOPE_OPER_ESP_SERVICIOS WHERE ID_OPER_ESP_SERVICIO = OESP.ID_SERVICIO) AS SERVICIO,   " +
"LIMIT_CONTRAT,   LIMIT_FISICA,   DESCRIPCION,   " +
"(SELECT NAME FROM GCSS_USER WHERE USER_ID = OESP.UPDATE_USER) AS USUARIO,   OESP.UPDATE_USER AS ID_USUARIO   " +
"FROM CENOPE_OPER_ESP_HCO_LIMITACION OESP WHERE ID_OPER_ESP_HCO = ?";

	    sqlLimit = replaceLanguage(sqlLimit, "LAN_i18N", strLanguageUser);
	    limitStatement = conndbcenope.prepareStatement(sqlLimit, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    limitStatement.setMaxRows(0);

	    String sqlOtros = "SELECT ID_OTROS_HCO,   OPTIMIST_LOCK,   " +
"ID_OTROS,   FECHA_INICIO,   FECHA_FIN,   DURACION,   DESCRIPCION,   " +
"(SELECT NAME FROM GCSS_USER WHERE USER_ID = CENOPE_OPER_ESP_HCO_OTROS.UPDATE_USER) AS USUARIO,   CENOPE_OPER_ESP_HCO_OTROS.UPDATE_USER AS ID_USUARIO   " +
"FROM CENOPE_OPER_ESP_HCO_OTROS WHERE ID_OPER_ESP_HCO = ?";
	    sqlOtros = replaceLanguage(sqlOtros, "LAN_i18N", strLanguageUser);
	    otrosStatement = conndbcenope.prepareStatement(sqlOtros, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    otrosStatement.setMaxRows(0);

	}
  	/**
  	 * Replaces every non-overlapping occurrence, scanning left to right, so ("a LAN_i18N b
  	 * LAN_i18N", "LAN_i18N", "ES") gives "a ES b ES"; an empty pattern returns the input as-is,
  	 * which also keeps indexOf from matching at the same index forever.
  	 */
  	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  	{
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }

	    final StringBuffer result = new StringBuffer();
	    //startIdx and idxOld delimit various chunks of aInput; these 
	    //chunks always end where aOldPattern begins
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	      //grab a part of aInput which does not include aOldPattern
	      result.append( aInput.substring(startIdx, idxOld) );
	      //add aNewPattern to take place of aOldPattern
	      result.append( aNewPattern );

	      //reset the startIdx to just after the current match, to see 
	      //if there are any further matches
	      startIdx = idxOld + aOldPattern.length();
	    }
	    //the final chunk will go to the end of aInput
	    result.append( aInput.substring(startIdx) );
	    return result.toString();
  	}
	/**
	 * Does nothing with an external connection; otherwise takes one from the pool only if none is
	 * held, and a pool failure returns false with its message in strError.
	 */
	private boolean openConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// DBCENOPE
		if (! bSetConnection) 
		{
		  try {
		    if (conndbcenope == null ) conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_OPER_ESP_HCO_DETAILS");
		  } catch (Exception excp) {
		    strError += "Msg=" + excp.getMessage() + "\r\n";
		    bOk = false;
		  }
		}

		return bOk;
	}
	/**
	 * Returns a pooled connection and clears the field even when freeing fails; an external
	 * connection is left open and kept, and failure is reported as false rather than thrown.
	 */
	private boolean closeConnections() 
	{
		boolean bOk = true;
		strError = new String();

		// DBCENOPE
		if (! bSetConnection) 
		{
		  try {
		    if (conndbcenope != null) refPool.freeConnection("dbcenope", "CENOPE_MET_OPER_ESP_HCO_DETAILS", conndbcenope);
		  } catch (Exception excp) 
		  {
		    strError += "Msg=" + excp.getMessage() + "\r\n";
		    bOk = false;
		  }
		  conndbcenope = null;
		}
		  
    	return bOk;
	}
    /**
     * Binds and runs the four queries in order, building the [name, ResultSet] pairs at indexes 0
     * to 3 that getResultSet relies on.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try
		{
			Vector vResultSetAux = new Vector(4);
						
        	// Consultas
			Vector vDetailArgument;
			vDetailArgument = (Vector)vArguments.get(0);
				// Block 0 must be [record id, element id]: for ["57", "3"], 3 goes to the DESC_CT
				// subquery placeholder and 57 to ID_OPER_ESP_HCO.
				if (vDetailArgument.size()!=2) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				// Values arrive as strings and pass through Double, so "3.0" and "3.9" both bind
				// as 3; a non-numeric string ends up as code -2.
				detailStatement.setLong(1,Double.valueOf((String)vDetailArgument.get(1)).longValue());
				detailStatement.setLong(2,Double.valueOf((String)vDetailArgument.get(0)).longValue());
				
			Vector vDetailResult = new Vector(2);
			vDetailResult.add(0,"CENOPE_QRY_OPER_ESP_HCO_DETAIL");
			vDetailResult.add(1,detailStatement.executeQuery());
			vResultSetAux.add(0,vDetailResult);	
				

			Vector vFugaArgument;
			vFugaArgument = (Vector)vArguments.get(1);
				// Blocks 1 to 3 each hold only the record id.
				if (vFugaArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				fugaStatement.setLong(1,Double.valueOf((String)vFugaArgument.get(0)).longValue());
				
			Vector vFugaResult = new Vector(2);
			vFugaResult.add(0,"CENOPE_QRY_OPER_ESP_FUGA_VENTEO_HCO_LIST");
			vFugaResult.add(1,fugaStatement.executeQuery());
			vResultSetAux.add(1,vFugaResult);	
				

			Vector vLimitArgument;
			vLimitArgument = (Vector)vArguments.get(2);
				if (vLimitArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				limitStatement.setLong(1,Double.valueOf((String)vLimitArgument.get(0)).longValue());
				
			Vector vLimitResult = new Vector(2);
			vLimitResult.add(0,"CENOPE_QRY_OPER_ESP_LIMIT_HCO_LIST");
			vLimitResult.add(1,limitStatement.executeQuery());
			vResultSetAux.add(2,vLimitResult);	
				

			Vector vOtrosArgument;
			vOtrosArgument = (Vector)vArguments.get(3);
				if (vOtrosArgument.size()!=1) throw new GcqsQuerySystemException(1,"Invalid number of arguments");
				otrosStatement.setLong(1,Double.valueOf((String)vOtrosArgument.get(0)).longValue());
				
			Vector vOtrosResult = new Vector(2);
			vOtrosResult.add(0,"CENOPE_QRY_OPER_ESP_OTROS_HCO_LIST");
			vOtrosResult.add(1,otrosStatement.executeQuery());
			vResultSetAux.add(3,vOtrosResult);	
				

			// The stored results change only after all four queries have run; an exception at any
			// step leaves vResultSet as it was.
			vResultSet = vResultSetAux;
			return true;
		}
		catch(SQLException sqlex)
		{
			// SQL errors become code -1, argument checks keep their own codes, and anything else
			// (bad cast, number format, missing block) becomes -2.
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}	
		catch(GcqsQuerySystemException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
      
    }
}
