/*
 * Runs one fixed SQL query that lists elements of a given type under a starting element of the
 * element tree, each paired with any decadal plan for a given plan date. The open ResultSet is
 * handed back through the executor interface. A caller supplies arguments through init or the
 * two-argument execute, then calls execute. execute closes any earlier statement, prepares the
 * statement on a pooled or injected connection, binds six string arguments to nine placeholders
 * and stores the result. A pooled connection stays held until closeStatements, setConnection or
 * the next execute releases it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PROCA_GET_PLANS_DECADALE implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  /**
   * Holds one block per query, and this class runs a single query, so prepare requires exactly one
   * block, itself a Vector of six String values.
   */
  private Vector vArguments = null;
  /**
   * After a successful run this holds [[query name, ResultSet]]; it is null until then, so
   * getResultSet and getResults must follow execute.
   */
  private Vector vResultSet = null;
  /**
   * Set to true once a caller injects a connection; from then on openConnections and
   * closeConnections neither take it from nor return it to the pool.
   */
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod,Vector vArgumentValues,
            long lUserId,String strUserName,long lProfileId,
            String strLanguage,String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    if (conn!=null) {
      // Any pooled connection already held is returned to the pool before the caller's one is
      // adopted; a null argument is ignored and the current mode stays.
      this.closeConnections();

      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  /**
   * Reports a limit of 0 for the single query, which matches setMaxRows(0), and JDBC treats 0 as
   * no row limit.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0,new Integer(0));
    return vMaxNumberOfRecords;
  }
  
  /**
   * Only this one query name is recognised; any other name raises code 13.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_PROCA_GET_PLANS_DECADALE"))
      return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
    else
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * Each run first releases the previous statement and pooled connection, so the result set of an
   * earlier run is already closed when the new one is produced.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * The method name and arguments are replaced before preparing, so later calls to the
   * argument-less execute reuse these values.
   */
  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    } catch (GcqsQuerySystemException ex) {
      throw ex;
    } catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1,ex.toString());
    }
  }

  public Vector getResults() {
    return this.vResultSet;
  }

  /**
   * Closing ps0 also closes the result set it produced, so results must be read first.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    // Close Statement ps0
    try {
      if (this.ps0 != null) this.ps0.close();
    } catch (SQLException sqlex) {
      this.strError = this.strError + "Msg=" + sqlex.getMessage() +
          ", Error code=" + sqlex.getErrorCode() +
          ", State=" + sqlex.getSQLState() +
          "\r\n";
      bError = true;
    }
    this.ps0 = null;

    // closeConnections resets strError, so the statement error text is saved here and put back in
    // front of any connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both cleanup steps run even if the first fails, and one exception then carries both
    // messages.
    if (bError || !bConnOk) throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // Exactly one argument block is required because only one statement is prepared; otherwise
    // code 6 is raised.
    if (this.vArguments.size()!=1)
      throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
    // The query walks the element tree from the start id down through COD_FUNCIONAL_PADRE and
    // keeps elements of the requested type. It outer-joins them to decadal plans of the plan date,
    // so elements with no plan still appear with null plan columns. It keeps only elements linked
    // to the module id read from cenbdt_global_cte.
    if (!this.openConnections()) throw new SQLException(this.strError);

    // Prepare statement ps0
    this.ps0 = this.conndbcenope.prepareStatement(
        "SELECT DISTINCT PLANES.ID_PROCA_DECADALE,   \t "+
        "ELEM.ID_SECUENCIAL_ELEMENTOS,   \t "+
        "ELEM.NOM_FUNCIONAL,   \t "+
        "? FEC_PLAN,   \t "+
        "PLANES.FEC_CONVALIDA,   \t "+
        "PLANES.FEC_INI_PERIODO,   \t "+
        "PLANES.FEC_FIN_PERIODO,   \t "+
        "PLANES.COD_USUARIO_CONV,   \t "+
        "(SELECT NAME FROM GCSS_USER WHERE USER_ID = PLANES.COD_USUARIO_CONV) USER_NAME,\t\t "+
        "\t\t "+
        "\t\t   \t "+
        "PLANES.COD_ESTADO    FROM "+
        "(SELECT ID_SECUENCIAL_ELEMENTOS, NOM_FUNCIONAL, COD_TIPO_ELEMENTO   \t \t "+
        "FROM CENBDE_V_ELEMENTOS   \t\t "+
        "WHERE COD_TIPO_ELEMENTO = ?   \t\t "+
        "START WITH ID_SECUENCIAL_ELEMENTOS = ?   \t\t "+
        "CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE) ELEM,   \t "+
        "(SELECT DECADALE.FEC_INI_PERIODO, DECADALE.FEC_FIN_PERIODO, "+
        "DECADALE.ID_PROCA_DECADALE, DECADALE.FEC_PLAN, DECADALE.FEC_CONVALIDA, "+
        "DECADALE.COD_USUARIO_CONV, DECADALE.COD_ESTADO, "+
        "PLANES.ID_SECUENCIAL_ELEMENTOS   \t "+
        "FROM CENOPE_PROCA_PLANES PLANES,   \t\t\t "+
        "CENOPE_PROCA_DECADALE DECADALE,   \t\t\t "+
        "CENOPE_PROCA_REL_DIARIO_DECAD RELA   \t "+
        "WHERE RELA.ID_PLAN = PLANES.ID_PLAN   \t "+
        "AND RELA.ID_PROCA_DECADALE = DECADALE.ID_PROCA_DECADALE   \t "+
        "AND TO_DATE(DECADALE.FEC_PLAN) = ? ) PLANES,   \t "+
        "\t CENOPE_BDI_REL_MOD_INST MOD_INST\t\t "+
        "\t\t "+
        "\t\t    "+
        "WHERE PLANES.ID_SECUENCIAL_ELEMENTOS (+)= ELEM.ID_SECUENCIAL_ELEMENTOS    "   +
        "and elem.ID_SECUENCIAL_ELEMENTOS = mod_inst.ID_BDI_INST    "+
        "and mod_inst.ID_COMUN_MODULOS = (select valor from cenbdt_global_cte where global_cte = 'OPE_ID_COMUN_MODULOS_PROCA')    "+
        "AND ((? = ? AND (COD_ESTADO = ? OR COD_ESTADO IS NULL)) OR    "+
        "(0 = ? OR PLANES.COD_ESTADO = ? ))",
        nBrowseMode,ResultSet.CONCUR_READ_ONLY);


    // A value of 0 places no cap on fetched rows.
    this.ps0.setMaxRows(0);
  }

  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    // An injected connection is used as it is; only in pool mode is one requested, and only if
    // none is held yet.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope==null)
          this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_PROCA_GET_PLANS_DECADALE");
      } catch (Exception excp) {
          this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
          bOk = false;
      }
    }
    return bOk;
  }

  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();

    // In injected mode the connection belongs to the caller and is neither freed nor cleared.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope!=null)
          this.refPool.freeConnection("dbcenope","CENOPE_MET_PROCA_GET_PLANS_DECADALE",this.conndbcenope);
      } catch (Exception excp) {
        this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // The field is cleared even when freeing fails, so the next openConnections asks the pool
      // for a fresh connection.
      this.conndbcenope = null;
    }
    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {
      Vector vResultSetAux = new Vector(1);
      Vector vQueryArgument;
      // Execute query (0,"CENOPE_QRY_PROCA_GET_PLANS_DECADALE")
      vQueryArgument = (Vector) this.vArguments.get(0);
      // Argument order: 0 is the element type code, 1 the starting element id, 2 the plan date
      // string, 3 and 5 are values compared with COD_ESTADO, and 4 is a number compared with 0.
      if (vQueryArgument.size() != 6)
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      // The same date string fills placeholder 1, which is echoed back as FEC_PLAN, and
      // placeholder 4, which filters the decadal plan date.
      ps0.setDate(1, 
      new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
      this.ps0.setString(2,(String) vQueryArgument.get(0));
            // Numeric text goes through Double, so "12" or "12.7" binds as 12; non-numeric text
            // throws and is reported as code -2.
            ps0.setLong(3, 
      new Double((String) vQueryArgument.get(1)).longValue());      
      this.ps0.setDate(4,new Date(DateConverse.stringToDate((String) vQueryArgument.get(2)).getTime()));
      // Placeholders 5 to 9 give (arg3 = arg5 AND (COD_ESTADO = arg3 OR COD_ESTADO IS NULL)) OR (0
      // = arg4 OR COD_ESTADO = arg5). With arg4 "0", every row passes. With arg4 "1" and arg3 =
      // arg5 = "X", rows in state X and elements with no plan pass. With arg3 "X" and arg5 "Y",
      // only rows in state Y pass.
      this.ps0.setString(5,(String) vQueryArgument.get(3));

            ps0.setString(6,(String) vQueryArgument.get(5));
            ps0.setString(7,(String) vQueryArgument.get(3));
            ps0.setLong(8, 
      new Double((String) vQueryArgument.get(4)).longValue());
      this.ps0.setString(9,(String) vQueryArgument.get(5));
            Vector vResultSetQuery = new Vector(2);
                  vResultSetQuery.add(0,"CENOPE_QRY_PROCA_GET_PLANS_DECADALE");
                  // The ResultSet is stored unread and stays bound to ps0 and the held connection.
                  vResultSetQuery.add(1,this.ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
      // The field is assigned only after the query succeeds, so a failed run leaves the previous
      // result vector in place.
      this.vResultSet = vResultSetAux;
    } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
    } catch (GcqsQuerySystemException ex) {
            throw ex;
    } catch (Exception ex) {
            // Any other failure, such as a non-numeric id or a non-String argument, becomes code
            // -2.
            throw new GcqsQuerySystemException(-2,ex.toString());
    }
    return true;
  }
}
