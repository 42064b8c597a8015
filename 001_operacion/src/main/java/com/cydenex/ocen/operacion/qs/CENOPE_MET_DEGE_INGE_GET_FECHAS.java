/*
 * Runs one read-only query that, for a set of descargo ids and a set of incidencia ids, returns
 * one row per descargo and one per incidencia detail row, each with its own start and end times,
 * the time span of linked records of the other kind, and a request window. Callers call init, may
 * call setConnection, then call an execute overload. execute closes any prior statement and pooled
 * connection, then prepare checks the arguments, takes a connection and builds the statement.
 * executeQuerys then runs it and stores the result set under the query name, where getResultSet
 * and getResults return it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_DEGE_INGE_GET_FECHAS implements IExecutorMethod
{
  /**
   * Holds the error text from the last connection or statement step; openConnections and
   * closeConnections reset it, so closeStatements saves its own part first.
   */
  private String strError=null;
  private String strMethodName=null;
  private Vector vArguments=null;
  private Vector vResultSet=null;
  /**
   * True once an outside connection has been adopted through setConnection; after that no
   * connection is taken from or given back to the pool.
   */
  private boolean bSetConnection=false;
  private String strLanguageUser=null;
  // Statements VARS
  private PreparedStatement ps0=null;
  // Pool & Connection refs.
  private Pool refPool=Pool.getInstance();
  private Connection conndbcenope=null;
  /**
   * Stores the method name, the argument blocks and the language in upper case; the user, profile
   * and country values are not kept, and strLanguage must not be null.
   */
  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry )
  {
    this.strMethodName = strMethod;
    this.strLanguageUser = strLanguage.toUpperCase();
    this.vArguments = vArgumentValues;
  }
  /**
   * A null connection is ignored. Any pooled connection is released first, while bSetConnection is
   * still false, so it goes back to the pool before the outside one replaces it.
   */
  public void setConnection(Connection conn)
  {
    if(conn != null)
    {
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }
  /**
   * Returns a one-element vector holding 0, one entry for the single query.
   */
  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  /**
   * Only the name CENOPE_QRY_DEGE_INGE_GET_FECHAS is known, and any other name raises code 13. It
   * returns element 1 of the first name and ResultSet pair built by executeQuerys, so a successful
   * execute must come first.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if ( strQueryName.equals("CENOPE_QRY_DEGE_INGE_GET_FECHAS") ) {
      return(ResultSet)((Vector)vResultSet.get(0)).get(1);
    } else {
        throw new NameNotFoundException( 13, strQueryName );
      }
  }
  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Closing first lets an instance be reused: the old statement, and under JDBC its result set
   * with it, is closed and a pooled connection returned before prepare takes one again. SQL
   * failures become code -1; query-system errors pass through unchanged.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try {
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
       throw ex;
    }
    catch( SQLException ex ) {
       throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }
  /**
   * Same sequence as execute(int), but the new method name and arguments are stored only after the
   * old statement is closed.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements();
	  this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch( GcqsQuerySystemException ex ) {
       throw ex;
    }
    catch( SQLException ex ) {
       throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }
  public Vector getResults()
  {
    return vResultSet;
  }
  /**
   * Closes the statement and releases a pooled connection, gathering both error messages into one
   * SQLException; ps0 is cleared even when close fails.
   */
  public void closeStatements() throws SQLException
  {
    boolean bError=false;
    strError=new String(); 
    try {
      if (ps0 != null)
        ps0.close();
    }
    catch( SQLException sqlex ) {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }

    ps0=null;
    // closeConnections resets strError, so the statement message is kept here and placed in front
    // of the connection message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(strError);
    }
  }
  /**
   * Expects exactly one argument block (code 6 otherwise) holding two non-empty String arrays,
   * descargo ids first and then incidencia ids. The argument count is checked only after the
   * connection is open.
   */
  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    Vector vQueryArgument;
    if(vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }

    if(!openConnections()) {
      throw new SQLException(strError);
    }

    // The first branch gives one DEGE row per descargo with its own times and the earliest start
    // and latest end of incidencias linked through the detail and relation tables. It also gives
    // the request window from change records whose state entry is the earliest one in any of three
    // states, whose ids are read from CENBDT_GLOBAL_CTE by key. The second branch mirrors this for
    // incidencias. Both branches share column names, and rows sort by ENTIDAD, then by ID_ENTIDAD.
    String sQueryToken0="SELECT   A.ID_DEGE_DESCARGO AS ID_ENTIDAD,   'DEGE' AS ENTIDAD,   (SELECT MIN (P.FEC_HOR_INI_TS)    FROM CENOPE_DEGE_INGE_REL F,    CENOPE_INGE_DETALLE G,    CENOPE_INGE_INCIDENCIAS P,    CENOPE_DEGE_DETALLE DT    WHERE    A.ID_DEGE_DESCARGO = DT.ID_DEGE_DESCARGO    AND DT.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE    AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE    AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA) AS INGE_FECHA_INI,   (SELECT MAX (P.FEC_HOR_FIN_TS)    FROM CENOPE_DEGE_INGE_REL F,    CENOPE_INGE_DETALLE G,    CENOPE_INGE_INCIDENCIAS P,    CENOPE_DEGE_DETALLE DT    WHERE    A.ID_DEGE_DESCARGO = DT.ID_DEGE_DESCARGO    AND DT.ID_DEGE_DETALLE = F.ID_DEGE_DETALLE    AND G.ID_INGE_DETALLE = F.ID_INGE_DETALLE    AND P.ID_INGE_INCIDENCIA = G.ID_INGE_INCIDENCIA ) AS INGE_FECHA_FIN,    (SELECT MIN(FEC_HOR_INI_TS) FROM CENOPE_DEGE_CAMBIOS_DESC CD, CENOPE_DEGE_REL_EST_DESC ES    WHERE ES.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND CD.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO    AND ES.FEC_HOR_ESTADO_TS = (SELECT MIN(FEC_HOR_ESTADO_TS) FROM CENOPE_DEGE_REL_EST_DESC EST   WHERE EST.ID_DEGE_DESCARGO = ES.ID_DEGE_DESCARGO AND EST.ID_DEGE_ESTADO IN (   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_PROPUESTA_COE'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested_ppo')))   AND ES.ID_DEGE_COMENTARIO = CD.ID_DEGE_COMENTARIO) AS FEC_INI_SOLIC,   (SELECT MAX(FEC_HOR_FIN_TS) FROM CENOPE_DEGE_CAMBIOS_DESC CD, CENOPE_DEGE_REL_EST_DESC ES    WHERE ES.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO AND CD.ID_DEGE_DESCARGO = A.ID_DEGE_DESCARGO    AND ES.FEC_HOR_ESTADO_TS = (SELECT MIN(FEC_HOR_ESTADO_TS) FROM CENOPE_DEGE_REL_EST_DESC EST   WHERE EST.ID_DEGE_DESCARGO = ES.ID_DEGE_DESCARGO AND EST.ID_DEGE_ESTADO IN (   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_PROPUESTA_COE'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested_ppo')))   AND ES.ID_DEGE_COMENTARIO = CD.ID_DEGE_COMENTARIO) AS FEC_FIN_SOLIC,   A.FEC_HOR_INI_TS AS DEGE_FECHA_INI,   A.FEC_HOR_FIN_TS AS DEGE_FECHA_FIN   FROM CENOPE_DEGE_DESCARGOS A   WHERE A.ID_DEGE_DESCARGO IN (? )   UNION ALL   SELECT   A.ID_INGE_INCIDENCIA AS ID_ENTIDAD,   'INGE' AS ENTIDAD,   A.FEC_HOR_INI_TS AS INGE_FECHA_INI,   A.FEC_HOR_FIN_TS AS INGE_FECHA_FIN,    (SELECT MIN(CD.FEC_HOR_INI_TS) FROM CENOPE_DEGE_CAMBIOS_DESC CD, CENOPE_DEGE_REL_EST_DESC ES, CENOPE_DEGE_INGE_REL REL,    CENOPE_DEGE_DETALLE DT, CENOPE_DEGE_DESCARGOS DES    WHERE REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE AND REL.ID_DEGE_DETALLE = DT.ID_DEGE_DETALLE    AND DT.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO AND ES.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO    AND CD.ID_DEGE_dESCARGO = DES.ID_DEGE_DESCARGO    AND ES.FEC_HOR_ESTADO_TS = (SELECT MIN(FEC_HOR_ESTADO_TS) FROM CENOPE_DEGE_REL_EST_DESC EST   WHERE EST.ID_DEGE_DESCARGO = ES.ID_DEGE_DESCARGO AND EST.ID_DEGE_ESTADO IN (   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_PROPUESTA_COE'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested_ppo')))   AND ES.ID_DEGE_COMENTARIO = CD.ID_DEGE_COMENTARIO) AS FEC_INI_SOLIC,   (SELECT MAX(CD.FEC_HOR_FIN_TS) FROM CENOPE_DEGE_CAMBIOS_DESC CD, CENOPE_DEGE_REL_EST_DESC ES, CENOPE_DEGE_INGE_REL REL,    CENOPE_DEGE_DETALLE DT, CENOPE_DEGE_DESCARGOS DES    WHERE REL.ID_INGE_DETALLE = B.ID_INGE_DETALLE AND REL.ID_DEGE_DETALLE = DT.ID_DEGE_DETALLE    AND DT.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO AND ES.ID_DEGE_DESCARGO = DES.ID_DEGE_DESCARGO    AND CD.ID_DEGE_dESCARGO = DES.ID_DEGE_DESCARGO    AND ES.FEC_HOR_ESTADO_TS = (SELECT MIN(FEC_HOR_ESTADO_TS) FROM CENOPE_DEGE_REL_EST_DESC EST   WHERE EST.ID_DEGE_DESCARGO = ES.ID_DEGE_DESCARGO AND EST.ID_DEGE_ESTADO IN (   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_PROPUESTA_COE'),   (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_dege_state_requested_ppo')))   AND ES.ID_DEGE_COMENTARIO = CD.ID_DEGE_COMENTARIO) AS FEC_FIN_SOLIC,   (SELECT MIN(D.FEC_HOR_INI_TS) FROM CENOPE_DEGE_DESCARGOS D, CENOPE_DEGE_INGE_REL R, CENOPE_DEGE_DETALLE DT   WHERE R.ID_INGE_DETALLE = B.ID_INGE_DETALLE AND R.ID_DEGE_DETALLE = DT.ID_DEGE_DETALLE AND DT.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO) AS DEGE_FECHA_INI,   (SELECT MAX(D.FEC_HOR_FIN_TS) FROM CENOPE_DEGE_DESCARGOS D, CENOPE_DEGE_INGE_REL R, CENOPE_DEGE_DETALLE DT   WHERE R.ID_INGE_DETALLE = B.ID_INGE_DETALLE AND R.ID_DEGE_DETALLE = DT.ID_DEGE_DETALLE AND DT.ID_DEGE_DESCARGO = D.ID_DEGE_DESCARGO) AS DEGE_FECHA_FIN   FROM CENOPE_INGE_INCIDENCIAS A, CENOPE_INGE_DETALLE B   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA AND A.ID_INGE_INCIDENCIA IN (? )   ORDER BY ENTIDAD, ID_ENTIDAD";// QUERY 0
    sQueryToken0=replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    PatternTemplateSQL ptSQL0=null;
    vQueryArgument = (Vector) vArguments.get(0);

    if(vQueryArgument.size() != 2) {
      throw new GcqsQuerySystemException(1,"Invalid number of arguments");
    }

    // Set to true before each cast, so an argument that is not a String array is reported as code
    // 11.
    boolean bArrayExpected = false;

    try 
	{
      ptSQL0=new PatternTemplateSQL(sQueryToken0);
      bArrayExpected = true;
      // Empty id arrays are refused with code 19 before anything is bound.
      if ( ((String[]) vQueryArgument.get( 0 )).length == 0 ) {
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      // Array 0 goes to template argument 0 and array 1 to argument 1; the query has two IN (?)
      // lists, the first on CENOPE_DEGE_DESCARGOS and the second on CENOPE_INGE_INCIDENCIAS.
      ptSQL0.setArgumentArray( 0,(String[]) vQueryArgument.get( 0 ),1);
      bArrayExpected = true;
      if ( ((String[]) vQueryArgument.get( 1 )).length == 0 ) {
        throw new GcqsQuerySystemException(19,"Empty arrays not allowed");
      }
      ptSQL0.setArgumentArray( 1,(String[]) vQueryArgument.get( 1 ),1);
      try {
        // The statement is read-only and uses the caller's browse mode. A
        // NotEnoughArgumentsException raised while building the complete SQL becomes an
        // SQLException, which execute reports as code -1.
        ps0=conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Under JDBC a limit of zero means no row limit.
        ps0.setMaxRows( 0 );
      }
      catch ( NotEnoughArgumentsException neaex ) {
        throw new SQLException(neaex.toString());
      }
    }
    catch ( ClassCastException ex ) {
      throw new GcqsQuerySystemException(bArrayExpected?11:12,(bArrayExpected?"An array":"A primitive")+" value was expected");
    }
  }
  /**
   * Replaces every occurrence of aOldPattern from left to right without rescanning inserted text.
   * Example: input a_X_b_X, pattern X, new text ES. The match at 2 appends a_ and ES, and start
   * becomes 3; the match at 6 appends _b_ and ES, and start becomes 7. With no further match the
   * empty tail is appended, giving a_ES_b_ES.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
  {
    // guard against empty pattern
    if ( aOldPattern.equals("") )
    {
      // indexOf with an empty pattern always matches at startIdx, so without this guard the loop
      // would never advance.
      return aInput;
    }

    // create a string buffer to hold result
    StringBuffer result = new StringBuffer();
    
    // keep track of positions in string examined
    int startIdx = 0;
    int idxOld = 0;
    
    // search for old string - using substring and indexOf 
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >=0 )
    {
      // append everything up to beginning of the old string
      result.append( aInput.substring(startIdx, idxOld) );
      
      // append new string
      result.append( aNewPattern );

      // update the start index to end of the old string
      startIdx = idxOld + aOldPattern.length();
    }
    // append remainder of original string
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  /**
   * Takes a connection from the pool only when none was set from outside and none is held; a
   * failure returns false with the message in strError.
   */
  private boolean openConnections()
  {
    boolean bOk=true;
    strError=new String(); 
    if (!bSetConnection)
    {
      try {
        if(conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_DEGE_INGE_GET_FECHAS");
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  /**
   * Returns a pooled connection and clears the field even when freeing fails; an adopted
   * connection is left untouched and open.
   */
  private boolean closeConnections()
  {
    boolean bOk=true;
    strError=new String(); 

    if (!bSetConnection)
    {
      try {
        if(conndbcenope != null) {
           refPool.freeConnection("dbcenope" ,"CENOPE_MET_DEGE_INGE_GET_FECHAS", conndbcenope);
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk = false;
      }

      conndbcenope=null;
    }
    return bOk;
  }
  /**
   * Wraps the result as a one-element vector whose entry is the query name and its ResultSet;
   * vResultSet is replaced only after executeQuery succeeds. SQL errors map to code -1 and any
   * other exception to -2.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try {
      Vector vResultSetAux=new Vector(1);
      Vector vResultSetQuery;
      vResultSetQuery=new Vector(1+1);
      vResultSetQuery.add(0,"CENOPE_QRY_DEGE_INGE_GET_FECHAS");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet=vResultSetAux;

      return true;
    }
    catch( SQLException sqlex ) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch( Exception ex ) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }
}
