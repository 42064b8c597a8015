/*
 * Runs four read-only Oracle queries against the dbcenope database. Each query takes the groups
 * reached from a chosen start element in a configured element tree and returns, for those groups,
 * the rows of CENOPE_CEI_PRO, CENOPE_CEI_PRO_PAS and CENOPE_CEI_PRO_CON, plus the parameters of
 * every class counted in CENOPE_CEI_PRO_TIP_CON_ADQ, with codes and descriptions resolved through
 * constants in CENBDT_GLOBAL_CTE. Callers store four argument blocks through init or execute(name,
 * args), may hand in their own connection through setConnection, and then call execute. Execute
 * closes the previous statements, prepares all four on the connection, binds one numeric argument
 * per query and runs them in a fixed order. The open result sets are read through getResultSet or
 * getResults, and they keep their statements, and any borrowed pooled connection, until
 * closeStatements is called.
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

/**
 * Each execute closes the statements of the previous run before preparing new ones, and closing a
 * JDBC statement closes its result set. Result sets handed out by one run therefore cannot be read
 * once the next run starts, and one instance holds at most one run's statements, connection and
 * results at a time.
 */
public class CENOPE_MET_CEI_PRO_GRU implements IExecutorMethod
{
  //*****************************
  //Atributos
  //*****************************
  private String strError              = null,
                 strMethodName         = null;

  /**
   * vArguments must hold four blocks, one each for psGru, psPas, psCon and psConSinSel in that
   * order, and each block is itself a Vector with a single String. vResultSet holds four
   * two-element Vectors of query name and ResultSet in the same order, and stays null until a run
   * completes all four queries.
   */
  private Vector vArguments            = null,
                 vResultSet            = null;

  /**
   * True once a caller has supplied a connection through setConnection. While it is true,
   * openConnections and closeConnections leave the connection untouched, so the caller keeps
   * ownership of it and has to close it.
   */
  private boolean bSetConnection       = false; 

  /**
   * These statements are prepared afresh on every run and closed together in closeStatements. Each
   * one owns the result set that vResultSet exposes for its query.
   */
  private PreparedStatement psGru      = null,
                            psPas      = null,
                            psCon      = null,
                            psConSinSel= null;
  
  /**
   * Pool that lends the connection named dbcenope when no caller-supplied connection is in use.
   * The class name is passed as the second argument both when borrowing and when freeing.
   */
  private Pool  refPool                = Pool.getInstance();
  /**
   * Holds either the caller's connection or one borrowed from the pool. In pooled mode it is null
   * after closeStatements, because closeConnections clears it.
   */
  private Connection   conndbcenope    = null;
    
  //*****************************
  //Constructor
  //*****************************
  public CENOPE_MET_CEI_PRO_GRU(){}
  

  //*****************************
  //Metodos
  //*****************************
  public void init(String strMethodName, Vector vArguments, long lUserId, String strUser, long lProfileId, String strLanguage, String strCountry)
  {
    // Only stores the method name and argument blocks; nothing is prepared, opened or checked
    // until execute runs.
    this.strMethodName = strMethodName;
    this.vArguments    = vArguments;
  } 
  
  public void setConnection(Connection dbconn)
  {
    // A null connection is ignored, so the current mode, pooled or supplied, stays unchanged.
    if(dbconn!=null)
    {    
      // This runs while bSetConnection may still be false, so a connection borrowed for an earlier
      // run goes back to the pool before it is replaced. The boolean result is discarded, so a
      // release failure is left only as text in strError.
      closeConnections();
      this.conndbcenope = dbconn;
      // From here on this instance bypasses the pool: openConnections uses dbconn as it is, and
      // closeConnections neither frees nor clears it.
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // Builds four Integer zeros, the same count as the queries execute runs. Indexes 0 to 3 are
    // added in sequence, so each add(i, ...) lands at the end of the vector.
    Vector vMaxNumberOfRecords = new Vector(4);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));
    vMaxNumberOfRecords.add(2,new Integer(0));
    vMaxNumberOfRecords.add(3,new Integer(0));
  
    return vMaxNumberOfRecords;      
  }
  
  /**
   * Valid only after a run has completed all four queries, because vResultSet is null before then.
   * Each known name selects a fixed index from 0 to 3, and element 1 of that pair is the
   * ResultSet; for example, CENOPE_QRY_CEI_PRO_CON returns the result of psCon. Any other name
   * raises NameNotFoundException with code 13, including one that differs only in case, because
   * the match uses equals.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {    
    // Le asignamos el ResultSet a retornar dependiendo de la query que nos pidan
	if (strQueryName.equals("CENOPE_QRY_CEI_PRO_GRU"))
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    else if (strQueryName.equals("CENOPE_QRY_CEI_PRO_PAS"))
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_CEI_PRO_CON"))
	  return (ResultSet)((Vector)vResultSet.get(2)).get(1);
	else if (strQueryName.equals("CENOPE_QRY_CEI_PRO_CON_SIN_SEL"))
	  return (ResultSet)((Vector)vResultSet.get(3)).get(1);
	else
      throw new NameNotFoundException(13, strQueryName);
  }

  /**
   * Asks for forward-only result sets, so each returned set can be read only once, from the first
   * row to the last.
   */
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * nBrowseMode becomes the result set type of all four prepared statements, for example
   * ResultSet.TYPE_SCROLL_INSENSITIVE to allow moving back and forth. Concurrency is read-only for
   * every one of them.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first drops the previous result sets and, in pooled mode, returns the connection
      // to the pool. If any close fails, the run stops here with code -1, although every field has
      // already been cleared by then.
      closeStatements();
      // prepare first checks that there are four argument blocks, then borrows a pooled connection
      // when needed and prepares the statements; executeQuerys binds and runs them and returns
      // true unless it throws.
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      // Argument-count and other query-system errors already carry their own codes and pass
      // through unchanged.
      throw ex;
    }
    catch(SQLException ex)
    {
      // Only JDBC errors from closing, borrowing or preparing are wrapped here, with code -1 and
      // the exception text.
      throw new GcqsQuerySystemException(-1, ex.toString()); 
    }
  }
  
  /**
   * Same as execute(), but first replaces the method name and argument blocks; it also uses
   * forward-only result sets.
   */
  public boolean execute(String strMethodName, Vector vArguments) throws GcqsQuerySystemException
  {
    return execute( strMethodName , vArguments , ResultSet.TYPE_FORWARD_ONLY );
  }

  public boolean execute(String strMethodName, Vector vArguments, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Statements are closed before the new name and arguments are stored, so if the close fails
      // the previously stored arguments stay in place.
      closeStatements();
      this.strMethodName = strMethodName;
      this.vArguments    = vArguments;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex )
    {
      throw ex;
    }
    
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1, ex.toString()); 
    }
  }   

  /**
   * Returns the live vector of four name and ResultSet pairs, not a copy, or null before the first
   * completed run. Those result sets are closed by the next execute or by closeStatements.
   */
  public Vector getResults()
  {
    return vResultSet;
  }
  
  /**
   * Callers have to call this after reading the results, to close the statements and, in pooled
   * mode, return the connection; execute also calls it at the start of every run. A close is
   * attempted on every statement even when an earlier close fails, and all the failures are
   * reported together at the end.
   */
  public void closeStatements() throws SQLException
  {
    // Each close cycle starts with an empty message, and bError records whether any statement
    // failed to close.
    strError = new String();
    boolean bError = false;

    try {
       if(psGru!=null)          psGru.close();
    } catch(SQLException sqlex) {
       // Each failure adds one line holding the message, the vendor error code and the SQL state,
       // ending in CRLF.
       strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    // The field is cleared whether or not the close succeeded, so a later call does not try to
    // close the same statement again.
    psGru=null;

    try {
       if(psPas!=null)          psPas.close();
    } catch(SQLException sqlex) {
       strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    psPas=null;

    try {
       if(psCon!=null)          psCon.close();
    } catch(SQLException sqlex) {
       strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    psCon=null;
    
    try {
        if(psConSinSel!=null)          psConSinSel.close();
     } catch(SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
     }
     psConSinSel=null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    // closeConnections resets strError to an empty string, which is why the statement messages are
    // saved just above. Its boolean result is the only sign that the release failed.
    boolean bConnOk = closeConnections();
    // Statement messages come first and any pool release message follows. For example, one failed
    // close plus a failed release gives a two-line message.
    strError = strStmtError + strError;
    // Thrown only after all four statements are cleared and the connection is released or cleared,
    // so the instance is reset even when this throws.
    if(bError || !bConnOk ) throw new SQLException(strError);
  }
  
  //*****************************
  //Metodos internos
  //*****************************
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {                                                          
    //Comprobaciones 
    if(this.vArguments.size()!=4) throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // The argument block count above is checked before any connection is borrowed. A failed borrow
    // raises an SQLException whose text is only the pool message that openConnections kept in
    // strError.
    if(!openConnections())        throw new SQLException(strError);

    /*Obtiene los grupos de OPE_CEI a partir del arbol de selección (ID_ARBOL de las variables globales)
      Obtiene los productos dados de alta en dichos grupos 
    */
    psGru = conndbcenope.prepareStatement("SELECT CCP.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,   "+
                                              "\t\t\t CCP.ID_PRO ,   "+
                                              "\t\t\t CCP.ID_PRO_GEN ,   "+
                                              "\t\t\t ( SELECT NOM_PRO_GEN FROM CENOPE_CEI_PRO_GEN WHERE CENOPE_CEI_PRO_GEN.ID_PRO_GEN = CCP.ID_PRO_GEN ) AS NOM_PRO_GEN ,   "+ 
                                              "\t\t\t ( SELECT DES_PRO_GEN FROM CENOPE_CEI_PRO_GEN WHERE CENOPE_CEI_PRO_GEN.ID_PRO_GEN = CCP.ID_PRO_GEN ) AS DES_PRO_GEN ,   "+
                                              "\t\t\t CCP.FLG_ACT ,   "+
                                              "\t\t\t CCP.OPTIMIST_LOCK   "+ 
                                              "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
                                              "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "+
                                              "\t ) TGRUPOS,   " +
                                              "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                              "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                              "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
                                              "\t\t \t\t \t\t\t\t UNION   "+
                                              "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
                                              "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
                                              "\t ) TARBOL,    "+ 
                                              "\t CENOPE_CEI_PRO CCP   "+
                                              "WHERE\tTGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCP.ID_SECUENCIAL_ELEMENTOS   "+
                                              "\t\tAND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
     // psGru returns one row per CENOPE_CEI_PRO row whose ID_SECUENCIAL_ELEMENTOS is a group in
     // the tree walk. A group is an element carrying the type code stored under
     // OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3. NOM_PRO_GEN and DES_PRO_GEN are read from
     // CENOPE_CEI_PRO_GEN by ID_PRO_GEN. Each scalar subquery yields NULL when nothing matches and
     // makes the statement fail at execution if it finds more than one row. A max-rows value of
     // zero tells JDBC to impose no row limit.
     psGru.setMaxRows(0);
     
     /*Obtiene los pasos de los productos de los grupos del árbol de selección (ID_ARBOL de las variables globales)
       Obtiene los parametros asignado a los productos dados de alta en dichos grupos 
     */
     psPas = conndbcenope.prepareStatement("SELECT    CCP.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    "+ 
                                           "CCPP.ID_PRO,    "+
                                           "CCPP.ID_PRO_PAS,    "+  
                                           "CCPP.ORD_CAL_PRO_PAS,    "+  
                                           "CCPP.COD_TIP_CAL,    "+
                                           "DECODE(CCPP.COD_TIP_CAL,    "+
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_ID_SER'),    "+
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_COD_FOR'),    "+
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_VALOR_REF_CAMPO_COD_FOR'),\t\t   "+ 
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')    "+ 
                                           ") AS ELE_DECOD,    "+   
                                           "CCPP.VAL_DECOD,    "+
                                           "DECODE(CCPP.COD_TIP_CAL,    "+ 
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT CCSG.NOM_SER_GEN FROM CENOPE_CEI_SER CCS , CENOPE_CEI_SER_GEN CCSG WHERE CCSG.ID_SER_GEN = CCS.ID_SER_GEN AND CCS.ID_SER = CCPP.VAL_DECOD),    "+
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT CF.DES_FOR FROM CENBDT_FOR CF WHERE CF.COD_FOR = CCPP.VAL_DECOD),    "+ 
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), (SELECT CF.DES_FOR FROM CENBDT_FOR CF WHERE CF.COD_FOR = CCPP.VAL_DECOD),\t\t   "+
                                           "\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_DECOD_CASO_SIN_DEFINIR')    "+   
                                           ") AS VAL_ELE_DECOD,    "+   
                                           "DECODE (CCPP.ID_PAR_TIP,    "+  
                                           "\t\t NULL, DECODE(CCPP.COD_TIP_CAL,   "+
                                           "\t\t \t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), NULL,   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+
                                           "\t\t ),   "+  
                                           "\t\t DECODE(CCPP.COD_TIP_CAL,    "+
                                           "\t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), TO_CHAR(CCPP.ID_PAR_TIP),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), TO_CHAR(CCPP.ID_PAR_TIP),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+ 
                                           "\t\t )\t\t\t   "+ 
                                           "\t ) AS ID_PAR_TIP,    "+      
                                           "DECODE (CCPP.ID_PAR_TIP,    "+  
                                           "\t\t NULL, DECODE(CCPP.COD_TIP_CAL,   "+
                                           "\t\t \t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), NULL,   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+
                                           "\t\t ),   "+  
                                           "\t\t DECODE(CCPP.COD_TIP_CAL,    "+
                                           "\t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+ 
                                           "\t\t )\t\t\t   "+ 
                                           "\t ) AS COD_PAR_CLA,    "+     
                                           "DECODE (CCPP.ID_PAR,    "+  
                                           "\t\t NULL, DECODE(CCPP.COD_TIP_CAL,   "+
                                           "\t\t \t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), NULL,   "+
                                           "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+
                                           "\t\t ),   "+  
                                           "\t\t DECODE(CCPP.COD_TIP_CAL,    "+
                                           "\t \t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_GRAF'), TO_CHAR(CCPP.ID_PAR),   "+ 
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_CALC'), TO_CHAR(CCPP.ID_PAR),   "+
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIP_CAL_COND'), (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
                                           "\t\t\t\t(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+ 
                                           "\t\t )\t\t\t   "+ 
                                           "\t ) AS ID_PAR,    "+      
                                           "DECODE (CCPP.ID_PAR_TIP, NULL, NULL,   "+  
                                           "\t\t DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+   
                                           "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPP.ID_PAR),   "+
                                           "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPP.ID_PAR),   "+
                                           "\t\t\t\t NULL \t\t\t\t\t\t\t\t   "+
                                           "\t\t\t )   "+
                                           "\t ) AS ID_PAR_GEN ,    "+     
                                           "DECODE (CCPP.ID_PAR_TIP, NULL, NULL,   "+  
                                           "\t\t DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t NULL \t\t\t\t\t\t\t\t   "+
                                           "\t\t\t\t \t\t),   "+
                                           "\t\t\t\t NULL, NULL,   "+
                                           "\t\t\t\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "+ 
                                           "\t\t\t\t (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+   
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPP.ID_PAR),   "+   
                                           "\t \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPP.ID_PAR) \t\t\t\t\t\t\t\t   "+ 
                                           "\t\t\t\t\t\t\t\t )   "+
                                           "\t\t\t\t\t\t )   "+
                                           "\t\t\t\t )   "+
                                           "\t\t\t\t)   "+
                                           "\t\t) AS COD_PAR_GEN,    "+                                                                                                                  
                                           "DECODE (CCPP.ID_PAR_TIP, NULL, NULL,   "+  
                                           "\t\t DECODE (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t NULL \t\t\t\t\t\t\t\t   "+
                                           "\t\t\t\t \t\t),   "+
                                           "\t\t\t\t NULL, NULL,   "+
                                           "\t\t\t\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "+ 
                                           "\t\t\t\t (DECODE ((SELECT CCPT.COD_PAR_CLA FROM CENOPE_CEI_PAR_TIP CCPT WHERE CCPT.ID_PAR_TIP = CCPP.ID_PAR_TIP),   "+   
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPP.ID_PAR),   "+   
                                           "\t \t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPP.ID_PAR),   "+
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPP.ID_PAR),   "+   
                                           "\t\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE UPPER(GLOBAL_CTE) = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPP.ID_PAR) \t\t\t\t\t\t\t\t   "+ 
                                           "\t\t\t\t\t\t\t\t )   "+
                                           "\t\t\t\t\t\t )   "+
                                           "\t\t\t\t )   "+
                                           "\t\t\t\t)   "+
                                           "\t\t) AS DES_PAR_GEN,    "+                                                                                                                  
                                           "CCPP.OPTIMIST_LOCK AS LOCK_PRO_PAS   "+
                                           "FROM    ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   " +                                                                
                                           "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )    "+      
                                           ") TGRUPOS,    "+                                                                   
                                           "(SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM    "+                           
                                           "WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')    "+ 
                                           "START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
                                           "\t \t\t \t\t\t\t UNION   "+
                                           "\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)    "+
                                           "CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE    "+                      
                                           ") TARBOL,    "+                                                                    
                                           "CENOPE_CEI_PRO_PAS CCPP,    "+                                                     
                                           "CENOPE_CEI_PRO CCP   "+                                                  
                                           "WHERE    "+                                                                       
                                           "TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCP.ID_SECUENCIAL_ELEMENTOS    "+  
                                           "AND CCP.ID_PRO = CCPP.ID_PRO    "+                                                   
                                           "AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

     // psPas lists the CENOPE_CEI_PRO_PAS rows of the products in the selected groups, and it
     // compares COD_TIP_CAL with the configured GRAF, CALC and COND codes. ELE_DECOD gives a
     // configured reference field value. VAL_ELE_DECOD resolves VAL_DECOD to NOM_SER_GEN through
     // CENOPE_CEI_SER for GRAF, and to DES_FOR from CENBDT_FOR for CALC and COND. ID_PAR_TIP,
     // COD_PAR_CLA and ID_PAR must be present for GRAF and CALC and absent for COND. A breach or
     // an unknown code yields the OPE_CEI_ERROR_CONFIGURACION_DATOS value, and a COND step with no
     // value yields NULL. Oracle DECODE counts NULL as matching NULL.
     psPas.setMaxRows(0);
     //Obtiene los conectores utilizables a partir del arbol de selección (ID_ARBOL de las variables globales)
     //Obtiene los conectores utilizables asinados a los productos dados de alta en dichos grupos
     psCon = conndbcenope.prepareStatement("SELECT CCP.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO ,   "+
    		                                   "\t CCPC.ID_PRO,   "+ 
    		                                   "\t CCPC.ID_PRO_CON,   "+ 
    		                                   "\t CCPC.ID_PRO_TIP_CON_ADQ,\t   "+ 
                                               "\t (SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ) AS COD_ELE_CLA,   "+
    		                                   "\t CCPC.ID_PAR,    "+
    		                                   "DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ),   "+
    		                                   "\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "+
    		                                   "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPC.ID_PAR),   "+
    		                                   "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPC.ID_PAR),   "+
    		                                   "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPC.ID_PAR),   "+
    		                                   "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPC.ID_PAR),   "+
    		                                   "\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "+
    		                                   "\t\t\t) AS ID_PAR_GEN,   "+
                                                "\t DECODE (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ),   "+
                                                "\t \t\t\t\t NULL, NULL,   "+   
                                                "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPC.ID_PAR),   "+    
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPC.ID_PAR),   "+
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPC.ID_PAR),   "+   
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPC.ID_PAR),   "+  
                                                "\t\t\t\t\t NULL   "+
                                                "\t\t\t\t\t),   "+
                                                "\t\t\t NULL, NULL,   "+   
                                                "\t\t\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "+
                                                "\t\t\t (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ),   "+
                                                "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPC.ID_PAR),   "+   
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPC.ID_PAR),   "+
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPC.ID_PAR),   "+   
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPC.ID_PAR) \t\t\t\t\t\t\t\t   "+   
                                                "\t\t\t\t\t\t )   "+
                                                "\t\t\t\t\t)   "+
                                                "\t\t\t )   "+
                                                "\t\t\t) AS COD_PAR_GEN,\t\t\t\t\t\t\t\t   "+
                                                "\t DECODE (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ),   "+
                                                "\t \t\t\t\t NULL, NULL,   "+   
                                                "\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPC.ID_PAR),   "+      
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPC.ID_PAR),   "+
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPC.ID_PAR),   "+    
                                                "\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPC.ID_PAR),   "+
                                                "\t\t\t\t\t NULL   "+
                                                "\t\t\t\t\t),   "+
                                                "\t\t\t NULL, NULL,   "+
                                                "\t\t\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "+
                                                "\t\t\t (DECODE ((SELECT COD_ELE_CLA FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE ID_PRO_TIP_CON_ADQ = CCPC.ID_PRO_TIP_CON_ADQ),   "+
                                                "\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = CCPC.ID_PAR),   "+ 
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = CCPC.ID_PAR),   "+
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = CCPC.ID_PAR),   "+  
                                                "\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = CCPC.ID_PAR) \t\t\t\t\t\t\t\t   "+  
                                                "\t\t\t\t\t\t )   "+
                                                "\t\t\t\t\t)   "+
                                                "\t\t\t )   "+
                                                "\t\t\t) AS DES_PAR_GEN,\t\t\t\t\t\t\t\t   "+
                                                "\t CCPC.OPTIMIST_LOCK AS LOCK_PRO_CON   "+
                                           "FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "+
                                           "\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "+
                                           "\t ) TGRUPOS,   "+
                                           "\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "+
                                           "\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "+
                                           "\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "+
                                           "\t\t \t\t \t\t\t\t UNION   "+
                                           "\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "+
                                           "\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "+
                                           "\t ) TARBOL,   "+ 
                                           "\t CENOPE_CEI_PRO_CON CCPC ,   "+ 
                                           "\t CENOPE_CEI_PRO CCP   "+
                                           "WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = CCP.ID_SECUENCIAL_ELEMENTOS   "+  
                                           "\t AND CCP.ID_PRO = CCPC.ID_PRO\t\t\t\t    "+
                                           "\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS", nBrowseMode, ResultSet.CONCUR_READ_ONLY);

     // psCon lists the CENOPE_CEI_PRO_CON rows of the selected products and takes COD_ELE_CLA from
     // CENOPE_CEI_PRO_TIP_CON_ADQ. That class picks which of CENOPE_CEI_PAR_CON, _INP, _TEM or
     // _OUT maps ID_PAR to ID_PAR_GEN, and COD_PAR_GEN and DES_PAR_GEN are then read from
     // CENOPE_CEI_PAR_GEN. Here a missing or unknown class puts the
     // OPE_CEI_ERROR_CONFIGURACION_DATOS value in ID_PAR_GEN but NULL in the other two columns.
     // psPas derives the class from CENOPE_CEI_PAR_TIP instead, matches constant names through
     // UPPER(GLOBAL_CTE), and gives NULL in all three columns when ID_PAR_TIP is null or the class
     // is unknown.
     psCon.setMaxRows(0);
     /*Obtiene todos los parametros de los grupos del árbol de selección (ID_ARBOL de las variables globales)
      *cuya clase tiene definido un tipo de conector de adquisicion
      */	  
     psConSinSel= conndbcenope.prepareStatement( "SELECT    "
                                                +"\t TGRUPOS.ID_SECUENCIAL_ELEMENTOS AS ID_GRUPO,    "
                                                +"\t (SELECT ID_PRO_TIP_CON_ADQ FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE COD_ELE_CLA = TPARAMETROS.COD_PAR_CLA) AS ID_PRO_TIP_CON_ADQ,    "
                                                +"\t TPARAMETROS.COD_PAR_CLA AS COD_ELE_CLA,   "
                                                +"\t TPARAMETROS.ID_PAR,    "
                                                +"DECODE (TPARAMETROS.COD_PAR_CLA,   "
                                                +"\t NULL, (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS'),   "
                                                +"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ERROR_CONFIGURACION_DATOS')   "
                                                +"\t\t\t) AS ID_PAR_GEN,   "
                                                +"\t DECODE (DECODE (TPARAMETROS.COD_PAR_CLA,   "
                                                +"\t \t\t\t\t NULL, NULL,   "
                                                +"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t NULL   "
                                                +"\t\t\t\t\t),   "
                                                +"\t\t\t NULL, NULL,   "
                                                +"\t\t\t (SELECT CCPG.COD_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
                                                +"\t\t\t (DECODE (TPARAMETROS.COD_PAR_CLA,   "
                                                +"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = TPARAMETROS.ID_PAR) \t\t\t\t\t\t\t\t   "
                                                +"\t\t\t\t\t\t )   "
                                                +"\t\t\t\t\t)   "
                                                +"\t\t\t )   "
                                                +"\t\t\t) AS COD_PAR_GEN,\t\t\t\t\t\t\t\t   "
                                                +"\t DECODE (DECODE (TPARAMETROS.COD_PAR_CLA,   "
                                                +"\t \t\t\t\t NULL, NULL,   "
                                                +"\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t NULL   "
                                                +"\t\t\t\t\t),   "
                                                +"\t\t\t NULL, NULL,   "
                                                +"\t\t\t (SELECT CCPG.DES_PAR_GEN FROM CENOPE_CEI_PAR_GEN CCPG WHERE CCPG.ID_PAR_GEN =   "
                                                +"\t\t\t (DECODE (TPARAMETROS.COD_PAR_CLA,   "
                                                +"\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_CON WHERE ID_PAR_CON = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_INP WHERE ID_PAR_INP = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') , (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_TEM WHERE ID_PAR_TEM = TPARAMETROS.ID_PAR),   "
                                                +"\t\t\t\t\t\t\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT'), (SELECT ID_PAR_GEN FROM CENOPE_CEI_PAR_OUT WHERE ID_PAR_OUT = TPARAMETROS.ID_PAR) \t\t\t\t\t\t\t\t   "
                                                +"\t\t\t\t\t\t )   "
                                                +"\t\t\t\t\t)   "
                                                +"\t\t\t )   "
                                                +"\t\t\t) AS DES_PAR_GEN\t\t\t\t\t\t\t\t   "
                                                +"FROM ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS   "
                                                +"\t WHERE COD_TIPO_ELEMENTO = ( SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3' )   "
                                                +"\t ) TGRUPOS,   "
                                                +"\t (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM   "
                                                +"\t WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_ID_ARBOL_CALC')   "
                                                +"\t START WITH ID_ELEMENTO IN (SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   "
                                                +"\t\t \t\t \t\t\t\t UNION   "
                                                +"\t\t \t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1)   "
                                                +"\t CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE   "
                                                +"\t ) TARBOL,   "
                                                +"\t ((SELECT ID_SECUENCIAL_ELEMENTOS,   "
                                                +"\t \t \t ID_PAR_CON AS ID_PAR,   "
                                                +"\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG') AS COD_PAR_CLA   "
                                                +"\t FROM CENOPE_CEI_PAR_CON   "
                                                +"\t WHERE (SELECT COUNT(ID_PRO_TIP_CON_ADQ) FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE COD_ELE_CLA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_CONFIG')) <> 0\t\t\t\t\t\t\t   "
                                                +"\t )   "
                                                +"\t UNION   "
                                                +"\t (SELECT ID_SECUENCIAL_ELEMENTOS,   "
                                                +"\t \t \t ID_PAR_INP AS ID_PAR,   "
                                                +"\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT') AS COD_PAR_CLA   "
                                                +"\t FROM CENOPE_CEI_PAR_INP   "
                                                +"\t WHERE (SELECT COUNT(ID_PRO_TIP_CON_ADQ) FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE COD_ELE_CLA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_INPUT')) <> 0\t\t\t\t\t\t\t   "
                                                +"\t )   "
                                                +"\t UNION   "
                                                +"\t (SELECT ID_SECUENCIAL_ELEMENTOS,   "
                                                +"\t \t \t ID_PAR_TEM AS ID_PAR,   "
                                                +"\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM') AS COD_PAR_CLA   "
                                                +"\t FROM CENOPE_CEI_PAR_TEM   "
                                                +"\t WHERE (SELECT COUNT(ID_PRO_TIP_CON_ADQ) FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE COD_ELE_CLA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_TEM')) <> 0   "
                                                +"\t )   "
                                                +"\t UNION   "
                                                +"\t (SELECT ID_SECUENCIAL_ELEMENTOS,   "
                                                +"\t \t \t ID_PAR_OUT AS ID_PAR,   "
                                                +"\t (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT') AS COD_PAR_CLA   "
                                                +"\t FROM CENOPE_CEI_PAR_OUT   "
                                                +"\t WHERE (SELECT COUNT(ID_PRO_TIP_CON_ADQ) FROM CENOPE_CEI_PRO_TIP_CON_ADQ WHERE COD_ELE_CLA = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_CEI_COD_ELE_CLA_OUTPUT')) <> 0\t\t\t\t\t\t\t   "
                                                +"\t )\t \t\t\t\t\t\t   "
                                                +"\t ) TPARAMETROS   "
                                                +"WHERE TGRUPOS.ID_SECUENCIAL_ELEMENTOS = TPARAMETROS.ID_SECUENCIAL_ELEMENTOS   "
                                                +"\t AND TARBOL.ID_ELEMENTO = TGRUPOS.ID_SECUENCIAL_ELEMENTOS",
                                                nBrowseMode, ResultSet.CONCUR_READ_ONLY);
     // psConSinSel does not read the product tables. TPARAMETROS unions the rows of
     // CENOPE_CEI_PAR_CON, _INP, _TEM and _OUT, tags each row with its configured class code, and
     // includes a table only when CENOPE_CEI_PRO_TIP_CON_ADQ counts at least one row with that
     // code; UNION also drops duplicate rows. Only rows of groups in the tree walk are kept.
     // ID_PRO_TIP_CON_ADQ is looked up by class code, so a class with two such rows makes the
     // statement fail. The three parameter columns follow the psCon rules.
     psConSinSel.setMaxRows(0);
     }
  
  /**
   * Returns true without doing anything when the caller supplied the connection or a connection is
   * already held. Otherwise it borrows one from the pool, and any exception is turned into a
   * message in strError and a false result.
   */
  private boolean openConnections()
  {
    boolean bOk = true;
    strError    = new String();
    if(!bSetConnection)
    {
      try
      {    
        // Because execute runs closeStatements first, this field is normally null here in pooled
        // mode, so each run borrows a fresh connection.
        if(conndbcenope==null) conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_CEI_PRO_GRU");
      }  
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }        
    }  
    
    return bOk;    
  }

  /**
   * Returns a pooled connection and clears the field. With a caller-supplied connection it only
   * resets strError and reports true.
   */
  private boolean closeConnections()
  {
    boolean bOk = true;
    this.strError = new String();

    if(!bSetConnection)
    {
      try
      {    
        if (conndbcenope!=null) 
        {
        	// Uses the same pool name and second argument as the borrow in openConnections.
        	refPool.freeConnection("dbcenope","CENOPE_MET_CEI_PRO_GRU", conndbcenope);
        }
      }  
      catch(Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }   
      //Aunque no cierre bien la conexión la libera..  
      conndbcenope  = null;
    }    

    return bOk;    
  }
  
  /**
   * Binds and runs the four statements in the fixed order psGru, psPas, psCon, psConSinSel, so a
   * failure in a later block comes after the earlier queries have already run. Their result sets
   * stay open until the next closeStatements, and vResultSet keeps its previous value unless all
   * four queries succeed.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
  
    try
    {

      // Sized for the four name and ResultSet pairs, which are added at indexes 0 to 3 in
      // sequence.
      Vector vResultSetAux  = new Vector(4),
             vQueryArgument = null;

	  Vector vResultSetGru,
	  vResultSetPas,
	  vResultSetCon,
	  vResultSetConSinSel;
	  
       //Obtiene los grupos de OPE_CEI (definidos por el árbol de selección 'OPE_CEI_ID_ARBOL_CALC')
      vQueryArgument = (Vector)vArguments.get(0);
      // Each block must hold exactly one value; otherwise code 1 is raised before this statement
      // is bound.
      if ( vQueryArgument.size()!=1 ) 
      {
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );         
      }
      // The value is parsed as a double and truncated to a long: "500" gives 500, "500.9" gives
      // 500 and "-2.5" gives -2. Text that is not a number raises NumberFormatException, and a
      // non-String element raises ClassCastException; both are reported below with code -2.
      psGru.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
      // The same value fills all three placeholders of the START WITH clause. With 1, '? = 1' is
      // true and '? <> 1' is false, so the walk starts at every element of type 'ARE'. With, say,
      // 500, only the DUAL branch returns a row and the walk starts at element 500 alone. Element
      // id 1 therefore cannot be chosen as the only start.
      psGru.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      // From the start rows the walk moves to children whose ID_ELEM_ARBOL_PADRE equals the
      // parent's ID_ELEM_ARBOL. Oracle applies the ID_ARBOL filter from OPE_CEI_ID_ARBOL_CALC to
      // the rows the walk produces, not to the links it follows.
      psGru.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      // Each result is paired with the name that getResultSet looks up, so renaming only one side
      // breaks that lookup.
      vResultSetGru = new Vector(2);
      vResultSetGru.add(0,"CENOPE_QRY_CEI_PRO_GRU");
      vResultSetGru.add(1,psGru.executeQuery());
      
      vResultSetAux.add(0,vResultSetGru);
      
      //Obtiene los parámetros de los grupos producto anteriormente citados
      vQueryArgument = (Vector)vArguments.get(1);
      if ( vQueryArgument.size()!=1 ) 
      {
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );         
      }
      // psPas has the same three tree placeholders, all bound to this block's value. Each query
      // reads its own block, so different blocks can start the walk at different elements for
      // different queries.
      psPas.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());//GRUPO
      psPas.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      psPas.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetPas = new Vector(2);
      vResultSetPas.add(0,"CENOPE_QRY_CEI_PRO_PAS");
      vResultSetPas.add(1,psPas.executeQuery());
      
      vResultSetAux.add(1,vResultSetPas);

      //Obtiene los conectores de los grupos producto anteriormente citados
      vQueryArgument = (Vector)vArguments.get(2);
      // Block 2 goes through the same checks. For example, a block 2 holding two values raises
      // code 1 after psGru and psPas have already run.
      if ( vQueryArgument.size()!=1 ) 
      {
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );         
      }
      psCon.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());//GRUPO
      psCon.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      psCon.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetCon = new Vector(2);
      vResultSetCon.add(0,"CENOPE_QRY_CEI_PRO_CON");
      vResultSetCon.add(1,psCon.executeQuery());
      
      vResultSetAux.add(2,vResultSetCon);

      //Obtiene todos los parametros de los grupos cuya clase tiene tipo de conector de adquisicion
      vQueryArgument = (Vector)vArguments.get(3);
      // Block 3 feeds psConSinSel, whose tree clause is bound exactly like the others even though
      // that query has no product join.
      if ( vQueryArgument.size()!=1 ) 
      {
          throw new GcqsQuerySystemException( 1, "Invalid number of arguments" );         
      }
      psConSinSel.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());//GRUPO
      psConSinSel.setLong(2,new Double((String)vQueryArgument.get(0)).longValue());
      psConSinSel.setLong(3,new Double((String)vQueryArgument.get(0)).longValue());
      vResultSetConSinSel= new Vector(2);
      vResultSetConSinSel.add(0,"CENOPE_QRY_CEI_PRO_CON_SIN_SEL");
      vResultSetConSinSel.add(1,psConSinSel.executeQuery());
      
      vResultSetAux.add(3,vResultSetConSinSel);
      
      // Assigned only after the fourth query has run, so getResults and getResultSet never see a
      // partly filled vector.
      this.vResultSet = vResultSetAux;
      // The only normal return; every failure leaves the method as an exception instead.
      return true;
    }
    catch( SQLException sqlex )
    {
      // SQLExceptions from binding or running become code -1 with the driver's text.
      throw new GcqsQuerySystemException(-1, sqlex.toString());       
    }  
    catch( GcqsQuerySystemException ex )
    {
      // Caught before the generic handler so that argument-count errors keep code 1 instead of
      // being rewrapped as code -2.
      throw ex;
    }
    catch( Exception ex )
    {
      // Any other failure, such as NumberFormatException, ClassCastException or a
      // NullPointerException from a null block, becomes code -2 with the exception text.
      throw new GcqsQuerySystemException(-2, ex.toString());       
    }    
  }  
}
