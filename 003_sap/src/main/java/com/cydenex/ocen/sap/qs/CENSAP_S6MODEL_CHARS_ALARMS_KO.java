/*
 * Checks whether a given S6 model has characteristics that meet two conditions: their
 * configuration asks for an alarm, and their check flag equals the code stored under parameter key
 * 2313. Each such characteristic yields one FLAG row, served through the gcqs executor interface.
 * Call order and connection handling match the historic listing executor: optional setConnection,
 * then execute, which closes the previous statement, prepares a fixed query and binds the model id
 * in executeQuerys. An empty cursor means no characteristic matched.
 */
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

public class CENSAP_S6MODEL_CHARS_ALARMS_KO implements IExecutorMethod {

  private String strError = null;

  private String strMethodName = null;

  private Vector vArguments = null;

  private Vector vResultSet = null;

  private boolean bSetConnection = false;

  private PreparedStatement ps = null;

  private Pool refPool = Pool.getInstance();

  private Connection conndbcensap = null;

  public CENSAP_S6MODEL_CHARS_ALARMS_KO() {
    super();  
  }

  public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
    // The language is ignored, because this query has no translated lookups.
    strMethodName=strMethod;
    vArguments=vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Any pooled connection is returned first; once bSetConnection is set, the caller owns conn
      // and closing never releases it.
      closeConnections();
      conndbcensap=conn;
      bSetConnection=true;
    } 
  }

  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords=new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENSAP_S6MODEL_CHARS_ALARMS_KO")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return execute(java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first also closes the previous run's ResultSet, so that cursor must be read before
      // executing again.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,java.sql.ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      closeStatements();
      strMethodName=strMethod;
      vArguments=vArgumentsParam;
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults() {
    return vResultSet;
  }

  /**
   * ps is cleared even when close fails.
   */
  public void closeStatements() throws SQLException {
    strError=new String();
    boolean bError=false;
    try {
      if (ps!=null) {
        ps.close();
      }
    }
    catch(SQLException sqlex) {
      strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
      bError=true;
    }
    ps=null;
    // closeConnections resets strError, so the statement error is saved and put in front of any
    // connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError) {
      throw new SQLException(strError);
    }
    else {
      if (!bConnOk) {
        throw new SQLException(strError);
      }
    }
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    //Arguments number checking
    if (vArguments.size()!=1) {
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    }
    if (!openConnections()) {
      throw new SQLException(strError);
    }
    //Query CENSAP_S6MODEL_CHARS_ALARMS_KO
    ps=conndbcensap.prepareStatement("SELECT 1 AS FLAG "+
                                "  FROM "+
                                "   CENSAP_MODEL_S6 MOD, "+
                                "   CENSAP_MODEL_S6_CHARACT MOD_CHAR , "+
                                "   CENSAP_CONF_S6_CHARACTERISTICS CONF_CHAR "+
                                "  WHERE "+
                                "   MOD.ID_MODEL = MOD_CHAR.ID_MODEL AND "+
                                "   MOD.ID_CONF = CONF_CHAR.ID_CONF AND "+
                                "   CONF_CHAR.COD_TYPE_CHARAC = MOD_CHAR.COD_TYPE_CHARAC AND "+
                                "   CONF_CHAR.COD_CHECK = MOD_CHAR.COD_CHECK AND "+
                                "   MOD_CHAR.ID_MODEL = ? AND "+
                                "   CONF_CHAR.GENERATE_ALARM = 1 AND "+
                                "   MOD_CHAR.FLG_CHECK = (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 2313)",
                                nBrowseMode,ResultSet.CONCUR_READ_ONLY);
    // JDBC treats 0 as no row limit.
    ps.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk=true;
    strError=new String();
    // A pooled connection is taken only when none is external and none is held; a failure returns
    // false with the message in strError.
    if (!bSetConnection) {
      try {
        if (conndbcensap==null) {
          conndbcensap=refPool.getConnection("dbcensap","CENSAP_S6MODEL_CHARS_ALARMS_KO");
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk=true;
    strError=new String();
    // Only pooled connections are released, and the field is cleared even when the release fails.
    if (!bSetConnection) {
      try {
        if (conndbcensap!=null) {
          refPool.freeConnection("dbcensap","CENSAP_S6MODEL_CHARS_ALARMS_KO",conndbcensap);
        }
      }
      catch(Exception excp) {
        strError+="Msg="+excp.getMessage()+"\r\n";
        bOk=false;
      }
      conndbcensap=null;
    } 
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    Vector vResultSetAux,vQueryArgument,vResultSetQuery;
    try {
      vResultSetAux=new Vector(1);
      //Query CENSAP_S6MODEL_CHARS_ALARMS_KO
      vQueryArgument=(Vector)vArguments.get(0);
      // The count is checked after the statement is prepared; on a wrong count ps stays prepared
      // but unexecuted until the next closeStatements.
      if (vQueryArgument.size()!=1) {
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }
      //Argument 0 (idModel,Long,0)
      ps.setLong(1,(new Double((String)vQueryArgument.get(0))).longValue());
      vResultSetQuery=new Vector(2);
      vResultSetQuery.add(0,"CENSAP_S6MODEL_CHARS_ALARMS_KO");
      vResultSetQuery.add(1,ps.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vResultSet=vResultSetAux;
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }
  }

}
