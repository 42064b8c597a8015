/*
 * Runs one fixed, read-only report query with no parameters against the "dbcenope" database and
 * exposes its cursor through IExecutorMethod. The execute overloads share one sequence:
 * closeStatements releases the prior statement and any pooled connection, prepare validates
 * arguments and prepares the statement, and executeQuerys runs it and stores [[query name,
 * ResultSet]] in vResultSet. Connections handed in through setConnection are used as is and stay
 * owned by the caller; otherwise one is taken from the pool for each run and given back on the
 * next close. The cursor remains valid only until the next execute or closeStatements, since
 * closing ps0 closes it.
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

  public class CENOPE_MET_INTERFASE_BO_REP_G_GRNDISP implements IExecutorMethod
  {
    /**
     * Shared error text; openConnections, closeConnections and closeStatements each start it
     * empty, and it becomes the message of SQLExceptions thrown here.
     */
    private String strError           = null;
    private String strMethodName      = null;
    private Vector vArguments         = null;
    private Vector vResultSet         = null;
    /**
     * Once true, pool borrow and release are skipped, so a connection supplied by the caller is
     * never freed by this class.
     */
    private boolean bSetConnection    = false;
    private PreparedStatement ps0     = null;
    private Pool refPool              = Pool.getInstance();
    private Connection conndbcenope   = null;

    //Constructor
    //Nothing
    public CENOPE_MET_INTERFASE_BO_REP_G_GRNDISP()
    {
    }

    /**
     * Keeps only the method name and argument vector; the other parameters are not stored.
     */
    public void init(String strMethod, Vector vArgumentValues, 
    long lUserId, String strUserName, long lProfileId, 
    String strLanguage, String strCountry)
    {
      strMethodName   = strMethod;
      vArguments      = vArgumentValues;
    }

    public void setConnection(Connection conn)
    {
      if (conn != null)
      {
        // Any pooled connection is freed before the caller's connection replaces it; a null
        // argument is ignored.
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
      }
    }

    /**
     * One entry per query; the 0 agrees with setMaxRows(0) in prepare, where JDBC treats 0 as
     * unlimited.
     */
    public Vector getMaxNumberOfRecords()
    {
      Vector vMaxNumberOfRecords = new Vector(1);

      vMaxNumberOfRecords.add(0,new Integer(0)); 

      return vMaxNumberOfRecords;
    }

    /**
     * The name must match exactly. Repeated calls return the same cursor object, which in
     * forward-only mode can be traversed once.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException
    {
         if ( strQueryName.equals("CENOPE_QRY_INTERFASE_BO_REP_G_GRNDISP") )
         {
           return ((java.sql.ResultSet)((Vector)vResultSet.get(0)).get(1));
         }
       
          throw new NameNotFoundException(13L, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException
    {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The browse mode becomes the result set type given to prepareStatement.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
    {
      try
      {
        // Prior resources are released first; a release failure surfaces as code -1 and the query
        // is not run.
        closeStatements();
        this.prepare(nBrowseMode);

        return this.executeQuerys();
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

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
    {
      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
    {
      try
      {
        // Closing happens before the stored method name and arguments are overwritten.
        closeStatements();
        strMethodName   = strMethod;
        vArguments      = vArgumentsParam;
        this.prepare(nBrowseMode);
        return this.executeQuerys();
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
     * Null before the first successful execute; afterwards a size-1 vector holding [query name,
     * ResultSet].
     */
    public Vector getResults()
    {
      return vResultSet;
    }

    /**
     * ps0 is nulled whether or not close succeeded.
     */
    public void closeStatements() throws SQLException
    {
      strError          = new String();
      boolean bError    = false;
      
      
           try
        {
          if (ps0 != null) ps0.close();
        }
        catch (SQLException sqlex)
        {
          strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
          bError = true;
        }
       

      // Cleared regardless of whether close threw, so the same statement is never closed twice.
      ps0 = null;
     
      // closeConnections empties strError, so the statement error is saved and then prefixed; a
      // statement failure "Msg=A…" and a pool failure "Msg=B…" end up together in the thrown
      // message.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if ((!bError && bConnOk))
        return;
      else
        throw new SQLException(strError);
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
    {
      // Arguments must be exactly one empty block: [[]] is accepted, [] gives code 6, [[x]] gives
      // code 1.
      if (vArguments.size() != 1)
        throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
      if (!openConnections())
        throw new SQLException(strError);

        boolean bArrayExpected;
        Vector vQueryArgument = null;

      
        vQueryArgument = (Vector)vArguments.get(0);
        if (vQueryArgument.size() != 0)
          throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
     
        PatternTemplateSQL ptSQL0 = null; 
        // Stays false throughout, so the ClassCastException handler below reports code 12.
        bArrayExpected = false;
        try
        {
          // Produces one tab-separated text column, Registro, per measurement. Its fields are the
          // element id; the function type from the disposition matched through the config 4020
          // measurement at the same timestamp, falling back to the first characteristic value
          // selected through parameter 4010; the value to six decimals; and the timestamp
          // formatted YYYYMMDDHH24:MI:SS. The elements are those of config 3414, joined to their
          // parent through the functional code. FEC_HOR_ACT must lie between today's midnight
          // minus N days and today's midnight, with N taken from parameter 79; N=2 covers two days
          // before today 00:00 up to and including today 00:00.
          ptSQL0 = new PatternTemplateSQL( "select " +
          

                                              "melem.ID_SECUENCIAL_ELEMENTOS||chr(9)||" + 


                                              " nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4020 /* Param Asseto en Vigor Geo"
                                              + " */ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_car"
                                              + "ac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||"  
 +
                                              
                                              "chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || " +  

                                              "TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') " +
                                            
                                              "as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen " + 
                                              "from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b " +
                                              "where med.cod_config = 3414 /* Param Indicadores. N\u00famero de Disparos por Grupo [Actual]per Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS " +
                                              "and a.cod_funcional_padre = b.cod_funcional " +
                                              ") melem, cenbdm_medicion_s mc " +
                                              "where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FEC_HOR_ACT between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM " +
                                              "WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')" ) ;
          try
          {

            // A template error becomes an SQLException and then code -1 in execute; the cursor is
            // read-only.
            ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
            ps0.setMaxRows(0);

             
          }
          catch (NotEnoughArgumentsException neaex)
          {
            throw new SQLException(neaex.toString());
          }
        }
        catch (ClassCastException cce)
        {
          throw new GcqsQuerySystemException((bArrayExpected)?11L:12L,((bArrayExpected)?"An array value":"A primitive value") + " was expected");
        }      

        
        
    }

    /**
     * A connection is borrowed only if none was supplied and none is held. On failure the message
     * is kept in strError and false is returned, so prepare throws it.
     */
    private boolean openConnections()
    {
      boolean bOk = true;
      strError    = new String();

      if (!bSetConnection)
      {
          try
          {
            if (conndbcenope == null)
              conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRNDISP");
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
     * The field is set to null even when freeing throws, so the next open takes a new connection;
     * a connection set by the caller is not touched.
     */
    private boolean closeConnections()
    {
      boolean bOk = true;
      strError    = new String();

      if (!bSetConnection)
      {
          try
          {
            if (conndbcenope != null)
              refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_REP_G_GRNDISP",conndbcenope);
          }
          catch(Exception excp)
          {
            strError += "Msg=" + excp.getMessage() + "\r\n";

            bOk = false;
          }
          conndbcenope = null;
        
      }
      return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
      try
      {
     
        // Results are assembled locally and stored only after executeQuery returns, so a failure
        // keeps the previous vResultSet, whose cursor closeStatements has already closed.
        Vector vResultSetAux    = new Vector(1);
        Vector vResultSetQuery    = new Vector(2);  
                vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_REP_G_GRNDISP");
                vResultSetQuery.add(1,ps0.executeQuery());
                vResultSetAux.add(0,vResultSetQuery);

        vResultSet = vResultSetAux;
        
       
        return true;
      }
      catch(SQLException sqlex)
      {
        throw new GcqsQuerySystemException(-1L,sqlex.toString());
      }
      catch(Exception ex)
      {
        // Failures other than SQLException become code -2.
        throw new GcqsQuerySystemException(-2L,ex.toString());
      }
    }
  }
