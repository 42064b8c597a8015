/*
 * Runs one hierarchical SQL query that walks an element tree downward from a chosen start node. It
 * filters the nodes by element type, maximum level and a periodicity setting, joins them to
 * module-instance relations, and returns each match's id, functional code and name. Arguments come
 * from init or from the two-argument execute. Each execute first closes the previous statement and
 * any pool connection. prepare then checks and binds the arguments into the SQL template and
 * borrows a connection, and executeQuerys runs the statement and keeps the ResultSet, which
 * getResultSet and getResults read back. A connection handed in through setConnection is used but
 * never returned to the pool by this class.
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

public class CENOPE_MET_PADI_ENEL_GET_ELEMENTS_UNDER_NODE implements IExecutorMethod
{
  /**
   * Holds error text from the latest open, close or statement-close step. openConnections and
   * closeConnections reset it on every call.
   */
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Becomes true once setConnection receives a non-null connection. From then on openConnections
   * and closeConnections skip the pool entirely, so the caller keeps ownership of that connection.
   */
  private boolean bSetConnection = false;

  /**
   * The only statement this executor uses. Under JDBC, closing it at the start of the next execute
   * also closes the ResultSet it produced, so an earlier result cannot be read after a new
   * execute.
   */
  private PreparedStatement ps0   = null;

  private Pool refPool = Pool.getInstance ();

  private Connection conndbcenope = null;

  /**
   * Only stores the method name and argument vector. The no-argument execute depends on this
   * having been called first; otherwise vArguments is null and prepare fails on vArguments.size().
   */
  public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
  {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }

  /**
   * A null connection is ignored. closeConnections runs before the new connection is adopted, so a
   * connection borrowed earlier from the pool is released while bSetConnection is still false.
   */
  public void setConnection (Connection conn)
  {
    if (conn != null)
    {
      closeConnections ();

      this.conndbcenope = conn;
      bSetConnection = true;
    }
  }

  /**
   * Always returns a one-element vector holding 0, which matches setMaxRows(0) in prepare, meaning
   * no row limit in JDBC.
   */
  public Vector getMaxNumberOfRecords ()
  {
    Vector vMaxNumberOfRecords = new Vector (1);
    vMaxNumberOfRecords.add (0, new Integer (0));

    return vMaxNumberOfRecords;
  }

  /**
   * Only the single query name is accepted. The ResultSet is read from position 1 of the first
   * inner vector built by executeQuerys, so this call needs a successful execute first.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException
  {
    if (strQueryName.equals ("CENOPE_QRY_PADI_ENEL_GET_ELEMENTS_UNDER_NODE"))
    {
      return (ResultSet) (((Vector)vResultSet.get(0)).get(1));
    }
    else
    {
      throw new NameNotFoundException(13, strQueryName);
    }
  }

  public boolean execute () throws GcqsQuerySystemException
  {
      return (execute (ResultSet.TYPE_FORWARD_ONLY) );
  }

  public boolean execute (int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases the previous statement and pool connection, so prepare borrows a
      // fresh connection. A failure here surfaces as a SQLException and is reported with code -1.
      closeStatements ();
      prepare (nBrowseMode);
      return (executeQuerys ());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return (execute (strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY) );
  }

  /**
   * Same as execute(int), but first replaces the stored method name and arguments, so a later
   * plain execute() reuses these values.
   */
  public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      closeStatements ();
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      prepare (nBrowseMode);

      return (executeQuerys ());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException (-1, ex.toString ());
    }
  }

  public Vector getResults ()
  {
    return (vResultSet);
  }

  public void closeStatements () throws SQLException
  {
    // A fresh string drops error text left over from earlier calls.
    strError = new String ();
    boolean bError = false;

    try
    {
      if (ps0 != null)
      {
        ps0.close ();
      }
    }
    catch (SQLException sqlex)
    {
      strError += "Msg="+sqlex.getMessage ()+", Error code="+sqlex.getErrorCode ()+", State="+sqlex.getSQLState ()+"\r\n";
      bError = true;
    }

    // The statement reference is cleared even when close failed, so the next execute never closes
    // it twice.
    ps0 = null;
    // closeConnections resets strError, so the statement error is saved here and placed before the
    // connection error in the combined message.
    String strStmtError = strError;
    boolean bConnOk = closeConnections ();
    strError = strStmtError + strError;
    if (bError || ! bConnOk )
    {
      throw new SQLException (strError);
    }
  }

  /**
   * The expected input is a vector holding exactly one inner vector of four items. These are a
   * non-empty String[] of element type codes for the IN list, the maximum level, a periodicity
   * value, and a start-node value.
   */
  private void prepare (int nBrowseMode) throws SQLException, GcqsQuerySystemException
  {
    if (vArguments.size () != 1)
    {
      throw new GcqsQuerySystemException (6, "Arguments blocks and number queries do not match");
    }

    // The connection is borrowed before the inner argument count is checked. If a later check
    // throws, the connection stays held until the next closeStatements releases it.
    if (! openConnections ())
    {
      throw new SQLException (strError);
    }

    Vector vQueryArgument = null;
    PatternTemplateSQL ptSQL0  = null;

    vQueryArgument = (Vector)vArguments.get (0);
    if (vQueryArgument.size () != 4)
    {
      throw new GcqsQuerySystemException (1,"Invalid number of arguments");
    }

    // Records whether the cast in progress expects an array or a plain value, so a
    // ClassCastException maps to code 11 or 12. It is true only while item 0 is being read.
    boolean bArrayExpected = false;

    try
    {
/* Begin code section for the initialization of the prepared statement */
      ptSQL0   = new PatternTemplateSQL  (
			"SELECT    TABLA_AUX.ID_SECUENCIAL_ELEMENTOS,    TABLA_AUX.COD_FUNCIONAL,    TABLA_AUX.NOM_FUNCIONAL   FROM    (SELECT ID_SECUENCIAL_ELEMENTOS, cod_funcional, nom_funcional, ID_SECUENCIAL_INVENTARIO    FROM CENBDE_V_ELEMENTOS    WHERE CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO IN (? ) AND    NUM_NIVEL <= ? AND (((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_periodicity_daily') = ? AND ((SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\tWHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) IS NULL   \t\t\t\tOR   \t\t\t\t(SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\tWHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))   \t\t OR ((SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_periodicity_monthly') = ? AND (SELECT VALOR_CARACTERISTICA FROM CENBDE_VALOR_CARAC_TIPO   \t\t\t\tWHERE ID_SECUENCIAL_INVENTARIO = (SELECT ELEMENTOS.ID_SECUENCIAL_INVENTARIO FROM CENBDE_V_ELEMENTOS ELEMENTOS WHERE ELEMENTOS.COD_TIPO_ELEMENTO = 'CEN'   \t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO   \t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR ELEMENTOS.COD_FUNCIONAL_PADRE = ELEMENTOS.COD_FUNCIONAL)   \t\t\t\tAND ID_TIPO_RESTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Periodicidad_Rapporto')) = ? ))\t    START WITH CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS in ( SELECT ID_SECUENCIAL_ELEMENTOS    \t\t\t \t\t\t\t\t\t\t\t\t\t\t \t FROM CENBDE_ELEMENTOS   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = 'ARE' AND   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t ? = 1    \t\t\t \t\t\t\t\t\t\t\t\t\t\t UNION all   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS    \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM DUAL   \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE ? <> 1 )    CONNECT BY PRIOR CENBDE_V_ELEMENTOS.COD_FUNCIONAL = CENBDE_V_ELEMENTOS.COD_FUNCIONAL_PADRE ) TABLA_AUX,    CENOPE_BDI_REL_MOD_INST   WHERE CENOPE_BDI_REL_MOD_INST.ID_COMUN_MODULOS IN (   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO'),NULL,28,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RANO'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE'),NULL,29,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RELE'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND'),NULL,31,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAND'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCON'),NULL,32,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCON'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL'),NULL,30,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RBIL'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE'),NULL,33,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_REVE'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE'),NULL,35,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RORE'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL'),NULL,37,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RVEL'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RPRO'),NULL,39,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RPRO'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM'),NULL,41,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RCOM'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI'),NULL,40,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RSFI'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RDAT'),NULL,38,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RDAT'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV'),NULL,36,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RAVV'))),   \t(DECODE((SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE'),NULL,34,(SELECT CENBDT_GLOBAL_CTE.VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_ID_COMUN_MODULOS_RRIE'))))    AND CENOPE_BDI_REL_MOD_INST.ID_BDI_INST = TABLA_AUX.ID_SECUENCIAL_ELEMENTOS"                                 );

      bArrayExpected = true;
      // An empty type list is rejected with code 19, because the IN list needs at least one value.
      if (((String [ ]) (vQueryArgument.get (0))).length == 0)
      {
        throw new GcqsQuerySystemException (19, "Empty arrays not allowed");
      }
      ptSQL0.setArgumentArray (0, ((String [ ]) (vQueryArgument.get (0))), 0);
      bArrayExpected = false;
      // The nine placeholders are bound in text order. Item 2 fills the daily comparison, its
      // characteristic check, the monthly comparison and its characteristic check (indexes 2 to
      // 5). Item 3 fills the three start-node placeholders (indexes 6 to 8).
      ptSQL0.setArgument (1, (String) (vQueryArgument.get (1)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (2, (String) (vQueryArgument.get (2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument (3, (String) (vQueryArgument.get (2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument (4, (String) (vQueryArgument.get (2)), 0);
      bArrayExpected = false;
      ptSQL0.setArgument (5, (String) (vQueryArgument.get (2)), 0);
      bArrayExpected = false;
      // Item 3 chooses the start of the tree walk. With "1", "? = 1" holds, so every 'ARE' element
      // is a start and the DUAL branch is dropped. With "5021", the first branch is empty, and
      // TO_NUMBER turns 5021 into the single start id.
      ptSQL0.setArgument (6, (String) (vQueryArgument.get (3)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (7, (String) (vQueryArgument.get (3)), 1);
      bArrayExpected = false;
      ptSQL0.setArgument (8, (String) (vQueryArgument.get (3)), 1);

      try
      {
        // No parameters are set on ps0 afterwards, so the text from getCompleteForm runs as is.
        // NotEnoughArgumentsException is turned into a SQLException, which execute reports with
        // code -1.
        ps0 = conndbcenope.prepareStatement (ptSQL0.getCompleteForm (), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows (0);
      }
      catch  (NotEnoughArgumentsException neaex)
      {
        throw new SQLException (neaex.toString ());
      }
    }
    catch (ClassCastException ex)
    {
      throw new GcqsQuerySystemException (bArrayExpected? 11: 12, (bArrayExpected? "An array value": "A primitive value") + " was expected");
    }
/* End code section for the initialization of the prepared statement */
  }

  /**
   * Uses the pool only when no connection was injected, and reuses a connection it already holds.
   * On failure it returns false with the message in strError, which prepare throws as a
   * SQLException.
   */
  private boolean openConnections ()
  {
    boolean bOk = true;
    strError = new String ();

    if ( ! bSetConnection)
    {
      try
      {
        if (conndbcenope == null)
        {
          conndbcenope = refPool.getConnection ("dbcenope", "CENOPE_MET_PADI_ENEL_GET_ELEMENTS_UNDER_NODE");
        }
      }
      catch (Exception excp)
      {
        strError = strError+"Msg="+excp.getMessage ()+"\r\n";
        bOk = false;
      }
    }
   
    return (bOk);
  }

  private boolean closeConnections ()
  {
    boolean bOk = true;
    strError = new String ();

    if ( ! bSetConnection)
    {
      try
      {
        if (conndbcenope != null)
        {

          // The pool is keyed by the database name and this class name, the same pair used when
          // the connection was borrowed.
          refPool.freeConnection ("dbcenope", "CENOPE_MET_PADI_ENEL_GET_ELEMENTS_UNDER_NODE", conndbcenope);
        }
      }
      catch (Exception excp)
      {
        strError = strError+"Msg="+excp.getMessage ()+"\r\n";
        bOk = false;
      }

      // The reference is cleared even when freeConnection threw, so a failed release is not
      // attempted again.
      conndbcenope = null;
    }
   
    return (bOk);
  }

  /**
   * Builds the result as a vector whose single element is a two-item vector holding the query name
   * and its ResultSet. vResultSet is replaced only after executeQuery succeeds. SQL failures map
   * to code -1, and any other exception maps to -2.
   */
  private boolean executeQuerys ()  throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux = new Vector (1);

      Vector vResultSetQuery = null;

      vResultSetQuery = new Vector (2);
      vResultSetQuery.add (0, "CENOPE_QRY_PADI_ENEL_GET_ELEMENTS_UNDER_NODE");
      vResultSetQuery.add (1, ps0.executeQuery ()); //result 0
      vResultSetAux.add (0, vResultSetQuery);

      vResultSet = vResultSetAux;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException (-1, sqlex.toString());
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException (-2, ex.toString());
    }

    return (true);
  }
}
