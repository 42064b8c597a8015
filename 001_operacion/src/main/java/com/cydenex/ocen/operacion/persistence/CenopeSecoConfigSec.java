/*
 * Maps one row of table CENOPE_SECO_CONFIG_SEC onto an object whose nine column fields are tracked
 * by two bit masks, one marking which columns hold SQL NULL and one marking which columns were
 * changed since the last load or write. Setters and setNull methods flip both masks, and
 * loadResultSet fills the fields and clears the change mask. insert and update then build their
 * SQL from the change mask and bind values from the null mask, while insertAll writes every
 * column. update and delete guard the row with an OPTIMIST_LOCK counter that must still match the
 * database. Static helpers run search, count, sum, min and max queries whose WHERE and ORDER BY
 * text comes from the caller, either as a list or as a row-by-row iterator.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each column owns one bit in both masks: 0x1 ID_SECO_CONFIG_SEC, 0x2 COD_USUARIO_ACT, 0x4
 * FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10 DES_NOMBRE, 0x20 COD_NODO_ASOCIADO, 0x40
 * COD_TIPO_SECUENCIA, 0x80 NUM_MIN_DURACION and 0x100 IND_ACTUAL_VISIBLE, and every method below
 * must use the same bit for the same column.
 */
public class CenopeSecoConfigSec {

    /**
     * The placeholder order here is the order in which insertAll binds its values, with
     * OPTIMIST_LOCK last, so the two must change together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_CONFIG_SEC(ID_SECO_CONFIG_SEC,COD_USUARIO_ACT,FEC_HOR_ACT,DES_NOMBRE,COD_NODO_ASOCIADO,COD_TIPO_SECUENCIA,NUM_MIN_DURACION,IND_ACTUAL_VISIBLE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";

    /**
     * The row is removed only while its lock value still equals the one this object holds.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_CONFIG_SEC WHERE ID_SECO_CONFIG_SEC=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_CONFIG_SEC WHERE ID_SECO_CONFIG_SEC=?";

    private long idSecoConfigSec;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private String desNombre;
    private String codNodoAsociado;
    private String codTipoSecuencia;
    private long numMinDuracion;
    private boolean indActualVisible;

    /**
     * Starts as -1, so all sixteen bits are set and every column counts as NULL until a setter,
     * setNull method or loadResultSet clears its bit.
     */
    private short __flagsNul = -1;
    /**
     * Starts at 0, so a new object has no changed columns and update would return without writing
     * anything.
     */
    private short __flagsMod = 0;

    public long getIdSecoConfigSec() {
        return idSecoConfigSec;
    }

    /**
     * Primitive setters always clear the null bit, because a long cannot be null.
     */
    public void setIdSecoConfigSec(long _idSecoConfigSec) {
        this.idSecoConfigSec = _idSecoConfigSec;
        __flagsMod |= 0x1L;
        // 65535 - 0x1 is 65534, a mask with only bit 0x1 off; the compound assignment narrows the
        // long result back to short, giving -2, which ANDs that single bit away.
        __flagsNul &= 65535 - 0x1L;
    }

    /**
     * The field is zeroed, but the null bit is what the writers read, so the column is bound as
     * SQL NULL and not as 0.
     */
    public void setNullIdSecoConfigSec() {
        idSecoConfigSec = 0;
        __flagsMod |= 0x1L;
        __flagsNul |= 0x1L;
    }

    /**
     * Sums the ID column over the rows matched by the caller's WHERE text; see sumByCriteria for
     * the empty case.
     */
    public static double sumIdSecoConfigSec(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECO_CONFIG_SEC");
    }

    public boolean isNullIdSecoConfigSec() {
        return (__flagsNul & 0x1L) != 0;
    }

    /**
     * A null field and the literal text "null" both come back as an empty string, so callers
     * cannot tell them apart here; isNullCodUsuarioAct reads the mask instead.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        } else {
            return codUsuarioAct;
        }
    }

    /**
     * Unlike the primitive setters, passing null sets the null bit, so a later insert or update
     * binds SQL NULL.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        __flagsMod |= 0x2L;
        // The explicit cast is needed because the conditional expression has type long, and a
        // plain assignment would not narrow it to short.
        __flagsNul = (short) (codUsuarioAct == null ? __flagsNul | 0x2L : __flagsNul & (65535 - 0x2L));
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        __flagsMod |= 0x2L;
        __flagsNul |= 0x2L;
    }

    public boolean isNullCodUsuarioAct() {
        return (__flagsNul & 0x2L) != 0;
    }

    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * The value is stored only after passing through SQLLanguageHelper.simpleDateWithoutTime, and
     * the null bit is decided on that result, not on the argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 0x4L;
        __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x4L : __flagsNul & (65535 - 0x4L));
    }

    /**
     * Stores the date exactly as given, with no call to SQLLanguageHelper; copy uses this path to
     * carry the value across as it is.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        __flagsMod |= 0x4L;
        __flagsNul = (short) (fecHorAct == null ? __flagsNul | 0x4L : __flagsNul & (65535 - 0x4L));
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        __flagsMod |= 0x4L;
        __flagsNul |= 0x4L;
    }

    public boolean isNullFecHorAct() {
        return (__flagsNul & 0x4L) != 0;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert and update assign the lock themselves, so a value set here matters mainly as the lock
     * update and delete compare against in their WHERE.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        __flagsMod |= 0x8L;
        __flagsNul &= 65535 - 0x8L;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        __flagsMod |= 0x8L;
        __flagsNul |= 0x8L;
    }

    /**
     * Sums OPTIMIST_LOCK over the matched rows; each value lies in 1 to 99 when it was written by
     * insert or update.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return (__flagsNul & 0x8L) != 0;
    }

    public String getDesNombre() {
        if (desNombre == null) {
            return "";
        }
        if (desNombre.equals("null")) {
            return "";
        } else {
            return desNombre;
        }
    }

    public void setDesNombre(String _desNombre) {
        this.desNombre = _desNombre;
        __flagsMod |= 0x10L;
        __flagsNul = (short) (desNombre == null ? __flagsNul | 0x10L : __flagsNul & (65535 - 0x10L));
    }

    public void setNullDesNombre() {
        desNombre = null;
        __flagsMod |= 0x10L;
        __flagsNul |= 0x10L;
    }

    public boolean isNullDesNombre() {
        return (__flagsNul & 0x10L) != 0;
    }

    public String getCodNodoAsociado() {
        if (codNodoAsociado == null) {
            return "";
        }
        if (codNodoAsociado.equals("null")) {
            return "";
        } else {
            return codNodoAsociado;
        }
    }

    public void setCodNodoAsociado(String _codNodoAsociado) {
        this.codNodoAsociado = _codNodoAsociado;
        __flagsMod |= 0x20L;
        __flagsNul = (short) (codNodoAsociado == null ? __flagsNul | 0x20L : __flagsNul & (65535 - 0x20L));
    }

    public void setNullCodNodoAsociado() {
        codNodoAsociado = null;
        __flagsMod |= 0x20L;
        __flagsNul |= 0x20L;
    }

    public boolean isNullCodNodoAsociado() {
        return (__flagsNul & 0x20L) != 0;
    }

    public String getCodTipoSecuencia() {
        if (codTipoSecuencia == null) {
            return "";
        }
        if (codTipoSecuencia.equals("null")) {
            return "";
        } else {
            return codTipoSecuencia;
        }
    }

    public void setCodTipoSecuencia(String _codTipoSecuencia) {
        this.codTipoSecuencia = _codTipoSecuencia;
        __flagsMod |= 0x40L;
        __flagsNul = (short) (codTipoSecuencia == null ? __flagsNul | 0x40L : __flagsNul & (65535 - 0x40L));
    }

    public void setNullCodTipoSecuencia() {
        codTipoSecuencia = null;
        __flagsMod |= 0x40L;
        __flagsNul |= 0x40L;
    }

    public boolean isNullCodTipoSecuencia() {
        return (__flagsNul & 0x40L) != 0;
    }

    public long getNumMinDuracion() {
        return numMinDuracion;
    }

    public void setNumMinDuracion(long _numMinDuracion) {
        this.numMinDuracion = _numMinDuracion;
        __flagsMod |= 0x80L;
        __flagsNul &= 65535 - 0x80L;
    }

    public void setNullNumMinDuracion() {
        numMinDuracion = 0;
        __flagsMod |= 0x80L;
        __flagsNul |= 0x80L;
    }

    public static double sumNumMinDuracion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_MIN_DURACION");
    }

    public boolean isNullNumMinDuracion() {
        return (__flagsNul & 0x80L) != 0;
    }

    /**
     * The getter ignores the null bit: a NULL column reads as false, so check
     * isNullIndActualVisible to tell NULL from false.
     */
    public boolean getIndActualVisible() {
        return indActualVisible;
    }

    public void setIndActualVisible(boolean _indActualVisible) {
        this.indActualVisible = _indActualVisible;
        __flagsMod |= 0x100L;
        __flagsNul &= 65535 - 0x100L;
    }

    public void setNullIndActualVisible() {
        indActualVisible = false;
        __flagsMod |= 0x100L;
        __flagsNul |= 0x100L;
    }

    /**
     * The flag is stored as 1 or 0, so this sum counts the matched rows whose flag is true; for
     * example three rows holding 1, 0 and 1 give 2.0.
     */
    public static double sumIndActualVisible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "IND_ACTUAL_VISIBLE");
    }

    public boolean isNullIndActualVisible() {
        return (__flagsNul & 0x100L) != 0;
    }

    /**
     * Builds a new object by calling each setter or setNull method, so the copy has its null bits
     * matching this one and all nine modified bits set, whatever this object's modified mask
     * holds.
     */
    public CenopeSecoConfigSec copy() {
        CenopeSecoConfigSec newObj;
        newObj = new CenopeSecoConfigSec();
        if ((__flagsNul & 0x1L) != 0) {
            newObj.setNullIdSecoConfigSec();
        } else {
            newObj.setIdSecoConfigSec(getIdSecoConfigSec());
        }
        if ((__flagsNul & 0x2L) != 0) {
            newObj.setNullCodUsuarioAct();
        } else {
            // The value goes through the getter, so a stored text "null" reaches the copy as an
            // empty string; the same holds for the other three text columns.
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if ((__flagsNul & 0x4L) != 0) {
            newObj.setNullFecHorAct();
        } else {
            // setFecHorActExtended is used so the date is copied as it is without passing through
            // SQLLanguageHelper.
            newObj.setFecHorActExtended(getFecHorAct());
        }
        if ((__flagsNul & 0x8L) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if ((__flagsNul & 0x10L) != 0) {
            newObj.setNullDesNombre();
        } else {
            newObj.setDesNombre(getDesNombre());
        }
        if ((__flagsNul & 0x20L) != 0) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(getCodNodoAsociado());
        }
        if ((__flagsNul & 0x40L) != 0) {
            newObj.setNullCodTipoSecuencia();
        } else {
            newObj.setCodTipoSecuencia(getCodTipoSecuencia());
        }
        if ((__flagsNul & 0x80L) != 0) {
            newObj.setNullNumMinDuracion();
        } else {
            newObj.setNumMinDuracion(getNumMinDuracion());
        }
        if ((__flagsNul & 0x100L) != 0) {
            newObj.setNullIndActualVisible();
        } else {
            newObj.setIndActualVisible(getIndActualVisible());
        }
        return newObj;
    }

    /**
     * Clears the nine column bits one at a time and leaves the other bits of the mask as they
     * were; it runs after each successful write and after each load.
     */
    protected void resetModifiedFlags() {
        __flagsMod &= 65535 - 0x1L;
        __flagsMod &= 65535 - 0x2L;
        __flagsMod &= 65535 - 0x4L;
        __flagsMod &= 65535 - 0x8L;
        __flagsMod &= 65535 - 0x10L;
        __flagsMod &= 65535 - 0x20L;
        __flagsMod &= 65535 - 0x40L;
        __flagsMod &= 65535 - 0x80L;
        __flagsMod &= 65535 - 0x100L;
    }

    /**
     * Marks all nine columns changed, so the next insert lists every column and the next update
     * sets every column.
     */
    protected void setModifiedFlags() {
        __flagsMod |= 0x1L;
        __flagsMod |= 0x2L;
        __flagsMod |= 0x4L;
        __flagsMod |= 0x8L;
        __flagsMod |= 0x10L;
        __flagsMod |= 0x20L;
        __flagsMod |= 0x40L;
        __flagsMod |= 0x80L;
        __flagsMod |= 0x100L;
    }

    /**
     * Builds an INSERT naming only the columns whose modified bit is set, plus OPTIMIST_LOCK,
     * which is always written as 1; columns left out take whatever the table supplies for them.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(12 * 13 + 7);
        StringBuffer strValues = new StringBuffer(13 + 14);
        // The separator starts as a space and becomes a comma after the first column, so the lists
        // never start with a comma; with only ID and DES_NOMBRE modified the columns read '
        // "ID_SECO_CONFIG_SEC","DES_NOMBRE","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';

        // Bit 0x8 is not tested here: OPTIMIST_LOCK is appended once at the end no matter what the
        // mask holds.
        if ((__flagsMod & 0x1L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECO_CONFIG_SEC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x2L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x4L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x10L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_NOMBRE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x20L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x40L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_SECUENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x80L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_MIN_DURACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod & 0x100L) != 0) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ACTUAL_VISIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Added after all flagged columns so its placeholder is always the last one bound.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(19 + 27 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_SECO_CONFIG_SEC");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Binding below must test the same bits in the same order as the column list above, since
        // iIndex only advances for columns that were listed.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 0x1L) != 0) {
                if ((__flagsNul & 0x1L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecoConfigSec);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x2L) != 0) {
                if ((__flagsNul & 0x2L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x4L) != 0) {
                if ((__flagsNul & 0x4L) != 0) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // When the null bit is clear the date is assumed non-null; each setter keeps
                    // the bit and the field in step, so this holds unless the field was changed
                    // another way.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x10L) != 0) {
                if ((__flagsNul & 0x10L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desNombre);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x20L) != 0) {
                if ((__flagsNul & 0x20L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codNodoAsociado);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x40L) != 0) {
                if ((__flagsNul & 0x40L) != 0) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codTipoSecuencia);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x80L) != 0) {
                if ((__flagsNul & 0x80L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, numMinDuracion);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x100L) != 0) {
                // The boolean is stored as a number: 1 for true, 0 for false, and NULL when the
                // null bit is set.
                if ((__flagsNul & 0x100L) != 0) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else if (indActualVisible) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                iIndex++;
            }
            // The lock is set on the object before the statement runs, so if executeUpdate throws,
            // the object already holds 1 while its modified bits stay set.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only after a successful insert; the row now matches the object, so later updates
        // start with no changed columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all nine columns in the fixed order of SQL_INSERT_ALL whatever the modified mask
     * holds; columns never set keep their initial null bit and go in as SQL NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if ((__flagsNul & 0x1L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecoConfigSec);
            }
            iIndex++;
            if ((__flagsNul & 0x2L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if ((__flagsNul & 0x4L) != 0) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if ((__flagsNul & 0x10L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, desNombre);
            }
            iIndex++;
            if ((__flagsNul & 0x20L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codNodoAsociado);
            }
            iIndex++;
            if ((__flagsNul & 0x40L) != 0) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipoSecuencia);
            }
            iIndex++;
            if ((__flagsNul & 0x80L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numMinDuracion);
            }
            iIndex++;
            if ((__flagsNul & 0x100L) != 0) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                // Same 1/0 encoding as insert and update.
                ps.setInt(iIndex, (indActualVisible) ? 1 : 0);
            }
            iIndex++;
            // As in insert, the new row always starts with lock value 1.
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
     * Writes only the modified columns plus a new lock value, and only if the row still carries
     * the lock this object read; with nothing modified it returns true without touching the
     * database.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(13 * 13 + 12);

        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the lock value to write; it is replaced below by the counter computed from the
        // current lock.
        long lNextOptimistLock = 1;

        // Bit 0x8 is not tested among these columns, so a call to setOptimistLock alone leaves
        // hasColumnToUpdate false and the method returns early.
        if ((__flagsMod & 0x1L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECO_CONFIG_SEC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x2L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x4L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x10L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("DES_NOMBRE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x20L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x40L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_SECUENCIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x80L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("NUM_MIN_DURACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod & 0x100L) != 0) {
            strSet.append(cFirstTime);
            strSet.append("IND_ACTUAL_VISIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always the last SET entry, so its placeholder is bound right after the
        // modified columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // There are no columns to update
        if (!hasColumnToUpdate) {
            // Returning here skips the lock increment too, so the object's lock and modified mask
            // stay as they were.
            return true;
        }

        StringBuffer strSentence = new StringBuffer(32 + 32 + 17 + strSet.length());

        strSentence.append("UPDATE CENOPE_SECO_CONFIG_SEC");
        strSentence.append(" SET ");
        strSentence.append(strSet);
        // The two WHERE placeholders are bound last: the id field, then the lock value this object
        // currently holds.
        strSentence.append(" WHERE ID_SECO_CONFIG_SEC=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if ((__flagsMod & 0x1L) != 0) {
                if ((__flagsNul & 0x1L) != 0) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idSecoConfigSec);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x2L) != 0) {
                if ((__flagsNul & 0x2L) != 0) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x4L) != 0) {
                if ((__flagsNul & 0x4L) != 0) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if ((__flagsMod & 0x10L) != 0) {
                if ((__flagsNul & 0x10L) != 0) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, desNombre);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x20L) != 0) {
                if ((__flagsNul & 0x20L) != 0) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codNodoAsociado);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x40L) != 0) {
                if ((__flagsNul & 0x40L) != 0) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codTipoSecuencia);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x80L) != 0) {
                if ((__flagsNul & 0x80L) != 0) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, numMinDuracion);
                }
                iIndex++;
            }
            if ((__flagsMod & 0x100L) != 0) {
                if ((__flagsNul & 0x100L) != 0) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else if (indActualVisible) {
                    psUpdate.setInt(iIndex, 1);
                } else {
                    psUpdate.setInt(iIndex, 0);
                }
                iIndex++;
            }
            // The counter wraps within 1 to 99: a lock of 5 writes 6, 98 writes 99, and 99 writes
            // 1.
            if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, idSecoConfigSec);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            // Zero rows means no row had this id with this lock, for example because another write
            // already raised the lock; the exception leaves the object's lock unchanged so it
            // still reflects what was read.
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_CONFIG_SEC");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }
        // The new lock is recorded only after the row was written; resetModifiedFlags then also
        // clears the 0x8 bit that this setter turns on.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        return true;
    }

    /**
     * Deletes by id and current lock and raises GcgcCorruptedRegisterException when no row
     * matched, as update does.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idSecoConfigSec);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_CONFIG_SEC");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After the row is gone, every column is marked modified so a following insert on this
        // object would write all of them.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns a loaded object for the given id, or null when no row has it.
     */
    public static CenopeSecoConfigSec read(Connection _connection, long _idSecoConfigSec) throws SQLException {
        CenopeSecoConfigSec refCenopeSecoConfigSec = new CenopeSecoConfigSec();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSecoConfigSec);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeSecoConfigSec.loadResultSet(rs);
        } else {
            // A missing row gives null and not an empty object, so callers must check before use.
            refCenopeSecoConfigSec = null;
        }
        // Closing the statement also closes its ResultSet under JDBC; this close runs only when no
        // exception was thrown before it.
        ps.close();
        return refCenopeSecoConfigSec;
    }

    /**
     * Copies the current row's columns by name into the fields and sets each null bit from
     * wasNull, which reports on the most recent get call, so each test must follow its own read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idSecoConfigSec = _rs.getLong("ID_SECO_CONFIG_SEC");
        if (_rs.wasNull()) {
            __flagsNul |= 0x1L;
        } else {
            __flagsNul &= 65535 - 0x1L;
        }
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        if (_rs.wasNull()) {
            __flagsNul |= 0x2L;
        } else {
            __flagsNul &= 65535 - 0x2L;
        }
        // getDate is called twice; the second call is the last read before wasNull below, so the
        // null bit still reflects this column.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        if (_rs.wasNull()) {
            __flagsNul |= 0x4L;
        } else {
            __flagsNul &= 65535 - 0x4L;
        }
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        if (_rs.wasNull()) {
            __flagsNul |= 0x8L;
        } else {
            __flagsNul &= 65535 - 0x8L;
        }
        desNombre = _rs.getString("DES_NOMBRE");
        if (_rs.wasNull()) {
            __flagsNul |= 0x10L;
        } else {
            __flagsNul &= 65535 - 0x10L;
        }
        codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        if (_rs.wasNull()) {
            __flagsNul |= 0x20L;
        } else {
            __flagsNul &= 65535 - 0x20L;
        }
        codTipoSecuencia = _rs.getString("COD_TIPO_SECUENCIA");
        if (_rs.wasNull()) {
            __flagsNul |= 0x40L;
        } else {
            __flagsNul &= 65535 - 0x40L;
        }
        numMinDuracion = _rs.getLong("NUM_MIN_DURACION");
        if (_rs.wasNull()) {
            __flagsNul |= 0x80L;
        } else {
            __flagsNul &= 65535 - 0x80L;
        }
        // Reads back the 1/0 number written by insert and update as false/true, with NULL flagged
        // by the bit below.
        indActualVisible = _rs.getBoolean("IND_ACTUAL_VISIBLE");
        if (_rs.wasNull()) {
            __flagsNul |= 0x100L;
        } else {
            __flagsNul &= 65535 - 0x100L;
        }
        // A freshly loaded object has no changed columns, so an update after it writes only what
        // the caller set afterwards.
        resetModifiedFlags();
    }

    /**
     * Loads every matching row into a Vector of new objects in one pass; _where and _sort are
     * inserted into the SQL as given, so they must be valid SQL over this table's columns.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SECO_CONFIG_SEC ";
        // Null or blank-only text drops the clause entirely, so search(conn, null, null) reads the
        // whole table.
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The list holds every row before returning, so large results are held in memory;
        // searchIterator reads them one at a time instead.
        Vector myCenopeSecoConfigSeces = new Vector();
        while (ls_rs.next()) {
            CenopeSecoConfigSec myCenopeSecoConfigSec = new CenopeSecoConfigSec();
            myCenopeSecoConfigSec.loadResultSet(ls_rs);
            myCenopeSecoConfigSeces.addElement(myCenopeSecoConfigSec);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeSecoConfigSeces;
    }

    /**
     * Runs the same query as search but returns an iterator over the open ResultSet, so the
     * statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_SECO_CONFIG_SEC ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves to the first row, so an empty result shows up
        // as hasNext returning false at once.
        ISQLIterator itCenopeSecoConfigSeces = new SQLIterator(ls_rs);
        return itCenopeSecoConfigSeces;
    }

    /**
     * Returns how many rows match the caller's WHERE text, or the whole table when it is null or
     * blank.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_CONFIG_SEC ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, even for no matches, so the result of next is
        // not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Sums one column over the matched rows; the column name is placed in the SQL as given, and
     * callers here pass fixed names.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_CONFIG_SEC ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // SUM over no rows gives SQL NULL, and getDouble turns that into 0.0, so an empty match
        // returns 0.0 and not null.
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named SQL aggregate to one column and returns the value as an Object, or null
     * when the aggregate is NULL, as MAX or MIN over no rows are.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_CONFIG_SEC ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that arrive as BigDecimal are returned as Double, so callers can
            // cast to Double; other numeric types are returned as the driver gave them.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                // Timestamps become java.sql.Date carrying the same millisecond value, so the time
                // of day is kept.
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Largest value of any column the caller names, typed as described in functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_SECO_CONFIG_SEC from the default generator and
     * stores it through the setter, so the id is marked modified and non-null for the next insert.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdSecoConfigSec((SequenceGeneratorManager.getInstance().getDefaultGenerator()).getSequence("CENOPE_SEQ_SECO_CONFIG_SEC", this.getClass().getName(),
                _connection));
    }

    /**
     * Same as newId with a connection, but borrows one from the shared Pool and hands it back in
     * finally, even when the sequence call fails.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Turns a ResultSet into objects one row at a time and owns both the ResultSet and its
     * Statement until close is called.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        /**
         * True while the cursor sits on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Reading ahead one row here is what lets hasNext answer without moving the cursor.
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor so hasNext reflects the following row;
         * past the end it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeSecoConfigSec myCenopeSecoConfigSec = new CenopeSecoConfigSec();
                myCenopeSecoConfigSec.loadResultSet(rs);
                ne = rs.next();
                return myCenopeSecoConfigSec;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The Statement is fetched before closing the ResultSet, since JDBC lets getStatement
            // throw on a closed ResultSet.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }//SQLIterator 

}
