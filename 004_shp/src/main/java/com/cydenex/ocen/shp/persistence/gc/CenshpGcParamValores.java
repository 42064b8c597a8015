/*
 * Maps one row of table CENSHP_GC_PARAM_VALORES to a mutable object and reads and writes it
 * through plain JDBC. Each column keeps three things: its value, a null flag that decides whether
 * SQL NULL is bound, and a modified flag that decides whether insert and update include the
 * column. loadResultSet, insert, insertAll and a successful update clear the modified flags, so a
 * later update writes only the columns changed by setters since then. The OPTIMIST_LOCK column
 * carries an optimistic lock: insert stores 1, update and delete match on the current value, and
 * update advances it. Static helpers run searches, counts, sums and MIN/MAX over free-text WHERE
 * fragments, and newId draws the key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence.gc;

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

/**
 *
 * Class for table CENSHP_GC_PARAM_VALORES.
 *
 */
public class CenshpGcParamValores {

/**
  * SQL sentence for insert every column.
  */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_GC_PARAM_VALORES(ID_GC_PARAM_VALORES,ID_GC_PARAM,FEC_HOR_ACT,COD_USUARIO_ACT,FECHA,VALOR,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

/**
  * SQL sentence for delete.
  */
  private static final String SQL_DELETE = "DELETE FROM CENSHP_GC_PARAM_VALORES WHERE ID_GC_PARAM_VALORES=? AND OPTIMIST_LOCK=?";

/**
  * SQL sentence for read.
  */
  private static final String SQL_READ = "SELECT * FROM CENSHP_GC_PARAM_VALORES WHERE ID_GC_PARAM_VALORES=?";


/**
 *
 * Constructor.
 *
 */
  public CenshpGcParamValores () {
  }

/*************************************************************************/
/*   Field   ID_GC_PARAM_VALORES */
/**
 *
 * field ID_GC_PARAM_VALORES
 *
 */
  private long idGcParamValores;
/**
 *
 * ID_GC_PARAM_VALORES null control.
 *
 */
  private boolean idGcParamValoresNull = true;
/**
 *
 * ID_GC_PARAM_VALORES modified control.
 *
 */
  private boolean idGcParamValoresModified = false;
/**
 *
 * Accessor method for idGcParamValores.
 *
 */
  public long getIdGcParamValores() {
    return this.idGcParamValores;
  }
/**
 *
 * Setter method for idGcParamValores.
 *
 */
  public void setIdGcParamValores(long _idGcParamValores) {
    // Every primitive setter marks the column modified and not null, so insert and update bind the
    // given value even when it is zero.
    this.idGcParamValores = _idGcParamValores;
    this.idGcParamValoresModified = true;
    this.idGcParamValoresNull = false;
  }
/**
 *
 * Setting field idGcParamValoresNull.
 *
 */
  public void setNullIdGcParamValores() {
    // The zero written here is only a placeholder; the null flag set below is what makes insert
    // and update bind SQL NULL for this column.
    this.idGcParamValores = 0L;
    this.idGcParamValoresModified = true;
    this.idGcParamValoresNull = true;
  } /* fin set*/
/**
 *
 * Sum field idGcParamValores.
 *
 */
  public static double sumIdGcParamValores(Connection _connection, String _where) throws SQLException {
    // Delegates to sumByCriteria with the column name; _where is appended to the SQL as given, and
    // an empty result sums to 0.
    return sumByCriteria(_connection, _where, "ID_GC_PARAM_VALORES");
  }
/**
 *
 * idGcParamValoresNull accessor.
 *
 */
  public boolean isNullIdGcParamValores() {
    return this.idGcParamValoresNull;
  }
/*************************************************************************/
/*   Field   ID_GC_PARAM */
/**
 *
 * field ID_GC_PARAM
 *
 */
  private long idGcParam;
/**
 *
 * ID_GC_PARAM null control.
 *
 */
  private boolean idGcParamNull = true;
/**
 *
 * ID_GC_PARAM modified control.
 *
 */
  private boolean idGcParamModified = false;
/**
 *
 * Accessor method for idGcParam.
 *
 */
  public long getIdGcParam() {
    return this.idGcParam;
  }
/**
 *
 * Setter method for idGcParam.
 *
 */
  public void setIdGcParam(long _idGcParam) {
    this.idGcParam = _idGcParam;
    this.idGcParamModified = true;
    this.idGcParamNull = false;
  }
/**
 *
 * Setting field idGcParamNull.
 *
 */
  public void setNullIdGcParam() {
    this.idGcParam = 0L;
    this.idGcParamModified = true;
    this.idGcParamNull = true;
  } /* fin set*/
/**
 *
 * Sum field idGcParam.
 *
 */
  public static double sumIdGcParam(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "ID_GC_PARAM");
  }
/**
 *
 * idGcParamNull accessor.
 *
 */
  public boolean isNullIdGcParam() {
    return this.idGcParamNull;
  }
/*************************************************************************/
/*   Field   FEC_HOR_ACT */
/**
 *
 * field FEC_HOR_ACT
 *
 */
  private Date fecHorAct;
/**
 *
 * FEC_HOR_ACT null control.
 *
 */
  private boolean fecHorActNull = true;
/**
 *
 * FEC_HOR_ACT modified control.
 *
 */
  private boolean fecHorActModified = false;
/**
 *
 * Accessor method for fecHorAct.
 *
 */
  public Date getFecHorAct() {
    return this.fecHorAct;
  }
/**
 *
 * Setter method for fecHorAct.
 *
 */
  public void setFecHorAct(Date _fecHorAct) {
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    // Unlike the primitive setters, the null flag here follows the reference, so passing null
    // marks the column as SQL NULL while still marking it modified.
    this.fecHorActNull = (this.fecHorAct == null);
  }
/**
 *
 * Alternative setter method for fecHorAct.
 *
 */
  public void setFecHorActExtended(Date _fecHorAct) {
    // Has the same body as setFecHorAct; no truncation or other conversion is applied to the
    // value.
    this.fecHorAct = _fecHorAct;
    this.fecHorActModified = true;
    this.fecHorActNull = (this.fecHorAct == null);
  }
/**
 *
 * Setting field fecHorActNull.
 *
 */
  public void setNullFecHorAct() {
    this.fecHorAct = null;
    this.fecHorActModified = true;
    this.fecHorActNull = true;
  } /* fin set*/

/**
 *
 * fecHorActNull accessor.
 *
 */
  public boolean isNullFecHorAct() {
    return this.fecHorActNull;
  }
/*************************************************************************/
/*   Field   COD_USUARIO_ACT */
/**
 *
 * field COD_USUARIO_ACT
 *
 */
  private String codUsuarioAct;
/**
 *
 * COD_USUARIO_ACT null control.
 *
 */
  private boolean codUsuarioActNull = true;
/**
 *
 * COD_USUARIO_ACT modified control.
 *
 */
  private boolean codUsuarioActModified = false;
/**
 *
 * Accessor method for codUsuarioAct.
 *
 */
  public String getCodUsuarioAct() {
    // The getter hides nulls: both a Java null and the literal text "null" come back as an empty
    // string, so use isNullCodUsuarioAct to tell a real NULL apart.
    if (this.codUsuarioAct == null) {
      return "";
    }
    else if (this.codUsuarioAct.equals("null")) {
      return "";
    }
    else {
      return this.codUsuarioAct;
    }
  }
/**
 *
 * Setter method for codUsuarioAct.
 *
 */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    this.codUsuarioAct = _codUsuarioAct;
    this.codUsuarioActModified = true;
    // A setter argument of "null" as text is stored and written as that text; only a Java null
    // sets the null flag.
    this.codUsuarioActNull = (this.codUsuarioAct == null);
  }
/**
 *
 * Setting field codUsuarioActNull.
 *
 */
  public void setNullCodUsuarioAct() {
    this.codUsuarioAct = null;
    this.codUsuarioActModified = true;
    this.codUsuarioActNull = true;
  } /* fin set*/

/**
 *
 * codUsuarioActNull accessor.
 *
 */
  public boolean isNullCodUsuarioAct() {
    return this.codUsuarioActNull;
  }
/*************************************************************************/
/*   Field   OPTIMIST_LOCK */
/**
 *
 * field OPTIMIST_LOCK
 *
 */
  private long optimistLock;
/**
 *
 * OPTIMIST_LOCK null control.
 *
 */
  private boolean optimistLockNull = true;
/**
 *
 * OPTIMIST_LOCK modified control.
 *
 */
  private boolean optimistLockModified = false;
/**
 *
 * Accessor method for optimistLock.
 *
 */
  public long getOptimistLock() {
    return this.optimistLock;
  }
/**
 *
 * Setter method for optimistLock.
 *
 */
  public void setOptimistLock(long _optimistLock) {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }
/**
 *
 * Setting field optimistLockNull.
 *
 */
  public void setNullOptimistLock() {
    this.optimistLock = 0L;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  } /* fin set*/
/**
 *
 * Sum field optimistLock.
 *
 */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
/**
 *
 * optimistLockNull accessor.
 *
 */
  public boolean isNullOptimistLock() {
    return this.optimistLockNull;
  }
/*************************************************************************/
/*   Field   FECHA */
/**
 *
 * field FECHA
 *
 */
  private Date fecha;
/**
 *
 * FECHA null control.
 *
 */
  private boolean fechaNull = true;
/**
 *
 * FECHA modified control.
 *
 */
  private boolean fechaModified = false;
/**
 *
 * Accessor method for fecha.
 *
 */
  public Date getFecha() {
    return this.fecha;
  }
/**
 *
 * Setter method for fecha.
 *
 */
  public void setFecha(Date _fecha) {
    // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
    // the null flag is taken from that result; setFechaExtended below stores the argument
    // unchanged.
    this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
    this.fechaModified = true;
    this.fechaNull = (this.fecha == null);
  }
/**
 *
 * Setter method for fecha keeping the time.
 *
 */
  public void setFechaExtended(Date _fecha) {
    this.fecha = _fecha;
    this.fechaModified = true;
    this.fechaNull = (this.fecha == null);
  }
/**
 *
 * Setting field fechaNull.
 *
 */
  public void setNullFecha() {
    this.fecha = null;
    this.fechaModified = true;
    this.fechaNull = true;
  } /* fin set*/

/**
 *
 * fechaNull accessor.
 *
 */
  public boolean isNullFecha() {
    return this.fechaNull;
  }
/*************************************************************************/
/*   Field   VALOR */
/**
 *
 * field VALOR
 *
 */
  private double valor;
/**
 *
 * VALOR null control.
 *
 */
  private boolean valorNull = true;
/**
 *
 * VALOR modified control.
 *
 */
  private boolean valorModified = false;
/**
 *
 * Accessor method for valor.
 *
 */
  public double getValor() {
    return this.valor;
  }
/**
 *
 * Setter method for valor.
 *
 */
  public void setValor(double _valor) {
    this.valor = _valor;
    this.valorModified = true;
    this.valorNull = false;
  }
/**
 *
 * Setting field valorNull.
 *
 */
  public void setNullValor() {
    this.valor = 0;
    this.valorModified = true;
    this.valorNull = true;
  } /* fin set*/
/**
 *
 * Sum field valor.
 *
 */
  public static double sumValor(Connection _connection, String _where) throws SQLException {
    return sumByCriteria(_connection, _where, "VALOR");
  }
/**
 *
 * valorNull accessor.
 *
 */
  public boolean isNullValor() {
    return this.valorNull;
  }
/*************************************************************************/
/*   Field   FEC_HOR_CREACION */
/**
 *
 * field FEC_HOR_CREACION
 *
 */
  private Date fecHorCreacion;
/**
 *
 * FEC_HOR_CREACION null control.
 *
 */
  private boolean fecHorCreacionNull = true;
/**
 *
 * FEC_HOR_CREACION modified control.
 *
 */
  private boolean fecHorCreacionModified = false;
/**
 *
 * Accessor method for fecHorCreacion.
 *
 */
  public Date getFecHorCreacion() {
    return this.fecHorCreacion;
  }
/**
 *
 * Setter method for fecHorCreacion.
 *
 */
  public void setFecHorCreacion(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = (this.fecHorCreacion == null);
  }
/**
 *
 * Alternative setter method for fecHorCreacion.
 *
 */
  public void setFecHorCreacionExtended(Date _fecHorCreacion) {
    this.fecHorCreacion = _fecHorCreacion;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = (this.fecHorCreacion == null);
  }
/**
 *
 * Setting field fecHorCreacionNull.
 *
 */
  public void setNullFecHorCreacion() {
    this.fecHorCreacion = null;
    this.fecHorCreacionModified = true;
    this.fecHorCreacionNull = true;
  } /* fin set*/

/**
 *
 * fecHorCreacionNull accessor.
 *
 */
  public boolean isNullFecHorCreacion() {
    return this.fecHorCreacionNull;
  }
/*************************************************************************/
/*   Field   PROGRAMA_ACT */
/**
 *
 * field PROGRAMA_ACT
 *
 */
  private String programaAct;
/**
 *
 * PROGRAMA_ACT null control.
 *
 */
  private boolean programaActNull = true;
/**
 *
 * PROGRAMA_ACT modified control.
 *
 */
  private boolean programaActModified = false;
/**
 *
 * Accessor method for programaAct.
 *
 */
  public String getProgramaAct() {
    // Same rule as getCodUsuarioAct: null and the text "null" both read as an empty string.
    if (this.programaAct == null) {
      return "";
    }
    else if (this.programaAct.equals("null")) {
      return "";
    }
    else {
      return this.programaAct;
    }
  }
/**
 *
 * Setter method for programaAct.
 *
 */
  public void setProgramaAct(String _programaAct) {
    this.programaAct = _programaAct;
    this.programaActModified = true;
    this.programaActNull = (this.programaAct == null);
  }
/**
 *
 * Setting field programaActNull.
 *
 */
  public void setNullProgramaAct() {
    this.programaAct = null;
    this.programaActModified = true;
    this.programaActNull = true;
  } /* fin set*/

/**
 *
 * programaActNull accessor.
 *
 */
  public boolean isNullProgramaAct() {
    return this.programaActNull;
  }
/*************************************************************************/
/*************************************************************************/
/**
 *
 * Copying method.
 *
 */
  public CenshpGcParamValores copy () {
    // The copy is built only through setters, so every column of the new object ends up flagged
    // modified whatever the source flags were; calling insert on a copy therefore lists every
    // column.
    CenshpGcParamValores newObj = new CenshpGcParamValores();
    if (this.idGcParamValoresNull) {
      newObj.setNullIdGcParamValores();
    }
    else {
      newObj.setIdGcParamValores(this.getIdGcParamValores());
    }
    if (this.idGcParamNull) {
      newObj.setNullIdGcParam();
    }
    else {
      newObj.setIdGcParam(this.getIdGcParam());
    }
    if (this.fecHorActNull) {
      newObj.setNullFecHorAct();
    }
    else {
      newObj.setFecHorAct(this.getFecHorAct());
    }
    // The copy reads through getCodUsuarioAct, so a stored text "null" reaches the copy as an
    // empty string that is not flagged null.
    if (this.codUsuarioActNull) {
      newObj.setNullCodUsuarioAct();
    }
    else {
      newObj.setCodUsuarioAct(this.getCodUsuarioAct());
    }
    if (this.optimistLockNull) {
      newObj.setNullOptimistLock();
    }
    else {
      newObj.setOptimistLock(this.getOptimistLock());
    }
    if (this.fechaNull) {
      newObj.setNullFecha();
    }
    else {
      // setFechaExtended is used here so the source value is copied as it stands instead of going
      // through the helper call in setFecha again.
      newObj.setFechaExtended(this.getFecha());
    }
    if (this.valorNull) {
      newObj.setNullValor();
    }
    else {
      newObj.setValor(this.getValor());
    }
    if (this.fecHorCreacionNull) {
      newObj.setNullFecHorCreacion();
    }
    else {
      newObj.setFecHorCreacion(this.getFecHorCreacion());
    }
    if (this.programaActNull) {
      newObj.setNullProgramaAct();
    }
    else {
      newObj.setProgramaAct(this.getProgramaAct());
    }
    return newObj;
  }

/*************************************************************************/
// Properties modified flags

  /**
  * Marks every field as not modified.
  */
    protected void resetModifiedFlags () {
        // Runs after a row is loaded or written, so that the next update only sends columns
        // touched by setters afterwards.
        idGcParamValoresModified = false;
        idGcParamModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        fechaModified = false;
        valorModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;

    }

  /**
  * Marks every field as modified.
  */
    protected void setModifiedFlags () {
      // Used after delete, so that a later insert on the same object lists every column with its
      // current value or NULL.
      idGcParamValoresModified = true;
        idGcParamModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        fechaModified = true;
        valorModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;

    }

/**
 *
 * insert row method.
 *
 */
  public boolean insert (Connection _connection)  throws java.sql.SQLException {
    // The capacities are only initial sizes; the buffers grow when more text is appended.
    StringBuffer strColumns = new StringBuffer(134);
    StringBuffer strValues = new StringBuffer(27);
    // The separator starts as a space and becomes a comma after the first column, so the lists
    // read like " A,B,C" with no leading comma.
    char cFirstTime = ' ';
    // Check if some field have not been initialized
    if (!fecHorActModified) {
      // Both audit timestamps default to the current time unless a setter already touched them,
      // even when set to null; the setters mark them modified, so they always appear in the
      // INSERT.
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (!fecHorCreacionModified) {
      setFecHorCreacion(new Date(System.currentTimeMillis()));
    }
    // Columns are appended in a fixed order, and the binding loop below must visit the flags in
    // that same order, or values land in the wrong placeholders. Example: with only the id and
    // VALOR set, the statement lists ID_GC_PARAM_VALORES, FEC_HOR_ACT, VALOR, FEC_HOR_CREACION,
    // OPTIMIST_LOCK with five placeholders.
    if (idGcParamValoresModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_GC_PARAM_VALORES");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idGcParamModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("ID_GC_PARAM");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fechaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FECHA");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (valorModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("VALOR");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorCreacionModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("FEC_HOR_CREACION");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (programaActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("PROGRAMA_ACT");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always the last column whatever its modified flag, so every insert has at
    // least one column and one placeholder.
    strColumns.append(cFirstTime);
    strColumns.append('\"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('\"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // 47 covers the fixed text around the two lists, so the buffer normally holds the whole
    // sentence without resizing.
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSHP_GC_PARAM_VALORES(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // JDBC placeholders are 1-based; the index advances only for columns that were appended,
    // keeping it in step with the column list.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if (idGcParamValoresModified) {
        if (idGcParamValoresNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGcParamValores);
        }
        iIndex++;
      }
      if (idGcParamModified) {
        if (idGcParamNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idGcParam);
        }
        iIndex++;
      }
      if (fecHorActModified) {
        if (fecHorActNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // Dates are bound as timestamps built from their milliseconds, so any time of day in the
          // value reaches the column; NULL is bound with the DATE type.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if (codUsuarioActModified) {
        if (codUsuarioActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if (fechaModified) {
        if (fechaNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
        }
        iIndex++;
      }
      if (valorModified) {
        if (valorNull) {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        } else {
          ps.setDouble(iIndex, valor);
        }
        iIndex++;
      }
      if (fecHorCreacionModified) {
        if (fecHorCreacionNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
        }
        iIndex++;
      }
      if (programaActModified) {
        if (programaActNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, programaAct);
        }
        iIndex++;
      }
      // The new row always starts with lock 1 in its last placeholder. The object takes the same
      // value before executeUpdate, so it already holds 1 if the insert then fails.
      ps.setLong(iIndex, 1L);
      this.setOptimistLock(1);

      ps.executeUpdate();
    }
    finally {
      // The statement is closed on both success and exception; the connection stays open and
      // belongs to the caller.
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only when executeUpdate returned without throwing, so after a failure the flags
    // still describe the unsaved changes.
    resetModifiedFlags();
    return true;
  }

/**
 *
 * insertAll row method.
 *
 */
  public boolean insertAll (Connection _connection)  throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      // Unlike insert, all nine columns are written whatever the modified flags, the audit dates
      // get no default, and a column flagged null is sent as NULL. The bindings follow the column
      // order in SQL_INSERT_ALL.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idGcParamValoresNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGcParamValores);
      }
      iIndex++;
      if (idGcParamNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idGcParam);
      }
      iIndex++;
      if (fecHorActNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if (codUsuarioActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if (fechaNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
      }
      iIndex++;
      if (valorNull) {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      } else {
        ps.setDouble(iIndex, valor);
      }
      iIndex++;
      if (fecHorCreacionNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
      }
      iIndex++;
      if (programaActNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, programaAct);
      }
      iIndex++;
      // The ninth placeholder, OPTIMIST_LOCK, always receives 1 here as well.
      ps.setLong(iIndex, 1L);
      this.setOptimistLock(1);

      ps.executeUpdate();
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

/**
 *
 * update row method.
 *
 */
  public boolean update (Connection _connection)  throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    // Builds "SET col=?, ..." only for modified columns, then appends the lock column, and matches
    // the row on key and the lock value held in memory.
    StringBuffer strSet = new StringBuffer(152);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    // FEC_HOR_ACT is refreshed to now unless a setter touched it. Either way its flag is true
    // afterwards, so the FEC_HOR_ACT block below always runs and hasColumnToUpdate always ends
    // true.
    if (!fecHorActModified) {
      setFecHorAct(new Date(System.currentTimeMillis()));
    }
    if (idGcParamValoresModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_PARAM_VALORES");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idGcParamModified) {
      strSet.append(cFirstTime);
      strSet.append("ID_GC_PARAM");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorActModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (codUsuarioActModified) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fechaModified) {
      strSet.append(cFirstTime);
      strSet.append("FECHA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (valorModified) {
      strSet.append(cFirstTime);
      strSet.append("VALOR");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (fecHorCreacionModified) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_CREACION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (programaActModified) {
      strSet.append(cFirstTime);
      strSet.append("PROGRAMA_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always set, to the next lock value computed further down.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    // The statement runs only when at least one data column was appended; otherwise the method
    // returns true and changes nothing.
    if (hasColumnToUpdate) {
      // 83 covers the fixed UPDATE text and WHERE clause around the SET list.
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENSHP_GC_PARAM_VALORES SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_GC_PARAM_VALORES=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Bindings follow the same column order as the SET list above; any change to one must be
        // made to the other.
        if (idGcParamValoresModified) {
          if (idGcParamValoresNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGcParamValores);
          }
          iIndex++;
        }
        if (idGcParamModified) {
          if (idGcParamNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idGcParam);
          }
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          }
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, codUsuarioAct);
          }
          iIndex++;
        }
        if (fechaModified) {
          if (fechaNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecha.getTime()));
          }
          iIndex++;
        }
        if (valorModified) {
          if (valorNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          } else {
            psUpdate.setDouble(iIndex, valor);
          }
          iIndex++;
        }
        if (fecHorCreacionModified) {
          if (fecHorCreacionNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
          }
          iIndex++;
        }
        if (programaActModified) {
          if (programaActNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, programaAct);
          }
          iIndex++;
        }
        // The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to 1. A value
        // of 0 also becomes 1.
        if (this.optimistLock < 99) {
          lNextOptimistLock = this.optimistLock + 1;
        }
        else {
          lNextOptimistLock = 1;
        }
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The WHERE placeholders take the current idGcParamValores field and the lock value from
        // before this update, so the row matches only if nobody else changed its lock since it was
        // read.
        psUpdate.setLong(iIndex, this.idGcParamValores);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);

        // Zero affected rows means no row had this key with this lock value, either because the
        // row is gone or because its lock has moved on. The exception leaves the in-memory lock
        // and flags unchanged.
        if(psUpdate.executeUpdate() == 0) {
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PARAM_VALORES");
        }
      }
      finally {
        if (psUpdate != null) {
          psUpdate.close();
        }
      }
      // The object takes the new lock only after the database accepted it, so a later update or
      // delete matches the stored value.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    } //if columns updated
    return true;
  }

/**
 *
 * delete row method.
 *
 */
  public boolean delete (Connection _connection)  throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      // Deletes by key and current lock value; a stale lock deletes nothing and raises the
      // exception below.
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idGcParamValores);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);

      if(ps.executeUpdate() == 0) {
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSHP_GC_PARAM_VALORES");
      }
    }
    finally {
      if (ps != null) {
        ps.close();
      }
    }
    // Setting every flag means the object still holds the data and, if insert is called again,
    // would write all columns.
    setModifiedFlags();
    return true;
  }

/**
 *
 * Read row method.
 *
 */
  public static CenshpGcParamValores read (Connection _connection, long _idGcParamValores) throws SQLException {
    CenshpGcParamValores refCenshpGcParamValores = new CenshpGcParamValores();
    PreparedStatement ps;
    ResultSet rs;
    int iIndex = 1;
    // Reads by primary key; at most one row is expected and only the first is used.
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idGcParamValores);
    iIndex++;
    rs = ps.executeQuery();
    if (rs.next())  {
      refCenshpGcParamValores.loadResultSet(rs);
    }
    else {
      // No matching row gives a null return instead of an exception.
      refCenshpGcParamValores = null;
    }
    // Closing the statement also releases its result set.
    ps.close();
    return refCenshpGcParamValores;
  }

/**
 *
 * Loads row data from the result set.
 *
 */
  public void loadResultSet (ResultSet _rs) throws SQLException {
    // Columns are fetched by name, and wasNull is checked right after each get, since it only
    // reports on the most recent read.
    this.idGcParamValores = _rs.getLong("ID_GC_PARAM_VALORES");
    this.idGcParamValoresNull = _rs.wasNull();
    this.idGcParam = _rs.getLong("ID_GC_PARAM");
    this.idGcParamNull = _rs.wasNull();
    // The date is read twice when not null. The copy keeps only its milliseconds in a new Date,
    // and wasNull then reflects that second read.
    if (_rs.getDate("FEC_HOR_ACT") != null){
      this.fecHorAct = new Date((_rs.getDate("FEC_HOR_ACT")).getTime());
    } else {
      this.fecHorAct = null;
    }
    this.fecHorActNull = _rs.wasNull();
    this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    this.codUsuarioActNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    if (_rs.getDate("FECHA") != null){
      this.fecha = new Date((_rs.getDate("FECHA")).getTime());
    } else {
      this.fecha = null;
    }
    this.fechaNull = _rs.wasNull();
    this.valor = _rs.getDouble("VALOR");
    this.valorNull = _rs.wasNull();
    if (_rs.getDate("FEC_HOR_CREACION") != null){
      this.fecHorCreacion = new Date((_rs.getDate("FEC_HOR_CREACION")).getTime());
    } else {
      this.fecHorCreacion = null;
    }
    this.fecHorCreacionNull = _rs.wasNull();
    this.programaAct = _rs.getString("PROGRAMA_ACT");
    this.programaActNull = _rs.wasNull();
    // A freshly loaded object has no pending changes, so an immediate update writes no data column
    // except FEC_HOR_ACT.
    resetModifiedFlags();
  }

/**
 *
 * Returns a vector with the elements of the result set of the
 * search.
 *
 */
  public static java.util.Vector search (Connection _connection
      , String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_GC_PARAM_VALORES ";
    // _where is the condition without the WHERE keyword and _sort is the ORDER BY list; both are
    // pasted into the SQL text as given, and blank or null strings are left out.
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    // A plain Statement is used because the SQL is assembled from text; the whole result is loaded
    // into memory before the statement is closed.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenshpGcParamValoreses = new java.util.Vector();
    while (ls_rs.next()) {
      CenshpGcParamValores myCenshpGcParamValores = new CenshpGcParamValores();
      myCenshpGcParamValores.loadResultSet(ls_rs);
      myCenshpGcParamValoreses.addElement(myCenshpGcParamValores);
    }
    ls_rs.close();
    myStatement.close();

    // Returns an empty Vector when nothing matches, never null.
    return myCenshpGcParamValoreses;
  }

/**
 *
 * Iterator that will help to return all elements of the search
 * that does not fit in memory.
 *
 */
  protected static class SQLIterator implements ISQLIterator {

    /**
     * Cursor owned by the iterator; it stays open until close is called.
     */
    ResultSet rs;

    /**
     * True while the cursor sits on a row that next has not yet returned.
     */
    boolean ne;

    /**
    * Constructor using ResultSet.
    */
    public SQLIterator(ResultSet _rs) throws SQLException {
      this.rs = _rs;
      // Reads one row ahead at construction, so hasNext can answer without touching the cursor.
      this.ne = this.rs.next();

    }

    /**
    * Returns true if exists another element in the search.
    */
    public boolean hasNext() throws SQLException {
      return this.ne;
    }

    /**
    * Returns next element in the search.
    */
    public Object next() throws SQLException {
      // Loads the current row, then advances the cursor and records whether another row exists;
      // calling next after the end throws NoSuchElementException.
      if (this.hasNext()) {
        CenshpGcParamValores myCenshpGcParamValores = new CenshpGcParamValores();
        myCenshpGcParamValores.loadResultSet(this.rs);
        this.ne = this.rs.next();
        return myCenshpGcParamValores;
      }
      else {
        throw new java.util.NoSuchElementException();
      }
    }
    /**
    * Finalize the associated searcher to close the cursor.
    */
    public void close() throws SQLException {
          // The statement is taken from the result set before it is closed, and both are closed
          // together; callers must call close, or the cursor stays open.
          Statement st = this.rs.getStatement();
          this.rs.close();
          st.close();
    }
  }

/**
 *
 * Returns an Iterator that returns all the elements of the search.
 * The data is not loaded in memory and only fetched when the
 * next() method is invoked.
 *
 */
  public static ISQLIterator searchIterator (Connection _connection
      , String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENSHP_GC_PARAM_VALORES ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    if (_sort != null && _sort.trim().length() > 0) {
      query = query + " ORDER BY " + _sort + " ";
    }
    // The statement is not closed here, since the returned iterator still reads from its result
    // set; the iterator's close releases both.
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenshpGcParamValoreses = new SQLIterator(ls_rs);
    return itCenshpGcParamValoreses;
  }

  /**
   *
   * Returns the number of elements verifying a criteria
   *
   */
  public static long countByCriteria (Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_GC_PARAM_VALORES ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) without GROUP BY always returns exactly one row, so the result of next is not
    // checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();

    return ll_recordCount;
  }

  /**
   *
   * Returns the sum of every element verifying a criteria of a field.
   *
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
    // The column name is inserted into the SQL text; the public sum helpers pass fixed names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_GC_PARAM_VALORES ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows returns SQL NULL, which getDouble reads as 0, so an empty match and a true
    // zero total both give 0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
  }

  /**
   *
   * Returns the result of applying any function to any field of every element verifying a criteria.
   *
   */
  private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
    // The function name and column name are inserted as text, producing for example SELECT
    // MAX(VALOR) AS CALCULATION.
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_GC_PARAM_VALORES ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      // Decimal results come back as Double and timestamp results as java.sql.Date; other types
      // are returned as the driver gives them, and an SQL NULL result returns null.
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double (((BigDecimal)obj_result).doubleValue()) ;
      }
      else if (obj_result instanceof Timestamp) {
        obj_result = new Date (((Timestamp)obj_result).getTime()) ;
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
  }

  /**
   *
   * Returns the maximum value for a field of all of the elements satisfying a criteria
   *
   */
  public static Object maxByCriteria (Connection _connection, String _where, String _columnName  ) throws SQLException {
    // Returns null when no row matches, since MAX over no rows is NULL; numbers arrive as Double
    // after functionByCriteria converts them.
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   *
   * Returns the minimum value for a field of all of the elements satisfying a criteria
   *
   */
  public static Object minByCriteria (Connection _connection, String _where, String _columnName  ) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }



/*************************************************************************/

/**
 *
 * Generates a new id for the KEY fields that have associated a
 * sequence.
 *
 */
  public void newId (Connection _connection)  throws java.sql.SQLException {
    java.sql.ResultSet rs = null;
    Statement st = null;
      try {
        st = _connection.createStatement();
        // Takes the next value of the sequence CENSHP_SEQ_GC_PARAM_VALORES through the one-row
        // table DUAL.
        rs = st.executeQuery("SELECT CENSHP_SEQ_GC_PARAM_VALORES.NEXTVAL FROM DUAL");
        if (rs.next()) {
          // Going through the setter marks the key modified and not null, so a following insert
          // includes it; if no row came back, the key stays as it was.
          this.setIdGcParamValores(rs.getLong(1) );
        }
        rs.close();
      }
      finally {
        if (st != null) {
          st.close();
        }
      }
  }

/**
 *
 * Gets a new connection and generates a new ID using newId(Connection).
 *
 */
  public void newId ()  throws java.sql.SQLException {
    // Borrows a connection from the shared isf.db.Pool instance and returns it in the finally
    // block, even when newId(Connection) throws.
    isf.db.Pool refPool = isf.db.Pool.getInstance();
    Connection conn = null;
      try {
        conn = refPool.getConnection();
        newId(conn);
      }
      finally {
        if (conn != null) {
          refPool.freeConnection(conn);
        }
      }
  }

}
