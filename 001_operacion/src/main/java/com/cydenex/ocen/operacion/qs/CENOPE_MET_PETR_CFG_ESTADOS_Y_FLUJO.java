package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Runs two queries, the state list and the state flow, returned in that order under
 * CENOPE_QRY_PETR_ESTADOS and CENOPE_QRY_PETR_ESTADOS_FLUJO. Only the flow query uses the user's
 * language.
 */
public class CENOPE_MET_PETR_CFG_ESTADOS_Y_FLUJO implements IExecutorMethod
{
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private String strLanguageUser = null;

  private java.sql.PreparedStatement ps0 = null;
  private java.sql.PreparedStatement ps1 = null;

  private Pool refPool = Pool.getInstance();
  private java.sql.Connection conndbcenope = null;


  //Constructora
  public CENOPE_MET_PETR_CFG_ESTADOS_Y_FLUJO()
  {
  }



  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    strMethodName = strMethod;
    // Throws NullPointerException when strLanguage is null. The upper-cased code, for example "es"
    // becoming "ES", is what replaces LAN_i18N in prepare.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }


  public void setConnection(java.sql.Connection conn)
  {
    // A null connection is ignored. After a connection is supplied, this class no longer hands it
    // back to the pool.
    if (conn != null) {
      this.closeConnections();    //Cierro las conexiones anteriores.
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }


  public Vector getMaxNumberOfRecords()
  {
    // One entry per query, in the same order as the results.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0, new Integer(0));  //No hay límite de rows para esta query.
    vMaxNumberOfRecords.add(1, new Integer(0));  //No hay límite de rows para esta query.

    return vMaxNumberOfRecords ;
  }


  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS"))
    {
      // Valid only after a successful execute, because vResultSet is null before that. Index 0
      // holds the states pair and index 1 the flow pair, as built in executeQuerys.
      return(ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    }
    else if (strQueryName.equals("CENOPE_QRY_PETR_ESTADOS_FLUJO"))
    {
      return(ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    }
    else
    {
      throw new NameNotFoundException(13L, strQueryName);
    }
  }


  public boolean execute() throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try  {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (java.sql.SQLException ex)  {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }


  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try  {
      // Closing the statements also returns a pooled connection, so prepare takes a fresh one.
      this.closeStatements();         //Cierro los statement de ejecuciones anteriores.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return(this.executeQuerys());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (java.sql.SQLException ex)  {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }


  public Vector getResults()
  {
    return this.vResultSet;
  }


  public void closeStatements() throws java.sql.SQLException
  {
    boolean bError = false;
    strError = new String();

    try  { if (this.ps0 != null) this.ps0.close(); }
    catch (java.sql.SQLException sqlex)  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
    this.ps0 = null;
    try  { if (this.ps1 != null) this.ps1.close(); }
    catch (java.sql.SQLException sqlex)  { strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n"; bError = true; }
    this.ps1 = null;

    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if ((bError) || (!bConnOk))  { throw new java.sql.SQLException(strError); }
  }




  //Método que prepara todas las querys del QS.
  private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException
  {
    String sQueryToken0 = null;
    String sQueryToken1 = null;

    //Tantos argumentos como querys.
    if (vArguments.size() != 2)  { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }

    //Abro las conexiones
    if (!this.openConnections())  { throw new java.sql.SQLException(strError); }


    sQueryToken0 = "SELECT ID_ESTADO, DES_ESTADO, FILTRA_PDEF, REG_PERSISTENTE " +
                            " FROM CENOPE_PETR_ESTADOS " +
                            " ORDER BY ID_ESTADO";
    // This text has no LAN_i18N, so the call returns it unchanged.
    sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
    // The inner join keeps only flow rows whose SIGUIENTE matches an existing state. There is no
    // ORDER BY, so the database decides the row order.
    sQueryToken1 = "SELECT  F.ESTADO,  F.SIGUIENTE,    CENBDT_TRASLATE_TEXT (E.DES_ESTADO, 'LAN_i18N') as DES_ESTADO,    F.REG_PERSISTENTE, F.ID_EST_FL, F.OPTIMIST_LOCK " +
                            " FROM CENOPE_PETR_ESTADOS E,  \t CENOPE_PETR_ESTADOS_FLUJO F " +
                            " WHERE E.ID_ESTADO = F.SIGUIENTE";
    // The placeholder sits inside quotes and is replaced in the SQL text, not bound. With language
    // "ES" the call becomes CENBDT_TRASLATE_TEXT(E.DES_ESTADO, 'ES').
    sQueryToken1 = replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
  }





  /**
   * Replaces every non-overlapping occurrence, left to right. For example ("x LAN_i18N y
   * LAN_i18N", "LAN_i18N", "ES") gives "x ES y ES". Inserted text is never searched again, because
   * scanning continues in aInput.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would match at every position without advancing startIdx and loop forever,
    // so the input is returned as it is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }
    //a transient buffer for the output
    StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ( (idxOld = aInput.indexOf( aOldPattern, startIdx )) >= 0 ) {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring( startIdx, idxOld ) );
      // add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );
      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }






  //Abro las conexiones necesarias.
  private boolean openConnections()
  {
    boolean bOk = true;
    strError = new String();

    //Si me viene una conexión ya preparada no la toco, pero si no me viene nada me conecto contra la BBDD del pool.
    if (!this.bSetConnection)
    {
      try  { if (this.conndbcenope == null) { this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PETR_CFG_ESTADOS_Y_FLUJO"); } }
      catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
    }

    return bOk;
  }


  //Cierro las conexiones necesarias.
  private boolean closeConnections()
  {
    boolean bOk = true;
    strError = new String();

    //Si me viene una conexión ya preparada no la toco, pero si no devuelvo la conexión al pool.
    if (!this.bSetConnection)
    {
      try  { if (this.conndbcenope != null) { this.refPool.freeConnection("dbcenope", "CENOPE_MET_PETR_CFG_ESTADOS_Y_FLUJO", this.conndbcenope); } }
      catch (Exception excp)  { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      this.conndbcenope = null;
    }

    return bOk;
  }








  private boolean executeQuerys() throws GcqsQuerySystemException  {
    try {
      Vector vResultSetAux = new Vector(2);
      Vector vQueryArgument = null;



      //Ejecuto la query nº 0.
      vQueryArgument = (Vector) vArguments.get(0);
      if (vQueryArgument.size() != 0)  { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

      Vector vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0, "CENOPE_QRY_PETR_ESTADOS");
      vResultSetQuery.add(1, ps0.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);



      //Ejecuto la query nº 1.
      vQueryArgument = (Vector) vArguments.get(1);
      // Both blocks must be empty because neither query takes parameters. vResultSet is set only
      // after both queries succeed.
      if (vQueryArgument.size() != 0)  { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }

      Vector vResultSetQuery1 = new Vector(2);
      vResultSetQuery1.add(0, "CENOPE_QRY_PETR_ESTADOS_FLUJO");
      vResultSetQuery1.add(1, ps1.executeQuery());
      vResultSetAux.add(1, vResultSetQuery1);

      vResultSet = vResultSetAux;
      return true;
    }
    catch (java.sql.SQLException sqlex)  {
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch (Exception ex)  { throw new GcqsQuerySystemException(-2L, ex.toString()); }
  }


}
