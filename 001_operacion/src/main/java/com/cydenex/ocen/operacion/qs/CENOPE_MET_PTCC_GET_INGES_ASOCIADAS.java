/*
 * Runs one fixed, parameterized SQL query that lists the detail rows linked through
 * CENOPE_PTCC_INGE_REL to a given ID_PTCC value, and exposes the result under the single query
 * name CENOPE_QRY_PTCC_GET_INGES_ASOCIADAS. A caller runs init, may call setConnection, then calls
 * an execute overload. Each execute closes the previous statement and pooled connection, prepares
 * the SQL with the user's language substituted, binds the one argument to both placeholders and
 * stores the ResultSet in vResultSet. That ResultSet is read through getResultSet or getResults
 * and stays usable only until the next execute or closeStatements. A connection passed to
 * setConnection is used as is and never returned to the pool; otherwise one is borrowed from the
 * Pool for each execution.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Holds all per-call state in instance fields, so each execute replaces the statement, connection
 * and results left by the previous one.
 */
public class CENOPE_MET_PTCC_GET_INGES_ASOCIADAS implements IExecutorMethod
{
	
	// Internal variables
	private String strError = null;
	/**
	 * Error text written by closeStatements, openConnections and closeConnections; each resets it
	 * to empty first, and a failed open or close leaves its message here for the SQLException its
	 * caller throws.
	 */
	private String strMethodName = null;
	/**
	 * Argument blocks, one Vector per query; prepare requires exactly one block, and executeQuerys
	 * requires that block to hold exactly one String.
	 */
	private Vector vArguments = null;
	/**
	 * Set by executeQuerys to a one-element Vector whose element is a two-element Vector: the
	 * query name, then the open ResultSet.
	 */
	private Vector vResultSet = null;
	/**
	 * Becomes true once setConnection receives a non-null connection; after that, openConnections
	 * and closeConnections leave conndbcenope alone.
	 */
	private boolean bSetConnection = false;
	private String strLanguageUser = null;
	private PreparedStatement psQuery = null;
	private Pool refPool = Pool.getInstance();

	// Connections
	private java.sql.Connection conndbcenope = null;
	

	public CENOPE_MET_PTCC_GET_INGES_ASOCIADAS()
	{
	   // Default constructor
	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
	{
	   strMethodName = strMethod;
	   // Upper-cased once here; prepare inserts this value at every LAN_i18N marker in the SQL.
	   strLanguageUser = strLanguage.toUpperCase();
	   this.vArguments = vArgumentValues;
	}
	
	public void setConnection(java.sql.Connection conn)
	{
		// A null argument is ignored and leaves the current connection mode unchanged.
		if (conn!=null)
		{
			// Done before the flag is set because, once bSetConnection is true, closeConnections
			// no longer returns a pooled connection it still holds.
			closeConnections();
			conndbcenope=conn;
			bSetConnection = true;
		}
	}

	/**
	 * Returns 0 as the single entry, the same value prepare passes to setMaxRows, which JDBC reads
	 * as no row limit.
	 */
	public Vector getMaxNumberOfRecords()
	{
	   Vector vMaxNumberOfRecords = new Vector(1);
	   vMaxNumberOfRecords.add(0, new Integer(0));

	   return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
	{
	   // Valid only after a successful execute has filled vResultSet; the ResultSet sits at index
	   // 1 of the first result block.
	   if (strQueryName.equals("CENOPE_QRY_PTCC_GET_INGES_ASOCIADAS"))
	   {
		   return (java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1);

	   }

	   // Any name other than the one query name raises NameNotFoundException with code 13.
	   throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException
	{
	   // Defaults to a forward-only cursor.
	   return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
        {
   	   try
           {
   	     // Closing first also closes the previous ResultSet under JDBC rules and frees the pooled
   	     // connection; prepare then borrows a connection again.
   	     this.closeStatements();
   	     this.prepare(nBrowseMode);
	     return executeQuerys();
           }
    
           catch (GcqsQuerySystemException ex)
           {
             // Framework errors, such as code 6 from prepare or code 1 from executeQuerys, pass
             // through unchanged.
             throw ex;
           }
           catch(SQLException ex)
           {
	     // SQLExceptions from closing, opening or preparing become code -1 carrying the exception
	     // text.
	     throw new GcqsQuerySystemException(-1, ex.toString());
           }
	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
	{
	   return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
	{
	   try
           {
   	     this.closeStatements();
	     // The new method name and arguments are stored only after the close, so a failing close
	     // leaves the old values in place.
	     strMethodName = strMethod;
	     vArguments = vArgumentsParam;
	     this.prepare(nBrowseMode);
	     return executeQuerys();
           }
           catch (GcqsQuerySystemException ex)
           {
	     throw ex;
           }
           catch(SQLException ex)
           {
	     throw new GcqsQuerySystemException(-1, ex.toString());
           }
	}

	public Vector getResults()
	{
	   return vResultSet;
	}

	public void closeStatements() throws SQLException
	{
	   // Reset so that the message thrown below describes only this call's failures.
	   strError = new String();
	   boolean bError = false;

	   // Querys
	   try
           {
	      // The statement is closed first. The connection is released even if that close
	      // failed, and then the collected error is thrown.
	      if (this.psQuery != null)
	      {
	          this.psQuery.close();
          	}       
	   }
	   catch(SQLException sqlex)
           {
	      // Each failure appends its message, vendor error code and SQLState, ending with CRLF.
	      strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
	      bError = true;
           }

           // Cleared even when close threw, so a later call does not try to close the same
           // statement again.
           psQuery = null;

	   // closeConnections resets strError, so the statement error is saved here and placed before
	   // any connection error.
	   String strStmtError = strError;
	   boolean bConnOk = closeConnections();
	   strError = strStmtError + strError;
	   // An exception is thrown if either step failed; a failed statement close together with a
	   // failed connection free gives one SQLException holding both messages in that order.
	   if (!bError)
           {
	      if (!bConnOk)
              {
	         throw new SQLException(strError);
	      }
           }
	   else
           {
	      throw new SQLException(strError);
	   }
	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
	{
    	   // Verify number of argument blocks
	   if (vArguments.size() != 1)
	   {
		  // Exactly one argument block is required because the method runs one query.
		  throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
	   }

	   // Create connections
	   if (!openConnections())
	   {
		  // openConnections leaves its failure text in strError, and that text becomes the message
		  // of this exception.
		  throw new SQLException(strError);
	   }
	   
	   // The first branch gives one row per linked detail with TRAMO 0, taking times from A,
	   // POT_DISPONIBLE from its CENOPE_INGE_TRAMOS row with the highest NUM_ORDEN, and
	   // ENE_INDISPONIBLE summed over all its rows. The second branch adds one TRAMO 1 row per
	   // CENOPE_INGE_TRAMOS row, but only for details with more than one. A detail with three such
	   // rows yields four rows, and one with a single row yields one. The (+) keeps rows whose
	   // cause has no match, and the ordering puts each TRAMO 0 row first within its ID_PRINCIPAL.
	   String sQuery = "SELECT * FROM" +
			"   (SELECT B.ID_INGE_DETALLE AS ID_DETAIL," +
			"    (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE" +
			"    WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA" +
			"    AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU" +
			"    AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = B.COD_NODO_ASOCIADO) AS ORIGEN," +
			"    B.OPTIMIST_LOCK AS DETAIL_OL," +
			"    B.COD_INGE_DETALLE_USU AS COD_TRABAJO," +
			"    B.COD_NODO_ASOCIADO AS COD_GRUPO," +
			"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO)) AS DES_GRUPO," +
			"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
			"    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
			"    START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL_GRUPO," +
			"    B.IND_AGRUPACION AS IND_AGRUPACION," +
			"    'I' AS TIPO_TRABAJO," +
			"    A.COD_NODO_ASOCIADO AS COD_CENTRAL," +
			"    (SELECT NOM_FUNCIONAL" +
			"    FROM CENBDE_V_ELEMENTOS" +
			"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO)" +
			"    ) AS DES_CENTRAL," +
			"    A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL," +
			"    A.OPTIMIST_LOCK AS PRINCIPAL_OL," +
			"    A.ID_INGE_ESTADO AS ID_ESTADO," +
			"    CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO," +
			"    A.FEC_HOR_INI_TS AS FEC_HOR_INI," +
			"    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
			"    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD," +
			"    A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD," +
			"    A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO," +
			"    TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL," +
			"    (SELECT DISTINCT TRUNC(POT_DISPONIBLE, 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"    AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA" +
			"    AND NUM_ORDEN = (SELECT MAX(NUM_ORDEN) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"    AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)) AS POT_DISPONIBLE," +
			"    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA" +
			"    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE" +
			"    WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')" +
			"    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO" +
			"    FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI," +
			"    (SELECT TRUNC(SUM(ENE_INDISPONIBLE), 2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"    AND ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISPONIBLE," +
			"    0 AS TRAMO," +
			"    (SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO G" +
			"    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS MOD_FUNCION," +
			"    (SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION" +
			"    FROM CENOPE_INGE_FUNCION_GRUPO G WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS DES_FUNCION," +
			"    COCA.ID_CAUSA AS ID_CAUSA," +
			"    COCA.CODIGO AS COD_CAUSA," +
			"    CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA," +
			"    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS NUM_GRUPOS," +
			"    NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)," +
			"    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION," +
			"    DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL" +
			"    WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE," +
			"    NOTA_EJERCICIO AS NOTA" +
			"   FROM CENOPE_INGE_INCIDENCIAS A," +
			"    CENOPE_INGE_DETALLE B," +
			"    CENOPE_INGE_ESTADOS D," +
			"    CENOPE_COMUN_CAUSA COCA," +
			"    CENOPE_PTCC_INGE_REL REL" +
			"   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA" +
			"   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO" +
			"   AND A.ID_CAUSA = COCA.ID_CAUSA (+)" +
			"   AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"   AND REL.ID_PTCC = ?" +
			"   UNION ALL" +
			"   SELECT B.ID_INGE_DETALLE AS ID_DETAIL," +
			"    (SELECT B.ID_INGE_DETALLE FROM CENOPE_DEGE_DETALLE" +
			"    WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA" +
			"    AND CENOPE_DEGE_DETALLE.COD_DEGE_DESCARGOS_USU = B.COD_INGE_DETALLE_USU" +
			"    AND CENOPE_DEGE_DETALLE.COD_NODO_ASOCIADO = B.COD_NODO_ASOCIADO) AS ORIGEN," +
			"    B.OPTIMIST_LOCK AS DETAIL_OL," +
			"    B.COD_INGE_DETALLE_USU AS COD_TRABAJO," +
			"    B.COD_NODO_ASOCIADO AS COD_GRUPO," +
			"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO)) AS DES_GRUPO," +
			"    (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS" +
			"    WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net')" +
			"    START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(B.COD_NODO_ASOCIADO) CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS DES_CENTRAL_GRUPO," +
			"    B.IND_AGRUPACION AS IND_AGRUPACION," +
			"    'I' AS TIPO_TRABAJO," +
			"    A.COD_NODO_ASOCIADO AS COD_CENTRAL," +
			"    (SELECT NOM_FUNCIONAL" +
			"    FROM CENBDE_V_ELEMENTOS" +
			"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (A.COD_NODO_ASOCIADO)" +
			"    ) AS DES_CENTRAL," +
			"    A.ID_INGE_INCIDENCIA AS ID_PRINCIPAL," +
			"    A.OPTIMIST_LOCK AS PRINCIPAL_OL," +
			"    A.ID_INGE_ESTADO AS ID_ESTADO," +
			"    CENBDT_TRASLATE_TEXT(D.DES_ESTADO, 'LAN_i18N') AS DES_ESTADO," +
			"    TR.FEC_HOR_INI_TS AS FEC_HOR_INI," +
			"    TR.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
			"    A.FEC_HOR_SOLICITUD_TS AS FEC_HOR_SOLICITUD," +
			"    A.COD_USU_SOLICITUD AS COD_USU_SOLICITUD," +
			"    A.DES_TRABAJO_A_REALIZAR AS DES_TRABAJO," +
			"    TRUNC(B.POT_NOMINAL, 2) AS POT_NOMINAL," +
			"    TR.POT_DISPONIBLE AS POT_DISPONIBLE," +
			"    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_LARGA" +
			"    WHERE CENBDE_VALOR_CARAC_LARGA.ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE" +
			"    WHERE GLOBAL_CTE = 'OPE_tipo_resto_codice_gruppo_gaudi')" +
			"    AND CENBDE_VALOR_CARAC_LARGA.ID_SECUENCIAL_INVENTARIO = (SELECT ID_SECUENCIAL_INVENTARIO" +
			"    FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (B.COD_NODO_ASOCIADO))) AS CODICE_GAUDI," +
			"    TR.ENE_INDISPONIBLE AS ENE_INDISPONIBLE," +
			"    1 AS TRAMO," +
			"    (SELECT G.COD_MODO_FUNCIONAM FROM CENOPE_INGE_FUNCION_GRUPO G" +
			"    WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS MOD_FUNCION," +
			"    (SELECT CENBDT_TRASLATE_VIEWID('O58', 'DES', G.COD_MODO_FUNCIONAM, 'LAN_i18N') AS DESCRIPCION" +
			"    FROM CENOPE_INGE_FUNCION_GRUPO G WHERE G.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS DES_FUNCION," +
			"    COCA.ID_CAUSA AS ID_CAUSA," +
			"    COCA.CODIGO AS COD_CAUSA," +
			"    CENBDT_TRASLATE_TEXT(COCA.DESCRIPCION, 'LAN_i18N') AS DES_CAUSA," +
			"    (SELECT COUNT(ID_INGE_INCIDENCIA) FROM CENOPE_INGE_DETALLE WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS NUM_GRUPOS," +
			"    NVL((SELECT CENBDT_TRASLATE_VIEW_CONDITION('O55', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)," +
			"    (SELECT CENBDT_TRASLATE_VIEW_CONDITION('O56', 'DES_LARGA', 'DES', A.COD_MOTIVACION, 'LAN_i18N') FROM DUAL)) AS MOTIVACION," +
			"    DECODE(NVL((SELECT COUNT(REL.ID_DEGE_DETALLE) FROM CENOPE_DEGE_INGE_REL REL" +
			"    WHERE B.ID_INGE_DETALLE = REL.ID_INGE_DETALLE), 0), 0, 0, 1) AS ORIG_DEGE," +
			"    NOTA_EJERCICIO AS NOTA" +
			"   FROM CENOPE_INGE_INCIDENCIAS A," +
			"    CENOPE_INGE_DETALLE B," +
			"    CENOPE_INGE_ESTADOS D," +
			"    CENOPE_INGE_TRAMOS TR," +
			"    CENOPE_COMUN_CAUSA COCA," +
			"    CENOPE_PTCC_INGE_REL REL" +
			"   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA" +
			"   AND A.ID_INGE_ESTADO = D.ID_INGE_ESTADO" +
			"   AND A.ID_CAUSA = COCA.ID_CAUSA (+)" +
			"   AND REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"   AND TR.ID_INGE_DETALLE = B.ID_INGE_DETALLE" +
			"   AND (SELECT COUNT(*) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_DETALLE = B.ID_INGE_DETALLE) > 1" +
			"   AND REL.ID_PTCC = ? ) TABLA" +
			"   ORDER BY ID_PRINCIPAL, TRAMO";
        
       // Every LAN_i18N marker sits inside a quoted SQL literal, so the language is inserted there
       // with its single quotes doubled; for example, language ES turns 'LAN_i18N' into 'ES'.
       sQuery=replaceLanguage(sQuery,"LAN_i18N",escapeLiteral(strLanguageUser));




    	   // Uses the caller's browse mode with read-only concurrency; setMaxRows(0) tells JDBC to
    	   // apply no row limit.
    	   psQuery = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
           psQuery.setMaxRows(0);
  }
  
  /**
   * Doubles each single quote, which is how a quote is written inside an SQL literal: O'X becomes
   * O''X. A null value is returned unchanged.
   */
  private static String escapeLiteral(String aValue) {
    if (aValue == null) {
      return aValue;
    }
    return replaceLanguage(aValue, "'", "''");
  }

   /**
    * Replaces every non-overlapping occurrence from left to right. Only the original input is
    * scanned, so inserted text is never matched again: replacing ' with '' in a'b gives a''b.
    */
   public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
    // An empty pattern would match at every index without advancing startIdx, so the input is
    // returned unchanged instead.
    if (aOldPattern.equals("")) {
      return aInput;
    }
    final StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      result.append(aInput.substring(startIdx, idxOld));
      result.append(aNewPattern);
      startIdx = idxOld + aOldPattern.length();
    }
    // Appends the text after the last match, or the whole input when nothing matched.
    result.append(aInput.substring(startIdx));
    return result.toString();
  }

    private boolean openConnections()
    {
	   boolean bOk = true;
	   strError = new String();


	   // With a supplied connection nothing is borrowed, and the result stays true.
	   if (!bSetConnection)
	   {
		   try
	     	   {
			   // A connection already held is reused rather than borrowed a second time.
			   if (conndbcenope == null)
				   conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_PTCC_GET_INGES_ASOCIADAS");
		   }
		   catch(Exception excp)
	           {
		 	   // Failure text is appended and false returned; prepare turns it into an
		 	   // SQLException.
		 	   strError = strError + "Msg=" + excp.getMessage() + "\r\n";
			   bOk = false;
			 
		   }
	
	   }

	   return bOk;
	}

private boolean closeConnections()
{
	   boolean bOk = true;
	   strError = new String();

	   // If you set connection manually, it will not be closed
	   if (!bSetConnection)
	   {
		  try
	     	  {
			 if (conndbcenope != null)
				 
				 refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_GET_INGES_ASOCIADAS",conndbcenope);
		  }
		  catch(Exception excp)
	          {
		     // The failure is recorded and reported through the false return value, and the
		     // reference is still cleared below.
		     strError = strError + "Msg=" + excp.getMessage() + "\r\n";
		     bOk = false;
		  }
		  
		  
		  	// Cleared even after a failed free, so the same connection is not freed twice and the
		  	// next open borrows a new one.
		  	conndbcenope = null;
	   }

	   return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException
	{
	   try
	   {
	      // Query execution
	      Vector vResultSetAux = new Vector(1);
		  Vector vQueryArgument = (Vector)vArguments.get(0);

		  // The single argument block must hold exactly one value; otherwise code 1 is raised.
		  if (vQueryArgument.size() != 1)
		  {
		     throw new GcqsQuerySystemException(1, "Invalid number of arguments");
		  }

     		  // The value must be a String; it is parsed as a double and truncated toward zero, so
     		  // "42.9" binds 42 and "-3.7" binds -3. A non-numeric string or a non-String element
     		  // raises an exception that the last catch turns into code -2.
     		  psQuery.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
		  // The same value fills the second placeholder, which belongs to the second UNION ALL
		  // branch.
		  psQuery.setLong(2, (new Double((String)vQueryArgument.get(0))).longValue());

	      Vector vResultSetQuery = new Vector(2);
	      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_INGES_ASOCIADAS");
	      // The ResultSet stays open and tied to psQuery and its connection until closeStatements
	      // runs.
	      vResultSetQuery.add(1, psQuery.executeQuery());
	      vResultSetAux.add(0, vResultSetQuery);
	      vResultSet = vResultSetAux;
           	return true;
	   }
 	   catch (SQLException sqlex)
	   {
           	// SQL failures during binding or execution become code -1.
           	throw new GcqsQuerySystemException(-1, sqlex.toString());
         }
	   catch (GcqsQuerySystemException ex)
	   {
	      throw ex;
	   }
         catch (Exception ex)
         {
           // Any other exception, such as a parse or cast failure, becomes code -2.
           throw new GcqsQuerySystemException(-2, ex.toString());
	   }
	}
}
