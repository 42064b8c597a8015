/*
 * Runs one parameterized Oracle query over the "dbcenope" connection and exposes its ResultSet
 * under the name CENOPE_QRY_PADI_ENEL_SPILL. Callers call init, may call setConnection, and then
 * call execute. Each execute first calls closeStatements, so a ResultSet from an earlier call no
 * longer works once its statement is closed. Then prepare checks the argument blocks, opens a
 * connection, substitutes the user language into the SQL and prepares it, and executeQuerys binds
 * the five arguments and stores the result. All of these steps share strError, ps0 and
 * conndbcenope, and bSetConnection decides whether the pool or the caller owns the connection.
 */
package com.cydenex.ocen.operacion.qs;

import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

public class CENOPE_MET_PADI_ENEL_SPILL implements isf.domain.gcqs.IExecutorMethod
{
	/**
	 * Holds the error text from the latest statement-close or connection step. openConnections and
	 * closeConnections both reset it to empty before they append anything.
	 */
	private String strError=null;
	private String strMethodName=null;
	/**
	 * Must hold exactly one element, which prepare checks. That element is itself a Vector of five
	 * Strings that executeQuerys reads by index.
	 */
	private Vector vArguments=null;
	/**
	 * Stays null until executeQuerys succeeds. After that it holds one entry, a two-element Vector
	 * made of the query name and the ResultSet.
	 */
	private Vector vResultSet=null;
	/**
	 * Once true it stays true. From then on openConnections and closeConnections leave the pool
	 * alone, and the caller owns the connection.
	 */
	private boolean bSetConnection=false;
	private String strLanguageUser=null;
	
	private PreparedStatement ps0=null;
	private isf.db.Pool refPool = isf.db.Pool.getInstance();
	private Connection conndbcenope =  null; 
    
    public void init (String strMethod, Vector vArguments, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
    {
    	this.strMethodName=strMethod;
    	// The language code is uppercased and its single quotes are doubled, because
    	// replaceLanguage splices it into the SQL text as a literal instead of binding it. For
    	// example, "es" becomes "ES".
    	this.strLanguageUser=strLanguage.toUpperCase().replace("'", "''");
    	this.vArguments = vArguments;
    }
    
    public void setConnection(java.sql.Connection conn)
    {
    	if (conn!= null)
    	{
            // bSetConnection is still false on the first call, so closeConnections returns any
            // connection taken from the pool before it is replaced. On later calls the flag is
            // already true, so the old connection is only dropped and not freed. A null argument
            // changes nothing.
            this.closeConnections();
    		this.conndbcenope = conn;
    		this.bSetConnection=true;	
    	}
    }

    public java.util.Vector getMaxNumberOfRecords()
    {
    	Vector vMaxNumberOfRecords=new Vector(1);
				
		// En esta clase, la máxima cadinalidad es 0
		vMaxNumberOfRecords.add(0,new Integer(0));
						
		return vMaxNumberOfRecords;
    }
	
    /**
     * Only one query name is recognized. The method returns element 1 of the first entry in
     * vResultSet, and any other name raises NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
    {
    		if (strQueryName.equals("CENOPE_QRY_PADI_ENEL_SPILL"))
    			return (java.sql.ResultSet)((Vector)(vResultSet.get(0))).get(1);
    		else
    			throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);
	}

    public boolean execute() throws GcqsQuerySystemException
    {
    	// With no argument, the statement is prepared with a forward-only cursor.
    	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
    	boolean bExec;
    	
        try
        {
        	// The previous statement and connection are released before a new statement is
        	// prepared, so ps0 never leaks across calls.
        	this.closeStatements();
        	this.prepare(nBrowseMode);
        	
			bExec=this.executeQuerys();
		}
		catch (GcqsQuerySystemException gcqsexcp)
		{
			throw gcqsexcp;
		}
		catch (java.sql.SQLException sqlex)
    	{
    		// SQL failures are wrapped with code -1, and the driver message is kept through
    		// toString.
    		throw new GcqsQuerySystemException(-1,sqlex.toString()); 
    	}
		
		return bExec;
    }
    
    public boolean execute(String strMethod, Vector vArguments) throws GcqsQuerySystemException
    {
    	return this.execute(strMethod,vArguments,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    public boolean execute(String strMethod, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException
    {
    	boolean bExec;
    	
        try
        {
        	this.closeStatements();
        	
        	// The method name and arguments are replaced before prepare runs, so the
        	// argument-count check and the later binding both use the new values.
        	this.strMethodName = strMethod;
			this.vArguments = vArguments;
        	
        	this.prepare(nBrowseMode);
			bExec=this.executeQuerys();
		}
		catch (GcqsQuerySystemException gcqsexcp)
		{
			throw gcqsexcp;
		}
		catch (java.sql.SQLException sqlex)
    	{    		
    		throw new GcqsQuerySystemException(-1,sqlex.toString());
    	}
		
		return bExec;
    }
	
	public Vector getResults()
	{
		return vResultSet;
	}
    
    public void closeStatements() throws java.sql.SQLException
    {
		// Cerrar statements
		
		strError = new String();
		boolean bError=false;
		
		try
		{
			if (ps0 != null)
			{
				ps0.close();
			}
		}
		catch (java.sql.SQLException sqlex)
		{
			// Each failure adds one line of message, vendor code and SQLState, so the exception
			// text can hold several problems.
			strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError=true;
		}
		
		ps0=null;
		
		// Liberar la conexion
		String strStmtError = strError;
		boolean bConnOk = this.closeConnections();
		strError = strStmtError + strError;
		// The exception is thrown only after both steps have been attempted, so a failed statement
		// close still lets the connection be returned to the pool.
		if (bError || !bConnOk)
		{
			throw new java.sql.SQLException(strError);
		}
    }
	
    private void prepare (int nBrowseMode) throws java.sql.SQLException,GcqsQuerySystemException
    {  	
		// There must be exactly one argument block, one for each query this class runs.
		if (vArguments.size()!=1)
		{
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		
		// openConnections reports failure through its return value and strError, and here that
		// failure becomes an SQLException.
		if (!this.openConnections())
		{
			throw new java.sql.SQLException(strError);
		}
		
		// The placeholders work as follows. Placeholders 1–2 pick the VALOR row whose FECHA equals
		// either date. Placeholders 3–6 compare the periodicity argument with the daily and
		// monthly global constants. Placeholders 7 and 9 choose the roots of the hierarchy: a
		// value of 1 starts from every 'ARE' element, and any other value starts from the element
		// id bound at 8. Placeholder 10 caps NUM_NIVEL. Placeholders 11–16 keep rows whose period
		// starts inside the window, ends inside it, or spans it. When a module constant row is
		// missing, DECODE falls back to the literal ids 16 and 40.
		String sQueryToken0 = "SELECT"
						+ "   TABLA.CENTRAL_ID AS NIVEL1_ID "
						+ "  ,  TABLA.CENTRAL_DESC AS NIVEL1_DESC "
						+ " , TABLA.GRUPO_ID AS NIVEL2_ID "
						+ " , TABLA.GRUPO_DESC AS NIVEL2_DESC "
						+ "  , TABLA.COD_VERTIDO "
						+ " , TABLA.CAUSA "
						+ " , TABLA.FUNCION "
						+ " , TABLA.FEC_INICIO "
						+ " , TABLA.FEC_FIN "
						+ " , TABLA.ENERGIA,"
						+ " TABLA.UNIDAD,"
						+ " TABLA.ENERGIA_ACUM "
						+ "  FROM "
						+ "   ( "
						+ "   SELECT "
						+ " ( SELECT CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS CENTRAL FROM CENBDE_V_ELEMENTOS "
						+ "  WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS CENTRAL_ID "
						+ " , ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL AS CENTRAL FROM CENBDE_V_ELEMENTOS "
						+ " WHERE CENBDE_V_ELEMENTOS.COD_FUNCIONAL = ELEMENTOS.COD_FUNCIONAL_PADRE ) AS CENTRAL_DESC "
						+ " , ELEMENTOS.ID_SECUENCIAL_ELEMENTOS AS GRUPO_ID "
						+ " , ELEMENTOS.NOM_FUNCIONAL AS GRUPO_DESC "
						+ " , CENOPE_VERTI_VERTIDOS.COD_VERTIDO AS COD_VERTIDO "
						+ " , ( CENOPE_VERTI_VERTIDOS.COD_CAUSA || ' - ' || CENBDT_TRASLATE_VIEWID('O1Y', 'DES', CENOPE_VERTI_VERTIDOS.COD_CAUSA , 'LAN_i18N')) AS CAUSA "
						+ " , CENBDT_TRASLATE_VIEWID('O58', 'DES', CENOPE_VERTI_VERTIDOS.COD_FUNCION , 'LAN_i18N') AS FUNCION "
						+ "     , CENOPE_VERTI_VERTIDOS.FEC_HOR_INI AS FEC_INICIO "
						+ " , CENOPE_VERTI_VERTIDOS.FEC_HOR_FIN AS FEC_FIN "
						+ " , ( SELECT CENOPE_VERTI_VALORES.VALOR FROM CENOPE_VERTI_VALORES WHERE ID_VERTIDO= CENOPE_VERTI_VERTIDOS.ID_VERTIDO AND (CENOPE_VERTI_VALORES.FECHA = ? OR CENOPE_VERTI_VALORES.FECHA = ? )) AS ENERGIA,"
						+ " CENOPE_VERTI_VERTIDOS.COD_UNIDAD AS UNIDAD,"
						+ " ( SELECT SUM( CENOPE_VERTI_VALORES.VALOR) FROM CENOPE_VERTI_VALORES WHERE ID_VERTIDO= CENOPE_VERTI_VERTIDOS.ID_VERTIDO) AS ENERGIA_ACUM "
						+ "   FROM CENOPE_VERTI_VERTIDOS, "
						+ "       (SELECT ID_BDI_INST "
						+ " FROM CENOPE_BDI_REL_MOD_INST "
						+ " WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR "
						+ " FROM CENBDT_GLOBAL_CTE "
						+ " WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_SFIORO'),NULL, 16,(SELECT CENBDT_GLOBAL_CTE.VALOR "
						+ " FROM CENBDT_GLOBAL_CTE "
						+ " WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_SFIORO')))) ELEMENTOS_SFIORO, "
						+ "      (SELECT ID_BDI_INST "
						+ " FROM CENOPE_BDI_REL_MOD_INST "
						+ " WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS = ( DECODE((SELECT VALOR "
						+ " FROM CENBDT_GLOBAL_CTE "
						+ " WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI'),NULL, 40,(SELECT CENBDT_GLOBAL_CTE.VALOR "
						+ " FROM CENBDT_GLOBAL_CTE "
						+ " WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI' )))) ELEMENTOS_PADI, "
						+ "     ( SELECT ID_SECUENCIAL_ELEMENTOS "
						+ " , COD_TIPO_ELEMENTO "
						+ " , NOM_FUNCIONAL "
						+ "       , NUM_NIVEL "
						+ "        , COD_FUNCIONAL_PADRE "
						+ "        , ID_SECUENCIAL_INVENTARIO "
						+ "      FROM CENBDE_V_ELEMENTOS "
						+ "    WHERE (((SELECT VALOR "
						+ "         FROM CENBDT_GLOBAL_CTE "
						+ "          WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ? "
						+ "            AND ((SELECT TRIM(VALOR_CARACTERISTICA) "
						+ "            FROM CENBDE_VALOR_CARAC_TIPO "
						+ "            WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
						+ "               FROM CENBDE_V_ELEMENTOS ELEMENTOS "
						+ "               WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
						+ "               START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
						+ "              CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) "
						+ "           AND ID_TIPO_RESTO = (SELECT VALOR "
						+ "            FROM CENBDT_GLOBAL_CTE  "
						+ "                   WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL "
						+ "        OR  "
						+ " (SELECT VALOR_CARACTERISTICA "
						+ "        FROM CENBDE_VALOR_CARAC_TIPO "
						+ "        WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
						+ "                  FROM CENBDE_V_ELEMENTOS ELEMENTOS  "
						+ "                   WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN' "
						+ " START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  "
						+ " CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)  "
						+ " AND ID_TIPO_RESTO = (SELECT VALOR  "
						+ "               FROM CENBDT_GLOBAL_CTE  "
						+ "                 WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? )) "
						+ " OR "
						+ " ((SELECT VALOR  "
						+ "     FROM CENBDT_GLOBAL_CTE "
						+ "       WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ?  "
						+ "         AND (SELECT VALOR_CARACTERISTICA "
						+ "          FROM CENBDE_VALOR_CARAC_TIPO "
						+ "         WHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO "
						+ "        FROM CENBDE_V_ELEMENTOS ELEMENTOS   "
						+ "           WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'  "
						+ "           START WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO  "
						+ "           CONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL) "
						+ "       AND ID_TIPO_RESTO = (SELECT VALOR  "
						+ "          FROM CENBDT_GLOBAL_CTE  "
						+ "           WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? )) "
						+ "   START WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS "
						+ " FROM CENBDE_ELEMENTOS "
						+ " WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1 "
						+ "     UNION "
						+ "  SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS "
						+ " FROM DUAL "
						+ " WHERE ? <> 1 ) "
						+ "  CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE "
						+ "  AND NUM_NIVEL <= ? ) ELEMENTOS "
						+ "   WHERE CENOPE_VERTI_VERTIDOS.COD_NODO_CENTRAL = ELEMENTOS_SFIORO .ID_BDI_INST "
						+ "  AND CENOPE_VERTI_VERTIDOS.COD_NODO_CENTRAL = ELEMENTOS_PADI.ID_BDI_INST "
						+ "   AND CENOPE_VERTI_VERTIDOS.COD_NODO_CENTRAL= ELEMENTOS.ID_SECUENCIAL_ELEMENTOS "
						+ "    AND ( /*SE BUSCAN INCIDENCIAS CUYO PARTE DE SU PERIODO ESTE DENTRO DEL DIA SELECCIONADO */ "
						+ "   ( CENOPE_VERTI_VERTIDOS.FEC_HOR_INI >= ? AND CENOPE_VERTI_VERTIDOS. FEC_HOR_INI <= ? ) "
						+ "   OR ( CENOPE_VERTI_VERTIDOS.FEC_HOR_FIN >= ? AND CENOPE_VERTI_VERTIDOS .FEC_HOR_FIN <= ? ) "
						+ "   OR ( CENOPE_VERTI_VERTIDOS.FEC_HOR_INI <= ? AND CENOPE_VERTI_VERTIDOS .FEC_HOR_FIN >= ? ) ) "
						+ " ) TABLA";
		// Every LAN_i18N token in the CENBDT_TRASLATE_VIEWID calls is replaced by the user
		// language. For example, 'LAN_i18N' becomes 'ES'.
		sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
		// Zero means the JDBC driver puts no limit on the number of rows returned.
		ps0.setMaxRows(0);
	}
		    
    /** Reemplaza una expresion en un String dado por otra 
	* @param aInput texto origen
	* @param aOldPattern expresion a sustituir
	* @param aNewPattern expresion que remplaza
	* @return texto con las expresiones sustituidas
	*/
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
	{
		// With an empty pattern, indexOf would match at startIdx forever without advancing, so the
		// input is returned unchanged.
		if (aOldPattern.equals(""))
		{
			return aInput;
		}
		final StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches are replaced from left to right without overlapping. For example,
		// replaceLanguage("x LAN_i18N y LAN_i18N", "LAN_i18N", "ES") returns "x ES y ES".
		while (( idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0)
		{
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring( startIdx, idxOld ) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );

			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
    
    private boolean openConnections()
    {
    	// Apertura de conexiones
		boolean bOk = true;
		strError = new String();
			
		// A connection supplied by the caller is used as it is. Otherwise an existing pooled
		// connection is reused, and a new one is fetched only when none is held.
		if (!bSetConnection)
		{
		    try
			{
			    if (conndbcenope == null)
			        conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PADI_ENEL_SPILL");
			}
			catch (Exception excp)
			{
			    // The exception is not thrown here. The message is recorded and false is returned
			    // so that prepare can raise it.
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}
			
		return bOk;
    }
    
	private boolean closeConnections()
    {
    	// Cierre de conexiones
		boolean bOk = true;
		strError = new String();
			
		if (!bSetConnection)
		{
		    try
			{
			    if (conndbcenope != null)
			        refPool.freeConnection("dbcenope","CENOPE_MET_PADI_ENEL_SPILL",conndbcenope);
			}
			catch (Exception excp)
			{
			    strError = strError + "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			// The reference is cleared even if freeConnection failed, so the next openConnections
			// always fetches a fresh pooled connection.
			conndbcenope=null;
		}
			
		return bOk;
    }    
    
    private boolean executeQuerys() throws GcqsQuerySystemException
	{
		try
		{
			// Asignacion y ejecucion de las sentencias
						
			Vector vResultSetAux = new Vector(1);
			Vector vQueryArgument;
			Vector vResultSetQuery;
					
			// Querys
						
			vQueryArgument = (Vector)vArguments.get(0);
			// The five arguments are used by index. Index 0 is the periodicity value, 1 the root
			// selector or element id, 2 the maximum level, and 3 and 4 the start and end date
			// strings.
			if (vQueryArgument.size()!=5)
			{
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// Each date string is parsed again with DateConverse.stringLargerToDate for every
			// placeholder, and indexes 3 and 4 always pair as the window start and end.
			ps0.setTimestamp(1,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setTimestamp(2,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
			ps0.setString(3,(String)vQueryArgument.get(0));
			ps0.setString(4,(String)vQueryArgument.get(0));
			ps0.setString(5,(String)vQueryArgument.get(0));
			ps0.setString(6,(String)vQueryArgument.get(0));
			// Numeric arguments go through Double and are then truncated to long, so "3.0" gives 3
			// and "2.9" gives 2. A non-numeric string throws NumberFormatException, which the
			// generic handler reports with code -2.
			ps0.setLong(7,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(8,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(9,new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(10,new Double((String)vQueryArgument.get(2)).longValue());
			ps0.setTimestamp(11,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setTimestamp(12,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
			ps0.setTimestamp(13,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setTimestamp(14,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));
			ps0.setTimestamp(15,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(3)).getTime()));
			ps0.setTimestamp(16,new java.sql.Timestamp(DateConverse.stringLargerToDate((String)vQueryArgument.get(4)).getTime()));

			// This builds the name/result pair that getResultSet looks up by name.
			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_PADI_ENEL_SPILL");
			vResultSetQuery.add(1,ps0.executeQuery());
			
			vResultSetAux.add(0,vResultSetQuery);		
						
			// The field is assigned only after executeQuery succeeds, so a failure leaves the
			// previous vector in place.
			vResultSet = vResultSetAux;
		}
		catch (java.sql.SQLException sqlex)
    	{
    		// Capturar excepcion y empaquetarla en el formato definido por la interfaz
    		throw new GcqsQuerySystemException(-1,sqlex.toString());
		}
    	catch (GcqsQuerySystemException gcqsexx)
		{
    		// Lanzar la misma excepcion si es una GcqsQuerySystemException
			throw gcqsexx;
		}
		catch (Exception ex)
		{
			// Any other runtime failure, such as an unparsable date or number or a wrong argument
			// type, is wrapped with code -2.
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
		
		// Success is only ever reported as true, and every failure is reported by an exception.
		return true;
   	}
}
