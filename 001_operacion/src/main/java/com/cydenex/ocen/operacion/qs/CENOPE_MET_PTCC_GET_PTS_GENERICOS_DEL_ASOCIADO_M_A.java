/*
 * Runs one fixed SQL query that lists the CENOPE_PTCC_PERM_TRABAJO rows linked through
 * CENOPE_PTCC_REL_PERMISOS to a given associated permit, and hands the rows back as a JDBC
 * ResultSet. Each row also carries looked-up names, a translated state description, box and key
 * data and a card count. Callers call init, may supply their own connection with setConnection,
 * then call execute and read the rows with getResultSet or getResults. Each execute closes the
 * previous statement, opens a connection if needed, builds and binds the statement, and runs it.
 * Connections taken from the pool are given back on the next close.
 */
package com.cydenex.ocen.operacion.qs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A implements isf.domain.gcqs.IExecutorMethod 
{
	
  
	/**
	 * Error text from the last open or close step; both openConnections and closeConnections reset
	 * it to empty before they add to it.
	 */
	private String 									strError 				= null;
  private String                  strMethodName   = null;
	/**
	 * Holds the argument blocks; prepare requires exactly one block, and executeQuerys requires
	 * that block to be a Vector of three numeric strings.
	 */
	private Vector									vArguments 				= null;
	/**
	 * After a successful run holds one element, a two-element Vector of the query name and its
	 * ResultSet; it stays null until then.
	 */
	private Vector									vResultSet				= null;
	/**
	 * Becomes true once a caller supplies a connection, after which openConnections and
	 * closeConnections no longer touch conndbcenope; nothing sets it back to false.
	 */
	private boolean									bSetConnection			= false;
	private String 									strLanguageUser			= null;
	private PreparedStatement 						ps 						= null;
	
  private isf.db.Pool						    refPool				    = isf.db.Pool.getInstance();
  private java.sql.Connection 		conndbcenope 			  = null;

	
	public CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A() 
  {
  }
	
  
	/**
	 * Only the method name, the argument blocks and the upper-cased language are kept; the
	 * language later replaces every LAN_i18N marker in the SQL.
	 */
	public void init(java.lang.String strMethod,
	                 java.util.Vector vArgumentValues,
	                 long lUserId,
	                 java.lang.String strUserName,
	                 long lProfileId,
	                 java.lang.String strLanguage,
	                 java.lang.String strCountry) 
  {
    strMethodName         = strMethod;
    this.strLanguageUser  = strLanguage.toUpperCase();
    vArguments            = vArgumentValues;	
  }
  
	
  /**
   * A null connection is ignored; otherwise any pooled connection still held is returned to the
   * pool before the caller's connection replaces it.
   */
  public void setConnection(java.sql.Connection conn) 
  {
   	if (conn != null)
   	{
      this.closeConnections();
    	conndbcenope = conn;
    	bSetConnection = true;
   	}
  }
  

  /**
   * Returns a one-element Vector holding 0, which matches the unlimited setMaxRows(0) used in
   * prepare.
   */
  public java.util.Vector getMaxNumberOfRecords() 
  {
    Vector  vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));

    return vMaxNumberOfRecords;
  }
  
  
  /**
   * Valid only after a successful execute; the single stored pair is returned by position, and any
   * other name raises NameNotFoundException with code 13.
   */
  public java.sql.ResultSet getResultSet(java.lang.String strQueryName) throws isf.domain.gcqs.NameNotFoundException 
  { 
 
   if (strQueryName.equals("CENOPE_QRY_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A")) return ((ResultSet)((Vector)vResultSet.get(0)).get(1));
    
    throw new isf.domain.gcqs.NameNotFoundException(13L, strQueryName);
  }
  

  public boolean execute() throws isf.util.GcqsQuerySystemException 
  {
   	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Closing first frees the previous statement and any pooled connection, so a ResultSet from an
   * earlier run is no longer usable after this call; SQLExceptions come out wrapped with code -1.
   */
  public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException 
  {
    try 
    {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    } 
    catch (isf.util.GcqsQuerySystemException ex) 
    {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }
  

  public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException 
  {
   	return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  
  
  /**
   * Same sequence as execute(int), but it first replaces the stored method name and argument
   * blocks with the ones passed in.
   */
  public boolean execute(java.lang.String strMethod, java.util.Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException 
  {
    try 
    {
      this.closeStatements();
      strMethodName   = strMethod;
      vArguments      = vArgumentsParam;
      this.prepare(nBrowseMode);
    	return(this.executeQuerys());
    } 
    catch (isf.util.GcqsQuerySystemException ex) 
    {
      throw ex;
    } 
    catch (SQLException ex) 
    {
      throw new isf.util.GcqsQuerySystemException(-1, ex.toString());
    }
  }
  

  public java.util.Vector getResults() 
  {
    return vResultSet;
  }
  

  /**
   * The statement is dropped even if close fails, and the connection is then released. One
   * SQLException is raised if either step failed, carrying both messages.
   */
  public void closeStatements () throws java.sql.SQLException 
  {
    strError  = new String();
    boolean bError = false;
      
    try 
    {
    	if (ps != null) ps.close();
    } 
    catch (SQLException sqlex) 
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    } 
    
    ps = null;
    
    // closeConnections clears strError, so the statement error is saved here and put back in front
    // of any connection error.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))  
    {
      throw new java.sql.SQLException(strError); 
    }
  }

  
  private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException 
  {    
  	// The query count is one, so anything other than one argument block fails with code 6 before a
  	// connection is opened.
  	if (vArguments.size() != 1) throw new isf.util.GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    if (!this.openConnections()) throw new SQLException(strError);

		String  sQuery;
		
		// Nine placeholders in order: 1 decides whether cards from every LAA version are counted
		// (0) or only from the highest version; 2 to 6 match the permit id in the box and key
		// lookups; 7 is the associated permit id; 8 and 9 form the OT_EXTERNA filter.
		sQuery  = "SELECT"
			+ "    PT.ID_PERM_TRABAJO,"
			+ "    PT.COD_PERM_TRABAJO,"
			+ "    (SELECT COUNT(ID_ACC_AISLAMIENTO)"
			+ "    FROM CENOPE_PTCC_ACC_AISLAMIENTO"
			+ "    WHERE"
			+ "    ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO"
			+ "    AND (? = 0 OR ID_VERSION_LAA = (SELECT MAX(ID_VERSION_LAA) FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))"
			+ "    AND IND_ACCION_TARJETA = 'T') AS NUM_TARJETAS,"			
			+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_NODO_ASOCIADO) AS INSTALACION,"
			+ "    (SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = PT.COD_ELEMENTO) AS ELEMENTO,"
			+ "    PT.ID_ESTADO AS ESTADO,"
			+ "    PT.FEC_HOR_SOLICITUD,"
			+ "    PT.ALCANCE,"
			+ "    PT.IND_RIESGOS_ESP AS PTRE,"
			+ "    (SELECT CENBDT_TRASLATE_TEXT (DES_ESTADO , 'LAN_i18N') FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO = PT.ID_ESTADO) AS DES_ESTADO,"
			+ "    PT.DES_EJECUTOR,"
			+ "    (SELECT DESCRIPCION FROM CENBDT_V_USUARIOS WHERE CODIGO = PT.COD_SOLICITANTE) AS DES_SOLICITANTE,"
			+ "    CENBDT_TRASLATE_VIEWID('O1S', 'DES', PT.COD_AREA, 'LAN_i18N') as AREA_SOLICITANTE,"
			+ "    IND_DESCARGO,"
			+ "    (SELECT X.ID_BUZON"
			+ "    FROM CENOPE_PTCC_BUZON_ASIG X"
			+ "    WHERE X.ID_BUZON IN ("
			+ "    (SELECT Y.ID_BUZON"
			+ "    FROM CENOPE_PTCC_LLAVES Y"
			+ "    WHERE Y.ID_LLAVE IN ("
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))) )"
			+ " AND X.ID_PERM_TRABAJO = ? ) AS ID_BUZON,"
			+ "    (SELECT COD_BUZON FROM CENOPE_PTCC_BUZONES WHERE ID_BUZON = (SELECT X.ID_BUZON"
			+ "    FROM CENOPE_PTCC_BUZON_ASIG X"
			+ "    WHERE X.ID_BUZON IN ("
			+ "    (SELECT Y.ID_BUZON"
			+ "    FROM CENOPE_PTCC_LLAVES Y"
			+ "    WHERE Y.ID_LLAVE IN ("
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))) )"
			+ " AND X.ID_PERM_TRABAJO = ? )) AS BUZON,"
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W, CENOPE_PTCC_LLAVES L, CENOPE_PTCC_BUZON_ASIG P"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO"
			+ "    AND L.ID_LLAVE = W.ID_LLAVE"
			+ "    AND P.ID_BUZON = L.ID_BUZON"
			+ "    AND P.ID_BUZON IN ((SELECT X.ID_BUZON"
			+ "    FROM CENOPE_PTCC_BUZON_ASIG X"
			+ "    WHERE X.ID_BUZON IN ("
			+ "    (SELECT Y.ID_BUZON"
			+ "    FROM CENOPE_PTCC_LLAVES Y"
			+ "    WHERE Y.ID_LLAVE IN ("
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))) )"
			+ " AND X.ID_PERM_TRABAJO = ? )) ) AS ID_LLAVE,"
			+ "    (SELECT COD_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W, CENOPE_PTCC_LLAVES L, CENOPE_PTCC_BUZON_ASIG P"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO"
			+ "    AND L.ID_LLAVE = W.ID_LLAVE"
			+ "    AND P.ID_BUZON = L.ID_BUZON"
			+ "    AND P.ID_BUZON IN ((SELECT X.ID_BUZON"
			+ "    FROM CENOPE_PTCC_BUZON_ASIG X"
			+ "    WHERE X.ID_BUZON IN ("
			+ "    (SELECT Y.ID_BUZON"
			+ "    FROM CENOPE_PTCC_LLAVES Y"
			+ "    WHERE Y.ID_LLAVE IN ("
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))) )"
			+ " AND X.ID_PERM_TRABAJO = ? )))) AS LLAVE," 
			+ "   PT.GENERICO,"
			+ "   NVL((SELECT MANUAL FROM CENOPE_PTCC_LLAVES WHERE ID_LLAVE = (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W, CENOPE_PTCC_LLAVES L, CENOPE_PTCC_BUZON_ASIG P"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO"
			+ "    AND L.ID_LLAVE = W.ID_LLAVE"
			+ "    AND P.ID_BUZON = L.ID_BUZON"
			+ "    AND P.ID_BUZON IN ((SELECT X.ID_BUZON"
			+ "    FROM CENOPE_PTCC_BUZON_ASIG X"
			+ "    WHERE X.ID_BUZON IN ("
			+ "    (SELECT Y.ID_BUZON"
			+ "    FROM CENOPE_PTCC_LLAVES Y"
			+ "    WHERE Y.ID_LLAVE IN ("
			+ "    (SELECT W.ID_LLAVE"
			+ "    FROM CENOPE_PTCC_LLAVE_ASIG W"
			+ "    WHERE W.ID_PERM_TRABAJO = PT.ID_PERM_TRABAJO))) )"
			+ " AND X.ID_PERM_TRABAJO = ? )))), 0) AS IND_LLAVE_MANUAL ,"
			+ "    OT_EXTERNA,"
      + "    NVL((SELECT ESTADO.EXC_VAL_HIJOS"
      + "    FROM CENOPE_PTCC_ESTADOS ESTADO"
      + "    WHERE ESTADO.ID_ESTADO = PT.ID_ESTADO),0"
      + "    ) AS EXC_VAL_HIJOS"
			+ "    FROM"
			+ "    CENOPE_PTCC_PERM_TRABAJO PT "
			+ "  WHERE"
			+ "    PT.ID_PERM_TRABAJO IN (SELECT CENOPE_PTCC_REL_PERMISOS.ID_PERM_TRABAJO"
			+ "    FROM CENOPE_PTCC_REL_PERMISOS"
			+ "    WHERE CENOPE_PTCC_REL_PERMISOS.ID_PERM_TR_ASOC = ? )"
			+ "    AND (0 = ? OR OT_EXTERNA = ? )";		
		// the language code ends up inside SQL string literals, so its quotes are doubled
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser == null ? null : strLanguageUser.replace("'", "''"));
		
    // The caller's browse mode sets the scroll type, and the result is always read-only.
    this.ps = conndbcenope.prepareStatement(sQuery,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    // Zero means JDBC imposes no row limit.
    this.ps.setMaxRows(0);
  }
  
  
  /**
   * Replaces every non-overlapping occurrence from left to right; for example "A LAN_i18N B
   * LAN_i18N" with "ES" becomes "A ES B ES".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	    // An empty pattern would match at every index and never move startIdx forward, so the
	    // input is returned unchanged.
	    if (aOldPattern.equals("")) {
	      return aInput;
	    }
	    StringBuffer result = new StringBuffer();
	    int startIdx = 0;
	    int idxOld = 0;
	    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
	    {
	      result.append(aInput.substring(startIdx, idxOld));
	      result.append(aNewPattern);
	      
	      // Scanning resumes after the matched pattern, so text that was just inserted is never
	      // searched again.
	      startIdx = idxOld + aOldPattern.length();
	    }
	    result.append(aInput.substring(startIdx));
	    return result.toString();
  }
  
  
  private boolean openConnections() 
  {
    boolean bOk;
    bOk = true;
    strError   = new String();
  	
    if (!bSetConnection)
    {
    	try 
    	{
    		// A connection is only fetched when none is held, so repeated opens without a close
    		// reuse the same one.
    		if (conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A");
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
    boolean bOk;
    bOk = true;
    strError   = new String();
    
    // A caller-supplied connection is never freed or cleared here; only pooled ones are returned.
    if (!bSetConnection)
    {
	   	try 
     	{ 
				if (conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A", conndbcenope);
			} 
			catch (Exception excp) 
     	{
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      } 
  
	    // Cleared even when freeing failed, so the next openConnections fetches a new connection.
	    conndbcenope = null;
    }
  
    return bOk;
  }
	   
  private boolean executeQuerys() throws isf.util.GcqsQuerySystemException 
	{
	   	  
	   	try 
	   	{
	
	   	  Vector vResultSetAux = new Vector(1);
	   		
        Vector vQueryArgument = (Vector)vArguments.get(0);
        // The single block must hold exactly three values; otherwise it fails with code 1.
        if (vQueryArgument.size() != 3) throw new isf.util.GcqsQuerySystemException(1L, "Invalid number of arguments");
  
        	// Each value is parsed as a Double and then truncated, so "12" and "12.0" both bind 12
        	// and "12.9" binds 12; a non-numeric or non-String value ends in code -2.
        	this.ps.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue()); 
        	// The second argument fills placeholders 2 to 7, the permit id used in the box and key
        	// subqueries and in the REL_PERMISOS filter.
        	this.ps.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());  
        	this.ps.setLong(3, (new Double((String)vQueryArgument.get(1))).longValue());
        	this.ps.setLong(4, (new Double((String)vQueryArgument.get(1))).longValue());
        	this.ps.setLong(5, (new Double((String)vQueryArgument.get(1))).longValue());
        	this.ps.setLong(6, (new Double((String)vQueryArgument.get(1))).longValue());
        	this.ps.setLong(7, (new Double((String)vQueryArgument.get(1))).longValue());
        	// The third argument fills both OT_EXTERNA placeholders; a value of 0 makes "0 = ?"
        	// true and turns the filter off, while any other value must equal OT_EXTERNA.
        	this.ps.setLong(8, (new Double((String)vQueryArgument.get(2))).longValue());
        	this.ps.setLong(9, (new Double((String)vQueryArgument.get(2))).longValue())    ;
        
      
    	  Vector vResultSetQuery = new Vector(2);
	      vResultSetQuery.add(0, "CENOPE_QRY_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A");
	      vResultSetQuery.add(1, this.ps.executeQuery());

	      vResultSetAux.add(0, vResultSetQuery);

	      // Stored only after executeQuery returns, so a failed run leaves the previous result
	      // vector in place.
	      vResultSet = vResultSetAux;

	      return true;
	   	  
	   	} 
	   	catch (SQLException sqlex) 
	   	{
	      throw new isf.util.GcqsQuerySystemException(-1, sqlex.toString());
	    } 
	    catch (isf.util.GcqsQuerySystemException ex) 
	    {
	      throw ex;
	    } 
	    catch (Exception ex) 
	    {
	      throw new isf.util.GcqsQuerySystemException(-2, ex.toString());
	    } 
	 }
}
