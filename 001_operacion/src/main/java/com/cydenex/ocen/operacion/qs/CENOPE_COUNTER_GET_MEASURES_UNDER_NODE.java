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

/**
 * Query subsystem generated class: CENOPE_COUNTER_GET_MEASURES_UNDER_NODE
 */
public class CENOPE_COUNTER_GET_MEASURES_UNDER_NODE implements IExecutorMethod
{

  private String		strError = null;
  private String		strMethodName = null;
  private Vector		vArguments = null;
  private Vector		vResultSet = null;
  /**
   * True once a caller supplies the connection through setConnection. From then on the pool never
   * opens or frees it, and nothing in this class resets the flag.
   */
  private boolean       bSetConnection = false;
  private String		strLanguageUser = null;

  private PreparedStatement	statement = null;
  private Pool            refPool = Pool.getInstance();
  private Connection		conndbcenope = null;
        
  /**
   * Initialization of the IExecutorMethod Object
   * @param java.lang.String
   * @param java.util.Vector
   * @param long
   * @param java.lang.String
   * @param long
   * @param java.lang.String
   * @param java.lang.String
   */
  public void init(String strMethod,
		Vector vArgumentValues,
		long lUserId,
		String strUserName,
		long lProfileId,
		String strLanguage,
		String strCountry)
  {
  	this.strMethodName = strMethod;
  	this.strLanguageUser = strLanguage.toUpperCase();
  	this.vArguments = vArgumentValues;
  }
  /**
   * Sets if necessary a connection in the method
   * @param Connection the connection to use
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      // This runs while bSetConnection is still false, so any pooled connection goes back to the
      // pool before the caller's connection replaces it.
      closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }
  /**
   * Query method that return the max number of records for each query
   * @return Vector with the max rows per query
   */
  public Vector getMaxNumberOfRecords()
  {
  	// There is one entry per query. The 0 matches setMaxRows(0) in prepare, which JDBC reads as no
  	// row limit.
  	Vector vMaxNumberOfRecords = new Vector(1);
  	vMaxNumberOfRecords.add(0, new Integer(0));
  	
  	return vMaxNumberOfRecords;
  }
  /**
   * Return the ResultSet specified by the name of the queoy
   * @param java.lang.String
   * @return java.sql.ResultSet
   */
  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException
  {
    // This is only valid after a successful execute. vResultSet is then [[name, ResultSet]], and
    // element 1 of block 0 is the cursor.
    if(strQueryName.equals("CENOPE_COUNTER_GET_MEASURES_UNDER_NODE"))
    	return(ResultSet)(((Vector)(vResultSet.get(0))).get(1));
    else
    	throw new NameNotFoundException(13,strQueryName);
  }
  
  /**
   * Execute method with all arguments filled
   * @return boolean
   */
  public boolean execute() throws GcqsQuerySystemException
  {
  	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Execute method with all arguments filled
   * @param nBrowseMode int
   * @return boolean
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    
    try
    {      
      closeStatements();
      prepare(nBrowseMode);
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
    
  }
  /**
   * Execute method with new arguments
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Execute method with new arguments
   * @param strMethod String
   * @param vArgumentsParam Vector
   * @param nBrowseMode int
   * @return boolean
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    
    try
    {
      // This drops the previous statement and, unless the connection came from setConnection,
      // returns it to the pool. prepare then opens a fresh one.
      closeStatements();
      
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      
      prepare(nBrowseMode);
      
      return(executeQuerys());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
    
  }
  
  /**
   * Return all the results of the query method
   * @return Vector
   */
  public Vector getResults()
  {
  	return this.vResultSet;
  }
  /**
   * Close the statements
   */
  public void closeStatements() throws SQLException
  {
    strError=new String();
    boolean bError=false;
   
    try
    {
      if (statement != null)
      {
      	statement.close();
      }
    }
    catch (SQLException sqlex)
    { 
      strError+="Msg="+sqlex.getMessage()+", "+
          			"Error code="+sqlex.getErrorCode()+", "+
          			"State="+sqlex.getSQLState()+"\r\n";
      bError = true;
    }
    // The statement is cleared even when close failed, so a later prepare never reuses it. The
    // connection release below still runs.
    statement = null;
    
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError||!bConnOk)
      throw new SQLException(strError);
  }
  
  /**
   * Prepare all the arguments and method to execute the query method
   * @param nBrowseMode int
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is expected, because this method runs a single query, e.g.
    // [["1234"]].
    if(vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");    
    
    if(openConnections()==false)
      throw new SQLException(strError);
    
    // START WITH ... CONNECT BY PRIOR walks from the node given by the only bind variable down
    // through every descendant linked by COD_FUNCIONAL_PADRE. LAN_i18N is a placeholder inside a
    // quoted literal.
    String sQuery = "SELECT   MED.COD_MEDIDA,   MED.COD_PERIODO,   MED.COD_UBICACION,   MEDIDAS.FECHA_INI_VIGENCIA,   MEDIDAS.FECHA_FIN_VIGENCIA   FROM   CENBDM_MEDIDAS MEDIDAS,   ( SELECT ID_SECUENCIAL_ELEMENTOS , ID_SECUENCIAL_INVENTARIO , NOM_FUNCIONAL     FROM CENBDE_V_ELEMENTOS     START WITH ID_SECUENCIAL_ELEMENTOS = ?     CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) ELEM,   ( SELECT COD_PARAMETRO_PI , COD_INSTALACION , NUM_ORDEN    FROM CENOPE_CONFIG_COUNTER CONFIG ) CONFIG ,   ( SELECT CMP.COD_TIPO_PARAM , CENBDT_TRASLATE_TEXT (CMTP.DES_TIPO_PARAM, 'LAN_i18N') AS DES_TIPO_PARAM , MEDI.DES_MEDIDA , UBI.COD_UBICACION , MEDI.COD_MEDIDA , MEDI.COD_TIPO_MEDIDA , MEDI.COD_PERIODO , CENMO.ES_CALCULADO    FROM CENBDM_MEDIDAS MEDI , CENBDM_UBICACION UBI , CENBDM_MEDIDAS_PARAM CMP , CENBDM_MEDIDAS_TIPO_PARAM CMTP , CENBDM_MEDIDAS_ORIGEN CENMO    WHERE MEDI.ID_UBICACION = UBI.ID_UBICACION AND MEDI.COD_PARAM = CMP.COD_PARAM AND    CMP.COD_TIPO_PARAM = CMTP.COD_TIPO_PARAM AND MEDI.COD_ORIGEN = CENMO.COD_ORIGEN ) MED   WHERE   MEDIDAS.COD_MEDIDA = MED.COD_MEDIDA   AND MEDIDAS.COD_MEDIDA = CONFIG.COD_PARAMETRO_PI   AND ELEM.ID_SECUENCIAL_ELEMENTOS = MED.COD_UBICACION";


		// Escapa las comillas simples del idioma antes de insertarlo en el literal SQL
		String sLanguage = (this.strLanguageUser == null) ? null : this.strLanguageUser.replace("'", "''");
		// The language is substituted before prepareStatement because it is part of the SQL text,
		// not a bind variable. For example, language ES turns 'LAN_i18N' into 'ES'.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", sLanguage);
    
    statement = conndbcenope.prepareStatement(sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    statement.setMaxRows(0);
    
  }
  

  /**
   * Busca dentro de una cadena un patrón y lo sustituye
   * @param aInput String
   * @param aOldPattern String
   * @param aNewPattern String
   * @return String
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // An empty pattern matches at every index without advancing startIdx, which would loop
    // forever, so the input is returned unchanged.
    if(aOldPattern.equals("")) {
      return aInput;
    }
  
    StringBuffer result = new StringBuffer();
    //Inicio del tramo pendiente de copiar
    int startIdx = 0;
    //Posición de la siguiente aparición del patrón
    int idxOld = 0;
  
    while((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      //Volca en result la cadena existente entre startIdx y idxOld
      result.append( aInput.substring(startIdx, idxOld) );
      // A null replacement is appended as the text null.
      result.append( aNewPattern );
      
      // The search resumes after the match, so occurrences never overlap and text inserted from
      // aNewPattern is not scanned again.
      startIdx = idxOld + aOldPattern.length();
    }
    
    //Adjunta a result el resto de la cadena
    result.append( aInput.substring(startIdx) );
    
    return result.toString();
  }
  
// METODOS PRIVADOS
  
  
  /**
   * Open all the necessary connections
   * @return boolean
   */
  private boolean openConnections()
  {
  	boolean bOk = true;
  	strError = new String();
  	
  	// A connection given through setConnection is used as is and never taken from the pool.
  	if(this.bSetConnection==false)
  	{
  		try
  		{
  			if(conndbcenope==null)
  				conndbcenope=refPool.getConnection("dbcenope","CENOPE_COUNTER_GET_MEASURES_UNDER_NODE");
  		}
  		catch(Exception excp)
  		{
  			strError+="Msg="+excp.getMessage()+"\r\n";
  			bOk=false;
  		}
    }
    
    return bOk;
  }
  
  /**
   * Close all the necessary connections
   * @return boolean 
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError=new String();
    
    // Caller-owned connections are neither freed nor cleared here.
    if(bSetConnection==false)
    {
    	try
    	{
    		if(conndbcenope!=null)
    			refPool.freeConnection("dbcenope","CENOPE_COUNTER_GET_MEASURES_UNDER_NODE",conndbcenope);
    	}
    	catch(Exception excp)
    	{
    		strError+="Msg="+excp.getMessage()+"\r\n";
    		bOk=false;
    	}
    	conndbcenope=null;
    }
    
    return bOk;
  }
  
  /**
   * Executes all the query present at method
   * @return boolean 
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = null;
      Vector vQueryArgument=(Vector)vArguments.get(0);
      
      if(vQueryArgument.size()!=1)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      
      // The value is parsed as a double and truncated toward zero, so "1234" binds 1234 and "12.9"
      // binds 12. Unparsable text ends as code -2.
      statement.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      
      vResultSetQuery = new Vector(2);
      // getResultSet accepts only this name.
      vResultSetQuery.add(0,"CENOPE_COUNTER_GET_MEASURES_UNDER_NODE");
      vResultSetQuery.add(1,statement.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex)
    {
    	throw ex;
    }
    catch(Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
    
  }

// FIN Metodos privados
}
