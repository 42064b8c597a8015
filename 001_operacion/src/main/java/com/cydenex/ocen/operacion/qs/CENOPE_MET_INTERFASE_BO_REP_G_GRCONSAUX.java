/*
 * Prepares and runs a single read-only Oracle query with no parameters, and exposes its rows under
 * one fixed query name. Every execute overload first releases the previous statement and pooled
 * connection through closeStatements, then validates arguments, prepares the SQL in prepare, and
 * runs it in executeQuerys. The ResultSet is kept in vResultSet until the next execute. The
 * connection is borrowed from the shared Pool per execute unless setConnection has installed one
 * owned by the caller. The caller must finish reading and then call closeStatements to close the
 * statement and give a pooled connection back.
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
* Class CENOPE_MET_INTERFASE_BO_REP_G_GRCONSAUX.
*/

public class CENOPE_MET_INTERFASE_BO_REP_G_GRCONSAUX implements IExecutorMethod
{
  //***********************************************************************************
  //                         CLASS ATTRIBUTES
  //***********************************************************************************

  private String strError = null;

  private String strMethodName = null;

  /**
   * Holds one argument block per query; only a single block, and an empty one, is accepted by
   * prepare.
   */
  private Vector vArguments = null;

  /**
   * Null until executeQuerys succeeds; afterwards a one-element Vector whose entry pairs the query
   * name with its ResultSet.
   */
  private Vector vResultSet = null;

  /**
   * Once true, the connection belongs to the caller, and openConnections and closeConnections skip
   * fetching and freeing it.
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
     this.vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null connection changes nothing. Otherwise any pooled connection is returned first, while
    // bSetConnection is still false so that closeConnections actually frees it.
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

    // A single entry of 0, in line with setMaxRows(0) on the statement, which imposes no JDBC row
    // limit.
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName)
    throws NameNotFoundException
  {
    // Any other name raises code 13. The ResultSet is read from position 1 of the entry
    // executeQuerys built, so it reflects the most recent execute.
    if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRCONSAUX"))
      return (ResultSet)(((Vector)this.vResultSet.get(0)).get(1));
    else
      throw new NameNotFoundException(13L, strQueryName);
  }

  public boolean execute()
    throws GcqsQuerySystemException
  {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      // Closing first ends any ResultSet from the previous run and frees a pooled connection
      // before prepare opens one again.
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
      // Close, open and prepare failures surface as SQLException and are rethrown with code -1.
      throw new GcqsQuerySystemException(-1L, ex.toString());
    }
  }

  public boolean execute(String strMethod, Vector vArgumentsParam)
    throws GcqsQuerySystemException
  {
    return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
    throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      // The arguments are replaced only after the old statement is released; prepare then checks
      // the new ones.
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
    return this.vResultSet;
  }

  public void closeStatements()
    throws SQLException
  {
    this.strError = new String();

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

    // Dropped even when close failed, so the same statement is not closed twice.
    this.ps = null;

    // The connection is released even when a statement failed to close; either failure ends
    // in one SQLException.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    // closeConnections clears strError, so the saved statement error is prefixed to whatever the
    // connection step wrote.
    strError = strStmtError + strError;
    if (!bError && bConnOk)
    {
      return;
    }
    else
    {
      throw new SQLException(this.strError);
    }
  }

  private void prepare(int nBrowseMode)
    throws SQLException, GcqsQuerySystemException
  {
    // Argument blocks must equal the number of queries, which is one, and this is checked before a
    // connection is taken.
    if (this.vArguments.size() != 1)
    {
      throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
    }

    if (!this.openConnections())
    {
      // The pool's message left in strError becomes the exception text, which execute turns into
      // code -1.
      throw new SQLException(this.strError);
    }

    Vector vQueryArgument = (Vector)(this.vArguments.get(0));

    // No placeholders exist in the SQL, so the block must have zero entries; the connection opened
    // above is kept until closeStatements.
    if (vQueryArgument.size() != 0)
    {
      throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
    }

    boolean bArrayExpected = false;

    try
    {
      // Registro holds tab-separated fields: the element id; a function type from the disposition
      // linked to the measurement value, or failing that the first inventory characteristic;
      // cod_origen; the value; and the timestamp. Elements come from configuration code 3422 and
      // are joined to their parent element by cod_funcional_padre. A value of 12.5 prints as
      // 12.500000 after trim, with D as the session's decimal separator. FEC_HOR_ACT must fall
      // between midnight N days back and midnight today, with N from parameter key 79; for N = 2
      // this covers two full days plus today's midnight.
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
          " cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro "+
          "from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen "+
            "from cenbdt_bo_config_medidas med, "+
                 "cenbde_elementos a, "+
                 "cenbde_elementos b "+
           "where med.cod_config = 3422 /* Param Indicadores. Consumo Auxiliar por Grupo [Actual]per Gruppo */ "+
             "and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS "+
             "and a.cod_funcional_padre = b.cod_funcional "+
          ") melem, cenbdm_medicion_s mc "+
          "where mc.COD_MEDIDA = melem.COD_MEDIDA "+
            "and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) "+
                                   "and trunc(sysdate, 'DD')");

      try
      {
        // nBrowseMode chooses the ResultSet type, TYPE_FORWARD_ONLY unless the caller passes
        // another; concurrency is fixed to read-only and setMaxRows(0) sets no limit.
        this.ps = this.conndbcenope.prepareStatement(ptSQL.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        this.ps.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
        // A template short of arguments is reported as an SQLException and so as code -1 to the
        // caller of execute.
        throw new SQLException(neaex.toString());
      }

    }
    catch (ClassCastException ex)
    {
      // bArrayExpected stays false throughout this method, so this branch always yields code 12
      // with the primitive-value message.
      throw new GcqsQuerySystemException(bArrayExpected?11L:12L, (bArrayExpected?"An array value":"A primitive value")+" was expected");
    }
  }

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    // Nothing is fetched for a supplied connection; a pooled one is fetched only if none is
    // currently held.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope == null)
        {
          // The database key and this class name identify the loan; freeConnection is later called
          // with the same pair.
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRCONSAUX");
        }
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }


  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();
    // A connection from setConnection is left open and kept in the field.
    if (!this.bSetConnection)
    {
      try
      {
        if (this.conndbcenope != null)
        {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_REP_G_GRCONSAUX", this.conndbcenope);
        }
      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even if freeing threw, so the next openConnections borrows anew.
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

      vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRCONSAUX");
      // The ResultSet depends on ps and its connection staying open, which holds until
      // closeStatements or the next execute.
      vResultSetQuery.add(1, this.ps.executeQuery());
      vResultSetAux.add(0, vResultSetQuery);

      this.vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      // Database errors become code -1 and any other exception becomes code -2.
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
