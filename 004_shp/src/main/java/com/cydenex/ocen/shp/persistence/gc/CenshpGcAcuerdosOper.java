/*
 * Maps one row of table CENSHP_GC_ACUERDOS_OPER to a mutable Java object and runs the SQL that
 * reads, writes and aggregates those rows. Each column is held as a value with a null flag and a
 * modified flag. Setters raise these flags, insert and update turn them into a column list, and a
 * successful write or load clears them again. Concurrent edits are caught through the
 * OPTIMIST_LOCK column: insert writes 1, update and delete must match the held value, and update
 * advances it in a cycle of 1 to 99. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries
 * from caller-supplied SQL text and load each row through loadResultSet.
 */
package com.cydenex.ocen.shp.persistence.gc;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The implicit constructor yields an object with every column flagged null and unmodified. It is
 * then filled by setters, by loadResultSet, or as the result of copy.
 */
public class CenshpGcAcuerdosOper {

   /**
    * Column order here must match the bind order in insertAll. OPTIMIST_LOCK is the eighteenth and
    * last placeholder, and insertAll always binds it to 1.
    */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_ACUERDOS_OPER(ID_GC_ACUERDO,FECHA_ACUERDO,FEC_HOR_ACT,COD_USUARIO_ACT,ENERGIA_PLANTA,ENERGIA_OTROS,SALDO,FEC_HOR_CREACION,PROGRAMA_ACT,AUTOMATICO,BRS_0,BRS_1,BRS_2,SALDO_BRS_0,SALDO_BRS_1,SALDO_BRS_2,ESTADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Matching on OPTIMIST_LOCK as well as the key makes the delete affect zero rows when another
    * writer has changed the lock since this object was loaded.
    */
   private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_ACUERDOS_OPER WHERE ID_GC_ACUERDO=? AND OPTIMIST_LOCK=?";
   /**
    * The key lookup used by read; SELECT * is needed because loadResultSet reads all eighteen
    * columns by name.
    */
   private static final String SQL_READ = "SELECT * FROM CENSHP_GC_ACUERDOS_OPER WHERE ID_GC_ACUERDO=?";


   /**
    * Each column uses three fields: the value, a Null flag, and a Modified flag. Every column
    * follows this pattern down to estado.
    */
   private long idGcAcuerdo;
   /**
    * Primitive longs cannot hold SQL NULL, so this flag is the only record of NULL. A null column
    * still holds 0 in the value field.
    */
   private boolean idGcAcuerdoNull = true;
   /**
    * Modified flags decide which columns insert and update put into their SQL. They are cleared
    * after a successful write or load.
    */
   private boolean idGcAcuerdoModified = false;
   private Date fechaAcuerdo;
   private boolean fechaAcuerdoNull = true;
   private boolean fechaAcuerdoModified = false;
   private Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   private String codUsuarioAct;
   private boolean codUsuarioActNull = true;
   private boolean codUsuarioActModified = false;
   /**
    * Row version compared in the WHERE clause of update and delete. Insert stores 1, and each
    * successful update moves it one step in the 1..99 cycle.
    */
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   private long energiaPlanta;
   private boolean energiaPlantaNull = true;
   private boolean energiaPlantaModified = false;
   private long energiaOtros;
   private boolean energiaOtrosNull = true;
   private boolean energiaOtrosModified = false;
   private long saldo;
   private boolean saldoNull = true;
   private boolean saldoModified = false;
   private Date fecHorCreacion;
   private boolean fecHorCreacionNull = true;
   private boolean fecHorCreacionModified = false;
   private String programaAct;
   private boolean programaActNull = true;
   private boolean programaActModified = false;
   private long automatico;
   private boolean automaticoNull = true;
   private boolean automaticoModified = false;
   private long brs0;
   private boolean brs0Null = true;
   private boolean brs0Modified = false;
   private long brs1;
   private boolean brs1Null = true;
   private boolean brs1Modified = false;
   private long brs2;
   private boolean brs2Null = true;
   private boolean brs2Modified = false;
   private long saldoBrs0;
   private boolean saldoBrs0Null = true;
   private boolean saldoBrs0Modified = false;
   private long saldoBrs1;
   private boolean saldoBrs1Null = true;
   private boolean saldoBrs1Modified = false;
   private long saldoBrs2;
   private boolean saldoBrs2Null = true;
   private boolean saldoBrs2Modified = false;
   private long estado;
   private boolean estadoNull = true;
   private boolean estadoModified = false;

   /**
    * Getter of the property <tt>idGcAcuerdo</tt>
    * @return Returns the idGcAcuerdo.
    */
   public long getIdGcAcuerdo() {
      return idGcAcuerdo;
   }


   /**
    * Setter of the property <tt>idGcAcuerdo</tt>
    * @param _idGcAcuerdo The idGcAcuerdo to set.
    */
   public void setIdGcAcuerdo(long _idGcAcuerdo) {
      // Setting any value, including 0, marks the column both modified and non-null, so insert or
      // update will write it.
      this.idGcAcuerdo = _idGcAcuerdo;
      idGcAcuerdoModified = true;
      idGcAcuerdoNull = false;
   }

   /**
    * The 0 is only a placeholder. Because the flags say modified and null, the next insert or
    * update binds SQL NULL for this column.
    */
   public void setNullIdGcAcuerdo() {
      this.idGcAcuerdo = 0;
      idGcAcuerdoModified = true;
      idGcAcuerdoNull = true;
   }


   /**
    * Sums ID_GC_ACUERDO over the rows matched by the raw SQL condition in _where. Returns 0.0 when
    * no row matches, because sumByCriteria reads a NULL SUM through getDouble.
    */
   public static double sumIdGcAcuerdo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ID_GC_ACUERDO");
   }


   /**
    * Callers must check this before trusting getIdGcAcuerdo, since a NULL column and a stored 0
    * both return 0 from the getter.
    */
   public boolean isNullIdGcAcuerdo() {
      return idGcAcuerdoNull;
   }


   /**
    * Getter of the property <tt>fechaAcuerdo</tt>
    * @return Returns the fechaAcuerdo.
    */
   public Date getFechaAcuerdo() {
      return fechaAcuerdo;
   }


   /**
    * Setter of the property <tt>fechaAcuerdo</tt>
    * @param _fechaAcuerdo The fechaAcuerdo to set.
    */
   public void setFechaAcuerdo(Date _fechaAcuerdo) {
      // The argument goes through SQLLanguageHelper.simpleDateWithoutTime. The null flag is taken
      // from what that helper returns, not from the argument.
      this.fechaAcuerdo = SQLLanguageHelper.simpleDateWithoutTime(_fechaAcuerdo);
      fechaAcuerdoModified = true;
      fechaAcuerdoNull = fechaAcuerdo == null;
   }

   /**
    * Stores the Date reference exactly as given, without the helper. copy uses this variant so an
    * already loaded value is not passed through the helper a second time.
    */
   public void setFechaAcuerdoExtended(Date _fechaAcuerdo) {
      this.fechaAcuerdo = _fechaAcuerdo;
      fechaAcuerdoModified = true;
      fechaAcuerdoNull = fechaAcuerdo == null;
   }


   public void setNullFechaAcuerdo() {
      this.fechaAcuerdo = null;
      fechaAcuerdoModified = true;
      fechaAcuerdoNull = true;
   }


   public boolean isNullFechaAcuerdo() {
      return fechaAcuerdoNull;
   }


   /**
    * Getter of the property <tt>fecHorAct</tt>
    * @return Returns the fecHorAct.
    */
   public Date getFecHorAct() {
      return fecHorAct;
   }


   /**
    * Setter of the property <tt>fecHorAct</tt>
    * @param _fecHorAct The fecHorAct to set.
    */
   public void setFecHorAct(Date _fecHorAct) {
      // Unlike setFechaAcuerdo, this setter stores the reference as given. The Extended variant
      // below does exactly the same thing.
      this.fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = fecHorAct == null;
   }

   public void setFecHorActExtended(Date _fecHorAct) {
      this.fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = fecHorAct == null;
   }


   public void setNullFecHorAct() {
      this.fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }


   public boolean isNullFecHorAct() {
      return fecHorActNull;
   }


   /**
    * Getter of the property <tt>codUsuarioAct</tt>
    * @return Returns the codUsuarioAct.
    */
   public String getCodUsuarioAct() {
      // Both SQL NULL and the literal text "null" come back as an empty string. Use
      // isNullCodUsuarioAct to learn whether the column is really NULL.
      if (this.codUsuarioAct == null) return "";
      if (this.codUsuarioAct.equals("null")) return "";
      return codUsuarioAct;
   }


   /**
    * Setter of the property <tt>codUsuarioAct</tt>
    * @param _codUsuarioAct The codUsuarioAct to set.
    */
   public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      codUsuarioActNull = codUsuarioAct == null;
   }


   public void setNullCodUsuarioAct() {
      this.codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
   }


   public boolean isNullCodUsuarioAct() {
      return codUsuarioActNull;
   }


   /**
    * Getter of the property <tt>optimistLock</tt>
    * @return Returns the optimistLock.
    */
   public long getOptimistLock() {
      // Read back by update and delete to build their WHERE clause, so changing it by hand before
      // a write makes that write match a different row version.
      return optimistLock;
   }


   /**
    * Setter of the property <tt>optimistLock</tt>
    * @param _optimistLock The optimistLock to set.
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   public void setNullOptimistLock() {
      this.optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }


   /**
    * Sums the version numbers of the matched rows. Each value lies in 1..99 as long as rows are
    * only written through insert and update.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }


   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }


   /**
    * Getter of the property <tt>energiaPlanta</tt>
    * @return Returns the energiaPlanta.
    */
   public long getEnergiaPlanta() {
      return energiaPlanta;
   }


   /**
    * Setter of the property <tt>energiaPlanta</tt>
    * @param _energiaPlanta The energiaPlanta to set.
    */
   public void setEnergiaPlanta(long _energiaPlanta) {
      this.energiaPlanta = _energiaPlanta;
      energiaPlantaModified = true;
      energiaPlantaNull = false;
   }

   public void setNullEnergiaPlanta() {
      this.energiaPlanta = 0;
      energiaPlantaModified = true;
      energiaPlantaNull = true;
   }


   public static double sumEnergiaPlanta(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ENERGIA_PLANTA");
   }


   public boolean isNullEnergiaPlanta() {
      return energiaPlantaNull;
   }


   /**
    * Getter of the property <tt>energiaOtros</tt>
    * @return Returns the energiaOtros.
    */
   public long getEnergiaOtros() {
      return energiaOtros;
   }


   /**
    * Setter of the property <tt>energiaOtros</tt>
    * @param _energiaOtros The energiaOtros to set.
    */
   public void setEnergiaOtros(long _energiaOtros) {
      this.energiaOtros = _energiaOtros;
      energiaOtrosModified = true;
      energiaOtrosNull = false;
   }

   public void setNullEnergiaOtros() {
      this.energiaOtros = 0;
      energiaOtrosModified = true;
      energiaOtrosNull = true;
   }


   public static double sumEnergiaOtros(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ENERGIA_OTROS");
   }


   public boolean isNullEnergiaOtros() {
      return energiaOtrosNull;
   }


   /**
    * Getter of the property <tt>saldo</tt>
    * @return Returns the saldo.
    */
   public long getSaldo() {
      // Returns 0 for a NULL column; isNullSaldo tells the two cases apart.
      return saldo;
   }


   /**
    * Setter of the property <tt>saldo</tt>
    * @param _saldo The saldo to set.
    */
   public void setSaldo(long _saldo) {
      this.saldo = _saldo;
      saldoModified = true;
      saldoNull = false;
   }

   public void setNullSaldo() {
      this.saldo = 0;
      saldoModified = true;
      saldoNull = true;
   }


   public static double sumSaldo(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "SALDO");
   }


   public boolean isNullSaldo() {
      return saldoNull;
   }


   /**
    * Getter of the property <tt>fecHorCreacion</tt>
    * @return Returns the fecHorCreacion.
    */
   public Date getFecHorCreacion() {
      return fecHorCreacion;
   }


   /**
    * Setter of the property <tt>fecHorCreacion</tt>
    * @param _fecHorCreacion The fecHorCreacion to set.
    */
   public void setFecHorCreacion(Date _fecHorCreacion) {
      // Like setFechaAcuerdo, this routes the value through simpleDateWithoutTime. Use
      // setFecHorCreacionExtended to keep the argument exactly as given.
      this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
      fecHorCreacionModified = true;
      fecHorCreacionNull = fecHorCreacion == null;
   }

   public void setFecHorCreacionExtended(Date _fecHorCreacion) {
      this.fecHorCreacion = _fecHorCreacion;
      fecHorCreacionModified = true;
      fecHorCreacionNull = fecHorCreacion == null;
   }


   public void setNullFecHorCreacion() {
      this.fecHorCreacion = null;
      fecHorCreacionModified = true;
      fecHorCreacionNull = true;
   }


   public boolean isNullFecHorCreacion() {
      return fecHorCreacionNull;
   }


   /**
    * Getter of the property <tt>programaAct</tt>
    * @return Returns the programaAct.
    */
   public String getProgramaAct() {
      // Has the same empty-string mapping as getCodUsuarioAct for NULL and for the literal text
      // "null".
      if (this.programaAct == null) return "";
      if (this.programaAct.equals("null")) return "";
      return programaAct;
   }


   /**
    * Setter of the property <tt>programaAct</tt>
    * @param _programaAct The programaAct to set.
    */
   public void setProgramaAct(String _programaAct) {
      this.programaAct = _programaAct;
      programaActModified = true;
      programaActNull = programaAct == null;
   }


   public void setNullProgramaAct() {
      this.programaAct = null;
      programaActModified = true;
      programaActNull = true;
   }


   public boolean isNullProgramaAct() {
      return programaActNull;
   }


   /**
    * Getter of the property <tt>automatico</tt>
    * @return Returns the automatico.
    */
   public long getAutomatico() {
      // A plain long column; its range is not checked anywhere here.
      return automatico;
   }


   /**
    * Setter of the property <tt>automatico</tt>
    * @param _automatico The automatico to set.
    */
   public void setAutomatico(long _automatico) {
      this.automatico = _automatico;
      automaticoModified = true;
      automaticoNull = false;
   }

   public void setNullAutomatico() {
      this.automatico = 0;
      automaticoModified = true;
      automaticoNull = true;
   }


   public static double sumAutomatico(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "AUTOMATICO");
   }


   public boolean isNullAutomatico() {
      return automaticoNull;
   }


   /**
    * Getter of the property <tt>brs0</tt>
    * @return Returns the brs0.
    */
   public long getBrs0() {
      return brs0;
   }


   /**
    * Setter of the property <tt>brs0</tt>
    * @param _brs0 The brs0 to set.
    */
   public void setBrs0(long _brs0) {
      this.brs0 = _brs0;
      brs0Modified = true;
      brs0Null = false;
   }

   public void setNullBrs0() {
      this.brs0 = 0;
      brs0Modified = true;
      brs0Null = true;
   }


   /**
    * The BRS and SALDO_BRS sum helpers differ only in the fixed column name they pass to
    * sumByCriteria.
    */
   public static double sumBrs0(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "BRS_0");
   }


   public boolean isNullBrs0() {
      return brs0Null;
   }


   /**
    * Getter of the property <tt>brs1</tt>
    * @return Returns the brs1.
    */
   public long getBrs1() {
      return brs1;
   }


   /**
    * Setter of the property <tt>brs1</tt>
    * @param _brs1 The brs1 to set.
    */
   public void setBrs1(long _brs1) {
      this.brs1 = _brs1;
      brs1Modified = true;
      brs1Null = false;
   }

   public void setNullBrs1() {
      this.brs1 = 0;
      brs1Modified = true;
      brs1Null = true;
   }


   public static double sumBrs1(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "BRS_1");
   }


   public boolean isNullBrs1() {
      return brs1Null;
   }


   /**
    * Getter of the property <tt>brs2</tt>
    * @return Returns the brs2.
    */
   public long getBrs2() {
      return brs2;
   }


   /**
    * Setter of the property <tt>brs2</tt>
    * @param _brs2 The brs2 to set.
    */
   public void setBrs2(long _brs2) {
      this.brs2 = _brs2;
      brs2Modified = true;
      brs2Null = false;
   }

   public void setNullBrs2() {
      this.brs2 = 0;
      brs2Modified = true;
      brs2Null = true;
   }


   public static double sumBrs2(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "BRS_2");
   }


   public boolean isNullBrs2() {
      return brs2Null;
   }


   /**
    * Getter of the property <tt>saldoBrs0</tt>
    * @return Returns the saldoBrs0.
    */
   public long getSaldoBrs0() {
      return saldoBrs0;
   }


   /**
    * Setter of the property <tt>saldoBrs0</tt>
    * @param _saldoBrs0 The saldoBrs0 to set.
    */
   public void setSaldoBrs0(long _saldoBrs0) {
      this.saldoBrs0 = _saldoBrs0;
      saldoBrs0Modified = true;
      saldoBrs0Null = false;
   }

   public void setNullSaldoBrs0() {
      this.saldoBrs0 = 0;
      saldoBrs0Modified = true;
      saldoBrs0Null = true;
   }


   public static double sumSaldoBrs0(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "SALDO_BRS_0");
   }


   public boolean isNullSaldoBrs0() {
      return saldoBrs0Null;
   }


   /**
    * Getter of the property <tt>saldoBrs1</tt>
    * @return Returns the saldoBrs1.
    */
   public long getSaldoBrs1() {
      return saldoBrs1;
   }


   /**
    * Setter of the property <tt>saldoBrs1</tt>
    * @param _saldoBrs1 The saldoBrs1 to set.
    */
   public void setSaldoBrs1(long _saldoBrs1) {
      this.saldoBrs1 = _saldoBrs1;
      saldoBrs1Modified = true;
      saldoBrs1Null = false;
   }

   public void setNullSaldoBrs1() {
      this.saldoBrs1 = 0;
      saldoBrs1Modified = true;
      saldoBrs1Null = true;
   }


   public static double sumSaldoBrs1(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "SALDO_BRS_1");
   }


   public boolean isNullSaldoBrs1() {
      return saldoBrs1Null;
   }


   /**
    * Getter of the property <tt>saldoBrs2</tt>
    * @return Returns the saldoBrs2.
    */
   public long getSaldoBrs2() {
      return saldoBrs2;
   }


   /**
    * Setter of the property <tt>saldoBrs2</tt>
    * @param _saldoBrs2 The saldoBrs2 to set.
    */
   public void setSaldoBrs2(long _saldoBrs2) {
      this.saldoBrs2 = _saldoBrs2;
      saldoBrs2Modified = true;
      saldoBrs2Null = false;
   }

   public void setNullSaldoBrs2() {
      this.saldoBrs2 = 0;
      saldoBrs2Modified = true;
      saldoBrs2Null = true;
   }


   public static double sumSaldoBrs2(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "SALDO_BRS_2");
   }


   public boolean isNullSaldoBrs2() {
      return saldoBrs2Null;
   }


   /**
    * Getter of the property <tt>estado</tt>
    * @return Returns the estado.
    */
   public long getEstado() {
      // Returns the raw stored number; this class attaches no meaning to its values.
      return estado;
   }


   /**
    * Setter of the property <tt>estado</tt>
    * @param _estado The estado to set.
    */
   public void setEstado(long _estado) {
      this.estado = _estado;
      estadoModified = true;
      estadoNull = false;
   }

   public void setNullEstado() {
      this.estado = 0;
      estadoModified = true;
      estadoNull = true;
   }


   public static double sumEstado(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection, _where, "ESTADO");
   }


   public boolean isNullEstado() {
      return estadoNull;
   }


   /**
    * Builds a detached duplicate. Every setter and setNull call marks its column modified, so the
    * copy has every flag set, and calling insert on it writes all columns.
    */
   public CenshpGcAcuerdosOper copy() {
      CenshpGcAcuerdosOper newObj = new CenshpGcAcuerdosOper();
      // The null state is carried over explicitly, because calling the value setter would always
      // mark the column non-null.
      if (this.idGcAcuerdoNull) newObj.setNullIdGcAcuerdo();
      else newObj.setIdGcAcuerdo(this.getIdGcAcuerdo());
      // Dates are copied through the Extended setters. These store the same Date object reference
      // rather than reapplying simpleDateWithoutTime.
      if (this.fechaAcuerdoNull) newObj.setNullFechaAcuerdo();
      else newObj.setFechaAcuerdoExtended(this.getFechaAcuerdo());
      if (this.fecHorActNull) newObj.setNullFecHorAct();
      else newObj.setFecHorAct(this.getFecHorAct());
      // This goes through the getter, so a non-null stored text "null" becomes an empty string in
      // the copy.
      if (this.codUsuarioActNull) newObj.setNullCodUsuarioAct();
      else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
      if (this.optimistLockNull) newObj.setNullOptimistLock();
      else newObj.setOptimistLock(this.getOptimistLock());
      if (this.energiaPlantaNull) newObj.setNullEnergiaPlanta();
      else newObj.setEnergiaPlanta(this.getEnergiaPlanta());
      if (this.energiaOtrosNull) newObj.setNullEnergiaOtros();
      else newObj.setEnergiaOtros(this.getEnergiaOtros());
      if (this.saldoNull) newObj.setNullSaldo();
      else newObj.setSaldo(this.getSaldo());
      if (this.fecHorCreacionNull) newObj.setNullFecHorCreacion();
      else newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
      if (this.programaActNull) newObj.setNullProgramaAct();
      else newObj.setProgramaAct(this.getProgramaAct());
      if (this.automaticoNull) newObj.setNullAutomatico();
      else newObj.setAutomatico(this.getAutomatico());
      if (this.brs0Null) newObj.setNullBrs0();
      else newObj.setBrs0(this.getBrs0());
      if (this.brs1Null) newObj.setNullBrs1();
      else newObj.setBrs1(this.getBrs1());
      if (this.brs2Null) newObj.setNullBrs2();
      else newObj.setBrs2(this.getBrs2());
      if (this.saldoBrs0Null) newObj.setNullSaldoBrs0();
      else newObj.setSaldoBrs0(this.getSaldoBrs0());
      if (this.saldoBrs1Null) newObj.setNullSaldoBrs1();
      else newObj.setSaldoBrs1(this.getSaldoBrs1());
      if (this.saldoBrs2Null) newObj.setNullSaldoBrs2();
      else newObj.setSaldoBrs2(this.getSaldoBrs2());
      if (this.estadoNull) newObj.setNullEstado();
      else newObj.setEstado(this.getEstado());
      // The optimistic lock is copied too, so the copy can update or delete the same row version
      // as the original.
      return newObj;
   }


   /**
    * Called after a successful insert, insertAll, update or load. The object then counts as in
    * step with its row, and only later setter calls are written by update.
    */
   protected void resetModifiedFlags() {
      this.idGcAcuerdoModified = false;
      this.fechaAcuerdoModified = false;
      this.fecHorActModified = false;
      this.codUsuarioActModified = false;
      this.optimistLockModified = false;
      this.energiaPlantaModified = false;
      this.energiaOtrosModified = false;
      this.saldoModified = false;
      this.fecHorCreacionModified = false;
      this.programaActModified = false;
      this.automaticoModified = false;
      this.brs0Modified = false;
      this.brs1Modified = false;
      this.brs2Modified = false;
      this.saldoBrs0Modified = false;
      this.saldoBrs1Modified = false;
      this.saldoBrs2Modified = false;
      this.estadoModified = false;
   }


   /**
    * Used after delete so that every column counts as changed. An insert of the same object
    * afterwards then lists all columns.
    */
   protected void setModifiedFlags() {
      this.idGcAcuerdoModified = true;
      this.fechaAcuerdoModified = true;
      this.fecHorActModified = true;
      this.codUsuarioActModified = true;
      this.optimistLockModified = true;
      this.energiaPlantaModified = true;
      this.energiaOtrosModified = true;
      this.saldoModified = true;
      this.fecHorCreacionModified = true;
      this.programaActModified = true;
      this.automaticoModified = true;
      this.brs0Modified = true;
      this.brs1Modified = true;
      this.brs2Modified = true;
      this.saldoBrs0Modified = true;
      this.saldoBrs1Modified = true;
      this.saldoBrs2Modified = true;
      this.estadoModified = true;
   }


   /**
    * Inserts only the modified columns plus OPTIMIST_LOCK; columns left out are filled by the
    * database. For example, after newId and setSaldo(5), the SQL lists
    * "ID_GC_ACUERDO","FEC_HOR_ACT","SALDO","OPTIMIST_LOCK" with four placeholders, bound in that
    * order.
    */
   public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
      StringBuffer strColumns = new StringBuffer(243);
      StringBuffer strValues = new StringBuffer(54);
      // The separator starts as a space and becomes a comma after the first column. The column
      // list and the placeholder list therefore never start with a comma.
      char cFirstTime = ' ';
      // FEC_HOR_ACT is filled with the current time unless the caller already set or cleared it.
      // The setter also marks it modified, so this column is always in the statement.
      if (!this.fecHorActModified) this.setFecHorAct(new Date(java.lang.System.currentTimeMillis()));
      // Column names are double-quoted identifiers here, so they must match the table's stored
      // case exactly.
      if (this.idGcAcuerdoModified) {
         strColumns.append(cFirstTime).append('"').append("ID_GC_ACUERDO").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.fechaAcuerdoModified) {
         strColumns.append(cFirstTime).append('"').append("FECHA_ACUERDO").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.fecHorActModified) {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.codUsuarioActModified) {
         strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.energiaPlantaModified) {
         strColumns.append(cFirstTime).append('"').append("ENERGIA_PLANTA").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.energiaOtrosModified) {
         strColumns.append(cFirstTime).append('"').append("ENERGIA_OTROS").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.saldoModified) {
         strColumns.append(cFirstTime).append('"').append("SALDO").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.fecHorCreacionModified) {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_CREACION").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.programaActModified) {
         strColumns.append(cFirstTime).append('"').append("PROGRAMA_ACT").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.automaticoModified) {
         strColumns.append(cFirstTime).append('"').append("AUTOMATICO").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.brs0Modified) {
         strColumns.append(cFirstTime).append('"').append("BRS_0").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.brs1Modified) {
         strColumns.append(cFirstTime).append('"').append("BRS_1").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.brs2Modified) {
         strColumns.append(cFirstTime).append('"').append("BRS_2").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.saldoBrs0Modified) {
         strColumns.append(cFirstTime).append('"').append("SALDO_BRS_0").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.saldoBrs1Modified) {
         strColumns.append(cFirstTime).append('"').append("SALDO_BRS_1").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.saldoBrs2Modified) {
         strColumns.append(cFirstTime).append('"').append("SALDO_BRS_2").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      if (this.estadoModified) {
         strColumns.append(cFirstTime).append('"').append("ESTADO").append('"');
		   strValues.append(cFirstTime).append('?');
         cFirstTime = ',';
      }
      // OPTIMIST_LOCK is appended without checking its flags. Its value is fixed at 1 below,
      // whatever the object held.
      strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
      cFirstTime = ',';
      // The buffer size is only an initial capacity; StringBuffer grows if the text is longer.
      StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENSHP_GC_ACUERDOS_OPER(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      java.sql.PreparedStatement ps = null;
      // The placeholder index counts up only for the columns chosen above. The bind blocks must
      // test the same flags in the same order as the column list, or the values land in the wrong
      // columns.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if (this.idGcAcuerdoModified) {
            if (this.idGcAcuerdoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.idGcAcuerdo);
            iIndex++;
         }
         if (this.fechaAcuerdoModified) {
            // Date columns are bound as Timestamps built from getTime, so any time-of-day in the
            // Date is sent along. A null value is bound as SQL DATE NULL.
            if (this.fechaAcuerdoNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaAcuerdo.getTime()));
            iIndex++;
         }
         if (this.fecHorActModified) {
            if (this.fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;
         }
         if (this.codUsuarioActModified) {
            if (this.codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
         }
         if (this.energiaPlantaModified) {
            if (this.energiaPlantaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.energiaPlanta);
            iIndex++;
         }
         if (this.energiaOtrosModified) {
            if (this.energiaOtrosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.energiaOtros);
            iIndex++;
         }
         if (this.saldoModified) {
            if (this.saldoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.saldo);
            iIndex++;
         }
         if (this.fecHorCreacionModified) {
            if (this.fecHorCreacionNull) ps.setNull(iIndex, java.sql.Types.DATE);
            else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;
         }
         if (this.programaActModified) {
            if (this.programaActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else ps.setString(iIndex, this.programaAct);
            iIndex++;
         }
         if (this.automaticoModified) {
            if (this.automaticoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.automatico);
            iIndex++;
         }
         if (this.brs0Modified) {
            if (this.brs0Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.brs0);
            iIndex++;
         }
         if (this.brs1Modified) {
            if (this.brs1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.brs1);
            iIndex++;
         }
         if (this.brs2Modified) {
            if (this.brs2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.brs2);
            iIndex++;
         }
         if (this.saldoBrs0Modified) {
            if (this.saldoBrs0Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.saldoBrs0);
            iIndex++;
         }
         if (this.saldoBrs1Modified) {
            if (this.saldoBrs1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.saldoBrs1);
            iIndex++;
         }
         if (this.saldoBrs2Modified) {
            if (this.saldoBrs2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.saldoBrs2);
            iIndex++;
         }
         if (this.estadoModified) {
            if (this.estadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else ps.setLong(iIndex, this.estado);
            iIndex++;
         }
         // After the last modified column, iIndex points at the OPTIMIST_LOCK placeholder, so the
         // new row always starts at version 1.
         ps.setLong(iIndex, 1);
         // The object takes version 1 before the statement runs. If executeUpdate throws, the
         // object keeps lock 1 and its modified flags.
         setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         // The statement is closed even when binding or execution throws; the exception still
         // reaches the caller.
         if (ps != null) ps.close();
      }
      // Reached only after a successful insert; the method returns true or throws, never false.
      resetModifiedFlags();
      return true;
   }


   /**
    * Writes all eighteen columns with the fixed SQL_INSERT_ALL. Unlike insert, it ignores the
    * modified flags and does not fill FEC_HOR_ACT with the current time, so a null field is stored
    * as NULL.
    */
   public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
      java.sql.PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(CenshpGcAcuerdosOper.SQL_INSERT_ALL);
         // Bind order follows SQL_INSERT_ALL one column at a time; the index reaches 18 at
         // OPTIMIST_LOCK.
         if (this.idGcAcuerdoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.idGcAcuerdo);
         iIndex++;
         if (this.fechaAcuerdoNull) ps.setNull(iIndex, java.sql.Types.DATE);
         else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaAcuerdo.getTime()));
         iIndex++;
         if (this.fecHorActNull) ps.setNull(iIndex, java.sql.Types.DATE);
         else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
         iIndex++;
         if (this.codUsuarioActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
         else ps.setString(iIndex, this.codUsuarioAct);
         iIndex++;
         if (this.energiaPlantaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.energiaPlanta);
         iIndex++;
         if (this.energiaOtrosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.energiaOtros);
         iIndex++;
         if (this.saldoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.saldo);
         iIndex++;
         if (this.fecHorCreacionNull) ps.setNull(iIndex, java.sql.Types.DATE);
         else ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
         iIndex++;
         if (this.programaActNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
         else ps.setString(iIndex, this.programaAct);
         iIndex++;
         if (this.automaticoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.automatico);
         iIndex++;
         if (this.brs0Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.brs0);
         iIndex++;
         if (this.brs1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.brs1);
         iIndex++;
         if (this.brs2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.brs2);
         iIndex++;
         if (this.saldoBrs0Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.saldoBrs0);
         iIndex++;
         if (this.saldoBrs1Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.saldoBrs1);
         iIndex++;
         if (this.saldoBrs2Null) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.saldoBrs2);
         iIndex++;
         if (this.estadoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
         else ps.setLong(iIndex, this.estado);
         iIndex++;
         // The version is fixed at 1, as in insert.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         ps.executeUpdate();
      } finally {
         if (ps != null) ps.close();
      }
      // Clears the flags, so a following update writes only what changes from here on, plus
      // FEC_HOR_ACT.
      resetModifiedFlags();
      return true;
   }


   /**
    * Updates the modified columns of the row that has this object's key and current lock, and
    * advances the lock. For example, with lock 7 and only setSaldo called, the SQL is SET
    * FEC_HOR_ACT=?,SALDO=?,OPTIMIST_LOCK=? WHERE ID_GC_ACUERDO=? AND OPTIMIST_LOCK=?, bound as
    * now, saldo, 8, id, 7.
    */
   public boolean update(java.sql.Connection _connection)  throws java.sql.SQLException, GcgcCorruptedRegisterException {
      StringBuffer strSet = new StringBuffer(279);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      // Default used only if the lock step below is skipped; it is always overwritten before
      // binding.
      long lNextOptimistLock = 1;
      // As in insert, the update time is stamped unless the caller already touched FEC_HOR_ACT, so
      // FEC_HOR_ACT is always in the SET list.
      if (!this.fecHorActModified) this.setFecHorAct(new Date(java.lang.System.currentTimeMillis()));
      // SET entries use bare column names, unlike the quoted names in insert.
      if (this.idGcAcuerdoModified) {
         strSet.append(cFirstTime).append("ID_GC_ACUERDO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.fechaAcuerdoModified) {
         strSet.append(cFirstTime).append("FECHA_ACUERDO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.fecHorActModified) {
         strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.codUsuarioActModified) {
         strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.energiaPlantaModified) {
         strSet.append(cFirstTime).append("ENERGIA_PLANTA").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.energiaOtrosModified) {
         strSet.append(cFirstTime).append("ENERGIA_OTROS").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.saldoModified) {
         strSet.append(cFirstTime).append("SALDO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.fecHorCreacionModified) {
         strSet.append(cFirstTime).append("FEC_HOR_CREACION").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.programaActModified) {
         strSet.append(cFirstTime).append("PROGRAMA_ACT").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.automaticoModified) {
         strSet.append(cFirstTime).append("AUTOMATICO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.brs0Modified) {
         strSet.append(cFirstTime).append("BRS_0").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.brs1Modified) {
         strSet.append(cFirstTime).append("BRS_1").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.brs2Modified) {
         strSet.append(cFirstTime).append("BRS_2").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.saldoBrs0Modified) {
         strSet.append(cFirstTime).append("SALDO_BRS_0").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.saldoBrs1Modified) {
         strSet.append(cFirstTime).append("SALDO_BRS_1").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.saldoBrs2Modified) {
         strSet.append(cFirstTime).append("SALDO_BRS_2").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (this.estadoModified) {
         strSet.append(cFirstTime).append("ESTADO").append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      // The new version goes last in the SET list. Its placeholder comes right after the modified
      // columns, which fixes the bind position used below.
      strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
      // Because of the FEC_HOR_ACT stamping above, at least one column is always marked, so this
      // test passes on every call as the code stands.
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(77 + strSet.length());
         strSentence.append("UPDATE CENSHP_GC_ACUERDOS_OPER SET ");
         strSentence.append(strSet);
         // The key and the old version form the match condition. A row changed by another writer
         // since the load no longer has this version and is not touched.
         strSentence.append(" WHERE ID_GC_ACUERDO=? AND OPTIMIST_LOCK=?");
         java.sql.PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            // These bind blocks must keep the same flag tests and order as the SET list above, so
            // each value reaches its own placeholder.
            if (this.idGcAcuerdoModified) {
               if (this.idGcAcuerdoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.idGcAcuerdo);
               iIndex++;
            }
            if (this.fechaAcuerdoModified) {
               if (this.fechaAcuerdoNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
               else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fechaAcuerdo.getTime()));
               iIndex++;
            }
            if (this.fecHorActModified) {
               if (this.fecHorActNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
               else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
               iIndex++;
            }
            if (this.codUsuarioActModified) {
               if (this.codUsuarioActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               else psUpdate.setString(iIndex, this.codUsuarioAct);
               iIndex++;
            }
            if (this.energiaPlantaModified) {
               if (this.energiaPlantaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.energiaPlanta);
               iIndex++;
            }
            if (this.energiaOtrosModified) {
               if (this.energiaOtrosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.energiaOtros);
               iIndex++;
            }
            if (this.saldoModified) {
               if (this.saldoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.saldo);
               iIndex++;
            }
            if (this.fecHorCreacionModified) {
               if (this.fecHorCreacionNull) psUpdate.setNull(iIndex, java.sql.Types.DATE);
               else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
               iIndex++;
            }
            if (this.programaActModified) {
               if (this.programaActNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               else psUpdate.setString(iIndex, this.programaAct);
               iIndex++;
            }
            if (this.automaticoModified) {
               if (this.automaticoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.automatico);
               iIndex++;
            }
            if (this.brs0Modified) {
               if (this.brs0Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.brs0);
               iIndex++;
            }
            if (this.brs1Modified) {
               if (this.brs1Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.brs1);
               iIndex++;
            }
            if (this.brs2Modified) {
               if (this.brs2Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.brs2);
               iIndex++;
            }
            if (this.saldoBrs0Modified) {
               if (this.saldoBrs0Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.saldoBrs0);
               iIndex++;
            }
            if (this.saldoBrs1Modified) {
               if (this.saldoBrs1Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.saldoBrs1);
               iIndex++;
            }
            if (this.saldoBrs2Modified) {
               if (this.saldoBrs2Null) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.saldoBrs2);
               iIndex++;
            }
            if (this.estadoModified) {
               if (this.estadoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               else psUpdate.setLong(iIndex, this.estado);
               iIndex++;
            }
            // The version cycles from 1 to 99 and then wraps: 7 becomes 8, 98 becomes 99, and 99
            // becomes 1.
            if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
            else lNextOptimistLock = 1;
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            // The key comes from the current field value, after any changes made through
            // setIdGcAcuerdo.
            psUpdate.setLong(iIndex, this.idGcAcuerdo);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            // Zero affected rows means no row had this key with this version: it was deleted, or
            // changed and reversioned, by another writer. The object keeps its old lock and its
            // flags.
            if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_ACUERDOS_OPER");
         } finally {
            if (psUpdate != null) psUpdate.close();
         }
         // The new version is stored only after the row was really updated, so the next update
         // matches what the database now holds.
         this.setOptimistLock(lNextOptimistLock);
         // This setter call marks OPTIMIST_LOCK modified, and resetModifiedFlags after it clears
         // that flag again. The object ends with no modified flags.
         this.resetModifiedFlags();
      }
      // Also returns true when nothing was executed; a failure surfaces only as an exception.
      return true;
   }


   /**
    * Deletes the row only if both the key and the held version still match; otherwise it throws
    * and leaves the object as it was.
    */
   public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
      java.sql.PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(CenshpGcAcuerdosOper.SQL_DELETE);
         // Only the key and lock are bound; the null flags are not consulted, so a null key binds
         // 0.
         ps.setLong(iIndex, this.idGcAcuerdo);
         iIndex++;
         ps.setLong(iIndex, this.optimistLock);
         // Zero rows means the row is gone or its version has moved on since this object last read
         // or wrote it.
         if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_ACUERDOS_OPER");
      } finally {
         if (ps != null) ps.close();
      }
      // Marks every column modified, so the same object can be inserted again with all its values.
      this.setModifiedFlags();
      return true;
   }


   /**
    * Returns the row with the given key, or null when none exists. The returned object has no
    * modified flags.
    */
   public static CenshpGcAcuerdosOper read(Connection _connection,long _idGcAcuerdo) throws SQLException {
      CenshpGcAcuerdosOper refCenshpGcAcuerdosOper = new CenshpGcAcuerdosOper();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(CenshpGcAcuerdosOper.SQL_READ);
      ps.setLong(iIndex, _idGcAcuerdo);
      iIndex++;
      ResultSet rs = ps.executeQuery();
      // Only the first row is used; the key is expected to match at most one row.
      if (rs.next()) {
         refCenshpGcAcuerdosOper.loadResultSet(rs);
      } else refCenshpGcAcuerdosOper = null;
      // Closing the statement also closes its result set, as JDBC defines.
      ps.close();
      return refCenshpGcAcuerdosOper;
   }


   /**
    * Copies the current row of an open result set into this object by column name; it does not
    * move the cursor. All eighteen columns must be present, as SELECT * provides.
    */
   public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {
      // Each read is followed at once by wasNull. A primitive getter returns 0 for NULL, so this
      // call is the only way to see SQL NULL.
      this.idGcAcuerdo = _rs.getLong("ID_GC_ACUERDO");
      this.idGcAcuerdoNull = _rs.wasNull();
      // getDate is called twice for a non-null value. wasNull on the next line then refers to the
      // second call, which read the same column, so the flag stays correct.
      if (_rs.getDate("FECHA_ACUERDO") != null) fechaAcuerdo = new Date(_rs.getDate("FECHA_ACUERDO").getTime()); else fechaAcuerdo = null;
      // The loaded Date is a new object built from getTime, not the instance returned by the
      // driver.
      this.fechaAcuerdoNull = _rs.wasNull();
      if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
      this.fecHorActNull = _rs.wasNull();
      // Strings are kept exactly as read, including a literal "null", which the getter later shows
      // as empty.
      this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      this.codUsuarioActNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull = _rs.wasNull();
      this.energiaPlanta = _rs.getLong("ENERGIA_PLANTA");
      this.energiaPlantaNull = _rs.wasNull();
      this.energiaOtros = _rs.getLong("ENERGIA_OTROS");
      this.energiaOtrosNull = _rs.wasNull();
      this.saldo = _rs.getLong("SALDO");
      this.saldoNull = _rs.wasNull();
      if (_rs.getDate("FEC_HOR_CREACION") != null) fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime()); else fecHorCreacion = null;
      this.fecHorCreacionNull = _rs.wasNull();
      this.programaAct = _rs.getString("PROGRAMA_ACT");
      this.programaActNull = _rs.wasNull();
      this.automatico = _rs.getLong("AUTOMATICO");
      this.automaticoNull = _rs.wasNull();
      this.brs0 = _rs.getLong("BRS_0");
      this.brs0Null = _rs.wasNull();
      this.brs1 = _rs.getLong("BRS_1");
      this.brs1Null = _rs.wasNull();
      this.brs2 = _rs.getLong("BRS_2");
      this.brs2Null = _rs.wasNull();
      this.saldoBrs0 = _rs.getLong("SALDO_BRS_0");
      this.saldoBrs0Null = _rs.wasNull();
      this.saldoBrs1 = _rs.getLong("SALDO_BRS_1");
      this.saldoBrs1Null = _rs.wasNull();
      this.saldoBrs2 = _rs.getLong("SALDO_BRS_2");
      this.saldoBrs2Null = _rs.wasNull();
      this.estado = _rs.getLong("ESTADO");
      this.estadoNull = _rs.wasNull();
      // Loaded values count as unchanged, so a later update sends only what the caller changes
      // afterwards, plus the FEC_HOR_ACT stamp.
      this.resetModifiedFlags();
   }


   /**
    * Loads every matching row into memory at once. _where and _sort are pasted into the SQL text
    * as given, so they must be valid SQL fragments, without the WHERE and ORDER BY keywords.
    */
   public static Vector search(Connection _connection,String _where,String _sort) throws java.sql.SQLException {
      String query = "SELECT * FROM CENSHP_GC_ACUERDOS_OPER ";
      // A null, empty or all-blank condition means no WHERE clause, so every row of the table is
      // returned.
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      // The sort text is also skipped when null or blank, and then the row order is whatever the
      // database returns.
      if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The Vector is empty, never null, when no row matches.
      Vector<CenshpGcAcuerdosOper> myCenshpGcAcuerdosOperes = new Vector<CenshpGcAcuerdosOper>();
      while (ls_rs.next()) {
         CenshpGcAcuerdosOper myCenshpGcAcuerdosOper = new CenshpGcAcuerdosOper();
         myCenshpGcAcuerdosOper.loadResultSet(ls_rs);
         myCenshpGcAcuerdosOperes.addElement(myCenshpGcAcuerdosOper);
      }
      // The cursor and statement are closed after the loop. If a row fails to load, the exception
      // leaves the loop before these calls.
      ls_rs.close();
      myStatement.close();
      return myCenshpGcAcuerdosOperes;
   }


   /**
    * Builds the same query as search but returns rows one at a time. The statement stays open, so
    * the caller must call close on the iterator to release it.
    */
   public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws java.sql.SQLException {
      String query = "SELECT * FROM CENSHP_GC_ACUERDOS_OPER ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // The iterator takes ownership of the result set; its close method also closes the statement
      // found through the result set.
      ISQLIterator itCenshpGcAcuerdosOperes = new SQLIterator(ls_rs);
      return itCenshpGcAcuerdosOperes;
   }


   /**
    * Counts the matching rows; the _where rules of search apply.
    */
   public static long countByCriteria(Connection _connection,String _where) throws java.sql.SQLException {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_ACUERDOS_OPER ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // COUNT always yields exactly one row, so the result of next is not checked.
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }


   /**
    * Works for the numeric columns named by the public sum wrappers. SUM over no rows gives NULL,
    * which getDouble returns as 0.0, so a sum of 0.0 can also mean no matching rows.
    */
   private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {
      // The column name is pasted in as SQL text, which is why only fixed names from this class
      // are passed.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_ACUERDOS_OPER ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      // The result is a double even though the columns hold longs.
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }


   /**
    * Applies an aggregate named by _function to one column and returns a plain Java value. The
    * result is null when the aggregate is NULL, for example MAX over no rows.
    */
   private static Object functionByCriteria(Connection _connection,String _where, String _columnName,String _function) throws java.sql.SQLException {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_ACUERDOS_OPER ";
      if (_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      // Aggregates always return one row, but the check keeps the method safe and makes the
      // default result null.
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         // Numeric results arriving as BigDecimal become Double, and Timestamps become
         // java.sql.Date. For example, MAX(SALDO) returning BigDecimal 12 comes back as Double
         // 12.0. Other types pass through unchanged.
         if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }


   /**
    * Takes any column name, so the result can be a Double, a Date, a String or null, depending on
    * the column and the driver.
    */
   public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }


   /**
    * Same conversion rules as maxByCriteria, using MIN.
    */
   public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }


   /**
    * Assigns a key from sequence CENSHP_SEQ_GC_ACUERDOS_OPER through the shared default generator.
    * Because it uses the setter, the key is marked modified, and a later insert includes
    * ID_GC_ACUERDO.
    */
   public void newId(Connection _connection) throws java.sql.SQLException {
      // The class name is passed along with the sequence name and connection; how the generator
      // uses it is up to SequenceGeneratorManager.
      this.setIdGcAcuerdo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSHP_SEQ_GC_ACUERDOS_OPER", this.getClass().getName(), _connection));
   }


   /**
    * Variant for callers without a connection: it borrows one from the shared Pool only for the
    * length of the sequence call.
    */
   public void newId() throws java.sql.SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         newId(conn);
      } finally {
         // The connection goes back to the pool even when getting the sequence value throws.
         if (conn != null) refPool.freeConnection(conn);
      }
   }



   /**
    * Walks a result set lazily, building one object for each row. It reads ahead one row so that
    * hasNext can answer without moving the cursor.
    */
   protected static class SQLIterator implements ISQLIterator {

      ResultSet rs;
      /**
       * True while the cursor is on a row that next has not yet returned.
       */
      boolean ne;

      public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
         this.rs = _rs;
         // Moves to the first row at once, so an empty result gives hasNext false from the start.
         ne = rs.next();
      }

      public boolean hasNext() throws java.sql.SQLException {
         return ne;
      }

      /**
       * Loads the current row before advancing the cursor; swapping these two steps would skip the
       * first row. Throws NoSuchElementException once the rows are used up.
       */
      public Object next() throws java.sql.SQLException {
         if (this.hasNext()) {
            CenshpGcAcuerdosOper myCenshpGcAcuerdosOper = new CenshpGcAcuerdosOper();
            myCenshpGcAcuerdosOper.loadResultSet(this.rs);
            // Read-ahead for the following call; after the last row this stores false.
            ne = rs.next();
            return myCenshpGcAcuerdosOper;
         } else throw new NoSuchElementException();
      }

      /**
       * The statement is fetched from the result set before the result set is closed, then closed
       * last. This releases what searchIterator left open.
       */
      public void close() throws java.sql.SQLException {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }

}
