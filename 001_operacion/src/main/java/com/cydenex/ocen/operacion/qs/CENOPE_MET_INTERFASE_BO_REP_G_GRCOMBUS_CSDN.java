/*
 * Runs one fixed Oracle query with no parameters and returns its ResultSet through the
 * IExecutorMethod contract; each row is one tab-separated text line. A call to execute first runs
 * closeStatements to drop the previous statement and pooled connection. prepare then checks the
 * arguments, opens a connection and prepares the SQL, and executeQuerys stores the ResultSet in
 * vResultSet for getResultSet and getResults. The connection comes from the shared Pool unless
 * setConnection supplied one, and a supplied connection is never returned to the pool. Statement
 * and connection stay open after execute, so the caller reads the rows and then calls
 * closeStatements.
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

/**
* Class CENOPE_MET_INTERFASE_BO_REP_G_GRCOMBUS_CSDN.
*/

public class CENOPE_MET_INTERFASE_BO_REP_G_GRCOMBUS_CSDN implements IExecutorMethod
{
  //***********************************************************************************
  //                         CLASS ATTRIBUTES
  //***********************************************************************************

  private String strError = null;

  private String strMethodName = null;

  /**
   * Argument blocks, one per query; prepare requires exactly one block and requires that block to
   * be empty.
   */
  private Vector vArguments = null;

  /**
   * Set by executeQuerys to a one-element Vector whose entry is [query name, ResultSet]; it stays
   * null until the first successful execute.
   */
  private Vector vResultSet = null;

  /**
   * True once setConnection has supplied a connection owned by the caller; openConnections and
   * closeConnections then leave conndbcenope alone.
   */
  private boolean bSetConnection = false;

  //========================================
  //                  QUERYS
  //========================================
  private PreparedStatement ps = null;

  //========================================
  //          CONNECTIONS STRUCTURES
  //========================================
  private Pool refPool = Pool.getInstance();

  private Connection conndbcenope = null;

  //************************************************************************************
  //                                 CLASS METHODS
  //************************************************************************************

  public void init(String strMethod, Vector vArgumentValues,
                   long lUserId, String strUserName,
                   long lProfileId, String strLanguage, String strCountry)
  {
     strMethodName = strMethod;
     vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored and pooled mode stays in effect. Any pooled connection already
    // held is freed before the new one replaces it; this has to happen while bSetConnection is
    // still false, or closeConnections would skip the release.
    if (conn != null)
    {
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    Vector vMaxNumberOfRecords = new Vector(1);

    // Holds a single 0; the statement itself is prepared with setMaxRows(0), which in JDBC means
    // no row limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Only this query name is known. The ResultSet is element 1 of the single entry built by
    // executeQuerys, so it always comes from the latest execute.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRCOMBUS_CSDN"))
      return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing the old statement also closes any ResultSet it produced and frees a pooled
      // connection, so rows from an earlier call can no longer be read.
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      // Failures while closing, opening or preparing arrive here as SQLException and are wrapped
      // with code -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      // The new method name and arguments are stored only after the previous statement is closed;
      // prepare then validates them.
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);

      return this.executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public Vector getResults()
  {
    return vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    strError = new String();

    boolean bError = false;

    try
    {
      if (this.ps != null)
      {
        this.ps.close();
      }
    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }

    // Cleared even if close threw, so a later call does not try to close the same statement again.
    this.ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    // closeConnections resets strError, so the statement error saved just before is put back in
    // front of any connection error.
    strError = strStmtError + strError;
    if (!bError && bConnOk)
    {
      return;
    }
    else
    {
      throw new SQLException(strError);
    }
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Exactly one argument block must match the one query; this is checked before any connection
    // is opened.
    if (vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    // On failure strError holds the pool's message; it becomes the SQLException text and then a
    // code -1 GcqsQuerySystemException in execute.
    if (!this.openConnections())
    {
      throw new SQLException(strError);
    }

    Vector vQueryArgument = (Vector)(this.vArguments.get(0));

    // The SQL takes no bind values, so the single block must be empty; a connection opened just
    // above stays held until closeStatements.
    if (vQueryArgument.size() != 0)
    {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    boolean bArrayExpected = false;

    try
    {
      // Registro joins, separated by tabs (chr(9)), the element id and a function type, taken from
      // the disposition tied to the measurement value or else from the first inventory
      // characteristic. It then adds an empty field made by two adjacent tabs, cod_origen, the
      // value and its timestamp. The value 12.5 prints as 12.500000 after trim, with D as the
      // session's decimal separator. Rows need FEC_HOR_ACT between midnight N days back and
      // midnight today, where N is read from parameter key 79; for N = 3 this covers three full
      // days plus today's midnight.
      PatternTemplateSQL ptSQL = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| "+
        "nvl((select function_type from cenope_disposition_elem a, "+
                                      "cenbdm_medicion_s b, "+
                                      "cenbdt_bo_config_medidas d "+
                                  "where d.id_elemento = melem.id_secuencial_elementos "+
                                    "and d.cod_config = 4020 /* Param Asseto en Vigor Geo*/ "+
                                    "and b.cod_medida = d.cod_medida "+
                                    "and b.fecha = mc.fecha "+
                                    "and a.id_secuencial_elementos = melem.id_secuencial_elementos "+
                                    "and a.id_sec_disposition = b.valor ), "+
        "(select c.valor_caracteristica "+
        "from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b "+
        "where b.id_secuencial_inventario = melem.id_secuencial_inventario "+
        "and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) "+
        "and b.id_valor_carac_tipo = c.id_valor_carac_tipo "+
        "and rownum < 2 ))||chr(9)|| "+
        " chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
        "from (select cod_medida, a.id_secuencial_elementos,b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
          "from cenbdt_bo_config_medidas med, "+
               "cenbde_elementos a, "+
               "cenbde_elementos b "+
         "where med.cod_config = 3426 /* Param Indicadores. Cons. Esp. Dir. Neto Grupo y Combus. [Actual]per Gruppo */ "+
           "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
           "and a.cod_funcional_padre = b.cod_funcional "+
        ") melem, cenbdm_medicion_s mc "+
        "where mc.COD_MEDIDA = melem.COD_MEDIDA "+
          "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
                                 "and trunc(sysdate, 'DD')");

      try
      {
        // The browse mode passed to execute sets the ResultSet type, TYPE_FORWARD_ONLY by default;
        // rows are read-only and setMaxRows(0) removes any row limit.
        this.ps = conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        // A template that needs more arguments than it was given is turned into an SQLException,
        // which reaches execute's caller as code -1.
        throw new SQLException(neaex.toString());
      }

    }
    catch (ClassCastException ex)
    {
      // bArrayExpected is never set to true in this method, so this path always reports code 12.
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    strError = new String();

    // A supplied connection is used as it is; a pooled one is fetched only when none is held, so
    // repeated calls reuse it.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          // The pool key names the database and the class name tags the borrower; freeConnection
          // receives the same pair.
          this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRCOMBUS_CSDN");
        }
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
    boolean bOk = true;

    strError = new String();
    // A connection supplied by the caller is neither freed nor cleared.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null)
        {
          refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRCOMBUS_CSDN", this.conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next openConnections fetches a fresh connection.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys()
    throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector(1);
      Vector vResultSetQuery = new Vector(2);

      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRCOMBUS_CSDN");
      // The ResultSet stays tied to ps and the connection, so it is valid only until
      // closeStatements or the next execute.
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // Database errors map to code -1 and any other exception maps to code -2.
      throw new GcqsQuerySystemException(-1L, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L, ex.toString());
    }

    return true;
  }

  //************************************************************************************
}
