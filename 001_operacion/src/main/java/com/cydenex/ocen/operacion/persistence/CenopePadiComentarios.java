/*
 * Maps rows of the table CENOPE_PADI_COMENTARIOS to objects with eight columns, and reads,
 * inserts, updates and deletes them over a JDBC connection that the caller supplies. Two byte
 * masks drive the writes. Each column has one bit in a null mask and one in a modified mask; the
 * setters keep these bits, and insert and update read them to choose which columns and
 * placeholders to emit and in what order. Rows come back through read, search or a lazy iterator,
 * and all three fill objects through loadResultSet, which clears the modified mask so that only
 * later changes are written. An OPTIMIST_LOCK column is written as 1 on insert and advanced on
 * update; it must match on update and delete, or those methods throw
 * GcgcCorruptedRegisterException.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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
 * One instance mirrors one row. The static methods run queries over the whole table using WHERE
 * and ORDER BY text supplied by the caller.
 */
public class CenopePadiComentarios{

    /**
     * Data Access Object (DAO) constructor.
     */
    public CenopePadiComentarios () {
    }
    /**
     * INSERT sentence of underlying table.
     */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_PADI_COMENTARIOS(ID_PADI_COMENTARIOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,FEC_HOR_COMENTARIO_TS,COD_USU_COMENTARIO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /**
     * DELETE sentence of underlying table.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_PADI_COMENTARIOS WHERE ID_PADI_COMENTARIOS=? AND OPTIMIST_LOCK=?";

    /**
     * SELECT sentence of underlying table.
     */
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_PADI_COMENTARIOS WHERE ID_PADI_COMENTARIOS=?";

    // ATTRIBUTES
    // =======================================
    
    private long idPadiComentarios;
    private String codUsuarioAct;
    /**
     * Holds either the result of setFecHorAct or the full value given to setFecHorActExtended.
     * Writes bind it as a Timestamp, so whatever time part it carries reaches the database.
     */
    private Date fecHorAct;
    /**
     * Version counter compared in the WHERE of update and delete. After an insert it runs 1, 2, …
     * 99 through successive updates and then wraps back to 1.
     */
    private long optimistLock;
    private String codNodoAsociado;
    private Timestamp fecHorComentarioTs;
    private String codUsuComentario;
    private String desComentario;

    /**
     * Null mask with one bit per column: 0x01 id, 0x02 COD_USUARIO_ACT, 0x04 FEC_HOR_ACT, 0x08
     * OPTIMIST_LOCK, 0x10 COD_NODO_ASOCIADO, 0x20 FEC_HOR_COMENTARIO_TS, 0x40 COD_USU_COMENTARIO,
     * 0x80 DES_COMENTARIO. Starting at -1 sets all eight bits, so a new object treats every column
     * as NULL until a setter clears its bit. The byte has no room for a ninth column.
     */
    private byte __flagsNul = (byte) -1;
    /**
     * Modified mask with the same bit layout. It starts empty and every setter and setNull method
     * sets its bit. resetModifiedFlags clears it after a successful write or load, and insert and
     * update read it to pick columns.
     */
    private byte __flagsMod = (byte) 0;

    // #################################
    // #################################
    // #################################
    // GETTERS AND SETTER
    // #################################
    // #################################
    // #################################
    // ID_PADI_COMENTARIOS
    // ##########################

  /**
   * Getter for IdPadiComentarios
   * @return idPadiComentarios (0 if NULL)
   */
    public long getIdPadiComentarios () {
        // A NULL id reads as 0; only isNullIdPadiComentarios tells it apart from a stored 0.
        return idPadiComentarios;
    }

    /**
     * Setter for IdPadiComentarios (DIRTY)
     * @param _idPadiComentarios to set
     */
    public void setIdPadiComentarios (long _idPadiComentarios) {
        idPadiComentarios = _idPadiComentarios;
        // A primitive cannot hold null, so this setter always clears the null bit; only
        // setNullIdPadiComentarios sets it.
        this.__flagsMod |= 0x00000001;
        this.__flagsNul &=  ~0x00000001;
    }

    /**
    * Sets the IdPadiComentarios value to NULL
    */
    public void setNullIdPadiComentarios () {
        // The 0 only fills the field; the null bit makes insert, insertAll and update bind SQL
        // NULL instead.
        idPadiComentarios = 0;
        this.__flagsMod |= 0x00000001;
        this.__flagsNul |= 0x00000001;
    }

  // SUM method
  // ***********

    public static double sumIdPadiComentarios (Connection _connection, String _where)
      throws SQLException {
      // Sums this column over the rows that match _where; see sumByCriteria for what an empty
      // match returns.
      return sumByCriteria ( _connection, _where, "ID_PADI_COMENTARIOS");
    }

  /**
   * Getter for IdPadiComentarios is NULL
   * @return isNull
   */
    public boolean isNullIdPadiComentarios () {
        return (this.__flagsNul & 0x00000001) != 0;
    }

    // ##########################
    // COD_USUARIO_ACT
    // ##########################

  /**
   * Getter for CodUsuarioAct
   * @return codUsuarioAct (empty if NULL)
   */
    public String getCodUsuarioAct () {
        // A Java null and the literal text "null" both read back as an empty string, so callers
        // can't tell them from a stored empty value. isNullCodUsuarioAct checks only the null bit,
        // which stays clear for the text "null".
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals ("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Setter for CodUsuarioAct (DIRTY)
     * @param _codUsuarioAct to set
     */
    public void setCodUsuarioAct (String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        this.__flagsMod |= 0x00000002;
        // Passing null has the same effect on the masks as setNullCodUsuarioAct, because the null
        // bit follows the new value. The byte cast is needed because the conditional expression is
        // computed as an int.
        this.__flagsNul = (byte) (codUsuarioAct == null ? this.__flagsNul | 0x00000002 : this.__flagsNul &  ~0x00000002);
    }

    /**
    * Sets the CodUsuarioAct value to NULL
    */
    public void setNullCodUsuarioAct () {
        codUsuarioAct = null;
        this.__flagsMod |= 0x00000002;
        this.__flagsNul |= 0x00000002;
    }

  /**
   * Getter for CodUsuarioAct is NULL
   * @return isNull
   */
    public boolean isNullCodUsuarioAct () {
        return (this.__flagsNul & 0x00000002) != 0;
    }

    // ##########################
    // FEC_HOR_ACT
    // ##########################

  /**
   * Getter for FecHorAct
   * @return fecHorAct (null if NULL)
   */
    public Date getFecHorAct () {
        return fecHorAct;
    }

    /**
     * Setter for FecHorAct (DIRTY)
     * @param _fecHorAct to set
     */
    public void setFecHorAct (Date _fecHorAct) {
        // The null test runs on the value returned by SQLLanguageHelper.simpleDateWithoutTime, so
        // the null bit follows that result rather than the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.__flagsMod |= 0x00000004;
        this.__flagsNul = (byte) (fecHorAct == null ? this.__flagsNul | 0x00000004 : this.__flagsNul &  ~0x00000004);
    }

    /**
     * Setter for FecHorAct (DIRTY) without removing time
     * @param _fecHorAct to set
     */
    public void setFecHorActExtended (Date _fecHorAct) {
        // Keeps the argument unchanged. copy uses this setter, so a copy keeps whatever time part
        // the source holds.
        fecHorAct = _fecHorAct;
        this.__flagsMod |= 0x00000004;
        this.__flagsNul = (byte) (fecHorAct == null ? this.__flagsNul | 0x00000004 : this.__flagsNul &  ~0x00000004);
    }


    /**
    * Sets the FecHorAct value to NULL
    */
    public void setNullFecHorAct () {
        fecHorAct = null;
        this.__flagsMod |= 0x00000004;
        this.__flagsNul |= 0x00000004;
    }

  /**
   * Getter for FecHorAct is NULL
   * @return isNull
   */
    public boolean isNullFecHorAct () {
        return (this.__flagsNul & 0x00000004) != 0;
    }

    // ##########################
    // OPTIMIST_LOCK
    // ##########################

  /**
   * Getter for OptimistLock
   * @return optimistLock (0 if NULL)
   */
    public long getOptimistLock () {
        return optimistLock;
    }

    /**
     * Setter for OptimistLock (DIRTY)
     * @param _optimistLock to set
     */
    public void setOptimistLock (long _optimistLock) {
        // insert, insertAll and update overwrite this value. It must equal the row's current lock
        // for update and delete to match a row.
        optimistLock = _optimistLock;
        this.__flagsMod |= 0x00000008;
        this.__flagsNul &=  ~0x00000008;
    }

    /**
    * Sets the OptimistLock value to NULL
    */
    public void setNullOptimistLock () {
        optimistLock = 0;
        this.__flagsMod |= 0x00000008;
        this.__flagsNul |= 0x00000008;
    }

  // SUM method
  // ***********

    public static double sumOptimistLock (Connection _connection, String _where)
      throws SQLException {
      return sumByCriteria ( _connection, _where, "OPTIMIST_LOCK");
    }

  /**
   * Getter for OptimistLock is NULL
   * @return isNull
   */
    public boolean isNullOptimistLock () {
        return (this.__flagsNul & 0x00000008) != 0;
    }

    // ##########################
    // COD_NODO_ASOCIADO
    // ##########################

  /**
   * Getter for CodNodoAsociado
   * @return codNodoAsociado (empty if NULL)
   */
    public String getCodNodoAsociado () {
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals ("null")) {
            return "";
        }
        return codNodoAsociado;
    }

    /**
     * Setter for CodNodoAsociado (DIRTY)
     * @param _codNodoAsociado to set
     */
    public void setCodNodoAsociado (String _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        this.__flagsMod |= 0x00000010;
        this.__flagsNul = (byte) (codNodoAsociado == null ? this.__flagsNul | 0x00000010 : this.__flagsNul &  ~0x00000010);
    }

    /**
    * Sets the CodNodoAsociado value to NULL
    */
    public void setNullCodNodoAsociado () {
        codNodoAsociado = null;
        this.__flagsMod |= 0x00000010;
        this.__flagsNul |= 0x00000010;
    }

  /**
   * Getter for CodNodoAsociado is NULL
   * @return isNull
   */
    public boolean isNullCodNodoAsociado () {
        return (this.__flagsNul & 0x00000010) != 0;
    }

    // ##########################
    // FEC_HOR_COMENTARIO_TS
    // ##########################

  /**
   * Getter for FecHorComentarioTs
   * @return fecHorComentarioTs (null if NULL)
   */
    public java.sql.Timestamp getFecHorComentarioTs () {
        return fecHorComentarioTs;
    }

    /**
     * Setter for FecHorComentarioTs (DIRTY)
     * @param _fecHorComentarioTs to set
     */
    public void setFecHorComentarioTs (java.sql.Timestamp _fecHorComentarioTs) {
        // The reference is stored as given; later changes to that Timestamp object show up in this
        // instance.
        fecHorComentarioTs = _fecHorComentarioTs;
        this.__flagsMod |= 0x00000020;
        this.__flagsNul = (byte) (fecHorComentarioTs == null ? this.__flagsNul | 0x00000020 : this.__flagsNul &  ~0x00000020);
    }

    /**
    * Sets the FecHorComentarioTs value to NULL
    */
    public void setNullFecHorComentarioTs () {
        fecHorComentarioTs = null;
        this.__flagsMod |= 0x00000020;
        this.__flagsNul |= 0x00000020;
    }

  /**
   * Getter for FecHorComentarioTs is NULL
   * @return isNull
   */
    public boolean isNullFecHorComentarioTs () {
        return (this.__flagsNul & 0x00000020) != 0;
    }

    // ##########################
    // COD_USU_COMENTARIO
    // ##########################

  /**
   * Getter for CodUsuComentario
   * @return codUsuComentario (empty if NULL)
   */
    public String getCodUsuComentario () {
        if (codUsuComentario == null) {
            return "";
        }
        if (codUsuComentario.equals ("null")) {
            return "";
        }
        return codUsuComentario;
    }

    /**
     * Setter for CodUsuComentario (DIRTY)
     * @param _codUsuComentario to set
     */
    public void setCodUsuComentario (String _codUsuComentario) {
        codUsuComentario = _codUsuComentario;
        this.__flagsMod |= 0x00000040;
        this.__flagsNul = (byte) (codUsuComentario == null ? this.__flagsNul | 0x00000040 : this.__flagsNul &  ~0x00000040);
    }

    /**
    * Sets the CodUsuComentario value to NULL
    */
    public void setNullCodUsuComentario () {
        codUsuComentario = null;
        this.__flagsMod |= 0x00000040;
        this.__flagsNul |= 0x00000040;
    }

  /**
   * Getter for CodUsuComentario is NULL
   * @return isNull
   */
    public boolean isNullCodUsuComentario () {
        return (this.__flagsNul & 0x00000040) != 0;
    }

    // ##########################
    // DES_COMENTARIO
    // ##########################

  /**
   * Getter for DesComentario
   * @return desComentario (empty if NULL)
   */
    public String getDesComentario () {
        if (desComentario == null) {
            return "";
        }
        if (desComentario.equals ("null")) {
            return "";
        }
        return desComentario;
    }

    /**
     * Setter for DesComentario (DIRTY)
     * @param _desComentario to set
     */
    public void setDesComentario (String _desComentario) {
        desComentario = _desComentario;
        this.__flagsMod |= 0x00000080;
        this.__flagsNul = (byte) (desComentario == null ? this.__flagsNul | 0x00000080 : this.__flagsNul &  ~0x00000080);
    }

    /**
    * Sets the DesComentario value to NULL
    */
    public void setNullDesComentario () {
        desComentario = null;
        this.__flagsMod |= 0x00000080;
        this.__flagsNul |= 0x00000080;
    }

  /**
   * Getter for DesComentario is NULL
   * @return isNull
   */
    public boolean isNullDesComentario () {
        return (this.__flagsNul & 0x00000080) != 0;
    }



  /** Copies the current instance.
  *  Creates a new instance of <code>CenopePadiComentarios</code> 
  *  with the same attribute values than the current instance.
  *  @return New instance with the same values of the current instance.
  */
  public CenopePadiComentarios copy()
  {
    // Each column goes through its setter or setNull method. The copy therefore starts with all
    // eight modified bits set and the same null bits, and calling insert on it writes every
    // column.
    CenopePadiComentarios newObj = new CenopePadiComentarios();

    if ((this.__flagsNul & 0x00000001) != 0) {
        newObj.setNullIdPadiComentarios();
    } else {
        newObj.setIdPadiComentarios(this.getIdPadiComentarios());
    }
    if ((this.__flagsNul & 0x00000002) != 0) {
        newObj.setNullCodUsuarioAct();
    } else {
        // The getter's output is copied, so a source value of the text "null" becomes an empty
        // string in the copy.
        newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    }
    if ((this.__flagsNul & 0x00000004) != 0) {
        newObj.setNullFecHorAct();
    } else {
        newObj.setFecHorActExtended(this.getFecHorAct());
    }
    if ((this.__flagsNul & 0x00000008) != 0) {
        newObj.setNullOptimistLock();
    } else {
        newObj.setOptimistLock(this.getOptimistLock());
    }
    if ((this.__flagsNul & 0x00000010) != 0) {
        newObj.setNullCodNodoAsociado();
    } else {
        newObj.setCodNodoAsociado(this.getCodNodoAsociado());
    }
    if ((this.__flagsNul & 0x00000020) != 0) {
        newObj.setNullFecHorComentarioTs();
    } else {
        newObj.setFecHorComentarioTs(this.getFecHorComentarioTs());
    }
    if ((this.__flagsNul & 0x00000040) != 0) {
        newObj.setNullCodUsuComentario();
    } else {
        newObj.setCodUsuComentario(this.getCodUsuComentario());
    }
    if ((this.__flagsNul & 0x00000080) != 0) {
        newObj.setNullDesComentario();
    } else {
        newObj.setDesComentario(this.getDesComentario());
    }


    return newObj;

  }



  
  /* Resets Modified Flags. */
  
  protected void resetModifiedFlags()
  {
    // Clears the eight modified bits one at a time and leaves the null mask as it is.
    __flagsMod &=  ~0x00000001;
    __flagsMod &=  ~0x00000002;
    __flagsMod &=  ~0x00000004;
    __flagsMod &=  ~0x00000008;
    __flagsMod &=  ~0x00000010;
    __flagsMod &=  ~0x00000020;
    __flagsMod &=  ~0x00000040;
    __flagsMod &=  ~0x00000080;
  }
  
  /* Sets all Modified Flags. */
  
  protected void setModifiedFlags()
  {
    // Marks every column for writing. delete calls this so that a later insert sends every column
    // again.
    __flagsMod |= 0x00000001;
    __flagsMod |= 0x00000002;
    __flagsMod |= 0x00000004;
    __flagsMod |= 0x00000008;
    __flagsMod |= 0x00000010;
    __flagsMod |= 0x00000020;
    __flagsMod |= 0x00000040;
    __flagsMod |= 0x00000080;
  }





   /** Writes only modified attributes on the database; OPTIMIST_LOCK is always written as 1. */
  public boolean insert(Connection _connection)
    throws SQLException {
    // The column list and the value list are built in the same bit order as the binding code
    // below. A change to one order must be made in the other too, or values land in the wrong
    // columns.
    StringBuffer strColumns = new StringBuffer(19*8);
    StringBuffer strValues = new StringBuffer(3*8);
    // Separator written before each item: a space for the first, then commas. If only the id was
    // set, the lists come out as ' "ID_PADI_COMENTARIOS","OPTIMIST_LOCK"' and ' ?,?'.
    char cFirstTime = ' ';

    if ((this.__flagsMod & 0x00000001) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("ID_PADI_COMENTARIOS");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    if ((this.__flagsMod & 0x00000002) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("COD_USUARIO_ACT");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    if ((this.__flagsMod & 0x00000004) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("FEC_HOR_ACT");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    // OPTIMIST_LOCK (bit 0x08) has no conditional block here; it is appended unconditionally after
    // the others.
    if ((this.__flagsMod & 0x00000010) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("COD_NODO_ASOCIADO");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    if ((this.__flagsMod & 0x00000020) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("FEC_HOR_COMENTARIO_TS");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    if ((this.__flagsMod & 0x00000040) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("COD_USU_COMENTARIO");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

    if ((this.__flagsMod & 0x00000080) != 0) {
         strColumns.append(cFirstTime);
         strColumns.append('"');strColumns.append ("DES_COMENTARIO");strColumns.append('"');
         strValues.append (cFirstTime);strValues.append ('?');
         cFirstTime = ',';
    }

          // Because this column is always present, an object with no modified column still
          // produces a valid one-column insert.
          strColumns.append(cFirstTime);
          strColumns.append('"');strColumns.append ("OPTIMIST_LOCK");strColumns.append('"');
          strValues.append (cFirstTime);strValues.append ('?');
          cFirstTime = ',';

    // The capacity is only a hint; StringBuffer grows if the estimate is short.
    StringBuffer strSentence = new StringBuffer(35 + 12 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PADI_COMENTARIOS(");strSentence.append(strColumns);strSentence.append(") VALUES (");strSentence.append(strValues);strSentence.append(")");

    PreparedStatement ps = null;
    // Placeholder index. It advances only for columns appended above, so it stays in step with the
    // column list.
    int iIndex = 1;
    
    try {
        ps = _connection.prepareStatement(strSentence.toString());
    

      //PreparedStatements Process

    if ((this.__flagsMod & 0x00000001) != 0) {
         if ((this.__flagsNul & 0x00000001) != 0) {
             ps.setNull (iIndex, java.sql.Types.NUMERIC);
         } else {
             ps.setLong (iIndex, this.idPadiComentarios);
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000002) != 0) {
         if ((this.__flagsNul & 0x00000002) != 0) {
             ps.setNull (iIndex, java.sql.Types.VARCHAR);
         } else {
             ps.setString (iIndex, this.codUsuarioAct);
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000004) != 0) {
         if ((this.__flagsNul & 0x00000004) != 0) {
             ps.setNull (iIndex, java.sql.Types.DATE);
         } else {
             // The date is bound as a Timestamp built from its milliseconds, so any time part it
             // holds is kept.
             ps.setTimestamp (iIndex, new Timestamp(this.fecHorAct.getTime()));
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000010) != 0) {
         if ((this.__flagsNul & 0x00000010) != 0) {
             ps.setNull (iIndex, java.sql.Types.VARCHAR);
         } else {
             ps.setString (iIndex, this.codNodoAsociado);
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000020) != 0) {
         if ((this.__flagsNul & 0x00000020) != 0) {
             ps.setNull (iIndex, java.sql.Types.TIMESTAMP);
         } else {
             ps.setTimestamp (iIndex, this.fecHorComentarioTs);
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000040) != 0) {
         if ((this.__flagsNul & 0x00000040) != 0) {
             ps.setNull (iIndex, java.sql.Types.VARCHAR);
         } else {
             ps.setString (iIndex, this.codUsuComentario);
        }
      iIndex++;
    }
    if ((this.__flagsMod & 0x00000080) != 0) {
         if ((this.__flagsNul & 0x00000080) != 0) {
             ps.setNull (iIndex, java.sql.Types.VARCHAR);
         } else {
             ps.setString (iIndex, this.desComentario);
        }
      iIndex++;
    }

      // The last placeholder always receives 1, whatever optimistLock held before.
      ps.setLong (iIndex, 1);
      iIndex++;
    // The field is set to 1 before the statement runs. If executeUpdate throws, the lock field is
    // already 1 but the modified flags stay set, so a retry builds the same column list.
    this.setOptimistLock (1);
    

      ps.executeUpdate();
    } finally {
        if (ps != null) ps.close();
    }

    // Runs only after success, and also clears bit 0x08, which setOptimistLock has just set.
    this.resetModifiedFlags();
    return true;
  }


  /** Writes all attributes on the database; OPTIMIST_LOCK is always written as 1. */
  public boolean insertAll (Connection _connection)
    throws SQLException {

    PreparedStatement ps = null;
  // declares the insert statement
    int iIndex = 1;
   
    try {
      // Binds all eight columns from the null mask alone, ignoring the modified mask. The order
      // follows SQL_INSERT_ALL: id, COD_USUARIO_ACT, FEC_HOR_ACT, COD_NODO_ASOCIADO,
      // FEC_HOR_COMENTARIO_TS, COD_USU_COMENTARIO, DES_COMENTARIO, OPTIMIST_LOCK.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      //PreparedStatements process

    if ((this.__flagsNul & 0x00000001) != 0) {
        // On a new object every null bit starts set, so columns that were never given a value go
        // in as NULL.
        ps.setNull (iIndex, java.sql.Types.NUMERIC);
    } else {
        ps.setLong (iIndex, this.idPadiComentarios);
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000002) != 0) {
        ps.setNull (iIndex, java.sql.Types.VARCHAR);
    } else {
        ps.setString (iIndex, this.codUsuarioAct);
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000004) != 0) {
        ps.setNull (iIndex, java.sql.Types.DATE);
    } else {
        ps.setTimestamp (iIndex, new Timestamp(this.fecHorAct.getTime()));
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000010) != 0) {
        ps.setNull (iIndex, java.sql.Types.VARCHAR);
    } else {
        ps.setString (iIndex, this.codNodoAsociado);
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000020) != 0) {
        ps.setNull (iIndex, java.sql.Types.TIMESTAMP);
    } else {
        // Unlike insert, this builds a new Timestamp from getTime, which carries whole
        // milliseconds, so nanoseconds finer than a millisecond are not passed on.
        ps.setTimestamp (iIndex, new Timestamp(this.fecHorComentarioTs.getTime()));
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000040) != 0) {
        ps.setNull (iIndex, java.sql.Types.VARCHAR);
    } else {
        ps.setString (iIndex, this.codUsuComentario);
    }
    iIndex++;

    if ((this.__flagsNul & 0x00000080) != 0) {
        ps.setNull (iIndex, java.sql.Types.VARCHAR);
    } else {
        ps.setString (iIndex, this.desComentario);
    }
    iIndex++;

    ps.setLong (iIndex, 1);
    iIndex++;
    this.setOptimistLock (1);
      ps.executeUpdate();


    } finally {
        if (ps != null) ps.close();
    }

    this.resetModifiedFlags();
    return true;
  }


    /**
     * Writes only the modified columns to the row whose ID_PADI_COMENTARIOS and OPTIMIST_LOCK
     * equal the current fields, and advances the lock in both the row and the object. If no column
     * other than the lock is modified, nothing is executed, true is returned and the flags are
     * left unchanged.
     */
    public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
       
    StringBuffer strSet = new StringBuffer(21*8);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Keeps the value 1 when no statement runs; otherwise the advanced lock computed below
    // replaces it.
    long lNextOptimistLock = 1;

    if ((this.__flagsMod & 0x00000001) != 0) {
        strSet.append(cFirstTime);
        // Unlike insert, the column names in the SET list are not quoted.
        strSet.append("ID_PADI_COMENTARIOS");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000002) != 0) {
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000004) != 0) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000010) != 0) {
        strSet.append(cFirstTime);
        strSet.append("COD_NODO_ASOCIADO");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000020) != 0) {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_COMENTARIO_TS");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000040) != 0) {
        strSet.append(cFirstTime);
        strSet.append("COD_USU_COMENTARIO");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

    if ((this.__flagsMod & 0x00000080) != 0) {
        strSet.append(cFirstTime);
        strSet.append("DES_COMENTARIO");strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
    }

          // OPTIMIST_LOCK is always appended to the SET list but does not set hasColumnToUpdate,
          // so a change to the lock alone is never sent.
          strSet.append(cFirstTime);
          strSet.append("OPTIMIST_LOCK");strSet.append("=?");
          cFirstTime = ',';
    // If at least 1 column has to be updated
    if (hasColumnToUpdate) {
                   // creates dinamically the statement to Update inforamation on Database:
        // Example: "UPDATE Table SET AttrName=? WHERE Id=? AND OptimistLock=?" -> 65 bytes
                   // Just one allocation, compute the length of the StringBuffer!
                  StringBuffer strSentence = new StringBuffer(65 + 18 + strSet.length());
                  // The WHERE binds the id field as it is now. After setIdPadiComentarios, the
                  // statement therefore sets and looks up the new id.
                  strSentence.append("UPDATE CENOPE_PADI_COMENTARIOS SET ");strSentence.append(strSet);strSentence.append(" WHERE ID_PADI_COMENTARIOS=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

        // ouput attributes with prepared statements

    if ((this.__flagsMod & 0x00000001) != 0) {
        if ((this.__flagsNul & 0x00000001) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.NUMERIC);
        } else {
            psUpdate.setLong (iIndex, this.idPadiComentarios);
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000002) != 0) {
        if ((this.__flagsNul & 0x00000002) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
        } else {
            psUpdate.setString (iIndex, this.codUsuarioAct);
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000004) != 0) {
        if ((this.__flagsNul & 0x00000004) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.DATE);
        } else {
            psUpdate.setTimestamp (iIndex, new Timestamp(this.fecHorAct.getTime()));
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000010) != 0) {
        if ((this.__flagsNul & 0x00000010) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
        } else {
            psUpdate.setString (iIndex, this.codNodoAsociado);
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000020) != 0) {
        if ((this.__flagsNul & 0x00000020) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.TIMESTAMP);
        } else {
            psUpdate.setTimestamp (iIndex, this.fecHorComentarioTs);
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000040) != 0) {
        if ((this.__flagsNul & 0x00000040) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
        } else {
            psUpdate.setString (iIndex, this.codUsuComentario);
        }
        iIndex++;
    }

    if ((this.__flagsMod & 0x00000080) != 0) {
        if ((this.__flagsNul & 0x00000080) != 0) {
            psUpdate.setNull (iIndex, java.sql.Types.VARCHAR);
        } else {
            psUpdate.setString (iIndex, this.desComentario);
        }
        iIndex++;
    }

    // Set the new OptimistLock value:
        if (this.optimistLock < 99) {
            // The lock wraps within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any larger
            // value becomes 1.
            lNextOptimistLock  = this.optimistLock + 1;
        } else {
            lNextOptimistLock = 1;
        }
                  // The SET values
        psUpdate.setLong (iIndex, lNextOptimistLock);
        iIndex++;
                  // WHERE attributes:
        psUpdate.setLong (iIndex, this.idPadiComentarios);
        iIndex++;
        // The old lock goes into the WHERE. If another writer has advanced it since this object
        // was loaded, no row matches.
        psUpdate.setLong (iIndex, this.optimistLock);

        // executes the statement:
        if (psUpdate.executeUpdate() == 0) {
            // Zero rows means the row is gone or its lock no longer equals optimistLock. The
            // object's lock and flags stay as they were, so the caller can reload with read and
            // decide again.
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_COMENTARIOS");
        }
        } finally {
            if (psUpdate != null) psUpdate.close();
        }
        // Setter for OptimistLock also clears its NULL flag
         this.setOptimistLock (lNextOptimistLock);
         // resets the modified flags
         this.resetModifiedFlags();
    }
    return true;
  }


  /**
   * Deletes the row with the current id and lock, and throws GcgcCorruptedRegisterException when
   * no row matches. The field values are kept, and all modified bits are then set so that insert
   * can put the same row back with every column.
   */
  public boolean delete (Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;

    try {
    ps = _connection.prepareStatement(SQL_DELETE);

    // ouput attributes with prepared statements
    ps.setLong (iIndex, this.idPadiComentarios);
    iIndex++;
    ps.setLong (iIndex, this.optimistLock);


      if (ps.executeUpdate() == 0) {
         throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_COMENTARIOS");
      }
    } finally {
        if (ps != null) ps.close();
    }
    // marks all attributes as modified
    setModifiedFlags();

    return true;
  }


  /** Reads one row from the result of a query and fills the attributes this object.
   *  @param _connection Database connection.
     * @param _idPadiComentarios 
   *  @return The loaded CenopePadiComentarios object, or null when no rows are returned.
   *  @exception SQLException SQL or database error */
  public static CenopePadiComentarios read (Connection _connection, long _idPadiComentarios)
    throws SQLException {

    // The new object is returned only if the query yields a row; otherwise the result is null, and
    // callers must check for it.
    CenopePadiComentarios refCenopePadiComentarios = new CenopePadiComentarios();
    PreparedStatement ps = null;
    ResultSet rs_Instrument;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong (iIndex, _idPadiComentarios);
    iIndex++;


    rs_Instrument = ps.executeQuery();

    // fills the attributes of the DataClass of this DataAccess
    if (rs_Instrument.next()) {
        refCenopePadiComentarios.loadResultSet(rs_Instrument);
    } else {
    // If no row is found, returns null
        refCenopePadiComentarios = null;
    }

    // Closing the statement also closes its result set, as JDBC defines.
    ps.close();

    return refCenopePadiComentarios;

  }




    /**
   * Load the object from the <code>ResultSet</code> from a search method.
   * @param _rs Read row
   * @throws SQLException SQL exception
   */
  public void loadResultSet(ResultSet _rs)
  throws SQLException {
        // Each get is followed at once by wasNull, which reports only on the most recent read, so
        // a get and its null check must stay adjacent.
        idPadiComentarios = _rs.getLong("ID_PADI_COMENTARIOS");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000001 : this.__flagsNul & ~0x00000001);
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000002 : this.__flagsNul & ~0x00000002);
        // When the value is present, getDate runs twice and wasNull below reflects the second
        // call; when it is NULL, only the first call runs. Both cases give the right null bit. The
        // copy through getTime yields a separate java.sql.Date.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
          fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else {
          fecHorAct = null;
        }
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000004 : this.__flagsNul & ~0x00000004);
        // The loaded lock is what update and delete later put in their WHERE clauses.
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000008 : this.__flagsNul & ~0x00000008);
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000010 : this.__flagsNul & ~0x00000010);
        fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000020 : this.__flagsNul & ~0x00000020);
        codUsuComentario = _rs.getString("COD_USU_COMENTARIO");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000040 : this.__flagsNul & ~0x00000040);
        desComentario = _rs.getString("DES_COMENTARIO");
        this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | 0x00000080 : this.__flagsNul & ~0x00000080);

    // Clears the modified mask so that a following update sends only columns changed after
    // loading; the null mask keeps what was read.
    this.resetModifiedFlags();
  }




  /**
   * _where and _sort are inserted into the SQL text as given and must already be valid SQL
   * fragments; null or blank ones are left out. For example, _where "COD_USU_COMENTARIO='X'" with
   * _sort "FEC_HOR_COMENTARIO_TS" yields SELECT * FROM CENOPE_PADI_COMENTARIOS WHERE
   * COD_USU_COMENTARIO='X'  ORDER BY FEC_HOR_COMENTARIO_TS.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
  throws SQLException {

    String query;

    // Creates the SQL sentence
    query = "SELECT * FROM CENOPE_PADI_COMENTARIOS ";

    if ((_where != null) && (_where.trim().length() > 0)) {
        query += "WHERE " + _where + " ";
      }

    if ((_sort != null) && (_sort.trim().length() > 0)) {
        query += " ORDER BY " + _sort + " ";
    }

    // Executes the query
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);


    // Fills a vector of DataClass with the resultset:
    Vector myCenopePadiComentarioses = new Vector();

    // Every row is loaded into the Vector before it is returned, so memory grows with the size of
    // the result; searchIterator loads rows one at a time instead.
    while (ls_rs.next()) {
      CenopePadiComentarios myCenopePadiComentarios = new CenopePadiComentarios();
      myCenopePadiComentarios.loadResultSet(ls_rs);

      myCenopePadiComentarioses.addElement(myCenopePadiComentarios);
    }

    ls_rs.close();
    myStatement.close();

    return myCenopePadiComentarioses;
  }



  /**
   * Builds the same query as search but leaves the statement and result set open. They are closed
   * only through the returned iterator's close, which the caller must call.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
  throws SQLException {

    String query;

    // Creates the SQL sentence
    query = "SELECT * FROM CENOPE_PADI_COMENTARIOS ";

    if ((_where != null) && (_where.trim().length() > 0)) {
        query = query + "WHERE " + _where + " ";
      }

    if ((_sort != null) && (_sort.trim().length() > 0)) {
        query = query + " ORDER BY " + _sort + " ";
    }

    // Executes the query
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);


    // Wraps the resultset in an iterator that loads rows lazily:
    ISQLIterator itCenopePadiComentarioses = new SQLIterator(ls_rs);

    return itCenopePadiComentarioses;
  }


  /**
   * COUNT(*) always returns exactly one row, so next() is not checked; no matching rows gives 0.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException {
    String query;
    long ll_recordCount;

    query =
      "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_COMENTARIOS ";

    if ((_where != null) && (_where.trim().length() > 0)) {
        query = query + "WHERE " + _where + " ";
      }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   * Both the column name and _where are inserted into the SQL text. SUM over no rows is SQL NULL,
   * which getDouble reports as 0, so an empty match and a real zero sum look the same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
    String query;
    double ld_sumatory;

    query =
      "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_COMENTARIOS ";

    if ((_where != null) && (_where.trim().length() > 0)) {
        query = query + "WHERE " + _where + " ";
      }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }


    /**
     * Returns null when no row comes back or the aggregate is NULL, as MAX and MIN are over an
     * empty match. BigDecimal results become Double and Timestamp results become java.sql.Date
     * with the same milliseconds; any other type is returned as the driver produced it.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException {
    String query;

    query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_COMENTARIOS ";

    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
      }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
        obj_result = ls_rs.getObject("CALCULATION");
        // Normalizes numeric and timestamp results
        if (obj_result instanceof java.math.BigDecimal) {
            obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
        } else if (obj_result instanceof java.sql.Timestamp) {
            obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        }
    }

    ls_rs.close();
    myStatement.close();

    return obj_result;
  }


    /**
     * _columnName is inserted as SQL text, so it must name a column of CENOPE_PADI_COMENTARIOS.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

  /** Sets a new id with the default new id generator. */

  public void newId (Connection _connection)
    throws SQLException {
    // Asks the default sequence generator for the next value of CENOPE_SEQ_PADI_COMENTARIOS,
    // passing this class's name. Going through the setter marks the id as modified and not null,
    // so insert includes it.
    setIdPadiComentarios (SequenceGeneratorManager.getInstance()
      .getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_COMENTARIOS", getClass().getName(), _connection));
  }


  /** Sets a new id with the default new id generator in its own connection.
   * @throws SQLException SQL exception
  *  @see #newId (Connection) */
  public void newId()
  throws SQLException {
    // Borrows a pooled connection and returns it in the finally block, whether or not the sequence
    // call throws.
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
      conn = refPool.getConnection();
      this.newId(conn);
    }
    finally {
      if (conn != null) {
        refPool.freeConnection(conn);
      }
    }
  }



 /**
 * Auxiliary class to implement an efficiency ISQLIterator.
 */
  protected static class SQLIterator implements ISQLIterator {
 
  /* Stores the cursor to the search query.*/
 
  ResultSet rs;
  /**
   * Read-ahead flag: true while the cursor sits on a row that has not yet been handed out.
   */
  boolean ne; // True if has read the next element

/* Creates the iterator with the cursor to the result of a search query.*/

  public SQLIterator( ResultSet _rs )
  throws SQLException{
  rs = _rs;
  // The constructor moves to the first row, so hasNext can answer without touching the cursor.
  ne = rs.next();
  }


 @Override
 public boolean hasNext()
 throws SQLException
 {
  return ne;
 }


  public Object next()
  throws SQLException {
    if( hasNext() ){
      CenopePadiComentarios myCenopePadiComentarios = new CenopePadiComentarios();
      // Loads the current row before advancing; swapping these two steps would skip the first row.
      myCenopePadiComentarios.loadResultSet(rs);
      ne = rs.next(); // Go to the next element.
      return myCenopePadiComentarios;
      }

  // Thrown once the cursor has moved past the last row.
  throw new NoSuchElementException();
  }

 /**
 * It will close rs and its statement.
 */
  @Override
  public void close () throws SQLException
  {
     // The statement is fetched before the result set is closed, because JDBC does not allow
     // getStatement on a closed result set.
     Statement st = rs.getStatement();
     rs.close();
     st.close();
  }
 }
 
}
