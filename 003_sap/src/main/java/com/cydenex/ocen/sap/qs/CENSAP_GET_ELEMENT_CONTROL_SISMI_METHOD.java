package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//-----------------------------------------------------------------------------
/**
 * This class executes a group of querys defined in the DAL. 
 */
public class CENSAP_GET_ELEMENT_CONTROL_SISMI_METHOD implements IExecutorMethod
{
  //Attributes
  private String                    strError;
  private String                    strMethodName;
  private Vector                    vArguments;
  private Vector                    vResultSet;
  /**
   * True once a caller has supplied a connection. From then on this class never takes connections
   * from the pool or returns them to it.
   */
  private boolean 					bSetConnection;
  private String					strLanguageUser;

  //Statement
  private PreparedStatement         statement;

  //Database variables
  private Pool			            refPool;
  /**
   * Holds either a connection borrowed from the pool under "dbcensap" or one supplied through
   * setConnection.
   */
  private Connection 				conndbcensap;

  //---------------------------------------------------------------------------
  /**
   * Constructor
   */
  public CENSAP_GET_ELEMENT_CONTROL_SISMI_METHOD()
  {
    strError 		= null;
    strMethodName 	= null;
    vArguments 		= null;
    vResultSet 		= null;
    bSetConnection 	= false;
    strLanguageUser = null;

    //Statement
    statement 		= null;
    
    //reference Pool
    refPool         = Pool.getInstance();
    conndbcensap    = null;
  }

  //---------------------------------------------------------------------------
  /**
   * This method initializes the Query System.
   * @param strMethod The name of the method to be executed.
   * @param vArgumentValues Vector containing the arguments for the queries.
   * @param strUserName The name of the user.
   * @param lProfileId The user's profile id.
   * @param strLanguage The user's language.
   * @param strCountry The user's country
   */
  public void init(String strMethod,
                   Vector vArgumentValues,
                   long lUserId,
                   String strUserName,
                   long lProfileId,
                   String strLanguage,
                   String strCountry)
  {
    strMethodName         = strMethod;
    // The language is kept upper-cased for replaceLanguage. A null language throws
    // NullPointerException here.
    strLanguageUser       = strLanguage.toUpperCase();
    vArguments            = vArgumentValues;
  }

  //---------------------------------------------------------------------------
  /**
   * This method sets the connection to the database to be used.
   * @param conn Connection to a database.
   */
  public void setConnection(Connection conn)
  {
    if(conn!=null)
    {
      // Runs while bSetConnection may still be false, so a pooled connection held from earlier is
      // returned before the caller's connection replaces it.
      closeConnections();
      conndbcensap = conn;
      bSetConnection = true;
    }
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the maximum number of records to fetch in each query.
   * @return Vector containing the number of records to fetch per query.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    // One entry for the single query. A value of 0 matches the setMaxRows(0) in prepare, which
    // JDBC reads as no row limit.
    vMaxNumberOfRecords.add(0, ( new Integer(0) ));
    return vMaxNumberOfRecords;
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the ResultSet result of the query with name strQueryName.
   * @param strQueryName Name of the query to return the result.
   * @return ResultSet Java Object containing the result.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Only this query name is known. Its result set is element 1 of the first name/result pair
    // built by executeQuerys. Before a successful execute, vResultSet is null and this throws
    // NullPointerException.
    if(strQueryName.equals("CENSAP_GET_ELEMENT_CONTROL_SISMI"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);

    throw( new NameNotFoundException(13L, strQueryName) );
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @return true If the method was executed correctly, false otherwise.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param nBrowseMode The browse mode used by the ResultSet used in the DAL.
   * @return true If the method was executed correctly, false otherwise.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
      prepare(nBrowseMode);
      return( executeQuerys() );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      // Other SQL failures, including a connection that could not be opened, are wrapped with code
      // -1. Query-system errors above keep their own code.
      throw( new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param strMethod The method name.
   * @param vArgumentsParam The arguments of the querys to be executed.
   * @return Boolean  Value representing the executed's result.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  //---------------------------------------------------------------------------
  /**
   * Executes all the method querys.
   * @param strMethod The method name.
   * @param vArgumentsParam The arguments for the querys to be executed.
   * @param nBrowseMode The browse mode of the ResultSet used in the DAL.
   * @return boolean Value representing the executed result.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closes the previous statement and, when pooled, releases its connection before preparing
      // again. A close failure is reported as code -1.
      closeStatements();
      strMethodName = strMethod;
      vArguments    = vArgumentsParam;

      prepare(nBrowseMode);

      return( executeQuerys() );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw( new GcqsQuerySystemException(-1L, ex.toString()));
    }
  }

  //---------------------------------------------------------------------------
  /**
   * This method returns the results of all the querys delivered.
   * @return Vector containing vectors with the group the name and results of each query.
   */
  public Vector getResults()
  {
    return vResultSet;
  }

  //---------------------------------------------------------------------------
  /**
   * This method closes the methods statements and connections.
   */
  public void closeStatements() throws SQLException
  {
    // Close errors gather here and become the message of the thrown SQLException.
    strError = new String();
    boolean bError = false;

    try
    {
     //Close statement.
     if(statement!=null) statement.close();
    }
    catch(SQLException sqlex)
    {
      strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +"\r\n";
      bError = true;
    }
    // Cleared even when close failed, so a later call never closes the same statement twice.
    statement = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if(bError==false && bConnOk) return;
    throw new SQLException(strError);
  }

  //---------------------------------------------------------------------------
  /**
   * Thie method prepares all the necessary require to execute the methods querys
   * @param nBrowseMode The browse mode used by the ResultSet used in the DAL.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block is accepted, one per query.
    if(vArguments.size()!=1)
      throw(new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match"));

    // When the caller set the connection, openConnections does nothing and returns true.
    if(openConnections()==false) throw new SQLException(strError);
    // Walks the element tree downward from the functional code bound to the first placeholder. The
    // type filter in the inline view applies after the hierarchy is built, so elements of other
    // types are still traversed but not returned. The (+) outer join keeps elements with no
    // inventory row. The second placeholder filters COD_ESTADO_ACTIVO. Each scalar subquery must
    // give at most one row per element, or the query fails. Placeholder order must match the
    // bindings in executeQuerys.
    String query = "SELECT A.ID_SECUENCIAL_INVENTARIO ," +
    		"    A.COD_FUNCIONAL ," +
    		"    A.COD_FUNCIONAL_PADRE ," +
    		"    A.ID_SECUENCIAL_ELEMENTOS ," +
    		"    A.NOM_FUNCIONAL ," +
    		"    A.OPTIMIST_LOCK AS OPTIMIST_LOCK_ELEMENT ," +
    		"    A.COD_TIPO_ELEMENTO ," +
    		"    B.COD_INVENTARIO ," +
    		"    B.NOM_INVENTARIO ," +
    		"    B.COD_CLASE_ELEMENTO ," +
    		"    B.ITEM ," +
    		"    B.OPTIMIST_LOCK AS OPTIMIST_LOCK_INVENT ," +
    		"    B.COD_ESTADO_ACTIVO AS STATE_ACTIVE_INVENTORY ," +
    		"    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO = A.ID_SECUENCIAL_INVENTARIO AND ID_TIPO_RESTO = (SELECT" +
    		"    ID_TIPO_RESTO FROM CENBDE_TIPO_RESTO WHERE NOM_CARACTERISTICA = 'CONTROLLO_SISMI' AND COD_TIPO_ELEMENTO = A.COD_TIPO_ELEMENTO)) AS VALOR_CONTROLLO_SISMI," +
    		"    (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO WHERE ID_SECUENCIAL_INVENTARIO = A.ID_SECUENCIAL_INVENTARIO AND ID_TIPO_RESTO = (SELECT ID_TIPO_RESTO FROM CENBDE_TIPO_RESTO WHERE NOM_CARACTERISTICA = 'CONT_SISMI_PROF' AND COD_TIPO_ELEMENTO = A.COD_TIPO_ELEMENTO)) AS CONT_SISMI_PROF," +
    		"    (SELECT COUNT(EMAIL) + COUNT (ID_CORREO_ELECTRONICO) FROM CENSAP_SISMI_ADDRESS_MAIL WHERE ID_ELEMENTO = A.ID_SECUENCIAL_ELEMENTOS) AS NUM_EMAILS," +
    		"    (SELECT COUNT (ID_CORREO_GRUPO) FROM CENSAP_SISMI_ADDRESS_MAIL WHERE ID_ELEMENTO = A.ID_SECUENCIAL_ELEMENTOS) AS NUM_GROUP_EMAILS" +
    		"    FROM" +
    		"    (SELECT *" +
    		"    FROM CENBDE_ELEMENTOS" +
    		"    WHERE COD_TIPO_ELEMENTO IN (SELECT COD_TIPO_ELEMENTO FROM CENBDE_TIPO_RESTO WHERE NOM_CARACTERISTICA LIKE 'CONTROLLO_SISMI' OR NOM_CARACTERISTICA LIKE 'CONT_SISMI_PROF')" +
    		"    START WITH ? = COD_FUNCIONAL" +
    		"    CONNECT BY PRIOR COD_FUNCIONAL=COD_FUNCIONAL_PADRE" +
    		"    ORDER BY COD_FUNCIONAL" +
    		"    ) A ," +
    		"    CENBDE_INVENTARIO B" +
    		"    WHERE A.ID_SECUENCIAL_INVENTARIO=B.ID_SECUENCIAL_INVENTARIO ( + )" +
    		"   AND A.COD_ESTADO_ACTIVO = ?";
       query = replaceLanguage(query,"LAN_i18N",strLanguageUser);

      // Read-only statement whose scroll type is the caller's browse mode.
      statement = conndbcensap.prepareStatement(query,nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      statement.setMaxRows(0);
  }
  
  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right. An empty
   * pattern returns the input unchanged, which also keeps the loop from matching at the same index
   * forever. Example: ("a-X-bX", "X", "YY") gives "a-YY-bYY".
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
	      if (  aOldPattern.equals("")) {
	          return aInput;
	      }
	      StringBuffer result = new StringBuffer();
	      int startIdx = 0;
	      int idxOld = 0;
	      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	          result.append( aInput.substring(startIdx, idxOld) );
	          result.append( aNewPattern );

	          // Scanning resumes after the matched text, so inserted text is never rescanned.
	          startIdx = idxOld + aOldPattern.length();
	      }
	      result.append( aInput.substring(startIdx) );
	      return result.toString();
	  }

  //---------------------------------------------------------------------------
  /**
   * This method opens the connections of all the methods querys.
   * @return  Boolean   Value indicating if the connections has been opened successfully by this method.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError    = new String();
    // A pooled connection is fetched only when none is held yet, so repeated prepares reuse it.
    if(bSetConnection==false)
    {
      try
      {
        if(conndbcensap==null)
          conndbcensap = refPool.getConnection("dbcensap", "CENSAP_GET_ELEMENT_CONTROL_SISMI_METHOD");
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  //---------------------------------------------------------------------------
  /**
   * This method closes the connections previously oppened by the prepare method.
   * @return  Boolean   Value indicating if the connections has been closed successfully by this method.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if(bSetConnection==false)
    {
      try
      {
        if(conndbcensap!=null)
          refPool.freeConnection("dbcensap", "CENSAP_GET_ELEMENT_CONTROL_SISMI_METHOD", conndbcensap);
      }
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() +"\r\n";
        bOk = false;
      }
      // Dropped even when freeing failed, so the same connection is never freed twice.
      conndbcensap = null;
    }
    return bOk;
  }

  //---------------------------------------------------------------------------
  /**
   * This method executes the method querys.
   * @return boolean Value representing the executed result.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    // Vector to allocate the result
    // Temp Vector
    Vector vResultSetAux, vResultSetQuery, vQueryArgument;

    //Try-Catch block
    try
    {
      //Inicilize the temp vector
      vResultSetAux = new Vector(1);
      // In this case we need to extract the argument to the query
      vQueryArgument = (Vector)vArguments.get(0);
      // checking
      if( vQueryArgument.size()!=2 )
        throw( new GcqsQuerySystemException(1L, "Invalid number of arguments") );

      // Set the argument
      statement.setString(1, (String)vQueryArgument.get(0));
      // The second argument arrives as text, is parsed as a double and then truncated. "2" and
      // "2.9" both bind 2. Non-numeric text or a non-String value ends in code -2.
      statement.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
      
      //Array with the result of the only query
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0, "CENSAP_GET_ELEMENT_CONTROL_SISMI");
      // The result set stays open for the caller. Closing the statement in closeStatements closes
      // it too.
      vResultSetQuery.add(1, statement.executeQuery());
      // Store the result
      vResultSetAux.add(0, vResultSetQuery);
      // Replaced only after the query succeeds, so a failure leaves the earlier results in place.
      vResultSet = vResultSetAux;
      
      return true;
    }
    catch(SQLException sqlex)
    {
      throw( new GcqsQuerySystemException(-1L,sqlex.toString()) );
    }
    catch(GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      throw( new GcqsQuerySystemException(-2L,ex.toString()) );
    }
  }
}
//-----------------------------------------------------------------------------
// END CLASS DEFINITION
//-----------------------------------------------------------------------------
