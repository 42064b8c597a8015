/*
 * Runs a single fixed Oracle query without parameters over a "dbcenope" pooled connection and
 * exposes the open ResultSet via IExecutorMethod. Each execute closes the prior statement and
 * releases the pooled connection before prepare acquires a connection again and builds the
 * statement; executeQuerys then runs it and stores the cursor. Its rows carry an empty field
 * between the function type and the origin code, and measurements are picked through a different
 * configuration code. A connection handed in through setConnection is left for the caller to
 * manage.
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

public class CENOPE_MET_INTERFASE_BO_H_GRENERN implements IExecutorMethod {
   private String strError = null;
   private String strMethodName = null;
   private Vector vArguments = null;
   private Vector vResultSet = null;
   /**
    * Becomes true when the caller provides a connection; pool acquisition and release are then
    * skipped.
    */
   private boolean bSetConnection = false;
   private PreparedStatement ps0 = null;
   private Pool refPool = Pool.getInstance();
   /**
    * Shared by prepare and closeConnections; it is pooled unless bSetConnection is true.
    */
   private Connection conndbcenope = null;

   public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      this.strMethodName = strMethod;
      this.vArguments = vArgumentValues;
   }

   /**
    * Ignores null. Releases any pooled connection first, while bSetConnection is still false, so
    * that connection is not leaked when replaced.
    */
   public void setConnection(Connection conn) {
      if (conn != null) {
         this.closeConnections();
         this.conndbcenope = conn;
         this.bSetConnection = true;
      }

   }

   /**
    * One zero entry for the only query; zero agrees with setMaxRows(0), meaning no JDBC row cap.
    */
   public Vector getMaxNumberOfRecords() {
      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0, new Integer(0));
      return vMaxNumberOfRecords;
   }

   /**
    * vResultSet is null until an execute succeeds, so call this afterwards. The ResultSet sits at
    * index 1 of the only pair.
    */
   public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      if (strQueryName.equals("CENOPE_QRY_INTERFASE_BO_H_GRENERN")) {
         return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
      } else {
         throw new NameNotFoundException(13L, strQueryName);
      }
   }

   public boolean execute() throws GcqsQuerySystemException {
      return this.execute(ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * The browse mode is passed to prepareStatement as the result set type. Closing first means an
    * earlier cursor becomes closed along with its statement. SQLException turns into code -1.
    */
   public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
      return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
   }

   /**
    * Stores the new method name and arguments before preparing, so a later execute() reuses them.
    */
   public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
      try {
         this.closeStatements();
         this.strMethodName = strMethod;
         this.vArguments = vArgumentsParam;
         this.prepare(nBrowseMode);
         return this.executeQuerys();
      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1L, ex.toString());
      }
   }

   public Vector getResults() {
      return this.vResultSet;
   }

   /**
    * Tries both the statement close and the connection release, then throws once with the combined
    * text if either failed.
    */
   public void closeStatements() throws SQLException {
      this.strError = new String();
      boolean bError = false;

      try {
         if (this.ps0 != null) {
            this.ps0.close();
         }
      } catch (SQLException sqlex) {
         this.strError = this.strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Nulled regardless of close errors so the same statement is not closed twice.
      this.ps0 = null;
      // Kept aside because closeConnections clears strError before adding its own message.
      String strStmtError = strError;
      boolean bConnOk = this.closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) {
         throw new SQLException(this.strError);
      }
   }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
      // One argument block must match the one query, and the block must be empty since the SQL has
      // no bind values. Because the connection is opened before the block is checked, a rejected
      // block leaves the connection held until closeStatements.
      if (this.vArguments.size() != 1) {
         throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
      } else if (!this.openConnections()) {
         throw new SQLException(this.strError);
      } else {
         Vector vQueryArgument = (Vector)this.vArguments.get(0);
         if (vQueryArgument.size() != 0) {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
         } else {
            boolean bArrayExpected = false;

            try {
               // Yields one tab-joined text column per measurement, built from these pieces. It
               // holds the element id and a function type from the matching disposition at that
               // timestamp, falling back to the first inventory characteristic. Two tabs then
               // leave an empty field, followed by origin code, value and timestamp. The date
               // window ends at midnight today and starts a parameterised number of days earlier.
               PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| nvl((select function_type from cenope_disposition_elem a, cenbdm_medicion_s b, cenbdt_bo_config_medidas d where d.id_elemento = melem.id_secuencial_elementos and d.cod_config = 4021 /* Param Asseto en Vigor Hidro*/ and b.cod_medida = d.cod_medida and b.fecha = mc.fecha and a.id_secuencial_elementos = melem.id_secuencial_elementos and a.id_sec_disposition = b.valor ), (select c.valor_caracteristica from cenbde_valor_carac_tipo_mult c, cenbde_valor_carac_tipo b where b.id_secuencial_inventario = melem.id_secuencial_inventario and b.id_tipo_resto = (select codigo as funciones from cenbdt_ref_cod_param where cod_clave = 4010) and b.id_valor_carac_tipo = c.id_valor_carac_tipo and rownum < 2 ))||chr(9) ||chr(9)||cod_origen||chr(9)||trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) || TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen from cenbdt_bo_config_medidas med, cenbde_elementos a, cenbde_elementos b where med.cod_config = 3658 /* Param Recepción indicador Energía Neta por Grupoper Gruppo */ and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS and a.cod_funcional_padre = b.cod_funcional ) melem, cenbdm_medicion_s mc where mc.COD_MEDIDA = melem.COD_MEDIDA and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");

               try {
                  // A read-only statement in the requested browse mode. A template argument
                  // failure is rethrown as SQLException.
                  this.ps0 = this.conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                  this.ps0.setMaxRows(0);
               } catch (NotEnoughArgumentsException neaex) {
                  throw new SQLException(neaex.toString());
               }
            } catch (ClassCastException ex) {
               throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
            }
         }
      }
   }

   /**
    * Asks the pool only when nothing is held and no external connection was given; failures return
    * false with text in strError.
    */
   private boolean openConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope == null) {
               this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRENERN");
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }
      }

      return bOk;
   }

   /**
    * Clears the reference even after a failed release, so the next open requests a fresh pooled
    * connection.
    */
   private boolean closeConnections() {
      boolean bOk = true;
      this.strError = new String();
      if (!this.bSetConnection) {
         try {
            if (this.conndbcenope != null) {
               this.refPool.freeConnection("dbcenope", "CENOPE_MET_INTERFASE_BO_H_GRENERN", this.conndbcenope);
            }
         } catch (Exception excp) {
            this.strError = this.strError + "Msg=" + excp.getMessage() + "\r\n";
            bOk = false;
         }

         this.conndbcenope = null;
      }

      return bOk;
   }

   /**
    * Produces the [[query name, ResultSet]] structure read by getResultSet and getResults. Any
    * non-SQL failure becomes code -2.
    */
   private boolean executeQuerys() throws GcqsQuerySystemException {
      try {
         Vector vResultSetAux = new Vector(1);
         Vector vResultSetQuery = new Vector(2);
         vResultSetQuery.add(0, "CENOPE_QRY_INTERFASE_BO_H_GRENERN");
         vResultSetQuery.add(1, this.ps0.executeQuery());
         vResultSetAux.add(0, vResultSetQuery);
         this.vResultSet = vResultSetAux;
         return true;
      } catch (SQLException sqlex) {
         throw new GcqsQuerySystemException(-1L, sqlex.toString());
      } catch (Exception ex) {
         throw new GcqsQuerySystemException(-2L, ex.toString());
      }
   }
}
