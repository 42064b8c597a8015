/*
 * Maps one row of the CENOPE_SUIN_REL_EST_INC table to an object with nine column fields, and
 * provides the JDBC statements that insert, update, delete, read and query such rows. Each setter
 * records two bits in shared masks: one says the column was assigned, the other says it holds SQL
 * NULL. insert and update build their column lists and bind their parameters from those masks, and
 * both always write OPTIMIST_LOCK. update and delete match on both the id and the current lock
 * value, so the object must carry the row's current lock before it changes or removes that row.
 * The static query methods place caller-supplied WHERE and ORDER BY text directly into the
 * statement.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances are mutable holders with no tie to a connection. The database methods, apart from the
 * no-argument newId(), take the Connection as a parameter and never commit or close it.
 */
public class CenopeSuinRelEstInc  {
  //Fields
  private long idSuinRelEstInc;
  /**
   * May hold null or the literal text "null". The getter turns both into an empty string, while
   * insert and update send the stored value as it is.
   */
  private String codUsuarioAct;
  /**
   * When assigned through setFecHorAct the time of day is removed; through setFecHorActExtended or
   * loadResultSet it is kept as given.
   */
  private java.sql.Date fecHorAct;
  /**
   * Row version used by update and delete. insert sets it to 1, and update moves it through 2..99
   * and then back to 1.
   */
  private long optimistLock;
  private long idSuinIncidencias;
  private long idSuinEstado;
  private long idSuinComentarios;
  /**
   * Unlike fecHorAct, this column keeps its full timestamp and has no setter that trims it.
   */
  private java.sql.Timestamp fecHorEstadoTs;
  private String codUsuario;
// Control de valores nulos y de columnas modificadas
  private short __flagsNul = -1;
  /**
   * Starts at zero. An insert on a fresh object with no setters called would therefore list only
   * OPTIMIST_LOCK.
   */
  private short __flagsMod = 0;
//Constantes de consulta SQL
private static final String SQL_INSERT_ALL = "INSERT INTO "+ "CENOPE_SUIN_REL_EST_INC"+"("+"ID_SUIN_REL_EST_INC"+","+"COD_USUARIO_ACT"+","+"FEC_HOR_ACT"+","+"ID_SUIN_INCIDENCIAS"+","+"ID_SUIN_ESTADO"+","+"ID_SUIN_COMENTARIOS"+","+"FEC_HOR_ESTADO_TS"+","+"COD_USUARIO"+","+"OPTIMIST_LOCK"+") VALUES(?,?,?,?,?,?,?,?,?)";
  /**
   * Deletes only when both the id and the lock match. A stale lock value makes zero rows match.
   */
  private static final String SQL_DELETE = "DELETE FROM "+ "CENOPE_SUIN_REL_EST_INC"+" WHERE "+"ID_SUIN_REL_EST_INC"+"=? AND "+"OPTIMIST_LOCK"+"=?";

  /**
   * Selects every column, which loadResultSet then reads by name.
   */
  private static final String SQL_READ = "SELECT * FROM "+ "CENOPE_SUIN_REL_EST_INC"+" WHERE "+"ID_SUIN_REL_EST_INC"+"=?";
  
  public long getIdSuinRelEstInc() {
    return idSuinRelEstInc;
  }
  
  /**
   * Clears the null bit and marks the column modified, so the next insert or update includes it.
   */
  public void setIdSuinRelEstInc(long _idSuinRelEstInc) {
    idSuinRelEstInc = _idSuinRelEstInc;
    __flagsMod |= 0x001;
    __flagsNul &= 0xFFFE;
  }
  
  /**
   * The field becomes 0, but the null bit makes insert, insertAll and update bind SQL NULL instead
   * of 0.
   */
  public void setNullIdSuinRelEstInc() {
    idSuinRelEstInc = 0;
    __flagsMod |= 0x001;
    __flagsNul |= 0x0001;
  }
  
  /**
   * Sums the column over the rows matching the where text, as the private sumByCriteria helper
   * does for every numeric column.
   */
  public static double sumIdSuinRelEstInc(Connection _connection, String _where)
                               throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SUIN_REL_EST_INC");
  }
  
  public boolean isNullIdSuinRelEstInc() {
    return (__flagsNul & 0x0001) != 0;
  }
  
  /**
   * Never returns null: both a null field and the string "null" come back as "". Use
   * isNullCodUsuarioAct to tell a real NULL apart.
   */
  public String getCodUsuarioAct() {
  	
	if(codUsuarioAct == null)
		return "";
	  
	if(codUsuarioAct.equals("null"))
	  return "";
	  
    return codUsuarioAct;
  }
  
  /**
   * A null argument sets the null bit, so passing null has the same effect on the masks as
   * setNullCodUsuarioAct.
   */
  public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    __flagsMod |= 0x002;
    __flagsNul  = (short) ((codUsuarioAct == null) ? (__flagsNul | 0x0002) : (__flagsNul & 0xFFFD));
  }
  
  public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    __flagsMod |= 0x002;
    __flagsNul |= 0x0002;
  }
  
  public boolean isNullCodUsuarioAct() {
    return (__flagsNul & 0x0002) != 0;
  }
  
  public java.sql.Date getFecHorAct() {
    return fecHorAct;
  }
  
  public void setFecHorAct(java.sql.Date _fecHorAct) {
    // Con esta asignación se evita que fecHorAct tenga asociado el tiempo
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
    __flagsMod |= 0x004;
    // SQLLanguageHelper's result, not the argument, decides the null bit.
    __flagsNul  = (short) ((fecHorAct == null) ? (__flagsNul | 0x0004) : (__flagsNul & 0xFFFB));
  }

  // Establece la fecha con tiempo, cuando es realmente requerido.
  public void setFecHorActExtended(java.sql.Date _fecHorAct) {
    // Use this when the time part must reach the database. insert, insertAll and update all bind
    // fecHorAct as a Timestamp, so any time kept here is written.
    fecHorAct = _fecHorAct;
    __flagsMod |= 0x004;
    __flagsNul  = (short) ((fecHorAct == null) ? (__flagsNul | 0x0004) : (__flagsNul & 0xFFFB));
  }

  public void setNullFecHorAct() {
    fecHorAct = null;
    __flagsMod |= 0x004;
    __flagsNul |= 0x0004;
  }
  
  public boolean isNullFecHorAct() {
    return (__flagsNul & 0x0004) != 0;
  }
  
  public long getOptimistLock() {
    return optimistLock;
  }
  
  /**
   * Sets bit 0x008, but insert, insertAll and update never test that bit; they always bind
   * OPTIMIST_LOCK themselves. A value set here still becomes the lock compared in the WHERE of
   * update and delete.
   */
  public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    __flagsMod |= 0x008;
    __flagsNul &= 0xFFF7;
  }
  
  public void setNullOptimistLock() {
    optimistLock = 0;
    __flagsMod |= 0x008;
    __flagsNul |= 0x0008;
  }
  
  /**
   * Sums the lock column over matching rows via sumByCriteria.
   */
  public static double sumOptimistLock(Connection _connection, String _where)
                               throws SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  
  public boolean isNullOptimistLock() {
    return (__flagsNul & 0x0008) != 0;
  }
  
  public long getIdSuinIncidencias() {
    return idSuinIncidencias;
  }
  
  public void setIdSuinIncidencias(long _idSuinIncidencias) {
    idSuinIncidencias = _idSuinIncidencias;
    __flagsMod |= 0x010;
    __flagsNul &= 0xFFEF;
  }
  
  public void setNullIdSuinIncidencias() {
    idSuinIncidencias = 0;
    __flagsMod |= 0x010;
    __flagsNul |= 0x0010;
  }
  
  /**
   * Sums the incidencias id column via sumByCriteria.
   */
  public static double sumIdSuinIncidencias(Connection _connection, String _where)
                               throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SUIN_INCIDENCIAS");
  }
  
  public boolean isNullIdSuinIncidencias() {
    return (__flagsNul & 0x0010) != 0;
  }
  
  public long getIdSuinEstado() {
    return idSuinEstado;
  }
  
  public void setIdSuinEstado(long _idSuinEstado) {
    idSuinEstado = _idSuinEstado;
    __flagsMod |= 0x020;
    __flagsNul &= 0xFFDF;
  }
  
  public void setNullIdSuinEstado() {
    idSuinEstado = 0;
    __flagsMod |= 0x020;
    __flagsNul |= 0x0020;
  }
  
  /**
   * Sums the estado id column via sumByCriteria.
   */
  public static double sumIdSuinEstado(Connection _connection, String _where)
                               throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SUIN_ESTADO");
  }
  
  public boolean isNullIdSuinEstado() {
    return (__flagsNul & 0x0020) != 0;
  }
  
  public long getIdSuinComentarios() {
    return idSuinComentarios;
  }
  
  public void setIdSuinComentarios(long _idSuinComentarios) {
    idSuinComentarios = _idSuinComentarios;
    __flagsMod |= 0x040;
    __flagsNul &= 0xFFBF;
  }
  
  public void setNullIdSuinComentarios() {
    idSuinComentarios = 0;
    __flagsMod |= 0x040;
    __flagsNul |= 0x0040;
  }
  
  /**
   * Sums the comentarios id column via sumByCriteria.
   */
  public static double sumIdSuinComentarios(Connection _connection, String _where)
                               throws SQLException {
    return sumByCriteria(_connection, _where, "ID_SUIN_COMENTARIOS");
  }
  
  public boolean isNullIdSuinComentarios() {
    return (__flagsNul & 0x0040) != 0;
  }
  
  public java.sql.Timestamp getFecHorEstadoTs() {
    return fecHorEstadoTs;
  }
  
  /**
   * A null argument sets the null bit, just like setNullFecHorEstadoTs.
   */
  public void setFecHorEstadoTs(java.sql.Timestamp _fecHorEstadoTs) {
    fecHorEstadoTs = _fecHorEstadoTs;
    __flagsMod |= 0x080;
    __flagsNul  = (short) ((fecHorEstadoTs == null) ? (__flagsNul | 0x0080) : (__flagsNul & 0xFF7F));
  }
  
  public void setNullFecHorEstadoTs() {
    fecHorEstadoTs = null;
    __flagsMod |= 0x080;
    __flagsNul |= 0x0080;
  }
  
  public boolean isNullFecHorEstadoTs() {
    return (__flagsNul & 0x0080) != 0;
  }
  
  /**
   * Same rule as getCodUsuarioAct: null and the string "null" both come back as "".
   */
  public String getCodUsuario() {
    
	  if(codUsuario == null)
			return "";
	  
	  if(codUsuario.equals("null"))
		  return "";
	  
	    return codUsuario;
		}
  
  /**
   * A null argument sets the null bit, as setNullCodUsuario does.
   */
  public void setCodUsuario(String _codUsuario) {
    codUsuario = _codUsuario;
    __flagsMod |= 0x100;
    __flagsNul  = (short) ((codUsuario == null) ? (__flagsNul | 0x0100) : (__flagsNul & 0xFEFF));
  }
  
  public void setNullCodUsuario() {
    codUsuario = null;
    __flagsMod |= 0x100;
    __flagsNul |= 0x0100;
  }
  
  public boolean isNullCodUsuario() {
    return (__flagsNul & 0x0100) != 0;
  }
  
  /**
   * Builds the copy only through public setters, so every one of its nine modified bits ends up
   * set, and its null bits match this object's. Calling insert on the copy therefore writes every
   * column. String columns pass through their getters, so a stored "null" string becomes "" in the
   * copy. fecHorAct goes through the Extended setter, so its time part survives.
   */
  public CenopeSuinRelEstInc copy() {
    CenopeSuinRelEstInc newObj = new CenopeSuinRelEstInc();
    if ((__flagsNul & 0x0001) != 0) {
      newObj.setNullIdSuinRelEstInc();
    } else {
      newObj.setIdSuinRelEstInc(getIdSuinRelEstInc());
  	}
    if ((__flagsNul & 0x0002) != 0) {
      newObj.setNullCodUsuarioAct();
    } else {
      newObj.setCodUsuarioAct(getCodUsuarioAct());
  	}
    if ((__flagsNul & 0x0004) != 0) {
      newObj.setNullFecHorAct();
    } else {
      newObj.setFecHorActExtended(getFecHorAct());
  	}
    if ((__flagsNul & 0x0008) != 0) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
  	}
    if ((__flagsNul & 0x0010) != 0) {
      newObj.setNullIdSuinIncidencias();
    } else {
      newObj.setIdSuinIncidencias(getIdSuinIncidencias());
  	}
    if ((__flagsNul & 0x0020) != 0) {
      newObj.setNullIdSuinEstado();
    } else {
      newObj.setIdSuinEstado(getIdSuinEstado());
  	}
    if ((__flagsNul & 0x0040) != 0) {
      newObj.setNullIdSuinComentarios();
    } else {
      newObj.setIdSuinComentarios(getIdSuinComentarios());
  	}
    if ((__flagsNul & 0x0080) != 0) {
      newObj.setNullFecHorEstadoTs();
    } else {
      newObj.setFecHorEstadoTs(getFecHorEstadoTs());
  	}
    if ((__flagsNul & 0x0100) != 0) {
      newObj.setNullCodUsuario();
    } else {
      newObj.setCodUsuario(getCodUsuario());
  	}
    return newObj;
  }

  /**
   * Clears the nine modified bits one mask at a time. It runs after a successful insert, insertAll
   * or update, and at the end of loadResultSet, so a freshly loaded or saved object reports
   * nothing pending.
   */
  protected void resetModifiedFlags() {
      __flagsMod &= 0xFFFE;
      __flagsMod &= 0xFFFD;
      __flagsMod &= 0xFFFB;
      __flagsMod &= 0xFFF7;
      __flagsMod &= 0xFFEF;
      __flagsMod &= 0xFFDF;
      __flagsMod &= 0xFFBF;
      __flagsMod &= 0xFF7F;
      __flagsMod &= 0xFEFF;
  }

  /**
   * Marks all nine columns modified. delete calls this so that inserting the same object again
   * writes every column, not just those changed since the last load.
   */
  protected void setModifiedFlags() {
      __flagsMod |= 0x0001;
      __flagsMod |= 0x0002;
      __flagsMod |= 0x0004;
      __flagsMod |= 0x0008;
      __flagsMod |= 0x0010;
      __flagsMod |= 0x0020;
      __flagsMod |= 0x0040;
      __flagsMod |= 0x0080;
      __flagsMod |= 0x0100;
  }
  
  /**
   * Writes only the columns whose modified bit is set, plus OPTIMIST_LOCK, which is always
   * inserted as 1. Example: after only setIdSuinRelEstInc and setCodUsuario, the SQL is INSERT
   * INTO CENOPE_SUIN_REL_EST_INC( "ID_SUIN_REL_EST_INC","COD_USUARIO","OPTIMIST_LOCK") VALUES (
   * ?,?,?).
   */
  public boolean insert(Connection _connection)
                 throws SQLException {
    java.lang.StringBuffer strColumns= new java.lang.StringBuffer(15*11);
    java.lang.StringBuffer strValues= new java.lang.StringBuffer(27);
    // A separator written before each item: a space before the first, a comma before all later
    // ones. This avoids a leading comma.
    char cFirstTime = ' ';
    if ((__flagsMod & 0x0001) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SUIN_REL_EST_INC");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0002) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0004) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // Bit 0x0008 is skipped here because OPTIMIST_LOCK is appended unconditionally after these
    // checks.
    if ((__flagsMod & 0x0010) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SUIN_INCIDENCIAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0020) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SUIN_ESTADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0040) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_SUIN_COMENTARIOS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0080) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ESTADO_TS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if ((__flagsMod & 0x0100) != 0) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // Always closes the list, so the statement has at least one column even when nothing was
    // modified.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    
    java.lang.StringBuffer strSentence = new java.lang.StringBuffer(47+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO ");
    strSentence.append("CENOPE_SUIN_REL_EST_INC");
    strSentence.append("(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    java.sql.PreparedStatement ps = null;
		// Parameters are bound in exactly the order the columns were listed above. Any change to
		// one sequence of checks must be mirrored in the other.
		int iIndex = 1;
    try {
      ps = _connection.prepareStatement(strSentence.toString());
      if ((__flagsMod & 0x0001) != 0) {
        if ((__flagsNul & 0x0001) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSuinRelEstInc);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0002) != 0) {
        if ((__flagsNul & 0x0002) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuarioAct);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0004) != 0) {
        if ((__flagsNul & 0x0004) != 0) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // Converted to a Timestamp so any time part of the date is sent too.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0010) != 0) {
        if ((__flagsNul & 0x0010) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSuinIncidencias);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0020) != 0) {
        if ((__flagsNul & 0x0020) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSuinEstado);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0040) != 0) {
        if ((__flagsNul & 0x0040) != 0) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idSuinComentarios);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0080) != 0) {
        if ((__flagsNul & 0x0080) != 0) {
          ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
        } else {
          ps.setTimestamp(iIndex, fecHorEstadoTs);
        }
        iIndex++;
      }
      if ((__flagsMod & 0x0100) != 0) {
        if ((__flagsNul & 0x0100) != 0) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, codUsuario);
        }
        iIndex++;
      }

      // The lock is the last placeholder. The field is set to 1 before executeUpdate, so it
      // already reads 1 even if the statement then fails.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
			if (ps != null) {
          ps.close();
			}
		}

    // Reached only when executeUpdate did not throw. On failure the modified bits stay set and a
    // retry sends the same columns.
    resetModifiedFlags();

    return true;
  }
  
  /**
   * Binds all nine columns in the order of SQL_INSERT_ALL, ignoring the modified bits and relying
   * only on the null mask. A column never assigned on a new object is therefore sent as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException {
    java.sql.PreparedStatement ps = null;
		int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      
      if ((__flagsNul & 0x0001) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSuinRelEstInc);
      }
      iIndex++;
      if ((__flagsNul & 0x0002) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuarioAct);
      }
      iIndex++;
      if ((__flagsNul & 0x0004) != 0) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      iIndex++;
      if ((__flagsNul & 0x0010) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSuinIncidencias);
      }
      iIndex++;
      if ((__flagsNul & 0x0020) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSuinEstado);
      }
      iIndex++;
      if ((__flagsNul & 0x0040) != 0) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idSuinComentarios);
      }
      iIndex++;
      if ((__flagsNul & 0x0080) != 0) {
        ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
      } else {
        // Binds a Timestamp rebuilt from the field's millisecond value, where insert and update
        // bind the field itself.
        ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorEstadoTs.getTime()));
      }
      iIndex++;
      if ((__flagsNul & 0x0100) != 0) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, codUsuario);
      }
      iIndex++;
      // As in insert, the new row's lock is 1 and the field is set to match.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
			if (ps != null) {
          ps.close();
			}
		}
    resetModifiedFlags();
    return true;
  }
  
  /**
   * The SET list holds only modified columns plus the new lock. If none of the eight data columns
   * is modified, no statement runs and the method returns true with the lock unchanged. A
   * modified-bit for OPTIMIST_LOCK alone does not count.
   */
  public boolean update(Connection _connection)
                 throws SQLException, GcgcCorruptedRegisterException {
    java.lang.StringBuffer strSet = new java.lang.StringBuffer(183);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;
    if ((__flagsMod & 0x0001) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_SUIN_REL_EST_INC");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0002) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0004) != 0) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ACT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0010) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_SUIN_INCIDENCIAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0020) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_SUIN_ESTADO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0040) != 0) {
      strSet.append(cFirstTime);
      strSet.append("ID_SUIN_COMENTARIOS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0080) != 0) {
      strSet.append(cFirstTime);
      strSet.append("FEC_HOR_ESTADO_TS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if ((__flagsMod & 0x0100) != 0) {
      strSet.append(cFirstTime);
      strSet.append("COD_USUARIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    
    // hasColumnToUpdate only becomes true in the data-column checks above, never from the lock
    // column appended just before.
    if (hasColumnToUpdate) {
      java.lang.StringBuffer strSentence = new java.lang.StringBuffer(83+strSet.length());
      strSentence.append("UPDATE CENOPE_SUIN_REL_EST_INC SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ");
      strSentence.append("ID_SUIN_REL_EST_INC");
      strSentence.append("=? AND ");
      strSentence.append("OPTIMIST_LOCK");
      strSentence.append("=?");
      
      java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
      try {
          psUpdate = _connection.prepareStatement(strSentence.toString());
          if ((__flagsMod & 0x0001) != 0) {
            if ((__flagsNul & 0x0001) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              psUpdate.setLong(iIndex, idSuinRelEstInc);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0002) != 0) {
            if ((__flagsNul & 0x0002) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              psUpdate.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0004) != 0) {
            if ((__flagsNul & 0x0004) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
            } else {
              psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0010) != 0) {
            if ((__flagsNul & 0x0010) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              psUpdate.setLong(iIndex, idSuinIncidencias);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0020) != 0) {
            if ((__flagsNul & 0x0020) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              psUpdate.setLong(iIndex, idSuinEstado);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0040) != 0) {
            if ((__flagsNul & 0x0040) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              psUpdate.setLong(iIndex, idSuinComentarios);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0080) != 0) {
            if ((__flagsNul & 0x0080) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
              psUpdate.setTimestamp(iIndex, fecHorEstadoTs);
            }
            iIndex++;
          }
          if ((__flagsMod & 0x0100) != 0) {
            if ((__flagsNul & 0x0100) != 0) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              psUpdate.setString(iIndex, codUsuario);
            }
            iIndex++;
          }
          // Next lock value: 5 becomes 6 (SET OPTIMIST_LOCK=6 ... WHERE OPTIMIST_LOCK=5), and 99
          // wraps to 1.
          if (optimistLock < 99) {
            lNextOptimistLock = optimistLock + 1;
          } else {
            lNextOptimistLock = 1;
          }
          psUpdate.setLong(iIndex, lNextOptimistLock);
          iIndex++;
          
          // The WHERE binds the current id field and the old lock. If another writer has already
          // advanced the lock, no row matches and the exception below is thrown.
          psUpdate.setLong(iIndex, idSuinRelEstInc);
          iIndex++;
          psUpdate.setLong(iIndex, optimistLock);
          if (psUpdate.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_REL_EST_INC");
          }
      } finally {
			  if (psUpdate != null) {
              psUpdate.close();
			  }
			}
      // The field takes the new lock only after the row was changed, so a failed update leaves the
      // object with its old lock and pending bits.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }

    return true;
	}

  /**
   * Removes the row only if the id and lock still match. Zero affected rows, whether from a stale
   * lock or a missing row, raise GcgcCorruptedRegisterException.
   */
  public boolean delete(Connection _connection)
                 throws SQLException, GcgcCorruptedRegisterException {
    java.sql.PreparedStatement ps = null;
		int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
      
			ps.setLong(iIndex, idSuinRelEstInc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_REL_EST_INC");
      }
    } finally {
			if (ps != null) {
          ps.close();
			}
		}
    // Field values are kept after deletion. Only the modified mask changes, so a later insert
    // rewrites the whole row.
    setModifiedFlags();
    return true;
  }
  
  /**
   * Returns null when no row has the given id. Otherwise it returns a new object filled by
   * loadResultSet, with no pending modifications.
   */
  public static CenopeSuinRelEstInc read(Connection _connection, long _idSuinRelEstInc)
                         throws SQLException {
    CenopeSuinRelEstInc refCenopeSuinRelEstInc = new CenopeSuinRelEstInc();
    java.sql.PreparedStatement ps = null;
		int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idSuinRelEstInc);
		iIndex++;
    java.sql.ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      refCenopeSuinRelEstInc.loadResultSet(rs);
    } else {
      refCenopeSuinRelEstInc = null; 
    }
		// Closing the statement also closes its ResultSet under JDBC rules.
		ps.close();

    return refCenopeSuinRelEstInc;
  }
  
  /**
   * Reads the current row by column name without moving the cursor. Each wasNull call directly
   * follows the getter for the same column, so every null bit tracks SQL NULL; numeric columns
   * that are NULL are stored as 0. It ends by clearing the modified bits.
   */
  public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
    idSuinRelEstInc = _rs.getLong("ID_SUIN_REL_EST_INC");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0001) : (__flagsNul & 0xFFFE));
    codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
    __flagsNul  = (short) (_rs.wasNull() ? (__flagsNul | 0x0002) : (__flagsNul & 0xFFFD));

    // getDate runs twice on the same column, so wasNull below still reflects FEC_HOR_ACT whichever
    // branch was taken.
    if (_rs.getDate("FEC_HOR_ACT") != null)
    	fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
    else
		fecHorAct = null;	
	    
    __flagsNul  = (short) (_rs.wasNull() ? (__flagsNul | 0x0004) : (__flagsNul & 0xFFFB));
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0008) : (__flagsNul & 0xFFF7));
    idSuinIncidencias = _rs.getLong("ID_SUIN_INCIDENCIAS");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0010) : (__flagsNul & 0xFFEF));
    idSuinEstado = _rs.getLong("ID_SUIN_ESTADO");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0020) : (__flagsNul & 0xFFDF));
    idSuinComentarios = _rs.getLong("ID_SUIN_COMENTARIOS");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0040) : (__flagsNul & 0xFFBF));
    // Same pattern as FEC_HOR_ACT: the second read is on the same column, so the following wasNull
    // stays correct.
    if (_rs.getTimestamp("FEC_HOR_ESTADO_TS") != null)
    	fecHorEstadoTs = _rs.getTimestamp("FEC_HOR_ESTADO_TS");
    else
		fecHorEstadoTs = null;	
	    
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0080) : (__flagsNul & 0xFF7F));
    codUsuario = _rs.getString("COD_USUARIO");
    __flagsNul = (short) (_rs.wasNull() ? (__flagsNul | 0x0100) : (__flagsNul & 0xFEFF));
    resetModifiedFlags();
  }

  /**
   * Loads every matching row into a Vector, which is empty when nothing matches. Where and sort
   * text that is null or only whitespace is left out; any other text is inserted verbatim and must
   * be valid SQL for this table.
   */
  public static Vector search(Connection _connection,String _where, String _sort)
                       throws SQLException {
    String query = "SELECT * FROM CENOPE_SUIN_REL_EST_INC ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE "+_where+" ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopeSuinRelEstInces = new Vector(); 
    while (ls_rs.next()) {
      CenopeSuinRelEstInc myCenopeSuinRelEstInc = new CenopeSuinRelEstInc();
      myCenopeSuinRelEstInc.loadResultSet(ls_rs);
      myCenopeSuinRelEstInces.addElement(myCenopeSuinRelEstInc);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopeSuinRelEstInces;
  }
  /**
   * Same query as search, but rows are built lazily by SQLIterator. The Statement stays open until
   * the caller calls close() on the returned iterator.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                                     throws SQLException {
    String query = "SELECT * FROM CENOPE_SUIN_REL_EST_INC ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE "+_where+" ";
    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY "+_sort+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopeSuinRelEstInces = new SQLIterator(ls_rs);
    return itCenopeSuinRelEstInces;
  }
  /**
   * COUNT(*) always yields one row, which is why next() is called without checking its result.
   */
  public static long countByCriteria(Connection _connection, String _where)
                          throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_REL_EST_INC ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }
  /**
   * Private backing for the sum methods. getDouble returns 0 for a NULL SUM, so matching no rows
   * and a true sum of zero both give 0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
                               throws SQLException {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_SUIN_REL_EST_INC ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }
  /**
   * Applies the named aggregate to the named column; both strings are inserted into the SQL as
   * given. BigDecimal results become Double and Timestamp results become java.sql.Date. A NULL
   * aggregate, such as MAX over no rows, returns null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
                               throws SQLException {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_SUIN_REL_EST_INC ";
    if (_where != null && _where.trim().length() > 0)
      query += "WHERE "+_where+" ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof java.math.BigDecimal)
        obj_result = Double.valueOf(((java.math.BigDecimal)obj_result).doubleValue());
      else if (obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  /**
   * Highest value of any column over the matching rows, or null when none match.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                          throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }
  /**
   * Lowest value of any column over the matching rows, or null when none match.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                          throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }
  /**
   * Takes the next value of CENOPE_SEQ_SUIN_REL_EST_INC from the default generator. Assigning it
   * through the setter marks the id as modified, so the following insert includes it.
   */
  public void newId(Connection _connection) throws SQLException {
    setIdSuinRelEstInc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SUIN_REL_EST_INC",getClass().getName(), _connection));
  }
  /**
   * Borrows a connection from the shared Pool for the sequence call and returns it in the finally
   * block, even when the call throws.
   */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try {
        conn = refPool.getConnection();
        newId(conn);
    } finally {
        if (conn != null)
            refPool.freeConnection(conn);
    }
  }
  // -----------------------------------------------------------------------
  // Clase que implementa ISQLIterator para poder recorrer los registros
  // del resultset.
  // -----------------------------------------------------------------------
  protected static class SQLIterator implements ISQLIterator {
    /**
     * The open ResultSet from searchIterator; this iterator owns it and its Statement.
     */
    java.sql.ResultSet rs;

    /**
     * Look-ahead flag: true while rs is positioned on a row that next() has not yet returned.
     */
    boolean ne;

    /**
     * Advances once at construction, so an empty result makes hasNext false right away.
     */
    public SQLIterator(java.sql.ResultSet _rs) throws SQLException {
        rs = _rs;
        ne = rs.next();
    }

    public boolean hasNext() throws SQLException {
        return ne;
    }

    /**
     * Builds an object from the current row and then advances, so hasNext always describes the
     * following row. Calling it past the end throws NoSuchElementException.
     */
    public Object next() throws SQLException {
        if (hasNext()) {
            CenopeSuinRelEstInc myCenopeSuinRelEstInc = new CenopeSuinRelEstInc();
            myCenopeSuinRelEstInc.loadResultSet(rs);
            ne = rs.next();
            return myCenopeSuinRelEstInc;
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Gets the Statement before closing the ResultSet, because a closed ResultSet may no longer
     * return it. Closing both releases what searchIterator left open.
     */
    public void close() throws SQLException {
        Statement st = rs.getStatement();
        rs.close();
        st.close();
    }
  }
}
